/*
 * Binds the item_unrobbed_buy layout, a LinearLayout root with fourteen required children, to
 * typed public fields. inflate creates the tree and passes its root to bind. bind looks each child
 * up by id, in a fixed order, and builds the binding only when every lookup succeeds. The first
 * missing id ends the walk with a NullPointerException naming it. Two fields are named differently
 * from their ids: layoutRow is found by ll_1 and dashSeparator by tv_1.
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

public final class ItemUnrobbedBuyBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a TextView, so the layout's btn_rob_order view must be a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView btnRobOrder;

  @NonNull
  public final ImageView ivShou;

  @NonNull
  public final ImageView ivType;

  /**
   * Found under id ll_1, so searching the layout for layoutRow will not locate this view.
   */
  @NonNull
  public final LinearLayout layoutRow;

  /**
   * Found under id tv_1 and typed as DashView. A plain TextView with that id would fail the
   * lookup's cast with ClassCastException.
   */
  @NonNull
  public final DashView dashSeparator;

  @NonNull
  public final TextView tvBuyAddress;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvInitTime;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvShouAddress;

  @NonNull
  public final TextView tvTotalFee;

  @NonNull
  public final TextView tvType;

  /**
   * Private; bind is the only caller, and it passes fourteen views already checked to be non-null.
   */
  private ItemUnrobbedBuyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRobOrder,
      @NonNull ImageView ivShou, @NonNull ImageView ivType, @NonNull LinearLayout layoutRow,
      @NonNull DashView dashSeparator, @NonNull TextView tvBuyAddress,
      @NonNull TextView tvDeliveryTime, @NonNull TextView tvDistance, @NonNull TextView tvInitTime,
      @NonNull TextView tvNote, @NonNull TextView tvOrderNo, @NonNull TextView tvShouAddress,
      @NonNull TextView tvTotalFee, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnRobOrder = btnRobOrder;
    this.ivShou = ivShou;
    this.ivType = ivType;
    this.layoutRow = layoutRow;
    this.dashSeparator = dashSeparator;
    this.tvBuyAddress = tvBuyAddress;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvDistance = tvDistance;
    this.tvInitTime = tvInitTime;
    this.tvNote = tvNote;
    this.tvOrderNo = tvOrderNo;
    this.tvShouAddress = tvShouAddress;
    this.tvTotalFee = tvTotalFee;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnrobbedBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_ attributes produce no layout params until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnrobbedBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind gets the inflated root rather than the parent. When
    // attachToParent is set, the view is added by hand instead.
    View root = inflater.inflate(R.layout.item_unrobbed_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnrobbedBuyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break jumps to the throw after this block, leaving id at the value of the lookup that
    // found nothing.
    missingId: {
      id = R.id.btn_rob_order;
      TextView btnRobOrder = rootView.findViewById(id);
      if (btnRobOrder == null) {
        break missingId;
      }

      id = R.id.iv_shou;
      ImageView ivShou = rootView.findViewById(id);
      if (ivShou == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_1;
      // The lookup id (ll_1) differs from the field name. The error message for a missing view
      // shows ll_1, not layoutRow.
      LinearLayout layoutRow = rootView.findViewById(id);
      if (layoutRow == null) {
        break missingId;
      }

      id = R.id.tv_1;
      // Also renamed: a missing view here is reported under tv_1, and a non-DashView with that id
      // throws ClassCastException at this assignment.
      DashView dashSeparator = rootView.findViewById(id);
      if (dashSeparator == null) {
        break missingId;
      }

      id = R.id.tv_buy_address;
      TextView tvBuyAddress = rootView.findViewById(id);
      if (tvBuyAddress == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = rootView.findViewById(id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_init_time;
      TextView tvInitTime = rootView.findViewById(id);
      if (tvInitTime == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_shou_address;
      TextView tvShouAddress = rootView.findViewById(id);
      if (tvShouAddress == null) {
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

      // Argument order has to follow the constructor. Many arguments are TextViews, so a swap
      // would compile and bind the wrong text fields.
      return new ItemUnrobbedBuyBinding((LinearLayout) rootView, btnRobOrder, ivShou, ivType,
          layoutRow, dashSeparator, tvBuyAddress, tvDeliveryTime, tvDistance, tvInitTime, tvNote,
          tvOrderNo, tvShouAddress, tvTotalFee, tvType);
    }
    // For example, if the first five views are found and tv_buy_address is absent, id still holds
    // R.id.tv_buy_address, whose full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
