/*
 * Gives typed access to the activity_map_guide layout, made of a ConstraintLayout root and the
 * AMapNaviView stored under the naiView ID. Both inflate overloads build the view tree and pass
 * its root to bind. bind does the single lookup and either returns the holder or throws a
 * NullPointerException naming the absent ID.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.navi.AMapNaviView;
import com.velnora.lewaimai.deliveryman.R;

public final class ActivityMapGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AMapNaviView naviView;

  /**
   * Private, so an instance exists only after bind has found the navigation view.
   */
  private ActivityMapGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AMapNaviView naviView) {
    this.rootView = rootView;
    this.naviView = naviView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a non-null parent only lends its layout parameters. The
    // addView below does the attaching, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_map_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapGuideBinding bind(@NonNull View rootView) {
    // Returns the binding once every view is found; otherwise reports the first missing ID.
    int id;
    missingId: {
      AMapNaviView naviView = rootView.findViewById(R.id.naiView);
      if (naviView == null) {
        id = R.id.naiView;
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ActivityMapGuideBinding((ConstraintLayout) rootView, naviView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
