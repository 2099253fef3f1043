/*
 * Binds the activity_tips layout to typed fields. inflate builds the view tree from that layout
 * and hands its root to bind. bind looks up fourteen child views by ID and passes them, with the
 * root, to the private constructor. Every reference is final and non-null once an instance exists,
 * so a caller either gets a fully populated binding or an exception naming the first view that
 * could not be found. getRoot returns the LinearLayout at the top of the tree.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class ActivityTipsBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to LinearLayout, so a layout whose
   * root is any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCancelOrder;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llNewOrder;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llTransferOrder;

  @NonNull
  public final LinearLayout llTransferOrderFail;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNewOrder;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvTransferOrder;

  @NonNull
  public final TextView tvTransferOrderFail;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor stores the references without further checks.
   */
  private ActivityTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llCancelOrder, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llNewOrder, @NonNull LinearLayout llNotification,
      @NonNull LinearLayout llTransferOrder, @NonNull LinearLayout llTransferOrderFail,
      @NonNull RelativeLayout rlBack, @NonNull TextView tvCancelOrder, @NonNull TextView tvLocation,
      @NonNull TextView tvNewOrder, @NonNull TextView tvNotification,
      @NonNull TextView tvTransferOrder, @NonNull TextView tvTransferOrderFail) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llCancelOrder = llCancelOrder;
    this.llLocation = llLocation;
    this.llNewOrder = llNewOrder;
    this.llNotification = llNotification;
    this.llTransferOrder = llTransferOrder;
    this.llTransferOrderFail = llTransferOrderFail;
    this.rlBack = rlBack;
    this.tvCancelOrder = tvCancelOrder;
    this.tvLocation = tvLocation;
    this.tvNewOrder = tvNewOrder;
    this.tvNotification = tvNotification;
    this.tvTransferOrder = tvTransferOrder;
    this.tvTransferOrderFail = tvTransferOrderFail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the layout_ attributes on the XML root have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the layout's own root rather than parent, which is
    // what bind needs. A non-null parent still supplies LayoutParams for that root, and attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.activity_tips, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it still names the view that
    // was missing.
    int id;
    // Each lookup runs in the order below, and the first null breaks out of this block. For
    // example, if ll_new_order is absent, the first three lookups pass and id is R.id.ll_new_order
    // at the break. The remaining ten views are never searched, and the message names
    // ll_new_order.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_cancel_order;
      LinearLayout llCancelOrder = rootView.findViewById(id);
      if (llCancelOrder == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_new_order;
      LinearLayout llNewOrder = rootView.findViewById(id);
      if (llNewOrder == null) {
        break missingId;
      }

      id = R.id.ll_notification;
      LinearLayout llNotification = rootView.findViewById(id);
      if (llNotification == null) {
        break missingId;
      }

      id = R.id.ll_transfer_order;
      LinearLayout llTransferOrder = rootView.findViewById(id);
      if (llTransferOrder == null) {
        break missingId;
      }

      id = R.id.ll_transfer_order_fail;
      LinearLayout llTransferOrderFail = rootView.findViewById(id);
      if (llTransferOrderFail == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = rootView.findViewById(id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_new_order;
      TextView tvNewOrder = rootView.findViewById(id);
      if (tvNewOrder == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = rootView.findViewById(id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_transfer_order;
      TextView tvTransferOrder = rootView.findViewById(id);
      if (tvTransferOrder == null) {
        break missingId;
      }

      id = R.id.tv_transfer_order_fail;
      TextView tvTransferOrderFail = rootView.findViewById(id);
      if (tvTransferOrderFail == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast requires the layout's root to
      // be a LinearLayout.
      return new ActivityTipsBinding((LinearLayout) rootView, ivBack, llCancelOrder, llLocation,
          llNewOrder, llNotification, llTransferOrder, llTransferOrderFail, rlBack,
          tvCancelOrder, tvLocation, tvNewOrder, tvNotification, tvTransferOrder,
          tvTransferOrderFail);
    }
    // Turns the numeric ID left from the failed lookup into its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
