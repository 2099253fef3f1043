/*
 * Gives typed access to the views of the fragment_charge layout: a LinearLayout root and three
 * TextViews, held in final fields. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up each required ID once and throws if any is absent. bind can also wrap a tree
 * that was inflated elsewhere.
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

public final class FragmentChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balancePay;

  @NonNull
  public final TextView goodsPay;

  @NonNull
  public final TextView onlinePay;

  private FragmentChargeBinding(@NonNull LinearLayout rootView, @NonNull TextView balancePay,
      @NonNull TextView goodsPay, @NonNull TextView onlinePay) {
    this.rootView = rootView;
    this.balancePay = balancePay;
    this.goodsPay = goodsPay;
    this.onlinePay = onlinePay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, while
    // parent still supplies its layout params. The view is then added by hand, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargeBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID looked up, so a break here lets the lines after the block report
    // exactly which view was absent.
    missingId: {
      id = R.id.tv_balancePay;
      TextView balancePay = rootView.findViewById(id);
      if (balancePay == null) {
        break missingId;
      }

      id = R.id.tv_goodsPay;
      TextView goodsPay = rootView.findViewById(id);
      if (goodsPay == null) {
        break missingId;
      }

      id = R.id.tv_onlinePay;
      TextView onlinePay = rootView.findViewById(id);
      if (onlinePay == null) {
        break missingId;
      }

      return new FragmentChargeBinding((LinearLayout) rootView, balancePay, goodsPay, onlinePay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
