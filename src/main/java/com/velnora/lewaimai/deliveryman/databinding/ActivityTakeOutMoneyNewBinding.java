/*
 * Binds the activity_take_out_money_new layout, exposing ten child views as final typed fields:
 * two RelativeLayouts, a Button, two ImageViews, two LinearLayouts and three TextViews. Callers
 * get an instance from inflate or bind; both inflate variants end in bind, which does all the
 * lookups. bind checks the IDs one after another and stops at the first absent one, so any
 * instance that is returned has every field non-null.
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

public final class ActivityTakeOutMoneyNewBinding implements ViewBinding {
  /**
   * Root view handed to bind; it must be a LinearLayout, because bind casts it before building the
   * instance.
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
  public final TextView startTimeText;

  @NonNull
  public final TextView stopTimeText;

  @NonNull
  public final TextView title;

  /**
   * Private so that every instance goes through bind's null checks first.
   */
  private ActivityTakeOutMoneyNewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout banner, @NonNull Button statisticsButton,
      @NonNull ImageView calendarImage, @NonNull ImageView backImage,
      @NonNull RelativeLayout backLayout, @NonNull LinearLayout startTimeLayout,
      @NonNull LinearLayout stopTimeLayout, @NonNull TextView startTimeText,
      @NonNull TextView stopTimeText, @NonNull TextView title) {
    this.rootView = rootView;
    this.banner = banner;
    this.statisticsButton = statisticsButton;
    this.calendarImage = calendarImage;
    this.backImage = backImage;
    this.backLayout = backLayout;
    this.startTimeLayout = startTimeLayout;
    this.stopTimeLayout = stopTimeLayout;
    this.startTimeText = startTimeText;
    this.stopTimeText = stopTimeText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeOutMoneyNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeOutMoneyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.activity_take_out_money_new, parent, false);
    // Attaching is done manually, which needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeOutMoneyNewBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failing ID survives the break.
    int id;
    // Each step sets id, searches the whole tree under rootView and breaks on null; e.g. if
    // select_order_stop_time is missing, id stays R.id.select_order_stop_time and the three
    // TextView lookups after it are skipped.
    missingId: {
      id = R.id.Rl_banner;
      // A view with this ID but of another type makes the cast throw ClassCastException rather
      // than reaching the null check.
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

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded.
      return new ActivityTakeOutMoneyNewBinding((LinearLayout) rootView, banner, statisticsButton,
          calendarImage, backImage, backLayout, startTimeLayout, stopTimeLayout, startTimeText,
          stopTimeText, title);
    }
    // The resource name of the failed ID, in package:type/entry form, makes the error message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
