/*
 * Holds typed references to the views of the item_insure_record layout: a LinearLayout root plus
 * four views found by id. Both inflate overloads end in bind, which looks up each id in order and
 * builds the instance only if all four exist. Otherwise it throws a NullPointerException naming
 * the first missing id.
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

public final class ItemInsureRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id jiange and typed only as View, so without a cast only generic
   * View operations such as visibility apply.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStatus;

  /**
   * The parameter jiange is stored in the field separator.
   */
  private ItemInsureRecordBinding(@NonNull LinearLayout rootView, @NonNull View jiange,
      @NonNull TextView tvEnd, @NonNull TextView tvStart, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.separator = jiange;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsureRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsureRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row root itself; parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_insure_record, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsureRecordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaks out on the first null lookup, leaving id as that view's id; with tv_end and tv_status
    // both absent, only tv_end is reported.
    missingId: {
      id = R.id.jiange;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemInsureRecordBinding((LinearLayout) rootView, separator, tvEnd, tvStart,
          tvStatus);
    }
    // Turns the failing integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
