/*
 * Shows three takeout order counts (success, failure, and the one passed as take_hasbean) and lets
 * the user ask for the counts over another period. initData reads the counts from the intent
 * extras and initView copies them into text views, so initData has to run first. WheelMain dialogs
 * fill in the start and stop times. The statistics button checks them with isDateNotBefore, adds
 * seconds and starts TakeOrderResultActivity for a result, and onActivityResult then replaces the
 * counts. The calendar popup skips that round trip: it opens the result screen for one picked day
 * and remembers that day for the next time it opens.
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
import java.util.Date;

/**
 * 外卖订单
 */
public class TakeOutOrderActivity extends BaseActivity {
    private TextView titleView;
    private TextView takeSuccessView;
    private TextView takeFailureView;
    private TextView takeHasBeanView;
    private String takeFailed;
    private String takeSuccess;
    private String takeHasBean;
    private RelativeLayout bannerLayout;
    private PopupWindow calendarPopup;
    /**
     * Day last picked in the calendar popup, as the dash-separated year-month-day string KCalendar
     * hands to the click listener; while null, the popup opens on KCalendar's own month.
     */
    private String selectedDate = null;
    private TextView startTimeView;
    private TextView stopTimeView;
    /**
     * Each picker dialog replaces this field, and the ensure buttons read it when pressed, so they
     * take the time from the picker built last.
     */
    private WheelMain wheelMain;
    private String selectedTime;
    /**
     * Scratch copies of the wheel start values; only onClick writes and reads them.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    /**
     * initView sets this to true and nothing here changes it, so the pickers get hours and minutes
     * as well as the date.
     */
    private Boolean withTime;
    /**
     * Date-only pattern: DateFormat.parse reads the leading date and ignores the rest, so a parsed
     * picker text puts the wheels at 00:00 of that day.
     */
    private DateFormat df;
    /**
     * Same value as the literal 1 that onClick passes to startActivityForResult, which is why
     * onActivityResult matches the returned result.
     */
    public static final int REQUEST_STATISTICS = 1;

    public TakeOutOrderActivity() {
    }

