/*
 * Shows takeout sales statistics for one day or a date range as a pie chart under a two-page
 * swipeable header. initData reads the stored credentials and the intent's start and stop times,
 * then sends one statistics request. The handler parses the JSON reply with Gson into
 * takeStatisData, fills the shared fragments list with four pages and attaches the adapter.
 * onPageSelected turns the current page into either a paid-versus-unpaid chart or a
 * delivery-fee-share chart, with a summary span as the chart's center text. Picking a day in the
 * calendar popup sends a new single-day request through the same handler, which rebuilds the
 * pages.
 */
package com.velnora.lewaimai.deliveryman.function.sales;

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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.velnora.lewaimai.deliveryman.javabean.NewTakeStatisResponse;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.javabean.StatisticsRequest;
import com.velnora.lewaimai.deliveryman.utils.KCalendar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TakeoutMoneyResultNewActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
    private TextView statisTimeText;
    private SharedPreferences preferences;
    private String username;
    private String password;
    private String orderStartTime;
    private String orderStopTime;
    private ViewPager viewPager;
    private TakeoutMoneyPagerAdapter pagerAdapter;
    private List<BaseFragment> fragments;
    private ImageView firstDot,secondDot;
    private RelativeLayout bannerLayout;
    private TextView showTypeText;
    /**
     * Parsed statistics from the last successful reply; null until then, and read by
     * onPageSelected and both getters.
     */
    private NewTakeStatisResponse.TakeStatisData takeStatisData;
    private PieChart pieChart;
    /**
     * Slice labels for the two entries of each chart; only indexes 0 and 1 are read.
     */
    private String[] legendLabels=new String[]{"","","","",""};
    /**
     * Order total as text, copied from takeStatisData in onPageSelected before the summary and
     * chart methods read it; an empty value makes both charts fall back to equal halves.
     */
    private String totalAmount;
    /**
     * Mark passed with each statistics request so requestSuccess can tell its reply apart from
     * other requests on the same handler.
     */
    private static final int REQUEST_STATIS = 1;
    /**
     * Kept as a field so the calendar click listener can dismiss the popup it belongs to.
     */
    private PopupWindow calendarPopup;
    /**
     * Last day picked in the calendar as a year-month-day string; null until the first pick, after
     * which the popup reopens on that month with the day highlighted.
     */
    private String selectedDate = null;


    /**
     * Builds the chart's two-line center text: a title, a newline, then ￥ and the amount. Position
     * 1 uses totalAmount and any other value uses the delivery fee. The split index is the title
     * length plus the newline: the 8-character total title gives 9 and the 9-character fee title
     * gives 10. The title is then scaled 1.3x, and everything from ￥ onward is orange and 2.5x.
     */
    private SpannableString createSummarySpan(int position){
        SpannableString ss;
        if(position==1) {
             ss = new SpannableString("外卖订单金额总计\n￥" + totalAmount);
            ss.setSpan(new StyleSpan(Typeface.NORMAL), 0, ss.length(), 0);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")),9, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new RelativeSizeSpan(2.5f), 9,ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new RelativeSizeSpan(1.3f), 0,9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            ss = new SpannableString("外卖订单配送费金额\n￥" + takeStatisData.total_order_delivery_fee);
            ss.setSpan(new StyleSpan(Typeface.NORMAL), 0, ss.length(), 0);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")),10, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new RelativeSizeSpan(2.5f), 10,ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new RelativeSizeSpan(1.3f), 0,10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
    /**
     * Callbacks for statistics replies; mark is the request code that was passed to sendRequest.
     */
    private Handler requestHandler = new BaseHandler(this){
        Gson gson = new Gson();
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_STATIS) {
                System.out.println("测试计划哈哈哈哈");
                NewTakeStatisResponse takeStatisResponse = gson.fromJson(jsonObj.toString(), NewTakeStatisResponse.class);
                takeStatisData = takeStatisResponse.data;
                // The list is cleared before it is refilled, so a later request, such as one from
                // the calendar, replaces the old pages instead of appending to them.
                fragments.clear();
                // Four pages in the order sales, charge, sales, charge. Pages 1 and 2 are the real
                // views, and 0 and 3 are edge copies that onPageSelected redirects so that swiping
                // loops.
                fragments.add(new SalesNewFragment());
                fragments.add(new ChargeNewFragment());
                fragments.add(new SalesNewFragment());
                fragments.add(new ChargeNewFragment());
                // Setting the adapter again makes the pager re-read the refreshed list; selecting
                // page 1 leads onPageSelected to draw the payment-method chart.
                viewPager.setAdapter(pagerAdapter);
                viewPager.setCurrentItem(1);



            }
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            // Attaches the request URL, the raw message body and the stored username to the Bugly
            // report before posting the exception; a failure while reporting is caught here and
            // goes no further.
            try {
                Bundle bun = msg.getData();
                CrashReport.putUserData(TakeoutMoneyResultNewActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(TakeoutMoneyResultNewActivity.this, "url", bun.getString("url"));
                CrashReport.putUserData(TakeoutMoneyResultNewActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(TakeoutMoneyResultNewActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
                //忽略上报时的异常
            }
        }

        @Override
        public void onRequestError(Message msg) {

        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // The stored credentials were rejected, so the login screen is started on top of this
            // one.
            startActivity(new Intent(TakeoutMoneyResultNewActivity.this,LoginActivity.class));
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }
    };

    /**
     * Sends one statistics request for a start-stop range; the reply goes to requestHandler under
     * REQUEST_STATIS.
     */
    private void requestStatisticsByRange(String startTime, String stopTime) {
        String url = LewaimaiApi.NewSta;//请求的网址
        SendRequestToServicer.sendRequest(StatisticsRequest.StatisticsRequest(username, password, url, startTime, stopTime), url, requestHandler, REQUEST_STATIS,this);
    }
    /**
     * Single-day form: the same endpoint, with the day passed as both the start time and the stop
     * time. Used by initData and by the calendar popup.
     */
    private void requestStatisticsForDay(String day) {
        String url = LewaimaiApi.NewSta;//请求的网址
        SendRequestToServicer.sendRequest(StatisticsRequest.StatisticsRequest(username, password, url, day, day), url, requestHandler, REQUEST_STATIS,this);
    }


    @Override
    public void initData() {
        preferences=BaseApplication.getPreferences();
        // Credentials default to empty strings when none are stored, and are sent unchanged with
        // each request.
        username=preferences.getString("username","");
        password=preferences.getString("password","");
        Intent intent=getIntent();
        if(intent!=null){
            orderStartTime=intent.getStringExtra("order_start_time");
            orderStopTime=intent.getStringExtra("order_stop_time");
            // The list and adapter are created before any request is sent, because requestSuccess
            // fills this list and attaches this adapter.
            fragments=new ArrayList<>();
            pagerAdapter=new TakeoutMoneyPagerAdapter(getSupportFragmentManager());
            // Both times set means a range query, and only a start time means a single day. With
            // no start time, no request is sent and the chart keeps its loading text.
            if(!(TextUtils.isEmpty(orderStartTime))&&!(TextUtils.isEmpty(orderStopTime))){
                requestStatisticsByRange(orderStartTime,orderStopTime);
            }
            if ((!TextUtils.isEmpty(orderStartTime)) && TextUtils.isEmpty(orderStopTime)) {//单日统计
                requestStatisticsForDay(orderStartTime);
            }
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_takeout_money_result_new);
        bannerLayout=(RelativeLayout)findViewById(R.id.Rl_banner);
        ImageView img_back = (ImageView) findViewById(R.id.iv_back);
        img_back.setOnClickListener(this);
        View img_calendar = findViewById(R.id.img_calendar);
        img_calendar.setOnClickListener(this);
        showTypeText=(TextView)findViewById(R.id.tv_show_type);
        //下面的点
        firstDot=(ImageView)findViewById(R.id.iv_dot1);
        secondDot=(ImageView)findViewById(R.id.iv_dot2);
        viewPager=(ViewPager)findViewById(R.id.vp_sales);
        viewPager.setOnPageChangeListener(this);
        statisTimeText=(TextView)findViewById(R.id.tv_statis_time);
        // Splits the start and stop values into year, month and day for the header. Both accept
        // year-month-day with an optional space-separated time after it, and only the part before
        // the first space is used. Each value needs at least two dashes there, or the [2] access
        // throws.
        String orderStartTime1=null,orderStartTime2=null,orderStartTime3=null;
        String orderStopTime11=null,orderStopTime22=null,orderStopTime33=null;
        if(!TextUtils.isEmpty(orderStartTime)) {
            if (orderStartTime.contains(" ")) {
                orderStartTime1 = orderStartTime.split(" ")[0].split("-")[0];
                orderStartTime2 = orderStartTime.split(" ")[0].split("-")[1];
                orderStartTime3 = orderStartTime.split(" ")[0].split("-")[2];
            } else {
                orderStartTime1 = orderStartTime.split("-")[0];
                orderStartTime2 = orderStartTime.split("-")[1];
                orderStartTime3 = orderStartTime.split("-")[2];
            }
        }
        if(!TextUtils.isEmpty(orderStopTime)){
            orderStopTime11=orderStopTime.split(" ")[0].split("-")[0];
            orderStopTime22=orderStopTime.split(" ")[0].split("-")[1];
            orderStopTime33=orderStopTime.split(" ")[0].split("-")[2];
        }
        // The header shows a range when both times exist and a single day when only the start
        // exists, matching the request chosen in initData.
        if((!TextUtils.isEmpty(orderStartTime))&&(!TextUtils.isEmpty(orderStopTime))){
            statisTimeText.setText(orderStartTime1+"年"+orderStartTime2+"月"+orderStartTime3+"日—"+orderStopTime11+"年"+orderStopTime22+"月"+orderStopTime33+"日");
        }
        if (!TextUtils.isEmpty(orderStartTime) && TextUtils.isEmpty(orderStopTime)) {
            statisTimeText.setText(orderStartTime1 + "年" + orderStartTime2 + "月" + orderStartTime3 + "日");
        }
        //PIE
        pieChart = (PieChart) findViewById(R.id.pieChart);
        // Percent mode shows each slice as its share of the slice sum, so the update methods can
        // pass fractions or the 50/50 fallback and get the same kind of label.
        pieChart.setUsePercentValues(true);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        // A 70% hole inside a 74% translucent circle leaves a thin ring, and the summary span is
        // drawn in the middle of it.
        pieChart.setHoleRadius(70f);
        pieChart.setTransparentCircleRadius(74f);

        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setDescription("");
        // Shown until the first setData call, which happens only after a reply arrives and a page
        // is selected.
        pieChart.setNoDataText("加载数据中，请稍等...");
        //禁用legend
        Legend legend=pieChart.getLegend();
        legend.setEnabled(false);

        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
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
        // The translucent status and navigation bar flags exist from API 19, so older devices keep
        // opaque bars.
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
        // Pages 0 and 3 are edge copies: landing on 0 jumps without animation to 2, and landing on
        // 3 jumps to 1, so swiping past either end wraps between the two real views. Page 1 draws
        // the payment-method chart with the first dot green, and page 2 draws the delivery-fee
        // chart with the second dot green. totalAmount is refreshed first because the summary and
        // both chart methods read it.
        if(position==0){
            viewPager.setCurrentItem(2,false);
            totalAmount =takeStatisData.total_order_amount;
            showTypeText.setText("配送费金额占比");
            firstDot.setImageResource(R.mipmap.grey_dot);
            secondDot.setImageResource(R.mipmap.green_dot);
            pieChart.setCenterText(createSummarySpan(2));
            updatePieChart(takeStatisData.total_order_delivery_fee);
            // Reassigning position makes the page-2 branch below run as well, which draws the same
            // chart again.
            position=2;
        }
        if(position==1){
            totalAmount =takeStatisData.total_order_amount;
            showTypeText .setText("支付方式");
            firstDot.setImageResource(R.mipmap.green_dot);
            secondDot.setImageResource(R.mipmap.grey_dot);
            pieChart.setCenterText(createSummarySpan(1));
            updatePieChartRatio(takeStatisData.total_paid, takeStatisData.total_cash_delivery);
        }
        if(position==2){
            totalAmount =takeStatisData.total_order_amount;
            showTypeText .setText("配送费金额占比");
            firstDot.setImageResource(R.mipmap.grey_dot);
            secondDot.setImageResource(R.mipmap.green_dot);
            pieChart.setCenterText(createSummarySpan(2));
            updatePieChart(takeStatisData.total_order_delivery_fee);
        }
        if(position==3){
            viewPager.setCurrentItem(1,false);
            totalAmount =takeStatisData.total_order_amount;
            showTypeText .setText("支付方式");
            firstDot.setImageResource(R.mipmap.green_dot);
            secondDot.setImageResource(R.mipmap.grey_dot);
            pieChart.setCenterText(createSummarySpan(1));
            updatePieChartRatio(takeStatisData.total_paid, takeStatisData.total_cash_delivery);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Both getters return the same parsed data, which is null before the first successful reply.
     */
    public NewTakeStatisResponse.TakeStatisData getStatisData() {
        return takeStatisData;
    }
    public NewTakeStatisResponse.TakeStatisData getTakeStatisData(){
        return takeStatisData;
    }
    /**
     * Adapter over the shared fragments list, so its count is zero until requestSuccess fills the
     * list.
     */
    class TakeoutMoneyPagerAdapter extends FragmentPagerAdapter{

        public TakeoutMoneyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }
    /**
     *    支付方式
     * @param totalPaid
     * @param totalUnpaid
     */
    private void updatePieChartRatio(String totalPaid, String totalUnpaid) {
        // Each slice is its amount divided by the order total. For example, a total of 200 with
        // 150 paid and 50 unpaid gives 0.75 and 0.25, shown as 75% and 25%. A missing or zero
        // total gives equal 50/50 slices and skips parsing; otherwise both amounts must parse as
        // floats. In percent mode the labels are shares of paid plus unpaid, so they differ from
        // shares of the total when those two do not add up to it.
        float amount = 0;
        float paid=0,unpaid=0;
        if (!TextUtils.isEmpty(totalAmount)) {
            amount = Float.parseFloat(totalAmount);
        }
        if(amount==0){
            paid=50;
            unpaid=50;
        }else {
             paid = Float.parseFloat(totalPaid)/amount;
             unpaid = Float.parseFloat(totalUnpaid)/amount;
        }

        ArrayList<PieEntry> yVals1 = new ArrayList<>();
        yVals1.add(new PieEntry(paid, legendLabels[0]));
        yVals1.add(new PieEntry(unpaid, legendLabels[1]));

        PieDataSet dataSet = new PieDataSet(yVals1, " ");

        dataSet.setSliceSpace(0f);
        // A selection shift of 5 dp converted to pixels: a densityDpi of 480 gives 5 × 3 = 15 px.
        dataSet.setSelectionShift(5f * (this.getResources().getDisplayMetrics().densityDpi / 160f));
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Green for the paid slice and blue for the unpaid slice, in entry order.
        colors.add(Color.parseColor("#43a639"));
        colors.add(Color.parseColor("#06A2E7"));

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);
        // undo all highlights
        pieChart.highlightValues(null);
        // Redraws the chart with the new data set, after any highlight left from the previous data
        // has been cleared.
        pieChart.invalidate();
    }

    /**
     *    配送费金额
     * @param unpaid
     */
    private void updatePieChart(String unpaid) {
        // The fee slice is the fee divided by the order total, and the other slice is the
        // remainder. For example, a total of 200 and a fee of 20 give 0.9 and 0.1, shown as 90%
        // and 10%. A missing or zero total gives 50/50 without parsing the fee.
        float all = 0;
        float allU = 0;
        float ratioPaid = 0;
        float ratioUnPaid = 0;
        if (!TextUtils.isEmpty(totalAmount)) {
            all = Float.parseFloat(totalAmount);
        }
        if(all==0){
            ratioUnPaid=50;
            ratioPaid=50;
        }else {
             allU = Float.parseFloat(unpaid);
            ratioUnPaid = allU / all;
             ratioPaid = 1 - ratioUnPaid;
        }

        ArrayList<PieEntry> yVals1 = new ArrayList<PieEntry>();

        yVals1.add(new PieEntry(ratioPaid, legendLabels[0]));
        yVals1.add(new PieEntry(ratioUnPaid, legendLabels[1]));
        PieDataSet dataSet = new PieDataSet(yVals1, " ");

        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f * (this.getResources().getDisplayMetrics().densityDpi / 160f));

        ArrayList<Integer> colors = new ArrayList<Integer>();

        // Teal for the remainder of the total and red for the delivery fee, in entry order.
        colors.add(Color.parseColor("#00BFBF"));
        colors.add(Color.parseColor("#D9001B"));

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);
        pieChart.invalidate();

    }
    private void showCalendarPopup() {
        // Builds a new popup on every opening; the KCalendar inside starts on its own month unless
        // a day was picked earlier.
        View popup = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);

        final TextView calenderTopTime = (TextView) popup.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar)popup.findViewById(R.id.popupwindow_calendar);

        //初始化KCalendar显示月份
        calenderTopTime.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        if (this.selectedDate != null) {
            // selectedDate is split at its first and last dash, so a year-month-day string yields
            // the year and the month between them.
            int selectedYear = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int selectedMonth = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            calenderTopTime.setText(selectedYear + "年" + selectedMonth + "月");
            calendar.showCalendar(selectedYear,selectedMonth);//设置月份
            //高亮已选中的日期
            calendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);
        }

        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {

            // The grid also shows days of the neighbouring months. A tap on one of those only
            // turns the page, and only a tap on the shown month picks a day.
            public void onCalendarClick(int row, int col, String dateFormat) {
                int month = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));

                // The shown month minus the tapped month is 1 for the previous month, or 1 - 12 =
                // -11 when January is shown and a December day is tapped.
                if (calendar.getCalendarMonth() - month == 1//跨年跳转
                        || calendar.getCalendarMonth() - month == -11) {
                    calendar.lastMonth();
                } else if (month - calendar.getCalendarMonth() == 1 //跨年跳转
                        || month - calendar.getCalendarMonth() == -11) {
                    // Reached when the tapped month is one after the shown month, or when December
                    // is shown and a January day is tapped (1 - 12 = -11).
                    calendar.nextMonth();
                } else {

                    // A day of the shown month was picked: the highlight moves to it, the day is
                    // remembered for the next opening, the header shows it, and a single-day
                    // request is sent whose reply rebuilds the pages through requestSuccess.
                    calendar.removeAllBgColor();//清空所有背景色
                    calendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);//设置点击背景状态
                    selectedDate = dateFormat;//最后返回给全局 date
                    String year = selectedDate.split("-")[0];
                    String month2 = selectedDate.split("-")[1];
                    String day = selectedDate.split("-")[2];
                    statisTimeText.setText(year + "年" + month2 + "月" + day + "日");
                    requestStatisticsForDay(selectedDate);

                    // calendarPopup is assigned before the popup is shown, so it already refers to
                    // this popup by the time a tap can arrive.
                    calendarPopup.dismiss();
                }
            }
        });

        //监听所选中的日期变化
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {

            // Keeps the popup header in step whenever the calendar changes month, whether through
            // the arrows or through a tap on a neighbouring month's day.
            public void onCalendarDateChanged(int year, int month) {
                calenderTopTime.setText(year + "年" + month + "月");
            }
        });

        RelativeLayout lastMonth = (RelativeLayout) popup.findViewById(R.id.popupwindow_calendar_last_month);
        lastMonth.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });

        RelativeLayout nextMonth = (RelativeLayout) popup.findViewById(R.id.popupwindow_calendar_next_month);
        nextMonth.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });

        // Focusable, with outside touches enabled and a background drawable set, so a tap outside
        // closes the popup; it opens directly under the banner.
        calendarPopup = new PopupWindow(popup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        calendarPopup.setTouchable(true);
        calendarPopup.setOutsideTouchable(true);
        calendarPopup.setFocusable(true);
        calendarPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_transe));
        calendarPopup.showAsDropDown(bannerLayout);
    }
}
