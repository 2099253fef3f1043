/*
 * Wraps the views of the fragment_route layout: both inflate overloads build the tree from that
 * layout and pass its root to bind, which finds seven required child views by id and stores them,
 * with the RelativeLayout root, in final fields. Binding an existing tree goes through the same
 * bind, so every path fails alike when an id is absent, throwing a NullPointerException that names
 * the first missing id.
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

import com.amap.api.maps.TextureMapView;
import com.velnora.lewaimai.deliveryman.R;

public final class FragmentRouteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout viewpagerFrame;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final ImageView refreshImage;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final RelativeLayout pullButtonLayout;

  /**
   * Field names do not match the ids, so only the constructor's argument order ties each id to its
   * field; this one takes the view found under vp_zhineng.
   */
  @NonNull
  public final ViewPager smartViewPager;

  private FragmentRouteBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flViewpager,
      @NonNull ImageView ivGuide, @NonNull ImageView ivRefresh, @NonNull LinearLayout llTip,
      @NonNull TextureMapView mapView, @NonNull RelativeLayout rlPullBtn,
      @NonNull ViewPager vpZhineng) {
    this.rootView = rootView;
    this.viewpagerFrame = flViewpager;
    this.guideImage = ivGuide;
    this.refreshImage = ivRefresh;
    this.tipLayout = llTip;
    this.mapView = mapView;
    this.pullButtonLayout = rlPullBtn;
    this.smartViewPager = vpZhineng;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is done by hand below, and asking
    // for it with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // id is set before each lookup so that after a break it still names the view that was not
    // found.
    missingId: {
      id = R.id.fl_viewpager;
      FrameLayout flViewpager = rootView.findViewById(id);
      if (flViewpager == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = rootView.findViewById(id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.mapView;
      TextureMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rl_pull_btn;
      RelativeLayout rlPullBtn = rootView.findViewById(id);
      if (rlPullBtn == null) {
        break missingId;
      }

      id = R.id.vp_zhineng;
      ViewPager vpZhineng = rootView.findViewById(id);
      if (vpZhineng == null) {
        break missingId;
      }

      // Binding a root that is not a RelativeLayout throws ClassCastException here.
      return new FragmentRouteBinding((RelativeLayout) rootView, flViewpager, ivGuide, ivRefresh,
          llTip, mapView, rlPullBtn, vpZhineng);
    }
    // The message carries the full resource name, e.g. one ending in id/ll_tip when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
