/*
 * Gives typed access to the activity_navigate layout: a LinearLayout root, an ImageView, an AMap
 * MapView and four TextViews. Both inflate overloads end in bind, which looks the six children up
 * in alphabetical order of their field names. bind either returns the holder or throws a
 * NullPointerException naming the first ID not found.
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

import com.amap.api.maps.MapView;
import com.velnora.lewaimai.deliveryman.R;

public final class ActivityNavigateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as the AMap MapView, so the simple_map element must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MapView simpleMap;

  @NonNull
  public final TextView tvNowAddress;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvShopAddress;

  @NonNull
  public final TextView tvStart;

  private ActivityNavigateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull MapView simpleMap, @NonNull TextView tvNowAddress, @NonNull TextView tvShop,
      @NonNull TextView tvShopAddress, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.simpleMap = simpleMap;
    this.tvNowAddress = tvNowAddress;
    this.tvShop = tvShop;
    this.tvShopAddress = tvShopAddress;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so a given parent only supplies layout parameters. Attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_navigate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigateBinding bind(@NonNull View rootView) {
    // Returns the binding once every view is found; otherwise reports the first missing ID.
    int id;
    missingId: {
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        id = R.id.iv_back;
        break missingId;
      }

      MapView simpleMap = rootView.findViewById(R.id.simple_map);
      if (simpleMap == null) {
        id = R.id.simple_map;
        break missingId;
      }

      // tv_now_address is checked before tv_shop, so if both are absent only tv_now_address
      // appears in the message.
      TextView tvNowAddress = rootView.findViewById(R.id.tv_now_address);
      if (tvNowAddress == null) {
        id = R.id.tv_now_address;
        break missingId;
      }

      TextView tvShop = rootView.findViewById(R.id.tv_shop);
      if (tvShop == null) {
        id = R.id.tv_shop;
        break missingId;
      }

      TextView tvShopAddress = rootView.findViewById(R.id.tv_shop_address);
      if (tvShopAddress == null) {
        id = R.id.tv_shop_address;
        break missingId;
      }

      // tv_start is the last check, so it is reported only when every other child was found.
      TextView tvStart = rootView.findViewById(R.id.tv_start);
      if (tvStart == null) {
        id = R.id.tv_start;
        break missingId;
      }

      return new ActivityNavigateBinding((LinearLayout) rootView, ivBack, simpleMap, tvNowAddress,
          tvShop, tvShopAddress, tvStart);
    }
    // getResourceName turns the integer ID into its full resource name for the message and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
