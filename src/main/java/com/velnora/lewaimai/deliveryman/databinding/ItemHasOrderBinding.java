/*
 * Holds typed references to the views of the item_has_order layout: a LinearLayout root plus
 * thirteen views found by id. Both inflate overloads end in bind, which is also the entry point
 * for a view that is already inflated. bind looks up each id once, in a fixed order, and passes
 * the results to the private constructor. Callers then write text, images and listeners straight
 * onto the public fields and place getRoot() wherever the row belongs. If any id is missing,
 * binding stops with a NullPointerException that names that id.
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

public final class ItemHasOrderBinding implements ViewBinding {
  /**
   * Root of the row and the value getRoot returns; bind casts the given view to LinearLayout, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnRoute;

  @NonNull
  public final ImageView btnRoute2;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerPhone;

  @NonNull
  public final TextView distributionAddress;

  @NonNull
  public final ImageView ivFromType;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView restaurantNumber;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView tvOrderHour;

  /**
   * Despite its prefix this is an ImageView, so callers set an image or drawable on it, not text.
   */
  @NonNull
  public final ImageView tvOrderStatus;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the public fields are therefore never null.
   */
  private ItemHasOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnRoute,
      @NonNull ImageView btnRoute2, @NonNull TextView customerName,
      @NonNull TextView customerPhone, @NonNull TextView distributionAddress,
      @NonNull ImageView ivFromType, @NonNull LinearLayout llNum, @NonNull TextView orderNum,
      @NonNull TextView restaurantNumber, @NonNull TextView shopAddress, @NonNull TextView shopName,
      @NonNull TextView tvOrderHour, @NonNull ImageView tvOrderStatus) {
    this.rootView = rootView;
    this.btnRoute = btnRoute;
    this.btnRoute2 = btnRoute2;
    this.customerName = customerName;
    this.customerPhone = customerPhone;
    this.distributionAddress = distributionAddress;
    this.ivFromType = ivFromType;
    this.llNum = llNum;
    this.orderNum = orderNum;
    this.restaurantNumber = restaurantNumber;
    this.shopAddress = shopAddress;
    this.shopName = shopName;
    this.tvOrderHour = tvOrderHour;
    this.tvOrderStatus = tvOrderStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHasOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root receives no layout params from a container and is not
    // attached; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHasOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent.
    // It also makes LayoutInflater return the root itself rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.item_has_order, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHasOrderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup breaks out of this block on the first null, leaving id set to that view's id.
    // Because the order is fixed, if btn_route2 and shop_name were both absent, only btn_route2
    // would be reported.
    missingId: {
      id = R.id.btn_route;
      ImageView btnRoute = rootView.findViewById(id);
      if (btnRoute == null) {
        break missingId;
      }

      id = R.id.btn_route2;
      ImageView btnRoute2 = rootView.findViewById(id);
      if (btnRoute2 == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextView customerName = rootView.findViewById(id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customer_phone;
      TextView customerPhone = rootView.findViewById(id);
      if (customerPhone == null) {
        break missingId;
      }

      id = R.id.distribution_address;
      TextView distributionAddress = rootView.findViewById(id);
      if (distributionAddress == null) {
        break missingId;
      }

      id = R.id.iv_from_type;
      ImageView ivFromType = rootView.findViewById(id);
      if (ivFromType == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = rootView.findViewById(id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.order_num;
      TextView orderNum = rootView.findViewById(id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.restaurant_number;
      TextView restaurantNumber = rootView.findViewById(id);
      if (restaurantNumber == null) {
        break missingId;
      }

      id = R.id.shop_address;
      TextView shopAddress = rootView.findViewById(id);
      if (shopAddress == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.tv_order_hour;
      TextView tvOrderHour = rootView.findViewById(id);
      if (tvOrderHour == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      ImageView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view.
      return new ItemHasOrderBinding((LinearLayout) rootView, btnRoute, btnRoute2, customerName,
          customerPhone, distributionAddress, ivFromType, llNum, orderNum, restaurantNumber,
          shopAddress, shopName, tvOrderHour, tvOrderStatus);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads like
    // "...:id/btn_route2" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks a required view is caught at bind time, not later
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
