/*
 * Binds view_tips_loading, a RelativeLayout root that holds an inner LinearLayout and a message
 * text view. inflate builds the tree, optionally adds it to the given parent, and hands its root
 * to bind. bind finds both children by ID and throws a NullPointerException naming the first one
 * missing. Callers then set the message through tipsLoadingMsg without further lookups.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class ViewTipsLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tipsLoadingMsg;

  private ViewTipsLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView tipsLoadingMsg) {
    this.root = rootView;
    this.linearLayout = linearLayout;
    this.tipsLoadingMsg = tipsLoadingMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewTipsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached with unresolved layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTipsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attach flag is fixed at false so the inflater returns the RelativeLayout
    // itself, as bind's cast needs.
    View root = inflater.inflate(R.layout.view_tips_loading, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTipsLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.linearLayout is also used by view_tips_loading_2; each lookup searches only the tree
      // it is given, so the two layouts do not interfere.
      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tips_loading_msg;
      // Checked only after linearLayout; if both are absent, the error names linearLayout.
      TextView tipsLoadingMsg = (TextView) rootView.findViewById(id);
      if (tipsLoadingMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a RelativeLayout.
      return new ViewTipsLoadingBinding((RelativeLayout) rootView, linearLayout, tipsLoadingMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
