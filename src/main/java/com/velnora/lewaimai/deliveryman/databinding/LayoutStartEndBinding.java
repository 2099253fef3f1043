/*
 * Binds the views of the layout_start_end layout to typed final fields so callers reach them
 * without lookups of their own. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds nineteen children by ID (three ImageViews, three LinearLayouts and thirteen
 * TextViews) and passes them with the root to the private constructor. Fields are set once and
 * never reassigned, so a binding always points into the tree it was built from. A tree lacking any
 * of those IDs, or with a root that is not a LinearLayout, yields no binding at all.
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

public final class LayoutStartEndBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same view bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView disIcon;

  @NonNull
  public final ImageView huoIcon;

  @NonNull
  public final ImageView yuIcon;

  @NonNull
  public final LinearLayout beiLayout;

  @NonNull
  public final LinearLayout routeBlueLayout;

  @NonNull
  public final LinearLayout routeYellowLayout;

  @NonNull
  public final TextView beiText;

  @NonNull
  public final TextView blueDisText;

  @NonNull
  public final TextView orangeDisText;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView orderNoText;

  @NonNull
  public final TextView orderTimeText;

  @NonNull
  public final TextView platformText;

  @NonNull
  public final TextView shopAddressText;

  @NonNull
  public final TextView shopNameText;

  @NonNull
  public final TextView transferReasonText;

  @NonNull
  public final TextView userText;

  @NonNull
  public final TextView userAddressText;

  @NonNull
  public final TextView userPhoneText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the mapping is positional, so bind's argument order must follow this list.
   */
  private LayoutStartEndBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDis,
      @NonNull ImageView ivHuo, @NonNull ImageView ivYu, @NonNull LinearLayout llBei,
      @NonNull LinearLayout llRouteBlue, @NonNull LinearLayout llRouteYellow,
      @NonNull TextView tvBei, @NonNull TextView tvBlueDis, @NonNull TextView tvOrangeDis,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPlatform, @NonNull TextView tvShopAddress, @NonNull TextView tvShopName,
      @NonNull TextView tvTransferReason, @NonNull TextView tvUser,
      @NonNull TextView tvUserAddress, @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.disIcon = ivDis;
    this.huoIcon = ivHuo;
    this.yuIcon = ivYu;
    this.beiLayout = llBei;
    this.routeBlueLayout = llRouteBlue;
    this.routeYellowLayout = llRouteYellow;
    this.beiText = tvBei;
    this.blueDisText = tvBlueDis;
    this.orangeDisText = tvOrangeDis;
    this.orderIdText = tvOrderId;
    this.orderNoText = tvOrderNo;
    this.orderTimeText = tvOrderTime;
    this.platformText = tvPlatform;
    this.shopAddressText = tvShopAddress;
    this.shopNameText = tvShopName;
    this.transferReasonText = tvTransferReason;
    this.userText = tvUser;
    this.userAddressText = tvUserAddress;
    this.userPhoneText = tvUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and the caller must add it to a
   * hierarchy itself.
   */
  @NonNull
  public static LayoutStartEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while leaving attachment to the next step, which needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_start_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartEndBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still set to the ID just tried; the return
    // inside runs only when all nineteen were found.
    missingId: {
      // Lookups run in a fixed order: images, then layouts, then texts. If both iv_dis and
      // tv_user_phone are absent, the break happens at iv_dis and only it is named.
      id = R.id.iv_dis;
      ImageView disIcon = rootView.findViewById(id);
      if (disIcon == null) {
        break missingId;
      }

      id = R.id.iv_huo;
      ImageView huoIcon = rootView.findViewById(id);
      if (huoIcon == null) {
        break missingId;
      }

      id = R.id.iv_yu;
      ImageView yuIcon = rootView.findViewById(id);
      if (yuIcon == null) {
        break missingId;
      }

      id = R.id.ll_bei;
      LinearLayout beiLayout = rootView.findViewById(id);
      if (beiLayout == null) {
        break missingId;
      }

      id = R.id.ll_route_blue;
      LinearLayout routeBlueLayout = rootView.findViewById(id);
      if (routeBlueLayout == null) {
        break missingId;
      }

      id = R.id.ll_route_yellow;
      LinearLayout routeYellowLayout = rootView.findViewById(id);
      if (routeYellowLayout == null) {
        break missingId;
      }

      id = R.id.tv_bei;
      TextView beiText = rootView.findViewById(id);
      if (beiText == null) {
        break missingId;
      }

      id = R.id.tv_blue_dis;
      TextView blueDisText = rootView.findViewById(id);
      if (blueDisText == null) {
        break missingId;
      }

      id = R.id.tv_orange_dis;
      TextView orangeDisText = rootView.findViewById(id);
      if (orangeDisText == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView orderIdText = rootView.findViewById(id);
      if (orderIdText == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView orderNoText = rootView.findViewById(id);
      if (orderNoText == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView orderTimeText = rootView.findViewById(id);
      if (orderTimeText == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      TextView platformText = rootView.findViewById(id);
      if (platformText == null) {
        break missingId;
      }

      id = R.id.tv_shop_address;
      TextView shopAddressText = rootView.findViewById(id);
      if (shopAddressText == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView shopNameText = rootView.findViewById(id);
      if (shopNameText == null) {
        break missingId;
      }

      id = R.id.tv_transfer_reason;
      TextView transferReasonText = rootView.findViewById(id);
      if (transferReasonText == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView userText = rootView.findViewById(id);
      if (userText == null) {
        break missingId;
      }

      id = R.id.tv_user_address;
      TextView userAddressText = rootView.findViewById(id);
      if (userAddressText == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView userPhoneText = rootView.findViewById(id);
      if (userPhoneText == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even though all
      // nineteen children were found.
      return new LayoutStartEndBinding((LinearLayout) rootView, disIcon, huoIcon, yuIcon,
          beiLayout, routeBlueLayout, routeYellowLayout, beiText, blueDisText, orangeDisText,
          orderIdText, orderNoText, orderTimeText, platformText, shopAddressText, shopNameText,
          transferReasonText, userText, userAddressText, userPhoneText);
    }
    // Reached only through a break, so id is the missing view's ID; getResourceName gives a name
    // of the form package:id/entry, ending in id/iv_huo when that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a binding that exists never holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
