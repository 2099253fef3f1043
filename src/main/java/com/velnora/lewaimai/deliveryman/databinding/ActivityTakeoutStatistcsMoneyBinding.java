/*
 * Binds the layout activity_takeout_statistcs_money to thirteen typed, non-null view references: a
 * Button, two LinearLayout containers, and several TextViews, ImageViews and RelativeLayouts.
 * Either inflate overload builds the tree and passes it to bind, which checks every required id in
 * a fixed order and only then calls the private constructor. One view is held under a name that
 * differs from its id: the view with id textView is exposed as textLabel. The fields are final and
 * tied to one inflated tree.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;

public final class ActivityTakeoutStatistcsMoneyBinding implements ViewBinding {
  /**
   * The root of the tree. The cast in bind requires the layout's root element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout RlBanner;

  @NonNull
  public final Button btStatistics;

  @NonNull
  public final ImageView imgCalendar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlBack;

  /**
   * Held only as LinearLayout containers. The text views tvOrderStartTime and tvOrderStopTime are
   * bound separately under their own ids.
   */
  @NonNull
  public final LinearLayout selectOrderStartTime;

  @NonNull
  public final LinearLayout selectOrderStopTime;

  /**
   * Filled from the view with id textView. Renaming this field does not change which view bind
   * looks up.
   */
  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderStartTime;

  @NonNull
  public final TextView tvOrderStopTime;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. The textView parameter is stored in textLabel, so the argument order here must match
   * the constructor call at the end of bind.
   */
  private ActivityTakeoutStatistcsMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout RlBanner, @NonNull Button btStatistics,
      @NonNull ImageView imgCalendar, @NonNull ImageView ivBack, @NonNull RelativeLayout rlBack,
      @NonNull LinearLayout selectOrderStartTime, @NonNull LinearLayout selectOrderStopTime,
      @NonNull TextView textView, @NonNull TextView tvMoney, @NonNull TextView tvOrderStartTime,
      @NonNull TextView tvOrderStopTime, @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.RlBanner = RlBanner;
    this.btStatistics = btStatistics;
    this.imgCalendar = imgCalendar;
    this.ivBack = ivBack;
    this.rlBack = rlBack;
    this.selectOrderStartTime = selectOrderStartTime;
    this.selectOrderStopTime = selectOrderStopTime;
    this.textLabel = textView;
    this.tvMoney = tvMoney;
    this.tvOrderStartTime = tvOrderStartTime;
    this.tvOrderStopTime = tvOrderStopTime;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root as a LinearLayout, the narrower type the ViewBinding contract permits for
   * getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Neither gives a parent nor attaches; the caller places the returned root.
   */
  @NonNull
  public static ActivityTakeoutStatistcsMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeoutStatistcsMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout parameters for the root.
    // attachToRoot stays false, so the inflater returns the layout's own root and attaching
    // happens below.
    View root = inflater.inflate(R.layout.activity_takeout_statistcs_money, parent, false);
    // If attachToParent is true with a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and everything beneath it. The first lookup that returns
   * null leaves the labelled block, so later ids are skipped and only that one is reported.
   * Success returns from inside the block, so the lines after it run only on failure.
   */
  @NonNull
  public static ActivityTakeoutStatistcsMoneyBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Example: if Rl_banner is present but bt_statistics is absent, the break happens while id
    // holds R.id.bt_statistics, and the exception names that id.
    missingId: {
      id = R.id.Rl_banner;
      RelativeLayout RlBanner = rootView.findViewById(R.id.Rl_banner);
      if (RlBanner == null) {
        break missingId;
      }

      id = R.id.bt_statistics;
      Button btStatistics = rootView.findViewById(R.id.bt_statistics);
      if (btStatistics == null) {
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

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(R.id.rl_back);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.select_order_start_time;
      LinearLayout selectOrderStartTime = rootView.findViewById(R.id.select_order_start_time);
      if (selectOrderStartTime == null) {
        break missingId;
      }

      id = R.id.select_order_stop_time;
      LinearLayout selectOrderStopTime = rootView.findViewById(R.id.select_order_stop_time);
      if (selectOrderStopTime == null) {
        break missingId;
      }

      // The lookup uses R.id.textView while the local and the field are named textLabel. If this
      // view is absent, the error reports the id name textView.
      id = R.id.textView;
      TextView textLabel = rootView.findViewById(R.id.textView);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(R.id.tv_money);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_start_time;
      TextView tvOrderStartTime = rootView.findViewById(R.id.tv_order_start_time);
      if (tvOrderStartTime == null) {
        break missingId;
      }

      id = R.id.tv_order_stop_time;
      TextView tvOrderStopTime = rootView.findViewById(R.id.tv_order_stop_time);
      if (tvOrderStopTime == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(R.id.tv_text);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded, which meets the constructor's @NonNull
      // parameters.
      return new ActivityTakeoutStatistcsMoneyBinding((LinearLayout) rootView, RlBanner,
          btStatistics, imgCalendar, ivBack, rlBack, selectOrderStartTime, selectOrderStopTime,
          textLabel, tvMoney, tvOrderStartTime, tvOrderStopTime, tvText, tvTitle);
    }
    // getResourceName maps the int id to its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
