/*
 * Wraps the root of the partingline_first layout, which has no child views bound, so the binding
 * holds only that root as a plain View. bind accepts any view type and rejects only null, throwing
 * NullPointerException with the message rootView.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class PartinglineFirstBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private PartinglineFirstBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartinglineFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartinglineFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.partingline_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // No ID lookups happen, so unlike the other bindings this step cannot fail for a missing
    // child.
    return bind(root);
  }

  @NonNull
  public static PartinglineFirstBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PartinglineFirstBinding(rootView);
  }
}
