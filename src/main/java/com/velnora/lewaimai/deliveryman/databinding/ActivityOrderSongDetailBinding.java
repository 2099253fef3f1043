/*
 * Gives typed, non-null references to the views of the activity_order_song_detail layout, whose
 * root element must be a LinearLayout. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or calls bind on a view tree it already has. bind
 * looks up thirty-six child views by id in a fixed order and constructs the binding only when
 * every lookup succeeds. The first absent id ends the search and is reported by its resource name
 * in a NullPointerException. Once built, the binding only hands out the references it was given.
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
 * Final with a private constructor, so an instance only comes from bind, which means every
 * instance has passed all of its view checks.
 */
public final class ActivityOrderSongDetailBinding implements ViewBinding {
  /**
   * The same object passed to bind, kept as a LinearLayout after the cast there; getRoot returns
   * it so the caller can place the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and non-null: the constructor is only reached after each
   * lookup in bind has returned a view, so callers need no null checks.
   */
  @NonNull
  public final GridView beizhuImage;

  @NonNull
  public final Button faildButton;

  @NonNull
  public final Button succeedButton;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout address2Layout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout codesLayout;

  @NonNull
  public final LinearLayout feeContainerLayout;

  @NonNull
  public final LinearLayout fromPhoneLayout;

  @NonNull
  public final LinearLayout goodsNameLayout;

  @NonNull
  public final LinearLayout goodsPicLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout phone2Layout;

  @NonNull
  public final LinearLayout phoneLastLayout;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView codesText;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final TextView initTimeText;

  @NonNull
  public final TextView memoText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final TextView payTypeText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView phoneLastText;

  @NonNull
  public final TextView sendAddressText;

  @NonNull
  public final TextView sendNameText;

  @NonNull
  public final TextView sendPhoneText;

  @NonNull
  public final TextView serveStatusText;

  @NonNull
  public final TextView serveTimeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView topInfoText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView typeText;

  /**
   * Stores references in the order bind passes them; many parameters share a type, so swapping two
   * arguments at the call site would still compile and bind the wrong view.
   */
  private ActivityOrderSongDetailBinding(@NonNull LinearLayout rootView,
      @NonNull GridView beizhuImage, @NonNull Button faildButton, @NonNull Button succeedButton,
      @NonNull ImageView backImage, @NonNull ImageView topImage,
      @NonNull LinearLayout addressLayout, @NonNull LinearLayout address2Layout,
      @NonNull LinearLayout buttonLayout, @NonNull LinearLayout codesLayout,
      @NonNull LinearLayout feeContainerLayout, @NonNull LinearLayout fromPhoneLayout,
      @NonNull LinearLayout goodsNameLayout, @NonNull LinearLayout goodsPicLayout,
      @NonNull LinearLayout phoneLayout, @NonNull LinearLayout phone2Layout,
      @NonNull LinearLayout phoneLastLayout, @NonNull RelativeLayout backLayout,
      @NonNull TextView addressText, @NonNull TextView codesText, @NonNull TextView goodsNameText,
      @NonNull TextView initTimeText, @NonNull TextView memoText, @NonNull TextView nameText,
      @NonNull TextView orderNoText, @NonNull TextView payTypeText, @NonNull TextView phoneText,
      @NonNull TextView phoneLastText, @NonNull TextView sendAddressText,
      @NonNull TextView sendNameText, @NonNull TextView sendPhoneText,
      @NonNull TextView serveStatusText, @NonNull TextView serveTimeText,
      @NonNull TextView titleText, @NonNull TextView topInfoText, @NonNull TextView totalText,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.beizhuImage = beizhuImage;
    this.faildButton = faildButton;
    this.succeedButton = succeedButton;
    this.backImage = backImage;
    this.topImage = topImage;
    this.addressLayout = addressLayout;
    this.address2Layout = address2Layout;
    this.buttonLayout = buttonLayout;
    this.codesLayout = codesLayout;
    this.feeContainerLayout = feeContainerLayout;
    this.fromPhoneLayout = fromPhoneLayout;
    this.goodsNameLayout = goodsNameLayout;
    this.goodsPicLayout = goodsPicLayout;
    this.phoneLayout = phoneLayout;
    this.phone2Layout = phone2Layout;
    this.phoneLastLayout = phoneLastLayout;
    this.backLayout = backLayout;
    this.addressText = addressText;
    this.codesText = codesText;
    this.goodsNameText = goodsNameText;
    this.initTimeText = initTimeText;
    this.memoText = memoText;
    this.nameText = nameText;
    this.orderNoText = orderNoText;
    this.payTypeText = payTypeText;
    this.phoneText = phoneText;
    this.phoneLastText = phoneLastText;
    this.sendAddressText = sendAddressText;
    this.sendNameText = sendNameText;
    this.sendPhoneText = sendPhoneText;
    this.serveStatusText = serveStatusText;
    this.serveTimeText = serveTimeText;
    this.titleText = titleText;
    this.topInfoText = topInfoText;
    this.totalText = totalText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root object itself.
    return rootView;
  }

