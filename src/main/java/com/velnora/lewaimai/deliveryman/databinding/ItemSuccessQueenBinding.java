/*
 * Binds the item_success_queen layout to seven typed TextView references under a LinearLayout
 * root. inflate creates the tree and passes the root to bind, which fetches each view by id in a
 * fixed order. bind builds the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ItemSuccessQueenBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFinishTime;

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

  /**
   * Reachable only from bind, which guarantees all seven arguments are non-null.
   */
  private ItemSuccessQueenBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFinishTime,
      @NonNull TextView tvQueenAddress, @NonNull TextView tvServeTime, @NonNull TextView tvStatus,
      @NonNull TextView tvTotalFee, @NonNull TextView tvTotalTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvFinishTime = tvFinishTime;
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
  public static ItemSuccessQueenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes wait until the caller adds the
    // view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuccessQueenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment is done separately so that bind gets
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_success_queen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuccessQueenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order below. When several views are missing, only the earliest one in
    // this order is reported.
    missingId: {
      id = R.id.tv_finish_time;
      // A view that carries this id but is not a TextView fails with ClassCastException at this
      // assignment.
      TextView tvFinishTime = rootView.findViewById(id);
      if (tvFinishTime == null) {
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

      // Throws ClassCastException if the layout's top-level view is not a LinearLayout.
      return new ItemSuccessQueenBinding((LinearLayout) rootView, tvFinishTime, tvQueenAddress,
          tvServeTime, tvStatus, tvTotalFee, tvTotalTime, tvType);
    }
    // For example, if tv_serve_time is the first absent view, id was last set to
    // R.id.tv_serve_time, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
