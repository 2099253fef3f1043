/*
 * Binds the adapter_waimai_bind layout: a LinearLayout root and eleven children, two ImageViews
 * (ivTransfer, tvPlatform) and nine TextViews. Both inflate overloads run bind on the inflated
 * root. bind looks up all eleven ids in a fixed order, and any single null aborts with an
 * exception naming that id. Only a complete set reaches the private constructor, so every public
 * field of an instance is non-null. getRoot returns the LinearLayout that was bound.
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

public final class AdapterWaimaiBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTransfer;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvException;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderNo;

  /**
   * Typed as ImageView to match the cast in bind, so callers set an image on it, not text.
   */
  @NonNull
  public final ImageView tvPlatform;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvShopDis;

  @NonNull
  public final TextView tvShouru;

  @NonNull
  public final TextView tvTrans;

  @NonNull
  public final TextView tvUserDis;

  /**
   * Parameter order must match the argument order in bind's constructor call. Several parameters
   * share the TextView type, so a swap there would still compile but bind views to the wrong
   * fields.
   */
  private AdapterWaimaiBindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTransfer,
      @NonNull TextView tvBind, @NonNull TextView tvException, @NonNull TextView tvMoney,
      @NonNull TextView tvOrderNo, @NonNull ImageView tvPlatform, @NonNull TextView tvSend,
      @NonNull TextView tvShopDis, @NonNull TextView tvShouru, @NonNull TextView tvTrans,
      @NonNull TextView tvUserDis) {
    this.rootView = rootView;
    this.ivTransfer = ivTransfer;
    this.tvBind = tvBind;
    this.tvException = tvException;
    this.tvMoney = tvMoney;
    this.tvOrderNo = tvOrderNo;
    this.tvPlatform = tvPlatform;
    this.tvSend = tvSend;
    this.tvShopDis = tvShopDis;
    this.tvShouru = tvShouru;
    this.tvTrans = tvTrans;
    this.tvUserDis = tvUserDis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWaimaiBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWaimaiBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. When attachToParent is true,
    // addView then runs on the parent, which must be non-null.
    View root = inflater.inflate(R.layout.adapter_waimai_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWaimaiBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in the order the ids appear below, so a layout missing several ids reports only
    // the earliest one in this sequence.
    missingId: {
      id = R.id.iv_transfer;
      ImageView ivTransfer = (ImageView) rootView.findViewById(id);
      if (ivTransfer == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = (TextView) rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_exception;
      TextView tvException = (TextView) rootView.findViewById(id);
      if (tvException == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = (TextView) rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      // The view with id tv_platform is cast to ImageView. If the layout held a TextView there,
      // this cast would throw ClassCastException instead of reporting a missing view.
      ImageView tvPlatform = (ImageView) rootView.findViewById(id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = (TextView) rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_shop_dis;
      TextView tvShopDis = (TextView) rootView.findViewById(id);
      if (tvShopDis == null) {
        break missingId;
      }

      id = R.id.tv_shouru;
      TextView tvShouru = (TextView) rootView.findViewById(id);
      if (tvShouru == null) {
        break missingId;
      }

      id = R.id.tv_trans;
      TextView tvTrans = (TextView) rootView.findViewById(id);
      if (tvTrans == null) {
        break missingId;
      }

      id = R.id.tv_user_dis;
      TextView tvUserDis = (TextView) rootView.findViewById(id);
      if (tvUserDis == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's root must be a LinearLayout for binding
      // to succeed.
      return new AdapterWaimaiBindBinding((LinearLayout) rootView, ivTransfer, tvBind, tvException,
          tvMoney, tvOrderNo, tvPlatform, tvSend, tvShopDis, tvShouru, tvTrans, tvUserDis);
    }
    // Example: the first ten lookups succeed and only tv_user_dis is absent. id is then
    // R.id.tv_user_dis, and getResourceName turns it into the full resource name placed after the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
