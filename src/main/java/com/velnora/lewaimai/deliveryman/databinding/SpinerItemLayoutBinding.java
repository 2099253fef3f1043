/*
 * Inflates or wraps the spiner_item_layout layout and gives typed access to its LinearLayout root,
 * the ImageView iv_shang and a TextView. Callers use inflate to build a new view tree, or bind to
 * wrap one that already exists. In both cases bind looks up each child by id and returns a binding
 * only when every child is present.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class SpinerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShang;

  @NonNull
  public final TextView textView;

  private SpinerItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShang,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.ivShang = ivShang;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters here while the inflater is told not to attach; the
    // addView below attaches the view only when the caller asks for it.
    View root = inflater.inflate(R.layout.spiner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinerItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The checks run in a fixed order, iv_shang first and then textView, so if both views are
      // absent the message names only iv_shang.
      id = R.id.iv_shang;
      ImageView ivShang = rootView.findViewById(id);
      if (ivShang == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new SpinerItemLayoutBinding((LinearLayout) rootView, ivShang, textView);
    }
    // The int id held at the break is turned into its resource name, of the form package:id/entry,
    // so that the message shows which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