    /**
     * Returns true when startTime is the same minute as endTime or later, with both parsed as
     * yyyy-MM-dd HH:mm. onClick passes the stop time first, so the check means "stop is not before
     * start", and equal times pass because compareTo returns 0.
     */
    private boolean isDateNotBefore(String startTime, String endTime) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar firstCalendar = Calendar.getInstance();
        Calendar secondCalendar = Calendar.getInstance();
        try {
            firstCalendar.setTime(df.parse(startTime));
            secondCalendar.setTime(df.parse(endTime));
        } catch (ParseException e) {
            ;
        }
        return firstCalendar.compareTo(secondCalendar) >= 0;
    }

    private void showCalendarPopup() {
        View ll_pop = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, (ViewGroup)null);
        TextView tvDate = (TextView)ll_pop.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar)ll_pop.findViewById(R.id.popupwindow_calendar);
        tvDate.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        if (this.selectedDate != null) {
            // The year is the text before the first dash and the month the text between the first
            // and last dash, so the calendar reopens on the month of the earlier pick with that
            // day highlighted.
            int year = Integer.parseInt(this.selectedDate.substring(0, this.selectedDate.indexOf("-")));
            int month = Integer.parseInt(this.selectedDate.substring(this.selectedDate.indexOf("-") + 1, this.selectedDate.lastIndexOf("-")));
            tvDate.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
            calendar.setCalendarDayBgColor(this.selectedDate, R.drawable.calendar_date_focused);
        }

        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
            public void onCalendarClick(int row, int col, String dateFormat) {
                // A day of the previous or next month pages the calendar instead of selecting it
                int month = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));
                // Shown month minus clicked month is 1 for a day of the previous month, or -11
                // when January is shown and the day belongs to December; both cases skip this
                // block and reach lastMonth below.
                if(calendar.getCalendarMonth() - month != 1 && calendar.getCalendarMonth() - month != -11) {
                    // Mirror test: clicked month minus shown month is 1, or -11 for a January day
                    // clicked while December is shown.
                    if(month - calendar.getCalendarMonth() == 1 || month - calendar.getCalendarMonth() == -11) {
                        calendar.nextMonth();
                        return;
                    }

                    // A day of the shown month: clear the old highlight, mark this day, remember
                    // it, open the result screen for that day alone without waiting for a result,
                    // then close the popup.
                    calendar.removeAllBgColor();
                    calendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);
                    TakeOutOrderActivity.this.selectedDate = dateFormat;
                    Intent intent = new Intent(TakeOutOrderActivity.this, TakeOrderResultActivity.class);
                    intent.putExtra("start_time",TakeOutOrderActivity.this.selectedDate);
                    startActivity(intent);
                    calendarPopup.dismiss();
                    return;
                }

                calendar.lastMonth();
            }
        });
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            public void onCalendarDateChanged(int year, int month) {
                tvDate.setText(year + "年" + month + "月");
            }
        });
        ((RelativeLayout)ll_pop.findViewById(R.id.popupwindow_calendar_last_month)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });
        ((RelativeLayout)ll_pop.findViewById(R.id.popupwindow_calendar_next_month)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and true makes the popup
        // focusable.
        this.calendarPopup = new PopupWindow(ll_pop, -1, -2, true);
        this.calendarPopup.setTouchable(true);
        this.calendarPopup.setOutsideTouchable(true);
        this.calendarPopup.setFocusable(true);
        // With a background drawable set, a touch outside the popup dismisses it.
        this.calendarPopup.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.back_transe));
        this.calendarPopup.showAsDropDown(this.bannerLayout);
    }

    /**
     * Missing extras leave the three fields null, which makes the count views show empty text.
     */
    public void initData() {
        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null) {
            this.takeFailed = bundle.getString("take_failed");
            this.takeSuccess = bundle.getString("take_success");
            this.takeHasBean = bundle.getString("take_hasbean");
        }

    }

    /**
     * Every clickable view is routed to this activity's onClick.
     */
    public void initView() {
        this.setContentView(R.layout.activity_take_errand_statistcs);
        this.withTime = true;
        df = new SimpleDateFormat("yyyy-MM-dd");
        this.findViewById(R.id.select_order_start_time).setOnClickListener(this);
        this.findViewById(R.id.select_order_stop_time).setOnClickListener(this);
        this.startTimeView = (TextView)findViewById(R.id.tv_order_start_time);
        this.stopTimeView = (TextView)findViewById(R.id.tv_order_stop_time);
        this.findViewById(R.id.bt_statistics).setOnClickListener(this);
        this.findViewById(R.id.iv_back).setOnClickListener(this);
        this.titleView = (TextView)this.findViewById(R.id.tv_title);
        this.titleView.setText("外卖订单统计");
        this.takeFailureView = (TextView)this.findViewById(R.id.today_take_failure);
        this.takeHasBeanView = (TextView)this.findViewById(R.id.today_take_hasbean);
        this.takeSuccessView = (TextView)this.findViewById(R.id.today_take_success);
        this.takeSuccessView.setText(this.takeSuccess);
        this.takeFailureView.setText(this.takeFailed);
        this.takeHasBeanView.setText(this.takeHasBean);
        this.findViewById(R.id.img_calendar).setOnClickListener(this);
        this.bannerLayout = (RelativeLayout)findViewById(R.id.Rl_banner);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK. Only a successful return from the request onClick starts with code 1
        // updates the counts, and it uses different keys from the ones initData reads.
        if(requestCode == REQUEST_STATISTICS && resultCode == -1) {
            String takeHasBean = data.getExtras().getString("KEY_TAKE_HASBEAN");
            String takeSuccess = data.getExtras().getString("KEY_TAKE_SUCCESS");
            String takeFail = data.getExtras().getString("KEY_TAKE_FAIL");
            this.takeHasBeanView.setText(takeHasBean);
            this.takeSuccessView.setText(takeSuccess);
            this.takeFailureView.setText(takeFail);
        }
    }

    public void onClick(View v) {
        Intent intent;
        switch(v.getId()) {
            case R.id.bt_statistics:
                // The checks run in order (empty start, empty stop, stop before start), and only
                // the first one that fails shows a toast.
                if (TextUtils.isEmpty(this.startTimeView.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择开始时间");
                } else if (TextUtils.isEmpty(this.stopTimeView.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择结束时间");
                } else if (!this.isDateNotBefore(this.stopTimeView.getText().toString().trim(), this.startTimeView.getText().toString().trim())) {
                    UIUtils.showToastSafe("结束时间需要大于开始时间！");
                } else {
                    intent = new Intent(this, TakeOrderResultActivity.class);
                    // The picker gives minutes, so seconds are added to make the range cover the
                    // whole stop minute: a start of 10:00 is sent as 10:00:00 and a stop of 10:30
                    // as 10:30:59.
                    intent.putExtra("start_time", startTimeView.getText().toString().trim() + ":00");
                    intent.putExtra("stop_time", stopTimeView.getText().toString().trim() + ":59");
                    startActivityForResult(intent,1);
                }
                break;
            case R.id.img_calendar:
                this.showCalendarPopup();
                break;
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.select_order_start_time:
                // Each press builds a new picker and dialog. The wheels start from the text
                // already in the start view when JudgeDate accepts it, and otherwise from the
                // current moment.
                View contentView = LayoutInflater.from(this).inflate(R.layout.timepicker, (ViewGroup) null);
                ScreenInfo screenInfo = new ScreenInfo(this);
                wheelMain = new WheelMain(contentView, this.withTime);
                wheelMain.screenheight = screenInfo.getHeight();
                this.selectedTime = this.startTimeView.getText().toString();
                Calendar calendar = Calendar.getInstance();
                if (JudgeDate.isValidDate(this.selectedTime, "yy-MM-dd HH:mm")) {
                    try {
                        Date e = this.df.parse(this.selectedTime);
                        calendar.setTime(e);
                    } catch (ParseException parseException) {
                        parseException.printStackTrace();
                    }
                }

                // Calendar fields 1, 2, 5, 11 and 12 are YEAR, MONTH (zero-based, January is 0),
                // DAY_OF_MONTH, HOUR_OF_DAY and MINUTE.
                this.year = calendar.get(1);
                this.month = calendar.get(2);
                this.day = calendar.get(5);
                this.hour = calendar.get(11);
                this.minute = calendar.get(12);
                if (this.withTime) {
                    this.wheelMain.initDateTimePicker(this.year, this.month, this.day, this.hour, this.minute);
                } else {
                    this.wheelMain.initDatePicker(this.year, this.month, this.day);
                }

                final AlertDialog dialog = (new AlertDialog.Builder(this)).create();
                dialog.show();
                // show() runs first so the AlertDialog sets up its own layout before the picker
                // view replaces it; the buttons are then looked up in that window.
                Window window = dialog.getWindow();
                window.setContentView(contentView);
                Button cancel = (Button) window.findViewById(R.id.time_cancel);
                Button ensure = (Button) window.findViewById(R.id.time_ensure);
                cancel.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                ensure.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The chosen text is what the statistics button later validates and sends.
                        startTimeView.setText(wheelMain.getTime());
                        dialog.cancel();
                    }
                });
                break;
            // Works like the start picker but reads and writes the stop view, and a parse failure
            // here is dropped without printing.
            case R.id.select_order_stop_time:
                View contentView1 = LayoutInflater.from(this).inflate(R.layout.timepicker, (ViewGroup) null);
                ScreenInfo screenInfo1 = new ScreenInfo(this);
                wheelMain = new WheelMain(contentView1, this.withTime);
                wheelMain.screenheight = screenInfo1.getHeight();
                this.selectedTime = this.stopTimeView.getText().toString();
                Calendar calendar1 = Calendar.getInstance();
                if (JudgeDate.isValidDate(this.selectedTime, "yy-MM-dd HH:mm")) {
                    try {
                        Date e = this.df.parse(this.selectedTime);
                        calendar1.setTime(e);
                    } catch (ParseException parseException) {
                    }
                }

                this.year = calendar1.get(1);
                this.month = calendar1.get(2);
                this.day = calendar1.get(5);
                this.hour = calendar1.get(11);
                this.minute = calendar1.get(12);
                if (this.withTime) {
                    this.wheelMain.initDateTimePicker(this.year, this.month, this.day, this.hour, this.minute);
                } else {
                    this.wheelMain.initDatePicker(this.year, this.month, this.day);
                }

                final AlertDialog dialog1 = (new AlertDialog.Builder(this)).create();
                dialog1.show();
                Window window1 = dialog1.getWindow();
                window1.setContentView(contentView1);
                Button cancel1 = (Button) window1.findViewById(R.id.time_cancel);
                Button ensure1 = (Button) window1.findViewById(R.id.time_ensure);
                cancel1.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog1.cancel();
                    }
                });
                ensure1.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        stopTimeView.setText(wheelMain.getTime());
                        dialog1.cancel();
                    }
                });
                break;
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status and navigation flags exist from API 19, so older devices keep the
        // default window.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }
}
