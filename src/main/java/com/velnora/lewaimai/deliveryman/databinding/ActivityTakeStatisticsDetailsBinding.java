/*
 * Binds the activity_take_statistics_details layout, holding ten child views, among them a
 * PieChart, two ImageViews and five TextViews, as final fields beside a LinearLayout root. Both
 * inflate methods inflate the layout detached and pass the root to bind, which alone resolves
 * views by ID. bind works through the IDs in a fixed order and throws on the first one that is
 * absent, so any instance it returns has all fields set.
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

public final class ActivityTakeStatisticsDetailsBinding implements ViewBinding {
  /**
   * Root given to bind, cast to LinearLayout there; any other root type causes a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final ImageView calendarImage;

  @NonNull
  public final ImageView backImage;

  /**
   * Found under ID pieChart; bind's cast needs that view to be a PieChart or a subclass of it.
   */
  @NonNull
  public final PieChart chart;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final TextView failText;

  @NonNull
  public final TextView robbedText;

  @NonNull
  public final TextView statisTimeText;

  @NonNull
  public final TextView successText;

  @NonNull
  public final TextView title;

  /**
   * Private so that construction only happens after bind has checked every view.
   */
  private ActivityTakeStatisticsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout banner, @NonNull ImageView calendarImage,
      @NonNull ImageView backImage, @NonNull PieChart chart, @NonNull RelativeLayout backLayout,
      @NonNull TextView failText, @NonNull TextView robbedText, @NonNull TextView statisTimeText,
      @NonNull TextView successText, @NonNull TextView title) {
    this.rootView = rootView;
    this.banner = banner;
    this.calendarImage = calendarImage;
    this.backImage = backImage;
    this.chart = chart;
    this.backLayout = backLayout;
    this.failText = failText;
    this.robbedText = robbedText;
    this.statisTimeText = statisTimeText;
    this.successText = successText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeStatisticsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; attaching getRoot() to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeStatisticsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflate would otherwise return the parent instead of the layout
    // root.
    View root = inflater.inflate(R.layout.activity_take_statistics_details, parent, false);
    // The manual addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeStatisticsDetailsBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so the failed ID is still readable after a break.
    int id;
    // Each lookup assigns id first and breaks on null, so the earliest missing view wins; e.g. if
    // both tv_fail and tv_title are missing, the error names tv_fail.
    missingId: {
      id = R.id.Rl_banner;
      RelativeLayout banner = (RelativeLayout) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.img_calendar;
      ImageView calendarImage = (ImageView) rootView.findViewById(id);
      if (calendarImage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.pieChart;
      // findViewById also matches rootView itself and any depth of descendants, not just direct
      // children.
      PieChart chart = (PieChart) rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout backLayout = (RelativeLayout) rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView failText = (TextView) rootView.findViewById(id);
      if (failText == null) {
        break missingId;
      }

      id = R.id.tv_robbed;
      TextView robbedText = (TextView) rootView.findViewById(id);
      if (robbedText == null) {
        break missingId;
      }

      id = R.id.tv_statis_time;
      TextView statisTimeText = (TextView) rootView.findViewById(id);
      if (statisTimeText == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView successText = (TextView) rootView.findViewById(id);
      if (successText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every one of the ten lookups returned a view.
      return new ActivityTakeStatisticsDetailsBinding((LinearLayout) rootView, banner,
          calendarImage, backImage, chart, backLayout, failText, robbedText, statisTimeText,
          successText, title);
    }
    // getResourceName renders the failing ID as package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
