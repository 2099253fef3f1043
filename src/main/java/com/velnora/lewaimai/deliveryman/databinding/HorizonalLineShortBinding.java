/*
 * Gives typed access to the root of the horizonal_line_short layout; no child views are bound, so
 * the instance holds just that root. inflate creates the view and, when asked, adds it to the
 * parent before handing it to bind.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class HorizonalLineShortBinding implements ViewBinding {
  @NonNull
  private final View root;

  private HorizonalLineShortBinding(@NonNull View rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static HorizonalLineShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizonalLineShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizonal_line_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizonalLineShortBinding bind(@NonNull View rootView) {
    // A null view is refused up front, so every binding that is returned holds a non-null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HorizonalLineShortBinding(rootView);
  }
}
