/*
 * Works rider1's errand orders through home's errand tab and the detail screens against the
 * inherited test server. Helpers find the errand tab's child pages once they are built, read each
 * list's rows below the pull-to-refresh header, and flatten a row into its texts joined by '|'.
 * Each test acts through the UI and then checks both what the list shows and the server's order
 * record returned by errand(id). The server record is the live object, so a test can change it
 * before the app reads it.
 */
package com.velnora.lewaimai.deliveryman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.deliveryman.function.ErrandFragment;
import com.velnora.lewaimai.deliveryman.function.InsureActivity;
import com.velnora.lewaimai.deliveryman.function.PersonInfoActivity;
import com.velnora.lewaimai.deliveryman.function.classify.ErrandClassifyActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.function.errand.BuyErrandOrderDetailActivity;
import com.velnora.lewaimai.deliveryman.function.errand.DefineErrandOrderDetailActivity;
import com.velnora.lewaimai.deliveryman.function.errand.ErrandFailFragment2;
import com.velnora.lewaimai.deliveryman.function.errand.ErrandHasBeanFragment2;
import com.velnora.lewaimai.deliveryman.function.errand.ErrandSuccessFragment2;
import com.velnora.lewaimai.deliveryman.function.errand.ErrandToRobbedFragment2;
import com.velnora.lewaimai.deliveryman.function.errand.QueenErrandOrderDetailActivity;
import com.velnora.lewaimai.deliveryman.function.errand.SongErrandOrderDetailActivity;
import com.velnora.lewaimai.deliveryman.function.errand.TipDialogActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.TNavigateActivity;
import com.velnora.lewaimai.deliveryman.service.PushService;
import com.velnora.lewaimai.deliveryman.utils.picutils.PhotoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** rider1, logged in, works the errand orders from home's errand tab. */
public class ErrandJobsTest extends ServerTestBase {

    @Before
    public void logIn() {
        // Every test starts from a logged-in rider held in preferences.
        loggedIn().commit();
    }

