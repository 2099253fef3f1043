/*
 * Connects the fixed storage layout, which includes an AMap MapView, to typed view references.
 * inflate loads the layout, optionally adds it to a parent, and passes the root to bind. bind
 * looks up nine views in a set order and throws a NullPointerException that names the first
 * missing one. Once all are found, it builds the binding with the root cast to LinearLayout.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.velnora.lewaimai.deliveryman.R;

/**
 * Holds final references only and forwards no lifecycle calls to the MapView. Any such calls are
 * left to the code that owns this binding.
 */
public final class ActivityFixedStorageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlBg;

  /**
   * Typed as the AMap MapView, so the view in the layout under simple_map must be that class, or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final MapView simpleMap;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressDetial;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvStorage;

  private ActivityFixedStorageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlBg, @NonNull MapView simpleMap,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressDetial, @NonNull TextView tvDistance,
      @NonNull TextView tvMenu, @NonNull TextView tvStorage) {
    this.root = rootView;
    this.ivBack = ivBack;
    this.rlBack = rlBack;
    this.rlBg = rlBg;
    this.simpleMap = simpleMap;
    this.tvAddress = tvAddress;
    this.tvAddressDetial = tvAddressDetial;
    this.tvDistance = tvDistance;
    this.tvMenu = tvMenu;
    this.tvStorage = tvStorage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout cast in bind. The other fields are views found under it.
    return root;
  }

  @NonNull
  public static ActivityFixedStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so nothing is attached and no parent-based layout params are created.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFixedStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the new root rather than parent. bind
    // needs the layout's own top view to search and cast.
    View root = inflater.inflate(R.layout.activity_fixed_storage, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent has to be non-null for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFixedStorageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // id is updated before each lookup, so whichever check fails first decides the ID that ends
      // up in the exception message.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      // Like every lookup here, this fails with ClassCastException rather than null if a view with
      // this ID has a different class.
      id = R.id.simple_map;
      MapView simpleMap = rootView.findViewById(id);
      if (simpleMap == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // The ID must match the layout's spelling, tv_address_detial, exactly. A differently spelled
      // ID in the layout leaves this lookup null and makes bind throw.
      id = R.id.tv_address_detial;
      TextView tvAddressDetial = rootView.findViewById(id);
      if (tvAddressDetial == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      // Last check. When it passes, all nine views exist under rootView.
      id = R.id.tv_storage;
      TextView tvStorage = rootView.findViewById(id);
      if (tvStorage == null) {
        break missingId;
      }

      // The LinearLayout cast is the final requirement. A root of another type throws
      // ClassCastException even though every lookup succeeded.
      return new ActivityFixedStorageBinding((LinearLayout) rootView, ivBack, rlBack, rlBg,
          simpleMap, tvAddress, tvAddressDetial, tvDistance, tvMenu, tvStorage);
    }
    // Reached only through a break. The message uses the full resource name, such as
    // package:id/tv_menu, rather than the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
