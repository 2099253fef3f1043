/*
 * Wraps the views of the fragment_sales_new layout: inflate builds the tree and passes its root to
 * bind, which finds the two required TextViews, under tv_guke and tv_peisong, and keeps them with
 * the LinearLayout root. A missing id ends in a NullPointerException naming it.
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

public final class FragmentSalesNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerText;

  @NonNull
  public final TextView deliveryText;

  private FragmentSalesNewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGuke,
      @NonNull TextView tvPeisong) {
    this.rootView = rootView;
    this.customerText = tvGuke;
    this.deliveryText = tvPeisong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalesNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating rather than by the inflater, and requires a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_sales_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // tv_guke is searched first, so if both views are absent only tv_guke is reported.
    missingId: {
      id = R.id.tv_guke;
      TextView tvGuke = rootView.findViewById(id);
      if (tvGuke == null) {
        break missingId;
      }

      id = R.id.tv_peisong;
      TextView tvPeisong = rootView.findViewById(id);
      if (tvPeisong == null) {
        break missingId;
      }

      // Binding a root that is not a LinearLayout throws ClassCastException here.
      return new FragmentSalesNewBinding((LinearLayout) rootView, tvGuke, tvPeisong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
