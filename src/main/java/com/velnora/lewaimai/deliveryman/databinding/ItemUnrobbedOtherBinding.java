/*
 * Gives typed access to the views of the item_unrobbed_other layout. Either inflate call inflates
 * that layout and hands its root to bind, or a caller passes an already-inflated root to bind
 * directly. bind finds every required child by id before building an instance, so every public
 * field is non-null once an object exists.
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

public final class ItemUnrobbedOtherBinding implements ViewBinding {
  /**
   * This is the view handed to bind. It must itself be a LinearLayout because bind casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRobOrder;

  @NonNull
  public final DashView dashline;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llSelection;

  @NonNull
  public final LinearLayout llSpecial;

  @NonNull
  public final DashView tv1;

  @NonNull
  public final TextView tvBuyAddress;

  @NonNull
  public final TextView tvInitTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvTotalFee;

  @NonNull
  public final TextView tvType;

  /**
   * The constructor is private, so bind is the only way to get an instance and no field can hold a
   * view that bind did not find.
   */
  private ItemUnrobbedOtherBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRobOrder,
      @NonNull DashView dashline, @NonNull LinearLayout ll1, @NonNull LinearLayout llSelection,
      @NonNull LinearLayout llSpecial, @NonNull DashView tv1, @NonNull TextView tvBuyAddress,
      @NonNull TextView tvInitTime, @NonNull TextView tvName, @NonNull TextView tvOrderNo,
      @NonNull TextView tvTotalFee, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnRobOrder = btnRobOrder;
    this.dashline = dashline;
    this.ll1 = ll1;
    this.llSelection = llSelection;
    this.llSpecial = llSpecial;
    this.tv1 = tv1;
    this.tvBuyAddress = tvBuyAddress;
    this.tvInitTime = tvInitTime;
    this.tvName = tvName;
    this.tvOrderNo = tvOrderNo;
    this.tvTotalFee = tvTotalFee;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnrobbedOtherBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just searched,
    // so the code after the block knows which view was missing. The checks run in a fixed order:
    // if both dashline and tv_type are absent, dashline is the one reported.
    missingId: {
      id = R.id.btn_rob_order;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth under the root.
      TextView btnRobOrder = rootView.findViewById(id);
      if (btnRobOrder == null) {
        break missingId;
      }

      id = R.id.dashline;
      DashView dashline = rootView.findViewById(id);
      if (dashline == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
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

      id = R.id.tv_1;
      DashView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_buy_address;
      TextView tvBuyAddress = rootView.findViewById(id);
      if (tvBuyAddress == null) {
        break missingId;
      }

      id = R.id.tv_init_time;
      TextView tvInitTime = rootView.findViewById(id);
      if (tvInitTime == null) {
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

      // This is reached only after all twelve lookups succeed. The cast still throws
      // ClassCastException if the root passed in is not a LinearLayout.
      return new ItemUnrobbedOtherBinding((LinearLayout) rootView, btnRobOrder, dashline, ll1,
          llSelection, llSpecial, tv1, tvBuyAddress, tvInitTime, tvName, tvOrderNo, tvTotalFee,
          tvType);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the layout id
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemUnrobbedOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnrobbedOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the inflater builds layout
    // params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_unrobbed_other, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
