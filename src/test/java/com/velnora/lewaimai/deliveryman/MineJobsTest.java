/*
 * Each test commits a logged-in session first, then builds a screen with Robolectric or opens the
 * one the previous screen queued, using open from ServerTestBase. Taps drive the screens, and
 * asynchronous answers are polled with await. Results are checked in three places: the app's
 * preferences, the queues Robolectric's shadows keep of started activities, services, dialogs and
 * toasts, and the JSON data held by the test server. Guard plan tests edit that server data
 * directly, both to switch riders and to mark an order paid between two resumes of the same
 * screen.
 */
package com.velnora.lewaimai.deliveryman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.function.AboutActivity;
import com.velnora.lewaimai.deliveryman.function.AllTimeFragment;
import com.velnora.lewaimai.deliveryman.function.CommentsActivity;
import com.velnora.lewaimai.deliveryman.function.InsureActivity;
import com.velnora.lewaimai.deliveryman.function.InsureRecordActivity;
import com.velnora.lewaimai.deliveryman.function.InsureRecordDetailActivity;
import com.velnora.lewaimai.deliveryman.function.RankActivity;
import com.velnora.lewaimai.deliveryman.function.TipSettingActivity;
import com.velnora.lewaimai.deliveryman.function.TipsActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOutToRobbedFragment2;
import com.velnora.lewaimai.deliveryman.function.xieyi.AgreementActivity;
import com.velnora.lewaimai.deliveryman.function.xieyi.SchoolActivity;
import com.velnora.lewaimai.deliveryman.service.KeepLiveService2;
import com.velnora.lewaimai.deliveryman.utils.SharePreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import stubs.server.Guard;

/** The mine tab's other rows: settings, about, tips, the leaderboard and the comments as rider1, the guard plan as rider2. */
public class MineJobsTest extends ServerTestBase {

    @Before
    public void logIn() {
        // loggedIn() hands back a preferences editor; commit writes it synchronously, so the
        // session is stored before any activity in the test is built.
        loggedIn().commit();
    }

    private static SharedPreferences prefs() {
        return BaseApplication.getPreferences();
    }

