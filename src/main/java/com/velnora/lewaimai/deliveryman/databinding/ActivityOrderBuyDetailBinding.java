/*
 * Holds typed references to the views of the activity_order_buy_detail layout, so callers can
 * reach each view without doing their own id lookups. Both inflate overloads build the view tree
 * and pass its root to bind. Bind finds twenty-eight views by id in a fixed order and gives them,
 * with the root, to the private constructor. Every field is final and set once. If any required id
 * is absent, bind throws instead of returning a partial instance.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class ActivityOrderBuyDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot. It is the same object bind received,
   * cast to LinearLayout in bind's return statement.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * This is the first id bind checks. When it is missing, its name is the one in the exception,
   * even if later views are absent too.
   */
  @NonNull
  public final GridView beizhuImage;

  @NonNull
  public final Button btnFaild;

  @NonNull
  public final Button btnSuccesed;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAddress2;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llFeeContainer;

  @NonNull
  public final LinearLayout llGoodsPic;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBuyTime;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvInitTime;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSendAddress;

  @NonNull
  public final TextView tvServeStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopInfo;

  @NonNull
  public final TextView tvTotal;

  /**
   * This is the last id checked. If only this view is absent, all twenty-seven earlier lookups
   * still run before bind throws.
   */
  @NonNull
  public final TextView tvType;

  /**
   * The constructor is private, so bind is the only way to get an instance. Bind calls it only
   * after every lookup returned non-null. The arguments are stored as given, with no checks here.
   */
  private ActivityOrderBuyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull GridView beizhuImage, @NonNull Button btnFaild, @NonNull Button btnSuccesed,
      @NonNull ImageView ivBack, @NonNull ImageView ivTop, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llAddress2, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llFeeContainer, @NonNull LinearLayout llGoodsPic,
      @NonNull LinearLayout llPhone, @NonNull RelativeLayout rlBack, @NonNull TextView tvAddress,
      @NonNull TextView tvBuyTime, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvInitTime, @NonNull TextView tvMemo, @NonNull TextView tvName,
      @NonNull TextView tvOrderNo, @NonNull TextView tvPayType, @NonNull TextView tvPhone,
      @NonNull TextView tvSendAddress, @NonNull TextView tvServeStatus, @NonNull TextView tvTitle,
      @NonNull TextView tvTopInfo, @NonNull TextView tvTotal, @NonNull TextView tvType) {
    this.root = rootView;
    this.beizhuImage = beizhuImage;
    this.btnFaild = btnFaild;
    this.btnSuccesed = btnSuccesed;
    this.ivBack = ivBack;
    this.ivTop = ivTop;
    this.llAddress = llAddress;
    this.llAddress2 = llAddress2;
    this.llButton = llButton;
    this.llFeeContainer = llFeeContainer;
    this.llGoodsPic = llGoodsPic;
    this.llPhone = llPhone;
    this.rlBack = rlBack;
    this.tvAddress = tvAddress;
    this.tvBuyTime = tvBuyTime;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvInitTime = tvInitTime;
    this.tvMemo = tvMemo;
    this.tvName = tvName;
    this.tvOrderNo = tvOrderNo;
    this.tvPayType = tvPayType;
    this.tvPhone = tvPhone;
    this.tvSendAddress = tvSendAddress;
    this.tvServeStatus = tvServeStatus;
    this.tvTitle = tvTitle;
    this.tvTopInfo = tvTopInfo;
    this.tvTotal = tvTotal;
    this.tvType = tvType;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use
   * LinearLayout methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Calls the other overload with a null parent and attach set to false. The root is created
   * detached, with no parent to turn its root element's layout attributes into layout params.
   */
  @NonNull
  public static ActivityOrderBuyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBuyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here, so the inflater returns the layout's own root and
    // not the parent. A non-null parent only supplies layout params, and attaching is left to the
    // explicit step below.
    View root = inflater.inflate(R.layout.activity_order_buy_detail, parent, false);
    // When attachToParent is true, the parent must be non-null. Otherwise addView is called on
    // null and throws a NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree that already exists, so it can also wrap a root inflated elsewhere. It
   * only reads the tree.
   */
  @NonNull
  public static ActivityOrderBuyDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each failed lookup breaks out of this block and skips the return. Control reaches the code
    // after the block only when a view is missing.
    missingId: {
      id = R.id.beizhu_image;
      // findViewById searches the root and its descendants. If a view with this id has a different
      // class, the cast throws a ClassCastException instead of the missing-view error.
      GridView beizhuImage = (GridView) rootView.findViewById(id);
      if (beizhuImage == null) {
        break missingId;
      }

      id = R.id.btn_faild;
      Button btnFaild = (Button) rootView.findViewById(id);
      if (btnFaild == null) {
        break missingId;
      }

      id = R.id.btn_succesed;
      Button btnSuccesed = (Button) rootView.findViewById(id);
      if (btnSuccesed == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = (ImageView) rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = (LinearLayout) rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_address2;
      LinearLayout llAddress2 = (LinearLayout) rootView.findViewById(id);
      if (llAddress2 == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = (LinearLayout) rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_fee_container;
      LinearLayout llFeeContainer = (LinearLayout) rootView.findViewById(id);
      if (llFeeContainer == null) {
        break missingId;
      }

      id = R.id.ll_goods_pic;
      LinearLayout llGoodsPic = (LinearLayout) rootView.findViewById(id);
      if (llGoodsPic == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = (LinearLayout) rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = (RelativeLayout) rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_buy_time;
      TextView tvBuyTime = (TextView) rootView.findViewById(id);
      if (tvBuyTime == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = (TextView) rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = (TextView) rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_init_time;
      TextView tvInitTime = (TextView) rootView.findViewById(id);
      if (tvInitTime == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      TextView tvMemo = (TextView) rootView.findViewById(id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = (TextView) rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = (TextView) rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_send_address;
      TextView tvSendAddress = (TextView) rootView.findViewById(id);
      if (tvSendAddress == null) {
        break missingId;
      }

      id = R.id.tv_serve_status;
      TextView tvServeStatus = (TextView) rootView.findViewById(id);
      if (tvServeStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_info;
      TextView tvTopInfo = (TextView) rootView.findViewById(id);
      if (tvTopInfo == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = (TextView) rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. Because the root is cast here, a root that is not
      // a LinearLayout fails only after every lookup has run.
      return new ActivityOrderBuyDetailBinding((LinearLayout) rootView, beizhuImage, btnFaild,
          btnSuccesed, ivBack, ivTop, llAddress, llAddress2, llButton, llFeeContainer, llGoodsPic,
          llPhone, rlBack, tvAddress, tvBuyTime, tvGoodsName, tvGoodsPrice, tvInitTime, tvMemo,
          tvName, tvOrderNo, tvPayType, tvPhone, tvSendAddress, tvServeStatus, tvTitle, tvTopInfo,
          tvTotal, tvType);
    }
    // Converts the numeric id to its resource name for the message. For example, if ll_phone were
    // absent, the eleven earlier checks pass, the break happens at ll_phone, and that id's name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