    /**
     * The user info must be in before the errand tab is clicked; then it waits until
     * ErrandFragment has a view.
     */
    private HomeActivity openErrandTab() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> home.getUserInfo() != null);
        home.findViewById(R.id.rb_errand).performClick();
        await(() -> errandTab(home) != null);
        return home;
    }

    /**
     * Gives null until ErrandFragment exists and has a view, so it can be used as an await
     * condition.
     */
    private static View errandTab(HomeActivity home) {
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ErrandFragment) {
                return tab.getView();
            }
        }
        return null;
    }

    /** One of the errand tab's pages, once it is built. */
    private static View page(HomeActivity home, Class<? extends Fragment> type) throws Exception {
        // Pages are built lazily inside ErrandFragment's child manager, so it waits and then
        // searches again for the built view.
        await(() -> find(home, type) != null);
        return find(home, type);
    }

    /**
     * Looks only among ErrandFragment's child fragments and only at pages whose view exists,
     * giving null otherwise.
     */
    private static View find(HomeActivity home, Class<? extends Fragment> type) {
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ErrandFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(page) && page.getView() != null) {
                        return page.getView();
                    }
                }
            }
        }
        return null;
    }

    /** A page's list, once its first answer is in. */
    private static ListView list(View page) throws Exception {
        // The refreshable ListView keeps a header at position 0, so a count above 1 means at least
        // one real row has loaded.
        PullToRefreshListView list = page.findViewById(R.id.mylistview);
        await(() -> list.getRefreshableView().getCount() > 1);
        return list.getRefreshableView();
    }

    /** Row n of a list, below the pull-to-refresh header, as the list shows it. */
    private static View row(ListView list, int n) {
        // Position n + 1 skips the header; a fresh view from the adapter reflects its current data
        // rather than what was last drawn.
        return list.getAdapter().getView(n + 1, null, list);
    }

    /**
     * Depth-first over the view tree, appending each TextView's text and a '|'; buttons are
     * TextViews too, so their labels are included.
     */
    private static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    private static String rows(ListView list) {
        StringBuilder texts = new StringBuilder();
        // count - 1 leaves out the header, and each row's texts go on their own line, so a
        // contains check can match one row's fields in order.
        for (int n = 0; n < list.getCount() - 1; n++) {
            texts.append(texts(row(list, n))).append('\n');
        }
        return texts.toString();
    }

    /**
     * Returns the server's own order object, so addProperty on it changes what the app will load
     * next; a missing id throws AssertionError.
     */
    private JsonObject errand(String id) {
        for (JsonElement order : server.data().getAsJsonObject("errands").getAsJsonArray("orders")) {
            if (order.getAsJsonObject().get("errand_order_id").getAsString().equals(id)) {
                return order.getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + id);
    }

    @Test
    public void grabbedErrandLeavesTheOpenListForTheGrabbedOne() throws Exception {
        HomeActivity home = openErrandTab();
        View page = page(home, ErrandToRobbedFragment2.class);
        ListView open = list(page);
        // Five open errands at first; the refresh below brings a sixth, which the assertion shows
        // at row 0.
        assertEquals(5, open.getCount() - 1);
        ((PullToRefreshListView) page.findViewById(R.id.mylistview)).triggerRefresh(false);
        await(() -> open.getCount() - 1 == 6);
        View first = row(open, 0);
        assertTrue(texts(first).contains("帮我买|2024-05-20 10:05|40.00|福田区深南中路3018号华润万家|1.0km|"));

        // Grabbing sets courier_id to 1001 on the server and shows 抢单成功, after which the order
        // number leaves the open list.
        first.findViewById(R.id.btn_rob_order).performClick();
        await(() -> "抢单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1001", errand("5001").get("courier_id").getAsString());
        await(() -> !rows(open).contains("PT202405200001"));

        // The grabbed page then lists the order as 帮我买, 待取货, 40.00.
        errandTab(home).findViewById(R.id.rb_take_affirm).performClick();
        ListView grabbed = list(page(home, ErrandHasBeanFragment2.class));
        await(() -> rows(grabbed).contains("帮我买|待取货|40.00|"));

        BaseApplication.getPreferences().edit().putBoolean("isWork", false).commit(); // off work a pull ends at once
        PullToRefreshListView pull = page.findViewById(R.id.mylistview);
        // triggerRefresh(true) still reports success, but with isWork false the refresh has
        // already ended.
        assertTrue(pull.triggerRefresh(true));
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void anErrandAnotherRiderTookShowsTheServersMessage() throws Exception {
        HomeActivity home = openErrandTab();
        ListView open = list(page(home, ErrandToRobbedFragment2.class));
        // Another courier is set on the server before the tap, so the grab is refused with the
        // server's message and courier_id stays 1002.
        errand("5001").addProperty("courier_id", "1002");

        row(open, 0).findViewById(R.id.btn_rob_order).performClick();
        await(() -> "该订单已被其他骑手抢走".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1002", errand("5001").get("courier_id").getAsString());
    }

    @Test
    public void grabbingWaitsForTheGuardPlanAndACertifiedAccount() throws Exception {
        // With these three profile flags set to "1", the grab is stopped in the app with a toast
        // and never reaches the server, so courier_id stays empty.
        JsonObject profile = server.rider("rider1").getAsJsonObject("profile");
        profile.addProperty("is_show_guard", "1");
        profile.addProperty("must_guard", "1");
        profile.addProperty("guard_status", "1");
        HomeActivity home = openErrandTab();
        View page = page(home, ErrandToRobbedFragment2.class);
        ListView open = list(page);

        row(open, 0).findViewById(R.id.btn_rob_order).performClick();
        assertEquals("需要购买保障计划后才能抢单！", ShadowToast.getTextOfLatestToast());
        assertEquals("", errand("5001").get("courier_id").getAsString());
        page.findViewById(R.id.tv_go_buy).performClick();
        assertEquals(InsureActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // check_status "0" takes effect after switching to the takeout tab and back, which reloads
        // the profile; the uncertified panel appears and the list is hidden.
        profile.addProperty("check_status", "0");
        home.findViewById(R.id.rb_take_out).performClick();
        home.findViewById(R.id.rb_errand).performClick();
        await(() -> page.findViewById(R.id.ll_weirenzheng).getVisibility() == View.VISIBLE);
        assertFalse(page.findViewById(R.id.mylistview).isShown());
        page.findViewById(R.id.go_renzheng).performClick();
        assertEquals(PersonInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** A grabbed row's action button: the last in its button row. */
    private static TextView action(View row) {
        // The action is always the last child of ll_btn, whatever buttons come before it.
        ViewGroup buttons = row.findViewById(R.id.ll_btn);
        return (TextView) buttons.getChildAt(buttons.getChildCount() - 1);
    }

    @Test
    public void grabbedErrandIsPickedUpThenConfirmedAndShowsAmongTheSuccessful() throws Exception {
        HomeActivity home = openErrandTab();
        errandTab(home).findViewById(R.id.rb_take_affirm).performClick();
        ListView grabbed = list(page(home, ErrandHasBeanFragment2.class));
        View buy = row(grabbed, 0);
        // Order 5101 is the first grabbed row: a 帮我买 order awaiting pickup at 37.50, with 取货 as
        // its action.
        assertTrue(texts(buy).contains("帮我买|待取货|37.50|"));
        assertEquals("取货", action(buy).getText().toString());

        // Pickup sets delivery_status to 3 on the server, and the row turns to 奔跑中 with 确认成功 as
        // its action.
        action(buy).performClick();
        await(() -> rows(grabbed).contains("帮我买|奔跑中|"));
        assertEquals("3", errand("5101").get("delivery_status").getAsString());
        View running = row(grabbed, 0);
        assertEquals("确认成功", action(running).getText().toString());

        // Confirming sets order_status to 6, removes the order from the grabbed list and shows it
        // on the successful page as 已完成.
        action(running).performClick();
        await(() -> !rows(grabbed).contains("PT202405190101"));
        assertEquals("6", errand("5101").get("order_status").getAsString());
        errandTab(home).findViewById(R.id.rb_take_succeed).performClick();
        ListView succeeded = list(page(home, ErrandSuccessFragment2.class));
        await(() -> rows(succeeded).contains("帮我买|已完成|37.50|"));
    }

    @Test
    public void successfulAndFailedPagesListTheRidersFinishedErrands() throws Exception {
        HomeActivity home = openErrandTab();
        errandTab(home).findViewById(R.id.rb_take_succeed).performClick();
        ListView succeeded = list(page(home, ErrandSuccessFragment2.class));
        // One finished errand at first; after the server marks 5102 done, a pull brings the count
        // to 2.
        assertEquals(1, succeeded.getCount() - 1);
        assertTrue(rows(succeeded).contains("已完成"));
        errand("5102").addProperty("order_status", "6"); // a 帮我送 finished: to the customer, from the pick-up point
        errand("5102").addProperty("complete_time", "2024-05-20 12:00");
        ((PullToRefreshListView) page(home, ErrandSuccessFragment2.class).findViewById(R.id.mylistview)).triggerRefresh(true);
        await(() -> succeeded.getCount() - 1 == 2);
        // A finished 帮我送 row lists the destination before the pick-up point, with its price and
        // distance between them.
        assertTrue(rows(succeeded).contains("帮我送|已完成|10.00|福田区益田路6001号太平金融大厦18楼|0.6km|福田区金田路2028号岗厦菜鸟驿站|"));

        errandTab(home).findViewById(R.id.rb_take_fail).performClick();
        ListView failed = list(page(home, ErrandFailFragment2.class));
        // The failed page starts with one row, marked 配送失败.
        assertEquals(1, failed.getCount() - 1);
        assertTrue(rows(failed).contains("配送失败"));
    }

    @Test
    public void grabbedRowsOpenTheirCategorysDetailWithCallsRoutePhotosAndPickUp() throws Exception {
        HomeActivity home = openErrandTab();
        errandTab(home).findViewById(R.id.rb_take_affirm).performClick();
        ListView grabbed = list(page(home, ErrandHasBeanFragment2.class));
        // Rows 0 to 3 of the grabbed list are of four categories, each opening its own detail
        // activity; performItemClick takes n + 1 to pass the header.
        Class<?>[] screens = {BuyErrandOrderDetailActivity.class, SongErrandOrderDetailActivity.class,
                QueenErrandOrderDetailActivity.class, DefineErrandOrderDetailActivity.class};
        Intent[] opened = new Intent[screens.length];
        for (int n = 0; n < screens.length; n++) {
            grabbed.performItemClick(row(grabbed, n), n + 1, n + 1);
            opened[n] = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[n].getName(), opened[n].getComponent().getClassName());
        }

        // The detail is built from the intent captured for row 0 in the loop above.
        BuyErrandOrderDetailActivity buy = Robolectric.buildActivity(BuyErrandOrderDetailActivity.class, opened[0]).setup().get();
        // Waits for the detail's data to load, seen as the action button showing 取货.
        await(() -> "取货".equals(text(buy, R.id.btn_succesed)));
        assertEquals("感冒药一盒", text(buy, R.id.tv_goods_name));
        assertEquals("￥37.50", text(buy, R.id.tv_total));
        buy.findViewById(R.id.ll_phone).performClick();
        Intent dial = shadowOf(buy).getNextStartedActivity();
        // The phone row dials with ACTION_DIAL and a tel: URI.
        assertEquals(Intent.ACTION_DIAL + " tel:13900000011", dial.getAction() + " " + dial.getDataString());
        buy.findViewById(R.id.ll_address).performClick();
        Intent route = shadowOf(buy).getNextStartedActivity();
        assertEquals(TNavigateActivity.class.getName(), route.getComponent().getClassName());
        // The address row opens TNavigateActivity with latitude and longitude as string extras.
        assertEquals("22.5442,114.0640", route.getStringExtra("latitude") + "," + route.getStringExtra("longitude"));
        GridView photos = buy.findViewById(R.id.beizhu_image);
        // Tapping the second photo opens PhotoActivity with both pictures as pages, starting on
        // page 1.
        photos.performItemClick(photos.getAdapter().getView(1, null, photos), 1, 1);
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, shadowOf(buy).getNextStartedActivity()).setup().get();
        ViewPager pages = photo.findViewById(R.id.viewpager);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        awaitPicture((ImageView) pages.getChildAt(0), null);
        awaitPicture((ImageView) pages.getChildAt(1), null);

        // Pickup from the detail finishes the screen and sets delivery_status 3, as from the list.
        buy.findViewById(R.id.btn_succesed).performClick();
        await(buy::isFinishing);
        assertEquals("3", errand("5101").get("delivery_status").getAsString());
    }

    @Test
    public void detailConfirmsSuccessAndReportsFailureOnlyWithAReason() throws Exception {
        // The detail is opened directly with errand_order_id, with no list in between.
        Intent song = new Intent(RuntimeEnvironment.getApplication(), SongErrandOrderDetailActivity.class).putExtra("errand_order_id", "5102");
        SongErrandOrderDetailActivity sent = Robolectric.buildActivity(SongErrandOrderDetailActivity.class, song).setup().get();
        await(() -> "确认成功".equals(text(sent, R.id.btn_succesed)));
        sent.findViewById(R.id.btn_succesed).performClick();
        await(sent::isFinishing);
        assertEquals("6", errand("5102").get("order_status").getAsString());

        Intent queue = new Intent(RuntimeEnvironment.getApplication(), QueenErrandOrderDetailActivity.class).putExtra("errand_order_id", "5103");
        QueenErrandOrderDetailActivity queued = Robolectric.buildActivity(QueenErrandOrderDetailActivity.class, queue).setup().get();
        await(() -> "去排队".equals(text(queued, R.id.btn_queen)));
        // A failure with an empty reason is refused with a toast and the dialog stays open; once a
        // reason is typed, order_status becomes 7 and the reason is stored as failed_reason.
        queued.findViewById(R.id.btn_faild).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        reason.findViewById(R.id.bt_confirm).performClick();
        assertEquals("请输入取消理由", ShadowToast.getTextOfLatestToast());
        assertTrue(reason.isShowing());
        ((EditText) reason.findViewById(R.id.et_reason)).setText("医院停诊");
        reason.findViewById(R.id.bt_confirm).performClick();
        await(queued::isFinishing);
        assertEquals("7", errand("5103").get("order_status").getAsString());
        assertEquals("医院停诊", errand("5103").get("failed_reason").getAsString());
    }

    @Test
    public void aPushedTipRaiseOffersTheErrandAndGrabsItIntoItsDetail() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> home.getUserInfo() != null);
        // The push extras for a tip raise: order, order number, amount, category and message id.
        Map<String, String> tip = new HashMap<>();
        tip.put("order_type", "tip");
        tip.put("order_id", "5006");
        tip.put("order_no", "PT202405200006");
        tip.put("tip", "5.00");
        tip.put("category_type", "2");
        tip.put("msg_id", "m5006");
        // Earlier started services are cleared so the next one read is the one this push starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        // The push only starts PushService; the offer appears once that service is created.
        MessageReceiver.deliverNotification(home, null, "小费增加", "跑腿订单增加了小费", tip);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PushService.class.getName(), service.getComponent().getClassName());

        Robolectric.buildService(PushService.class, service).create();
        // The service may start the dialog activity after a delay, so it peeks until an activity
        // has been queued.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent offer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TipDialogActivity dialog = Robolectric.buildActivity(TipDialogActivity.class, offer).setup().get();
        assertEquals("PT202405200006", text(dialog, R.id.tv_order_no));
        assertEquals("增加了小费：5.00元", text(dialog, R.id.tv_tip));
        // Confirming grabs the order for courier 1001, finishes the dialog and opens
        // SongErrandOrderDetailActivity for order 5006.
        dialog.findViewById(R.id.tv_confirm).performClick();
        await(dialog::isFinishing);

        assertEquals("1001", errand("5006").get("courier_id").getAsString());
        Intent detail = shadowOf(dialog).getNextStartedActivity();
        assertEquals(SongErrandOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5006", detail.getStringExtra("errand_order_id"));
    }

    @Test
    public void mineTabListsTheErrandCategoriesTheRiderServes() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        await(() -> home.getUserInfo() != null);
        home.findViewById(R.id.rb_mine).performClick();
        // ll_classify exists only once the mine tab's view is built.
        await(() -> home.findViewById(R.id.ll_classify) != null);
        home.findViewById(R.id.ll_classify).performClick();
        ErrandClassifyActivity classify = Robolectric.buildActivity(ErrandClassifyActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        PullToRefreshGridView grid = classify.findViewById(R.id.mylistview);
        // Five categories come from the server for rider1, the first being 帮我买.
        await(() -> grid.getRefreshableView().getCount() == 5);
        assertEquals("帮我买|", texts(grid.getRefreshableView().getAdapter().getView(0, null, grid.getRefreshableView())));

        // Removing one category on the server and pulling again leaves four in the grid.
        server.data().getAsJsonObject("errands").getAsJsonObject("categories").getAsJsonArray("rider1").remove(0);
        grid.setRefreshing();
        await(() -> grid.getRefreshableView().getCount() == 4);
    }

    @Test
    public void aTappedErrandNotificationOpensHomeOnTheErrandTab() throws Exception {
        // A tapped notification with order_type paotui starts home; building home from that intent
        // opens the errand tab with rb_errand checked and its five open errands listed.
        MessageReceiver.deliverNotificationOpened(RuntimeEnvironment.getApplication(), null, "跑腿订单", "有新的跑腿订单", "{\"order_type\":\"paotui\"}");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, opened).setup().get();
        await(() -> errandTab(home) != null && errandTab(home).isShown());
        assertTrue(((RadioButton) home.findViewById(R.id.rb_errand)).isChecked());
        assertEquals(5, list(page(home, ErrandToRobbedFragment2.class)).getCount() - 1);
    }
}
