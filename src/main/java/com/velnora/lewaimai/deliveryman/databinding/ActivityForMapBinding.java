/*
 * Connects the route map layout to four typed views plus its LinearLayout root. inflate loads the
 * layout without attaching through the inflater, adds it to the parent if asked, and passes the
 * root to bind. bind checks each ID in turn and throws at the first one it cannot find. Otherwise
 * it builds the binding, so a returned instance never has a null field.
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

public final class ActivityForMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final MapView simpleRouteMap;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it passes only views that it has already checked.
   */
  private ActivityForMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlBack, @NonNull MapView simpleRouteMap, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.ivBack = ivBack;
    this.rlBack = rlBack;
    this.simpleRouteMap = simpleRouteMap;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityForMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. Letting the inflater attach
    // would return parent, which bind would then wrongly search and cast.
    View root = inflater.inflate(R.layout.activity_for_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForMapBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Checks run in field order. For example, if both rl_back and tv_title are missing, the
      // exception names rl_back.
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

      // The view under this ID must be an AMap MapView, or the typed assignment throws
      // ClassCastException.
      id = R.id.simple_route_map;
      MapView simpleRouteMap = rootView.findViewById(id);
      if (simpleRouteMap == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Also requires the layout's top element to be a LinearLayout, or the cast fails.
      return new ActivityForMapBinding((LinearLayout) rootView, ivBack, rlBack, simpleRouteMap,
          tvTitle);
    }
    // id still holds the ID of the lookup that failed, because every break happens right after its
    // own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
