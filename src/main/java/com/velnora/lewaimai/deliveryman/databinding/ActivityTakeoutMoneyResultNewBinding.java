/*
 * Gives typed, non-null access to the views of the layout activity_takeout_money_result_new, among
 * them a PieChart from the MPAndroidChart library and a ViewPager. Both inflate overloads end in
 * bind, which looks up eleven required child ids in a fixed order and passes them to the private
 * constructor, so any instance holds all eleven. bind can also be called on a view tree that was
 * inflated elsewhere. The fields are final and point into one inflated tree, so inflating the
 * layout again needs a new binding.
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

public final class ActivityTakeoutMoneyResultNewBinding implements ViewBinding {
  /**
   * The root of the inflated tree. bind casts the view it is given to LinearLayout, so a root of
   * any other type fails with a ClassCastException before an instance exists.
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

  @NonNull
  public final ViewPager vpSales;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityTakeoutMoneyResultNewBinding(@NonNull LinearLayout rootView,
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

  /**
   * Declares LinearLayout instead of View as the return type, which the ViewBinding contract
   * allows, so callers get the root's own type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller is left to place the returned root.
   */
  @NonNull
  public static ActivityTakeoutMoneyResultNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeoutMoneyResultNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for building the root's layout parameters. attachToRoot
    // is forced to false and attaching is done below, so the inflater always returns the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_takeout_money_result_new, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants. The first null breaks out of the
   * labelled block, so later ids are never looked up and the error names only the first missing
   * view. Code after the block runs only on that failure path, because success returns from inside
   * it.
   */
  @NonNull
  public static ActivityTakeoutMoneyResultNewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Example: if Rl_banner and img_calendar are found but iv_back is not, the break happens while
    // id holds R.id.iv_back, and the message ends with that id's full resource name.
    missingId: {
      id = R.id.Rl_banner;
      RelativeLayout RlBanner = rootView.findViewById(R.id.Rl_banner);
      if (RlBanner == null) {
        break missingId;
      }

      id = R.id.img_calendar;
      ImageView imgCalendar = rootView.findViewById(R.id.img_calendar);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dot1;
      ImageView ivDot1 = rootView.findViewById(R.id.iv_dot1);
      if (ivDot1 == null) {
        break missingId;
      }

      id = R.id.iv_dot2;
      ImageView ivDot2 = rootView.findViewById(R.id.iv_dot2);
      if (ivDot2 == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = rootView.findViewById(R.id.pieChart);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(R.id.rl_back);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_show_type;
      TextView tvShowType = rootView.findViewById(R.id.tv_show_type);
      if (tvShowType == null) {
        break missingId;
      }

      id = R.id.tv_statis_time;
      TextView tvStatisTime = rootView.findViewById(R.id.tv_statis_time);
      if (tvStatisTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_sales;
      ViewPager vpSales = rootView.findViewById(R.id.vp_sales);
      if (vpSales == null) {
        break missingId;
      }

      // All eleven views are known to be non-null here, which is what the constructor's @NonNull
      // parameters require.
      return new ActivityTakeoutMoneyResultNewBinding((LinearLayout) rootView, RlBanner, imgCalendar,
          ivBack, ivDot1, ivDot2, pieChart, rlBack, tvShowType, tvStatisTime, tvTitle, vpSales);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
