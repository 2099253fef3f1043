/*
 * Binds the activity_building layout's back icon, list and back area, along with its LinearLayout
 * root. inflate passes the root to bind, which finds each child by id in order and throws at the
 * first missing one. The constructor only stores the views bind found.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class ActivityBuildingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  /**
   * Holds the view with id lv; backImage is iv_back and backLayout is rl_back.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout backLayout;

  private ActivityBuildingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ListView lv, @NonNull RelativeLayout rlBack) {
    this.rootView = rootView;
    this.backImage = ivBack;
    this.listView = lv;
    this.backLayout = rlBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the returned view is the layout root that bind
    // expects; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_building, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuildingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The order is iv_back, lv, rl_back, and the first one absent is the one named in the
    // exception.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lv;
      ListView lv = (ListView) rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = (RelativeLayout) rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      // The root cast happens only after the three lookups pass, so a non-LinearLayout root fails
      // here with ClassCastException.
      return new ActivityBuildingBinding((LinearLayout) rootView, ivBack, lv, rlBack);
    }
    // Gives the readable resource name, in the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
