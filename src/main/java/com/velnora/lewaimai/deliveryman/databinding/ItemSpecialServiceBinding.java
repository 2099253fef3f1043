/*
 * Binds the item_special_service layout, a LinearLayout root holding tvServiceFee and
 * tvServiceName. Inflating through either overload leads to bind, which searches the root and its
 * descendants for both IDs. If either is absent, bind throws NullPointerException carrying its
 * resource name, and no instance is created.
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

public final class ItemSpecialServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvServiceFee;

  @NonNull
  public final TextView tvServiceName;

  /**
   * Only bind calls this, so both text views are known to be non-null when stored.
   */
  private ItemSpecialServiceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvServiceFee,
      @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.tvServiceFee = tvServiceFee;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller decides where, and whether, to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the attachToParent flag is honoured separately by
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_special_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialServiceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // tv_service_fee is checked first, so if both views are absent the error reports
    // tv_service_fee.
    missingId: {
      id = R.id.tv_service_fee;
      TextView tvServiceFee = rootView.findViewById(id);
      if (tvServiceFee == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = rootView.findViewById(id);
      if (tvServiceName == null) {
        break missingId;
      }

      // The unchecked cast fails with ClassCastException for a root that is not a LinearLayout.
      return new ItemSpecialServiceBinding((LinearLayout) rootView, tvServiceFee, tvServiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
