/*
 * Shows takeout revenue statistics for a date range or a single day, which arrive as extras in the
 * launching Intent, and draws them as a ring-shaped pie chart. initData reads the stored
 * credentials and the time extras, then sends the request. The shared handler parses the reply
 * into charge and sales statistics, rebuilds four pager pages and selects page 1. onPageSelected
 * then picks the chart: pages 1 and 3 show the payment-method breakdown, and pages 0 and 2 show
 * the revenue composition. The outer pages jump to the inner ones so that swiping appears to wrap.
 * A calendar popup lets the user pick one day, and that day's data is loaded through the same
 * handler.
 */
package com.velnora.lewaimai.deliveryman.function.statistics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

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
import com.velnora.lewaimai.deliveryman.base.BaseFragment;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.javabean.StatisticsRequest;
import com.velnora.lewaimai.deliveryman.javabean.TakeStatisResponse;
import com.velnora.lewaimai.deliveryman.utils.KCalendar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TakeoutMoneyResultActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Mark passed with each statistics request and checked in requestSuccess to recognise the
     * reply.
     */
    private static final int REQUEST_STATIS_DATA = 1;
    private RelativeLayout bannerLayout;
    private ImageView dot1;
    private ImageView dot2;
    private TextView statisTimeText;
    /**
     * Slice labels handed to the PieEntry constructors by index; all five are empty, so slices
     * show only their percentage.
     */
    private String[] xData = {"", "", "", "", ""};
    private TakeoutMoneyPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private String username;
    private String password;
    private String startTime;
    private String stopTime;
    /**
     * Filled from the server reply in requestSuccess and read by onPageSelected; both stay null
     * until the first successful response.
     */
    private TakeStatisResponse.ChargeStatis chargeStatis;
    private TakeStatisResponse.SalesStatis salesStatis;
    private TextView showTypeText;
    /**
     * Raw "year-month-day" string of the last day picked in the calendar, or null before any pick;
     * showCalendarPopup uses it to reopen on that month.
     */
    private String selectedDate = null;
    private PieChart pieChart;
    /**
     * Total of whichever breakdown is showing; onPageSelected sets it before getCenterText and the
     * chart methods read it.
     */
    private String totalAmount;
    private PopupWindow calendarPopup;
    private List<BaseFragment> fragments;
    private SharedPreferences preferences;

    /**
     * The prefix "外卖营业额总计\n" is 8 characters, so the range 0..8 covers the label and line break,
     * scaled to 1.3x. The range from 8 to the end covers "￥" and the amount, coloured and scaled
     * to 2.5x. If totalAmount is null, the text shows "null".
     */
    private SpannableString getCenterText() {
        SpannableString s = new SpannableString("外卖营业额总计\n￥" + totalAmount);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), 8, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(2.5f), 8, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(1.3f), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    @Override
    public void initData() {
        // Credentials are stored so each statistics request can send them; an empty string is used
        // if none were saved.
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        Intent intent = getIntent();
        if (intent != null) {
            startTime = intent.getStringExtra("order_start_time");
            stopTime = intent.getStringExtra("order_stop_time");
            // The list and adapter are only created when an Intent exists; requestSuccess calls
            // fragments.clear(), so it needs them.
            fragments = new ArrayList<>();
            pagerAdapter = new TakeoutMoneyPagerAdapter(getSupportFragmentManager());

            // A start and a stop time means a range query. A start time without a stop time means
            // a single-day query. With no start time, nothing is requested and the chart keeps its
            // no-data text.
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(stopTime))
                loadRangeData(startTime, stopTime);

            if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(stopTime))
                loadDayData(startTime);
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_takeout_statistcs_result);
        bannerLayout = (RelativeLayout) findViewById(R.id.Rl_banner);
        ImageView back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        findViewById(R.id.img_calendar).setOnClickListener(this);
        showTypeText = (TextView) findViewById(R.id.tv_show_type);
        dot1 = (ImageView) findViewById(R.id.iv_dot1);
        dot2 = (ImageView) findViewById(R.id.iv_dot2);
        viewPager = (ViewPager) findViewById(R.id.vp_sales);
        viewPager.setOnPageChangeListener(this);
        statisTimeText = (TextView) findViewById(R.id.tv_statis_time);
        String startYear = null;
        String startMonth = null;
        String startDay = null;
        String stopYear = null;
        String stopMonth = null;
        String stopDay = null;
        // Times are expected as "YYYY-MM-DD", optionally followed by a space and a clock part.
        // Splitting on the space and then on "-" gives year, month and day. A string with fewer
        // than three dash parts throws ArrayIndexOutOfBoundsException.
        if (!TextUtils.isEmpty(startTime)) {
            if (startTime.contains(" ")) {
                startYear = startTime.split(" ")[0].split("-")[0];
                startMonth = startTime.split(" ")[0].split("-")[1];
                startDay = startTime.split(" ")[0].split("-")[2];
            } else {
                startYear = startTime.split("-")[0];
                startMonth = startTime.split("-")[1];
                startDay = startTime.split("-")[2];
            }

        }
        if (!TextUtils.isEmpty(stopTime)) {
            // split(" ")[0] returns the whole string when there is no space, so stop times work
            // with or without a clock part.
            stopYear = stopTime.split(" ")[0].split("-")[0];
            stopMonth = stopTime.split(" ")[0].split("-")[1];
            stopDay = stopTime.split(" ")[0].split("-")[2];
        }
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(stopTime))
            statisTimeText.setText(startYear + "年" + startMonth + "月" + startDay + "日—" + stopYear + "年" + stopMonth + "月" + stopDay + "日");
        if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(stopTime))
            statisTimeText.setText(startYear + "年" + startMonth + "月" + startDay + "日");


        pieChart = (PieChart) findViewById(R.id.pieChart);
        // With percent values on, the chart turns each entry into its share of the sum of all
        // entries. The fractions or equal defaults passed in by the show*Chart methods are
        // normalised again here.
        pieChart.setUsePercentValues(true);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        // A hole radius of 70 with a transparent circle of 74 leaves a thin translucent band
        // around a transparent centre, which holds the text from getCenterText.
        pieChart.setHoleRadius(70f);
        pieChart.setTransparentCircleRadius(74f);
        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        // enable rotation of the pieChart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setDescription("");
        // Shown until onPageSelected supplies data after the first successful response.
        pieChart.setNoDataText("加载数据中，请稍等...");
        Legend l = pieChart.getLegend();
        l.setEnabled(false);

        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * 加载时间段内的数据
     */
    private void loadRangeData(String startTime, String stopTime) {
        // Both loaders post to the same URL with the same request mark, so a range reply and a
        // single-day reply are handled identically in requestSuccess.
        String url = LewaimaiApi.SEARCH_TAKE_MONEY_URL;
        SendRequestToServicer.sendRequest(StatisticsRequest.StatisticsRequest(username, password,
                url, startTime, stopTime), url, handler, REQUEST_STATIS_DATA, this);

    }

    /**
     * 加载某一天的数据
     */
    private void loadDayData(String selectedTime) {
        String url = LewaimaiApi.SEARCH_TAKE_MONEY_URL;
        // A single day is queried as a range whose start and stop are both the selected day.
        SendRequestToServicer.sendRequest(StatisticsRequest.StatisticsRequest(username, password,
                url, selectedTime, selectedTime), url, handler, REQUEST_STATIS_DATA, this);
    }

    /**
     * 显示 支付方式 饼形图
     */
    private void showPaymentChart(String str1, String str2, String str3) {
        // The defaults of 33 each give equal thirds when the total is missing or zero, which also
        // avoids dividing by zero. Otherwise each argument must be a numeric string; null or text
        // makes parseFloat throw.
        float wxPercent = 33, cashpPercent = 33, alipayPercent = 33;
        float total = 0;
        if (!TextUtils.isEmpty(totalAmount))
            total = Float.parseFloat(totalAmount);
        if (total != 0) {
            float wxValue = Float.parseFloat(str1);
            float cashValue = Float.parseFloat(str2);
            float alipayValue = Float.parseFloat(str3);
            // Example: total 200 with arguments 100, 60 and 40 gives 0.5, 0.3 and 0.2, shown as
            // 50%, 30% and 20%.
            wxPercent = wxValue / total;
            cashpPercent = cashValue / total;
            alipayPercent = alipayValue / total;
        }
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        entries.add(new PieEntry((wxPercent), xData[0]));
        entries.add(new PieEntry((cashpPercent), xData[1]));
        entries.add(new PieEntry((alipayPercent), xData[2]));

        PieDataSet dataSet = new PieDataSet(entries, " ");

        dataSet.setSliceSpace(0f);
        // The 5 dp shift is converted to pixels using the density ratio to 160 dpi. For example,
        // at 480 dpi a tapped slice moves out by 15 px.
        dataSet.setSelectionShift(5f * (getResources().getDisplayMetrics().densityDpi / 160f));

        // Colours are applied to the entries in order, so the first colour goes with the first
        // argument.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(Color.parseColor("#43a639"));
        colors.add(Color.parseColor("#06A2E7"));
        colors.add(Color.parseColor("#34BB79"));
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);

        // Clears any slice highlighted under the previous data set before redrawing.
        pieChart.highlightValues(null);

        pieChart.invalidate();
    }

    /**
     * 显示 营业额构成 饼形图
     */
    private void showSalesChart(String str1, String str2, String str3, String str4, String str5) {
        // Same scheme as showPaymentChart with five parts: 20 each gives equal fifths when the
        // total is zero or empty. Otherwise each part is its value divided by the total, and all
        // five strings must parse as floats.
        float wxPercent = 20, cashpPercent = 20, alipayPercent = 20, cashondPercent = 20, zhifubaoPercent = 20;
        float total = 0;
        if (!TextUtils.isEmpty(totalAmount))
            total = Float.parseFloat(totalAmount);
        if (total != 0) {
            float wxValue = Float.parseFloat(str1);
            float cashValue = Float.parseFloat(str2);
            float alipayValue = Float.parseFloat(str3);
            float cashondValue = Float.parseFloat(str4);
            float zhifubaoValue = Float.parseFloat(str5);
            wxPercent = wxValue / total;
            cashpPercent = cashValue / total;
            alipayPercent = alipayValue / total;
            cashondPercent = cashondValue / total;
            zhifubaoPercent = zhifubaoValue / total;
        }
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        entries.add(new PieEntry((wxPercent), xData[0]));
        entries.add(new PieEntry((cashpPercent), xData[1]));
        entries.add(new PieEntry((alipayPercent), xData[2]));
        entries.add(new PieEntry((cashondPercent), xData[3]));
        entries.add(new PieEntry((zhifubaoPercent), xData[4]));

        PieDataSet dataSet = new PieDataSet(entries, " ");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f * (getResources().getDisplayMetrics().densityDpi / 160f));

        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(Color.parseColor("#43a639"));
        colors.add(Color.parseColor("#06A2E7"));
        colors.add(Color.parseColor("#34BB79"));
        colors.add(Color.parseColor("#a15093"));
        colors.add(Color.parseColor("#F9CC74"));
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);

        pieChart.highlightValues(null);

        pieChart.invalidate();
    }

    private void showCalendarPopup() {
        // The popup content is built fresh on every call, so listeners and the displayed month
        // start over each time the calendar icon is tapped.
        View pickView = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView tv_date = (TextView) pickView.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) pickView.findViewById(R.id.popupwindow_calendar);

        tv_date.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        if (selectedDate != null) {
            // 传入的年月
            int selectedYear = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int selectedMonth = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            tv_date.setText(selectedYear + "年" + selectedMonth + "月");
            calendar.showCalendar(selectedYear, selectedMonth);
            calendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);
        }

        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {

            @Override
            public void onCalendarClick(int row, int col, String dateFormat) {
                // The clicked cell may belong to a neighbouring month shown in the grid. The month
                // differences decide which case applies. For example, with January displayed, a
                // December cell gives 1 - 12 = -11, so the calendar pages back instead of
                // selecting the day.
                int selectMonth = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1,
                        dateFormat.lastIndexOf("-")));

                if (calendar.getCalendarMonth() - selectMonth == 1
                        || calendar.getCalendarMonth() - selectMonth == -11) {
                    calendar.lastMonth();
                } else if (selectMonth - calendar.getCalendarMonth() == 1
                        || selectMonth - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();
                } else {
                    // Only a day in the displayed month counts as a pick: it becomes the only
                    // highlighted day and is kept in the field for the next opening. The heading
                    // text is updated, one day of data is requested, and the popup closes.
                    calendar.removeAllBgColor();
                    calendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);
                    selectedDate = dateFormat;
                    String[] selectedday = selectedDate.split("-");
                    String year = selectedday[0];
                    String month = selectedday[1];
                    String day = selectedday[2];
                    String selectedDate = year + "年" + month + "月" + day + "日";
                    statisTimeText.setText(selectedDate);
                    loadDayData(dateFormat);
                    calendarPopup.dismiss();

                }

            }

        });

        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {

            @Override
            public void onCalendarDateChanged(int year, int month) {

                // Keeps the month heading in step when the calendar pages, whether by the arrow
                // buttons or by clicking a neighbouring-month cell.
                tv_date.setText(year + "年" + month + "月");

            }

        });

        RelativeLayout iv_left = (RelativeLayout) pickView.findViewById(R.id.popupwindow_calendar_last_month);
        iv_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                calendar.lastMonth();

            }
        });

        RelativeLayout iv_right = (RelativeLayout) pickView.findViewById(R.id.popupwindow_calendar_next_month);
        iv_right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                calendar.nextMonth();

            }
        });

        // The popup spans the screen width and sizes its height to the content; it drops down
        // below the banner.
        calendarPopup = new PopupWindow(pickView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        calendarPopup.setTouchable(true);

        calendarPopup.setOutsideTouchable(true);

        calendarPopup.setFocusable(true);
        calendarPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_transe));

        calendarPopup.showAsDropDown(bannerLayout);
    }

    /**
     * Callbacks dispatched by BaseHandler for requests sent with this handler; the mark argument
     * identifies which request answered.
     */
    private Handler handler = new BaseHandler(this) {
        Gson gson = new Gson();

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // A password error on the server sends the user to the login screen; this activity
            // stays on the back stack.
            startActivity(new Intent(TakeoutMoneyResultActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_STATIS_DATA) {
                TakeStatisResponse response = gson.fromJson(jsonObj.toString(), TakeStatisResponse.class);
                chargeStatis = response.data.charge;
                salesStatis = response.data.sales;

                // Four pages in Sales, Charge, Sales, Charge order let the outer copies act as
                // wrap-around buffers. Setting the adapter again after clearing rebuilds the pager
                // from the new list. Moving to page 1 is what lets onPageSelected draw the payment
                // chart first.
                fragments.clear();
                fragments.add(new SalesFragment());
                fragments.add(new ChargeFragment());
                fragments.add(new SalesFragment());
                fragments.add(new ChargeFragment());
                viewPager.setAdapter(pagerAdapter);
                viewPager.setCurrentItem(1);

            }
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            // Attaches the request URL, the raw reply and the stored username to the crash report
            // before posting the parse exception. Any exception thrown while reporting is caught
            // here, so it does not reach the caller.
            try {
                Bundle bundle = msg.getData();
                String url = bundle.getString("url");
                String content = String.valueOf(msg.obj);
                CrashReport.putUserData(TakeoutMoneyResultActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(TakeoutMoneyResultActivity.this, "url", url);
                CrashReport.putUserData(TakeoutMoneyResultActivity.this, "content", content);
                CrashReport.putUserData(TakeoutMoneyResultActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {

            }

        }

        @Override
        public void onRequestError(Message msg) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }
    };

    @Override
    public void onClick(View v) {
        // Only the back arrow and calendar icon are registered with this listener in initView.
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
        // On API 19 and above the status and navigation bars are made translucent, so the layout
        // draws behind them.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 is a copy of the sales page. Jumping to page 2 without animation keeps the user
        // on the inner pair, so a further swipe in the same direction reaches page 1.
        if (position == 0) {
            viewPager.setCurrentItem(2, false);
            position = 2;
            totalAmount = salesStatis.total;
            showTypeText.setText("营业额构成");
            dot1.setImageResource(R.mipmap.grey_dot);
            dot2.setImageResource(R.mipmap.green_dot);
            pieChart.setCenterText(getCenterText());
            showSalesChart(salesStatis.food_total, salesStatis.dabao_money_total, salesStatis
                    .delivery_total, salesStatis.addservice_total, salesStatis
                    .order_field_fee_total);
        }

        if (position == 1) {
            // The payment chart passes rows 2, 0 and 1 as the first, second and third slices, so
            // their colours follow that order. rows must hold at least three entries.
            totalAmount = chargeStatis.total;
            showTypeText.setText("支付方式");
            dot1.setImageResource(R.mipmap.green_dot);
            dot2.setImageResource(R.mipmap.grey_dot);
            pieChart.setCenterText(getCenterText());
            showPaymentChart(chargeStatis.rows.get(2).total, chargeStatis
                    .rows.get(0).total, chargeStatis.rows.get(1).total);
        }

        if (position == 2) {
            totalAmount = salesStatis.total;
            showTypeText.setText("营业额构成");
            dot1.setImageResource(R.mipmap.grey_dot);
            dot2.setImageResource(R.mipmap.green_dot);
            pieChart.setCenterText(getCenterText());
            showSalesChart(salesStatis.food_total, salesStatis.dabao_money_total, salesStatis
                    .delivery_total, salesStatis.addservice_total, salesStatis
                    .order_field_fee_total);
        }

        // Page 3 is a copy of the payment page, so the view jumps back to page 1 without animation
        // and redraws the payment breakdown there.
        if (position == 3) {
            viewPager.setCurrentItem(1, false);
            totalAmount = chargeStatis.total;
            showTypeText.setText("支付方式");
            dot1.setImageResource(R.mipmap.green_dot);
            dot2.setImageResource(R.mipmap.grey_dot);
            pieChart.setCenterText(getCenterText());
            showPaymentChart(chargeStatis.rows.get(2).total, chargeStatis
                    .rows.get(0).total, chargeStatis.rows.get(1).total);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Public accessors for the last parsed statistics; they return null before the first
     * successful reply.
     */
    public TakeStatisResponse.ChargeStatis getChargeStatis() {
        return chargeStatis;
    }

    public TakeStatisResponse.SalesStatis getSalesStatis() {
        return salesStatis;
    }


    /**
     * Reads the activity's fragments list directly, so the page count follows whatever
     * requestSuccess last put into it.
     */
    class TakeoutMoneyPagerAdapter extends FragmentPagerAdapter {

        public TakeoutMoneyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int arg0) {
            // The position indexes straight into the list; the pager only asks for positions below
            // getCount.
            return fragments.get(arg0);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


    }
}
