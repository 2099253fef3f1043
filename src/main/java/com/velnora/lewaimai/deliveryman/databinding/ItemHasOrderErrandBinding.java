/*
 * Holds typed references to the views of the item_has_order_errand layout: a LinearLayout root
 * plus nine views found by id. Either inflate overload, or a direct call with an inflated view,
 * ends in bind. bind checks every id in a fixed order and builds the instance through the private
 * constructor. The public fields then give callers direct access for filling the row, and
 * getRoot() supplies the view to place in a list or container. A missing id ends binding with a
 * NullPointerException naming it.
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

public final class ItemHasOrderErrandBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to LinearLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnRoute2;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView customerPhone;

  @NonNull
  public final TextView distributionAddress;

  @NonNull
  public final TextView idNum;

  @NonNull
  public final ImageView imgOrderStatus;

  @NonNull
  public final LinearLayout llGrab;

  @NonNull
  public final TextView tvOrderHour;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ItemHasOrderErrandBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnRoute2,
      @NonNull TextView categoryName, @NonNull TextView customerName,
      @NonNull TextView customerPhone, @NonNull TextView distributionAddress,
      @NonNull TextView idNum, @NonNull ImageView imgOrderStatus, @NonNull LinearLayout llGrab,
      @NonNull TextView tvOrderHour) {
    this.rootView = rootView;
    this.btnRoute2 = btnRoute2;
    this.categoryName = categoryName;
    this.customerName = customerName;
    this.customerPhone = customerPhone;
    this.distributionAddress = distributionAddress;
    this.idNum = idNum;
    this.imgOrderStatus = imgOrderStatus;
    this.llGrab = llGrab;
    this.tvOrderHour = tvOrderHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHasOrderErrandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHasOrderErrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the row root itself; parent is used only to build
    // its layout params.
    View root = inflater.inflate(R.layout.item_has_order_errand, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHasOrderErrandBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first failed lookup breaks out with id still set to that view's id. For example, with
    // id_num and ll_grab both absent, only id_num is reported because it is checked first.
    missingId: {
      id = R.id.btn_route2;
      ImageView btnRoute2 = rootView.findViewById(id);
      if (btnRoute2 == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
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

      id = R.id.id_num;
      TextView idNum = rootView.findViewById(id);
      if (idNum == null) {
        break missingId;
      }

      id = R.id.img_order_status;
      ImageView imgOrderStatus = rootView.findViewById(id);
      if (imgOrderStatus == null) {
        break missingId;
      }

      id = R.id.ll_grab;
      LinearLayout llGrab = rootView.findViewById(id);
      if (llGrab == null) {
        break missingId;
      }

      id = R.id.tv_order_hour;
      TextView tvOrderHour = rootView.findViewById(id);
      if (tvOrderHour == null) {
        break missingId;
      }

      // Runs only after all nine views were found.
      return new ItemHasOrderErrandBinding((LinearLayout) rootView, btnRoute2, categoryName,
          customerName, customerPhone, distributionAddress, idNum, imgOrderStatus, llGrab,
          tvOrderHour);
    }
    // Converts the integer id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
