/*
 * Inflates or wraps the tv_pick_goods layout, whose root view is a single TextView with no
 * children. The binding holds only that root, so getRoot is the only way to reach it.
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

import java.util.Objects;

public final class TvPickGoodsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TvPickGoodsBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TvPickGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvPickGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without the view being attached; the addView that
    // follows attaches it on request.
    View root = inflater.inflate(R.layout.tv_pick_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvPickGoodsBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message "rootView", and a root that is
    // not a TextView throws ClassCastException on the next line. There are no ids to check.
    Objects.requireNonNull(rootView, "rootView");

    return new TvPickGoodsBinding((TextView) rootView);
  }
}
