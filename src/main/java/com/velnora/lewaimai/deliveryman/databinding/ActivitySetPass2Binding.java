/*
 * Wraps the root of the activity_set_pass2 layout as a ConstraintLayout and exposes no child
 * views. Both inflate overloads end in bind, which only checks the root for null and casts it.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

import java.util.Objects;

public final class ActivitySetPass2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivitySetPass2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPass2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPass2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent but not attached, so the parent supplies layout
    // params while bind still receives the layout's own root. Attaching happens later through
    // addView, so a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_set_pass2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPass2Binding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ActivitySetPass2Binding((ConstraintLayout) rootView);
  }
}
