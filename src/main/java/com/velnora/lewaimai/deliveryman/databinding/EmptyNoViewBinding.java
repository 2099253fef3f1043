/*
 * Wraps the empty_no_view layout, a LinearLayout root with one TextView, tvEmptyInfo. inflate
 * builds the tree and forwards it to bind. bind requires that single child and stores it next to
 * the root.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class EmptyNoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmptyInfo;

  private EmptyNoViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEmptyInfo) {
    this.rootView = rootView;
    this.tvEmptyInfo = tvEmptyInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyNoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and never attaches, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyNoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_no_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyNoViewBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // With only one lookup, the block can only be left with id set to R.id.tv_empty_info.
    missingId: {
      id = R.id.tv_empty_info;
      TextView tvEmptyInfo = rootView.findViewById(id);
      if (tvEmptyInfo == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout, even though tvEmptyInfo
      // was found.
      return new EmptyNoViewBinding((LinearLayout) rootView, tvEmptyInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
