/*
 * Binds the views of the activity_errand_statistcs_result layout, including a PieChart and a
 * ViewPager, to typed fields. The inflate overloads inflate that layout and pass its root to bind.
 * bind finds eleven child views by id in a fixed order and hands them to the private constructor,
 * or throws naming the first id it could not find. Every field of a returned instance is therefore
 * non-null.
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
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.velnora.lewaimai.deliveryman.R;

public final class ActivityErrandStatistcsResultBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout, so the top element of the layout must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout RlBanner;

  @NonNull
  public final ImageView imgCalendar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDot1;

  @NonNull
  public final ImageView ivDot2;

  /**
   * Chart view from the MPAndroidChart library. bind's cast requires the view under R.id.pieChart
   * to be a PieChart or a subclass of it.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvShowType;

  @NonNull
  public final TextView tvStatisTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * androidx ViewPager found under R.id.vp_sales, the last id that bind checks.
   */
  @NonNull
  public final ViewPager vpSales;

  /**
   * Called only by bind after all eleven views are found, so its arguments are never null.
   */
  private ActivityErrandStatistcsResultBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout RlBanner, @NonNull ImageView imgCalendar, @NonNull ImageView ivBack,
      @NonNull ImageView ivDot1, @NonNull ImageView ivDot2, @NonNull PieChart pieChart,
      @NonNull RelativeLayout rlBack, @NonNull TextView tvShowType, @NonNull TextView tvStatisTime,
      @NonNull TextView tvTitle, @NonNull ViewPager vpSales) {
    this.rootView = rootView;
    this.RlBanner = RlBanner;
    this.imgCalendar = imgCalendar;
    this.ivBack = ivBack;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.pieChart = pieChart;
    this.rlBack = rlBack;
    this.tvShowType = tvShowType;
    this.tvStatisTime = tvStatisTime;
    this.tvTitle = tvTitle;
    this.vpSales = vpSales;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached for the caller to place.
   */
  @NonNull
  public static ActivityErrandStatistcsResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrandStatistcsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the inflater returns the layout root for bind. The parent, if
    // any, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_errand_statistcs_result, parent, false);
    // Requires a non-null parent when the flag is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants, so a tree inflated elsewhere can be bound. A view of
   * the wrong class under an id throws ClassCastException.
   */
  @NonNull
  public static ActivityErrandStatistcsResultBinding bind(@NonNull View rootView) {
    // Keeps the id of the first view not found, for the error message.
    int id;
    // Before each lookup, id takes the id being searched, and a null breaks out past the return.
    // Example: with every view present except vp_sales, ten lookups pass and id ends as
    // R.id.vp_sales.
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

      id = R.id.iv_dot1;
      ImageView ivDot1 = (ImageView) rootView.findViewById(id);
      if (ivDot1 == null) {
        break missingId;
      }

      id = R.id.iv_dot2;
      ImageView ivDot2 = (ImageView) rootView.findViewById(id);
      if (ivDot2 == null) {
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

      id = R.id.tv_show_type;
      TextView tvShowType = (TextView) rootView.findViewById(id);
      if (tvShowType == null) {
        break missingId;
      }

      id = R.id.tv_statis_time;
      TextView tvStatisTime = (TextView) rootView.findViewById(id);
      if (tvStatisTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_sales;
      ViewPager vpSales = (ViewPager) rootView.findViewById(id);
      if (vpSales == null) {
        break missingId;
      }

      return new ActivityErrandStatistcsResultBinding((LinearLayout) rootView, RlBanner, imgCalendar,
          ivBack, ivDot1, ivDot2, pieChart, rlBack, tvShowType, tvStatisTime, tvTitle, vpSales);
    }
    // Converts the id to a package:id/entry name for the exception message, such as one ending in
    // id/vp_sales.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
