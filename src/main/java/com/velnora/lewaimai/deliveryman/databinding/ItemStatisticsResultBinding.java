/*
 * Binds the item_statistics_result layout: a LinearLayout root with two required TextViews,
 * tvResultDate and tvResultNum. inflate and bind both finish in bind, which looks up each ID,
 * throws NullPointerException naming the first absent one, and otherwise returns a binding whose
 * fields are all non-null.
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

public final class ItemStatisticsResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvResultDate;

  @NonNull
  public final TextView tvResultNum;

  /**
   * Only bind creates instances, after confirming that both views exist.
   */
  private ItemStatisticsResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvResultDate, @NonNull TextView tvResultNum) {
    this.rootView = rootView;
    this.tvResultDate = tvResultDate;
    this.tvResultNum = tvResultNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller owns the placement of getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout parameters during inflation; attaching is a
    // separate step and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_statistics_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // tv_result_date is looked up before tv_result_num, so it is the one reported when both are
    // absent.
    missingId: {
      id = R.id.tv_result_date;
      TextView tvResultDate = rootView.findViewById(id);
      if (tvResultDate == null) {
        break missingId;
      }

      id = R.id.tv_result_num;
      TextView tvResultNum = rootView.findViewById(id);
      if (tvResultNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ItemStatisticsResultBinding((LinearLayout) rootView, tvResultDate, tvResultNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
