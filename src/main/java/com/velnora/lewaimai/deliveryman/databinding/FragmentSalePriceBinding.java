/*
 * Wraps the views of the fragment_sale_price layout: inflate builds the tree and hands its root to
 * bind, which finds six required TextViews by id and keeps them, with the LinearLayout root, in
 * final fields. The lookups run in a fixed order and stop at the first id that is absent, which is
 * then reported by name in a NullPointerException; callers get a binding only when all six were
 * found.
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

public final class FragmentSalePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addFeeText;

  @NonNull
  public final TextView baseFeeText;

  @NonNull
  public final TextView gexingFeeText;

  @NonNull
  public final TextView goodsFeeText;

  @NonNull
  public final TextView minFeeText;

  @NonNull
  public final TextView specialFeeText;

  private FragmentSalePriceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddfee,
      @NonNull TextView tvBasefee, @NonNull TextView tvGexingfee, @NonNull TextView tvGoodsfee,
      @NonNull TextView tvMinfee, @NonNull TextView tvSpecialfee) {
    this.rootView = rootView;
    this.addFeeText = tvAddfee;
    this.baseFeeText = tvBasefee;
    this.gexingFeeText = tvGexingfee;
    this.goodsFeeText = tvGoodsfee;
    this.minFeeText = tvMinfee;
    this.specialFeeText = tvSpecialfee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-derived layout params and is left
    // detached; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always requested as false from the inflater and done by hand below, so the
    // root is added at most once.
    View root = inflater.inflate(R.layout.fragment_sale_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalePriceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups go in declaration order: if both tv_addfee and tv_minfee were absent, only tv_addfee
    // would be reported, since the block breaks at the first failure.
    missingId: {
      id = R.id.tv_addfee;
      TextView tvAddfee = rootView.findViewById(id);
      if (tvAddfee == null) {
        break missingId;
      }

      id = R.id.tv_basefee;
      TextView tvBasefee = rootView.findViewById(id);
      if (tvBasefee == null) {
        break missingId;
      }

      id = R.id.tv_gexingfee;
      TextView tvGexingfee = rootView.findViewById(id);
      if (tvGexingfee == null) {
        break missingId;
      }

      id = R.id.tv_goodsfee;
      TextView tvGoodsfee = rootView.findViewById(id);
      if (tvGoodsfee == null) {
        break missingId;
      }

      id = R.id.tv_minfee;
      TextView tvMinfee = rootView.findViewById(id);
      if (tvMinfee == null) {
        break missingId;
      }

      id = R.id.tv_specialfee;
      TextView tvSpecialfee = rootView.findViewById(id);
      if (tvSpecialfee == null) {
        break missingId;
      }

      // Binding a root that is not a LinearLayout throws ClassCastException here.
      return new FragmentSalePriceBinding((LinearLayout) rootView, tvAddfee, tvBasefee, tvGexingfee,
          tvGoodsfee, tvMinfee, tvSpecialfee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
