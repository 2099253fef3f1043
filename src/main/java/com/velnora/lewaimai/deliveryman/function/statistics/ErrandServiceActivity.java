/*
 * Shows the errand service fee total passed in by the caller and offers two ways to open
 * ErrandServiceResultActivity. One is a time range: both time fields are filled through a
 * date-time wheel dialog, then the statistics button checks their order and sends start and stop
 * times. The other is a single day: the calendar popup sends only a start day. selectedDate is
 * shared between popups, so reopening the calendar returns to the month last picked with that day
 * marked. onCreate also makes the status and navigation bars translucent.
 */
package com.velnora.lewaimai.deliveryman.function.statistics;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.databinding.ActivityErrandStatistcsMoneyBinding;
import com.velnora.lewaimai.deliveryman.utils.KCalendar;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.widget.JudgeDate;
import com.velnora.lewaimai.deliveryman.widget.ScreenInfo;
import com.velnora.lewaimai.deliveryman.widget.WheelMain;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 跑腿服务费统计：显示累计服务费（extra "money"），按日或按时间段查询，结果在
 * ErrandServiceResultActivity 显示。
 */
public class ErrandServiceActivity extends BaseActivity {

    /**
     * Created in initView; every later method reads views through it.
     */
    private ActivityErrandStatistcsMoneyBinding binding;
    private String money;
    /**
     * Replaced each time the popup opens; the day-click listener dismisses the current one.
     */
    private PopupWindow calendarPopup;
    /**
     * The day last picked in the calendar popup, as "yyyy-MM-dd".
     */
    private String selectedDate = null;
    /**
     * The wheel of the dialog opened last; its ensure button reads the time from it.
     */
    private WheelMain wheelMain;

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, money stays null and the fee view shows empty text.
            money = bundle.getString("money");
        }
    }

    @Override
    public void initView() {
        binding = ActivityErrandStatistcsMoneyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText("跑腿服务费");
        binding.tvMoney.setText(money);
        // The activity itself handles all five clicks in onClick.
        binding.selectOrderStartTime.setOnClickListener(this);
        binding.selectOrderStopTime.setOnClickListener(this);
        binding.btStatistics.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.imgCalendar.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_statistics:
                // Both fields must be filled and the stop time must not precede the start; equal
                // minutes pass.
                String startTime = binding.tvOrderStartTime.getText().toString().trim();
                String stopTime = binding.tvOrderStopTime.getText().toString().trim();
                if (TextUtils.isEmpty(startTime)) {
                    UIUtils.showToastSafe("请选择开始时间");
                } else if (TextUtils.isEmpty(stopTime)) {
                    UIUtils.showToastSafe("请选择结束时间");
                } else if (!isDateNotBefore(stopTime, startTime)) {
                    UIUtils.showToastSafe("结束时间需要大于开始时间！");
                } else {
                    // The whole stop minute is included.
                    Intent intent = new Intent(this, ErrandServiceResultActivity.class);
                    // Seconds are appended, so a start of 08:30 is sent as 08:30:00 and a stop of
                    // 17:45 as 17:45:59.
                    intent.putExtra("order_start_time", startTime + ":00");
                    intent.putExtra("order_stop_time", stopTime + ":59");
                    startActivity(intent);
                }
                break;
            case R.id.img_calendar:
                showCalendarPopup();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.select_order_start_time:
                showTimePicker(binding.tvOrderStartTime);
                break;
            case R.id.select_order_stop_time:
                showTimePicker(binding.tvOrderStopTime);
                break;
        }
    }

    /**
     * True when first is the same minute as second or later.
     */
    private boolean isDateNotBefore(String first, String second) {
        // The pattern has minute precision, so any seconds are ignored when comparing.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar firstCalendar = Calendar.getInstance();
        Calendar secondCalendar = Calendar.getInstance();
        try {
            firstCalendar.setTime(df.parse(first));
            secondCalendar.setTime(df.parse(second));
        } catch (ParseException e) {
        }
        // compareTo at or above zero means not before; first 10:05 against second 10:05 gives 0
        // and true, while first 10:04 gives a negative value and false.
        return firstCalendar.compareTo(secondCalendar) >= 0;
    }

    /**
     * Opens the date-time wheel seeded with the field's current value, and writes the picked time
     * back into that field.
     */
    private void showTimePicker(final TextView timeView) {
        // Inflated with no parent; the dialog window takes it as content below.
        View contentView = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
        wheelMain = new WheelMain(contentView, true);
        wheelMain.screenheight = new ScreenInfo(this).getHeight();
        String time = timeView.getText().toString();
        Calendar calendar = Calendar.getInstance();
        // An empty field or text outside the pattern leaves the calendar at now, so the wheel
        // opens at the current minute.
        if (JudgeDate.isValidDate(time, "yyyy-MM-dd HH:mm")) {
            try {
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time));
            } catch (ParseException e) {
            }
        }
        // Calendar.MONTH is zero-based and is passed to the wheel unchanged.
        wheelMain.initDateTimePicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window gets the custom content, and the buttons are
        // looked up in that window only after setContentView.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(contentView);
        ((Button) window.findViewById(R.id.time_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        ((Button) window.findViewById(R.id.time_ensure)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the wheel's time into the field it was opened for, with no check against
                // the other field; the statistics button does that check.
                timeView.setText(wheelMain.getTime());
                dialog.cancel();
            }
        });
    }

    /**
     * Month calendar under the banner. Picking a day of the shown month opens that day's result.
     */
    private void showCalendarPopup() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView monthView = (TextView) popView.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) popView.findViewById(R.id.popupwindow_calendar);
        // The title starts at the calendar's own month and is overwritten below when an earlier
        // pick exists.
        monthView.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        if (selectedDate != null) {
            // selectedDate is yyyy-MM-dd: the year is the text before the first dash, the month
            // the text between the first and last dash, so a value ending in -03-15 yields month
            // 3.
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            monthView.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
            // Marks the previously picked day again in the reopened calendar.
            calendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);
        }
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
            public void onCalendarClick(int row, int col, String dateFormat) {
                // The month is read from the clicked day's yyyy-MM-dd text, the same way as
                // selectedDate above.
                int month = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));
                // A day of the previous or next month pages the calendar instead of selecting it.
                if (calendar.getCalendarMonth() - month == 1 || calendar.getCalendarMonth() - month == -11) {
                    calendar.lastMonth();
                } else if (month - calendar.getCalendarMonth() == 1 || month - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();
                } else {
                    // Clears any earlier highlight so only the new day is marked.
                    calendar.removeAllBgColor();
                    calendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);
                    // Remembered so the next popup reopens at this month with the day marked.
                    selectedDate = dateFormat;
                    Intent intent = new Intent(ErrandServiceActivity.this, ErrandServiceResultActivity.class);
                    // Only a start day: the result screen then queries that one day.
                    intent.putExtra("order_start_time", selectedDate);
                    startActivity(intent);
                    // The popup closes only after a day of the shown month is picked; paging keeps
                    // it open.
                    calendarPopup.dismiss();
                }
            }
        });
        // Keeps the title in step when the calendar pages by arrow or by an adjacent-month click.
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            public void onCalendarDateChanged(int year, int month) {
                monthView.setText(year + "年" + month + "月");
            }
        });
        ((RelativeLayout) popView.findViewById(R.id.popupwindow_calendar_last_month)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });
        ((RelativeLayout) popView.findViewById(R.id.popupwindow_calendar_next_month)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and content height; true
        // makes the popup focusable.
        calendarPopup = new PopupWindow(popView, -1, -2, true);
        calendarPopup.setTouchable(true);
        calendarPopup.setOutsideTouchable(true);
        calendarPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_transe));
        // Drops down below the banner, a new popup each time the calendar icon is tapped.
        calendarPopup.showAsDropDown(binding.RlBanner);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status and navigation flags exist from API 19; the window then draws
        // behind both bars.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }
}
