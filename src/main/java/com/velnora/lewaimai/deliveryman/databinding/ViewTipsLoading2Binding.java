/*
 * Binds view_tips_loading_2, a RelativeLayout whose route image and inner LinearLayout are each
 * located once by ID. inflate creates the tree without attaching it, adds it to the parent if
 * asked, then calls bind. bind checks iv_route before linearLayout. It throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class ViewTipsLoading2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivRoute;

  @NonNull
  public final LinearLayout linearLayout;

  private ViewTipsLoading2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRoute,
      @NonNull LinearLayout linearLayout) {
    this.root = rootView;
    this.ivRoute = ivRoute;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewTipsLoading2Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree whose root element's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTipsLoading2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false so it returns the layout root, which bind needs;
    // passing true would return the parent instead.
    View root = inflater.inflate(R.layout.view_tips_loading_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so the view is already attached when the lookups happen.
    return bind(root);
  }

  @NonNull
  public static ViewTipsLoading2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_route;
      // The cast fails with ClassCastException if iv_route is declared as something other than an
      // ImageView.
      ImageView ivRoute = (ImageView) rootView.findViewById(id);
      if (ivRoute == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ViewTipsLoading2Binding((RelativeLayout) rootView, ivRoute, linearLayout);
    }
    // id still holds the failed lookup's ID; for example, if only linearLayout is absent, the
    // message names linearLayout, not iv_route.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
