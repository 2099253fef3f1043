/*
 * Lets the user choose a start and a stop date for a statistics query and opens
 * TakeoutMoneyResultNewActivity with that range. initView fills both date labels with defaults,
 * the first day of the current month and today, and registers this activity as click listener for
 * the pickers, the statistics button and back. Each picker row opens a dialog holding a WheelMain
 * wheel seeded from the label's current text; confirming writes the wheel's time back into that
 * label. The statistics button reads both labels, checks they are filled and ordered, and sends
 * them as extras widened to cover whole days.
 */
package com.velnora.lewaimai.deliveryman.function.sales;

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
import android.widget.TextView;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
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
 * 统计页面
 */
public class TakeOutMoneyNewActivity extends BaseActivity {
    /**
     * Set to false in initView and never changed here, so both pickers always take the date-only
     * initDatePicker branch.
     */
    private Boolean showTime;
    private String timeText;
    /**
     * Replaced each time a picker opens; the confirm callbacks read this field when clicked, so
     * they use the most recently created wheel.
     */
    private WheelMain wheelMain;
    /**
     * year, month and day are scratch values rewritten on every picker open; month is the
     * zero-based Calendar.MONTH value, passed through unchanged.
     */
    private int year;
    private int month;
    private int day;
    private int minute;
    private int hour;
    /**
     * Assigned in initView; the picker branches of onClick parse with it, so they depend on
     * initView having run first.
     */
    private SimpleDateFormat timeParser;
    private DateFormat dateFormat;
    private TextView startTimeView;
    private TextView stopTimeView;


    /**
     * Returns true when str1 is the same day as str2 or later; onClick passes the stop date first,
     * so equal dates give compareTo 0 and pass. Both strings must match yyyy-MM-dd for the
     * comparison to be by day.
     */
    private boolean isEndAfterStart(String str1, String str2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        try {
            // If parsing fails, that Calendar keeps the instant from getInstance().
            c1.setTime(df.parse(str1));
            c2.setTime(df.parse(str2));
        } catch (ParseException e) {
        }
        return c1.compareTo(c2) >= 0;
    }
    /**
     * init info
     */
    @Override
    public void initData() {
        super.initData();


    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_take_out_money_new);
        showTime = false;
        String orderstarttime="";
        String orderstoptime="";
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {

            // Adding zero months leaves the current month; setting DAY_OF_MONTH to 1 then moves to
            // its first day, which becomes the default start date, while the stop date defaults to
            // today.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, 0);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            orderstarttime = dateFormat.format(calendar.getTime());
            System.out.println("测试："+orderstarttime);
            orderstoptime = dateFormat.format(new Date());
            timeParser = new SimpleDateFormat("yyyy-MM-dd");
            String nowday = timeParser.format(new Date());
            System.out.println("测试nowday:"+orderstoptime+":"+nowday);

        } catch (Exception e) {


        }




