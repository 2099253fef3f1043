/*
 * Binds the views of the activity_errand_statistcs layout to typed fields, so callers reach them
 * without their own lookups. An instance comes from either inflate overload, which inflates the
 * layout and hands its root to bind, or from calling bind directly on a tree that is already
 * inflated. bind looks up each of the fourteen child views by id in a fixed order and passes them,
 * with the root, to the private constructor. If any lookup fails, it throws instead of returning.
 * Because only bind reaches the constructor, every field of a returned instance is non-null.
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

public final class ActivityErrandStatistcsBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to LinearLayout, so the top element of the layout must
   * be a LinearLayout.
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
  public final TextView todayErrandFailure;

  @NonNull
  public final TextView todayErrandHasbean;

  @NonNull
  public final TextView todayErrandSuccess;

  @NonNull
  public final TextView tvOrderStartTime;

  @NonNull
  public final TextView tvOrderStopTime;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup found a view, so the views are stored
   * without further checks.
   */
  private ActivityErrandStatistcsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout RlBanner, @NonNull Button btStatistics, @NonNull ImageView imgCalendar,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlBack,
      @NonNull LinearLayout selectOrderStartTime, @NonNull LinearLayout selectOrderStopTime,
      @NonNull TextView todayErrandFailure, @NonNull TextView todayErrandHasbean,
      @NonNull TextView todayErrandSuccess, @NonNull TextView tvOrderStartTime,
      @NonNull TextView tvOrderStopTime, @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.RlBanner = RlBanner;
    this.btStatistics = btStatistics;
    this.imgCalendar = imgCalendar;
    this.ivBack = ivBack;
    this.rlBack = rlBack;
    this.selectOrderStartTime = selectOrderStartTime;
    this.selectOrderStopTime = selectOrderStopTime;
    this.todayErrandFailure = todayErrandFailure;
    this.todayErrandHasbean = todayErrandHasbean;
    this.todayErrandSuccess = todayErrandSuccess;
    this.tvOrderStartTime = tvOrderStartTime;
    this.tvOrderStopTime = tvOrderStopTime;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root that bind received. When the layout was inflated without attaching, the
   * caller must add this view or set it as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned tree belongs to nothing until the
   * caller places it.
   */
  @NonNull
  public static ActivityErrandStatistcsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrandStatistcsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because with true LayoutInflater returns the
    // parent and not the layout root, and bind needs the root. The parent is still passed so that
    // the root gets layout params that suit the parent.
    View root = inflater.inflate(R.layout.activity_errand_statistcs, parent, false);
    // When attaching, parent must be non-null, or addView throws. The root is added as the
    // parent's last child before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so any view whose tree holds these ids
   * works. A view found under an id but of another class fails its cast with ClassCastException,
   * not with the missing-view error.
   */
  @NonNull
  public static ActivityErrandStatistcsBinding bind(@NonNull View rootView) {
    // Keeps the id of the first view not found, for the error message.
    int id;
    // Each step sets id before searching, and a null result breaks out of this labeled block and
    // skips the return below. Example: if only tv_text is absent, the first twelve lookups pass,
    // and id is left as R.id.tv_text.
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

      id = R.id.today_errand_failure;
      TextView todayErrandFailure = (TextView) rootView.findViewById(id);
      if (todayErrandFailure == null) {
        break missingId;
      }

      id = R.id.today_errand_hasbean;
      TextView todayErrandHasbean = (TextView) rootView.findViewById(id);
      if (todayErrandHasbean == null) {
        break missingId;
      }

      id = R.id.today_errand_success;
      TextView todayErrandSuccess = (TextView) rootView.findViewById(id);
      if (todayErrandSuccess == null) {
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

      id = R.id.tv_text;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view. The root cast also needs the passed
      // view itself to be a LinearLayout.
      return new ActivityErrandStatistcsBinding((LinearLayout) rootView, RlBanner, btStatistics,
          imgCalendar, ivBack, rlBack, selectOrderStartTime, selectOrderStopTime,
          todayErrandFailure, todayErrandHasbean, todayErrandSuccess, tvOrderStartTime,
          tvOrderStopTime, tvText, tvTitle);
    }
    // Turns the numeric id into its resource name of the form package:id/entry, so the message
    // names the view, for example ending in id/tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception goes to the caller of bind or inflate, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
