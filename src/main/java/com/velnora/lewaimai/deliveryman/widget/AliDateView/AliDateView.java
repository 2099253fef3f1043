/*
 * Month and day modes keep separate wheel sets: month mode reads its two wheels only when "完成" is
 * tapped, while day mode stores startDay and endDay as they are picked. The day wheels are shared
 * by both fields; editingStart says which field a user turn writes to, and settingWheels keeps
 * code-driven turns from writing at all. A wheel index maps to its value as year minus START_YEAR,
 * Calendar month (0 to 11) and day minus one. The constructor builds the views, then shows the
 * current month in month mode with both day fields empty.
 */
package com.velnora.lewaimai.deliveryman.widget.AliDateView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnora.lewaimai.deliveryman.widget.NumericWheelAdapter;
import com.velnora.lewaimai.deliveryman.widget.OnWheelChangedListener;
import com.velnora.lewaimai.deliveryman.widget.WheelView;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date range picker in the style of a bill filter. A bar with "取消", the mode tabs "按月选择" and
 * "按日选择", and "完成" sits above the pickers. In month mode year and month wheels pick one
 * month. In day mode the start and end fields are tapped to choose which one the year, month and
 * day wheels edit; a field not yet picked stays empty. "完成" reports the choice through
 * OnAliDateChangeListener, "取消" calls its onCancel.
 */
public class AliDateView extends LinearLayout {

    /**
     * First year on every year wheel; index 0 of those wheels is this year.
     */
    private static final int START_YEAR = 2000;
    private static final int COLOR_SELECTED = Color.parseColor("#FF00A862");
    private static final int COLOR_NORMAL = Color.parseColor("#FF333333");
    private static final int COLOR_HINT = Color.parseColor("#FF999999");

    /**
     * Last year offered: the current year, but never below START_YEAR, so the year wheels always
     * have at least one item.
     */
    private final int endYear;
    private TextView monthTab;
    private TextView dayTab;
    private LinearLayout monthPanel;
    private LinearLayout dayPanel;
    private WheelView monthYearWheel;
    private WheelView monthWheel;
    private TextView startView;
    private TextView endView;
    private WheelView dayYearWheel;
    private WheelView dayMonthWheel;
    private WheelView dayWheel;

    private boolean isMonthMode = true;
    /**
     * When false, setDate and showMode force month mode whatever they are asked for.
     */
    private boolean canUseDay = true;
    /**
     * Null means that field has not been picked; setDate leaves both null in month mode.
     */
    private Calendar startDay;
    private Calendar endDay;
    /** True while the day wheels edit the start day, false for the end day. */
    private boolean editingStart = true;
    /** Set while the day wheels are moved by code, so their listener does not pick a day. */
    private boolean settingWheels;
    private OnAliDateChangeListener onAliDateChangeListener;

    public AliDateView(Context context) {
        this(context, null);
    }

