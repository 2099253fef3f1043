/*
 * Binds the item_failed_buy layout: a LinearLayout root with two image views and eight text views,
 * held in final public fields. inflate creates the tree and delegates to bind, which walks the ten
 * ids in field order. The first id not found stops the walk and is named in a
 * NullPointerException; otherwise the private constructor receives every view. Fields are never
 * reassigned, so a binding stays tied to the tree it was built from.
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

public final class ItemFailedBuyBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a LinearLayout; bind enforces that type with a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShou;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvBuyAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFailTime;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvShouAddress;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalFee;

  @NonNull
  public final TextView tvType;

  private ItemFailedBuyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShou,
      @NonNull ImageView ivType, @NonNull TextView tvBuyAddress, @NonNull TextView tvDistance,
      @NonNull TextView tvFailTime, @NonNull TextView tvOrderNo, @NonNull TextView tvShouAddress,
      @NonNull TextView tvStatus, @NonNull TextView tvTotalFee, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivShou = ivShou;
    this.ivType = ivType;
    this.tvBuyAddress = tvBuyAddress;
    this.tvDistance = tvDistance;
    this.tvFailTime = tvFailTime;
    this.tvOrderNo = tvOrderNo;
    this.tvShouAddress = tvShouAddress;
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
  public static ItemFailedBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFailedBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation detached regardless of attachToParent; the addView below then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_failed_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFailedBuyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // id is reassigned before each findViewById, so after a break it names the lookup that failed.
    // For example, a layout lacking tv_order_no passes the first five checks and reports
    // tv_order_no.
    missingId: {
      id = R.id.iv_shou;
      // findViewById searches rootView and its descendants; a match of another class throws
      // ClassCastException here rather than being reported as missing.
      ImageView ivShou = (ImageView) rootView.findViewById(id);
      if (ivShou == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = (ImageView) rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_buy_address;
      TextView tvBuyAddress = (TextView) rootView.findViewById(id);
      if (tvBuyAddress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = (TextView) rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_fail_time;
      TextView tvFailTime = (TextView) rootView.findViewById(id);
      if (tvFailTime == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = (TextView) rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_shou_address;
      TextView tvShouAddress = (TextView) rootView.findViewById(id);
      if (tvShouAddress == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_total_fee;
      TextView tvTotalFee = (TextView) rootView.findViewById(id);
      if (tvTotalFee == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; rootView must itself be a LinearLayout or this
      // cast throws.
      return new ItemFailedBuyBinding((LinearLayout) rootView, ivShou, ivType, tvBuyAddress,
          tvDistance, tvFailTime, tvOrderNo, tvShouAddress, tvStatus, tvTotalFee, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
