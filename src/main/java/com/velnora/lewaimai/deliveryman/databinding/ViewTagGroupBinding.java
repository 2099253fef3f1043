/*
 * Binds the view_tag_group layout: a LinearLayout root that holds a flexbox container and a toggle
 * image. inflate builds the tree and passes it to bind, which finds the two children by ID and
 * throws a NullPointerException naming the first one absent. The root is exposed twice, through
 * getRoot and through llTags, and both refer to the same LinearLayout object.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.velnora.lewaimai.deliveryman.R;

public final class ViewTagGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FlexboxLayout flexLayout;

  @NonNull
  public final ImageView ivToggle;

  @NonNull
  public final LinearLayout llTags;

  private ViewTagGroupBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexLayout, @NonNull ImageView ivToggle,
      @NonNull LinearLayout llTags) {
    this.root = rootView;
    this.flexLayout = flexLayout;
    this.ivToggle = ivToggle;
    this.llTags = llTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewTagGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view; the caller adds getRoot to a container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this step; attachment happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_tag_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is written flexLayout, unlike the snake_case iv_toggle; the lookup has to match the
      // resource name exactly as declared.
      id = R.id.flexLayout;
      FlexboxLayout flexLayout = (FlexboxLayout) rootView.findViewById(id);
      if (flexLayout == null) {
        break missingId;
      }

      id = R.id.iv_toggle;
      ImageView ivToggle = (ImageView) rootView.findViewById(id);
      if (ivToggle == null) {
        break missingId;
      }

      // llTags is taken from the root view itself rather than searched for by ID, so it can never
      // trigger the missing-ID path.
      LinearLayout llTags = (LinearLayout) rootView;

      // The same rootView object is passed for both root and llTags, so changes made through
      // either field affect one view.
      return new ViewTagGroupBinding((LinearLayout) rootView, flexLayout, ivToggle,
          llTags);
    }
    // Reached only through a break, which can only come from the flexLayout or iv_toggle lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
