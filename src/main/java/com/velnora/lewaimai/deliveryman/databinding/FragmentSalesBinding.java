/*
 * Wraps the views of the fragment_sales layout: inflate builds the tree from that layout and
 * passes its root to bind, which finds seven required TextViews by id and stores them, with the
 * LinearLayout root, in final fields. bind is also the entry point for a tree inflated elsewhere,
 * and it either returns a complete binding or throws a NullPointerException naming the first id it
 * could not find.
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

public final class FragmentSalesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addServiceText;

  @NonNull
  public final TextView boxText;

  @NonNull
  public final TextView deliveryFeeText;

  @NonNull
  public final TextView goodsPriceText;

  @NonNull
  public final TextView goodsPricePromoteText;

  @NonNull
  public final TextView goodsPriceShouldText;

  /**
   * Holds the TextView found under tv_yu; the constructor's argument order, not the names, decides
   * which id each field receives.
   */
  @NonNull
  public final TextView balanceText;

  private FragmentSalesBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddService,
      @NonNull TextView tvBox, @NonNull TextView tvDeliveryFee, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsPricePromote, @NonNull TextView tvGoodsPriceShould,
      @NonNull TextView tvYu) {
    this.rootView = rootView;
    this.addServiceText = tvAddService;
    this.boxText = tvBox;
    this.deliveryFeeText = tvDeliveryFee;
    this.goodsPriceText = tvGoodsPrice;
    this.goodsPricePromoteText = tvGoodsPricePromote;
    this.goodsPriceShouldText = tvGoodsPriceShould;
    this.balanceText = tvYu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attachment follows below when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // id always holds the most recently searched id, so a break leaves it pointing at the missing
    // view for the message below.
    missingId: {
      id = R.id.tv_add_service;
      TextView tvAddService = rootView.findViewById(id);
      if (tvAddService == null) {
        break missingId;
      }

      id = R.id.tv_box;
      TextView tvBox = rootView.findViewById(id);
      if (tvBox == null) {
        break missingId;
      }

      id = R.id.tv_delivery_fee;
      TextView tvDeliveryFee = rootView.findViewById(id);
      if (tvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_price_promote;
      TextView tvGoodsPricePromote = rootView.findViewById(id);
      if (tvGoodsPricePromote == null) {
        break missingId;
      }

      id = R.id.tv_goods_price_should;
      TextView tvGoodsPriceShould = rootView.findViewById(id);
      if (tvGoodsPriceShould == null) {
        break missingId;
      }

      id = R.id.tv_yu;
      TextView tvYu = rootView.findViewById(id);
      if (tvYu == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentSalesBinding((LinearLayout) rootView, tvAddService, tvBox, tvDeliveryFee,
          tvGoodsPrice, tvGoodsPricePromote, tvGoodsPriceShould, tvYu);
    }
    // For a missing tv_box this yields the full resource name ending in id/tv_box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