        // The ids registered here are the ones onClick dispatches on.
        findViewById(R.id.select_order_start_time).setOnClickListener(this);
        findViewById(R.id.select_order_stop_time).setOnClickListener(this);
        startTimeView = (TextView) findViewById(R.id.tv_order_start_time);
        stopTimeView = (TextView) findViewById(R.id.tv_order_stop_time);
        startTimeView.setText(orderstarttime);
        stopTimeView.setText(orderstoptime);
        findViewById(R.id.bt_statistics).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_statistics:
                // Labels are trimmed before checking, so text made only of spaces counts as
                // missing.
                if (TextUtils.isEmpty(startTimeView.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择开始时间");
                    break;
                }
                if (TextUtils.isEmpty(stopTimeView.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择结束时间");
                    break;
                }



                // A stop date earlier than the start date is rejected; the same day on both labels
                // is accepted.
                if (isEndAfterStart(stopTimeView.getText().toString().trim(), startTimeView.getText().toString().trim()) == false) {
                    UIUtils.showToastSafe("结束时间需要大于开始时间！");
                    break;
                }
                Intent intent = new Intent(TakeOutMoneyNewActivity.this, TakeoutMoneyResultNewActivity.class);
                // Appending 00:00:00 to the start and 23:59:59 to the stop makes the range include
                // every moment of both chosen days.
                intent.putExtra("order_start_time", startTimeView.getText().toString() + " 00:00:00");
                intent.putExtra("order_stop_time", stopTimeView.getText().toString() + " 23:59:59");
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.select_order_start_time:
                // The picker layout is inflated afresh for each open, so every dialog gets its own
                // wheel views.
                final View timepickerview = LayoutInflater.from(TakeOutMoneyNewActivity.this).inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo = new ScreenInfo(TakeOutMoneyNewActivity.this);
                wheelMain = new WheelMain(timepickerview, showTime);
                wheelMain.screenheight = screenInfo.getHeight();
                timeText = startTimeView.getText().toString();
                Calendar calendar = Calendar.getInstance();
                // Only text that is a valid yyyy-MM-dd date is parsed; otherwise the wheel starts
                // at the current date from getInstance().
                if (JudgeDate.isValidDate(timeText, "yyyy-MM-dd")) {
                    try {
                        calendar.setTime(timeParser.parse(timeText));
                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }
                }
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DATE);
                if (showTime) {
                    // Reached only when showTime is true, which this class never sets.
                    wheelMain.initDateTimePicker(year, month, day, hour, minute);
                } else {
                    wheelMain.initDatePicker(year, month, day);
                }
                final AlertDialog dialog = new AlertDialog.Builder(TakeOutMoneyNewActivity.this).create();
                // The dialog is shown first and its window content then replaced with the picker
                // view, so the button lookups below search the inflated timepicker layout through
                // the window.
                dialog.show();
                Window window = dialog.getWindow();
                // 设置布局
                window.setContentView(timepickerview);
                //设置监听
                Button cancel = (Button) window.findViewById(R.id.time_cancel);
                Button ensure = (Button) window.findViewById(R.id.time_ensure);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the wheel's chosen time into the start label; the text must stay
                        // yyyy-MM-dd for the validity check and isEndAfterStart to read it later.
                        startTimeView.setText(wheelMain.getTime());
                        dialog.cancel();
                    }
                });
                break;
            // Same flow as the start picker, but it seeds from and writes back to the stop label.
            case R.id.select_order_stop_time:
                final View timepickerview1 = LayoutInflater.from(TakeOutMoneyNewActivity.this).inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo1 = new ScreenInfo(TakeOutMoneyNewActivity.this);
                wheelMain = new WheelMain(timepickerview1, showTime);
                wheelMain.screenheight = screenInfo1.getHeight();
                timeText = stopTimeView.getText().toString();
                Calendar calendar1 = Calendar.getInstance();
                System.out.println("测试time:"+timeText);
                if (JudgeDate.isValidDate(timeText, "yyyy-MM-dd")) {
                    try {
                        System.out.println("测试time:"+timeText);
                        calendar1.setTime(timeParser.parse(timeText));
                    } catch (ParseException e11) {
                    }
                }
                year = calendar1.get(Calendar.YEAR);
                month = calendar1.get(Calendar.MONTH);
                day = calendar1.get(Calendar.DATE);
                if (showTime) {
                    wheelMain.initDateTimePicker(year, month, day, hour, minute);
                } else {
                    wheelMain.initDatePicker(year, month, day);
                }
                final AlertDialog dialog1 = new AlertDialog.Builder(TakeOutMoneyNewActivity.this).create();
                dialog1.show();
                Window window1 = dialog1.getWindow();
                // 设置布局
                window1.setContentView(timepickerview1);
                //设置监听
                Button cancel1 = (Button) window1.findViewById(R.id.time_cancel);
                Button ensure1 = (Button) window1.findViewById(R.id.time_ensure);
                cancel1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.cancel();
                    }
                });
                ensure1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Writes the confirmed value into the stop label, which the statistics
                        // button later checks against the start label.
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
        // The translucent status and navigation bar flags exist from API 19 onward, so older
        // devices skip them.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }
}
