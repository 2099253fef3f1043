/*
 * Binds the activity_transfer_order_reason layout, whose root is a ConstraintLayout, to twelve
 * typed child views, among them an EditText and a RecyclerView. inflate turns the layout into a
 * view tree and passes its root to bind. bind looks each view up by ID in a fixed order and, once
 * all are found, hands them to the private constructor. Fields are final and non-null, so nothing
 * is looked up again after binding. A missing view stops binding with an exception that names its
 * ID.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class ActivityTransferOrderReasonBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its ConstraintLayout type matches the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTransfer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdt;

  @NonNull
  public final LinearLayout llEdt;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlBianjian;

  @NonNull
  public final RelativeLayout rlEdt;

  /**
   * Holds a RecyclerView, not a RelativeLayout, despite the rl prefix; the rl_target lookup casts
   * to RecyclerView.
   */
  @NonNull
  public final RecyclerView rlTarget;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEdt;

  /**
   * Private, so every instance comes through bind with all twelve views already confirmed
   * non-null.
   */
  private ActivityTransferOrderReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTransfer, @NonNull ImageView ivBack, @NonNull ImageView ivEdt,
      @NonNull LinearLayout llEdt, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlBianjian, @NonNull RelativeLayout rlEdt,
      @NonNull RecyclerView rlTarget, @NonNull RelativeLayout toolbar, @NonNull TextView tvComplete,
      @NonNull TextView tvCount, @NonNull TextView tvEdt) {
    this.rootView = rootView;
    this.editTransfer = editTransfer;
    this.ivBack = ivBack;
    this.ivEdt = ivEdt;
    this.llEdt = llEdt;
    this.rlBack = rlBack;
    this.rlBianjian = rlBianjian;
    this.rlEdt = rlEdt;
    this.rlTarget = rlTarget;
    this.toolbar = toolbar;
    this.tvComplete = tvComplete;
    this.tvCount = tvCount;
    this.tvEdt = tvEdt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferOrderReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferOrderReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the inflated ConstraintLayout itself. parent only
    // provides its LayoutParams.
    View root = inflater.inflate(R.layout.activity_transfer_order_reason, parent, false);
    // parent must be non-null on this path, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferOrderReasonBinding bind(@NonNull View rootView) {
    // Set before each lookup, so at a break it still holds the ID of the view that was not found.
    int id;
    // The first null lookup breaks out with id still set to that view's ID. For example, if
    // tv_count is missing, the ten checks before it pass and tv_edt is never searched. The message
    // then names tv_count.
    missingId: {
      id = R.id.edit_transfer;
      EditText editTransfer = rootView.findViewById(id);
      if (editTransfer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edt;
      ImageView ivEdt = rootView.findViewById(id);
      if (ivEdt == null) {
        break missingId;
      }

      id = R.id.ll_edt;
      LinearLayout llEdt = rootView.findViewById(id);
      if (llEdt == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_bianjian;
      RelativeLayout rlBianjian = rootView.findViewById(id);
      if (rlBianjian == null) {
        break missingId;
      }

      id = R.id.rl_edt;
      RelativeLayout rlEdt = rootView.findViewById(id);
      if (rlEdt == null) {
        break missingId;
      }

      id = R.id.rl_target;
      // The result is cast to RecyclerView, so a different class under rl_target throws
      // ClassCastException instead of taking the missing-view path.
      RecyclerView rlTarget = rootView.findViewById(id);
      if (rlTarget == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_edt;
      TextView tvEdt = rootView.findViewById(id);
      if (tvEdt == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast requires a ConstraintLayout at the
      // layout's root.
      return new ActivityTransferOrderReasonBinding((ConstraintLayout) rootView, editTransfer,
          ivBack, ivEdt, llEdt, rlBack, rlBianjian, rlEdt, rlTarget, toolbar, tvComplete, tvCount,
          tvEdt);
    }
    // getResourceName turns the failing numeric ID into its readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
