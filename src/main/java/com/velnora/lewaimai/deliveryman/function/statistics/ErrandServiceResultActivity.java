/*
 * Loads a delivery person's statistics for one day or a date range from the server and shows them
 * as a pie chart with a total in its centre, plus two swipeable views: fee composition and
 * payment-type split. initData reads the stored credentials and the intent's start and stop times,
 * then sends the request. The handler parses the reply into float fields and string totals, builds
 * four pages and selects page 1. onPageSelected redraws the one shared pie from those fields. The
 * calendar popup re-queries a single chosen day through the same handler, and each reply rebuilds
 * the pages.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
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
import com.velnora.lewaimai.deliveryman.javabean.ErrandStatisResponse;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.javabean.StatisticsRequest;
import com.velnora.lewaimai.deliveryman.utils.KCalendar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

// 跑腿统计结果
public class ErrandServiceResultActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Request code sent with every statistics request; the success callback only acts on replies
     * carrying it.
     */
    private static final int REQUEST_MARK = 1;
    private TextView onlinePayView, goodsPayView, balancePayView, showTypeView;
    private ImageView firstDot, secondDot;
    private ViewPager viewPager;
    private List<BaseFragment> fragments;
    private ErrandPagerAdapter pagerAdapter;
    /**
     * Fee components parsed from the latest reply; businessAmount is their sum and is the
     * denominator for every slice in both pies.
     */
    private float businessAmount, totalService, servicePrice, specialAmount, customFee, shopPrice, tip;

    /**
     * Only usable after a reply has been parsed, because response stays null until then and
     * dereferencing it would throw.
     */
    public ErrandStatisResponse.ErrandStatisData getStatisData() {
        return response.data;
    }

    private ErrandStatisResponse response;
    /**
     * Per-charge-type totals kept as the server's strings and parsed only when the payment-type
     * pie is drawn.
     */
    private String goodsPayTotal, balancePayTotal, onlinePayTotal;
    /**
     * Slice labels for the payment-type pie; all three are empty, so slices show only their
     * percentages.
     */
    private String[] pieLabels = new String[]{"", "", ""};
    private PieChart pieChart;
    private DecimalFormat decimalFormat;
    private PopupWindow calendarPopup;
    private TextView statisTimeView;
    /**
     * Day picked in the calendar popup, in year-month-day form separated by "-"; it is kept so the
     * popup reopens on that month with the day highlighted.
     */
    private String selectedDate = null;
    /**
     * Copied from the intent in initData; initView splits them to fill the period caption.
     */
    private String orderStartTime, orderStopTime;
    private SharedPreferences preferences;
    private String username, password;
    private RelativeLayout bannerLayout;

    /**
     * Callbacks for the requests sent by queryByRange and queryByDate; each outcome reaches one of
     * the overridden methods below.
     */
    private Handler handler = new BaseHandler(this) {
        private Gson gson = new Gson();

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_MARK) {
                response = gson.fromJson(jsonObj.toString(), ErrandStatisResponse.class);

                // Each field must hold a numeric string: Float.parseFloat throws
                // NumberFormatException on other text and NullPointerException on null, which
                // aborts the whole update.
                totalService = Float.parseFloat(response.data.total_service);
                servicePrice = Float.parseFloat(response.data.serviceprice);
                specialAmount = Float.parseFloat(response.data.amount_special);
                customFee = Float.parseFloat(response.data.gexing_fee);
                shopPrice = Float.parseFloat(response.data.shop_price);
                tip = Float.parseFloat(response.data.tip);

                // For example, service total 10, service price 2, special 0, custom fee 3, shop
                // price 5 and tip 0 give 20. That is both the centre figure and the divisor for
                // every slice.
                businessAmount = totalService + servicePrice + specialAmount + customFee + shopPrice + tip;

                // Totals are picked by charge_type: "1" goods payment, "2" balance, "3" online. A
                // type that is absent counts as zero for this response.
                goodsPayTotal = balancePayTotal = onlinePayTotal = "0";
                // If a charge type appears in more than one row, the last row's total replaces the
                // earlier ones rather than being added to them.
                for (ErrandStatisResponse.TypeFee typeFee : response.data.rows) {
                    if ("1".equals(typeFee.charge_type)) {
                        goodsPayTotal = typeFee.total;
                    }
                    if ("2".equals(typeFee.charge_type)) {
                        balancePayTotal = typeFee.total;
                    }
                    if ("3".equals(typeFee.charge_type)) {
                        onlinePayTotal = typeFee.total;
                    }
                }

                // Four pages alternating fee and payment views let the pager behave like a loop.
                // onPageSelected jumps from edge page 0 to 2 and from page 3 to 1, so swiping
                // either way keeps cycling between the two views.
                fragments.clear();
                fragments.add(new ErrandFeeFragment());
                fragments.add(new ErrandPayTypeFragment());
                fragments.add(new ErrandFeeFragment());
                fragments.add(new ErrandPayTypeFragment());

                // A new adapter is set on each reply so the pager picks up the rebuilt list; page
                // 1 is the payment-type view.
                pagerAdapter = new ErrandPagerAdapter(getSupportFragmentManager());
                viewPager.setAdapter(pagerAdapter);
                viewPager.setCurrentItem(1);
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void onRequestError(Message msg) {
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            // Attaches the request URL, the raw content and the stored username to the crash
            // report before posting the exception. Any error raised while reporting is swallowed.
            try {
                Bundle bundle = msg.getData();
                CrashReport.putUserData(ErrandServiceResultActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ErrandServiceResultActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(ErrandServiceResultActivity.this, "content", "" + msg.obj);
                CrashReport.putUserData(ErrandServiceResultActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e2) {

            }
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // A rejected credential sends the user to the login screen.
            Intent intent = new Intent(ErrandServiceResultActivity.this, LoginActivity.class);
            startActivity(intent);
        }


    };

    @Override
    public void initData() {
        // Credentials are read once here and reused by every later query, including days picked in
        // the calendar.
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");

        fragments = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null) {
            orderStartTime = intent.getStringExtra("order_start_time");
            orderStopTime = intent.getStringExtra("order_stop_time");

            // When both times are set, a range is queried. When only a start time is set, a single
            // day is queried. With no start time, nothing is requested.
            if (!TextUtils.isEmpty(orderStartTime) && !TextUtils.isEmpty(orderStopTime)) {
                queryByRange(orderStartTime, orderStopTime);
            }

            if (!TextUtils.isEmpty(orderStartTime) && TextUtils.isEmpty(orderStopTime)) {
                queryByDate(orderStartTime);
            }
        }

    }

    private SpannableString buildCenterText() {
        // The label is three characters long, so index 3 starts the newline plus the amount: the
        // label is scaled 1.3x and the amount 2.5x in orange. With "#0.00", 1234.5 becomes
        // "1234.50" and 0.5 becomes "0.50"; decimalFormat is created in onCreate.
        SpannableString spannableString = new SpannableString("营业额\n" + decimalFormat.format(businessAmount));
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, spannableString.length(), 0);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(2.5f), 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.3f), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void queryByRange(String orderStartTime, String orderStopTime) {
        HashMap<String, String> sendRequest = StatisticsRequest.StatisticsRequest(username, password, LewaimaiApi.SEARCH_ERRAND_MONEY_URL, orderStartTime, orderStopTime);

        SendRequestToServicer.sendRequest(sendRequest, LewaimaiApi.SEARCH_ERRAND_MONEY_URL, handler, REQUEST_MARK, this);
    }

    private void queryByDate(String orderStartTime) {
        // The same day is passed as both start and stop so the queried range covers that one day.
        HashMap<String, String> sendRequest = StatisticsRequest.StatisticsRequest(username, password, LewaimaiApi.SEARCH_ERRAND_MONEY_URL, orderStartTime, orderStartTime);

        SendRequestToServicer.sendRequest(sendRequest, LewaimaiApi.SEARCH_ERRAND_MONEY_URL, handler, REQUEST_MARK, this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_errand_statistcs_result);
        bannerLayout = (RelativeLayout) findViewById(R.id.Rl_banner);
        ImageView backView = (ImageView) findViewById(R.id.iv_back);
        // The back arrow and the calendar icon both route to onClick.
        backView.setOnClickListener(this);

        onlinePayView = (TextView) findViewById(R.id.tv_onlinePay);
        goodsPayView = (TextView) findViewById(R.id.tv_goodsPay);
        balancePayView = (TextView) findViewById(R.id.tv_balancePay);
        showTypeView = (TextView) findViewById(R.id.tv_show_type);
        firstDot = (ImageView) findViewById(R.id.iv_dot1);
        secondDot = (ImageView) findViewById(R.id.iv_dot2);

        findViewById(R.id.img_calendar).setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.vp_sales);
        viewPager.setOnPageChangeListener(this);

        statisTimeView = (TextView) findViewById(R.id.tv_statis_time);

        String startYear = null, startMonth = null, startDay = null, stopYear = null, stopMonth = null, stopDay = null;

        // The start time may be "yyyy-MM-dd" or carry a time after a space; only the date's year,
        // month and day are kept. It needs at least two dashes, or reading index 2 throws.
        if (!TextUtils.isEmpty(orderStartTime)) {
            if (orderStartTime.contains(" ")) {
                startYear = orderStartTime.split(" ")[0].split("-")[0];
                startMonth = orderStartTime.split(" ")[0].split("-")[1];
                startDay = orderStartTime.split(" ")[0].split("-")[2];
            } else {
                startYear = orderStartTime.split("-")[0];
                startMonth = orderStartTime.split("-")[1];
                startDay = orderStartTime.split("-")[2];
            }
        }

        if (!TextUtils.isEmpty(orderStopTime)) {
            // Splitting on a space and taking element 0 also works when there is no space, since
            // split then returns the whole string.
            stopYear = orderStopTime.split(" ")[0].split("-")[0];
            stopMonth = orderStopTime.split(" ")[0].split("-")[1];
            stopDay = orderStopTime.split(" ")[0].split("-")[2];
        }

        if (!TextUtils.isEmpty(orderStartTime) && !TextUtils.isEmpty(orderStopTime)) {
            statisTimeView.setText(startYear + "年" + startMonth + "月" + startDay + "日" + "—" + stopYear + "年" + stopMonth + "月" + stopDay + "日");
        }

        if (!TextUtils.isEmpty(orderStartTime) && TextUtils.isEmpty(orderStopTime)) {
            statisTimeView.setText(startYear + "年" + startMonth + "月" + startDay + "日");
        }

        pieChart = (PieChart) findViewById(R.id.pieChart);
        // With percent values on, each slice shows its share of the sum of all slice values, so
        // the draw methods only need values in the right proportion.
        pieChart.setUsePercentValues(true);
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setHoleRadius(70f);
        pieChart.setTransparentCircleRadius(74f);
        pieChart.setDrawCenterText(true);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setDescription("");
        pieChart.setNoDataText("加载数据中，请稍等...");
        pieChart.getLegend().setEnabled(false);
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    private void drawPaymentTypePie(int count, float range) {
        // A negative total is clamped to 0, so it takes the equal-slices branch instead of
        // producing negative fractions.
        float businessAmount = this.businessAmount > 0 ? this.businessAmount : 0;

        float onlinePay, goodsPay, balancePay;

        if (businessAmount == 0.0f) {
            // With count 3 and range 100, each slice is 33.33, drawn as three equal thirds.
            onlinePay = range / count;
            goodsPay = range / count;
            balancePay = range / count;
        } else {
            // Only reached after a non-zero total. A charge type missing from the response has
            // its string set to "0".
            onlinePay = Float.parseFloat(onlinePayTotal);
            goodsPay = Float.parseFloat(goodsPayTotal);
            balancePay = Float.parseFloat(balancePayTotal);

            // Example: a total of 200 with online "50", goods "100" and balance "50" gives 0.25,
            // 0.5 and 0.25, drawn as 25%, 50% and 25%. If the three totals do not add up to the
            // total, the percentages are of their own sum.
            balancePay = balancePay / businessAmount;
            onlinePay = onlinePay / businessAmount;
            goodsPay = goodsPay / businessAmount;
        }

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        entries.add(new PieEntry(onlinePay, pieLabels[0]));
        entries.add(new PieEntry(goodsPay, pieLabels[1]));
        entries.add(new PieEntry(balancePay, pieLabels[2]));

        PieDataSet pieDataSet = new PieDataSet(entries, " ");
        pieDataSet.setSliceSpace(0f);
        // 5 dp converted to pixels: at 320 dpi the shift is 10 px.
        pieDataSet.setSelectionShift(5f * (getResources().getDisplayMetrics().densityDpi / 160f));

        // Colours pair with entries by order: online, goods, balance.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(Color.parseColor("#35a2fe"));
        colors.add(Color.parseColor("#3dd682"));
        colors.add(Color.parseColor("#ffcc5d"));

        pieDataSet.setColors(colors);
        PieData data = new PieData(pieDataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);

        // Clearing highlights stops a slice selected on the previous data from staying raised.
        pieChart.highlightValues(null);
        pieChart.invalidate();
    }

    private void drawFeePie(int count, float range) {
        // Same clamp as drawPaymentTypePie; a zero total gives six equal slices of 100/6 ≈ 16.67.
        float businessAmount = this.businessAmount > 0 ? this.businessAmount : 0;

        float serviceTotal, serviceProductPrice, tipTotal, amountSpecial, servicePrice, gexingFee;
        if (businessAmount == 0.0f) {
            serviceTotal = range / count;
            serviceProductPrice = range / count;
            tipTotal = range / count;
            amountSpecial = range / count;
            servicePrice = range / count;
            gexingFee = range / count;
        } else {
            serviceTotal = totalService / businessAmount;
            serviceProductPrice = shopPrice / businessAmount;
            tipTotal = tip / businessAmount;
            amountSpecial = specialAmount / businessAmount;
            servicePrice = this.servicePrice / businessAmount;
            gexingFee = customFee / businessAmount;
        }

        // Entry order must match the colour list below: service total, shop price, tip, special
        // amount, service price, custom fee.
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        entries.add(new PieEntry(serviceTotal, ""));
        entries.add(new PieEntry(serviceProductPrice, ""));
        entries.add(new PieEntry(tipTotal, ""));
        entries.add(new PieEntry(amountSpecial, ""));
        entries.add(new PieEntry(servicePrice, ""));
        entries.add(new PieEntry(gexingFee, ""));

        PieDataSet pieDataSet = new PieDataSet(entries, " ");
        pieDataSet.setSliceSpace(0f);
        pieDataSet.setSelectionShift(5f * (getResources().getDisplayMetrics().densityDpi / 160f));

        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(Color.parseColor("#3ca2f7"));
        colors.add(Color.parseColor("#ffcc5d"));
        colors.add(Color.parseColor("#9361f7"));
        colors.add(Color.parseColor("#3fda85"));
        colors.add(Color.parseColor("#26e5f1"));
        colors.add(Color.parseColor("#fc7793"));

        pieDataSet.setColors(colors);
        PieData data = new PieData(pieDataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);

        pieChart.highlightValues(null);
        pieChart.invalidate();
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

    private void showCalendarPopup() {
        // 父容器
        View root = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView calendarMonth = (TextView) root.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) root.findViewById(R.id.popupwindow_calendar);
        // The header starts on the calendar's own month and is replaced below when a day was
        // picked earlier.
        calendarMonth.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");

        if (selectedDate != null) {
            // The month is the text between the first and last dash, so a stored year-month-day
            // reopens on its month.
            int currentYear = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int currentMonth = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            calendarMonth.setText(currentYear + "年" + currentMonth + "月");
            calendar.showCalendar(currentYear, currentMonth);
            calendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);
        }

        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
            public void onCalendarClick(int row, int col, String dateFormat) {
                // 上一个月点击
                int selectedMonth = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));
                // Tapping a day shown from an adjoining month only turns the page. The -11 case
                // covers the year edge: showing month 1 and tapping a day of month 12 gives 1 − 12
                // = −11, so the calendar goes back.
                if ((calendar.getCalendarMonth() - selectedMonth == 1)
                        || (calendar.getCalendarMonth() - selectedMonth == -11)) {
                    calendar.lastMonth();
                    // 下一个月点击
                } else if ((selectedMonth - calendar.getCalendarMonth() == 1)
                        || (selectedMonth - calendar.getCalendarMonth() == -11)) {
                    // When showing month 12, tapping a day of month 1 gives 1 − 12 = −11, so the
                    // calendar moves forward.
                    calendar.nextMonth();
                } else {
                    // 当月点击设置选中日期
                    calendar.removeAllBgColor();
                    calendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);
                    // A tap in the current month stores the day, updates the caption, re-queries
                    // that single day and closes the popup; the reply rebuilds the pages.
                    selectedDate = dateFormat;

                    String[] splitData = selectedDate.split("-");
                    String year = splitData[0];
                    String month = splitData[1];
                    String day = splitData[2];

                    statisTimeView.setText(year + "年" + month + "月" + day + "日");

                    queryByDate(selectedDate);

                    calendarPopup.dismiss();
                }
            }

        });

        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            public void onCalendarDateChanged(int year, int month) {
                calendarMonth.setText(year + "年" + month + "月");
            }

        });

        RelativeLayout leftClick = (RelativeLayout) root.findViewById(R.id.popupwindow_calendar_last_month);
        leftClick.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });

        RelativeLayout rightClick = (RelativeLayout) root.findViewById(R.id.popupwindow_calendar_next_month);
        rightClick.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Focus, outside touch and a
        // background drawable together let a tap outside the popup dismiss it.
        calendarPopup = new PopupWindow(root, -1, -2, true);
        calendarPopup.setTouchable(true);
        calendarPopup.setOutsideTouchable(true);
        calendarPopup.setFocusable(true);
        calendarPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_transe));
        // Anchored just below the title banner.
        calendarPopup.showAsDropDown(bannerLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // buildCenterText relies on this formatter, so the centre text cannot be built before
        // onCreate has run.
        decimalFormat = new DecimalFormat("#0.00");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 is a copy of the fee view. The pager jumps to page 2 without animation, and
        // position is set to 2 so the page-2 block below also runs and draws the same fee pie
        // again.
        if (position == 0) {
            viewPager.setCurrentItem(2, false);
            showTypeView.setText("服务费构成");
            // The green dot marks the active view: the first dot for payment type, the second for
            // fees.
            firstDot.setImageResource(R.mipmap.grey_dot);
            secondDot.setImageResource(R.mipmap.green_dot);
            pieChart.setCenterText(buildCenterText());
            // The count of 6 and range of 100 only matter when the total is zero.
            drawFeePie(6, 100);
            position = 2;
        }

        if (position == 1) {
            showTypeView.setText("支付方式");
            firstDot.setImageResource(R.mipmap.green_dot);
            secondDot.setImageResource(R.mipmap.grey_dot);
            pieChart.setCenterText(buildCenterText());
            drawPaymentTypePie(3, 100);
        }

        if (position == 2) {
            showTypeView.setText("服务费构成");
            firstDot.setImageResource(R.mipmap.grey_dot);
            secondDot.setImageResource(R.mipmap.green_dot);
            pieChart.setCenterText(buildCenterText());
            drawFeePie(6, 100);
        }

        // Page 3 is a copy of page 1, so the pager jumps back to page 1 and keeps the loop going.
        if (position == 3) {
            viewPager.setCurrentItem(1, false);
            showTypeView.setText("支付方式");
            firstDot.setImageResource(R.mipmap.green_dot);
            secondDot.setImageResource(R.mipmap.grey_dot);
            pieChart.setCenterText(buildCenterText());
            drawPaymentTypePie(3, 100);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Pages come straight from the fragments list, so the list must be filled before the adapter
     * is set, as the success callback does.
     */
    class ErrandPagerAdapter extends FragmentPagerAdapter {

        public ErrandPagerAdapter(FragmentManager fm) {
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
}
