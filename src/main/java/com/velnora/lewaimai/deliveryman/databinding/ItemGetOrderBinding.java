/*
 * Holds typed, non-null fields for the eighteen child views of the item_get_order layout plus its
 * LinearLayout root. The fields mix a Button, four ImageViews, a LinearLayout and twelve
 * TextViews. Callers get an instance from inflate, which inflates R.layout.item_get_order and
 * hands the result to bind, or from bind on a tree they already hold. bind is the only path to the
 * private constructor and the only place where views are looked up. Every field is resolved once
 * at binding time and never reassigned, so the same view objects are returned for the life of the
 * binding.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class ItemGetOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetOrder;

  /**
   * btnRoute and btnRoute2 are typed ImageView despite their names, so only ImageView and View
   * methods are available on them without a cast.
   */
  @NonNull
  public final ImageView btnRoute;

  @NonNull
  public final ImageView btnRoute2;

  @NonNull
  public final TextView customerDistance;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerPhone;

  @NonNull
  public final TextView distributionAddress;

  @NonNull
  public final ImageView imgBook;

  @NonNull
  public final ImageView ivFromType;

  @NonNull
  public final LinearLayout llGrab;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final TextView shopDistance;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView tvBgSerialnum;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvOrderHour;

  @NonNull
  public final TextView tvSerialFromtype;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private so that bind is the only way to build an instance. Arguments are
   * taken in the same order as the field declarations.
   */
  private ItemGetOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnGetOrder,
      @NonNull ImageView btnRoute, @NonNull ImageView btnRoute2, @NonNull TextView customerDistance,
      @NonNull TextView customerName, @NonNull TextView customerPhone,
      @NonNull TextView distributionAddress, @NonNull ImageView imgBook,
      @NonNull ImageView ivFromType, @NonNull LinearLayout llGrab, @NonNull TextView shopAddress,
      @NonNull TextView shopDistance, @NonNull TextView shopName, @NonNull TextView tvBgSerialnum,
      @NonNull TextView tvFrom, @NonNull TextView tvOrderHour, @NonNull TextView tvSerialFromtype,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnGetOrder = btnGetOrder;
    this.btnRoute = btnRoute;
    this.btnRoute2 = btnRoute2;
    this.customerDistance = customerDistance;
    this.customerName = customerName;
    this.customerPhone = customerPhone;
    this.distributionAddress = distributionAddress;
    this.imgBook = imgBook;
    this.ivFromType = ivFromType;
    this.llGrab = llGrab;
    this.shopAddress = shopAddress;
    this.shopDistance = shopDistance;
    this.shopName = shopName;
    this.tvBgSerialnum = tvBgSerialnum;
    this.tvFrom = tvFrom;
    this.tvOrderHour = tvOrderHour;
    this.tvSerialFromtype = tvSerialFromtype;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGetOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the returned root has no container layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGetOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only shapes the root's layout params, and
    // attachment is done in the next step. With attachToParent true, parent must be non-null,
    // because addView is called on it without a check.
    View root = inflater.inflate(R.layout.item_get_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGetOrderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit for all eighteen null checks, so every missing view
    // takes the same error path below.
    missingId: {
      id = R.id.btn_get_order;
      // The assignment from findViewById is unchecked, so if a view with this ID exists but is of
      // another type, a ClassCastException is thrown rather than the missing-view error.
      Button btnGetOrder = rootView.findViewById(id);
      if (btnGetOrder == null) {
        break missingId;
      }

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

      id = R.id.customer_distance;
      TextView customerDistance = rootView.findViewById(id);
      if (customerDistance == null) {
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

      id = R.id.img_book;
      ImageView imgBook = rootView.findViewById(id);
      if (imgBook == null) {
        break missingId;
      }

      id = R.id.iv_from_type;
      ImageView ivFromType = rootView.findViewById(id);
      if (ivFromType == null) {
        break missingId;
      }

      id = R.id.ll_grab;
      LinearLayout llGrab = rootView.findViewById(id);
      if (llGrab == null) {
        break missingId;
      }

      id = R.id.shop_address;
      TextView shopAddress = rootView.findViewById(id);
      if (shopAddress == null) {
        break missingId;
      }

      id = R.id.shop_distance;
      TextView shopDistance = rootView.findViewById(id);
      if (shopDistance == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.tv_bg_serialnum;
      TextView tvBgSerialnum = rootView.findViewById(id);
      if (tvBgSerialnum == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_order_hour;
      TextView tvOrderHour = rootView.findViewById(id);
      if (tvOrderHour == null) {
        break missingId;
      }

      id = R.id.tv_serial_fromtype;
      TextView tvSerialFromtype = rootView.findViewById(id);
      if (tvSerialFromtype == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast means bind fails on any root that is not a LinearLayout, even when every child ID
      // resolves.
      return new ItemGetOrderBinding((LinearLayout) rootView, btnGetOrder, btnRoute, btnRoute2,
          customerDistance, customerName, customerPhone, distributionAddress, imgBook, ivFromType,
          llGrab, shopAddress, shopDistance, shopName, tvBgSerialnum, tvFrom, tvOrderHour,
          tvSerialFromtype, tvTime);
    }
    // id still holds the last ID that was tried, so the message names the first missing view in
    // lookup order. For example, a tree that has every ID except btn_route2 and tv_time reports
    // btn_route2, since btn_route2 is looked up before tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