    public AliDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Read once at construction, so a view kept past the turn of the year does not offer the
        // new year.
        endYear = Math.max(START_YEAR, Calendar.getInstance().get(Calendar.YEAR));
        initViews(context);
        // Must come after initViews, since it moves the wheels and updates the fields that
        // initViews creates.
        setDate(null, null, true);
    }

    /** The result of the picker. */
    public interface OnAliDateChangeListener {
        /**
         * @param start   month mode: the first day of the month; day mode: the start day, or null
         *                when not picked
         * @param end     month mode: the last day of the month; day mode: the end day, or null
         * @param isMonth true for month mode
         */
        void onDateChanged(Calendar start, Calendar end, boolean isMonth);

        void onCancel();
    }

    public void setOnAliDateChangeListener(OnAliDateChangeListener onAliDateChangeListener) {
        this.onAliDateChangeListener = onAliDateChangeListener;
    }

    /**
     * @param canUseDay false hides the day tab and keeps the picker in month mode
     */
    public void setIsCanUseDay(boolean canUseDay) {
        this.canUseDay = canUseDay;
        dayTab.setVisibility(canUseDay ? View.VISIBLE : View.GONE);
        if (!canUseDay) {
            showMode(true);
        }
    }

    /**
     * Shows a previous choice: "yyyy-MM" strings in month mode, "yyyy-MM-dd" in day mode. A null
     * or unreadable date leaves the month at the current one, or the day field empty.
     */
    public void setDate(String startDate, String endDate, boolean isMonthMode) {
        // Month mode wins when the day tab is disabled, even for a day-mode request.
        boolean monthMode = isMonthMode || !canUseDay;
        // A month-mode date has no day, so only year and month are read then.
        Calendar start = parse(startDate, !monthMode);
        Calendar end = parse(endDate, !monthMode);
        // The month wheels follow the start date in both modes and fall back to today.
        Calendar month = start != null ? start : Calendar.getInstance();
        setWheel(monthYearWheel, month.get(Calendar.YEAR) - START_YEAR);
        setWheel(monthWheel, month.get(Calendar.MONTH));
        // Day fields are cleared in month mode, so switching to day mode afterwards shows both
        // empty.
        startDay = monthMode ? null : start;
        endDay = monthMode ? null : end;
        // A new date always starts with the start field active.
        editingStart = true;
        updateDayFields();
        // showDayOnWheels sets settingWheels, so these wheel moves do not overwrite the day just
        // restored.
        showDayOnWheels(startDay != null ? startDay : Calendar.getInstance());
        showMode(monthMode);
    }

    private void initViews(Context context) {
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = createText(context, "取消", COLOR_HINT, padding);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAliDateChangeListener != null) {
                    onAliDateChangeListener.onCancel();
                }
            }
        });
        monthTab = createText(context, "按月选择", COLOR_NORMAL, padding);
        monthTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMode(true);
            }
        });
        dayTab = createText(context, "按日选择", COLOR_NORMAL, padding);
        dayTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMode(false);
            }
        });
        TextView ensure = createText(context, "完成", COLOR_SELECTED, padding);
        ensure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        LinearLayout tabs = new LinearLayout(context);
        tabs.setGravity(Gravity.CENTER);
        tabs.addView(monthTab);
        tabs.addView(dayTab);
        bar.addView(cancel);
        // The tabs take all the width left between the "取消" and "完成" labels.
        bar.addView(tabs, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ensure);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        monthPanel = new LinearLayout(context);
        monthPanel.setOrientation(HORIZONTAL);
        // Year wheels are not cyclic, so they stop at START_YEAR and endYear; the month and day
        // wheels wrap around.
        monthYearWheel = createWheel(context, new NumericWheelAdapter(START_YEAR, endYear), "年", false);
        monthWheel = createWheel(context, new NumericWheelAdapter(1, 12, "%02d"), "月", true);
        monthPanel.addView(monthYearWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        monthPanel.addView(monthWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(monthPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        dayPanel = new LinearLayout(context);
        dayPanel.setOrientation(VERTICAL);
        LinearLayout fields = new LinearLayout(context);
        fields.setOrientation(HORIZONTAL);
        fields.setGravity(Gravity.CENTER_VERTICAL);
        startView = createText(context, "", COLOR_NORMAL, padding);
        startView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectField(true);
            }
        });
        endView = createText(context, "", COLOR_NORMAL, padding);
        endView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectField(false);
            }
        });
        fields.addView(startView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        fields.addView(createText(context, "至", COLOR_HINT, padding));
        fields.addView(endView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        dayPanel.addView(fields, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout dayWheels = new LinearLayout(context);
        dayWheels.setOrientation(HORIZONTAL);
        dayYearWheel = createWheel(context, new NumericWheelAdapter(START_YEAR, endYear), "年", false);
        dayMonthWheel = createWheel(context, new NumericWheelAdapter(1, 12, "%02d"), "月", true);
        // Starts with 31 days; updateDayWheelLength swaps in the real month length once the wheels
        // are set.
        dayWheel = createWheel(context, new NumericWheelAdapter(1, 31, "%02d"), "日", true);
        dayWheels.addView(dayYearWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        dayWheels.addView(dayMonthWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        dayWheels.addView(dayWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        dayPanel.addView(dayWheels, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(dayPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        OnWheelChangedListener dayListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // A year or month change can change the month length, so the day wheel is resized
                // before the day is read.
                if (wheel != dayWheel) {
                    updateDayWheelLength();
                }
                // Only user turns pick a day; the picked day goes to whichever field is active,
                // and a field stays null until the user turns a wheel or taps it.
                if (!settingWheels) {
                    Calendar picked = readDayWheels();
                    if (editingStart) {
                        startDay = picked;
                    } else {
                        endDay = picked;
                    }
                    updateDayFields();
                }
            }
        };
        dayYearWheel.addChangingListener(dayListener);
        dayMonthWheel.addChangingListener(dayListener);
        dayWheel.addChangingListener(dayListener);
    }

    private static TextView createText(Context context, String text, int color, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        // The size is in scaled pixels, the unit setTextSize(float) uses.
        view.setTextSize(15);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private static WheelView createWheel(Context context, NumericWheelAdapter adapter, String label, boolean cyclic) {
        WheelView wheel = new WheelView(context);
        wheel.setAdapter(adapter);
        wheel.setLabel(label);
        wheel.setCyclic(cyclic);
        return wheel;
    }

    private void showMode(boolean monthMode) {
        // Every mode switch goes through here, so a disabled day tab cannot be bypassed by a tab
        // tap.
        isMonthMode = monthMode || !canUseDay;
        monthPanel.setVisibility(isMonthMode ? View.VISIBLE : View.GONE);
        dayPanel.setVisibility(isMonthMode ? View.GONE : View.VISIBLE);
        monthTab.setTextColor(isMonthMode ? COLOR_SELECTED : COLOR_NORMAL);
        dayTab.setTextColor(isMonthMode ? COLOR_NORMAL : COLOR_SELECTED);
    }

    /**
     * Makes the start (true) or end field the one the wheels edit. Tapping an empty field picks
     * the day the wheels show.
     */
    private void selectField(boolean start) {
        editingStart = start;
        Calendar day = start ? startDay : endDay;
        // E.g. with a start day picked, tapping the empty end field fills it with the day the
        // wheels show at that moment.
        if (day == null) {
            day = readDayWheels();
            if (start) {
                startDay = day;
            } else {
                endDay = day;
            }
        }
        // Moving the wheels to the chosen field's day keeps the wheels and the active field in
        // step.
        showDayOnWheels(day);
        updateDayFields();
    }

    private void updateDayFields() {
        startView.setText(startDay == null ? "开始日期" : format(startDay));
        // The active field is always highlighted; an inactive one is grey while empty and dark
        // once picked.
        startView.setTextColor(editingStart ? COLOR_SELECTED : (startDay == null ? COLOR_HINT : COLOR_NORMAL));
        endView.setText(endDay == null ? "结束日期" : format(endDay));
        endView.setTextColor(!editingStart ? COLOR_SELECTED : (endDay == null ? COLOR_HINT : COLOR_NORMAL));
    }

    private void showDayOnWheels(Calendar day) {
        // Order matters: year and month are set first and the day wheel resized to that month
        // before the day is set, so the day index is clamped to a real day; the 31st shown for a
        // 30-day month lands on the 30th.
        settingWheels = true;
        setWheel(dayYearWheel, day.get(Calendar.YEAR) - START_YEAR);
        setWheel(dayMonthWheel, day.get(Calendar.MONTH));
        updateDayWheelLength();
        setWheel(dayWheel, day.get(Calendar.DAY_OF_MONTH) - 1);
        // Cleared again so user turns after this are recorded.
        settingWheels = false;
    }

    /** Gives the day wheel as many days as the month on the year and month wheels has. */
    private void updateDayWheelLength() {
        Calendar month = Calendar.getInstance();
        // clear() drops the time and any leftover fields, so getActualMaximum sees exactly the
        // first of that month; February of a leap year gives 29.
        month.clear();
        month.set(dayYearWheel.getCurrentItem() + START_YEAR, dayMonthWheel.getCurrentItem(), 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The adapter is replaced only when the length differs, so moving between months of equal
        // length leaves the day wheel as it is.
        if (dayWheel.getAdapter() == null || dayWheel.getAdapter().getItemsCount() != days) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, days, "%02d"));
        }
    }

    private Calendar readDayWheels() {
        Calendar day = Calendar.getInstance();
        // Cleared first so the result is midnight with no leftover time of day; the day is valid
        // because the day wheel has the month's length.
        day.clear();
        day.set(dayYearWheel.getCurrentItem() + START_YEAR, dayMonthWheel.getCurrentItem(), dayWheel.getCurrentItem() + 1);
        return day;
    }

    private static void setWheel(WheelView wheel, int index) {
        // Out-of-range indexes are clamped to the adapter's items: a year before START_YEAR shows
        // index 0, one after endYear the last year.
        int count = wheel.getAdapter().getItemsCount();
        wheel.setCurrentItem(Math.max(0, Math.min(count - 1, index)));
    }

    private void confirm() {
        // Without a listener "完成" does nothing.
        if (onAliDateChangeListener == null) {
            return;
        }
        if (isMonthMode) {
            Calendar start = Calendar.getInstance();
            start.clear();
            // Month mode reports the whole month on the wheels, not startDay or endDay.
            start.set(monthYearWheel.getCurrentItem() + START_YEAR, monthWheel.getCurrentItem(), 1);
            Calendar end = (Calendar) start.clone();
            // The end is the same month's last day, e.g. 28 for February outside leap years and 31
            // for December.
            end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
            onAliDateChangeListener.onDateChanged(start, end, true);
        } else {
            // Day mode hands over the stored days as they are, so either may be null.
            onAliDateChangeListener.onDateChanged(startDay, endDay, false);
        }
    }

    /**
     * Reads "yyyy-MM" or "yyyy-MM-dd"; the day counts only when withDay is set. Null when the text
     * does not hold those numbers.
     */
    private static Calendar parse(String text, boolean withDay) {
        if (text == null) {
            return null;
        }
        // Surrounding spaces are ignored, and parts beyond the third are never read.
        String[] parts = text.trim().split("-");
        try {
            if (parts.length < 2 || (withDay && parts.length < 3)) {
                return null;
            }
            Calendar day = Calendar.getInstance();
            day.clear();
            // Month text is 1-based while Calendar months are 0-based; without withDay the day is
            // set to 1. Out-of-range numbers are not rejected here, and the default lenient
            // Calendar rolls them over when read, e.g. month 13 becomes January of the next year.
            day.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1,
                    withDay ? Integer.parseInt(parts[2]) : 1);
            return day;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String format(Calendar day) {
        // Locale.US keeps the digits ASCII whatever the device locale.
        return String.format(Locale.US, "%04d-%02d-%02d", day.get(Calendar.YEAR),
                day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
    }
}
