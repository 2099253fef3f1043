/*
 * Binds the activity_tnavigate layout, whose LinearLayout root holds a back ImageView, a map
 * library MapView and four TextViews. inflate creates the view tree from the layout and hands it
 * to bind. bind resolves each child by ID in a fixed order and builds the binding through the
 * private constructor. Callers get either a binding with every field set, or a
 * NullPointerException naming the first absent view.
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

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.velnora.lewaimai.deliveryman.R;

public final class ActivityTnavigateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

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

  private ActivityTnavigateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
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
  public static ActivityTnavigateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's layout_ attributes have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTnavigateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the inflated LinearLayout, not parent; bind needs that
    // root.
    View root = inflater.inflate(R.layout.activity_tnavigate, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTnavigateBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure path can report which ID was being searched.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The lookup's result is cast to MapView, so a different view class under simple_map throws
      // ClassCastException rather than breaking out.
      id = R.id.simple_map;
      MapView simpleMap = rootView.findViewById(id);
      if (simpleMap == null) {
        break missingId;
      }

      id = R.id.tv_now_address;
      TextView tvNowAddress = rootView.findViewById(id);
      if (tvNowAddress == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = rootView.findViewById(id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_shop_address;
      TextView tvShopAddress = rootView.findViewById(id);
      if (tvShopAddress == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // Runs only if none of the six lookups broke out. The root cast needs a LinearLayout.
      return new ActivityTnavigateBinding((LinearLayout) rootView, ivBack, simpleMap, tvNowAddress,
          tvShop, tvShopAddress, tvStart);
    }
    // For example, if tv_shop is missing, iv_back, simple_map and tv_now_address pass, and id is
    // R.id.tv_shop here. The message then carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
