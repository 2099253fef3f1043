/*
 * Binds the adapter_tips layout: a LinearLayout root with a selection ImageView, a tip TextView
 * and a divider-like View named vvLine. The inflate overloads delegate to bind. bind resolves the
 * three ids in order and passes them to the private constructor only when all are present, so its
 * public fields are never null. getRoot returns the root given to bind.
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

public final class AdapterTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View vvLine;

  private AdapterTipsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvTip, @NonNull View vvLine) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvTip = tvTip;
    this.vvLine = vvLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root rather than the parent.
    // Attaching, when requested, is done by addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.adapter_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.vv_line;
      // vv_line is taken as a plain View without a cast, so any widget type with that id satisfies
      // the check.
      View vvLine = rootView.findViewById(id);
      if (vvLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type throws ClassCastException here.
      return new AdapterTipsBinding((LinearLayout) rootView, ivSelect, tvTip, vvLine);
    }
    // Example: iv_select exists but tv_tip does not. The search stops at the second check, id is
    // R.id.tv_tip, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
