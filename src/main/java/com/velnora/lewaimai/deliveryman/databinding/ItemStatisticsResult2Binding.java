/*
 * Binds the item_statistics_result2 layout, whose LinearLayout root must contain four TextViews:
 * tvFailNum, tvHasbeanNum, tvResultDate and tvSuccessNum. Each inflate overload ends in bind,
 * which checks these IDs in order and throws NullPointerException for the first one not found.
 * When all four are present, the private constructor stores them in public final fields, together
 * with the root that getRoot returns.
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

public final class ItemStatisticsResult2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFailNum;

  @NonNull
  public final TextView tvHasbeanNum;

  @NonNull
  public final TextView tvResultDate;

  @NonNull
  public final TextView tvSuccessNum;

  /**
   * Private so that no binding can exist with a null field; bind performs the checks before
   * calling it.
   */
  private ItemStatisticsResult2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvFailNum,
      @NonNull TextView tvHasbeanNum, @NonNull TextView tvResultDate,
      @NonNull TextView tvSuccessNum) {
    this.rootView = rootView;
    this.tvFailNum = tvFailNum;
    this.tvHasbeanNum = tvHasbeanNum;
    this.tvResultDate = tvResultDate;
    this.tvSuccessNum = tvSuccessNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsResult2Binding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back without a parent or container layout parameters, since the parent passed
    // on is null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsResult2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters at this step; the root joins it through addView
    // below, and only if attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.item_statistics_result2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsResult2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A break leaves id set to the failing lookup. If tv_fail_num and tv_hasbean_num are found but
    // tv_result_date is not, the message names tv_result_date and tv_success_num is never checked.
    missingId: {
      id = R.id.tv_fail_num;
      TextView tvFailNum = rootView.findViewById(id);
      if (tvFailNum == null) {
        break missingId;
      }

      id = R.id.tv_hasbean_num;
      TextView tvHasbeanNum = rootView.findViewById(id);
      if (tvHasbeanNum == null) {
        break missingId;
      }

      id = R.id.tv_result_date;
      TextView tvResultDate = rootView.findViewById(id);
      if (tvResultDate == null) {
        break missingId;
      }

      id = R.id.tv_success_num;
      TextView tvSuccessNum = rootView.findViewById(id);
      if (tvSuccessNum == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException
      // after all four lookups have passed.
      return new ItemStatisticsResult2Binding((LinearLayout) rootView, tvFailNum, tvHasbeanNum,
          tvResultDate, tvSuccessNum);
    }
    // getResourceName gives the full resource name of id, which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
