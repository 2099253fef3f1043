/*
 * Wraps the fragment_charge_new layout in a holder with its LinearLayout root and two TextViews
 * found under tv_huo and tv_yizhifu. inflate builds the tree and delegates to bind. bind must find
 * both IDs before constructing the holder; otherwise it throws a NullPointerException naming the
 * missing resource.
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

public final class FragmentChargeNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodsPay;

  @NonNull
  public final TextView paidPay;

  private FragmentChargeNewBinding(@NonNull LinearLayout rootView, @NonNull TextView goodsPay,
      @NonNull TextView paidPay) {
    this.rootView = rootView;
    this.goodsPay = goodsPay;
    this.paidPay = paidPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root instead of parent; the
    // explicit addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_charge_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargeNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_huo;
      TextView goodsPay = rootView.findViewById(id);
      if (goodsPay == null) {
        break missingId;
      }

      id = R.id.tv_yizhifu;
      TextView paidPay = rootView.findViewById(id);
      if (paidPay == null) {
        break missingId;
      }

      return new FragmentChargeNewBinding((LinearLayout) rootView, goodsPay, paidPay);
    }
    // Reached only through a break, with id still holding the ID whose lookup failed: for example
    // R.id.tv_yizhifu when tv_huo was found but tv_yizhifu was not. getResourceName turns that ID
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
