/*
 * Turns the item_getorder_errand layout into an object whose final fields point at its
 * LinearLayout root and eleven child views. Several of these IDs, such as btn_get_order,
 * btn_route2 and customer_name, are also used by the item_get_order binding. Each lookup searches
 * only the root passed to bind, so the same ID gives a different view in each layout. inflate
 * always finishes in bind, and bind builds the instance only after every lookup in its fixed order
 * has succeeded. Otherwise it throws before any instance exists.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class ItemGetorderErrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetOrder;

  @NonNull
  public final ImageView btnRoute2;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerPhone;

  @NonNull
  public final TextView distributionAddress;

  @NonNull
  public final TextView errandDistance;

  @NonNull
  public final TextView errandServiceCharge;

  @NonNull
  public final TextView errandTime;

  @NonNull
  public final LinearLayout llGrab;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvOrderHour;

  private ItemGetorderErrandBinding(@NonNull LinearLayout rootView, @NonNull Button btnGetOrder,
      @NonNull ImageView btnRoute2, @NonNull TextView customerName,
      @NonNull TextView customerPhone, @NonNull TextView distributionAddress,
      @NonNull TextView errandDistance, @NonNull TextView errandServiceCharge,
      @NonNull TextView errandTime, @NonNull LinearLayout llGrab,
      @NonNull TextView tvCategoryName, @NonNull TextView tvOrderHour) {
    this.rootView = rootView;
    this.btnGetOrder = btnGetOrder;
    this.btnRoute2 = btnRoute2;
    this.customerName = customerName;
    this.customerPhone = customerPhone;
    this.distributionAddress = distributionAddress;
    this.errandDistance = errandDistance;
    this.errandServiceCharge = errandServiceCharge;
    this.errandTime = errandTime;
    this.llGrab = llGrab;
    this.tvCategoryName = tvCategoryName;
    this.tvOrderHour = tvOrderHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGetorderErrandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGetorderErrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater and the view is attached by hand below, so parent only
    // decides the root's layout params. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_getorder_errand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGetorderErrandBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break at the first null lookup. id then holds the failed ID,
    // and the remaining lookups are skipped.
    missingId: {
      id = R.id.btn_get_order;
      Button btnGetOrder = rootView.findViewById(id);
      if (btnGetOrder == null) {
        break missingId;
      }

      id = R.id.btn_route2;
      ImageView btnRoute2 = rootView.findViewById(id);
      if (btnRoute2 == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextView customerName = rootView.findViewById(id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customer_phone;
      TextView customerPhone = rootView.findViewById(id);
      if (customerPhone == null) {
        break missingId;
      }

      id = R.id.distribution_address;
      TextView distributionAddress = rootView.findViewById(id);
      if (distributionAddress == null) {
        break missingId;
      }

      id = R.id.errand_distance;
      TextView errandDistance = rootView.findViewById(id);
      if (errandDistance == null) {
        break missingId;
      }

      id = R.id.errand_service_charge;
      TextView errandServiceCharge = rootView.findViewById(id);
      if (errandServiceCharge == null) {
        break missingId;
      }

      id = R.id.errand_time;
      TextView errandTime = rootView.findViewById(id);
      if (errandTime == null) {
        break missingId;
      }

      id = R.id.ll_grab;
      LinearLayout llGrab = rootView.findViewById(id);
      if (llGrab == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = rootView.findViewById(id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_order_hour;
      TextView tvOrderHour = rootView.findViewById(id);
      if (tvOrderHour == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout. If it is not, this throws a
      // ClassCastException even though all eleven children were found.
      return new ItemGetorderErrandBinding((LinearLayout) rootView, btnGetOrder, btnRoute2,
          customerName, customerPhone, distributionAddress, errandDistance, errandServiceCharge,
          errandTime, llGrab, tvCategoryName, tvOrderHour);
    }
    // The message names only the first missing view. For example, a tree lacking both
    // errand_distance and tv_order_hour reports errand_distance, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
