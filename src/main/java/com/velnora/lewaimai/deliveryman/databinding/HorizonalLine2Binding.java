/*
 * Holds the root of the horizonal_line2 layout, which has no child views bound here, so the
 * binding only keeps and returns that root; both inflate overloads end in bind.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class HorizonalLine2Binding implements ViewBinding {
  @NonNull
  private final View root;

  private HorizonalLine2Binding(@NonNull View rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static HorizonalLine2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizonalLine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater builds layout params of its type; the view is
    // attached separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.horizonal_line2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizonalLine2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HorizonalLine2Binding(rootView);
  }
}
