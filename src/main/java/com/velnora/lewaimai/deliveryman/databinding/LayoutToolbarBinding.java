/*
 * Binds the four child views of the layout_toolbar layout, two ImageViews and two TextViews, to
 * final fields of one object. The inflate overloads build the tree and pass its root to bind. bind
 * looks up each child by ID, stops at the first absent one, and otherwise calls the private
 * constructor with the root cast to LinearLayout. Field names drop the toolbar_ prefix the IDs
 * carry, so imgBack holds the view with ID toolbar_img_back.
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

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final TextView tvMenu;

  @NonNull
  public final TextView tvTitle;

  private LayoutToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView toolbarImgBack,
      @NonNull ImageView toolbarImgMenu, @NonNull TextView toolbarTvMenu,
      @NonNull TextView toolbarTvTitle) {
    this.rootView = rootView;
    this.imgBack = toolbarImgBack;
    this.imgMenu = toolbarImgMenu;
    this.tvMenu = toolbarTvMenu;
    this.tvTitle = toolbarTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here; adding to it is left to the next step,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A lookup that returns null breaks out with id still set to that ID, so the exception names
    // toolbar_img_back whenever the back image is missing, even if the others are missing too.
    missingId: {
      id = R.id.toolbar_img_back;
      ImageView toolbarImgBack = rootView.findViewById(id);
      if (toolbarImgBack == null) {
        break missingId;
      }

      id = R.id.toolbar_img_menu;
      ImageView toolbarImgMenu = rootView.findViewById(id);
      if (toolbarImgMenu == null) {
        break missingId;
      }

      id = R.id.toolbar_tv_menu;
      TextView toolbarTvMenu = rootView.findViewById(id);
      if (toolbarTvMenu == null) {
        break missingId;
      }

      id = R.id.toolbar_tv_title;
      TextView toolbarTvTitle = rootView.findViewById(id);
      if (toolbarTvTitle == null) {
        break missingId;
      }

      return new LayoutToolbarBinding((LinearLayout) rootView, toolbarImgBack, toolbarImgMenu,
          toolbarTvMenu, toolbarTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
