/*
 * Wraps the item_robbed_buy layout: a LinearLayout root holding four ImageViews, a LinearLayout
 * ll_btn and eight TextViews. Callers use either inflate overload, which inflates the layout and
 * delegates to bind, or call bind on a root they already have. bind looks up all thirteen children
 * in a fixed order and stops at the first missing one. A complete set is passed to the private
 * constructor, so every public field of an instance refers to a view found under the root.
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

public final class ItemRobbedBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMapBang;

  @NonNull
  public final ImageView ivMapShou;

  @NonNull
  public final ImageView ivShou;

  @NonNull
  public final ImageView ivType;

  /**
   * Unlike the other children, this one is a LinearLayout, and bind casts the found view to that
   * type.
   */
  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvBuyAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvNote;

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

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   */
  private ItemRobbedBuyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMapBang,
      @NonNull ImageView ivMapShou, @NonNull ImageView ivShou, @NonNull ImageView ivType,
      @NonNull LinearLayout llBtn, @NonNull TextView tvBuyAddress, @NonNull TextView tvDistance,
      @NonNull TextView tvNote, @NonNull TextView tvOrderNo, @NonNull TextView tvShouAddress,
      @NonNull TextView tvStatus, @NonNull TextView tvTotalFee, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivMapBang = ivMapBang;
    this.ivMapShou = ivMapShou;
    this.ivShou = ivShou;
    this.ivType = ivType;
    this.llBtn = llBtn;
    this.tvBuyAddress = tvBuyAddress;
    this.tvDistance = tvDistance;
    this.tvNote = tvNote;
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
  public static ItemRobbedBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRobbedBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and attached only through addView below, so a null parent
    // with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_robbed_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRobbedBuyBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookups run in the same order as the fields. Each step first stores its id, so the
      // failure path can report exactly the view that was not found.
      id = R.id.iv_map_bang;
      ImageView ivMapBang = (ImageView) rootView.findViewById(id);
      if (ivMapBang == null) {
        break missingId;
      }

      id = R.id.iv_map_shou;
      ImageView ivMapShou = (ImageView) rootView.findViewById(id);
      if (ivMapShou == null) {
        break missingId;
      }

      id = R.id.iv_shou;
      ImageView ivShou = (ImageView) rootView.findViewById(id);
      if (ivShou == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = (ImageView) rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      // A view with id ll_btn that is not a LinearLayout throws ClassCastException here rather
      // than taking the missing-view path.
      LinearLayout llBtn = (LinearLayout) rootView.findViewById(id);
      if (llBtn == null) {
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

      id = R.id.tv_note;
      TextView tvNote = (TextView) rootView.findViewById(id);
      if (tvNote == null) {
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

      // Reaching this line means all thirteen lookups succeeded, and the arguments follow the
      // constructor's parameter order.
      return new ItemRobbedBuyBinding((LinearLayout) rootView, ivMapBang, ivMapShou, ivShou, ivType,
          llBtn, tvBuyAddress, tvDistance, tvNote, tvOrderNo, tvShouAddress, tvStatus, tvTotalFee,
          tvType);
    }
    // Example: if tv_note and tv_type are both absent, the first seven checks pass and the eighth
    // breaks out with id set to R.id.tv_note. Only tv_note appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
