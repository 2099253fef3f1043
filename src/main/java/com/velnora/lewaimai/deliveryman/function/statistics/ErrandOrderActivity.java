/*
 * Lets the user pick a time range, or a single day, for errand-order statistics and opens
 * ErrandOrderResultActivity with it. initView shows today's success, failure and hasbean counts
 * from the launching intent and routes clicks to onClick. The start and stop rows each open a
 * wheel picker in a dialog, and its confirm button writes the picked time into the matching text
 * view. The statistics button checks both times and starts the result screen for a result, whose
 * returned counts replace the shown ones. The calendar icon opens a month popup, where tapping a
 * day launches the result screen with that day alone.
 */
package com.velnora.lewaimai.deliveryman.function.statistics;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.utils.KCalendar;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.widget.JudgeDate;
import com.velnora.lewaimai.deliveryman.widget.ScreenInfo;
import com.velnora.lewaimai.deliveryman.widget.WheelMain;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ErrandOrderActivity extends BaseActivity {
    private TextView tvTitle;
    private TextView tvText;
    private TextView tvOrderStartTime;
    private TextView tvOrderStopTime;

    /**
     * The last day tapped in the calendar popup. It stays null until the first tap, and once set
     * it decides which month the next popup opens on.
     */
    private String selectedDate = null;
    private RelativeLayout banner;
    /**
     * Kept in a field so that the day-click listener inside the popup can dismiss it.
     */
    private PopupWindow calendarPopup;

    private TextView tvHasBean;
    private TextView tvSuccess;
    private TextView tvFailure;
    /**
     * Replaced each time a picker opens. The confirm listeners read this field, so they get the
     * picker of the dialog just shown.
     */
    private WheelMain wheelMain;
    /**
     * year through minute are scratch values read from a Calendar before a picker opens. month
     * stays zero-based, as Calendar returns it.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private String pickedDate;
    private DateFormat dateFormat;
    /**
     * Set to true in initView and never changed here, so the pickers always take the date-and-time
     * branch.
     */
    private Boolean showTime;
    /**
     * Request code for the statistics screen. onActivityResult reacts only to this code together
     * with RESULT_OK.
     */
    public static final int REQUEST_RESULT = 1;



    /**
     * Parses both strings as yyyy-MM-dd HH:mm and compares them. Equal times also return true,
     * since any result of zero or more passes; for example, start and end both at 09:30 on the
     * same day compare to 0 and are accepted.
     */
    private boolean isEndAfterStart(String end_time, String start_time) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendar_end = Calendar.getInstance();
        Calendar calendar_start = Calendar.getInstance();
        try {
            calendar_end.setTime(df.parse(end_time));
            calendar_start.setTime(df.parse(start_time));
        } catch (ParseException e) {
        }
        int result = calendar_end.compareTo(calendar_start);
        // 根据定义，如果end承认在start之后，应该出现返回值1
        boolean isEndAfterStart = result >= 0;
        return isEndAfterStart;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_errand_statistcs);
        banner = (RelativeLayout) findViewById(R.id.Rl_banner);
        // Expects the launching intent to carry a bundle holding the errand_failed, errand_success
        // and errand_hasbean strings, which are shown as today's counts.
        Bundle results = getIntent().getExtras();
        String errand_failed = results.getString("errand_failed");
        String errand_success = results.getString("errand_success");
        String errand_hasbean = results.getString("errand_hasbean");
        showTime = true;
        // Parses text already shown in a time field when a picker opens, to seed its wheels.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        findViewById(R.id.select_order_start_time).setOnClickListener(this);
        findViewById(R.id.select_order_stop_time).setOnClickListener(this);
        tvOrderStartTime = (TextView) findViewById(R.id.tv_order_start_time);
        tvOrderStopTime = (TextView) findViewById(R.id.tv_order_stop_time);
        findViewById(R.id.bt_statistics).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("跑腿订单统计");
        tvText = (TextView) findViewById(R.id.tv_text);
        tvText.setText("今日跑腿战绩");
        tvFailure = (TextView) findViewById(R.id.today_errand_failure);
        tvHasBean = (TextView) findViewById(R.id.today_errand_hasbean);
        tvSuccess = (TextView) findViewById(R.id.today_errand_success);
        tvSuccess.setText(errand_success);
        tvFailure.setText(errand_failed);
        tvHasBean.setText(errand_hasbean);
        findViewById(R.id.img_calendar).setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned data must carry the three KEY_ERRAND_ strings. A cancelled return leaves
        // the shown counts unchanged.
        if (requestCode == REQUEST_RESULT && resultCode == RESULT_OK) {
            String errand_hasbean = data.getExtras().getString("KEY_ERRAND_HASBEAN");
            String errand_success = data.getExtras().getString("KEY_ERRAND_SUCCESS");
            String errand_fail = data.getExtras().getString("KEY_ERRAND_FAIL");
            tvHasBean.setText(errand_hasbean);
            tvSuccess.setText(errand_success);
            tvFailure.setText(errand_fail);

        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_calendar:
                showCalendarPopup();
                break;
            case R.id.select_order_start_time:
                // Each tap builds a new picker view, picker and dialog; nothing is reused between
                // openings.
                View timepickerview = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo = new ScreenInfo(this);
                wheelMain = new WheelMain(timepickerview, showTime);
                wheelMain.screenheight = screenInfo.getHeight();
                pickedDate = tvOrderStartTime.getText()
                        .toString();

                // Starts from the current moment, and moves to the date of the shown text only
                // when JudgeDate accepts that text.
                Calendar calendar = Calendar.getInstance();
                if (JudgeDate.isValidDate(pickedDate, "yy-MM-dd HH:mm")) {
                    try {
                        calendar.setTime(dateFormat.parse(pickedDate));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DATE);
                hour = calendar.get(Calendar.HOUR_OF_DAY);
                minute = calendar.get(Calendar.MINUTE);

                if (showTime) {
                    wheelMain.initDateTimePicker(year, month, day, hour, minute);
                } else {
                    wheelMain.initDatePicker(year, month, day);
                }

                // Shown first so the dialog's own layout is already installed; setContentView then
                // replaces it with the picker view.
                final AlertDialog dialog1 = new AlertDialog.Builder(this).create();
                dialog1.show();
                Window window = dialog1.getWindow();
                try {
                    window.setContentView(timepickerview);
                    Button cancelButton = (Button) window.findViewById(R.id.time_cancel);
                    Button ensureButton = (Button) window.findViewById(R.id.time_ensure);
                    cancelButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog1.cancel();
                        }
                    });
                    ensureButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Confirm copies the picker's text into the start field and closes the
                            // dialog. Cancel closes it and leaves the field as it was.
                            tvOrderStartTime.setText(wheelMain.getTime());
                            dialog1.cancel();
                        }
                    });
                } catch (Exception e) {
                }
                break;
            // Same flow as the start picker, except that it reads from and writes to the stop
            // field.
            case R.id.select_order_stop_time:
                View view1 = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo1 = new ScreenInfo(this);
                wheelMain = new WheelMain(view1, showTime);
                wheelMain.screenheight = screenInfo1.getHeight();
                pickedDate = tvOrderStopTime.getText()
                        .toString();

                Calendar calendar1 = Calendar.getInstance();
                if (JudgeDate.isValidDate(pickedDate, "yy-MM-dd HH:mm")) {
                    try {
                        calendar1.setTime(dateFormat.parse(pickedDate));
                    } catch (ParseException e) {
                    }
                }
                year = calendar1.get(Calendar.YEAR);
                month = calendar1.get(Calendar.MONTH);
                day = calendar1.get(Calendar.DATE);
                hour = calendar1.get(Calendar.HOUR_OF_DAY);
                minute = calendar1.get(Calendar.MINUTE);

                if (showTime) {
                    wheelMain.initDateTimePicker(year, month, day, hour, minute);
                } else {
                    wheelMain.initDatePicker(year, month, day);
                }

                final AlertDialog dialog2 = new AlertDialog.Builder(this).create();
                dialog2.show();
                Window window1 = dialog2.getWindow();
                try {
                    window1.setContentView(view1);
                    Button cancelButton = (Button) window1.findViewById(R.id.time_cancel);
                    Button ensureButton = (Button) window1.findViewById(R.id.time_ensure);
                    cancelButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog2.cancel();
                        }
                    });
                    ensureButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            tvOrderStopTime.setText(wheelMain.getTime());
                            dialog2.cancel();
                        }
                    });
                } catch (Exception e) {
                }
                break;
            case R.id.bt_statistics:
                // The checks run in order: a start is present, a stop is present, then the stop is
                // not before the start. The first failure shows a toast and returns without
                // opening anything.
                if (TextUtils.isEmpty(tvOrderStartTime.getText()
                        .toString()
                        .trim())) {
                    UIUtils.showToastSafe("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(tvOrderStopTime.getText()
                        .toString()
                        .trim())) {
                    UIUtils.showToastSafe("请选择结束时间");
                    return;
                }

                if (!isEndAfterStart(tvOrderStopTime.getText()
                        .toString()
                        .trim(), tvOrderStartTime.getText()
                        .toString()
                        .trim())) {
                    UIUtils.showToastSafe("结束时间需要大于开始时间！");
                    return;
                }

                Intent intent = new Intent(this, ErrandOrderResultActivity.class);
                // Seconds are appended so the range covers whole minutes. A start ending in 09:30
                // is sent as 09:30:00, and a stop ending in 18:45 is sent as 18:45:59, which
                // includes all of the last minute.
                String startTime = tvOrderStartTime.getText()
                        .toString()
                        .trim() + ":00";
                String stopTime = tvOrderStopTime.getText()
                        .toString()
                        .trim() + ":59";
                intent.putExtra("start_time", startTime);
                intent.putExtra("stop_time", stopTime);
                // Started for a result so that the counts it returns can refresh this screen in
                // onActivityResult.
                startActivityForResult(intent, REQUEST_RESULT);
                break;
            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }
    }


    private void showCalendarPopup() {
        // A fresh popup is built on every call. The header starts at the calendar's own month, and
        // if a day was picked before, the popup jumps to that month and highlights that day.
        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView calendarYearMonth = (TextView) popupWindowView.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) popupWindowView.findViewById(R.id.popupwindow_calendar);
        calendarYearMonth.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        if (selectedDate != null) {
            // The year is the text before the first dash and the month the text between the first
            // and last dash, so selectedDate must hold two dashes with numbers around the first
            // one.
            int temp_year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int temp_month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            calendarYearMonth.setText(temp_year + "年" + temp_month + "月");
            calendar.showCalendar(temp_year, temp_month);
            calendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);
        }

        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
            public void onCalendarClick(int row, int col, String dateFormat) {
                // Splits the tapped cell's date text the same way to get its month.
                int month = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));
                // A cell from a neighbouring month pages the calendar instead of picking a day.
                // Shown month minus tapped month equal to 1, or -11 across a year end (shown 1,
                // tapped 12), pages back; the mirror case pages forward.
                if (calendar.getCalendarMonth() - month == 1 || calendar.getCalendarMonth() - month == -11) {
                    calendar.lastMonth();

                } else if (month - calendar.getCalendarMonth() == 1 || month - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();

                } else {
                    // A day of the shown month clears old highlights, marks this day and remembers
                    // it. It then opens the result screen with only start_time; since that screen
                    // is started without a result, its return does not refresh the counts.
                    calendar.removeAllBgColor();
                    calendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);
                    selectedDate = dateFormat;
                    String fromDate = selectedDate;
                    Intent intent = new Intent(ErrandOrderActivity.this, ErrandOrderResultActivity.class);
                    intent.putExtra("start_time", fromDate);
                    startActivity(intent);
                    calendarPopup.dismiss();

                }
            }
        });

        // 监听日历年月的变化
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            // Keeps the header in step whenever the calendar pages, whether by an arrow or by a
            // tap on a neighbouring month's day.
            public void onCalendarDateChanged(int year, int month) {
                calendarYearMonth.setText(year + "年" + month + "月");
            }

        });


        RelativeLayout lastMonth = (RelativeLayout) popupWindowView.findViewById(R.id.popupwindow_calendar_last_month);
        lastMonth.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calendar.lastMonth();

            }
        });

        RelativeLayout nextMonth = (RelativeLayout) popupWindowView.findViewById(R.id.popupwindow_calendar_next_month);
        nextMonth.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });

        // Focusable, touchable outside and given a background drawable, so a tap outside the popup
        // dismisses it. It drops down below the banner.
        calendarPopup = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        calendarPopup.setTouchable(true);
        calendarPopup.setOutsideTouchable(true);
        calendarPopup.setFocusable(true);
        calendarPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_transe));
        calendarPopup.showAsDropDown(banner);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 19 and above, both the status bar and the navigation bar are made translucent
        // once super.onCreate has run.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

}
