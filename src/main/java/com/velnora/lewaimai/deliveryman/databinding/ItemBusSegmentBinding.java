/*
 * Holds typed references to the views of the item_bus_segment layout so callers can reach them
 * without repeated lookups. inflate builds the layout from R.layout.item_bus_segment, optionally
 * adds it to a parent, then hands the root to bind. bind looks up eleven child views by id in a
 * fixed order and constructs the binding only once every one is found. All fields are final and
 * set once by the private constructor, so inflate and bind are the only ways to obtain an
 * instance.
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

import com.velnora.lewaimai.deliveryman.R;

public final class ItemBusSegmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to RelativeLayout,
   * so the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView busDirIcon;

  @NonNull
  public final ImageView busDirIconDown;

  @NonNull
  public final ImageView busDirIconUp;

  @NonNull
  public final ImageView busExpandImage;

  @NonNull
  public final RelativeLayout busItem;

  @NonNull
  public final TextView busLineName;

  @NonNull
  public final RelativeLayout busRouteDirection;

  @NonNull
  public final ImageView busSegSplitLine;

  @NonNull
  public final TextView busStationNum;

  @NonNull
  public final LinearLayout expandContent;

  @NonNull
  public final RelativeLayout stationinfo;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemBusSegmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView busDirIcon,
      @NonNull ImageView busDirIconDown, @NonNull ImageView busDirIconUp,
      @NonNull ImageView busExpandImage, @NonNull RelativeLayout busItem,
      @NonNull TextView busLineName, @NonNull RelativeLayout busRouteDirection,
      @NonNull ImageView busSegSplitLine, @NonNull TextView busStationNum,
      @NonNull LinearLayout expandContent, @NonNull RelativeLayout stationinfo) {
    this.rootView = rootView;
    this.busDirIcon = busDirIcon;
    this.busDirIconDown = busDirIconDown;
    this.busDirIconUp = busDirIconUp;
    this.busExpandImage = busExpandImage;
    this.busItem = busItem;
    this.busLineName = busLineName;
    this.busRouteDirection = busRouteDirection;
    this.busSegSplitLine = busSegSplitLine;
    this.busStationNum = busStationNum;
    this.expandContent = expandContent;
    this.stationinfo = stationinfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's XML layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout parameters from parent
    // without adding it; the add happens separately below. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_bus_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusSegmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the view that was
    // missing. Views are checked in the order listed, so only the first absent one is reported: if
    // both bus_item and stationinfo are absent, the message names bus_item.
    missingId: {
      id = R.id.bus_dir_icon;
      // findViewById searches rootView and its descendants. A view with this id but a different
      // class fails the cast with ClassCastException rather than reaching the null check.
      ImageView busDirIcon = (ImageView) rootView.findViewById(id);
      if (busDirIcon == null) {
        break missingId;
      }

      id = R.id.bus_dir_icon_down;
      ImageView busDirIconDown = (ImageView) rootView.findViewById(id);
      if (busDirIconDown == null) {
        break missingId;
      }

      id = R.id.bus_dir_icon_up;
      ImageView busDirIconUp = (ImageView) rootView.findViewById(id);
      if (busDirIconUp == null) {
        break missingId;
      }

      id = R.id.bus_expand_image;
      ImageView busExpandImage = (ImageView) rootView.findViewById(id);
      if (busExpandImage == null) {
        break missingId;
      }

      id = R.id.bus_item;
      RelativeLayout busItem = (RelativeLayout) rootView.findViewById(id);
      if (busItem == null) {
        break missingId;
      }

      id = R.id.bus_line_name;
      TextView busLineName = (TextView) rootView.findViewById(id);
      if (busLineName == null) {
        break missingId;
      }

      id = R.id.bus_route_direction;
      RelativeLayout busRouteDirection = (RelativeLayout) rootView.findViewById(id);
      if (busRouteDirection == null) {
        break missingId;
      }

      id = R.id.bus_seg_split_line;
      ImageView busSegSplitLine = (ImageView) rootView.findViewById(id);
      if (busSegSplitLine == null) {
        break missingId;
      }

      id = R.id.bus_station_num;
      TextView busStationNum = (TextView) rootView.findViewById(id);
      if (busStationNum == null) {
        break missingId;
      }

      id = R.id.expand_content;
      LinearLayout expandContent = (LinearLayout) rootView.findViewById(id);
      if (expandContent == null) {
        break missingId;
      }

      id = R.id.stationinfo;
      RelativeLayout stationinfo = (RelativeLayout) rootView.findViewById(id);
      if (stationinfo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast throws ClassCastException if
      // bind was given a root that is not a RelativeLayout.
      return new ItemBusSegmentBinding((RelativeLayout) rootView, busDirIcon, busDirIconDown,
          busDirIconUp, busExpandImage, busItem, busLineName, busRouteDirection, busSegSplitLine,
          busStationNum, expandContent, stationinfo);
    }
    // Converts the numeric id into its package:type/entry resource name, so the exception message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
