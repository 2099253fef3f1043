/*
 * Binds the fragment_route3 layout: a RelativeLayout root with the map SDK's TextureMapView, a
 * FrameLayout, a ViewPager, four ImageViews, a LinearLayout and a nested RelativeLayout. inflate
 * builds the tree and calls bind. bind looks up nine IDs and constructs the holder only when all
 * exist. The map view is only exposed as a field; this class calls none of its methods.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.velnora.lewaimai.deliveryman.R;

public final class FragmentRoute3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final RelativeLayout pullButtonLayout;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final ImageView refreshImage;

  @NonNull
  public final ImageView roomInImage;

  @NonNull
  public final ImageView roomOutImage;

  @NonNull
  public final FrameLayout viewPagerContainer;

  @NonNull
  public final ViewPager zhinengPager;

  /**
   * Four ImageView parameters sit next to each other in the order guide, refresh, room-in,
   * room-out. The call at the end of bind must follow this order, because a swap would compile and
   * bind the wrong image.
   */
  private FragmentRoute3Binding(@NonNull RelativeLayout rootView, @NonNull TextureMapView mapView,
      @NonNull RelativeLayout pullButtonLayout, @NonNull LinearLayout tipLayout,
      @NonNull ImageView guideImage, @NonNull ImageView refreshImage,
      @NonNull ImageView roomInImage, @NonNull ImageView roomOutImage,
      @NonNull FrameLayout viewPagerContainer, @NonNull ViewPager zhinengPager) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.pullButtonLayout = pullButtonLayout;
    this.tipLayout = tipLayout;
    this.guideImage = guideImage;
    this.refreshImage = refreshImage;
    this.roomInImage = roomInImage;
    this.roomOutImage = roomOutImage;
    this.viewPagerContainer = viewPagerContainer;
    this.zhinengPager = zhinengPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoute3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoute3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root for bind; the root is attached
    // afterwards only if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_route3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoute3Binding bind(@NonNull View rootView) {
    int id;
    // Lookups follow ID-name order from fl_viewpager to vp_zhineng. With mapView and vp_zhineng
    // both absent, the message names mapView because R.id.mapView is tried first.
    missingId: {
      id = R.id.fl_viewpager;
      FrameLayout viewPagerContainer = rootView.findViewById(id);
      if (viewPagerContainer == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView guideImage = rootView.findViewById(id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView refreshImage = rootView.findViewById(id);
      if (refreshImage == null) {
        break missingId;
      }

      id = R.id.iv_room_in;
      ImageView roomInImage = rootView.findViewById(id);
      if (roomInImage == null) {
        break missingId;
      }

      id = R.id.iv_room_out;
      ImageView roomOutImage = rootView.findViewById(id);
      if (roomOutImage == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The view under R.id.mapView must be a TextureMapView or a subclass; a plain View there
      // throws ClassCastException on this assignment instead of taking the missing-ID path.
      TextureMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rl_pull_btn;
      RelativeLayout pullButtonLayout = rootView.findViewById(id);
      if (pullButtonLayout == null) {
        break missingId;
      }

      id = R.id.vp_zhineng;
      ViewPager zhinengPager = rootView.findViewById(id);
      if (zhinengPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, matching getRoot's return type; any other root type
      // throws ClassCastException here, after all nine lookups have passed.
      return new FragmentRoute3Binding((RelativeLayout) rootView, mapView, pullButtonLayout,
          tipLayout, guideImage, refreshImage, roomInImage, roomOutImage, viewPagerContainer,
          zhinengPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
