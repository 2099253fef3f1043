/*
 * Holds typed references to the views of the activity_take_errand_statistcs layout, so callers
 * skip repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up fourteen child views by ID in a fixed order, stops at the first one that is absent, and
 * otherwise hands all of them with the root to the private constructor. Every field is final and
 * non-null afterwards, so an instance stays tied to one view tree for its whole life.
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

public final class ActivityTakeErrandStatistcsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to LinearLayout, so the layout's
   * top element must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout banner;

  @NonNull
  public final Button statisticsButton;

  @NonNull
  public final ImageView calendarImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final LinearLayout startTimeLayout;

  @NonNull
  public final LinearLayout stopTimeLayout;

  @NonNull
  public final TextView failureText;

  @NonNull
  public final TextView hasBeanText;

  @NonNull
  public final TextView successText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView stopTimeText;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances only come from bind, which has already checked every argument for
   * null.
   */
  private ActivityTakeErrandStatistcsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout banner, @NonNull Button statisticsButton,
      @NonNull ImageView calendarImage, @NonNull ImageView backImage,
      @NonNull RelativeLayout backLayout, @NonNull LinearLayout startTimeLayout,
      @NonNull LinearLayout stopTimeLayout, @NonNull TextView failureText,
      @NonNull TextView hasBeanText, @NonNull TextView successText,
      @NonNull TextView startTimeText, @NonNull TextView stopTimeText, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.banner = banner;
    this.statisticsButton = statisticsButton;
    this.calendarImage = calendarImage;
    this.backImage = backImage;
    this.backLayout = backLayout;
    this.startTimeLayout = startTimeLayout;
    this.stopTimeLayout = stopTimeLayout;
    this.failureText = failureText;
    this.hasBeanText = hasBeanText;
    this.successText = successText;
    this.startTimeText = startTimeText;
    this.stopTimeText = stopTimeText;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeErrandStatistcsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeErrandStatistcsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, because LayoutInflater.inflate with attach set to true would
    // return the parent instead of the new root; the parent is still used to build the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_take_errand_statistcs, parent, false);
    // Attaching is done by hand after inflation, so a true attachToParent needs a non-null parent,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeErrandStatistcsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID of the
    // lookup that failed.
    int id;
    // Each lookup sets id before searching and breaks out on null, so the first missing view in
    // this order decides the error; e.g. if tv_text is absent, id stays R.id.tv_text and the
    // tv_title lookup never runs.
    missingId: {
      id = R.id.Rl_banner;
      // findViewById searches rootView and all its descendants; the cast throws ClassCastException
      // if the view found under this ID has another type.
      RelativeLayout banner = (RelativeLayout) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bt_statistics;
      Button statisticsButton = (Button) rootView.findViewById(id);
      if (statisticsButton == null) {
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

      id = R.id.rl_back;
      RelativeLayout backLayout = (RelativeLayout) rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.select_order_start_time;
      LinearLayout startTimeLayout = (LinearLayout) rootView.findViewById(id);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.select_order_stop_time;
      LinearLayout stopTimeLayout = (LinearLayout) rootView.findViewById(id);
      if (stopTimeLayout == null) {
        break missingId;
      }

      id = R.id.today_take_failure;
      TextView failureText = (TextView) rootView.findViewById(id);
      if (failureText == null) {
        break missingId;
      }

      id = R.id.today_take_hasbean;
      TextView hasBeanText = (TextView) rootView.findViewById(id);
      if (hasBeanText == null) {
        break missingId;
      }

      id = R.id.today_take_success;
      TextView successText = (TextView) rootView.findViewById(id);
      if (successText == null) {
        break missingId;
      }

      id = R.id.tv_order_start_time;
      TextView startTimeText = (TextView) rootView.findViewById(id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.tv_order_stop_time;
      TextView stopTimeText = (TextView) rootView.findViewById(id);
      if (stopTimeText == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new ActivityTakeErrandStatistcsBinding((LinearLayout) rootView, banner,
          statisticsButton, calendarImage, backImage, backLayout, startTimeLayout, stopTimeLayout,
          failureText, hasBeanText, successText, startTimeText, stopTimeText, text, title);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message; this local may share the label's name because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
