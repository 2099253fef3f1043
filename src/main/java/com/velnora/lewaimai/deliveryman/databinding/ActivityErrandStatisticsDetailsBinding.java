/*
 * Binds the views of the activity_errand_statistics_details layout, including a PieChart and four
 * text views, to typed fields. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up ten child views by id in a fixed order and either builds the binding through
 * the private constructor or throws naming the first id it did not find. A returned instance
 * therefore has every field set.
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

import com.github.mikephil.charting.charts.PieChart;
import com.velnora.lewaimai.deliveryman.R;

public final class ActivityErrandStatisticsDetailsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout, so the layout must have a LinearLayout at its
   * top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout RlBanner;

  @NonNull
  public final ImageView imgCalendar;

  @NonNull
  public final ImageView ivBack;

  /**
   * Chart view from the MPAndroidChart library. The view found under R.id.pieChart must be a
   * PieChart or a subclass for bind's cast to succeed.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvRobbed;

  @NonNull
  public final TextView tvStatisTime;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all ten lookups succeeded, so no argument here is null.
   */
  private ActivityErrandStatisticsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout RlBanner, @NonNull ImageView imgCalendar, @NonNull ImageView ivBack,
      @NonNull PieChart pieChart, @NonNull RelativeLayout rlBack, @NonNull TextView tvFail,
      @NonNull TextView tvRobbed, @NonNull TextView tvStatisTime, @NonNull TextView tvSuccess,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.RlBanner = RlBanner;
    this.imgCalendar = imgCalendar;
    this.ivBack = ivBack;
    this.pieChart = pieChart;
    this.rlBack = rlBack;
    this.tvFail = tvFail;
    this.tvRobbed = tvRobbed;
    this.tvStatisTime = tvStatisTime;
    this.tvSuccess = tvSuccess;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityErrandStatisticsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrandStatisticsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root, which bind needs.
    // With true it would return the parent.
    View root = inflater.inflate(R.layout.activity_errand_statistics_details, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks rootView and its descendants. A view of the wrong class under one of these
   * ids throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public static ActivityErrandStatisticsDetailsBinding bind(@NonNull View rootView) {
    // Keeps the id of the first view not found, for the error message.
    int id;
    // id is set before each lookup, and the first null breaks out of this block. Example: if only
    // tv_robbed is missing, the six lookups before it pass and id stays R.id.tv_robbed.
    missingId: {
      id = R.id.Rl_banner;
      RelativeLayout RlBanner = (RelativeLayout) rootView.findViewById(id);
      if (RlBanner == null) {
        break missingId;
      }

      id = R.id.img_calendar;
      ImageView imgCalendar = (ImageView) rootView.findViewById(id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = (PieChart) rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = (RelativeLayout) rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = (TextView) rootView.findViewById(id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_robbed;
      TextView tvRobbed = (TextView) rootView.findViewById(id);
      if (tvRobbed == null) {
        break missingId;
      }

      id = R.id.tv_statis_time;
      TextView tvStatisTime = (TextView) rootView.findViewById(id);
      if (tvStatisTime == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = (TextView) rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityErrandStatisticsDetailsBinding((LinearLayout) rootView, RlBanner,
          imgCalendar, ivBack, pieChart, rlBack, tvFail, tvRobbed, tvStatisTime, tvSuccess, tvTitle);
    }
    // getResourceName maps the id to a package:id/entry string, so the message names the view, for
    // example ending in id/tv_robbed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
