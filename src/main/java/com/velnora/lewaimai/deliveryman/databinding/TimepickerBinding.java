/*
 * Inflates or wraps the timepicker layout: a LinearLayout root holding five WheelViews and two
 * Buttons, with ids such as year, month, day, hour, min, time_cancel and time_ensure. bind looks
 * up all seven by id in one fixed order and returns a binding only when every lookup succeeds. If
 * any is absent, it throws a NullPointerException that names the first id missing in that order.
 * inflate is a shortcut that builds the tree and then runs the same bind.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.widget.WheelView;

public final class TimepickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  /**
   * This field is filled from the view with the id min, not from an id named minute.
   */
  @NonNull
  public final WheelView minute;

  @NonNull
  public final WheelView month;

  @NonNull
  public final Button timeCancel;

  @NonNull
  public final Button timeEnsure;

  @NonNull
  public final WheelView year;

  /**
   * The parameter min is stored in the field minute; the other parameters keep the same names as
   * their fields.
   */
  private TimepickerBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month,
      @NonNull Button timeCancel, @NonNull Button timeEnsure, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.minute = min;
    this.month = month;
    this.timeCancel = timeCancel;
    this.timeEnsure = timeEnsure;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root layout parameters while the inflater leaves it unattached; addView
    // below attaches it only when that is requested.
    View root = inflater.inflate(R.layout.timepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimepickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order is day, hour, min, month, time_cancel, time_ensure, year. For example, if
      // both min and year are absent, the exception names min, because the block is left as soon
      // as the first null is found.
      id = R.id.day;
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = rootView.findViewById(id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.time_cancel;
      Button timeCancel = rootView.findViewById(id);
      if (timeCancel == null) {
        break missingId;
      }

      id = R.id.time_ensure;
      Button timeEnsure = rootView.findViewById(id);
      if (timeEnsure == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree whose root is another type throws
      // ClassCastException even when all seven children are present.
      return new TimepickerBinding((LinearLayout) rootView, day, hour, min, month, timeCancel,
          timeEnsure, year);
    }
    // id still holds the value set just before the failed lookup, and this turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
