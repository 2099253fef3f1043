/*
 * Binds the individual_center_item layout: a RelativeLayout root holding an image view and a text
 * view. bind looks both children up by ID in order and builds the binding only if each is found;
 * otherwise it throws, naming the first missing ID. The inflate overloads create the view and
 * route it through bind.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class IndividualCenterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemName;

  private IndividualCenterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemImg, @NonNull TextView itemName) {
    this.root = rootView;
    this.itemImg = itemImg;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static IndividualCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndividualCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.individual_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndividualCenterItemBinding bind(@NonNull View rootView) {
    // Each ID is recorded before lookup so a missing view can be reported by name.
    int id;
    // The labeled block is left by break at the first missing view, so id then holds that view's
    // ID; reaching the return means both lookups succeeded.
    missingId: {
      id = R.id.individual_center_item_img;
      ImageView itemImg = rootView.findViewById(id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.individual_center_item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type throws
      // ClassCastException.
      return new IndividualCenterItemBinding((RelativeLayout) rootView, itemImg, itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
