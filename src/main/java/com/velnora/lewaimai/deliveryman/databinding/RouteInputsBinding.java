/*
 * Binds the route_inputs layout, whose root is itself a TextView, so the binding exposes that one
 * view twice: as getRoot and as itemTextview. bind does no lookup by ID; it rejects a null root
 * and otherwise casts.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class RouteInputsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemTextview;

  private RouteInputsBinding(@NonNull TextView rootView, @NonNull TextView itemTextview) {
    this.rootView = rootView;
    this.itemTextview = itemTextview;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteInputsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteInputsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.route_inputs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteInputsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up referencing the same object, so text set through itemTextview shows on
    // the root; a root that is not a TextView throws ClassCastException here.
    TextView itemTextview = (TextView) rootView;

    return new RouteInputsBinding((TextView) rootView, itemTextview);
  }
}
