package com.velnora.lewaimai.deliveryman;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.deliveryman.function.income.SelectDateActivity;
import com.velnora.lewaimai.deliveryman.function.sales.PerformanceActivity;
import com.velnora.lewaimai.deliveryman.function.sales.TakeOutDeActivity;
import com.velnora.lewaimai.deliveryman.widget.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;

/**
 * The mine tab's 业绩统计 as rider1: figures worked out from the rider's finished orders, seeded on
 * today, yesterday, three days ago and about forty days ago (takeout), and today, two days ago and
 * thirty-eight days ago (errands).
 */
public class StatisticsJobsTest extends ServerTestBase {

    @Before
    public void logIn() {
        loggedIn().commit();
    }

    /** 1 when the day that many days ago is in this month. */
    private static int thisMonth(int daysAgo) {
        return YearMonth.from(LocalDate.now().minusDays(daysAgo)).equals(YearMonth.now()) ? 1 : 0;
    }

    /** Taps a view bound by ButterKnife, whose clicks count once a frame. */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static PerformanceActivity performance() throws Exception {
        PerformanceActivity performance = Robolectric.buildActivity(PerformanceActivity.class).setup().get();
        await(() -> text(performance, R.id.tv_takeout_today).length() > 0);
        return performance;
    }

    /** The month's rows as "day count", joined by commas. */
    private static String days(TakeOutDeActivity details) {
        ListView list = ((PullToRefreshListView) details.findViewById(R.id.mylistview)).getRefreshableView();
        StringBuilder days = new StringBuilder();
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
        ViewGroup wheels = (ViewGroup) view.getChildAt(1);
        ((WheelView) wheels.getChildAt(0)).setCurrentItem(month.getYear() - 2000);
        ((WheelView) wheels.getChildAt(1)).setCurrentItem(month.getMonthValue() - 1);
        ((ViewGroup) view.getChildAt(0)).getChildAt(2).performClick();
        Intent answer = shadowOf(picker).getResultIntent();
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent, shadowOf(picker).getResultCode(), answer);
    }

    @Test
    public void performanceCountsTodaysAndThisMonthsFinishedOrdersFromTheMineTab() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> home.getUserInfo() != null);
        home.findViewById(R.id.rb_mine).performClick();
        await(() -> home.findViewById(R.id.ll_statistics) != null);
        home.findViewById(R.id.ll_statistics).performClick();
        PerformanceActivity performance = open(PerformanceActivity.class, shadowOf(home).getNextStartedActivity());
        await(() -> text(performance, R.id.tv_takeout_today).length() > 0);

        assertEquals("2", text(performance, R.id.tv_takeout_today));
        assertEquals(String.valueOf(2 + 2 * thisMonth(1) + thisMonth(3)), text(performance, R.id.tv_takeout_month));
        assertEquals("1", text(performance, R.id.tv_errand_today));
        assertEquals(String.valueOf(1 + thisMonth(2)), text(performance, R.id.tv_errand_month));

        // an order that the takeout tab completes counts at once
        order("9117").addProperty("order_status", "8");
        order("9117").addProperty("complete_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        assertEquals("3", text(performance(), R.id.tv_takeout_today));
    }

    @Test
    public void monthlyTakeoutDetailsListTheMonthsDaysAndThePickedMonth() throws Exception {
        PerformanceActivity performance = performance();
        tap(performance, R.id.ll_takeout);
        TakeOutDeActivity details = open(TakeOutDeActivity.class, shadowOf(performance).getNextStartedActivity());
        await(() -> days(details).length() > 0);

        assertEquals("本月", text(details, R.id.tv_date));
        assertEquals(LocalDate.now() + " 2", days(details).split(", ")[0]);
        assertEquals(String.format("%.2f", 106.5 + 63.8 * thisMonth(1) + 41.5 * thisMonth(3)), text(details, R.id.tv_order));

        // the month picker: the month of forty days ago holds 9155 and, when in it too, 9156 the day before
        LocalDate older = LocalDate.now().minusDays(40);
        tap(details, R.id.ll_date);
        pickMonth(details, YearMonth.from(older));
        await(() -> days(details).startsWith(older + " 1"));
        assertEquals(YearMonth.from(older).toString(), text(details, R.id.tv_date));
        assertEquals(String.format("%.2f", 50 + 33.0 * (older.getDayOfMonth() > 1 ? 1 : 0)), text(details, R.id.tv_order));
    }

    @Test
    public void theErrandRowOpensTheMonthsErrandsByDay() throws Exception {
        PerformanceActivity performance = performance();
        tap(performance, R.id.ll_errand);
        TakeOutDeActivity details = open(TakeOutDeActivity.class, shadowOf(performance).getNextStartedActivity());
        await(() -> days(details).length() > 0);

        assertEquals(LocalDate.now() + " 1" + (thisMonth(2) == 1 ? ", " + LocalDate.now().minusDays(2) + " 1" : ""), days(details));
        assertEquals(String.format("%.2f", 35 + 9.0 * thisMonth(2)), text(details, R.id.tv_order));
    }
}
