/*
 * Binds the views of the activity_errand_statistcs_money layout to typed fields. Both inflate
 * overloads inflate that layout and pass its root to bind, which finds twelve child views by id in
 * a fixed order and builds the binding through the private constructor. A missing view ends bind
 * with an exception that names the first id not found. So any instance a caller holds has every
 * field set to a real view, and getRoot gives back the LinearLayout root.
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

public final class ActivityErrandStatistcsMoneyBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout, so the top element of the layout must be a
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

  @NonNull
  public final LinearLayout selectOrderStartTime;

  @NonNull
  public final LinearLayout selectOrderStopTime;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderStartTime;

  @NonNull
  public final TextView tvOrderStopTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind once all twelve views are found, so it assigns its arguments unchecked.
   */
  private ActivityErrandStatistcsMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout RlBanner, @NonNull Button btStatistics, @NonNull ImageView imgCalendar,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlBack,
      @NonNull LinearLayout selectOrderStartTime, @NonNull LinearLayout selectOrderStopTime,
      @NonNull TextView textView, @NonNull TextView tvMoney, @NonNull TextView tvOrderStartTime,
      @NonNull TextView tvOrderStopTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.RlBanner = RlBanner;
    this.btStatistics = btStatistics;
    this.imgCalendar = imgCalendar;
    this.ivBack = ivBack;
    this.rlBack = rlBack;
    this.selectOrderStartTime = selectOrderStartTime;
    this.selectOrderStopTime = selectOrderStopTime;
    this.textView = textView;
    this.tvMoney = tvMoney;
    this.tvOrderStartTime = tvOrderStartTime;
    this.tvOrderStopTime = tvOrderStopTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached. The caller places getRoot() itself.
   */
  @NonNull
  public static ActivityErrandStatistcsMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrandStatistcsMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case, so the view returned is the layout root and
    // not the parent. Attaching, if asked, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_errand_statistcs_money, parent, false);
    // A true flag with a null parent throws at addView. A non-null parent gets the root appended
    // before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, as long as it holds all twelve ids. findViewById also
   * checks rootView itself. A wrong view class under an id gives ClassCastException.
   */
  @NonNull
  public static ActivityErrandStatistcsMoneyBinding bind(@NonNull View rootView) {
    // Keeps the id of the first view not found, for the error message.
    int id;
    // id is reassigned before each lookup, and the first null breaks out of this block. Example:
    // if the layout lacks tv_money, the eight lookups before it pass, the break skips the return,
    // and id holds R.id.tv_money.
    missingId: {
      id = R.id.Rl_banner;
      RelativeLayout RlBanner = (RelativeLayout) rootView.findViewById(id);
      if (RlBanner == null) {
        break missingId;
      }

      id = R.id.bt_statistics;
      Button btStatistics = (Button) rootView.findViewById(id);
      if (btStatistics == null) {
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

      id = R.id.rl_back;
      RelativeLayout rlBack = (RelativeLayout) rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.select_order_start_time;
      LinearLayout selectOrderStartTime = (LinearLayout) rootView.findViewById(id);
      if (selectOrderStartTime == null) {
        break missingId;
      }

      id = R.id.select_order_stop_time;
      LinearLayout selectOrderStopTime = (LinearLayout) rootView.findViewById(id);
      if (selectOrderStopTime == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_start_time;
      TextView tvOrderStartTime = (TextView) rootView.findViewById(id);
      if (tvOrderStartTime == null) {
        break missingId;
      }

      id = R.id.tv_order_stop_time;
      TextView tvOrderStopTime = (TextView) rootView.findViewById(id);
      if (tvOrderStopTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when no lookup broke out of the block.
      return new ActivityErrandStatistcsMoneyBinding((LinearLayout) rootView, RlBanner, btStatistics,
          imgCalendar, ivBack, rlBack, selectOrderStartTime, selectOrderStopTime, textView, tvMoney,
          tvOrderStartTime, tvOrderStopTime, tvTitle);
    }
    // getResourceName turns the id into a package:id/entry string, so the message reads, for
    // example, "Missing required view with ID: …:id/tv_money".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
