/*
 * Binds the fragment_pay_type layout to a LinearLayout root and three TextViews. It uses the same
 * tv_balancePay, tv_goodsPay and tv_onlinePay IDs as FragmentChargeBinding but inflates a
 * different layout. bind therefore accepts any tree with a LinearLayout root holding those three
 * IDs. inflate feeds bind, which throws on the first missing ID.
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

public final class FragmentPayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balancePay;

  @NonNull
  public final TextView goodsPay;

  @NonNull
  public final TextView onlinePay;

  private FragmentPayTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView balancePay,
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
  public static FragmentPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout's root because attachToRoot is false; parent only provides
    // layout params until addView attaches the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayTypeBinding bind(@NonNull View rootView) {
    int id;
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

      // Reached only when all three lookups returned non-null views; the cast still throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentPayTypeBinding((LinearLayout) rootView, balancePay, goodsPay, onlinePay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
