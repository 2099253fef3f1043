/*
 * Gives direct access to the two text views of the item_else_info layout, tvInfoName and
 * tvInfoValue, under a LinearLayout root. inflate builds the layout and calls bind, which looks up
 * both ids and either constructs the binding or throws NullPointerException naming the missing
 * one.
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

public final class ItemElseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInfoName;

  @NonNull
  public final TextView tvInfoValue;

  private ItemElseInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInfoName,
      @NonNull TextView tvInfoValue) {
    this.rootView = rootView;
    this.tvInfoName = tvInfoName;
    this.tvInfoValue = tvInfoValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; attaching is left to the check below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_else_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElseInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // tv_info_name is checked first, so if both ids are absent the message names it.
    missingId: {
      id = R.id.tv_info_name;
      TextView tvInfoName = (TextView) rootView.findViewById(id);
      if (tvInfoName == null) {
        break missingId;
      }

      id = R.id.tv_info_value;
      TextView tvInfoValue = (TextView) rootView.findViewById(id);
      if (tvInfoValue == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the bound view is a LinearLayout.
      return new ItemElseInfoBinding((LinearLayout) rootView, tvInfoName, tvInfoValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
