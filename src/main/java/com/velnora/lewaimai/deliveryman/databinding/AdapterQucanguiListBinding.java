/*
 * Binds the adapter_qucangui_list layout: a LinearLayout root, an inner LinearLayout with id
 * ll_root, and four TextViews. Both inflate overloads run bind on the inflated root. bind checks
 * the five ids in order, builds the instance only when all are found, and otherwise throws naming
 * the first missing id. getRoot gives back the root that was passed in.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class AdapterQucanguiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id ll_root, separate from rootView. If the root view itself carries that id,
   * findViewById returns the root, and llRoot and getRoot() are then the same object.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvGuizi;

  @NonNull
  public final TextView tvName;

  private AdapterQucanguiListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView tvAddress, @NonNull TextView tvDistance, @NonNull TextView tvGuizi,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvGuizi = tvGuizi;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterQucanguiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterQucanguiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied for LayoutParams only. The view is attached by addView afterwards, so
    // the inflated root, not the parent, is what bind gets.
    View root = inflater.inflate(R.layout.adapter_qucangui_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterQucanguiListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order ll_root, tv_address, tv_distance, tv_guizi, tv_name, and the first
    // null ends the search.
    missingId: {
      id = R.id.ll_root;
      LinearLayout llRoot = (LinearLayout) rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = (TextView) rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_guizi;
      TextView tvGuizi = (TextView) rootView.findViewById(id);
      if (tvGuizi == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout makes a root of any other type fail with
      // ClassCastException.
      return new AdapterQucanguiListBinding((LinearLayout) rootView, llRoot, tvAddress, tvDistance,
          tvGuizi, tvName);
    }
    // Example: ll_root and tv_address are found but tv_distance is not. id holds R.id.tv_distance
    // when the block is left, and getResourceName gives the full name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
