/*
 * Binds the activity_order_detail3 layout, whose root is a RelativeLayout, to typed fields that
 * include a TextureMapView from the imported map SDK. Inflate creates the tree and calls bind.
 * Bind finds nine views by id, uses the root itself for rootLayout, and builds the instance
 * through the private constructor. A missing id makes bind throw with that id's resource name.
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

import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.velnora.lewaimai.deliveryman.R;

public final class ActivityOrderDetail3Binding implements ViewBinding {
  /**
   * Holds the same object as rootLayout, because bind passes rootView in both positions.
   */
  @NonNull
  private final RelativeLayout root;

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
   * Not looked up by id. Bind fills it with the root view itself, so it can never be the missing
   * view and always equals getRoot().
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvTitle;

  private ActivityOrderDetail3Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout info, @NonNull ImageView ivBack, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivRoomIn, @NonNull ImageView ivRoomOut, @NonNull TextureMapView mapView,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rootLayout, @NonNull TextView tvMenu,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.info = info;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.ivRoomIn = ivRoomIn;
    this.ivRoomOut = ivRoomOut;
    this.mapView = mapView;
    this.rlBack = rlBack;
    this.rootLayout = rootLayout;
    this.tvMenu = tvMenu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityOrderDetail3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetail3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view by itself; the addView below does that. When
    // attachToParent is true, a non-null parent is required.
    View root = inflater.inflate(R.layout.activity_order_detail3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetail3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info;
      RelativeLayout info = (RelativeLayout) rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = (ImageView) rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_room_in;
      ImageView ivRoomIn = (ImageView) rootView.findViewById(id);
      if (ivRoomIn == null) {
        break missingId;
      }

      id = R.id.iv_room_out;
      ImageView ivRoomOut = (ImageView) rootView.findViewById(id);
      if (ivRoomOut == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The found view must be a TextureMapView for this cast to succeed. Bind only stores it and
      // calls none of its methods.
      TextureMapView mapView = (TextureMapView) rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = (RelativeLayout) rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      // The root is cast here, partway through the lookups. A root that is not a RelativeLayout
      // throws a ClassCastException before tv_menu and tv_title are checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_menu;
      TextView tvMenu = (TextView) rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice: cast again as root, and as rootLayout from the earlier cast.
      return new ActivityOrderDetail3Binding((RelativeLayout) rootView, info, ivBack, ivRefresh,
          ivRoomIn, ivRoomOut, mapView, rlBack, rootLayout, tvMenu, tvTitle);
    }
    // For example, if iv_refresh is absent, info and iv_back have already passed. Id then holds
    // R.id.iv_refresh, and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
