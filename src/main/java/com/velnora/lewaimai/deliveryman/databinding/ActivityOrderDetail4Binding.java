/*
 * Binds the views of the activity_order_detail4 layout, whose root is a RelativeLayout, to typed
 * final fields. Both inflate overloads inflate the layout and pass its root to bind, and bind can
 * also be called on a tree that is already inflated. bind looks up each required child by id and
 * either builds an instance or throws, naming the first id it could not find. The constructor is
 * private and only bind calls it, so no instance has a null field.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.TextureMapView;
import com.velnora.lewaimai.deliveryman.R;

public final class ActivityOrderDetail4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout info;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivRoomIn;

  @NonNull
  public final ImageView ivRoomOut;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final RelativeLayout rlBack;

  /**
   * Same object as rootView, made public; bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvTitle;

  private ActivityOrderDetail4Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout info,
      @NonNull ImageView ivBack, @NonNull ImageView ivRefresh, @NonNull ImageView ivRoomIn,
      @NonNull ImageView ivRoomOut, @NonNull TextureMapView mapView,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout root, @NonNull TextView tvMenu,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.info = info;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.ivRoomIn = ivRoomIn;
    this.ivRoomOut = ivRoomOut;
    this.mapView = mapView;
    this.rlBack = rlBack;
    this.root = root;
    this.tvMenu = tvMenu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetail4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no layout params to build for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetail4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. parent is still passed
    // so the inflater can build the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_order_detail4, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetail4Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.info;
      RelativeLayout info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_room_in;
      ImageView ivRoomIn = rootView.findViewById(id);
      if (ivRoomIn == null) {
        break missingId;
      }

      id = R.id.iv_room_out;
      ImageView ivRoomOut = rootView.findViewById(id);
      if (ivRoomOut == null) {
        break missingId;
      }

      id = R.id.mapView;
      TextureMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      // If rootView is not a RelativeLayout, this cast throws a ClassCastException even though the
      // lookups above succeeded.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_menu;
      TextView tvMenu = rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityOrderDetail4Binding((RelativeLayout) rootView, info, ivBack, ivRefresh,
          ivRoomIn, ivRoomOut, mapView, rlBack, root, tvMenu, tvTitle);
    }
    // Only a break reaches this line, so id holds the first lookup that returned null. For
    // example, if both iv_back and tv_title are absent, only iv_back is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
