/*
 * Gives typed access to the two text views of the item_zhineng_viewpager layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and pass the root to bind. bind
 * returns an instance only once both views are found; otherwise it throws naming the missing id.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class ItemZhinengViewpagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemZhinengViewpagerAddress;

  @NonNull
  public final TextView tvItemZhinengViewpagerState;

  /**
   * This is private, so instances come only from bind with both views already found.
   */
  private ItemZhinengViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemZhinengViewpagerAddress,
      @NonNull TextView tvItemZhinengViewpagerState) {
    this.rootView = rootView;
    this.tvItemZhinengViewpagerAddress = tvItemZhinengViewpagerAddress;
    this.tvItemZhinengViewpagerState = tvItemZhinengViewpagerState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZhinengViewpagerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // If the address view is missing, the block is left with id still naming it, and the state
    // view is never looked up.
    missingId: {
      id = R.id.tv_item_zhineng_viewpager_address;
      TextView tvItemZhinengViewpagerAddress = rootView.findViewById(id);
      if (tvItemZhinengViewpagerAddress == null) {
        break missingId;
      }

      id = R.id.tv_item_zhineng_viewpager_state;
      TextView tvItemZhinengViewpagerState = rootView.findViewById(id);
      if (tvItemZhinengViewpagerState == null) {
        break missingId;
      }

      // This cast requires the bound root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemZhinengViewpagerBinding((ConstraintLayout) rootView,
          tvItemZhinengViewpagerAddress, tvItemZhinengViewpagerState);
    }
    // The id is resolved to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemZhinengViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZhinengViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. parent only supplies layout params, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.item_zhineng_viewpager, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
