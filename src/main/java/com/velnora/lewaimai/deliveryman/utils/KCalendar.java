/*
 * Month-grid calendar built in code as a LinearLayout: a weekday title row and six rows of seven
 * TextViews, with one parallel dates array giving each cell's "yyyy-MM-dd" text. Any change to the
 * shown month or to the background map goes through setCalendarDate, which refills every cell's
 * text, colour and background. Taps report the cell's stored date to the click listener. Flings
 * caught in onInterceptTouchEvent page through months and notify the date-changed listener.
 */
package com.velnora.lewaimai.deliveryman.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Month calendar the statistics screens pick a day on. It shows a week title row (Sunday first)
 * and six weeks of seven days; the first row holds the 1st of the month, and the cells before and
 * after the month show the neighbouring months' days in grey. Months are numbered from 1 and days
 * are passed as "yyyy-MM-dd" strings, for example "2024-03-05". A horizontal fling pages the
 * month like lastMonth/nextMonth.
 */
public class KCalendar extends LinearLayout {

    private static final int ROWS_TOTAL = 6;
    private static final int COLS_TOTAL = 7;
    private static final String[] WEEKDAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private static final int COLOR_TX_WEEK_TITLE = Color.parseColor("#FF999999");
    private static final int COLOR_TX_THIS_MONTH_DAY = Color.parseColor("#FF333333");
    private static final int COLOR_TX_OTHER_MONTH_DAY = Color.parseColor("#FFCCCCCC");
    private static final int COLOR_TX_THIS_DAY = Color.parseColor("#FF00A862");

    /**
     * dayViews and dates share the same row and column indexes. Each setCalendarDate rewrites
     * dates[r][c] to the day shown in that cell.
     */
    private final TextView[][] dayViews = new TextView[ROWS_TOTAL][COLS_TOTAL];
    private final String[][] dates = new String[ROWS_TOTAL][COLS_TOTAL];
    /** Background resource per "yyyy-MM-dd" day, kept across month changes. */
    private final Map<String, Integer> dayBgColorMap = new HashMap<>();
    private GestureDetector gestureDetector;

    private int calendarYear;
    private int calendarMonth;
    private OnCalendarClickListener onCalendarClickListener;
    private OnCalendarDateChangedListener onCalendarDateChangedListener;

    public KCalendar(Context context) {
        this(context, null);
    }

