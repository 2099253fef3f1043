/*
 * Binds the item_failed_queen layout's LinearLayout root and eight TextViews into final fields,
 * either by inflating the layout or by searching a given view tree. bind checks the IDs one by one
 * in a fixed order and builds the object only once every view is present. Otherwise it throws a
 * NullPointerException naming the first ID it could not find.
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

public final class ItemFailedQueenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFailedTime;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvQueenAddress;

  @NonNull
  public final TextView tvServeTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalFee;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvType;

  private ItemFailedQueenBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFailedTime,
      @NonNull TextView tvOrderNo, @NonNull TextView tvQueenAddress, @NonNull TextView tvServeTime,
      @NonNull TextView tvStatus, @NonNull TextView tvTotalFee, @NonNull TextView tvTotalTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvFailedTime = tvFailedTime;
    this.tvOrderNo = tvOrderNo;
    this.tvQueenAddress = tvQueenAddress;
    this.tvServeTime = tvServeTime;
    this.tvStatus = tvStatus;
    this.tvTotalFee = tvTotalFee;
    this.tvTotalTime = tvTotalTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFailedQueenBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent and left detached, so it has no container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFailedQueenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params, because attachment happens in the next step
    // instead of in the inflater. A true attachToParent together with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_failed_queen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFailedQueenBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup's ID, which
    // skips the constructor call.
    missingId: {
      id = R.id.tv_failed_time;
      TextView tvFailedTime = rootView.findViewById(id);
      if (tvFailedTime == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_queen_address;
      TextView tvQueenAddress = rootView.findViewById(id);
      if (tvQueenAddress == null) {
        break missingId;
      }

      id = R.id.tv_serve_time;
      TextView tvServeTime = rootView.findViewById(id);
      if (tvServeTime == null) {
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

      id = R.id.tv_total_time;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed. Child views are found
      // anywhere below it, not only as direct children.
      return new ItemFailedQueenBinding((LinearLayout) rootView, tvFailedTime, tvOrderNo,
          tvQueenAddress, tvServeTime, tvStatus, tvTotalFee, tvTotalTime, tvType);
    }
    // getResourceName turns the int in id into its full resource name, so the exception says which
    // view was missing rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
