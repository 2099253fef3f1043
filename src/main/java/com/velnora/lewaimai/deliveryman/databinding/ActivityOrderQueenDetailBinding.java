/*
 * Gives typed access to the views of the activity_order_queen_detail layout. inflate builds the
 * view tree and hands its root to bind; bind can also be called directly on an existing tree. bind
 * looks up each view by ID in turn and throws, naming the first ID it cannot find. When every view
 * is present, it passes them to the private constructor, which freezes them into final public
 * fields. getRoot then gives back the root that bind was given.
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

/**
 * Only bind can create an instance, because the constructor is private. All fields are final, so
 * the set of views a binding refers to never changes after creation.
 */
public final class ActivityOrderQueenDetailBinding implements ViewBinding {
  /**
   * Holds the root passed to bind after it has been cast to LinearLayout, and is returned
   * unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind guarantees every public view field here is non-null. The field types must match the
   * layout's elements, because each findViewById result is cast when it is assigned in bind and a
   * wrong type fails there with ClassCastException.
   */
  @NonNull
  public final GridView beizhuImage;

  @NonNull
  public final Button btnFaild;

  @NonNull
  public final Button btnQueen;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llFeeContainer;

  @NonNull
  public final LinearLayout llGoodsPic;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llServeContainer;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvInitTime;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQueenAddress;

  @NonNull
  public final TextView tvQueenName;

  @NonNull
  public final TextView tvServeDuration;

  @NonNull
  public final TextView tvServeStatus;

  @NonNull
  public final TextView tvServeTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvType;

  /**
   * Assigns each argument to its field without validation, trusting that bind has already checked
   * every view for null.
   */
  private ActivityOrderQueenDetailBinding(@NonNull LinearLayout rootView,
      @NonNull GridView beizhuImage, @NonNull Button btnFaild, @NonNull Button btnQueen,
      @NonNull ImageView ivBack, @NonNull LinearLayout llAddress, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llFeeContainer, @NonNull LinearLayout llGoodsPic,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llServeContainer,
      @NonNull RelativeLayout rlBack, @NonNull TextView tvInitTime, @NonNull TextView tvMemo,
      @NonNull TextView tvOrderNo, @NonNull TextView tvPayType, @NonNull TextView tvPhone,
      @NonNull TextView tvQueenAddress, @NonNull TextView tvQueenName,
      @NonNull TextView tvServeDuration, @NonNull TextView tvServeStatus,
      @NonNull TextView tvServeTime, @NonNull TextView tvTitle, @NonNull TextView tvTotal,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.beizhuImage = beizhuImage;
    this.btnFaild = btnFaild;
    this.btnQueen = btnQueen;
    this.ivBack = ivBack;
    this.llAddress = llAddress;
    this.llButton = llButton;
    this.llFeeContainer = llFeeContainer;
    this.llGoodsPic = llGoodsPic;
    this.llPhone = llPhone;
    this.llServeContainer = llServeContainer;
    this.rlBack = rlBack;
    this.tvInitTime = tvInitTime;
    this.tvMemo = tvMemo;
    this.tvOrderNo = tvOrderNo;
    this.tvPayType = tvPayType;
    this.tvPhone = tvPhone;
    this.tvQueenAddress = tvQueenAddress;
    this.tvQueenName = tvQueenName;
    this.tvServeDuration = tvServeDuration;
    this.tvServeStatus = tvServeStatus;
    this.tvServeTime = tvServeTime;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same view instance that was bound; no new inflation or lookup happens here.
    return rootView;
  }

  @NonNull
  public static ActivityOrderQueenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is unattached and its layout parameters
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderQueenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned value is always the layout's root rather
    // than the parent. When a parent is given, it is still used to build layout parameters.
    View root = inflater.inflate(R.layout.activity_order_queen_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null, so callers
      // asking for attachment must supply a parent.
      parent.addView(root);
    }
    // Runs after any attachment. A missing view therefore fails after the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderQueenDetailBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block past the return, so control falls to the
    // throw with id set to the view that was not found.
    missingId: {
      // The order of these lookups decides which ID is reported when more than one view is
      // missing: beizhu_image is checked first and tv_type last. The search covers the root and
      // all its descendants.
      id = R.id.beizhu_image;
      GridView beizhuImage = rootView.findViewById(id);
      if (beizhuImage == null) {
        break missingId;
      }

      id = R.id.btn_faild;
      Button btnFaild = rootView.findViewById(id);
      if (btnFaild == null) {
        break missingId;
      }

      id = R.id.btn_queen;
      Button btnQueen = rootView.findViewById(id);
      if (btnQueen == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_fee_container;
      LinearLayout llFeeContainer = rootView.findViewById(id);
      if (llFeeContainer == null) {
        break missingId;
      }

      id = R.id.ll_goods_pic;
      LinearLayout llGoodsPic = rootView.findViewById(id);
      if (llGoodsPic == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_serve_container;
      LinearLayout llServeContainer = rootView.findViewById(id);
      if (llServeContainer == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_init_time;
      TextView tvInitTime = rootView.findViewById(id);
      if (tvInitTime == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      TextView tvMemo = rootView.findViewById(id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_queen_address;
      TextView tvQueenAddress = rootView.findViewById(id);
      if (tvQueenAddress == null) {
        break missingId;
      }

      id = R.id.tv_queen_name;
      TextView tvQueenName = rootView.findViewById(id);
      if (tvQueenName == null) {
        break missingId;
      }

      id = R.id.tv_serve_duration;
      TextView tvServeDuration = rootView.findViewById(id);
      if (tvServeDuration == null) {
        break missingId;
      }

      id = R.id.tv_serve_status;
      TextView tvServeStatus = rootView.findViewById(id);
      if (tvServeStatus == null) {
        break missingId;
      }

      id = R.id.tv_serve_time;
      TextView tvServeTime = rootView.findViewById(id);
      if (tvServeTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. If the inflated root is not a LinearLayout, this
      // cast throws ClassCastException instead of the missing-view error.
      return new ActivityOrderQueenDetailBinding((LinearLayout) rootView, beizhuImage, btnFaild,
          btnQueen, ivBack, llAddress, llButton, llFeeContainer, llGoodsPic, llPhone,
          llServeContainer, rlBack, tvInitTime, tvMemo, tvOrderNo, tvPayType, tvPhone,
          tvQueenAddress, tvQueenName, tvServeDuration, tvServeStatus, tvServeTime, tvTitle, tvTotal,
          tvType);
    }
    // Converts the numeric ID to its package:type/entry name. For example, a layout lacking
    // tv_pay_type yields a message ending in id/tv_pay_type.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not handled here and propagates to the caller of inflate or bind, carrying
    // the resource name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
