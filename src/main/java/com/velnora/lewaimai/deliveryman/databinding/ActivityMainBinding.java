/*
 * Inflates the activity_main layout, or wraps an existing view, and keeps typed references to its
 * LinearLayout root and a welcome ImageView. bind checks only the welcome view by ID and throws if
 * it is absent.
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

import com.velnora.lewaimai.deliveryman.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView welcome;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView welcome) {
    this.rootView = rootView;
    this.container = container;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is left to the addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The root view itself is the container.
    LinearLayout container = (LinearLayout) rootView;

    // welcome is the only child lookup, so no labelled block is needed; a null result builds the
    // message straight from R.id.welcome.
    ImageView welcome = rootView.findViewById(R.id.welcome);
    if (welcome == null) {
      String missingId = rootView.getResources().getResourceName(R.id.welcome);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is passed for both root and container, so getRoot and the container field return
    // the same object.
    return new ActivityMainBinding((LinearLayout) rootView, container, welcome);
  }
}
