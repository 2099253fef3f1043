/*
 * Checks the performance screens reached from the mine tab against totals that the test works out
 * from the seeded finished orders. Seeds are placed a number of days before today, so a figure for
 * "this month" counts a seed only when its day falls in the current month; thisMonth turns that
 * into a factor of 0 or 1 in the expected sums. Each screen is built with open from the intent the
 * previous one started, and dates are chosen by setting the wheel pickers or tapping the calendar
 * pop-up directly. Taps on ButterKnife-bound views go through tap so the main looper runs between
 * clicks.
 */
package com.velnora.lewaimai.deliveryman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.deliveryman.function.income.SelectDateActivity;
import com.velnora.lewaimai.deliveryman.function.statistics.ErrandOrderActivity;
import com.velnora.lewaimai.deliveryman.function.statistics.ErrandOrderResultActivity;
import com.velnora.lewaimai.deliveryman.function.statistics.ErrandServiceActivity;
import com.velnora.lewaimai.deliveryman.function.statistics.ErrandServiceResultActivity;
import com.velnora.lewaimai.deliveryman.function.statistics.StatisticsActivity;
import com.velnora.lewaimai.deliveryman.function.statistics.TakeOrderResultActivity;
import com.velnora.lewaimai.deliveryman.function.statistics.TakeOutOrderActivity;
import com.velnora.lewaimai.deliveryman.function.statistics.TakeoutMoneyActivity;
import com.velnora.lewaimai.deliveryman.function.statistics.TakeoutMoneyResultActivity;
import com.velnora.lewaimai.deliveryman.function.sales.PerformanceActivity;
import com.velnora.lewaimai.deliveryman.function.sales.TakeOutDeActivity;
import com.velnora.lewaimai.deliveryman.function.sales.TakeOutMoneyNewActivity;
import com.velnora.lewaimai.deliveryman.function.sales.TakeoutMoneyResultNewActivity;
import com.velnora.lewaimai.deliveryman.widget.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * The mine tab's 业绩统计 as rider1: figures worked out from the rider's finished orders, seeded on
 * today, yesterday, three days ago and about forty days ago (takeout), and today, two days ago and
 * thirty-eight days ago (errands).
 */
public class StatisticsJobsTest extends ServerTestBase {

    @Before
    public void logIn() throws Exception {
        seedDayFromMidnight();
        loggedIn().commit();
    }

    /** 1 when the day that many days ago is in this month. */
    private static int thisMonth(int daysAgo) {
        // For example, on the 2nd of a month thisMonth(1) is 1 (the 1st) while thisMonth(3) is 0
        // (last month).
        return YearMonth.from(LocalDate.now().minusDays(daysAgo)).equals(YearMonth.now()) ? 1 : 0;
    }