    public KCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        initViews(context);
        Calendar today = Calendar.getInstance();
        // Calendar months run from 0, and showCalendar takes them from 1, hence the + 1.
        showCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling can arrive without its down event, and then there is nothing to measure
                // from.
                if (e1 == null || e2 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                // The move must be more horizontal than vertical and longer than a fifth of the
                // view's width. At width 1000, a dx of -250 with 50 vertically passes and shows
                // the next month.
                if (Math.abs(dx) > Math.abs(e2.getY() - e1.getY()) && Math.abs(dx) > getWidth() / 5f) {
                    if (dx < 0) {
                        nextMonth();
                    } else {
                        lastMonth();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /** A tap on a day cell. */
    public interface OnCalendarClickListener {
        /**
         * @param dateFormat the tapped day as "yyyy-MM-dd"; it may lie in the previous or next
         *                   month when a grey cell was tapped
         */
        void onCalendarClick(int row, int col, String dateFormat);
    }

    /** The shown month changed. */
    public interface OnCalendarDateChangedListener {
        /**
         * @param month 1 to 12
         */
        void onCalendarDateChanged(int year, int month);
    }

    public void setOnCalendarClickListener(OnCalendarClickListener onCalendarClickListener) {
        this.onCalendarClickListener = onCalendarClickListener;
    }

    public void setOnCalendarDateChangedListener(OnCalendarDateChangedListener onCalendarDateChangedListener) {
        this.onCalendarDateChangedListener = onCalendarDateChangedListener;
    }

    public int getCalendarYear() {
        return calendarYear;
    }

    /** The shown month, 1 to 12. */
    public int getCalendarMonth() {
        return calendarMonth;
    }

    /**
     * Shows the given month, numbered from 1. The date-changed listener is not called.
     */
    public void showCalendar(int year, int month) {
        Calendar first = Calendar.getInstance();
        first.clear();
        // clear() resets every field, and the lenient Calendar rolls an out-of-range month over.
        // showCalendar(2024, 13) sets month index 12, which becomes January 2025. The year and
        // month are read back from it, so they are always normalised.
        first.set(year, month - 1, 1);
        calendarYear = first.get(Calendar.YEAR);
        calendarMonth = first.get(Calendar.MONTH) + 1;
        setCalendarDate();
    }

    /** Shows the month after the current one and tells the date-changed listener. */
    public void nextMonth() {
        // Month 13 or 0 is passed on as it is; showCalendar's rollover turns it into the next or
        // previous year.
        showCalendar(calendarYear, calendarMonth + 1);
        notifyDateChanged();
    }

    /** Shows the month before the current one and tells the date-changed listener. */
    public void lastMonth() {
        showCalendar(calendarYear, calendarMonth - 1);
        notifyDateChanged();
    }

    /**
     * Gives the day's cell the background resource, now and whenever its month is shown again.
     *
     * @param date  "yyyy-MM-dd"
     * @param resId drawable resource
     */
    public void setCalendarDayBgColor(String date, int resId) {
        // The key has to match format() exactly, zero padding included, because "2024-3-5" would
        // never equal a cell's "2024-03-05".
        dayBgColorMap.put(date, resId);
        setCalendarDate();
    }

    /** Clears every background set through setCalendarDayBgColor. */
    public void removeAllBgColor() {
        dayBgColorMap.clear();
        setCalendarDate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The detector sees every touch before the children do. The gesture is taken over only
        // when a fling is recognised, so ordinary taps still reach the day cells.
        return gestureDetector.onTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    private void notifyDateChanged() {
        if (onCalendarDateChangedListener != null) {
            onCalendarDateChangedListener.onCalendarDateChanged(calendarYear, calendarMonth);
        }
    }

    private void initViews(Context context) {
        LinearLayout title = new LinearLayout(context);
        title.setOrientation(HORIZONTAL);
        for (String weekday : WEEKDAYS) {
            TextView view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(COLOR_TX_WEEK_TITLE);
            view.setTextSize(13);
            view.setText(weekday);
            // 6dp converted to pixels: density 2.0 gives 12 px.
            int padding = (int) (6 * getResources().getDisplayMetrics().density);
            view.setPadding(0, padding, 0, padding);
            // A width of 0 with weight 1 gives seven equal columns; the day rows below use the
            // same layout, so the cells line up under the titles.
            title.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (int row = 0; row < ROWS_TOTAL; row++) {
            LinearLayout week = new LinearLayout(context);
            week.setOrientation(HORIZONTAL);
            for (int col = 0; col < COLS_TOTAL; col++) {
                // Final copies for the listener. It reads dates at click time, so it reports
                // whatever day the cell shows after later month changes.
                final int r = row;
                final int c = col;
                TextView view = new TextView(context);
                view.setGravity(Gravity.CENTER);
                view.setTextSize(14);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCalendarClickListener != null) {
                            onCalendarClickListener.onCalendarClick(r, c, dates[r][c]);
                        }
                    }
                });
                dayViews[row][col] = view;
                week.addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            // A height of 0 with weight 1 makes the six week rows share the remaining height
            // equally.
            addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    /** Fills the cells for calendarYear/calendarMonth. */
    private void setCalendarDate() {
        Calendar today = Calendar.getInstance();
        String todayText = format(today);
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(calendarYear, calendarMonth - 1, 1);
        // Back to the Sunday on or before the 1st; DAY_OF_WEEK runs from 1 (Sunday) to 7.
        day.add(Calendar.DAY_OF_MONTH, -(day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        for (int row = 0; row < ROWS_TOTAL; row++) {
            for (int col = 0; col < COLS_TOTAL; col++) {
                String text = format(day);
                dates[row][col] = text;
                TextView view = dayViews[row][col];
                view.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
                // Only the month is compared. The 42 cells cover at most three consecutive months,
                // so a month number cannot repeat from another year.
                if (day.get(Calendar.MONTH) + 1 != calendarMonth) {
                    view.setTextColor(COLOR_TX_OTHER_MONTH_DAY);
                } else if (text.equals(todayText)) {
                    view.setTextColor(COLOR_TX_THIS_DAY);
                } else {
                    view.setTextColor(COLOR_TX_THIS_MONTH_DAY);
                }
                Integer bg = dayBgColorMap.get(text);
                if (bg != null) {
                    view.setBackgroundResource(bg);
                } else {
                    // Cells with no entry are reset to transparent, so a background from an
                    // earlier month does not stay on a reused TextView.
                    view.setBackgroundColor(Color.TRANSPARENT);
                }
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    private static String format(Calendar day) {
        // Locale.US keeps ASCII digits, so the strings match map keys and todayText whatever the
        // device locale.
        return String.format(Locale.US, "%04d-%02d-%02d", day.get(Calendar.YEAR),
                day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
    }
}
