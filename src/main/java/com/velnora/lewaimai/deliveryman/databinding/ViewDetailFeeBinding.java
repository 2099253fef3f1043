/*
 * Inflates or wraps the view_detail_fee layout, a LinearLayout root that holds two TextViews with
 * the ids tv_name and tv_value. bind looks up tv_name first and then tv_value, and returns the
 * binding only if both are found. If either is absent, it throws a NullPointerException naming the
 * first missing id. inflate builds the tree from the layout and passes its root to bind.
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

public final class ViewDetailFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private ViewDetailFeeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters while the view stays unattached; the addView that follows
    // attaches it only on request.
    View root = inflater.inflate(R.layout.view_detail_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailFeeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Because tv_name is checked first, a tree missing both views reports tv_name; one missing
      // only tv_value gets past this check and reports tv_value.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      return new ViewDetailFeeBinding((LinearLayout) rootView, tvName, tvValue);
    }
    // getResourceName turns the int id left at the break into a name of the form package:id/entry,
    // so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
