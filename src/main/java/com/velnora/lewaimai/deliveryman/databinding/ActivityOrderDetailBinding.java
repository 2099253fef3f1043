/*
 * Gives typed access to the views of the activity_order_detail layout, whose root is a
 * LinearLayout, through 43 final fields. Control starts at either inflate overload, which inflates
 * the layout and hands the root to bind; bind can also be called directly on a tree that is
 * already inflated. bind looks up every child in a fixed order and builds the instance only when
 * all of them are found. Otherwise it throws a NullPointerException naming the first missing id.
 * The constructor is private and only bind calls it, so every field of an instance is non-null.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. Unlike ActivityOrderDetail4Binding, no public
   * field repeats it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnFeaild;

  @NonNull
  public final Button btnSuccesed;

  /**
   * A LinearLayout despite its name; bind fills it from R.id.button.
   */
  @NonNull
  public final LinearLayout button;

  @NonNull
  public final ImageView callPhone;

  @NonNull
  public final ImageView callShopPhone;

  @NonNull
  public final ImageView cashondelivery;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerPhone;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFree;

  @NonNull
  public final LinearLayout llOrderFild;

  @NonNull
  public final LinearLayout llOrderList;

  @NonNull
  public final LinearLayout llPriceChange;

  @NonNull
  public final LinearLayout llRestaurantNumber;

  @NonNull
  public final LinearLayout llTransferFail;

  @NonNull
  public final TextView orderAddress;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderNote;

  @NonNull
  public final ImageView orderRoute;

  @NonNull
  public final TextView payType;

  /**
   * A RelativeLayout inside this LinearLayout-rooted tree. rl_back, iv_back, tv_menu and tv_title
   * are the same R constants that ActivityOrderDetail4Binding looks up, and each binding searches
   * only its own tree.
   */
  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView shopPhone;

  @NonNull
  public final ImageView shopRoute;

  @NonNull
  public final LinearLayout tbTime;

  /**
   * Bound from R.id.textView2 like any other child; bind gives it no special handling.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final LinearLayout trOrderRoute;

  @NonNull
  public final LinearLayout trShopRoute;

  @NonNull
  public final TextView tvCompleteSpeed;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvFromType;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvRestaurantNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance. Many neighbouring parameters share a type
   * (long runs of TextView and LinearLayout), so swapping two arguments in the bind call still
   * compiles and binds fields to the wrong views. Keep the call's order matched to this list.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnFeaild, @NonNull Button btnSuccesed, @NonNull LinearLayout button,
      @NonNull ImageView callPhone, @NonNull ImageView callShopPhone,
      @NonNull ImageView cashondelivery, @NonNull TextView customerName,
      @NonNull TextView customerPhone, @NonNull TextView goodsPrice, @NonNull ImageView ivBack,
      @NonNull ImageView ivVip, @NonNull LinearLayout llContent, @NonNull LinearLayout llFree,
      @NonNull LinearLayout llOrderFild, @NonNull LinearLayout llOrderList,
      @NonNull LinearLayout llPriceChange, @NonNull LinearLayout llRestaurantNumber,
      @NonNull LinearLayout llTransferFail, @NonNull TextView orderAddress,
      @NonNull TextView orderId, @NonNull TextView orderNote, @NonNull ImageView orderRoute,
      @NonNull TextView payType, @NonNull RelativeLayout rlBack, @NonNull TextView shopAddress,
      @NonNull TextView shopName, @NonNull TextView shopPhone, @NonNull ImageView shopRoute,
      @NonNull LinearLayout tbTime, @NonNull TextView textView2, @NonNull TextView totalPrice,
      @NonNull LinearLayout trOrderRoute, @NonNull LinearLayout trShopRoute,
      @NonNull TextView tvCompleteSpeed, @NonNull TextView tvDeliveryTime, @NonNull TextView tvFree,
      @NonNull TextView tvFromType, @NonNull TextView tvMenu, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvRestaurantNumber, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnFeaild = btnFeaild;
    this.btnSuccesed = btnSuccesed;
    this.button = button;
    this.callPhone = callPhone;
    this.callShopPhone = callShopPhone;
    this.cashondelivery = cashondelivery;
    this.customerName = customerName;
    this.customerPhone = customerPhone;
    this.goodsPrice = goodsPrice;
    this.ivBack = ivBack;
    this.ivVip = ivVip;
    this.llContent = llContent;
    this.llFree = llFree;
    this.llOrderFild = llOrderFild;
    this.llOrderList = llOrderList;
    this.llPriceChange = llPriceChange;
    this.llRestaurantNumber = llRestaurantNumber;
    this.llTransferFail = llTransferFail;
    this.orderAddress = orderAddress;
    this.orderId = orderId;
    this.orderNote = orderNote;
    this.orderRoute = orderRoute;
    this.payType = payType;
    this.rlBack = rlBack;
    this.shopAddress = shopAddress;
    this.shopName = shopName;
    this.shopPhone = shopPhone;
    this.shopRoute = shopRoute;
    this.tbTime = tbTime;
    this.textView2 = textView2;
    this.totalPrice = totalPrice;
    this.trOrderRoute = trOrderRoute;
    this.trShopRoute = trShopRoute;
    this.tvCompleteSpeed = tvCompleteSpeed;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvFree = tvFree;
    this.tvFromType = tvFromType;
    this.tvMenu = tvMenu;
    this.tvOrderStatus = tvOrderStatus;
    this.tvRestaurantNumber = tvRestaurantNumber;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received and cast; it holds no copy of the tree.
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when asked, attaching happens on the next lines instead.
    // A non-null parent still lets the inflater create the root's layout params.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The caller must pass the root of this layout, not a child. findViewById searches rootView and
   * its descendants, so passing a subtree makes ids outside it count as missing.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A labelled block instead of a helper method: any failed lookup leaves it with break, and
    // falling off its end is impossible because the last statement returns.
    missingId: {
      // Lookups run in the alphabetical order of their id names, so this order decides which id
      // the error reports when several are missing.
      id = R.id.btn_confirm;
      // findViewById's result is cast to the declared type on assignment. A view that has this id
      // but is not a Button throws a ClassCastException rather than reaching the null check.
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_feaild;
      Button btnFeaild = rootView.findViewById(id);
      if (btnFeaild == null) {
        break missingId;
      }

      id = R.id.btn_succesed;
      Button btnSuccesed = rootView.findViewById(id);
      if (btnSuccesed == null) {
        break missingId;
      }

      // Expected to be a LinearLayout; any other view class with this id fails the implicit cast.
      id = R.id.button;
      LinearLayout button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.call_phone;
      ImageView callPhone = rootView.findViewById(id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.call_shop_phone;
      ImageView callShopPhone = rootView.findViewById(id);
      if (callShopPhone == null) {
        break missingId;
      }

      id = R.id.cashondelivery;
      ImageView cashondelivery = rootView.findViewById(id);
      if (cashondelivery == null) {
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

      id = R.id.goods_price;
      TextView goodsPrice = rootView.findViewById(id);
      if (goodsPrice == null) {
        break missingId;
      }

      // If iv_back occurs more than once under rootView, only the view findViewById returns first
      // is bound; the others are ignored.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_free;
      LinearLayout llFree = rootView.findViewById(id);
      if (llFree == null) {
        break missingId;
      }

      id = R.id.ll_order_fild;
      LinearLayout llOrderFild = rootView.findViewById(id);
      if (llOrderFild == null) {
        break missingId;
      }

      id = R.id.ll_order_list;
      LinearLayout llOrderList = rootView.findViewById(id);
      if (llOrderList == null) {
        break missingId;
      }

      id = R.id.ll_price_change;
      LinearLayout llPriceChange = rootView.findViewById(id);
      if (llPriceChange == null) {
        break missingId;
      }

      id = R.id.ll_restaurant_number;
      LinearLayout llRestaurantNumber = rootView.findViewById(id);
      if (llRestaurantNumber == null) {
        break missingId;
      }

      id = R.id.ll_transfer_fail;
      LinearLayout llTransferFail = rootView.findViewById(id);
      if (llTransferFail == null) {
        break missingId;
      }

      id = R.id.order_address;
      TextView orderAddress = rootView.findViewById(id);
      if (orderAddress == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = rootView.findViewById(id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.order_note;
      TextView orderNote = rootView.findViewById(id);
      if (orderNote == null) {
        break missingId;
      }

      id = R.id.order_route;
      ImageView orderRoute = rootView.findViewById(id);
      if (orderRoute == null) {
        break missingId;
      }

      id = R.id.pay_type;
      TextView payType = rootView.findViewById(id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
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

      id = R.id.shop_phone;
      TextView shopPhone = rootView.findViewById(id);
      if (shopPhone == null) {
        break missingId;
      }

      id = R.id.shop_route;
      ImageView shopRoute = rootView.findViewById(id);
      if (shopRoute == null) {
        break missingId;
      }

      id = R.id.tb_time;
      LinearLayout tbTime = rootView.findViewById(id);
      if (tbTime == null) {
        break missingId;
      }

      // Same pattern as the other lookups; a missing textView2 is reported by its resource name.
      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tr_order_route;
      LinearLayout trOrderRoute = rootView.findViewById(id);
      if (trOrderRoute == null) {
        break missingId;
      }

      id = R.id.tr_shop_route;
      LinearLayout trShopRoute = rootView.findViewById(id);
      if (trShopRoute == null) {
        break missingId;
      }

      id = R.id.tv_complete_speed;
      TextView tvCompleteSpeed = rootView.findViewById(id);
      if (tvCompleteSpeed == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = rootView.findViewById(id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = rootView.findViewById(id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_from_type;
      TextView tvFromType = rootView.findViewById(id);
      if (tvFromType == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_number;
      TextView tvRestaurantNumber = rootView.findViewById(id);
      if (tvRestaurantNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // tv_title is the last lookup, so reaching the return means all 43 ids resolved.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed. A tree whose root is not a
      // LinearLayout therefore fails with a ClassCastException, and only once all children are
      // present.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, btnConfirm, btnFeaild,
          btnSuccesed, button, callPhone, callShopPhone, cashondelivery, customerName,
          customerPhone, goodsPrice, ivBack, ivVip, llContent, llFree, llOrderFild, llOrderList,
          llPriceChange, llRestaurantNumber, llTransferFail, orderAddress, orderId, orderNote,
          orderRoute, payType, rlBack, shopAddress, shopName, shopPhone, shopRoute, tbTime,
          textView2, totalPrice, trOrderRoute, trShopRoute, tvCompleteSpeed, tvDeliveryTime,
          tvFree, tvFromType, tvMenu, tvOrderStatus, tvRestaurantNumber, tvTime, tvTitle);
    }
    // Only a break reaches this line, so id is the first lookup that returned null. For example,
    // if btn_confirm and tv_time are both absent, the message names btn_confirm only.
    // getResourceName turns the int into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
