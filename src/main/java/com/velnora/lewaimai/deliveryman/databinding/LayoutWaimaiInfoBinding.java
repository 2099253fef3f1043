/*
 * Wraps the view tree of the layout resource R.layout.layout_waimai_info in an object whose public
 * final fields point straight at its buttons, text views, image views and containers, so callers
 * do not repeat findViewById calls. Both inflate overloads inflate that layout and pass the result
 * to bind. bind looks up each required view by id in a fixed order and stops at the first one that
 * is absent, throwing a NullPointerException that names that id. The root must be a
 * MyLinearLayout, because bind casts it and stores it both as the root and as llInfo. The fields
 * are final, so they keep pointing at the views found at bind time even if the tree changes later.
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
import com.velnora.lewaimai.deliveryman.widget.MyLinearLayout;
import com.velnora.lewaimai.deliveryman.widget.SmartScrollView;

public final class LayoutWaimaiInfoBinding implements ViewBinding {
  /**
   * The view this binding was built from. It is kept as MyLinearLayout rather than View, so
   * getRoot can return the narrower type. The same object is also stored in llInfo.
   */
  @NonNull
  private final MyLinearLayout rootView;

  /**
   * The Button fields are all looked up in bind with the static type Button. Changing one of these
   * views to another widget class in the layout makes the lookup assignment fail with
   * ClassCastException, not with the missing-view message.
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
   * Despite its name, this is a LinearLayout, not a Button, because bind assigns the view with id
   * R.id.button to a LinearLayout variable. Attach listeners or layout changes as for a container.
   */
  @NonNull
  public final LinearLayout button;

  /**
   * Both phone fields here are ImageViews, not TextViews. Set images or click listeners on them,
   * not text.
   */
  @NonNull
  public final ImageView callPhone;

  @NonNull
  public final ImageView callShopPhone;

  @NonNull
  public final TextView cancelCuncan;

  /**
   * Typed as ImageView. bind fails if the view with id R.id.cashondelivery is not an ImageView or
   * a subclass of it.
   */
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
   * These three ImageViews come from ids iv_1, iv_2 and iv_3. The underscore is dropped in the
   * field names, so search the layout for the underscored ids.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivHuo;

  @NonNull
  public final ImageView ivTransfer;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final ImageView ivUpDelete;

  @NonNull
  public final ImageView ivUpStairs;

  @NonNull
  public final ImageView ivYu;

  @NonNull
  public final TextView jiedanTime;

  /**
   * The ll-prefixed fields are plain LinearLayout containers except llInfo and llNetscoll, whose
   * types differ. Code that toggles visibility on these containers affects every child view inside
   * them as well.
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
  public final LinearLayout llCuncan;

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
  public final LinearLayout llIncome;

  @NonNull
  public final LinearLayout llIncomeInfo;

  /**
   * Not looked up by id. bind fills it with the root view itself, so llInfo and rootView always
   * refer to the same MyLinearLayout object. Changing one changes what the other shows.
   */
  @NonNull
  public final MyLinearLayout llInfo;

  @NonNull
  public final LinearLayout llJiedanInfo1;

  @NonNull
  public final LinearLayout llJiedanInfo2;

  @NonNull
  public final LinearLayout llMemo;

  @NonNull
  public final LinearLayout llMemoImg;

  /**
   * Despite the ll prefix, this is a SmartScrollView, not a LinearLayout. Code that uses it must
   * go through that class's API.
   */
  @NonNull
  public final SmartScrollView llNetscoll;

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
  public final LinearLayout llRouteBlue;

  @NonNull
  public final LinearLayout llRouteYellow;

  @NonNull
  public final LinearLayout llSelf;

  @NonNull
  public final LinearLayout llSongda;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTransferFail;

  @NonNull
  public final LinearLayout llUploadImg;

  @NonNull
  public final LinearLayout llYushe;

  @NonNull
  public final LinearLayout llYusheInfo;

  /**
   * A LinearLayout container, not a flag or checkbox, as its name might suggest. bind finds it by
   * R.id.need_check.
   */
  @NonNull
  public final LinearLayout needCheck;

  /**
   * The TextView fields hold references only. Text, visibility and listeners are set by callers,
   * and this class never writes to any of them.
   */
  @NonNull
  public final TextView orderAddress;

  @NonNull
  public final TextView orderId;

  /**
   * One of several fields whose type is ImageView rather than TextView. bind assigns
   * R.id.order_route to an ImageView variable.
   */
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

  /**
   * An ImageView, found by R.id.shop_route in bind. It is set up the same way as orderRoute.
   */
  @NonNull
  public final ImageView shopRoute;

  @NonNull
  public final TextView songdaDate;

  @NonNull
  public final TextView submitTime;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView tvComplte;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDai;

  @NonNull
  public final TextView tvDeliveryFee;

  @NonNull
  public final TextView tvException;

  @NonNull
  public final TextView tvException1;

  /**
   * Despite the tv prefix, this field is an ImageView. bind assigns R.id.tv_from_type to an
   * ImageView variable, so callers must set a drawable, not text.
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
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOut;

  /**
   * Also an ImageView despite the tv prefix. The lookup of R.id.tv_platform in bind fails with
   * ClassCastException if the layout declares that id on a non-ImageView.
   */
  @NonNull
  public final ImageView tvPlatform;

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
  public final TextView tvSend;

  @NonNull
  public final TextView tvShopAddress;

  @NonNull
  public final TextView tvShopDis;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShouru;

  @NonNull
  public final TextView tvSpecial;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTrans;

  @NonNull
  public final TextView tvTransferIng;

  @NonNull
  public final TextView tvTransferReason;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvUserAddress;

  @NonNull
  public final TextView tvUserDis;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * The last field and the last lookup in bind. Its view is the final one checked before the
   * binding is built.
   */
  @NonNull
  public final TextView tvWantTime;

  /**
   * Takes one argument per field, in the same order as the field list. The only call is in bind,
   * and it passes the views positionally. Inserting or reordering a parameter means changing that
   * call in the same way, or same-typed views end up swapped without any compile error.
   */
  private LayoutWaimaiInfoBinding(@NonNull MyLinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnCuncan, @NonNull Button btnFeaild, @NonNull Button btnMore,
      @NonNull Button btnQiangdan, @NonNull Button btnSubmit, @NonNull Button btnSuccesed,
      @NonNull LinearLayout button, @NonNull ImageView callPhone, @NonNull ImageView callShopPhone,
      @NonNull TextView cancelCuncan, @NonNull ImageView cashondelivery,
      @NonNull TextView completeDate, @NonNull TextView customerName,
      @NonNull TextView customerPhone, @NonNull TextView deliveryName,
      @NonNull TextView deliveryPhone, @NonNull TextView exception, @NonNull TextView failedReason,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull ImageView ivHuo, @NonNull ImageView ivTransfer, @NonNull ImageView ivUp,
      @NonNull ImageView ivUpDelete, @NonNull ImageView ivUpStairs, @NonNull ImageView ivYu,
      @NonNull TextView jiedanTime, @NonNull LinearLayout llBeizhuImg,
      @NonNull LinearLayout llCancelReason, @NonNull LinearLayout llComplete,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llCuncan,
      @NonNull LinearLayout llDeliveryFee, @NonNull LinearLayout llException,
      @NonNull LinearLayout llExceptionImg, @NonNull LinearLayout llFailedReason,
      @NonNull LinearLayout llHuo, @NonNull LinearLayout llIncome,
      @NonNull LinearLayout llIncomeInfo, @NonNull MyLinearLayout llInfo,
      @NonNull LinearLayout llJiedanInfo1, @NonNull LinearLayout llJiedanInfo2,
      @NonNull LinearLayout llMemo, @NonNull LinearLayout llMemoImg,
      @NonNull SmartScrollView llNetscoll, @NonNull LinearLayout llOrderList,
      @NonNull LinearLayout llPayType, @NonNull LinearLayout llPickInfo,
      @NonNull LinearLayout llQucan, @NonNull LinearLayout llQucanCancelTime,
      @NonNull LinearLayout llQucanPName, @NonNull LinearLayout llRouteBlue,
      @NonNull LinearLayout llRouteYellow, @NonNull LinearLayout llSelf,
      @NonNull LinearLayout llSongda, @NonNull LinearLayout llSubmit, @NonNull LinearLayout llTop,
      @NonNull LinearLayout llTransferFail, @NonNull LinearLayout llUploadImg,
      @NonNull LinearLayout llYushe, @NonNull LinearLayout llYusheInfo,
      @NonNull LinearLayout needCheck, @NonNull TextView orderAddress, @NonNull TextView orderId,
      @NonNull ImageView orderRoute, @NonNull TextView payType, @NonNull TextView pickTime,
      @NonNull TextView qucanAddress, @NonNull TextView reCuncan, @NonNull TextView selfAddress,
      @NonNull TextView selfContact, @NonNull TextView selfStation, @NonNull TextView shopAddress,
      @NonNull TextView shopName, @NonNull TextView shopPhone, @NonNull ImageView shopRoute,
      @NonNull TextView songdaDate, @NonNull TextView submitTime, @NonNull TextView totalPrice,
      @NonNull TextView tvComplte, @NonNull TextView tvCopy, @NonNull TextView tvDai,
      @NonNull TextView tvDeliveryFee, @NonNull TextView tvException,
      @NonNull TextView tvException1, @NonNull ImageView tvFromType, @NonNull TextView tvInfo,
      @NonNull TextView tvIsTrans, @NonNull TextView tvMemo, @NonNull TextView tvMoney,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderStatus, @NonNull TextView tvOut,
      @NonNull ImageView tvPlatform, @NonNull TextView tvPriceName,
      @NonNull TextView tvQucanCancelReason, @NonNull TextView tvQucanCancelTime,
      @NonNull TextView tvQucanCode, @NonNull TextView tvQucanName, @NonNull TextView tvQucanPName,
      @NonNull TextView tvQucanStatus, @NonNull TextView tvQucanTimeType,
      @NonNull TextView tvRestaurantNumber, @NonNull TextView tvSend,
      @NonNull TextView tvShopAddress, @NonNull TextView tvShopDis, @NonNull TextView tvShopName,
      @NonNull TextView tvShouru, @NonNull TextView tvSpecial, @NonNull TextView tvTime,
      @NonNull TextView tvTrans, @NonNull TextView tvTransferIng,
      @NonNull TextView tvTransferReason, @NonNull TextView tvUser,
      @NonNull TextView tvUserAddress, @NonNull TextView tvUserDis, @NonNull TextView tvUserPhone,
      @NonNull TextView tvWantTime) {
    // Each line copies one parameter into the field of the same name. No checks are made here,
    // because bind has already ensured that none of the views passed in is null.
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
    this.ivHuo = ivHuo;
    this.ivTransfer = ivTransfer;
    this.ivUp = ivUp;
    this.ivUpDelete = ivUpDelete;
    this.ivUpStairs = ivUpStairs;
    this.ivYu = ivYu;
    this.jiedanTime = jiedanTime;
    this.llBeizhuImg = llBeizhuImg;
    this.llCancelReason = llCancelReason;
    this.llComplete = llComplete;
    this.llContent = llContent;
    this.llCuncan = llCuncan;
    this.llDeliveryFee = llDeliveryFee;
    this.llException = llException;
    this.llExceptionImg = llExceptionImg;
    this.llFailedReason = llFailedReason;
    this.llHuo = llHuo;
    this.llIncome = llIncome;
    this.llIncomeInfo = llIncomeInfo;
    // Receives the same object as rootView, as bind passes the root both first and in this
    // position.
    this.llInfo = llInfo;
    this.llJiedanInfo1 = llJiedanInfo1;
    this.llJiedanInfo2 = llJiedanInfo2;
    this.llMemo = llMemo;
    this.llMemoImg = llMemoImg;
    // Stored with its specific SmartScrollView type, so callers can use that class's members
    // without a cast.
    this.llNetscoll = llNetscoll;
    this.llOrderList = llOrderList;
    this.llPayType = llPayType;
    this.llPickInfo = llPickInfo;
    this.llQucan = llQucan;
    this.llQucanCancelTime = llQucanCancelTime;
    this.llQucanPName = llQucanPName;
    this.llRouteBlue = llRouteBlue;
    this.llRouteYellow = llRouteYellow;
    this.llSelf = llSelf;
    this.llSongda = llSongda;
    this.llSubmit = llSubmit;
    this.llTop = llTop;
    this.llTransferFail = llTransferFail;
    this.llUploadImg = llUploadImg;
    this.llYushe = llYushe;
    this.llYusheInfo = llYusheInfo;
    this.needCheck = needCheck;
    this.orderAddress = orderAddress;
    this.orderId = orderId;
    this.orderRoute = orderRoute;
    this.payType = payType;
    this.pickTime = pickTime;
    this.qucanAddress = qucanAddress;
    this.reCuncan = reCuncan;
    this.selfAddress = selfAddress;
    this.selfContact = selfContact;
    this.selfStation = selfStation;
    this.shopAddress = shopAddress;
    this.shopName = shopName;
    this.shopPhone = shopPhone;
    this.shopRoute = shopRoute;
    this.songdaDate = songdaDate;
    this.submitTime = submitTime;
    this.totalPrice = totalPrice;
    this.tvComplte = tvComplte;
    this.tvCopy = tvCopy;
    this.tvDai = tvDai;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvException = tvException;
    this.tvException1 = tvException1;
    this.tvFromType = tvFromType;
    this.tvInfo = tvInfo;
    this.tvIsTrans = tvIsTrans;
    this.tvMemo = tvMemo;
    this.tvMoney = tvMoney;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOut = tvOut;
    this.tvPlatform = tvPlatform;
    this.tvPriceName = tvPriceName;
    this.tvQucanCancelReason = tvQucanCancelReason;
    this.tvQucanCancelTime = tvQucanCancelTime;
    this.tvQucanCode = tvQucanCode;
    this.tvQucanName = tvQucanName;
    this.tvQucanPName = tvQucanPName;
    this.tvQucanStatus = tvQucanStatus;
    this.tvQucanTimeType = tvQucanTimeType;
    this.tvRestaurantNumber = tvRestaurantNumber;
    this.tvSend = tvSend;
    this.tvShopAddress = tvShopAddress;
    this.tvShopDis = tvShopDis;
    this.tvShopName = tvShopName;
    this.tvShouru = tvShouru;
    this.tvSpecial = tvSpecial;
    this.tvTime = tvTime;
    this.tvTrans = tvTrans;
    this.tvTransferIng = tvTransferIng;
    this.tvTransferReason = tvTransferReason;
    this.tvUser = tvUser;
    this.tvUserAddress = tvUserAddress;
    this.tvUserDis = tvUserDis;
    this.tvUserPhone = tvUserPhone;
    this.tvWantTime = tvWantTime;
  }

  /**
   * Narrows the ViewBinding return type from View to MyLinearLayout. Callers can then use the
   * root's own members directly.
   */
  @Override
  @NonNull
  public MyLinearLayout getRoot() {
    // Returns the view that bind was given, whether it came from one of the inflate methods or
    // from a tree the caller inflated.
    return rootView;
  }

  /**
   * A shorthand for inflating with no parent and without attaching.
   */
  @NonNull
  public static LayoutWaimaiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to derive layout parameters from. The
    // root's own layout_width and layout_height are then not resolved against a parent until
    // someone adds the view to one.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it. When attachToParent is false, parent may be null, and it only supplies layout parameters.
   */
  @NonNull
  public static LayoutWaimaiInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so it returns the layout's own root rather than the
    // parent. Passing parent still lets the inflater give the root layout parameters from that
    // parent's type, which addView then uses.
    View root = inflater.inflate(R.layout.layout_waimai_info, parent, false);
    // Attaching is done by hand after inflation, so that root, not parent, is what bind receives.
    // With the inflater's own attach, inflate would return the parent and bind would look up views
    // in the wrong tree.
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout parameters the inflater set
      // above.
      parent.addView(root);
    }
    // Passes the root through the same checks as a caller's own bind, so a layout missing a
    // required id fails here with the NullPointerException from bind.
    return bind(root);
  }

  /**
   * Builds a binding from a tree that is already inflated, such as the view of a fragment or
   * adapter item. rootView must be a MyLinearLayout that contains every required id, or this
   * throws. It returns a new binding on each call and never returns null.
   */
  @NonNull
  public static LayoutWaimaiInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. id holds
    // the last id tried, so after a break it names the view that was not found.
    missingId: {
      // id is set before every lookup. The error message therefore names the exact view that is
      // absent, not the previous one.
      id = R.id.btn_confirm;
      // findViewById checks rootView itself and then its descendants, and returns the first match.
      // Because the method is generic, this assignment casts the result to Button.
      Button btnConfirm = rootView.findViewById(id);
      // A null result means no view in the tree has this id. Every later lookup is skipped.
      if (btnConfirm == null) {
        // Leaves the labeled block with id still at R.id.btn_confirm. For example, if btn_confirm
        // is absent, the thrown message ends with id/btn_confirm.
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

      // The view with this id is bound as a LinearLayout, so the layout must declare R.id.button
      // on a LinearLayout or a subclass of it.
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

      // The found view is assigned to an ImageView variable. A view of an unrelated class under
      // this id fails here with ClassCastException.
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

      // Resource id iv_1 maps to the field iv1. Same for iv_2 and iv_3 below.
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

      id = R.id.iv_huo;
      ImageView ivHuo = rootView.findViewById(id);
      if (ivHuo == null) {
        break missingId;
      }

      id = R.id.iv_transfer;
      ImageView ivTransfer = rootView.findViewById(id);
      if (ivTransfer == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = rootView.findViewById(id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.iv_up_delete;
      ImageView ivUpDelete = rootView.findViewById(id);
      if (ivUpDelete == null) {
        break missingId;
      }

      id = R.id.iv_up_stairs;
      ImageView ivUpStairs = rootView.findViewById(id);
      if (ivUpStairs == null) {
        break missingId;
      }

      id = R.id.iv_yu;
      ImageView ivYu = rootView.findViewById(id);
      if (ivYu == null) {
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

      id = R.id.ll_cuncan;
      LinearLayout llCuncan = rootView.findViewById(id);
      if (llCuncan == null) {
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

      id = R.id.ll_income;
      LinearLayout llIncome = rootView.findViewById(id);
      if (llIncome == null) {
        break missingId;
      }

      id = R.id.ll_income_info;
      LinearLayout llIncomeInfo = rootView.findViewById(id);
      if (llIncomeInfo == null) {
        break missingId;
      }

      // Not a lookup. The root is cast and reused as llInfo, so there is no null check. A root
      // that is not a MyLinearLayout throws ClassCastException here, after the earlier lookups
      // have already passed.
      MyLinearLayout llInfo = (MyLinearLayout) rootView;

      // The checks continue after the cast. A missing view from here on is still reported through
      // the same labeled-block break.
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

      // Assigned to a SmartScrollView variable, so the layout must use that class or a subclass
      // for R.id.ll_netscoll.
      id = R.id.ll_netscoll;
      SmartScrollView llNetscoll = rootView.findViewById(id);
      if (llNetscoll == null) {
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

      id = R.id.ll_route_blue;
      LinearLayout llRouteBlue = rootView.findViewById(id);
      if (llRouteBlue == null) {
        break missingId;
      }

      id = R.id.ll_route_yellow;
      LinearLayout llRouteYellow = rootView.findViewById(id);
      if (llRouteYellow == null) {
        break missingId;
      }

      id = R.id.ll_self;
      LinearLayout llSelf = rootView.findViewById(id);
      if (llSelf == null) {
        break missingId;
      }

      id = R.id.ll_songda;
      LinearLayout llSongda = rootView.findViewById(id);
      if (llSongda == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      LinearLayout llSubmit = rootView.findViewById(id);
      if (llSubmit == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_transfer_fail;
      LinearLayout llTransferFail = rootView.findViewById(id);
      if (llTransferFail == null) {
        break missingId;
      }

      id = R.id.ll_upload_img;
      LinearLayout llUploadImg = rootView.findViewById(id);
      if (llUploadImg == null) {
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

      id = R.id.need_check;
      LinearLayout needCheck = rootView.findViewById(id);
      if (needCheck == null) {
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

      id = R.id.songda_date;
      TextView songdaDate = rootView.findViewById(id);
      if (songdaDate == null) {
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

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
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

      id = R.id.tv_exception1;
      TextView tvException1 = rootView.findViewById(id);
      if (tvException1 == null) {
        break missingId;
      }

      // Bound as an ImageView even though the id starts with tv_, so the layout must declare this
      // id on an ImageView.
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

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = rootView.findViewById(id);
      if (tvOut == null) {
        break missingId;
      }

      // Like tv_from_type, this tv_-prefixed id is bound to an ImageView.
      id = R.id.tv_platform;
      ImageView tvPlatform = rootView.findViewById(id);
      if (tvPlatform == null) {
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

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_shop_address;
      TextView tvShopAddress = rootView.findViewById(id);
      if (tvShopAddress == null) {
        break missingId;
      }

      id = R.id.tv_shop_dis;
      TextView tvShopDis = rootView.findViewById(id);
      if (tvShopDis == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tv_shouru;
      TextView tvShouru = rootView.findViewById(id);
      if (tvShouru == null) {
        break missingId;
      }

      id = R.id.tv_special;
      TextView tvSpecial = rootView.findViewById(id);
      if (tvSpecial == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_trans;
      TextView tvTrans = rootView.findViewById(id);
      if (tvTrans == null) {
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

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_user_address;
      TextView tvUserAddress = rootView.findViewById(id);
      if (tvUserAddress == null) {
        break missingId;
      }

      id = R.id.tv_user_dis;
      TextView tvUserDis = rootView.findViewById(id);
      if (tvUserDis == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = rootView.findViewById(id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // The last required lookup. Reaching the return below means every lookup in the block found
      // a view.
      id = R.id.tv_want_time;
      TextView tvWantTime = rootView.findViewById(id);
      if (tvWantTime == null) {
        break missingId;
      }

      // The root is cast again for the constructor. This cannot fail here, because the same cast
      // at the llInfo step has already succeeded. The arguments must stay in the constructor's
      // parameter order.
      return new LayoutWaimaiInfoBinding((MyLinearLayout) rootView, btnConfirm, btnCuncan,
          btnFeaild, btnMore, btnQiangdan, btnSubmit, btnSuccesed, button, callPhone, callShopPhone,
          cancelCuncan, cashondelivery, completeDate, customerName, customerPhone, deliveryName,
          deliveryPhone, exception, failedReason, iv1, iv2, iv3, ivHuo, ivTransfer, ivUp,
          ivUpDelete, ivUpStairs, ivYu, jiedanTime, llBeizhuImg, llCancelReason, llComplete,
          llContent, llCuncan, llDeliveryFee, llException, llExceptionImg, llFailedReason, llHuo,
          llIncome, llIncomeInfo, llInfo, llJiedanInfo1, llJiedanInfo2, llMemo, llMemoImg,
          llNetscoll, llOrderList, llPayType, llPickInfo, llQucan, llQucanCancelTime, llQucanPName,
          llRouteBlue, llRouteYellow, llSelf, llSongda, llSubmit, llTop, llTransferFail,
          llUploadImg, llYushe, llYusheInfo, needCheck, orderAddress, orderId, orderRoute, payType,
          pickTime, qucanAddress, reCuncan, selfAddress, selfContact, selfStation, shopAddress,
          shopName, shopPhone, shopRoute, songdaDate, submitTime, totalPrice, tvComplte, tvCopy,
          tvDai, tvDeliveryFee, tvException, tvException1, tvFromType, tvInfo, tvIsTrans, tvMemo,
          tvMoney, tvOrderNo, tvOrderStatus, tvOut, tvPlatform, tvPriceName, tvQucanCancelReason,
          tvQucanCancelTime, tvQucanCode, tvQucanName, tvQucanPName, tvQucanStatus, tvQucanTimeType,
          tvRestaurantNumber, tvSend, tvShopAddress, tvShopDis, tvShopName, tvShouru, tvSpecial,
          tvTime, tvTrans, tvTransferIng, tvTransferReason, tvUser, tvUserAddress, tvUserDis,
          tvUserPhone, tvWantTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, in
    // the package:type/entry form, such as a name ending in id/btn_more when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix and the resource name. For a missing btn_more, it reads
    // Missing required view with ID: followed by the name ending in id/btn_more. Because lookups
    // run in order, only the first missing view is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
