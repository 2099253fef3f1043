/*
 * Inflates the activity_insure_record_detail layout, or wraps an existing view, and holds typed
 * references to its LinearLayout root plus eleven children: one ImageView, three LinearLayouts and
 * seven TextViews. The two inflate overloads only build or attach the view tree; bind alone finds
 * each child by ID, so a caller gets either every reference filled or an exception.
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

public final class ActivityInsureRecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFailed;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFailedReason;

  @NonNull
  public final TextView tvIdNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private, so the only way to get an instance is through bind after all eleven lookups have
   * returned non-null.
   */
  private ActivityInsureRecordDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llFailed, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llSuccess, @NonNull TextView tvEndTime,
      @NonNull TextView tvFailedReason, @NonNull TextView tvIdNo, @NonNull TextView tvName,
      @NonNull TextView tvNo, @NonNull TextView tvRecord, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llFailed = llFailed;
    this.llRoot = llRoot;
    this.llSuccess = llSuccess;
    this.tvEndTime = tvEndTime;
    this.tvFailedReason = tvFailedReason;
    this.tvIdNo = tvIdNo;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvRecord = tvRecord;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsureRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root gets no layout parameters from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsureRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching even when parent is given; parent is used for layout
    // parameters, and the explicit addView below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_insure_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsureRecordDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit: the first null lookup breaks out with id still set
    // to that view's ID, so later IDs are never tried and the error names exactly one view.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_failed;
      LinearLayout llFailed = rootView.findViewById(id);
      if (llFailed == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_success;
      LinearLayout llSuccess = rootView.findViewById(id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_failed_reason;
      TextView tvFailedReason = rootView.findViewById(id);
      if (tvFailedReason == null) {
        break missingId;
      }

      id = R.id.tv_id_no;
      TextView tvIdNo = rootView.findViewById(id);
      if (tvIdNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // All eleven children were found by this point; only the cast of the root to LinearLayout
      // can still fail, with a ClassCastException.
      return new ActivityInsureRecordDetailBinding((LinearLayout) rootView, ivBack, llFailed,
          llRoot, llSuccess, tvEndTime, tvFailedReason, tvIdNo, tvName, tvNo, tvRecord, tvStartTime);
    }
    // getResourceName turns the numeric ID into its package:id/name form; for example, with
    // tv_failed_reason missing the message ends in package:id/tv_failed_reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
