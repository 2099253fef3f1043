/*
 * Shows errand-order statistics for one day or a date range. initData reads the stored credentials
 * and the range from the launching intent, then sends a request. The handler parses the returned
 * counts into three text views and the pie chart. The calendar popup lets the user pick a single
 * day, which sets both ends of the range and requests again. startTime and stopTime are shared by
 * the request builder, the header label and the popup. The count fields are written by the handler
 * and read by the chart and title builders.
 */
package com.velnora.lewaimai.deliveryman.function.statistics;

import android.app.ActionBar;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.GetTimeErrandOrderResponse;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.javabean.StatisticsRequest;
import com.velnora.lewaimai.deliveryman.utils.KCalendar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ErrandOrderResultActivity extends BaseActivity {
    private static final int REQUEST_STATISTICS = 1;
    private SharedPreferences prefs;
    private String username, password;
    private TextView tvRobbed;
    private TextView tvSuccess;
    private TextView tvFail;
    private TextView tvStatisTime;
    private RelativeLayout bannerLayout;
    private PopupWindow popupWindow;
    private PieChart pieChart;
    private String startTime, stopTime;
    private GetTimeErrandOrderResponse.GetTimeErrandResult statisticsResult;
    /**
     * Counts from the last response; pendingNum is derived as total minus successful minus failed.
     */
    private int totalNum, pendingNum, successNum, failedNum;
    /**
     * All three labels are empty, so each slice carries only its percentage text.
     */
    private String[] sliceLabels = {"", "", ""};
    /**
     * Last day picked in the calendar popup, in the dash-separated form the calendar hands back;
     * null until a pick, after which the popup reopens on that month.
     */
    private String selectedDate = null;
    private List<GetTimeErrandOrderResponse.ErrandOrderInfo> errandOrders;

    /**
     * Builds the chart's centre text: a six-character caption, a newline, then the total. Index 7
     * is where the number starts, so the caption and newline are scaled 1.3x and the number is
     * orange at 2.5x. For example, totalNum 42 gives a nine-character string whose span 7..9
     * covers "42".
     */
    private SpannableString buildTitleSpan(){
        String title = "跑腿订单总计" + "\n" + totalNum;
        SpannableString spannableString = new SpannableString(title);
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL),0,spannableString.length(), 0);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), 7, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(2.5f), 7, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.3f),0,7,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    /**
     * Receives replies to requests sent with this handler; mark identifies the request, and only
     * REQUEST_STATISTICS is acted on.
     */
    private Handler handler = new BaseHandler(this) {
        public void requestSuccess(JSONObject jsonObj, int mark) {
            Gson gson = new Gson();
            if (mark == REQUEST_STATISTICS) {
                GetTimeErrandOrderResponse response = gson.fromJson(jsonObj.toString(), GetTimeErrandOrderResponse.class);
                statisticsResult = response.data;
                //设置饼状图个数
                successNum = Integer.parseInt(statisticsResult.successed_num);
                failedNum = Integer.parseInt(statisticsResult.failed_num);
                totalNum = Integer.parseInt(statisticsResult.total_num);
                pendingNum = totalNum - successNum - failedNum;
                // The first view shows the derived pending count; the other two show the raw
                // strings.
                tvRobbed.setText(pendingNum + "");
                tvSuccess.setText(statisticsResult.successed_num);
                tvFail.setText(statisticsResult.failed_num);



                // The title is rebuilt here because the span holds the number as it was at build
                // time.
                pieChart.setCenterText(buildTitleSpan());
                // Count 3 matches the three fixed slices; range 100 is used only when the total is
                // zero.
                updatePieChart(3, 100);
            }
        }

        ;

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // A credentials rejection opens the login screen; this activity is not finished and
            // stays on the back stack.
            startActivity(new Intent(ErrandOrderResultActivity.this, LoginActivity.class));
        }

        ;

        public void requstJsonError(Message msg, Exception e) {
            // Attaches the request URL, the raw response text and the stored username to a Bugly
            // crash report, then posts the parse exception; any failure while reporting is
            // swallowed.
            try {
                Bundle bundle = msg.getData();
                CrashReport.putUserData(ErrandOrderResultActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ErrandOrderResultActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(ErrandOrderResultActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(ErrandOrderResultActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e2) {
            }
        }

        ;

        @Override
        public void onRequestError(Message msg) {
        }

        @Override
        public void onRequestComplete(Message msg) {
            super.onRequestComplete(msg);
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
        }
    };

    /**
     * Sends the credentials and the current startTime/stopTime to the errand search endpoint; the
     * reply comes back through handler with mark REQUEST_STATISTICS.
     */
    private void requestStatistics() {
        HashMap<String, String> params = StatisticsRequest.StatisticsRequest(username, password, LewaimaiApi.SEARCH_ERRAND_URL, startTime, stopTime);
        SendRequestToServicer.sendRequest(params, LewaimaiApi.SEARCH_ERRAND_URL, handler, REQUEST_STATISTICS, this);
    }

    /**
     * count must be at least 3, because indices 0 to 2 are always written.
     */
    private void updatePieChart(int count, float range) {
        float[] values = new float[count];
        // With a zero total, each slice gets range/count, 100/3 ≈ 33.33, so the chart shows equal
        // thirds instead of dividing by zero.
        if (totalNum == 0) {
            float val = range / count;
            values[0] = val;
            values[1] = val;
            values[2] = val;
        } else {
            // Each slice is its share of the total: total 10 with pending 3, success 6 and failed
            // 1 gives 0.3, 0.6 and 0.1, shown as 30%, 60% and 10%.
            values[0] = pendingNum * 1.0f / totalNum;
            values[1] = successNum * 1.0f / totalNum;
            values[2] = failedNum * 1.0f / totalNum;
        }

        ArrayList<PieEntry> list = new ArrayList<PieEntry>();
        list.add(new PieEntry(values[0], "" + sliceLabels[0]));
        list.add(new PieEntry(values[1], "" + sliceLabels[1]));
        list.add(new PieEntry(values[2], "" + sliceLabels[2]));

        PieDataSet dataSet = new PieDataSet(list, " ");

        // 设置条目直接的间隙
        dataSet.setSliceSpace(0f);
        // 拖拽突起距离
        dataSet.setSelectionShift(5f * (getResources().getDisplayMetrics().densityDpi / 160f));

        //饼状图3个颜色
        ArrayList<Integer> colorArr = new ArrayList<Integer>();
        // Colours apply in entry order: pending, success, failed.
        colorArr.add(Color.parseColor("#43a639"));
        colorArr.add(Color.parseColor("#04a3e7"));
        colorArr.add(Color.parseColor("#a15093"));
        dataSet.setColors(colorArr);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);
        // Clears any highlighted slice so an old selection does not carry over to the new data;
        // invalidate then redraws.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    private void showCalendarPopup() {
        // A new popup view and calendar are inflated on every open, so calendar state does not
        // persist between openings apart from selectedDate.
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        TextView calendar_month = (TextView) popView.findViewById(R.id.popupwindow_calendar_month);
        KCalendar calendar = (KCalendar) popView.findViewById(R.id.popupwindow_calendar);
        //第一次加载，默认展示本月、本年日历
        calendar_month.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        //已选过日期则展示所选日期的月份
        if (selectedDate != null) {
            // Year is the text before the first dash and month the text between the first and last
            // dash, so the popup reopens on the month of the earlier pick with that day
            // highlighted.
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            calendar_month.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
            calendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);

        }
        //监听所选中的日期
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {

            public void onCalendarClick(int row, int col, String dateFormat) {
                int month = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1,
                        dateFormat.lastIndexOf("-")));
                //上个月
                if (calendar.getCalendarMonth() - month == 1//跨年跳转
                        || calendar.getCalendarMonth() - month == -11) {
                    calendar.lastMonth();
                    //下个月
                } else if (month - calendar.getCalendarMonth() == 1 //跨年跳转
                        || month - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();
                    //本月则刷新后还是恢复默认
                } else {
                    //由于每触发一次月份都变化，故单独设置相同月份字体背景颜色
                    calendar.removeAllBgColor();
                    calendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);
                    selectedDate = dateFormat;//最后返回给全局 date
                    String year = selectedDate.split("-")[0];
                    String month2 = selectedDate.split("-")[1];
                    String day = selectedDate.split("-")[2];
                    tvStatisTime.setText(year + "年" + month2 + "月" + day + "日");
                    // A same-month pick becomes a one-day range: both ends take the picked date,
                    // the statistics are requested again and the popup closes.
                    startTime = selectedDate;
                    stopTime = selectedDate;
                    requestStatistics();
                    // popupWindow is assigned further down, before the popup is shown, so it is
                    // set by the time a click can arrive.
                    popupWindow.dismiss();
                }
            }
        });
        //监听当前月份
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            public void onCalendarDateChanged(int year, int month) {
                calendar_month.setText(year + "年" + month + "月");
            }

            ;
        });
        //上一月
        RelativeLayout last = (RelativeLayout) popView.findViewById(R.id.popupwindow_calendar_last_month);


        last.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                calendar.lastMonth();
            }
        });
        //下一月
        RelativeLayout next = (RelativeLayout) popView.findViewById(R.id.popupwindow_calendar_next_month);
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                calendar.nextMonth();
            }
        });
        // Full width, content height and focusable; with outside touch enabled and a background
        // drawable set, a tap outside the popup dismisses it.
        popupWindow = new PopupWindow(popView, ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_transe));
        // Drops down directly below the banner.
        popupWindow.showAsDropDown(bannerLayout);
    }


    @Override
    public void initData() {
        // Missing preference keys fall back to empty strings.
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        if (getIntent() != null) {
            startTime = getIntent().getStringExtra("start_time");
            stopTime = getIntent().getStringExtra("stop_time");
            // An empty or absent stop time falls back to the start time, which makes a one-day
            // range.
            if (TextUtils.isEmpty(stopTime)){
                stopTime=startTime;
            }
            requestStatistics();
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_errand_statistics_details);
        bannerLayout = (RelativeLayout) findViewById(R.id.Rl_banner);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tvRobbed = (TextView) findViewById(R.id.tv_robbed);
        tvSuccess = (TextView) findViewById(R.id.tv_success);
        tvFail = (TextView) findViewById(R.id.tv_fail);
        findViewById(R.id.img_calendar).setOnClickListener(this);
        tvStatisTime = (TextView) findViewById(R.id.tv_statis_time);

        String startYear = null, startMonth = null,startDay=null, stopYear = null, stopMonth = null, stopDay = null;
        // Accepts a bare date or a date followed by a space and a time; only the date part is
        // split on dashes. Each value needs at least two dashes, or the index-2 lookup throws.
        if (!TextUtils.isEmpty(startTime)) {
        if (startTime.contains(" ")){
        startYear=startTime.split(" ")[0].split("-")[0];
        startMonth=startTime.split(" ")[0].split("-")[1];
        startDay=startTime.split(" ")[0].split("-")[2];
        }else {
            startYear=startTime.split("-")[0];
            startMonth=startTime.split("-")[1];
            startDay=startTime.split("-")[2];
        }
    }
        if (!TextUtils.isEmpty(stopTime)) {
            if (stopTime.contains(" ")){
            stopYear=stopTime.split(" ")[0].split("-")[0];
            stopMonth=stopTime.split(" ")[0].split("-")[1];
            stopDay=stopTime.split(" ")[0].split("-")[2];
            }else {
                stopYear=stopTime.split("-")[0];
                stopMonth=stopTime.split("-")[1];
                stopDay=stopTime.split("-")[2];
            }
        }
         // startTime must be non-null here. The raw strings are compared, so the same day with
         // different time parts still shows as a range joined by an em dash.
         if (startTime.equals(stopTime)) {
            tvStatisTime.setText(startYear + "年" + startMonth + "月" + startDay + "日");
        } else {
            tvStatisTime.setText(startYear + "年" + startMonth + "月" + startDay + "日" + "—" + stopYear + "年" + stopMonth + "月" + stopDay + "日");
        }
        pieChart = (PieChart) findViewById(R.id.pieChart);
        // Percent mode makes the chart normalise the slice values itself, so the fractions from
        // updatePieChart display as percentages.
        pieChart.setUsePercentValues(true);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        // The hole at 70% and the translucent ring at 74% of the radius leave a thin band around
        // the centre text.
        pieChart.setHoleRadius(70f);
        pieChart.setTransparentCircleRadius(74.0f);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setDescription("");
        // Shown until updatePieChart supplies data.
        pieChart.setNoDataText("加载数据中，请稍等...");
        Legend legend = pieChart.getLegend();
        // With the legend hidden and the labels empty, slices are told apart by colour only.
        legend.setEnabled(false);

        // Runs a 1400 ms vertical entry animation.
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.img_calendar:
                showCalendarPopup();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Translucent status and navigation bar flags need API 19 or later.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }
}
