/*
 * Binds the views of the order-detail layout to typed fields so that callers get each widget
 * without calling findViewById themselves. Callers either inflate the layout through one of the
 * two inflate methods or pass an existing view tree to bind, and both inflate methods end in bind.
 * bind looks up each required ID under the root, builds the binding only when every lookup
 * succeeds, and otherwise throws with the resource name of the first ID that was not found. After
 * construction the object only holds final references, so every field stays bound to the same view
 * instance for the binding's lifetime.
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

/**
 * Immutable holder whose public final fields are filled once by the private constructor; the
 * static factories are the only way to create one, so each instance has passed the full lookup in
 * bind.
 */
public final class ActivityOrderDetail2Binding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind casts the view it
   * receives to LinearLayout, so the layout's top-level element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven Button fields from here down to btnSuccesed map to the IDs btn_confirm through
   * btn_succesed, and bind checks each of them for null before the constructor runs.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnCuncan;

  @NonNull
  public final Button btnFeaild;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final Button btnQiangdan;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnSuccesed;

  /**
   * Despite its name this field is typed as a LinearLayout, matching the R.id.button lookup in
   * bind, so Button-specific methods are not available on it.
   */
  @NonNull
  public final LinearLayout button;

  /**
   * callPhone and callShopPhone are ImageViews rather than Buttons; any click handling has to be
   * attached to them by the caller, since this class installs no listeners.
   */
  @NonNull
  public final ImageView callPhone;

  @NonNull
  public final ImageView callShopPhone;

  @NonNull
  public final TextView cancelCuncan;

  @NonNull
  public final ImageView cashondelivery;

  @NonNull
  public final TextView completeDate;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerPhone;

  @NonNull
  public final TextView deliveryName;

  @NonNull
  public final TextView deliveryPhone;

  @NonNull
  public final TextView exception;

  @NonNull
  public final TextView failedReason;

  /**
   * iv1, iv2 and iv3 are bound from IDs iv_1, iv_2 and iv_3; the underscore before the digit is
   * dropped in the field name.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTransfer;

  @NonNull
  public final TextView jiedanTime;

  /**
   * Each LinearLayout from llBeizhuImg down to llYusheInfo is bound from the matching ll_ ID; this
   * class only stores the references and never changes their visibility or children.
   */
  @NonNull
  public final LinearLayout llBeizhuImg;

  @NonNull
  public final LinearLayout llCancelReason;

  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDeliveryFee;

  @NonNull
  public final LinearLayout llException;

  @NonNull
  public final LinearLayout llExceptionImg;

  @NonNull
  public final LinearLayout llFailedReason;

  @NonNull
  public final LinearLayout llHuo;

  @NonNull
  public final LinearLayout llJiedanInfo1;

  @NonNull
  public final LinearLayout llJiedanInfo2;

  @NonNull
  public final LinearLayout llMemo;

  @NonNull
  public final LinearLayout llMemoImg;

  @NonNull
  public final LinearLayout llOrderList;

  @NonNull
  public final LinearLayout llPayType;

  @NonNull
  public final LinearLayout llPickInfo;

  @NonNull
  public final LinearLayout llQucan;

  @NonNull
  public final LinearLayout llQucanCancelTime;

  @NonNull
  public final LinearLayout llQucanPName;

  @NonNull
  public final LinearLayout llSelf;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final LinearLayout llTransferFail;

  @NonNull
  public final LinearLayout llYushe;

  @NonNull
  public final LinearLayout llYusheInfo;

  @NonNull
  public final TextView orderAddress;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final ImageView orderRoute;

  @NonNull
  public final TextView payType;

  @NonNull
  public final TextView pickTime;

  @NonNull
  public final TextView qucanAddress;

  @NonNull
  public final TextView reCuncan;

  /**
   * rlBack is the only RelativeLayout among the bound views, so code that swaps the widget type in
   * the layout must also change this field's type and its lookup in bind.
   */
  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView selfAddress;

  @NonNull
  public final TextView selfContact;

  @NonNull
  public final TextView selfStation;

  @NonNull
  public final TextView shopAddress;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView shopPhone;

  @NonNull
  public final ImageView shopRoute;

  @NonNull
  public final TextView submitTime;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView tvComplte;

  @NonNull
  public final TextView tvDai;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvException;

  /**
   * Although prefixed like the TextView fields, tvFromType is declared as an ImageView, and the
   * lookup of tv_from_type in bind returns it with that type.
   */
  @NonNull
  public final ImageView tvFromType;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvIsTrans;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPriceName;

  @NonNull
  public final TextView tvQucanCancelReason;

  @NonNull
  public final TextView tvQucanCancelTime;

  @NonNull
  public final TextView tvQucanCode;

  @NonNull
  public final TextView tvQucanName;

  @NonNull
  public final TextView tvQucanPName;

  @NonNull
  public final TextView tvQucanStatus;

  @NonNull
  public final TextView tvQucanTimeType;

  @NonNull
  public final TextView tvRestaurantNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransferIng;

  @NonNull
  public final TextView tvTransferReason;

  @NonNull
  public final TextView tvWantTime;

  /**
   * Private so that instances only come from bind, which guarantees every argument is non-null and
   * of the declared type; the parameter order must match the argument list at the end of bind
   * exactly, because many neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityOrderDetail2Binding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnCuncan, @NonNull Button btnFeaild, @NonNull Button btnMore,
      @NonNull Button btnQiangdan, @NonNull Button btnSubmit, @NonNull Button btnSuccesed,
      @NonNull LinearLayout button, @NonNull ImageView callPhone, @NonNull ImageView callShopPhone,
      @NonNull TextView cancelCuncan, @NonNull ImageView cashondelivery,
      @NonNull TextView completeDate, @NonNull TextView customerName,
      @NonNull TextView customerPhone, @NonNull TextView deliveryName,
      @NonNull TextView deliveryPhone, @NonNull TextView exception, @NonNull TextView failedReason,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView ivBack, @NonNull ImageView ivTransfer, @NonNull TextView jiedanTime,
      @NonNull LinearLayout llBeizhuImg, @NonNull LinearLayout llCancelReason,
      @NonNull LinearLayout llComplete, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llDeliveryFee, @NonNull LinearLayout llException,
      @NonNull LinearLayout llExceptionImg, @NonNull LinearLayout llFailedReason,
      @NonNull LinearLayout llHuo, @NonNull LinearLayout llJiedanInfo1,
      @NonNull LinearLayout llJiedanInfo2, @NonNull LinearLayout llMemo,
      @NonNull LinearLayout llMemoImg, @NonNull LinearLayout llOrderList,
      @NonNull LinearLayout llPayType, @NonNull LinearLayout llPickInfo,
      @NonNull LinearLayout llQucan, @NonNull LinearLayout llQucanCancelTime,
      @NonNull LinearLayout llQucanPName, @NonNull LinearLayout llSelf,
      @NonNull LinearLayout llSubmit, @NonNull LinearLayout llTransferFail,
      @NonNull LinearLayout llYushe, @NonNull LinearLayout llYusheInfo,
      @NonNull TextView orderAddress, @NonNull TextView orderId, @NonNull ImageView orderRoute,
      @NonNull TextView payType, @NonNull TextView pickTime, @NonNull TextView qucanAddress,
      @NonNull TextView reCuncan, @NonNull RelativeLayout rlBack, @NonNull TextView selfAddress,
      @NonNull TextView selfContact, @NonNull TextView selfStation, @NonNull TextView shopAddress,
      @NonNull TextView shopName, @NonNull TextView shopPhone, @NonNull ImageView shopRoute,
      @NonNull TextView submitTime, @NonNull TextView totalPrice, @NonNull TextView tvComplte,
      @NonNull TextView tvDai, @NonNull TextView tvDeliveryFee, @NonNull TextView tvException,
      @NonNull ImageView tvFromType, @NonNull TextView tvInfo, @NonNull TextView tvIsTrans,
      @NonNull TextView tvMemo, @NonNull TextView tvMenu, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvPriceName, @NonNull TextView tvQucanCancelReason,
      @NonNull TextView tvQucanCancelTime, @NonNull TextView tvQucanCode,
      @NonNull TextView tvQucanName, @NonNull TextView tvQucanPName, @NonNull TextView tvQucanStatus,
      @NonNull TextView tvQucanTimeType, @NonNull TextView tvRestaurantNumber,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTransferIng,
      @NonNull TextView tvTransferReason, @NonNull TextView tvWantTime) {
    // Pure field assignments with no copying or checks; the references point at the live views
    // inside rootView, so changes made through these fields show up on screen.
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnCuncan = btnCuncan;
    this.btnFeaild = btnFeaild;
    this.btnMore = btnMore;
    this.btnQiangdan = btnQiangdan;
    this.btnSubmit = btnSubmit;
    this.btnSuccesed = btnSuccesed;
    this.button = button;
    this.callPhone = callPhone;
    this.callShopPhone = callShopPhone;
    this.cancelCuncan = cancelCuncan;
    this.cashondelivery = cashondelivery;
    this.completeDate = completeDate;
    this.customerName = customerName;
    this.customerPhone = customerPhone;
    this.deliveryName = deliveryName;
    this.deliveryPhone = deliveryPhone;
    this.exception = exception;
    this.failedReason = failedReason;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivBack = ivBack;
    this.ivTransfer = ivTransfer;
    this.jiedanTime = jiedanTime;
    this.llBeizhuImg = llBeizhuImg;
    this.llCancelReason = llCancelReason;
    this.llComplete = llComplete;
    this.llContent = llContent;
    this.llDeliveryFee = llDeliveryFee;
    this.llException = llException;
    this.llExceptionImg = llExceptionImg;
    this.llFailedReason = llFailedReason;
    this.llHuo = llHuo;
    this.llJiedanInfo1 = llJiedanInfo1;
    this.llJiedanInfo2 = llJiedanInfo2;
    this.llMemo = llMemo;
    this.llMemoImg = llMemoImg;
    this.llOrderList = llOrderList;
    this.llPayType = llPayType;
    this.llPickInfo = llPickInfo;
    this.llQucan = llQucan;
    this.llQucanCancelTime = llQucanCancelTime;
    this.llQucanPName = llQucanPName;
    this.llSelf = llSelf;
    this.llSubmit = llSubmit;
    this.llTransferFail = llTransferFail;
    this.llYushe = llYushe;
    this.llYusheInfo = llYusheInfo;
    this.orderAddress = orderAddress;
    this.orderId = orderId;
    this.orderRoute = orderRoute;
    this.payType = payType;
    this.pickTime = pickTime;
    this.qucanAddress = qucanAddress;
    this.reCuncan = reCuncan;
    this.rlBack = rlBack;
    this.selfAddress = selfAddress;
    this.selfContact = selfContact;
    this.selfStation = selfStation;
    this.shopAddress = shopAddress;
    this.shopName = shopName;
    this.shopPhone = shopPhone;
    this.shopRoute = shopRoute;
    this.submitTime = submitTime;
    this.totalPrice = totalPrice;
    this.tvComplte = tvComplte;
    this.tvDai = tvDai;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvException = tvException;
    this.tvFromType = tvFromType;
    this.tvInfo = tvInfo;
    this.tvIsTrans = tvIsTrans;
    this.tvMemo = tvMemo;
    this.tvMenu = tvMenu;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPriceName = tvPriceName;
    this.tvQucanCancelReason = tvQucanCancelReason;
    this.tvQucanCancelTime = tvQucanCancelTime;
    this.tvQucanCode = tvQucanCode;
    this.tvQucanName = tvQucanName;
    this.tvQucanPName = tvQucanPName;
    this.tvQucanStatus = tvQucanStatus;
    this.tvQucanTimeType = tvQucanTimeType;
    this.tvRestaurantNumber = tvRestaurantNumber;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTransferIng = tvTransferIng;
    this.tvTransferReason = tvTransferReason;
    this.tvWantTime = tvWantTime;
  }

  /**
   * Satisfies the ViewBinding contract; callers pass this root to setContentView or add it to a
   * container, and it is the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument inflate with no parent and no attaching, so the root is
   * created without LayoutParams from a container and must be placed by the caller.
   */
  @NonNull
  public static ActivityOrderDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly; when false, parent may be null and only affects how the root is inflated.
   */
  @NonNull
  public static ActivityOrderDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // the parent's type while still returning the inflated root itself rather than the parent,
    // which bind needs as its starting point.
    View root = inflater.inflate(R.layout.activity_order_detail2, parent, false);
    // Attaching is done here by hand after inflation, so the view returned by inflate is always
    // the layout root, whatever the flag.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths funnel into bind, so the missing-view check and the LinearLayout cast
    // apply to freshly inflated trees as well as to views supplied by callers.
    return bind(root);
  }

  /**
   * Accepts any view tree already built from this layout; findViewById searches the whole subtree
   * including rootView itself, so nested views are found at any depth, and when an ID occurs more
   * than once the lookup returns whichever match it reaches first.
   */
  @NonNull
  public static ActivityOrderDetail2Binding bind(@NonNull View rootView) {
    // Looks up every required view in turn; the first missing one ends the search and is reported.
    int id;
    // The labeled block lets any failed lookup leave with one break and fall through to the throw
    // below; reaching the end of the block normally is impossible, because its last statement
    // returns.
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the ID that failed;
      // for example, if btn_confirm and btn_cuncan are found but btn_feaild is not, id equals
      // R.id.btn_feaild when control reaches the throw.
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      // Each null check is what allows the fields to be annotated NonNull; a view removed from the
      // layout, or present only in some layout variant, stops the whole binding here instead of
      // leaving a null field.
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_cuncan;
      Button btnCuncan = rootView.findViewById(id);
      if (btnCuncan == null) {
        break missingId;
      }

      id = R.id.btn_feaild;
      Button btnFeaild = rootView.findViewById(id);
      if (btnFeaild == null) {
        break missingId;
      }

      id = R.id.btn_more;
      Button btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_qiangdan;
      Button btnQiangdan = rootView.findViewById(id);
      if (btnQiangdan == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_succesed;
      Button btnSuccesed = rootView.findViewById(id);
      if (btnSuccesed == null) {
        break missingId;
      }

      // findViewById is generic, so the declared local type decides the cast; if the view with
      // this ID is not a LinearLayout in the inflated tree, the assignment throws
      // ClassCastException rather than breaking to the missing-ID path.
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

      id = R.id.cancel_cuncan;
      TextView cancelCuncan = rootView.findViewById(id);
      if (cancelCuncan == null) {
        break missingId;
      }

      id = R.id.cashondelivery;
      ImageView cashondelivery = rootView.findViewById(id);
      if (cashondelivery == null) {
        break missingId;
      }

      id = R.id.complete_date;
      TextView completeDate = rootView.findViewById(id);
      if (completeDate == null) {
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

      id = R.id.delivery_name;
      TextView deliveryName = rootView.findViewById(id);
      if (deliveryName == null) {
        break missingId;
      }

      id = R.id.delivery_phone;
      TextView deliveryPhone = rootView.findViewById(id);
      if (deliveryPhone == null) {
        break missingId;
      }

      id = R.id.exception;
      TextView exception = rootView.findViewById(id);
      if (exception == null) {
        break missingId;
      }

      id = R.id.failed_reason;
      TextView failedReason = rootView.findViewById(id);
      if (failedReason == null) {
        break missingId;
      }

      // Lookups run in the fixed order written here, so when several IDs are absent only the first
      // one in this sequence is named in the exception message.
      id = R.id.iv_1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_transfer;
      ImageView ivTransfer = rootView.findViewById(id);
      if (ivTransfer == null) {
        break missingId;
      }

      id = R.id.jiedan_time;
      TextView jiedanTime = rootView.findViewById(id);
      if (jiedanTime == null) {
        break missingId;
      }

      id = R.id.ll_beizhu_img;
      LinearLayout llBeizhuImg = rootView.findViewById(id);
      if (llBeizhuImg == null) {
        break missingId;
      }

      id = R.id.ll_cancel_reason;
      LinearLayout llCancelReason = rootView.findViewById(id);
      if (llCancelReason == null) {
        break missingId;
      }

      id = R.id.ll_complete;
      LinearLayout llComplete = rootView.findViewById(id);
      if (llComplete == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_delivery_fee;
      LinearLayout llDeliveryFee = rootView.findViewById(id);
      if (llDeliveryFee == null) {
        break missingId;
      }

      id = R.id.ll_exception;
      LinearLayout llException = rootView.findViewById(id);
      if (llException == null) {
        break missingId;
      }

      id = R.id.ll_exception_img;
      LinearLayout llExceptionImg = rootView.findViewById(id);
      if (llExceptionImg == null) {
        break missingId;
      }

      id = R.id.ll_failed_reason;
      LinearLayout llFailedReason = rootView.findViewById(id);
      if (llFailedReason == null) {
        break missingId;
      }

      id = R.id.ll_huo;
      LinearLayout llHuo = rootView.findViewById(id);
      if (llHuo == null) {
        break missingId;
      }

      id = R.id.ll_jiedan_info1;
      LinearLayout llJiedanInfo1 = rootView.findViewById(id);
      if (llJiedanInfo1 == null) {
        break missingId;
      }

      id = R.id.ll_jiedan_info2;
      LinearLayout llJiedanInfo2 = rootView.findViewById(id);
      if (llJiedanInfo2 == null) {
        break missingId;
      }

      id = R.id.ll_memo;
      LinearLayout llMemo = rootView.findViewById(id);
      if (llMemo == null) {
        break missingId;
      }

      id = R.id.ll_memo_img;
      LinearLayout llMemoImg = rootView.findViewById(id);
      if (llMemoImg == null) {
        break missingId;
      }

      id = R.id.ll_order_list;
      LinearLayout llOrderList = rootView.findViewById(id);
      if (llOrderList == null) {
        break missingId;
      }

      id = R.id.ll_pay_type;
      LinearLayout llPayType = rootView.findViewById(id);
      if (llPayType == null) {
        break missingId;
      }

      id = R.id.ll_pick_info;
      LinearLayout llPickInfo = rootView.findViewById(id);
      if (llPickInfo == null) {
        break missingId;
      }

      id = R.id.ll_qucan;
      LinearLayout llQucan = rootView.findViewById(id);
      if (llQucan == null) {
        break missingId;
      }

      id = R.id.ll_qucan_cancel_time;
      LinearLayout llQucanCancelTime = rootView.findViewById(id);
      if (llQucanCancelTime == null) {
        break missingId;
      }

      id = R.id.ll_qucan_p_name;
      LinearLayout llQucanPName = rootView.findViewById(id);
      if (llQucanPName == null) {
        break missingId;
      }

      id = R.id.ll_self;
      LinearLayout llSelf = rootView.findViewById(id);
      if (llSelf == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = rootView.findViewById(id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.ll_transfer_fail;
      LinearLayout llTransferFail = rootView.findViewById(id);
      if (llTransferFail == null) {
        break missingId;
      }

      id = R.id.ll_yushe;
      LinearLayout llYushe = rootView.findViewById(id);
      if (llYushe == null) {
        break missingId;
      }

      id = R.id.ll_yushe_info;
      LinearLayout llYusheInfo = rootView.findViewById(id);
      if (llYusheInfo == null) {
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

      id = R.id.pick_time;
      TextView pickTime = rootView.findViewById(id);
      if (pickTime == null) {
        break missingId;
      }

      id = R.id.qucan_address;
      TextView qucanAddress = rootView.findViewById(id);
      if (qucanAddress == null) {
        break missingId;
      }

      id = R.id.re_cuncan;
      TextView reCuncan = rootView.findViewById(id);
      if (reCuncan == null) {
        break missingId;
      }

      // Like every other lookup, this one tests only for presence; a view with the right ID but a
      // different widget class fails with ClassCastException at this assignment, not with the
      // missing-view message.
      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.self_address;
      TextView selfAddress = rootView.findViewById(id);
      if (selfAddress == null) {
        break missingId;
      }

      id = R.id.self_contact;
      TextView selfContact = rootView.findViewById(id);
      if (selfContact == null) {
        break missingId;
      }

      id = R.id.self_station;
      TextView selfStation = rootView.findViewById(id);
      if (selfStation == null) {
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

      id = R.id.submit_time;
      TextView submitTime = rootView.findViewById(id);
      if (submitTime == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tv_complte;
      TextView tvComplte = rootView.findViewById(id);
      if (tvComplte == null) {
        break missingId;
      }

      id = R.id.tv_dai;
      TextView tvDai = rootView.findViewById(id);
      if (tvDai == null) {
        break missingId;
      }

      id = R.id.tv_delivery_fee;
      TextView tvDeliveryFee = rootView.findViewById(id);
      if (tvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tv_exception;
      TextView tvException = rootView.findViewById(id);
      if (tvException == null) {
        break missingId;
      }

      // Looked up as an ImageView, so the layout must declare tv_from_type as an ImageView or a
      // subclass of it for binding to succeed.
      id = R.id.tv_from_type;
      ImageView tvFromType = rootView.findViewById(id);
      if (tvFromType == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_is_trans;
      TextView tvIsTrans = rootView.findViewById(id);
      if (tvIsTrans == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      TextView tvMemo = rootView.findViewById(id);
      if (tvMemo == null) {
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

      id = R.id.tv_price_name;
      TextView tvPriceName = rootView.findViewById(id);
      if (tvPriceName == null) {
        break missingId;
      }

      id = R.id.tv_qucan_cancel_reason;
      TextView tvQucanCancelReason = rootView.findViewById(id);
      if (tvQucanCancelReason == null) {
        break missingId;
      }

      id = R.id.tv_qucan_cancel_time;
      TextView tvQucanCancelTime = rootView.findViewById(id);
      if (tvQucanCancelTime == null) {
        break missingId;
      }

      id = R.id.tv_qucan_code;
      TextView tvQucanCode = rootView.findViewById(id);
      if (tvQucanCode == null) {
        break missingId;
      }

      id = R.id.tv_qucan_name;
      TextView tvQucanName = rootView.findViewById(id);
      if (tvQucanName == null) {
        break missingId;
      }

      id = R.id.tv_qucan_p_name;
      TextView tvQucanPName = rootView.findViewById(id);
      if (tvQucanPName == null) {
        break missingId;
      }

      id = R.id.tv_qucan_status;
      TextView tvQucanStatus = rootView.findViewById(id);
      if (tvQucanStatus == null) {
        break missingId;
      }

      id = R.id.tv_qucan_time_type;
      TextView tvQucanTimeType = rootView.findViewById(id);
      if (tvQucanTimeType == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_transfer_ing;
      TextView tvTransferIng = rootView.findViewById(id);
      if (tvTransferIng == null) {
        break missingId;
      }

      id = R.id.tv_transfer_reason;
      TextView tvTransferReason = rootView.findViewById(id);
      if (tvTransferReason == null) {
        break missingId;
      }

      // Last of the required lookups; once it passes, every local below is known to be non-null
      // and the constructor can be called.
      id = R.id.tv_want_time;
      TextView tvWantTime = rootView.findViewById(id);
      if (tvWantTime == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout happens only after every lookup has passed, so a tree
      // with a different root type still reports a missing ID first if one is absent, and
      // otherwise fails here with ClassCastException.
      return new ActivityOrderDetail2Binding((LinearLayout) rootView, btnConfirm, btnCuncan,
          btnFeaild, btnMore, btnQiangdan, btnSubmit, btnSuccesed, button, callPhone, callShopPhone,
          cancelCuncan, cashondelivery, completeDate, customerName, customerPhone, deliveryName,
          deliveryPhone, exception, failedReason, iv1, iv2, iv3, ivBack, ivTransfer, jiedanTime,
          llBeizhuImg, llCancelReason, llComplete, llContent, llDeliveryFee, llException,
          llExceptionImg, llFailedReason, llHuo, llJiedanInfo1, llJiedanInfo2, llMemo, llMemoImg,
          llOrderList, llPayType, llPickInfo, llQucan, llQucanCancelTime, llQucanPName, llSelf,
          llSubmit, llTransferFail, llYushe, llYusheInfo, orderAddress, orderId, orderRoute, payType,
          pickTime, qucanAddress, reCuncan, rlBack, selfAddress, selfContact, selfStation,
          shopAddress, shopName, shopPhone, shopRoute, submitTime, totalPrice, tvComplte, tvDai,
          tvDeliveryFee, tvException, tvFromType, tvInfo, tvIsTrans, tvMemo, tvMenu, tvOrderStatus,
          tvPriceName, tvQucanCancelReason, tvQucanCancelTime, tvQucanCode, tvQucanName, tvQucanPName,
          tvQucanStatus, tvQucanTimeType, tvRestaurantNumber, tvTime, tvTitle, tvTransferIng,
          tvTransferReason, tvWantTime);
    }
    // Reached only through a break, so id holds a real R.id value; getResourceName turns it into a
    // readable name of the form package:id/entry, for example ending in id/btn_more when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here keeps partially bound objects from existing; callers that bind optional
    // layouts must catch this exception, since there is no nullable return path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
