/*
 * Gives typed access to the activity_money_record layout. It holds a LinearLayout root with an
 * ImageView, a RelativeLayout, a LinearLayout, two TextViews, a PullToRefreshListView and a nested
 * EmptyNoViewBinding for the view under the empty ID. Both inflate overloads funnel into bind,
 * which resolves the seven children in alphabetical order of their field names. It throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.deliveryman.R;

public final class ActivityMoneyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyNoViewBinding empty;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final PullToRefreshListView mylistview;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMoney;

  /**
   * Parameter order matches the argument order in bind, and both follow the alphabetical field
   * order. Adding a view means inserting it at the same position in both.
   */
  private ActivityMoneyRecordBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyNoViewBinding empty, @NonNull ImageView ivBack,
      @NonNull LinearLayout llDate, @NonNull PullToRefreshListView mylistview,
      @NonNull RelativeLayout rlBack, @NonNull TextView tvDate, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivBack = ivBack;
    this.llDate = llDate;
    this.mylistview = mylistview;
    this.rlBack = rlBack;
    this.tvDate = tvDate;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoneyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so a given parent only supplies layout parameters. Attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_money_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoneyRecordBinding bind(@NonNull View rootView) {
    // Returns the binding once every view is found; otherwise reports the first missing ID.
    int id;
    missingId: {
      View empty = rootView.findViewById(R.id.empty);
      if (empty == null) {
        id = R.id.empty;
        break missingId;
      }
      // The empty view is wrapped before iv_back is checked, so a failure inside
      // EmptyNoViewBinding.bind takes precedence over any later missing ID.
      EmptyNoViewBinding binding_empty = EmptyNoViewBinding.bind(empty);

      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        id = R.id.iv_back;
        break missingId;
      }

      // ll_date is checked before tv_date and tv_money, so if all three are absent the message
      // names ll_date.
      LinearLayout llDate = rootView.findViewById(R.id.ll_date);
      if (llDate == null) {
        id = R.id.ll_date;
        break missingId;
      }

      PullToRefreshListView mylistview = rootView.findViewById(R.id.mylistview);
      if (mylistview == null) {
        id = R.id.mylistview;
        break missingId;
      }

      RelativeLayout rlBack = rootView.findViewById(R.id.rl_back);
      if (rlBack == null) {
        id = R.id.rl_back;
        break missingId;
      }

      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        id = R.id.tv_date;
        break missingId;
      }

      TextView tvMoney = rootView.findViewById(R.id.tv_money);
      if (tvMoney == null) {
        id = R.id.tv_money;
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout; this cast runs only
      // after all seven lookups have passed.
      return new ActivityMoneyRecordBinding((LinearLayout) rootView, binding_empty, ivBack, llDate,
          mylistview, rlBack, tvDate, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
