/*
 * Robolectric tests for the screens that open from the takeout tab's grid cells and from 更多, and
 * for the mine tab's building list. Each test starts HomeActivity as rider1 and follows an intent
 * into a second screen. That screen is built with open(...), and any result it sets is handed back
 * through receiveResult. Assertions read both the screen's drawn rows and the server's order state
 * through state(...). Helpers take a root view, so the same code serves home's pages, the pushed
 * screens and the history screen's tabs.
 */
package com.velnora.lewaimai.deliveryman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.deliveryman.function.AllTimeFragment;
import com.velnora.lewaimai.deliveryman.function.BuildingActivity;
import com.velnora.lewaimai.deliveryman.function.TakeFragment2;
import com.velnora.lewaimai.deliveryman.function.takeout.BuildingTypeActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.JiaoFuFragment;
import com.velnora.lewaimai.deliveryman.function.takeout.ShopRbActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.ShopTaActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOrderDetailActivity3;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOutFailFragment2;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOutHasBeanFragment2;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOutMoreActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOutSongdaFragment;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOutSuccessFragment2;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOutToRobbedFragment2;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOutToTakeFragment2;
import com.velnora.lewaimai.deliveryman.function.takeout.TransferOrderReasonActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.TuanCanListActivity;
import com.velnora.lewaimai.deliveryman.javabean.OrderHashBeanResponse.OrderInfoArray.OrderInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/** Rider1, logged in, works the screens the takeout tab's cells and 更多 open, and the mine tab's buildings. */
public class TakeoutScreensTest extends ServerTestBase {
    /**
     * Set by openHome; tab(Class) and every test that clicks through home depend on it.
     */
    private HomeActivity home;

    @Before
    public void logIn() {
        // The flags are committed before HomeActivity is built. Unlike the jobs test, this set has
        // no courier_type or income flag.
        loggedIn(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE)
                .putString("delivery_type", "1")
                .putString("allow_courier_batch_qiangdan", "1")
                .putString("is_open_building_type", "1")
                .putString("is_waimaiorder_ordersucceeded", "true")
                .commit();
    }

