/*
 * Builds one order from a server-shaped JSON reply and binds it through TakeOutArriveAdapter2 with
 * a one-second CountdownTimer tied to a pull-to-refresh list. It then advances the main looper's
 * clock, reads the row's countdown text and counts onCountdownFinished calls. The order's
 * transfer_date is set 190 s before the shadowed clock, so every expected value follows from that
 * offset.
 */
package com.velnora.lewaimai.deliveryman;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.deliveryman.function.takeout.adapter.TakeOutArriveAdapter2;
import com.velnora.lewaimai.deliveryman.javabean.OrderHashBeanResponse;
import com.velnora.lewaimai.deliveryman.utils.countdown.CountdownTimer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.robolectric.shadows.ShadowSystem;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

/**
 * A to-take order whose transfer was asked for shows the seconds left of its 200 s in its row,
 * ticking as the fragment's one-second timer runs, and tells the listener once the time is up.
 * The adapter and timer packages are instrumented so that their System.currentTimeMillis follows
 * the main looper's clock, as wall time follows uptime on a device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {
        "com.velnora.lewaimai.deliveryman.function.takeout.adapter",
        "com.velnora.lewaimai.deliveryman.utils.countdown"})
public class TransferCountdownTest {

    @Test
    public void transferRowCountsDownTheLastSecondsThenReportsTheEnd() {
        // asked 190 s ago (to the second, as the server writes it): 10 s are left
        String asked = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(ShadowSystem.currentTimeMillis() - 190_000));
        // Gson fills OrderHashBeanResponse from this reply, whose data.rows holds the single
        // order, with transfer_status 1 and the transfer_date formatted above.
        String json = "{\"errcode\":\"0\",\"data\":{\"count\":\"1\",\"rows\":[{\"id\":\"9001\","
                + "\"order_status\":\"4\",\"delivery_status\":\"0\",\"distribute_type\":\"1\","
                + "\"customer_name\":\"李四\",\"phone\":\"13800000000\",\"transfer_status\":\"1\",\"transfer_date\":\"" + asked + "\","
                + "\"shopInfo\":{\"shop_name\":\"老王面馆\"}}]}}";
        List<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orders =
                new Gson().fromJson(json, OrderHashBeanResponse.class).data.rows;

        // as TakeOutToTakeFragment2 joins them
        CountdownTimer timer = new CountdownTimer(1000, true);
        TakeOutArriveAdapter2 adapter = new TakeOutArriveAdapter2(orders,
                RuntimeEnvironment.getApplication(), orders, "0", timer);
        // A one-element array is used because the anonymous listener may only capture an
        // effectively final local, yet it must count calls.
        int[] finished = {0};
        adapter.setTakeOutArriveListener(new Listener() {
            @Override
            public void onCountdownFinished() {
                finished[0]++;
            }
        });
        PullToRefreshListView list = new PullToRefreshListView(RuntimeEnvironment.getApplication());
        list.setAdapter(adapter);
        timer.bindListView(list);

        // With no view to recycle, getView inflates a fresh row, and the parent passed is the
        // inner list that the pull-to-refresh wrapper holds.
        View row = adapter.getView(0, null, list.getRefreshableView());
        TextView countdown = row.findViewById(R.id.tv_transfer_ing);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        // 200 s less the 190 s already gone leaves 10 s.
        assertEquals("转单求助中（10s）", countdown.getText().toString());

        // Nine ticks of the one-second timer take 10 s down to 1 s, and the listener has not been
        // called yet because time remains.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals("转单求助中（1s）", countdown.getText().toString());
        assertEquals(0, finished[0]);

        // The tenth second reaches zero and the listener is told exactly once, so a second report
        // would fail the count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, finished[0]);
    }

    // Gives empty bodies for every other callback and is left abstract, so the test writes only
    // onCountdownFinished.
    private abstract static class Listener implements TakeOutArriveAdapter2.TakeOutArriveListener {
        @Override public void arrived(String id) { }
        @Override public void confirmArrive(String id) { }
        @Override public void pickUp(String id) { }
        @Override public void transfer(String id) { }
        @Override public void receive(String id) { }
        @Override public void confirmTransfer(String id) { }
        @Override public void onOtherAction(String id) { }
    }
}
