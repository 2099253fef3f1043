/*
 * Inflates the activity_load_res layout, or wraps an existing view, and keeps typed references to
 * its RelativeLayout root, an ImageView and a TextView. Both inflate overloads end in bind, which
 * returns an instance only when both children are found.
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

public final class ActivityLoadResBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvLogo;

  private ActivityLoadResBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvLogo) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvLogo = tvLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_load_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadResBinding bind(@NonNull View rootView) {
    int id;
    // iv_logo is checked before tv_logo, so if both are absent the message names iv_logo.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      TextView tvLogo = rootView.findViewById(id);
      if (tvLogo == null) {
        break missingId;
      }

      // This cast needs the root to be a RelativeLayout, the type getRoot returns; any other root
      // throws ClassCastException.
      return new ActivityLoadResBinding((RelativeLayout) rootView, ivLogo, tvLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