    private void openHome() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The pool's first page of five rows marks home as loaded.
        await(() -> rows(tab(TakeOutToRobbedFragment2.class)) == 5);
    }

    /** The view of a page of the takeout tab, of the mine tab, or of the history screen. */
    private static <T extends Fragment> View tab(FragmentActivity activity, Class<T> type) {
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(tab)) {
                return tab.getView();
            }
            if (tab instanceof TakeFragment2) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(page)) {
                        return page.getView();
                    }
                }
            }
        }
        // A missing page fails as an assertion, naming the class that was looked for.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private View tab(Class<? extends Fragment> type) {
        return tab(home, type);
    }

    private static View screen(Activity activity) {
        // The decor view covers the whole window, so row and text lookups work on any activity.
        return activity.getWindow().getDecorView();
    }

    /** Taps a view bound by ButterKnife, whose clicks count once a frame. */
    private static void tap(View view) {
        view.performClick();
        // Running the main looper's queued work after each click lets the next tap register
        // instead of being swallowed.
        ShadowLooper.idleMainLooper();
    }

    private static GridView grid(View root) {
        return ((PullToRefreshGridView) root.findViewById(R.id.mygridview)).getRefreshableView();
    }

    private static ListView list(View root) {
        return ((PullToRefreshListView) root.findViewById(R.id.mylistview)).getRefreshableView();
    }

    private static int rows(View root) {
        ListView list = list(root);
        // Header and footer views of the pull-to-refresh list are left out of the count.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The grid's cells as "name count". */
    private static String cells(View root) {
        GridView grid = grid(root);
        StringBuilder cells = new StringBuilder();
        for (int i = 0; i < grid.getCount(); i++) {
            // A null convertView inflates a fresh cell, so each one reflects the adapter's current
            // data.
            View cell = grid.getAdapter().getView(i, null, grid);
            cells.append(cells.length() > 0 ? ", " : "").append(text(cell, R.id.tv_name)).append(' ').append(text(cell, R.id.tv_num));
        }
        return cells.toString();
    }

    /** The ids of the listed orders, joined by commas. */
    private static String ids(View root) {
        // Ids keep list order, for example "9103,9104,9120"; an empty list gives "".
        ListView list = list(root);
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < rows(root); i++) {
            // Adapter positions start after the headers, so each row index is shifted by the
            // header count.
            ids.append(i > 0 ? "," : "").append(((OrderInfo) list.getAdapter().getItem(i + list.getHeaderViewsCount())).id);
        }
        return ids.toString();
    }

    /** The row of the order with this id, as the list draws it. */
    private static View rowOf(View root, String id) {
        ListView list = list(root);
        // This loop runs over adapter positions between headers and footers, so it needs no offset
        // when inflating the row.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            if (((OrderInfo) list.getAdapter().getItem(i)).id.equals(id)) {
                return list.getAdapter().getView(i, null, list);
            }
        }
        throw new AssertionError("no row of " + id);
    }

    private static String ago(int minutes) {
        // The date is built in local time with the same pattern as the order dates. For example,
        // ago(300) gives a time five hours back.
        return LocalDateTime.now().minusMinutes(minutes).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** Gives the reason on the reason screen the activity started and hands the reason screen's result back. */
    private static void transferReason(Activity from, String reason) {
        // This must run right after the click that started the reason screen, because it takes the
        // next activity started for a result.
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        TransferOrderReasonActivity screen = open(TransferOrderReasonActivity.class, asked.intent);
        ((EditText) screen.findViewById(R.id.edit_transfer)).setText(reason);
        screen.findViewById(R.id.tv_complete).performClick();
        // Passing the recorded intent back with the screen's result lets the caller's result
        // handler send the transfer.
        shadowOf(from).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void shopScreenGrabsOneOrderThenTheShopsRestAndARowOpensItsDetail() throws Exception {
        openHome();
        tab(TakeOutToRobbedFragment2.class).findViewById(R.id.tv_list_type).performClick();
        await(() -> grid(tab(TakeOutToRobbedFragment2.class)).getCount() == 3);
        // Cell 1 is 蜀香川菜馆, whose screen lists 9103, 9104 and 9120.
        grid(tab(TakeOutToRobbedFragment2.class)).performItemClick(null, 1, 1);
        ShopRbActivity shop = open(ShopRbActivity.class, shadowOf(home).getNextStartedActivity());
        await(() -> "9103,9104,9120".equals(ids(screen(shop))));
        assertEquals("蜀香川菜馆", text(screen(shop), R.id.tv_title));

        // Item click positions count the list's header, so position 1 is the first order, 9103.
        list(screen(shop)).performItemClick(null, 1, 1);
        Intent detail = shadowOf(shop).getNextStartedActivity();
        assertEquals(TakeOrderDetailActivity3.class.getName(), detail.getComponent().getClassName());
        assertEquals("9103", detail.getStringExtra("orderid"));

        rowOf(screen(shop), "9103").findViewById(R.id.tv_qiang).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> "9104,9120".equals(ids(screen(shop))));
        assertEquals("4", state("9103", "order_status"));
        // The grab-all control has no id lookup here; it is taken as the last child of the
        // screen's root layout.
        ViewGroup content = (ViewGroup) ((ViewGroup) shop.findViewById(android.R.id.content)).getChildAt(0);
        content.getChildAt(content.getChildCount() - 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Grabbing the rest empties the screen: 9104 goes to courier 1001, and the transferred
        // 9120 gets transfer_status 2. 9101, from another shop, stays at 3.
        await(() -> rows(screen(shop)) == 0);
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1001", state("9104", "courier_id"));
        assertEquals("2", state("9120", "transfer_status"));
        assertEquals("3", state("9101", "order_status"));
    }

    @Test
    public void shopPickUpScreenConfirmsAFailedTransferArrivesTransfersWithTheReasonAndReceives() throws Exception {
        openHome();
        home.findViewById(R.id.rb_take_affirm).performClick();
        await(() -> rows(tab(TakeOutToTakeFragment2.class)) == 4);
        tab(TakeOutToTakeFragment2.class).findViewById(R.id.tv_list_type).performClick();
        await(() -> "老王面馆 2, 蜀香川菜馆 1, 粤式烧腊饭 1".equals(cells(tab(TakeOutToTakeFragment2.class))));
        grid(tab(TakeOutToTakeFragment2.class)).performItemClick(null, 0, 0);
        ShopTaActivity shop = open(ShopTaActivity.class, shadowOf(home).getNextStartedActivity());
        // Cell 0 is 老王面馆, holding 9111 and the failed transfer 9114.
        await(() -> "9111,9114".equals(ids(screen(shop))));

        rowOf(screen(shop), "9114").findViewById(R.id.tv_confirm).performClick();
        await(() -> "4".equals(state("9114", "transfer_status")));
        rowOf(screen(shop), "9111").findViewById(R.id.tv_take).performClick();
        // After the status moves to 5, the row's button still reads 取货.
        await(() -> "5".equals(state("9111", "order_status")) && "取货".equals(text(rowOf(screen(shop), "9111"), R.id.tv_take)));
        rowOf(screen(shop), "9111").findViewById(R.id.tv_transfer_normal).performClick();
        // The spaces around the reason are stripped: the server stores it without them.
        transferReason(shop, " 车坏了 ");
        await(() -> "转单成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", state("9111", "transfer_status"));
        assertEquals("车坏了", state("9111", "transfer_reason"));

        // Cell 2 of the pick-up grid opens the screen of the shop whose only order is 9113.
        grid(tab(TakeOutToTakeFragment2.class)).performItemClick(null, 2, 2);
        ShopTaActivity other = open(ShopTaActivity.class, shadowOf(home).getNextStartedActivity());
        await(() -> "9113".equals(ids(screen(other))));
        rowOf(screen(other), "9113").findViewById(R.id.tv_receive).performClick();
        // Receiving empties that shop's list and records is_pickup 1 on the order.
        await(() -> rows(screen(other)) == 0 && "确认收到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", state("9113", "is_pickup"));
    }

    @Test
    public void buildingScreenIgnoresALateOrderCompletesTransfersConfirmsTheFailureAndHandsOver() throws Exception {
        // Back-dating 9116 by five hours puts it past the four-hour limit, so the building screen
        // raises the late prompt for it.
        order("9116").addProperty("order_date", ago(300));
        openHome();
        home.findViewById(R.id.rb_take_send).performClick();
        tab(TakeOutHasBeanFragment2.class).findViewById(R.id.tv_list_type).performClick();
        await(() -> "华强科技大厦A座 2, 福田花园3栋 1, 华强科技大厦B座 1".equals(cells(tab(TakeOutHasBeanFragment2.class))));
        grid(tab(TakeOutHasBeanFragment2.class)).performItemClick(null, 0, 0);
        TuanCanListActivity building = open(TuanCanListActivity.class, shadowOf(home).getNextStartedActivity());
        await(() -> rows(screen(building)) == 2 && ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("该订单：240600009116已超过4小时未完成，点忽略后不再提醒",
                text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.id.tv_tip));
        // Ignoring the prompt records is_ignore 1; completing 9115 afterwards leaves 9116 alone on
        // the screen.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.bt_open).performClick();
        await(() -> "1".equals(state("9116", "is_ignore")));
        rowOf(screen(building), "9115").findViewById(R.id.tv_take).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> "8".equals(state("9115", "order_status")) && "9116".equals(ids(screen(building))));

        // Cell 2 of the deliver grid is the B-block building, holding only 9118.
        grid(tab(TakeOutHasBeanFragment2.class)).performItemClick(null, 2, 2);
        TuanCanListActivity other = open(TuanCanListActivity.class, shadowOf(home).getNextStartedActivity());
        await(() -> "9118".equals(ids(screen(other))));
        rowOf(screen(other), "9118").findViewById(R.id.tv_transfer).performClick();
        transferReason(other, "电梯坏了");
        await(() -> "1".equals(state("9118", "transfer_status")));
        assertEquals("电梯坏了", state("9118", "transfer_reason"));
        // Back-dating the transfer by four minutes, then pulling to reload, makes the row show the
        // failed-transfer panel.
        order("9118").addProperty("transfer_date", ago(4));
        ((PullToRefreshListView) other.findViewById(R.id.mylistview)).triggerRefresh(true);
        await(() -> rowOf(screen(other), "9118").findViewById(R.id.ll_transfer_fail).getVisibility() == View.VISIBLE);
        rowOf(screen(other), "9118").findViewById(R.id.tv_confirm).performClick();
        // After the failure is confirmed, transfer_status is 4, and the normal transfer controls
        // in ll_transfer are back.
        await(() -> rowOf(screen(other), "9118").findViewById(R.id.ll_transfer).getVisibility() == View.VISIBLE);
        assertEquals("4", state("9118", "transfer_status"));
        rowOf(screen(other), "9118").findViewById(R.id.tv_receive).performClick();
        await(() -> rows(screen(other)) == 0 && "交付成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("12", state("9118", "order_status"));
    }

    @Test
    public void buildingTypeScreensGrabAndDeliverTheChosenBuildingsAndNoneChosenIsRefused() throws Exception {
        openHome();
        tab(TakeOutToRobbedFragment2.class).findViewById(R.id.tv_lou_classify_type).performClick();
        await(() -> "写字楼 5, 住宅小区 3".equals(cells(tab(TakeOutToRobbedFragment2.class))));
        grid(tab(TakeOutToRobbedFragment2.class)).performItemClick(null, 0, 0);
        BuildingTypeActivity offices = open(BuildingTypeActivity.class, shadowOf(home).getNextStartedActivity());
        // Cell 0 of the pool's building-type grid holds two buildings: A with 3 orders and B with
        // 2.
        await(() -> "华强科技大厦A座 3, 华强科技大厦B座 2".equals(cells(screen(offices))));
        PullToRefreshGridView pull = offices.findViewById(R.id.mygridview);
        assertTrue(pull.triggerRefresh(true)); // a pull reloads and ends
        await(() -> !pull.isRefreshing());
        // These buttons use the once-a-frame click binding, so tap is used instead of a bare
        // performClick.
        tap(offices.findViewById(R.id.tv_all_qiang));
        tap(offices.findViewById(R.id.tv_sure));
        assertEquals("请选择抢单楼栋！", ShadowToast.getTextOfLatestToast());
        grid(screen(offices)).performItemClick(null, 1, 1);
        // Choosing cell 1, the B block, grabs 9103 and 9106 for courier 1001 and leaves only the A
        // block.
        tap(offices.findViewById(R.id.tv_sure));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> "华强科技大厦A座 3".equals(cells(screen(offices))));
        assertEquals("1001", state("9103", "courier_id"));
        assertEquals("1001", state("9106", "courier_id"));
        grid(screen(offices)).performItemClick(null, 0, 0);
        Intent shop = shadowOf(offices).getNextStartedActivity();
        assertEquals(ShopRbActivity.class.getName(), shop.getComponent().getClassName());
        // A building cell opens the shop screen by tuancan_id instead of shop_id.
        assertEquals("501", shop.getStringExtra("tuancan_id"));

        home.findViewById(R.id.rb_take_send).performClick();
        await(() -> "写字楼 3, 住宅小区 1".equals(cells(tab(TakeOutHasBeanFragment2.class))));
        grid(tab(TakeOutHasBeanFragment2.class)).performItemClick(null, 0, 0);
        BuildingTypeActivity deliveries = open(BuildingTypeActivity.class, shadowOf(home).getNextStartedActivity());
        await(() -> "华强科技大厦A座 2, 华强科技大厦B座 1".equals(cells(screen(deliveries))));
        tap(deliveries.findViewById(R.id.tv_all_qiang));
        grid(screen(deliveries)).performItemClick(null, 0, 0);
        grid(screen(deliveries)).performItemClick(null, 1, 1);
        tap(deliveries.findViewById(R.id.tv_sure));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Only the A block's 9115 and 9116 are delivered. 9118, in the B block, keeps status 5.
        await(() -> "华强科技大厦B座 1".equals(cells(screen(deliveries))));
        assertEquals("送达成功", ShadowToast.getTextOfLatestToast());
        assertEquals("8", state("9115", "order_status"));
        assertEquals("8", state("9116", "order_status"));
        assertEquals("5", state("9118", "order_status"));
    }

    @Test
    public void mineTabListsTheBuildings() throws Exception {
        openHome();
        home.findViewById(R.id.rb_mine).performClick();
        // Running the main looper lets the mine tab's fragment build its view before tab() looks
        // for it.
        ShadowLooper.idleMainLooper();
        View entry = tab(AllTimeFragment.class).findViewById(R.id.ll_building);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        BuildingActivity buildings = open(BuildingActivity.class, shadowOf(home).getNextStartedActivity());
        ListView list = buildings.findViewById(R.id.lv);
        await(() -> list.getCount() == 3);
        // Adapter position 2 is the third of the three buildings.
        assertEquals("福田花园3栋", text(list.getAdapter().getView(2, null, list), R.id.tv_name));
    }

    /** Searches a history tab for the keyword (empty: the whole tab) and waits for the orders shown. */
    private void search(View tab, String keyword, String shown) throws Exception {
        ((EditText) tab.findViewById(R.id.et_no)).setText(keyword);
        tab.findViewById(R.id.tv_search).performClick();
        await(() -> shown.equals(ids(tab)));
    }

    @Test
    public void historyShowsEachTabsOrdersPagedSearchedAndOneCompletedInTheTabs() throws Exception {
        openHome();
        home.findViewById(R.id.rb_take_send).performClick();
        tab(TakeOutHasBeanFragment2.class).findViewById(R.id.tv_lou_classify_type).performClick();
        await(() -> rows(tab(TakeOutHasBeanFragment2.class)) == 4);
        // 9117 is completed first so that it shows up in the history screen's succeeded tab.
        rowOf(tab(TakeOutHasBeanFragment2.class), "9117").findViewById(R.id.tv_take).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> "8".equals(state("9117", "order_status")));

        home.findViewById(R.id.tv_more).performClick();
        TakeOutMoreActivity more = open(TakeOutMoreActivity.class, shadowOf(home).getNextStartedActivity());
        await(() -> "9134".equals(ids(tab(more, JiaoFuFragment.class))));
        more.findViewById(R.id.rb_songda).performClick();
        await(() -> "9135".equals(ids(tab(more, TakeOutSongdaFragment.class))));
        more.findViewById(R.id.rb_take_fail).performClick();
        View failed = tab(more, TakeOutFailFragment2.class);
        await(() -> "9133,9136".equals(ids(failed)));
        search(failed, "陈先生", "9136");
        // Clearing the keyword brings both failed orders back.
        search(failed, "", "9133,9136");

        more.findViewById(R.id.rb_take_succeed).performClick();
        View success = tab(more, TakeOutSuccessFragment2.class);
        // the tab asks for its first page twice (shown, and the flag completing 9117 set): both answers are in before 加载更多
        int[] filled = {0};
        // The observer counts each time the adapter's data changes.
        list(success).getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                filled[0]++;
            }
        });
        await(() -> filled[0] >= 2 && "9117,9131".equals(ids(success)));
        success.findViewById(R.id.tv_load).performClick();
        // tv_load appends the next page, adding 9132.
        await(() -> "9117,9131,9132".equals(ids(success)));
        search(success, "赵女士", "9131");
        // After the empty search only the first page is shown again, so 9132 is gone.
        search(success, "", "9117,9131");

        // Position 1 is the first order after the header, 9117.
        list(success).performItemClick(null, 1, 1);
        Intent detail = shadowOf(more).getNextStartedActivity();
        assertEquals(TakeOrderDetailActivity3.class.getName(), detail.getComponent().getClassName());
        assertEquals("9117", detail.getStringExtra("orderid"));
    }
}
