/*
 * Holds typed references to the views of the item_success_buy layout, with a LinearLayout root,
 * two ImageViews and seven TextViews. Callers get a binding from an inflate overload or from bind
 * on an existing view; inflate always ends by calling bind. bind resolves the nine children by ID
 * and throws NullPointerException naming the first that is absent, so no partly filled binding is
 * ever returned. All references are final and set once in the private constructor.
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

public final class ItemSuccessBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShou;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvBuyAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvShouAddress;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalFee;

  @NonNull
  public final TextView tvType;

  /**
   * Private; the only caller is bind, which has null-checked all nine views beforehand.
   */
  private ItemSuccessBuyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShou,
      @NonNull ImageView ivType, @NonNull TextView tvBuyAddress, @NonNull TextView tvDistance,
      @NonNull TextView tvFinishTime, @NonNull TextView tvShouAddress, @NonNull TextView tvStatus,
      @NonNull TextView tvTotalFee, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivShou = ivShou;
    this.ivType = ivType;
    this.tvBuyAddress = tvBuyAddress;
    this.tvDistance = tvDistance;
    this.tvFinishTime = tvFinishTime;
    this.tvShouAddress = tvShouAddress;
    this.tvStatus = tvStatus;
    this.tvTotalFee = tvTotalFee;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout given to bind, not one of its children.
    return rootView;
  }

  @NonNull
  public static ItemSuccessBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the caller to attach
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuccessBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the attach step below runs only when attachToParent
    // is true; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_success_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuccessBuyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Each break carries the ID just tried. Because iv_shou is checked first and tv_type last, a
    // layout missing both views reports iv_shou, and a layout missing only tv_type gets through
    // eight lookups before failing.
    missingId: {
      id = R.id.iv_shou;
      ImageView ivShou = rootView.findViewById(id);
      if (ivShou == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_buy_address;
      TextView tvBuyAddress = rootView.findViewById(id);
      if (tvBuyAddress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_finish_time;
      TextView tvFinishTime = rootView.findViewById(id);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_shou_address;
      TextView tvShouAddress = rootView.findViewById(id);
      if (tvShouAddress == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_total_fee;
      TextView tvTotalFee = rootView.findViewById(id);
      if (tvTotalFee == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type throws
      // ClassCastException at this point.
      return new ItemSuccessBuyBinding((LinearLayout) rootView, ivShou, ivType, tvBuyAddress,
          tvDistance, tvFinishTime, tvShouAddress, tvStatus, tvTotalFee, tvType);
    }
    // The resource name makes the failure point to the missing ID, for example tv_finish_time,
    // rather than to a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