    /** Taps a view bound by ButterKnife, whose clicks count once a frame. */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Running the main looper after the click lets a later tap on a bound view count as a new
        // click.
        ShadowLooper.idleMainLooper();
    }

    private static PerformanceActivity performance() throws Exception {
        PerformanceActivity performance = Robolectric.buildActivity(PerformanceActivity.class).setup().get();
        // The screen counts as loaded once today's takeout count is shown.
        await(() -> text(performance, R.id.tv_takeout_today).length() > 0);
        return performance;
    }

    /** The month's rows as "day count", joined by commas. */
    private static String days(TakeOutDeActivity details) {
        ListView list = ((PullToRefreshListView) details.findViewById(R.id.mylistview)).getRefreshableView();
        StringBuilder days = new StringBuilder();
        // Rows run from past the header to before the footer, each built through the adapter; a
        // result looks like "<today> 2, <another day> 1".
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            days.append(days.length() > 0 ? ", " : "").append(text(row, R.id.tv_date)).append(' ').append(text(row, R.id.tv_money));
        }
        return days.toString();
    }

    /** Picks the month on SelectDateActivity's wheels, confirms, and hands its answer back. */
    private static void pickMonth(Activity caller, YearMonth month) {
        SelectDateActivity picker = open(SelectDateActivity.class, shadowOf(caller).getNextStartedActivity());
        ViewGroup view = picker.findViewById(R.id.alidate);
        // The wheels are the second child of alidate: the year wheel's item is the year minus 2000
        // and the month wheel's the month minus 1, so March 2025 is items 25 and 2.
        ViewGroup wheels = (ViewGroup) view.getChildAt(1);
        ((WheelView) wheels.getChildAt(0)).setCurrentItem(month.getYear() - 2000);
        ((WheelView) wheels.getChildAt(1)).setCurrentItem(month.getMonthValue() - 1);
        ((ViewGroup) view.getChildAt(0)).getChildAt(2).performClick();
        Intent answer = shadowOf(picker).getResultIntent();
        // The answer is paired with the intent the caller started for a result, as a device would
        // do on return.
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent, shadowOf(picker).getResultCode(), answer);
    }

    /** Picks the day (and time) on the WheelMain dialog that the view opens, and confirms. */
    private static void pickDay(Activity screen, int id, LocalDate day, int hour, int minute) {
        screen.findViewById(id).performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((WheelView) picker.findViewById(R.id.year)).setCurrentItem(day.getYear() - 1990);
        ((WheelView) picker.findViewById(R.id.month)).setCurrentItem(day.getMonthValue() - 1);
        ((WheelView) picker.findViewById(R.id.day)).setCurrentItem(day.getDayOfMonth() - 1);
        ((WheelView) picker.findViewById(R.id.hour)).setCurrentItem(hour);
        ((WheelView) picker.findViewById(R.id.min)).setCurrentItem(minute);
        picker.findViewById(R.id.time_ensure).performClick();
    }

    /** Taps the day on the shown KCalendar pop-up (its month's weeks from Sunday, under the weekday titles). */
    private static void tapCalendarDay(LocalDate day) {
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            ViewGroup calendar = window.findViewById(R.id.popupwindow_calendar);
            if (calendar != null && calendar.isShown()) {
                // getValue gives Monday 1 to Sunday 7, and % 7 moves Sunday to 0; for a month
                // starting on a Wednesday, day 10 is cell 3 + 9 = 12, which is row 1 + 12 / 7 = 2
                // (row 0 holds the titles), column 5.
                int cell = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
                ((ViewGroup) calendar.getChildAt(1 + cell / 7)).getChildAt(cell % 7).performClick();
                return;
            }
        }
        // Thrown when no calendar pop-up is shown in any window.
        throw new AssertionError("no calendar shown");
    }

    /** The text of a view on the result screen's pager (its pages hold the figures). */
    private static String pageText(Activity screen, int id) {
        // Searches only inside the pager, so a view with the same id outside it is not read.
        return text(screen.findViewById(R.id.vp_sales), id);
    }

    /** Three counts or amounts as one line. */
    private static String texts(Activity screen, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            texts.append(texts.length() > 0 ? " " : "").append(text(screen, id));
        }
        return texts.toString();
    }

    private static List<PieEntry> slices(Activity screen) {
        // The entries of the chart's one data set, in the order its slices are drawn.
        return ((PieChart) screen.findViewById(R.id.pieChart)).getData().getDataSet().getEntries();
    }

    @Test
    public void performanceCountsTodaysAndThisMonthsFinishedOrdersFromTheMineTab() throws Exception {
        HomeActivity home = mineTab();
        // Today's two finished takeout orders and their income, 12.40, as shown on the mine tab.
        assertEquals("2 12.40", texts(home, R.id.tv_order_num, R.id.tv_price));
        home.findViewById(R.id.ll_statistics).performClick();
        PerformanceActivity performance = open(PerformanceActivity.class, shadowOf(home).getNextStartedActivity());
        await(() -> text(performance, R.id.tv_takeout_today).length() > 0);

        assertEquals("2", text(performance, R.id.tv_takeout_today));
        // Month total: today's 2, plus yesterday's 2 and the single order of three days ago, each
        // counted only when that day is in this month.
        assertEquals(String.valueOf(2 + 2 * thisMonth(1) + thisMonth(3)), text(performance, R.id.tv_takeout_month));
        assertEquals("1", text(performance, R.id.tv_errand_today));
        // Errands: today's 1, plus the one from two days ago when it is in this month.
        assertEquals(String.valueOf(1 + thisMonth(2)), text(performance, R.id.tv_errand_month));

        // an order that the takeout tab completes counts at once
        order("9117").addProperty("order_status", "8");
        // Completing 9117 with today's time in the server's data adds it to the figures of screens
        // built afterwards: 3 orders today, and income 12.40 + 5.74 = 18.14.
        order("9117").addProperty("complete_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        assertEquals("3", text(performance(), R.id.tv_takeout_today));
        // and its income (5.74) on the mine tab
        assertEquals("3 18.14", texts(mineTab(), R.id.tv_order_num, R.id.tv_price));
    }

    private static HomeActivity mineTab() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> home.getUserInfo() != null);
        home.findViewById(R.id.rb_mine).performClick();
        // Waits for both the statistics entry and the income, since the income is asserted
        // straight after.
        await(() -> home.findViewById(R.id.ll_statistics) != null && text(home, R.id.tv_price).length() > 0);
        return home;
    }

    @Test
    public void monthlyTakeoutDetailsListTheMonthsDaysAndThePickedMonth() throws Exception {
        PerformanceActivity performance = performance();
        tap(performance, R.id.ll_takeout);
        TakeOutDeActivity details = open(TakeOutDeActivity.class, shadowOf(performance).getNextStartedActivity());
        await(() -> days(details).length() > 0);

        assertEquals("本月", text(details, R.id.tv_date));
        assertEquals(LocalDate.now() + " 2", days(details).split(", ")[0]);
        // Month sum: 106.5, plus 63.8 for yesterday and 41.5 for three days ago when in this
        // month; on the 2nd that gives 170.30.
        assertEquals(String.format("%.2f", 106.5 + 63.8 * thisMonth(1) + 41.5 * thisMonth(3)), text(details, R.id.tv_order));

        // the month picker: the month of forty days ago holds 9155 and, when in it too, 9156 the day before
        LocalDate older = LocalDate.now().minusDays(40);
        tap(details, R.id.ll_date);
        pickMonth(details, YearMonth.from(older));
        // The month of forty days ago opens with that day's one order.
        await(() -> days(details).startsWith(older + " 1"));
        assertEquals(YearMonth.from(older).toString(), text(details, R.id.tv_date));
        // 50 for that day, plus 33.0 for the day before it when that day is still in the same
        // month; if that day is the 1st, the total is 50.00.
        assertEquals(String.format("%.2f", 50 + 33.0 * (older.getDayOfMonth() > 1 ? 1 : 0)), text(details, R.id.tv_order));
    }

    @Test
    public void theErrandRowOpensTheMonthsErrandsByDay() throws Exception {
        PerformanceActivity performance = performance();
        tap(performance, R.id.ll_errand);
        TakeOutDeActivity details = open(TakeOutDeActivity.class, shadowOf(performance).getNextStartedActivity());
        await(() -> days(details).length() > 0);

        // Today's one errand, then the one from two days ago only if it falls in this month.
        assertEquals(LocalDate.now() + " 1" + (thisMonth(2) == 1 ? ", " + LocalDate.now().minusDays(2) + " 1" : ""), days(details));
        // 35 for today's errand, plus 9.0 when the errand of two days ago is in this month.
        assertEquals(String.format("%.2f", 35 + 9.0 * thisMonth(2)), text(details, R.id.tv_order));
    }

    @Test
    public void turnoverForTheChosenDatesShowsItsTotalsChartAndTabs() throws Exception {
        PerformanceActivity performance = performance();
        tap(performance, R.id.ll_waimai_money);
        TakeOutMoneyNewActivity dates = open(TakeOutMoneyNewActivity.class, shadowOf(performance).getNextStartedActivity());
        LocalDate start = LocalDate.now().minusDays(3);
        // The start is three days ago at midnight; an end one day earlier is rejected with a
        // toast, and nothing is started.
        pickDay(dates, R.id.select_order_start_time, start, 0, 0);
        // an end before the start: the code's check, and nothing opens
        pickDay(dates, R.id.select_order_stop_time, start.minusDays(1), 0, 0);
        dates.findViewById(R.id.bt_statistics).performClick();
        assertEquals("结束时间需要大于开始时间！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(dates).getNextStartedActivity());

        pickDay(dates, R.id.select_order_stop_time, LocalDate.now(), 0, 0);
        dates.findViewById(R.id.bt_statistics).performClick();
        TakeoutMoneyResultNewActivity result = open(TakeoutMoneyResultNewActivity.class, shadowOf(dates).getNextStartedActivity());
        // 9131, 9151 (on delivery), 9132, 9152 and 9153 (balance): 211.80, delivery fees 27.80
        await(() -> result.findViewById(R.id.tv_yizhifu) != null);
        assertEquals("支付方式", text(result, R.id.tv_show_type));
        // 149.80 plus 62.00 makes the 211.80 total, and each slice's value is its share of that
        // total.
        assertEquals("149.80", text(result, R.id.tv_yizhifu));
        assertEquals("62.00", text(result, R.id.tv_huo));
        assertEquals(149.8f / 211.8f, slices(result).get(0).getValue(), 0.001f);
        assertEquals(62f / 211.8f, slices(result).get(1).getValue(), 0.001f);

        ((ViewPager) result.findViewById(R.id.vp_sales)).setCurrentItem(2);
        assertEquals("配送费金额占比", text(result, R.id.tv_show_type));
        assertEquals("211.80", text(result, R.id.tv_guke));
        assertEquals("27.80", text(result, R.id.tv_peisong));
        assertEquals(27.8f / 211.8f, slices(result).get(1).getValue(), 0.001f);

        // a day on the calendar: today's 9131 and 9151
        result.findViewById(R.id.img_calendar).performClick();
        // A single day from the calendar narrows the figures to today's: 106.50 in all, 44.50 of
        // it paid online.
        tapCalendarDay(LocalDate.now());
        await(() -> "106.50".equals(text(result, R.id.tv_guke)));
        assertEquals("44.50", text(result, R.id.tv_yizhifu));
    }

    @Test
    public void olderStatisticsShowTodayAndEachScreensDatesFromTheOrders() throws Exception {
        PerformanceActivity performance = performance();
        tap(performance, R.id.ll_old_sta);
        StatisticsActivity statistics = open(StatisticsActivity.class, shadowOf(performance).getNextStartedActivity());
        await(() -> text(statistics, R.id.tv_sales_money).length() > 0);
        // today: ten orders held, 9131 and 9151 succeeded, 9133 failed and 9136 cancelled; errand 5501
        assertEquals("14 2 2", texts(statistics, R.id.tv_take_hasbean, R.id.tv_take_success, R.id.tv_take_failure));
        assertEquals("1 1 0", texts(statistics, R.id.tv_errand_hasbean, R.id.tv_errand_success, R.id.tv_errand_failure));
        assertEquals("294.80元 44.00元", texts(statistics, R.id.tv_sales_money, R.id.tv_errand_money));

        // takeout orders over the last four days: 10 held, 5 succeeded, 3 failed (9154 too)
        statistics.findViewById(R.id.take_order_statistics).performClick();
        TakeOutOrderActivity takeOrders = open(TakeOutOrderActivity.class, shadowOf(statistics).getNextStartedActivity());
        // The end of 23:59 today takes in every order from today.
        pickDay(takeOrders, R.id.select_order_start_time, LocalDate.now().minusDays(3), 0, 0);
        pickDay(takeOrders, R.id.select_order_stop_time, LocalDate.now(), 23, 59);
        takeOrders.findViewById(R.id.bt_statistics).performClick();
        TakeOrderResultActivity takeCounts = open(TakeOrderResultActivity.class, shadowOf(takeOrders).getNextStartedActivity());
        await(() -> text(takeCounts, R.id.tv_success).length() > 0);
        assertEquals("10 5 3", texts(takeCounts, R.id.tv_robbed, R.id.tv_success, R.id.tv_fail));

        // today's takeout sales, a day on the calendar: 9131 online, 9151 on delivery
        statistics.findViewById(R.id.takeout_money__statistics).performClick();
        TakeoutMoneyActivity sales = open(TakeoutMoneyActivity.class, shadowOf(statistics).getNextStartedActivity());
        sales.findViewById(R.id.img_calendar).performClick();
        tapCalendarDay(LocalDate.now());
        TakeoutMoneyResultActivity salesResult = open(TakeoutMoneyResultActivity.class, shadowOf(sales).getNextStartedActivity());
        await(() -> salesResult.findViewById(R.id.tv_onlinePay) != null);
        // Today's payments by kind, which add up to the 106.50 shown in the chart's centre.
        assertEquals("44.50 62.00 0.00", pageText(salesResult, R.id.tv_onlinePay) + " " + pageText(salesResult, R.id.tv_goodsPay) + " " + pageText(salesResult, R.id.tv_balancePay));
        ((ViewPager) salesResult.findViewById(R.id.vp_sales)).setCurrentItem(2);
        assertEquals("营业额构成", text(salesResult, R.id.tv_show_type));
        assertEquals("95.00 11.50 3.00 3.00", pageText(salesResult, R.id.tv_goods_price_should) + " " + pageText(salesResult, R.id.tv_delivery_fee)
                + " " + pageText(salesResult, R.id.tv_box) + " " + pageText(salesResult, R.id.tv_goods_price_promote));
        // The first slice is the goods' 95.00 out of 106.50.
        assertEquals(95f / 106.5f, slices(salesResult).get(0).getValue(), 0.001f);
        assertEquals("外卖营业额总计\n￥106.50", ((PieChart) salesResult.findViewById(R.id.pieChart)).getCenterText().toString());

        // errands over the last three days: 5501 and 5502 succeeded, 5503 failed
        statistics.findViewById(R.id.errand_order_statistics).performClick();
        ErrandOrderActivity errandOrders = open(ErrandOrderActivity.class, shadowOf(statistics).getNextStartedActivity());
        pickDay(errandOrders, R.id.select_order_start_time, LocalDate.now().minusDays(2), 0, 0);
        pickDay(errandOrders, R.id.select_order_stop_time, LocalDate.now(), 23, 59);
        errandOrders.findViewById(R.id.bt_statistics).performClick();
        ErrandOrderResultActivity errandCounts = open(ErrandOrderResultActivity.class, shadowOf(errandOrders).getNextStartedActivity());
        await(() -> text(errandCounts, R.id.tv_success).length() > 0);
        // No errand counted as held, two succeeded and one failed.
        assertEquals("0 2 1", texts(errandCounts, R.id.tv_robbed, R.id.tv_success, R.id.tv_fail));

        // today's errand fees: 5501, online, 12 delivery + 3 tip + 20 goods + 4 night fee
        statistics.findViewById(R.id.errand_money_order_statistics).performClick();
        ErrandServiceActivity fees = open(ErrandServiceActivity.class, shadowOf(statistics).getNextStartedActivity());
        fees.findViewById(R.id.img_calendar).performClick();
        tapCalendarDay(LocalDate.now());
        ErrandServiceResultActivity feesResult = open(ErrandServiceResultActivity.class, shadowOf(fees).getNextStartedActivity());
        await(() -> ((ViewGroup) feesResult.findViewById(R.id.vp_sales)).getChildCount() > 0);
        // 12 + 3 + 20 + 4 makes 39.00, which is both the online total and the chart's centre.
        assertEquals("39.00", pageText(feesResult, R.id.tv_onlinePay));
        assertEquals("营业额\n39.00", ((PieChart) feesResult.findViewById(R.id.pieChart)).getCenterText().toString());
        ((ViewPager) feesResult.findViewById(R.id.vp_sales)).setCurrentItem(2);
        assertEquals("12.00 3.00 20.00 4.00", pageText(feesResult, R.id.tv_basefee) + " " + pageText(feesResult, R.id.tv_minfee)
                + " " + pageText(feesResult, R.id.tv_goodsfee) + " " + pageText(feesResult, R.id.tv_gexingfee));
    }
}