    private static ShadowApplication app() {
        // The application's shadow records services started and stopped and permissions granted,
        // whichever activity caused them.
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns class names in start order. Each getNextStartedService call removes the intent it
     * returns, so this drains the queue and a later call sees only services started afterwards.
     */
    private static List<String> startedServices() {
        List<String> started = new ArrayList<>();
        for (Intent service; (service = app().getNextStartedService()) != null; ) {
            started.add(service.getComponent().getClassName());
        }
        return started;
    }

    @Test
    public void settingsSwitchesAreSavedAndThePushSwitchStartsAndStopsKeepAlive() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Each assertion uses true as its default, so it passes only if the click actually wrote
        // false for that key, not when the key is missing.
        settings.findViewById(R.id.iv_bell).performClick();
        settings.findViewById(R.id.iv_sheck).performClick();
        settings.findViewById(R.id.iv_gexinghua).performClick();
        assertFalse(prefs().getBoolean("isTipVoice", true));
        assertFalse(prefs().getBoolean("isShake", true));
        assertFalse(prefs().getBoolean("isgexin", true));

        // The push switch goes the other way: the first click stores true and must queue
        // KeepLiveService2 as the next started service.
        settings.findViewById(R.id.iv_tuisong).performClick();
        assertTrue(prefs().getBoolean("is_tuisong", false));
        assertEquals(KeepLiveService2.class.getName(), app().getNextStartedService().getComponent().getClassName());
        Robolectric.buildActivity(HomeActivity.class).setup(); // home keeps it alive while the switch is on
        // startedServices drains every start queued by HomeActivity's setup, so the check finds
        // KeepLiveService2 among them in any order.
        assertTrue(startedServices().contains(KeepLiveService2.class.getName()));
        // The second click stores false, and the stop is read from the separate stopped-service
        // queue.
        settings.findViewById(R.id.iv_tuisong).performClick();
        assertFalse(prefs().getBoolean("is_tuisong", true));
        assertEquals(KeepLiveService2.class.getName(), app().getNextStoppedService().getComponent().getClassName());

        settings.findViewById(R.id.rl_per).performClick();
        // rl_per opens the system's application-details settings, addressed by a package: URI
        // built from this app's own package name.
        Intent permissions = shadowOf(settings).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, permissions.getAction());
        assertEquals("package:" + settings.getPackageName(), permissions.getDataString());
        settings.findViewById(R.id.tv_zhengce).performClick();
        Intent policy = shadowOf(settings).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), policy.getComponent().getClassName());
        // The policy row opens AgreementActivity with the type extra "1"; the test checks only
        // that string extra.
        assertEquals("1", policy.getStringExtra("type"));
    }

    @Test
    public void aboutShowsTheVersionDialsSupportAndOpensTheFiling() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The version text is set during setup, so no wait is needed.
        assertEquals("RiderV1.0.0", text(about, R.id.tv_version_info));

        about.findViewById(R.id.rl_call_phone).performClick(); // no phone permission yet: asked, with its reason
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(about).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Request code 9 is passed by hand here, together with a denied result, to reach the
        // screen's refusal branch and its toast.
        about.onRequestPermissionsResult(9, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请允许使用电话权限！", ShadowToast.getTextOfLatestToast());
        shadowOf(about).getNextStartedActivity(); // the system's prompt, and no dial
        assertNull(shadowOf(about).getNextStartedActivity());

        // Once the permission is granted, the same click skips the request and queues an
        // ACTION_DIAL intent with a tel: URI.
        app().grantPermissions(Manifest.permission.CALL_PHONE);
        about.findViewById(R.id.rl_call_phone).performClick();
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());

        about.findViewById(R.id.ll_beian).performClick();
        // The filing row opens SchoolActivity, and the address is checked as the url extra it was
        // started with.
        SchoolActivity filing = open(SchoolActivity.class, shadowOf(about).getNextStartedActivity());
        assertEquals("https://beian.miit.gov.cn", filing.getIntent().getStringExtra("url"));
    }

    @Test
    public void aTipChosenInTipSettingIsShownAndSavedAndLeavingUnchosenKeepsIt() throws Exception {
        TipsActivity tips = Robolectric.buildActivity(TipsActivity.class).setup().get();
        // Before any choice, the new-order tip shows its default text.
        assertEquals("提示1次", text(tips, R.id.tv_new_order));

        tips.findViewById(R.id.ll_new_order).performClick();
        // The intent is kept as asked because receiveResult needs it to route the setting screen's
        // result back to tips.
        Intent asked = shadowOf(tips).getNextStartedActivity();
        TipSettingActivity setting = open(TipSettingActivity.class, asked);
        assertEquals("新订单提醒", text(setting, R.id.tv_title));
        ListView choices = setting.findViewById(R.id.lv_tip);
        // New orders offer four choices; picking position 2 must store "3" for the new-order
        // setting and update the row's text.
        assertEquals(4, choices.getCount());
        choices.performItemClick(null, 2, 2);
        // The back press sets the result on the setting screen; receiveResult then delivers its
        // code and intent to tips, as the system would on return.
        setting.onBackPressed();
        shadowOf(tips).receiveResult(asked, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        assertEquals("循环提示", text(tips, R.id.tv_new_order));
        assertEquals("3", SharePreferenceUtils.getNewOrder());

        // The transfer-fail row offers only two choices. Leaving without choosing must keep the
        // default text and store "1".
        tips.findViewById(R.id.ll_transfer_order_fail).performClick();
        asked = shadowOf(tips).getNextStartedActivity();
        setting = open(TipSettingActivity.class, asked);
        assertEquals(2, ((ListView) setting.findViewById(R.id.lv_tip)).getCount());
        setting.onBackPressed();
        shadowOf(tips).receiveResult(asked, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        assertEquals("提示1次", text(tips, R.id.tv_transfer_order_fail));
        assertEquals("1", SharePreferenceUtils.getTransferOrderFail());
    }

    /** Rider2, who must buy the guard plan before grabbing, logged in instead (verified, so the pool opens). */
    private void rider2() {
        // Only the stored username and password change; the token and other keys written by logIn
        // stay as they were. The password value is used exactly as it stands.
        prefs().edit().putString("username", "rider2").putString("password", "C4AF561A4336CE26D41717BD85B2A9EE").commit();
        // Setting check_status to "2" on rider2's profile is what lets the grab at the end of the
        // purchase test go through.
        server.rider("rider2").getAsJsonObject("profile").addProperty("check_status", "2");
    }

    @Test
    public void aGuardPlanBoughtIsUnpaidUntilTheBillingServicePaysThenTheRiderGrabs() throws Exception {
        rider2();
        // The controller is kept so the same screen can later be paused and resumed, standing for
        // the rider returning from the payment page.
        ActivityController<InsureActivity> controller = Robolectric.buildActivity(InsureActivity.class).setup();
        InsureActivity insure = controller.get();
        // The fee comes from the server, so the test waits for the fee text before checking the
        // status line.
        await(() -> text(insure, R.id.tv_fee).equals("保障费用：￥30.00"));
        assertEquals("未保障（需要购买保障计划后才能抢单）", text(insure, R.id.tv_status));

        insure.findViewById(R.id.tv_buy).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        // Choosing ll_alipay rewrites the pay button with that method and the fee; pressing it
        // creates the order and queues the payment page.
        pay.findViewById(R.id.ll_alipay).performClick();
        assertEquals("支付宝支付  ￥30.00", text(pay.getWindow().getDecorView(), R.id.tv_pay));
        pay.findViewById(R.id.tv_pay).performClick();
        await(() -> shadowOf(insure).peekNextStartedActivity() != null);
        // Index 2 is the third guard order: two orders already exist in the server data, so the
        // new one is appended after them.
        JsonObject order = server.data().getAsJsonArray("guard_orders").get(2).getAsJsonObject();
        assertEquals("1002", order.get("courier_id").getAsString());
        assertEquals("alipay", order.get("online_pay_type").getAsString());
        Intent payment = shadowOf(insure).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, payment.getAction());
        // The payment page is an ACTION_VIEW whose data ends in the new order's order_no, tying
        // the page to the order just created.
        assertTrue(payment.getDataString().endsWith("order_no=" + order.get("order_no").getAsString()));

        controller.pause().resume(); // back from paying, unpaid
        await(() -> text(insure, R.id.tv_memo).equals("订单未支付"));
        assertEquals("未保障（需要购买保障计划后才能抢单）", text(insure, R.id.tv_status));

        // Guard.markPaid changes the order on the server; only the next resume makes the screen
        // ask again and show the covered status, the success toast and a hidden buy button.
        Guard.markPaid(server, order.get("order_no").getAsString());
        controller.pause().resume();
        await(() -> text(insure, R.id.tv_status).equals("保障中"));
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, insure.findViewById(R.id.tv_buy).getVisibility());
        insure.findViewById(R.id.tv_record).performClick();
        ListView records = list(open(InsureRecordActivity.class, shadowOf(insure).getNextStartedActivity()), R.id.mylistview);
        // Four items are the header and three plans, the new one first as the newest.
        await(() -> records.getCount() == 4);
        assertEquals("保障中", text(row(records, 0), R.id.tv_status));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView pool = ((PullToRefreshListView) takeoutPage(home, TakeOutToRobbedFragment2.class).getView().findViewById(R.id.mylistview)).getRefreshableView();
        await(() -> pool.getCount() > 2);
        // Adapter position 1 is the first pool row after the header; grabbing it needs the confirm
        // in the dialog, and success is read as order 9101's courier_id becoming rider2's "1002".
        pool.getAdapter().getView(1, null, pool).findViewById(R.id.tv_qiang).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> "1002".equals(state("9101", "courier_id")));
    }

    private static ListView list(Activity screen, int id) {
        // PullToRefreshListView wraps the real ListView; the inner one holds the adapter, the
        // header and the item clicks.
        return ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
    }

    /** Row n as the list draws it, after its header. */
    private static View row(ListView list, int n) {
        // The adapter counts header views as positions, so with one header row 0 is position 1.
        return list.getAdapter().getView(n + list.getHeaderViewsCount(), null, list);
    }

    @Test
    public void guardPlanRecordsListTheRidersPlansNewestFirstAndOpenTheirDetail() throws Exception {
        rider2();
        InsureActivity insure = Robolectric.buildActivity(InsureActivity.class).setup().get();
        insure.findViewById(R.id.tv_record).performClick();
        InsureRecordActivity recordsScreen = open(InsureRecordActivity.class, shadowOf(insure).getNextStartedActivity());
        ListView records = list(recordsScreen, R.id.mylistview);
        await(() -> records.getCount() == 3); // the header and two plans
        // Rows run newest first, so row 0 is the later plan, already lapsed, and row 1 the failed
        // one.
        assertEquals("2024-05-02", text(row(records, 0), R.id.tv_start));
        assertEquals("已失效", text(row(records, 0), R.id.tv_status));
        assertEquals("购买失败", text(row(records, 1), R.id.tv_status));

        // performItemClick also counts the header, so position 1 opens row 0's detail.
        records.performItemClick(null, 1, 1);
        InsureRecordDetailActivity detail = open(InsureRecordDetailActivity.class, shadowOf(recordsScreen).getNextStartedActivity());
        // ll_root stays hidden until the detail answer arrives, so its visibility is the sign that
        // the fields are filled.
        await(() -> detail.findViewById(R.id.ll_root).getVisibility() == View.VISIBLE);
        assertEquals("李四", text(detail, R.id.tv_name));
        assertEquals("440301****34", text(detail, R.id.tv_id_no));
        assertEquals("BZ20240502100000GD8002", text(detail, R.id.tv_no));
        assertEquals("2024-05-31", text(detail, R.id.tv_end_time));

        // Position 2 is row 1, the failed plan: its detail hides the success block and shows only
        // the failure reason.
        records.performItemClick(null, 2, 2);
        InsureRecordDetailActivity failed = open(InsureRecordDetailActivity.class, shadowOf(recordsScreen).getNextStartedActivity());
        await(() -> failed.findViewById(R.id.ll_root).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, failed.findViewById(R.id.ll_success).getVisibility());
        assertEquals("投保失败：身份信息未认证", text(failed, R.id.tv_failed_reason));
    }

    /** Home opened on the mine tab, once the profile shows. */
    private static View mineTab() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The tab is switched only after the profile has loaded on home.
        await(() -> home.getUserInfo() != null);
        home.findViewById(R.id.rb_mine).performClick();
        // A one-element array lets the lambda hand the view out, since a lambda can only capture
        // effectively final locals.
        View[] mine = new View[1];
        await(() -> {
            for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
                // The mine fragment counts as ready only once its tv_shop_name has text; an empty
                // name means its data has not arrived.
                if (tab instanceof AllTimeFragment && text(tab.getView(), R.id.tv_shop_name).length() > 0) {
                    mine[0] = tab.getView();
                }
            }
            return mine[0] != null;
        });
        return mine[0];
    }

    /** The podium's three and the list's rows as "name figure", best first. */
    private static String ranks(RankActivity rank) {
        StringBuilder ranks = new StringBuilder();
        // Each podium place lists its container, name view and figure view. Hidden containers are
        // skipped, so fewer riders give a shorter string.
        int[][] podium = {{R.id.rl_1, R.id.tv_name1, R.id.tv_num1}, {R.id.rl_2, R.id.tv_name2, R.id.tv_num2}, {R.id.rl_3, R.id.tv_name3, R.id.tv_num3}};
        for (int[] place : podium) {
            if (rank.findViewById(place[0]).getVisibility() == View.VISIBLE) {
                ranks.append(text(rank, place[1])).append(' ').append(text(rank, place[2])).append(", ");
            }
        }
        ListView list = list(rank, R.id.mylistview);
        // List rows add their rank before the name. Three podium places and two rows read "name
        // figure, " three times, then "4 name figure, 5 name figure, ".
        for (int i = 0; i < list.getCount() - list.getHeaderViewsCount(); i++) {
            View row = row(list, i);
            ranks.append(text(row, R.id.tv_rank)).append(' ').append(text(row, R.id.tv_name)).append(' ').append(text(row, R.id.tv_num)).append(", ");
        }
        return ranks.toString();
    }

    @Test
    public void leaderboardRanksTheServersRidersByIncomeOrCountOverTheDayOrMonth() throws Exception {
        View mine = mineTab();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_rank).getVisibility());
        mine.findViewById(R.id.ll_rank).performClick();
        // The rank screen is started from the fragment, so its intent is read from the
        // application's queue rather than an activity's.
        RankActivity rank = open(RankActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        await(() -> ranks(rank).equals("张三 27.40, 李四 15.40, 王五 13.70, 4 赵六 6.30, 5 孙七 5.80, "));
        PullToRefreshListView pull = rank.findViewById(R.id.mylistview);
        // After the refresh the string must be exactly the same as before, so any row added a
        // second time would lengthen it and fail.
        assertTrue(pull.triggerRefresh(false)); // the next page, past the last rider: no row twice
        await(() -> !pull.isRefreshing());
        assertEquals("张三 27.40, 李四 15.40, 王五 13.70, 4 赵六 6.30, 5 孙七 5.80, ", ranks(rank));

        rank.findViewById(R.id.ll_order).performClick(); // a tie in count goes to the higher income
        await(() -> ranks(rank).equals("张三 3, 李四 2, 王五 2, 4 孙七 2, 5 赵六 1, "));
        // The month switch keeps the count mode, so figures become order counts over the month.
        rank.findViewById(R.id.tv_month).performClick();
        await(() -> ranks(rank).equals("张三 7, 李四 3, 王五 3, 4 孙七 3, 5 赵六 2, "));

        order("9115").addProperty("order_status", "8"); // rider1 delivers another
        // complete_date is set to now so the extra delivery falls inside both the day and the
        // month being ranked.
        order("9115").addProperty("complete_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        // Income is chosen with the month still selected, so these are monthly sums that include
        // the new delivery.
        rank.findViewById(R.id.ll_income).performClick();
        await(() -> ranks(rank).equals("张三 59.58, 李四 21.38, 王五 20.50, 4 赵六 14.30, 5 孙七 12.40, "));

        prefs().edit().putString("is_show_courier_income_ranking", "0").commit(); // income hidden: counts only
        // A fresh RankActivity is built after the flag changes. Its default day count for the top
        // rider rises from 3 to 4 because of the delivery added today.
        RankActivity counts = Robolectric.buildActivity(RankActivity.class).setup().get();
        assertEquals(View.GONE, counts.findViewById(R.id.ll_income).getVisibility());
        await(() -> ranks(counts).startsWith("张三 4, 李四 2, 王五 2, "));
    }

    @Test
    public void commentsShowTheRidersGradeAndPageOnAndNeedTheRight() throws Exception {
        // The right is stored as the string "false"; tapping then gives a toast and starts
        // nothing.
        prefs().edit().putString("is_comment_getcommentlist", "false").commit();
        View mine = mineTab();
        mine.findViewById(R.id.ll_comments).performClick();
        assertEquals("您没有查看店铺评论的权限！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        prefs().edit().putString("is_comment_getcommentlist", "true").commit();
        mine.findViewById(R.id.ll_comments).performClick();
        CommentsActivity comments = open(CommentsActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ListView list = comments.findViewById(R.id.xlv_content);
        await(() -> list.getCount() == 22); // header, a page of 20, footer
        assertEquals("4.4", text(comments, R.id.tv_delivery_comments));
        // Position 1 is the newest comment, just after the header.
        View newest = list.getAdapter().getView(1, null, list);
        assertEquals("曹**", text(newest, R.id.tv_comment_name));
        assertEquals("【外卖】", text(newest, R.id.tv_comment_type));
        assertEquals("没打电话直接放门口了", text(newest, R.id.tv_comment_content));
        assertEquals("【跑腿】", text(list.getAdapter().getView(4, null, list), R.id.tv_comment_type));

        list.getAdapter().getView(21, null, list).performClick(); // 查看更多
        // The second page adds two comments: header, 22 comments and footer make 24.
        await(() -> list.getCount() == 24);
        assertEquals("陈**", text(list.getAdapter().getView(22, null, list), R.id.tv_comment_name));

        // The first comment is deep-copied so the original entry is left unchanged; the copy gets
        // a later time and a score of 1.
        JsonObject added = server.data().getAsJsonArray("comments").get(0).getAsJsonObject().deepCopy();
        added.addProperty("init_time", "2024-06-01 12:00:00");
        added.addProperty("score", "1");
        server.data().getAsJsonArray("comments").add(added);
        comments.onRefresh();
        // Refreshing reloads from the first page, so the count falls back to 22. The low score
        // pulls the average from 4.4 to 4.3, and the new comment comes first.
        await(() -> list.getCount() == 22 && "4.3".equals(text(comments, R.id.tv_delivery_comments)));
        assertEquals("2024-06-01 12:00:00", text(list.getAdapter().getView(1, null, list), R.id.tv_comment_date));
    }
}
