/*
 * Wraps the views of the item_failed_other layout in one object that has a typed field for each of
 * ten child views under a LinearLayout root. Both inflate overloads end in bind, and bind can also
 * be called directly on a view tree that already exists. bind looks up every ID in a fixed order
 * and calls the private constructor only when all of them are found, so an instance never holds a
 * null field.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.widget.DashView;

public final class ItemFailedOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DashView dashline;

  @NonNull
  public final LinearLayout llSelection;

  @NonNull
  public final LinearLayout llSpecial;

  @NonNull
  public final TextView tvBuyAddress;

  @NonNull
  public final TextView tvFailTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalFee;

  @NonNull
  public final TextView tvType;

  private ItemFailedOtherBinding(@NonNull LinearLayout rootView, @NonNull DashView dashline,
      @NonNull LinearLayout llSelection, @NonNull LinearLayout llSpecial,
      @NonNull TextView tvBuyAddress, @NonNull TextView tvFailTime, @NonNull TextView tvName,
      @NonNull TextView tvOrderNo, @NonNull TextView tvStatus, @NonNull TextView tvTotalFee,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.dashline = dashline;
    this.llSelection = llSelection;
    this.llSpecial = llSpecial;
    this.tvBuyAddress = tvBuyAddress;
    this.tvFailTime = tvFailTime;
    this.tvName = tvName;
    this.tvOrderNo = tvOrderNo;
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
  public static ItemFailedOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFailedOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here and attachment is done by hand below, so parent only
    // supplies the root's layout params. With attachToParent true, parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_failed_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFailedOtherBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.dashline;
      DashView dashline = rootView.findViewById(id);
      if (dashline == null) {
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

      id = R.id.tv_fail_time;
      TextView tvFailTime = rootView.findViewById(id);
      if (tvFailTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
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

      // The cast requires rootView itself to be a LinearLayout, even when every child lookup
      // succeeded.
      return new ItemFailedOtherBinding((LinearLayout) rootView, dashline, llSelection, llSpecial,
          tvBuyAddress, tvFailTime, tvName, tvOrderNo, tvStatus, tvTotalFee, tvType);
    }
    // This line is reached only through a break, and only the first missing ID is reported. For
    // example, if both dashline and tv_type are absent, the message names dashline, because it is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
