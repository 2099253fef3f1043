/*
 * Gives typed, non-null access to the views of the activity_order_define_detail layout. The
 * inflate overloads create the tree from that resource and delegate to bind. Bind looks up twenty
 * views by id in a fixed order, then calls the private constructor with them and the root. An
 * absent id ends binding with an exception that names that id, so no instance exists with a view
 * missing. Fields are final and assigned once in the constructor.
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

public final class ActivityOrderDefineDetailBinding implements ViewBinding {
  /**
   * The same object bind was given, stored as a LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Checked first in bind, so a layout missing several views reports this one if it is among them.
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
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llContent;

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
  public final TextView tvInitTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvServeStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Stores each argument unchanged. Since the constructor is private, instances come only from
   * bind, after all twenty lookups have passed.
   */
  private ActivityOrderDefineDetailBinding(@NonNull LinearLayout rootView,
      @NonNull GridView beizhuImage, @NonNull Button btnFaild, @NonNull Button btnSuccesed,
      @NonNull ImageView ivBack, @NonNull LinearLayout llAddress, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llFeeContainer,
      @NonNull LinearLayout llGoodsPic, @NonNull LinearLayout llPhone, @NonNull RelativeLayout rlBack,
      @NonNull TextView tvAddress, @NonNull TextView tvInitTime, @NonNull TextView tvName,
      @NonNull TextView tvOrderNo, @NonNull TextView tvPayType, @NonNull TextView tvPhone,
      @NonNull TextView tvServeStatus, @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
    this.root = rootView;
    this.beizhuImage = beizhuImage;
    this.btnFaild = btnFaild;
    this.btnSuccesed = btnSuccesed;
    this.ivBack = ivBack;
    this.llAddress = llAddress;
    this.llButton = llButton;
    this.llContent = llContent;
    this.llFeeContainer = llFeeContainer;
    this.llGoodsPic = llGoodsPic;
    this.llPhone = llPhone;
    this.rlBack = rlBack;
    this.tvAddress = tvAddress;
    this.tvInitTime = tvInitTime;
    this.tvName = tvName;
    this.tvOrderNo = tvOrderNo;
    this.tvPayType = tvPayType;
    this.tvPhone = tvPhone;
    this.tvServeStatus = tvServeStatus;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  /**
   * Returns the stored root typed as LinearLayout, which is narrower than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Same as inflate(inflater, null, false): gives a detached root with no parent to supply layout
   * params.
   */
  @NonNull
  public static ActivityOrderDefineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDefineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the call returns the layout's own root view. A parent, if
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_order_define_detail, parent, false);
    // A null parent with attachToParent set to true makes this addView call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose subtree, including itself, holds all twenty ids.
   */
  @NonNull
  public static ActivityOrderDefineDetailBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing id is still known after a break.
    int id;
    missingId: {
      id = R.id.beizhu_image;
      // If the found view has the wrong class, this cast throws a ClassCastException and the
      // missing-id path is never reached.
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

      id = R.id.ll_address;
      LinearLayout llAddress = (LinearLayout) rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = (LinearLayout) rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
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

      id = R.id.tv_init_time;
      TextView tvInitTime = (TextView) rootView.findViewById(id);
      if (tvInitTime == null) {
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

      id = R.id.tv_total;
      TextView tvTotal = (TextView) rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when no check broke out of the block. rootView is cast here, after all
      // lookups.
      return new ActivityOrderDefineDetailBinding((LinearLayout) rootView, beizhuImage, btnFaild,
          btnSuccesed, ivBack, llAddress, llButton, llContent, llFeeContainer, llGoodsPic, llPhone,
          rlBack, tvAddress, tvInitTime, tvName, tvOrderNo, tvPayType, tvPhone, tvServeStatus,
          tvTitle, tvTotal);
    }
    // For example, a layout lacking ll_content passes the first six checks and breaks at the
    // seventh, so the name of R.id.ll_content goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
