/*
 * Gives typed access to the activity_navi_activity layout, made of a RelativeLayout root and the
 * AMapNaviView stored under navi_view. It has the same shape as ActivityMapGuideBinding, differing
 * in root type and ID. Its inflate overloads feed bind, which does one lookup and throws, naming
 * navi_view, if it fails.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.navi.AMapNaviView;
import com.velnora.lewaimai.deliveryman.R;

public final class ActivityNaviActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AMapNaviView naviView;

  /**
   * Private; only bind constructs an instance, after the lookup succeeds.
   */
  private ActivityNaviActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AMapNaviView naviView) {
    this.rootView = rootView;
    this.naviView = naviView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNaviActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNaviActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation lets parent set layout parameters only. addView then attaches, so
    // attachToParent set to true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_navi_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNaviActivityBinding bind(@NonNull View rootView) {
    // Returns the binding once every view is found; otherwise reports the first missing ID.
    int id;
    missingId: {
      AMapNaviView naviView = rootView.findViewById(R.id.navi_view);
      if (naviView == null) {
        id = R.id.navi_view;
        break missingId;
      }

      // The cast throws ClassCastException unless the root element is a RelativeLayout.
      return new ActivityNaviActivityBinding((RelativeLayout) rootView, naviView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
