/*
 * Binds the item_robbed_queen layout, a LinearLayout root with nine required children, to public
 * final fields. Both inflate overloads funnel into bind, which finds each child by ID, throws
 * NullPointerException naming the first absent one, and otherwise builds the binding through the
 * private constructor. A binding that is returned therefore always has all nine fields set, and
 * they cannot be reassigned.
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

public final class ItemRobbedQueenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvNote;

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

  private ItemRobbedQueenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBtn,
      @NonNull TextView tvNote, @NonNull TextView tvOrderNo, @NonNull TextView tvQueenAddress,
      @NonNull TextView tvServeTime, @NonNull TextView tvStatus, @NonNull TextView tvTotalFee,
      @NonNull TextView tvTotalTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llBtn = llBtn;
    this.tvNote = tvNote;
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
  public static ItemRobbedQueenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and carries no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRobbedQueenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; attachment happens below through addView, and only
    // when attachToParent is true. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_robbed_queen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRobbedQueenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found. For
    // example, if ll_btn, tv_note and tv_order_no exist but tv_queen_address does not, the error
    // names tv_queen_address and the later IDs are never tried.
    missingId: {
      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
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

      // The root is cast rather than searched for, so a root of another view type fails here with
      // ClassCastException.
      return new ItemRobbedQueenBinding((LinearLayout) rootView, llBtn, tvNote, tvOrderNo,
          tvQueenAddress, tvServeTime, tvStatus, tvTotalFee, tvTotalTime, tvType);
    }
    // Converts the integer ID into its full resource name so that the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
