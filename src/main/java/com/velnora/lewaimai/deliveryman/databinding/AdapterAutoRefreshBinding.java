/*
 * Holds typed references to the root LinearLayout and four child views of the adapter_auto_refresh
 * layout, so callers reach them without repeated lookups. Both inflate overloads funnel into bind,
 * which finds each child by id under the root and only then calls the private constructor. An
 * instance therefore exists only when every child was found. getRoot hands back the same root
 * view, which is what a caller places in a list or container.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class AdapterAutoRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSettingTip;

  @NonNull
  public final View vvLine;

  private AdapterAutoRefreshBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvSetting, @NonNull TextView tvSettingTip, @NonNull View vvLine) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvSetting = tvSetting;
    this.tvSettingTip = tvSettingTip;
    this.vvLine = vvLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAutoRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build LayoutParams from, so the root's own
    // layout attributes take effect only once the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAutoRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate with true returns the parent
    // rather than the inflated layout, and bind needs the layout's own root. Passing the parent
    // still lets its LayoutParams be built.
    View root = inflater.inflate(R.layout.adapter_auto_refresh, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAutoRefreshBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = (TextView) rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_setting_tip;
      TextView tvSettingTip = (TextView) rootView.findViewById(id);
      if (tvSettingTip == null) {
        break missingId;
      }

      id = R.id.vv_line;
      View vvLine = rootView.findViewById(id);
      if (vvLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here with
      // ClassCastException rather than the missing-view error. The same applies to each child cast
      // above.
      return new AdapterAutoRefreshBinding((LinearLayout) rootView, ivSelect, tvSetting,
          tvSettingTip, vvLine);
    }
    // Example: iv_select is found but tv_setting is not. The block exits at the second check with
    // id still R.id.tv_setting, and getResourceName turns it into the full resource name ending in
    // id/tv_setting for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
