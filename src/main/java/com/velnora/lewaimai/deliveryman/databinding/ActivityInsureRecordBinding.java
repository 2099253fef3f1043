/*
 * Inflates the activity_insure_record layout, or wraps an already inflated view, and keeps typed
 * references to its LinearLayout root and five child views so callers skip repeated lookups. Both
 * inflate overloads finish in bind, which either returns a fully populated instance or throws.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.deliveryman.R;

public final class ActivityInsureRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PullToRefreshListView mylistview;

  @NonNull
  public final TextView tvEmptyInfo;

  @NonNull
  public final TextView tvRecord;

  private ActivityInsureRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout empty,
      @NonNull ImageView ivBack, @NonNull PullToRefreshListView mylistview,
      @NonNull TextView tvEmptyInfo, @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivBack = ivBack;
    this.mylistview = mylistview;
    this.tvEmptyInfo = tvEmptyInfo;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsureRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsureRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it, while false stops it
    // attaching; attaching happens just below only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_insure_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsureRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before the null check, so leaving this block early keeps the
    // ID of the first absent view, tried in the order empty, iv_back, mylistview, tv_empty_info,
    // tv_record.
    missingId: {
      id = R.id.empty;
      LinearLayout empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mylistview;
      PullToRefreshListView mylistview = rootView.findViewById(id);
      if (mylistview == null) {
        break missingId;
      }

      id = R.id.tv_empty_info;
      TextView tvEmptyInfo = rootView.findViewById(id);
      if (tvEmptyInfo == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new ActivityInsureRecordBinding((LinearLayout) rootView, empty, ivBack, mylistview,
          tvEmptyInfo, tvRecord);
    }
    // Example: with only tv_empty_info absent, id still holds R.id.tv_empty_info, so the message
    // ends with that view's full name in package:id/tv_empty_info form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
