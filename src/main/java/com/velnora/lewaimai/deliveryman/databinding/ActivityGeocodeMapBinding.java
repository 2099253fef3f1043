/*
 * Connects the geocode map layout to twelve typed views: a search input, a result list, the map,
 * labels and back controls. inflate loads the layout, optionally attaches it, and passes the root
 * to bind. bind finds each view by ID in a fixed order and throws a NullPointerException naming
 * the first one that is missing. When all are present, it builds the binding with the root cast to
 * LinearLayout.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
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
 * Fields are final and are set once by the constructor. The binding wires no adapters or listeners
 * for the list, the input or the map.
 */
public final class ActivityGeocodeMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivBack;

  /**
   * An AutoCompleteTextView, so the view in the layout must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView keyWord;

  @NonNull
  public final LinearLayout llDispanter;

  /**
   * Only the ListView reference is stored. Any adapter and item handling belong to the caller.
   */
  @NonNull
  public final ListView lvSearch;

  @NonNull
  public final TextView navi;

  @NonNull
  public final TextView pointStart;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView search;

  @NonNull
  public final MapView simpleMap;

  @NonNull
  public final TextView tvPointEnd;

  @NonNull
  public final TextView tvPointStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the same order as the lookups in bind. Several are TextViews, so a
   * reordering would compile but attach the wrong view to a field.
   */
  private ActivityGeocodeMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull AutoCompleteTextView keyWord, @NonNull LinearLayout llDispanter,
      @NonNull ListView lvSearch, @NonNull TextView navi, @NonNull TextView pointStart,
      @NonNull RelativeLayout rlBack, @NonNull TextView search, @NonNull MapView simpleMap,
      @NonNull TextView tvPointEnd, @NonNull TextView tvPointStart, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.ivBack = ivBack;
    this.keyWord = keyWord;
    this.llDispanter = llDispanter;
    this.lvSearch = lvSearch;
    this.navi = navi;
    this.pointStart = pointStart;
    this.rlBack = rlBack;
    this.search = search;
    this.simpleMap = simpleMap;
    this.tvPointEnd = tvPointEnd;
    this.tvPointStart = tvPointStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout cast in bind, which is the top of the inflated layout.
    return root;
  }

  @NonNull
  public static ActivityGeocodeMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no container and no attach, so the result is a detached hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeocodeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root, not parent,
    // since bind must search and cast the root itself.
    View root = inflater.inflate(R.layout.activity_geocode_map, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeocodeMapBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Setting id before each lookup keeps it on the view being checked, so the exception after
      // the block names exactly the first view that was not found.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // This ID, keyWord, is camelCase while the others use underscores. The lookup matches only
      // the exact resource name that appears in the layout.
      id = R.id.keyWord;
      AutoCompleteTextView keyWord = rootView.findViewById(id);
      if (keyWord == null) {
        break missingId;
      }

      id = R.id.ll_dispanter;
      LinearLayout llDispanter = rootView.findViewById(id);
      if (llDispanter == null) {
        break missingId;
      }

      id = R.id.lv_search;
      ListView lvSearch = rootView.findViewById(id);
      if (lvSearch == null) {
        break missingId;
      }

      id = R.id.navi;
      TextView navi = rootView.findViewById(id);
      if (navi == null) {
        break missingId;
      }

      id = R.id.point_start;
      TextView pointStart = rootView.findViewById(id);
      if (pointStart == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // Must be an AMap MapView, or the typed assignment throws before the null check runs.
      id = R.id.simple_map;
      MapView simpleMap = rootView.findViewById(id);
      if (simpleMap == null) {
        break missingId;
      }

      id = R.id.tv_point_end;
      TextView tvPointEnd = rootView.findViewById(id);
      if (tvPointEnd == null) {
        break missingId;
      }

      id = R.id.tv_point_start;
      TextView tvPointStart = rootView.findViewById(id);
      if (tvPointStart == null) {
        break missingId;
      }

      // tv_title is checked last, so it is named in the error only when all eleven earlier views
      // were found.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. The cast then requires the root to be a
      // LinearLayout.
      return new ActivityGeocodeMapBinding((LinearLayout) rootView, ivBack, keyWord, llDispanter,
          lvSearch, navi, pointStart, rlBack, search, simpleMap, tvPointEnd, tvPointStart, tvTitle);
    }
    // Reached only through a break. getResourceName gives the readable name of the missing ID for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
