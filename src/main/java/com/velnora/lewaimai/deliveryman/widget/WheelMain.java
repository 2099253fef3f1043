/*
 * Finds the five wheels in the given layout and gives each a numeric adapter, a label, a start
 * item and a text size; getTime reads them back as a formatted string. A changing listener on the
 * year and month wheels rebuilds the day wheel's adapter, so its length matches the chosen month.
 * screenheight must be set before either init method. getTime needs an init call first, since the
 * wheels are looked up there.
 */
package com.velnora.lewaimai.deliveryman.widget;

import android.view.View;

import com.velnora.lewaimai.deliveryman.R;

import java.util.Locale;

/**
 * Date or date-and-time picker over the WheelViews of the timepicker layout (year, month, day,
 * hour, min). Months are passed as Calendar does, from 0; the day wheel follows the chosen year
 * and month, so February has 28 or 29 days. getTime gives "yyyy-MM-dd", or "yyyy-MM-dd HH:mm"
 * when time is picked too.
 */
public class WheelMain {

    /**
     * Year wheel item 0 is 1990, so 2024 sits at item 34.
     */
    private static final int START_YEAR = 1990;
    private static final int END_YEAR = 2100;

    private View view;
    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;
    private WheelView wv_hours;
    private WheelView wv_mins;
    /** Screen height in pixels; the wheel text size is taken from it. Set before init. */
    public int screenheight;
    private boolean hasSelectTime;

    /**
     * @param view          the inflated timepicker layout
     * @param hasSelectTime true shows the hour and minute wheels as well
     */
    public WheelMain(View view, boolean hasSelectTime) {
        this.view = view;
        this.hasSelectTime = hasSelectTime;
    }

    /** Date only; the hour and minute wheels are hidden. */
    public void initDatePicker(int year, int month, int day) {
        // Always false here, whatever the constructor was given.
        initPicker(year, month, day, 0, 0, false);
    }

    /** Date and time, starting at the given hour (0-23) and minute. */
    public void initDateTimePicker(int year, int month, int day, int hour, int minute) {
        // The time wheels appear only if the constructor got hasSelectTime true. Otherwise this
        // behaves like initDatePicker and ignores hour and minute.
        initPicker(year, month, day, hour, minute, hasSelectTime);
    }

    private void initPicker(int year, int month, int day, int hour, int minute, boolean withTime) {
        wv_year = (WheelView) view.findViewById(R.id.year);
        wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
        wv_year.setCyclic(true);
        wv_year.setLabel("年");
        wv_year.setCurrentItem(year - START_YEAR);

        wv_month = (WheelView) view.findViewById(R.id.month);
        wv_month.setAdapter(new NumericWheelAdapter(1, 12, "%02d"));
        wv_month.setCyclic(true);
        wv_month.setLabel("月");
        // The 0-based month is already the item index: item 0 shows 01.
        wv_month.setCurrentItem(month);

        wv_day = (WheelView) view.findViewById(R.id.day);
        wv_day.setCyclic(true);
        // Built for the starting year and month before the day is selected, so day - 1 lands
        // inside the right range.
        wv_day.setAdapter(new NumericWheelAdapter(1, getDaysOfMonth(year, month), "%02d"));
        wv_day.setLabel("日");
        wv_day.setCurrentItem(day - 1);

        wv_hours = (WheelView) view.findViewById(R.id.hour);
        wv_mins = (WheelView) view.findViewById(R.id.min);
        if (withTime) {
            wv_hours.setVisibility(View.VISIBLE);
            wv_mins.setVisibility(View.VISIBLE);
            wv_hours.setAdapter(new NumericWheelAdapter(0, 23, "%02d"));
            wv_hours.setCyclic(true);
            wv_hours.setLabel("时");
            wv_hours.setCurrentItem(hour);
            wv_mins.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
            wv_mins.setCyclic(true);
            wv_mins.setLabel("分");
            wv_mins.setCurrentItem(minute);
        } else {
            wv_hours.setVisibility(View.GONE);
            wv_mins.setVisibility(View.GONE);
        }

        // A new year or month resets the day wheel to that month's length.
        OnWheelChangedListener dateListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int selectedYear = wv_year.getCurrentItem() + START_YEAR;
                int selectedMonth = wv_month.getCurrentItem();
                // setAdapter keeps the day when it fits and otherwise moves to the last day. For
                // example, 31 January 2024 turned to February becomes day 29.
                wv_day.setAdapter(new NumericWheelAdapter(1, getDaysOfMonth(selectedYear, selectedMonth), "%02d"));
            }
        };
        // Added after the start items are set, so the initial setCurrentItem calls do not rebuild
        // the day wheel.
        wv_year.addChangingListener(dateListener);
        wv_month.addChangingListener(dateListener);

        // The text is larger when fewer wheels share the width.
        int textSize = withTime ? (screenheight / 100) * 3 : (screenheight / 100) * 4;
        // WheelView reads TEXT_SIZE when it measures and draws, so setting it after the adapters
        // still applies on the next layout.
        wv_year.TEXT_SIZE = textSize;
        wv_month.TEXT_SIZE = textSize;
        wv_day.TEXT_SIZE = textSize;
        wv_hours.TEXT_SIZE = textSize;
        wv_mins.TEXT_SIZE = textSize;
    }

    /**
     * The picked date as "yyyy-MM-dd", followed by " HH:mm" when the time wheels are shown.
     */
    public String getTime() {
        String date = String.format(Locale.US, "%04d-%02d-%02d", wv_year.getCurrentItem() + START_YEAR,
                wv_month.getCurrentItem() + 1, wv_day.getCurrentItem() + 1);
        // Whether the time is appended depends only on the hour wheel's visibility, which
        // initPicker sets.
        if (wv_hours.getVisibility() != View.VISIBLE) {
            return date;
        }
        // Hour and minute items equal their values because those adapters start at 0.
        return date + String.format(Locale.US, " %02d:%02d", wv_hours.getCurrentItem(), wv_mins.getCurrentItem());
    }

    /**
     * @param month 0 for January
     */
    private static int getDaysOfMonth(int year, int month) {
        switch (month + 1) {
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                // Leap-year rule: 2024 and 2000 give 29, 2100 gives 28.
                return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0 ? 29 : 28;
            default:
                return 31;
        }
    }
}
