/*
 * Gives typed access to the activity_my_statistics layout: a LinearLayout root, an ImageView, a
 * RelativeLayout, four TableRows and eleven TextViews. Both inflate overloads pass the inflated
 * root to bind, which resolves all seventeen children in alphabetical order of their field names.
 * The first ID that findViewById cannot resolve ends the search and is named in a
 * NullPointerException. No partly filled holder is ever returned.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class ActivityMyStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four TableRow fields are typed as TableRow, so each matching layout element has to be a
   * TableRow or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TableRow errandMoneyOrderStatistics;

  @NonNull
  public final TableRow errandOrderStatistics;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TableRow takeOrderStatistics;

  @NonNull
  public final TableRow takeoutMoneyStatistics;

  /**
   * Each TextView field from here on is read from an ID made of tv_ followed by its name in lower
   * snake case, for example tvErrandHasbean from R.id.tv_errand_hasbean.
   */
  @NonNull
  public final TextView tvErrandFailure;

  @NonNull
  public final TextView tvErrandHasbean;

  @NonNull
  public final TextView tvErrandMoney;

  @NonNull
  public final TextView tvErrandSuccess;

  @NonNull
  public final TextView tvSalesMoney;

  @NonNull
  public final TextView tvTakeFailure;

  @NonNull
  public final TextView tvTakeHasbean;

  @NonNull
  public final TextView tvTakeSuccess;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserRank;

  /**
   * Takes the root plus seventeen children in the same order bind passes them. Every parameter is
   * a view, so swapping two of the same type would still compile but would fill the wrong fields.
   */
  private ActivityMyStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull TableRow errandMoneyOrderStatistics, @NonNull TableRow errandOrderStatistics,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlBack,
      @NonNull TableRow takeOrderStatistics, @NonNull TableRow takeoutMoneyStatistics,
      @NonNull TextView tvErrandFailure, @NonNull TextView tvErrandHasbean,
      @NonNull TextView tvErrandMoney, @NonNull TextView tvErrandSuccess,
      @NonNull TextView tvSalesMoney, @NonNull TextView tvTakeFailure,
      @NonNull TextView tvTakeHasbean, @NonNull TextView tvTakeSuccess, @NonNull TextView tvText,
      @NonNull TextView tvTitle, @NonNull TextView tvUserRank) {
    this.rootView = rootView;
    this.errandMoneyOrderStatistics = errandMoneyOrderStatistics;
    this.errandOrderStatistics = errandOrderStatistics;
    this.ivBack = ivBack;
    this.rlBack = rlBack;
    this.takeOrderStatistics = takeOrderStatistics;
    this.takeoutMoneyStatistics = takeoutMoneyStatistics;
    this.tvErrandFailure = tvErrandFailure;
    this.tvErrandHasbean = tvErrandHasbean;
    this.tvErrandMoney = tvErrandMoney;
    this.tvErrandSuccess = tvErrandSuccess;
    this.tvSalesMoney = tvSalesMoney;
    this.tvTakeFailure = tvTakeFailure;
    this.tvTakeHasbean = tvTakeHasbean;
    this.tvTakeSuccess = tvTakeSuccess;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.tvUserRank = tvUserRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so a given parent only supplies layout parameters. Attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyStatisticsBinding bind(@NonNull View rootView) {
    // Returns the binding once every view is found; otherwise reports the first missing ID.
    int id;
    missingId: {
      // First check: if errand_money_order_statistics is absent, nothing else is looked up and the
      // message names only this ID.
      TableRow errandMoneyOrderStatistics = rootView.findViewById(R.id.errand_money_order_statistics);
      if (errandMoneyOrderStatistics == null) {
        id = R.id.errand_money_order_statistics;
        break missingId;
      }

      TableRow errandOrderStatistics = rootView.findViewById(R.id.errand_order_statistics);
      if (errandOrderStatistics == null) {
        id = R.id.errand_order_statistics;
        break missingId;
      }

      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        id = R.id.iv_back;
        break missingId;
      }

      RelativeLayout rlBack = rootView.findViewById(R.id.rl_back);
      if (rlBack == null) {
        id = R.id.rl_back;
        break missingId;
      }

      TableRow takeOrderStatistics = rootView.findViewById(R.id.take_order_statistics);
      if (takeOrderStatistics == null) {
        id = R.id.take_order_statistics;
        break missingId;
      }

      // The layout ID takeout_money__statistics must be used exactly as written here, so renaming
      // it in the layout means changing both this lookup and the id assignment below.
      TableRow takeoutMoneyStatistics = rootView.findViewById(R.id.takeout_money__statistics);
      if (takeoutMoneyStatistics == null) {
        id = R.id.takeout_money__statistics;
        break missingId;
      }

      // The TextView checks run tv_errand_* first, then tv_sales_money, tv_take_*, tv_text,
      // tv_title and tv_user_rank. With tv_take_success and tv_title both absent, the thrown
      // message names tv_take_success.
      TextView tvErrandFailure = rootView.findViewById(R.id.tv_errand_failure);
      if (tvErrandFailure == null) {
        id = R.id.tv_errand_failure;
        break missingId;
      }

      TextView tvErrandHasbean = rootView.findViewById(R.id.tv_errand_hasbean);
      if (tvErrandHasbean == null) {
        id = R.id.tv_errand_hasbean;
        break missingId;
      }

      TextView tvErrandMoney = rootView.findViewById(R.id.tv_errand_money);
      if (tvErrandMoney == null) {
        id = R.id.tv_errand_money;
        break missingId;
      }

      TextView tvErrandSuccess = rootView.findViewById(R.id.tv_errand_success);
      if (tvErrandSuccess == null) {
        id = R.id.tv_errand_success;
        break missingId;
      }

      TextView tvSalesMoney = rootView.findViewById(R.id.tv_sales_money);
      if (tvSalesMoney == null) {
        id = R.id.tv_sales_money;
        break missingId;
      }

      TextView tvTakeFailure = rootView.findViewById(R.id.tv_take_failure);
      if (tvTakeFailure == null) {
        id = R.id.tv_take_failure;
        break missingId;
      }

      TextView tvTakeHasbean = rootView.findViewById(R.id.tv_take_hasbean);
      if (tvTakeHasbean == null) {
        id = R.id.tv_take_hasbean;
        break missingId;
      }

      TextView tvTakeSuccess = rootView.findViewById(R.id.tv_take_success);
      if (tvTakeSuccess == null) {
        id = R.id.tv_take_success;
        break missingId;
      }

      TextView tvText = rootView.findViewById(R.id.tv_text);
      if (tvText == null) {
        id = R.id.tv_text;
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      TextView tvUserRank = rootView.findViewById(R.id.tv_user_rank);
      if (tvUserRank == null) {
        id = R.id.tv_user_rank;
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout;
      // it runs only once all seventeen lookups have succeeded.
      return new ActivityMyStatisticsBinding((LinearLayout) rootView, errandMoneyOrderStatistics,
          errandOrderStatistics, ivBack, rlBack, takeOrderStatistics, takeoutMoneyStatistics,
          tvErrandFailure, tvErrandHasbean, tvErrandMoney, tvErrandSuccess, tvSalesMoney,
          tvTakeFailure, tvTakeHasbean, tvTakeSuccess, tvText, tvTitle, tvUserRank);
    }
    // Turns the integer ID into its full resource name for the message. getResourceName throws
    // Resources.NotFoundException if the ID is not among the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
