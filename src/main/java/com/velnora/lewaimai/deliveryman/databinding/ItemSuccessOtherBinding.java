/*
 * Binds the item_success_other layout to typed view references. inflate builds the view tree and
 * passes its root to bind. bind looks up ten required child views by id and hands them, with the
 * root, to the private constructor. Callers then read the public final fields instead of searching
 * the tree again. If any listed view is absent, the layout fails at bind time: bind throws a
 * NullPointerException that names the first id it could not find.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.widget.DashView;

public final class ItemSuccessOtherBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept as the View that bind received and cast to LinearLayout; getRoot
   * returns exactly this object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required child of type DashView; bind checks it before every other view, so a layout lacking
   * it is reported under the dashline id.
   */
  @NonNull
  public final DashView dashline;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llSelection;

  @NonNull
  public final LinearLayout llSpecial;

  @NonNull
  public final TextView tvBuyAddress;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalFee;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, and only after all ten lookups have returned
   * non-null views.
   */
  private ItemSuccessOtherBinding(@NonNull LinearLayout rootView, @NonNull DashView dashline,
      @NonNull ImageView ivType, @NonNull LinearLayout llSelection, @NonNull LinearLayout llSpecial,
      @NonNull TextView tvBuyAddress, @NonNull TextView tvFinishTime, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull TextView tvTotalFee, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.dashline = dashline;
    this.ivType = ivType;
    this.llSelection = llSelection;
    this.llSpecial = llSpecial;
    this.tvBuyAddress = tvBuyAddress;
    this.tvFinishTime = tvFinishTime;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTotalFee = tvTotalFee;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuccessOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuccessOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand lets the parent still supply
    // layout params. bind then receives the inflated root itself, because inflating with attach
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.item_success_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuccessOtherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break in this block skips the return and lands on the throw below, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.dashline;
      // findViewById also matches the root itself. A view that has this id but is not a DashView
      // fails the assignment cast with ClassCastException, not with the named
      // NullPointerException.
      DashView dashline = rootView.findViewById(id);
      if (dashline == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_selection;
      LinearLayout llSelection = rootView.findViewById(id);
      if (llSelection == null) {
        break missingId;
      }

      id = R.id.ll_special;
      LinearLayout llSpecial = rootView.findViewById(id);
      if (llSpecial == null) {
        break missingId;
      }

      id = R.id.tv_buy_address;
      TextView tvBuyAddress = rootView.findViewById(id);
      if (tvBuyAddress == null) {
        break missingId;
      }

      id = R.id.tv_finish_time;
      TextView tvFinishTime = rootView.findViewById(id);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_total_fee;
      TextView tvTotalFee = rootView.findViewById(id);
      if (tvTotalFee == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ItemSuccessOtherBinding((LinearLayout) rootView, dashline, ivType, llSelection,
          llSpecial, tvBuyAddress, tvFinishTime, tvName, tvStatus, tvTotalFee, tvType);
    }
    // For example, if the first six lookups succeed and tv_name is absent, id still holds
    // R.id.tv_name. The message then ends with its full name in package:id/tv_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
