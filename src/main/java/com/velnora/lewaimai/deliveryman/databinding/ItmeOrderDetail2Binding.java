/*
 * Gives typed access to the three text views of the itme_order_detail2 layout under a LinearLayout
 * root. The inflate overloads inflate that layout and call bind on its root. bind returns an
 * instance only when all three views are found, and otherwise throws naming the first missing id.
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

public final class ItmeOrderDetail2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvUnit;

  /**
   * This is private, so the only route to an instance is bind, after every lookup has succeeded.
   */
  private ItmeOrderDetail2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvFoodName,
      @NonNull TextView tvNumber, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.tvFoodName = tvFoodName;
    this.tvNumber = tvNumber;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItmeOrderDetail2Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order food name, number, unit. If tv_number and tv_unit are both missing,
    // the error names tv_number.
    missingId: {
      id = R.id.tv_food_name;
      TextView tvFoodName = rootView.findViewById(id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItmeOrderDetail2Binding((LinearLayout) rootView, tvFoodName, tvNumber, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItmeOrderDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItmeOrderDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. addView below attaches the root when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.itme_order_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