  @NonNull
  public static ActivityOrderSongDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is placed in no hierarchy and its layout_
    // attributes have no parent to build layout parameters from; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSongDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout parameters for the root that fit
    // the parent's type, but attaching is left false and done by hand below; with attaching on,
    // inflate would return the parent instead of the inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_order_song_detail, parent, false);
    // Precondition: a parent must be supplied whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, such as one inflated elsewhere; rootView
   * itself must be a LinearLayout, or the cast at the end throws ClassCastException after every
   * lookup has passed.
   */
  @NonNull
  public static ActivityOrderSongDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block acts as an early exit: any break skips the return and falls through to the
    // error code, with id still holding the id just tried. For example, if btn_faild is absent,
    // the beizhu_image lookup succeeds, id becomes R.id.btn_faild, that lookup returns null, and
    // the break leaves the block with that value.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first of them
      // in this sequence is named in the exception.
      id = R.id.beizhu_image;
      GridView beizhuImage = rootView.findViewById(id);
      if (beizhuImage == null) {
        break missingId;
      }

      id = R.id.btn_faild;
      Button faildButton = rootView.findViewById(id);
      if (faildButton == null) {
        break missingId;
      }

      id = R.id.btn_succesed;
      Button succeedButton = rootView.findViewById(id);
      if (succeedButton == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.ll_address2;
      LinearLayout address2Layout = rootView.findViewById(id);
      if (address2Layout == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.ll_codes;
      LinearLayout codesLayout = rootView.findViewById(id);
      if (codesLayout == null) {
        break missingId;
      }

      id = R.id.ll_fee_container;
      LinearLayout feeContainerLayout = rootView.findViewById(id);
      if (feeContainerLayout == null) {
        break missingId;
      }

      id = R.id.ll_from_phone;
      LinearLayout fromPhoneLayout = rootView.findViewById(id);
      if (fromPhoneLayout == null) {
        break missingId;
      }

      id = R.id.ll_goods_name;
      LinearLayout goodsNameLayout = rootView.findViewById(id);
      if (goodsNameLayout == null) {
        break missingId;
      }

      id = R.id.ll_goods_pic;
      LinearLayout goodsPicLayout = rootView.findViewById(id);
      if (goodsPicLayout == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.ll_phone2;
      LinearLayout phone2Layout = rootView.findViewById(id);
      if (phone2Layout == null) {
        break missingId;
      }

      id = R.id.ll_phone_last;
      LinearLayout phoneLastLayout = rootView.findViewById(id);
      if (phoneLastLayout == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      // No lookup depends on an earlier one; reordering them would only change which missing id
      // gets reported first.
      id = R.id.tv_address;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_codes;
      TextView codesText = rootView.findViewById(id);
      if (codesText == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView goodsNameText = rootView.findViewById(id);
      if (goodsNameText == null) {
        break missingId;
      }

      id = R.id.tv_init_time;
      TextView initTimeText = rootView.findViewById(id);
      if (initTimeText == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      TextView memoText = rootView.findViewById(id);
      if (memoText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView orderNoText = rootView.findViewById(id);
      if (orderNoText == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView payTypeText = rootView.findViewById(id);
      if (payTypeText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_phone_last;
      TextView phoneLastText = rootView.findViewById(id);
      if (phoneLastText == null) {
        break missingId;
      }

      id = R.id.tv_send_address;
      TextView sendAddressText = rootView.findViewById(id);
      if (sendAddressText == null) {
        break missingId;
      }

      id = R.id.tv_send_name;
      TextView sendNameText = rootView.findViewById(id);
      if (sendNameText == null) {
        break missingId;
      }

      id = R.id.tv_send_phone;
      TextView sendPhoneText = rootView.findViewById(id);
      if (sendPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_serve_status;
      TextView serveStatusText = rootView.findViewById(id);
      if (serveStatusText == null) {
        break missingId;
      }

      id = R.id.tv_serve_time;
      TextView serveTimeText = rootView.findViewById(id);
      if (serveTimeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_top_info;
      TextView topInfoText = rootView.findViewById(id);
      if (topInfoText == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      // This is the last required view; reaching the return below means all thirty-six lookups
      // succeeded.
      id = R.id.tv_type;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // The cast relies on the layout's root element being a LinearLayout, which is what lets
      // getRoot return that type.
      return new ActivityOrderSongDetailBinding((LinearLayout) rootView, beizhuImage, faildButton,
          succeedButton, backImage, topImage, addressLayout, address2Layout, buttonLayout,
          codesLayout, feeContainerLayout, fromPhoneLayout, goodsNameLayout, goodsPicLayout,
          phoneLayout, phone2Layout, phoneLastLayout, backLayout, addressText, codesText,
          goodsNameText, initTimeText, memoText, nameText, orderNoText, payTypeText, phoneText,
          phoneLastText, sendAddressText, sendNameText, sendPhoneText, serveStatusText,
          serveTimeText, titleText, topInfoText, totalText, typeText);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name, so the
    // message names the view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without one of these views is caught when it is bound, rather
    // than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
