/*
 * Binds the activity_tmap layout. inflate builds the view tree, and bind finds two ImageViews and
 * the map library's TextureMapView under the LinearLayout root, then passes them to the private
 * constructor. A binding exists only when all three views were found; otherwise bind throws with
 * the missing view's resource name.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.velnora.lewaimai.deliveryman.R;

public final class ActivityTmapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRoomIn;

  @NonNull
  public final ImageView ivRoomOut;

  @NonNull
  public final TextureMapView mapView;

  private ActivityTmapBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRoomIn,
      @NonNull ImageView ivRoomOut, @NonNull TextureMapView mapView) {
    this.rootView = rootView;
    this.ivRoomIn = ivRoomIn;
    this.ivRoomOut = ivRoomOut;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTmapBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root itself. parent only lends LayoutParams
    // until the optional addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTmapBinding bind(@NonNull View rootView) {
    int id;
    // Checks iv_room_in, iv_room_out, then mapview. id keeps the last attempted ID, so if only
    // mapview is missing the first two pass and the exception names mapview.
    missingId: {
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

      id = R.id.mapview;
      // The result of findViewById is cast to TextureMapView, so a different view class under this
      // ID throws ClassCastException instead of reaching the missing-view path.
      TextureMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityTmapBinding((LinearLayout) rootView, ivRoomIn, ivRoomOut, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
