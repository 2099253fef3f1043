/*
 * Binds the pop_calendar2 layout: an inner LinearLayout, a KCalendar, two RelativeLayouts and a
 * TextView, each found by ID under a LinearLayout root. The inflate overloads build the tree and
 * hand its root to bind, which fetches the five children in a fixed order and throws on the first
 * one absent. Field names are the IDs in camel case, so popupwindowCalendarNextMonth holds the
 * view with ID popupwindow_calendar_next_month.
 */
package com.velnora.lewaimai.deliveryman.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.utils.KCalendar;

public final class PopCalendar2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPopup;

  @NonNull
  public final KCalendar popupwindowCalendar;

  @NonNull
  public final RelativeLayout popupwindowCalendarLastMonth;

  @NonNull
  public final TextView popupwindowCalendarMonth;

  @NonNull
  public final RelativeLayout popupwindowCalendarNextMonth;

  private PopCalendar2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPopup,
      @NonNull KCalendar popupwindowCalendar, @NonNull RelativeLayout popupwindowCalendarLastMonth,
      @NonNull TextView popupwindowCalendarMonth,
      @NonNull RelativeLayout popupwindowCalendarNextMonth) {
    this.rootView = rootView;
    this.llPopup = llPopup;
    this.popupwindowCalendar = popupwindowCalendar;
    this.popupwindowCalendarLastMonth = popupwindowCalendarLastMonth;
    this.popupwindowCalendarMonth = popupwindowCalendarMonth;
    this.popupwindowCalendarNextMonth = popupwindowCalendarNextMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCalendar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCalendar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_calendar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCalendar2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_popup;
      LinearLayout llPopup = rootView.findViewById(id);
      if (llPopup == null) {
        break missingId;
      }

      id = R.id.popupwindow_calendar;
      // findViewById's generic return is inferred as KCalendar here; a view with this ID of
      // another type fails with ClassCastException rather than with the missing-view exception.
      KCalendar popupwindowCalendar = rootView.findViewById(id);
      if (popupwindowCalendar == null) {
        break missingId;
      }

      // The last-month and next-month views are RelativeLayouts; of the three
      // popupwindow_calendar_ month IDs, only popupwindow_calendar_month is a TextView.
      id = R.id.popupwindow_calendar_last_month;
      RelativeLayout popupwindowCalendarLastMonth = rootView.findViewById(id);
      if (popupwindowCalendarLastMonth == null) {
        break missingId;
      }

      id = R.id.popupwindow_calendar_month;
      TextView popupwindowCalendarMonth = rootView.findViewById(id);
      if (popupwindowCalendarMonth == null) {
        break missingId;
      }

      id = R.id.popupwindow_calendar_next_month;
      RelativeLayout popupwindowCalendarNextMonth = rootView.findViewById(id);
      if (popupwindowCalendarNextMonth == null) {
        break missingId;
      }

      // Reached only if all five lookups succeed; the root cast then requires a LinearLayout root.
      return new PopCalendar2Binding((LinearLayout) rootView, llPopup, popupwindowCalendar,
          popupwindowCalendarLastMonth, popupwindowCalendarMonth, popupwindowCalendarNextMonth);
    }
    // For example, a tree holding everything but popupwindow_calendar_next_month passes four
    // lookups and reports that fifth ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
