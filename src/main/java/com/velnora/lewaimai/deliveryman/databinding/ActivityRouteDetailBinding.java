/*
 * Binds the activity_route_detail layout, whose tree holds a list view and a map view from the
 * imported maps library alongside title and text views. Both inflate overloads end in bind. Bind
 * resolves ten required views by id in a fixed order and returns them with the LinearLayout root,
 * or throws on the first missing one. The binding makes no calls on the views it finds beyond the
 * lookups, so any setup of them, the map view included, is left to the caller.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.velnora.lewaimai.deliveryman.R;

/**
 * Final class with a private constructor; bind is its only factory.
 */
public final class ActivityRouteDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout busPath;

  @NonNull
  public final ListView busSegmentList;

  @NonNull
  public final TextView firstline;

  /**
   * Despite the name, this is a TextView; routeMap below is the map view.
   */
  @NonNull
  public final TextView map;

  /**
   * Typed as the library's MapView, so bind's cast throws ClassCastException if route_map is
   * declared with another view class in the layout.
   */
  @NonNull
  public final MapView routeMap;

  @NonNull
  public final RelativeLayout routeTitle;

  @NonNull
  public final TextView secondline;

  @NonNull
  public final LinearLayout titleBack;

  @NonNull
  public final TextView titleCenter;

  @NonNull
  public final LinearLayout titleMap;

  private ActivityRouteDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout busPath,
      @NonNull ListView busSegmentList, @NonNull TextView firstline, @NonNull TextView map,
      @NonNull MapView routeMap, @NonNull RelativeLayout routeTitle, @NonNull TextView secondline,
      @NonNull LinearLayout titleBack, @NonNull TextView titleCenter,
      @NonNull LinearLayout titleMap) {
    this.rootView = rootView;
    this.busPath = busPath;
    this.busSegmentList = busSegmentList;
    this.firstline = firstline;
    this.map = map;
    this.routeMap = routeMap;
    this.routeTitle = routeTitle;
    this.secondline = secondline;
    this.titleBack = titleBack;
    this.titleCenter = titleCenter;
    this.titleMap = titleMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivityRouteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout root; attaching, when asked, happens on
    // the next line and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_route_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // Each null lookup breaks out of this block with id naming the failed view. For example, if
    // map is missing, bus_path, bus_segment_list and firstline are found first, then control skips
    // to the throw with id equal to R.id.map.
    missingId: {
      id = R.id.bus_path;
      LinearLayout busPath = (LinearLayout) rootView.findViewById(id);
      if (busPath == null) {
        break missingId;
      }

      id = R.id.bus_segment_list;
      ListView busSegmentList = (ListView) rootView.findViewById(id);
      if (busSegmentList == null) {
        break missingId;
      }

      id = R.id.firstline;
      TextView firstline = (TextView) rootView.findViewById(id);
      if (firstline == null) {
        break missingId;
      }

      id = R.id.map;
      TextView map = (TextView) rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.route_map;
      MapView routeMap = (MapView) rootView.findViewById(id);
      if (routeMap == null) {
        break missingId;
      }

      id = R.id.route_title;
      RelativeLayout routeTitle = (RelativeLayout) rootView.findViewById(id);
      if (routeTitle == null) {
        break missingId;
      }

      id = R.id.secondline;
      TextView secondline = (TextView) rootView.findViewById(id);
      if (secondline == null) {
        break missingId;
      }

      id = R.id.title_back;
      LinearLayout titleBack = (LinearLayout) rootView.findViewById(id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_center;
      TextView titleCenter = (TextView) rootView.findViewById(id);
      if (titleCenter == null) {
        break missingId;
      }

      id = R.id.title_map;
      LinearLayout titleMap = (LinearLayout) rootView.findViewById(id);
      if (titleMap == null) {
        break missingId;
      }

      // Reached only after all ten checks pass; the root must be a LinearLayout for this cast.
      return new ActivityRouteDetailBinding((LinearLayout) rootView, busPath, busSegmentList,
          firstline, map, routeMap, routeTitle, secondline, titleBack, titleCenter, titleMap);
    }
    // Turns the int id into its resource name, so the message shows the layout id rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
