/*
 * Robolectric tests that drive HomeActivity's takeout tab against the stub server from
 * ServerTestBase, checking both what the screens draw and what the server's order JSON holds
 * afterwards. Each test logs rider1 in through preferences, opens home, and waits until the grab
 * pool shows its first five rows. It then clicks rows, dialogs and tabs. Helpers resolve a page
 * fragment's pull-to-refresh list or grid and inflate rows through the adapter, so assertions read
 * the text as the list would draw it. Some tests edit server data through order(...) before a
 * refresh or a click, to stand in for another rider acting in between.
 */
package com.velnora.lewaimai.deliveryman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.deliveryman.function.AutoRefreshSettingActivity;
import com.velnora.lewaimai.deliveryman.function.InsureActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.BuildingTypeActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.ShopRbActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.ShopTaActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOrderDetailActivity3;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOutHasBeanFragment2;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOutToRobbedFragment2;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOutToTakeFragment2;
import com.velnora.lewaimai.deliveryman.function.takeout.TransferOrderReasonActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.TuanCanListActivity;
import com.velnora.lewaimai.deliveryman.javabean.OrderHashBeanResponse.OrderInfoArray.OrderInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Rider1, logged in, works the takeout tab: the grab pool, its modes and search, the pick-up and deliver lists. */
public class TakeoutJobsTest extends ServerTestBase {
    /**
     * Set by openHome and read by every helper below, so each test must call openHome before using
     * them.
     */
    private HomeActivity home;

    @Before
    public void logIn() {
        // The flags are committed before any test builds HomeActivity, so they are already in
        // place when the activity starts and reads its settings.
        loggedIn(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE)
                .putString("delivery_type", "1")
                .putString("allow_courier_batch_qiangdan", "1")
                .putString("is_open_building_type", "1")
                .putString("is_waimaiorder_ordersucceeded", "true")
                .putString("courier_type", "1")
                .putString("is_show_full_courier_income", "1")
                .commit();
    }

    /**
     * setup() runs the activity through create, start and resume. Waiting for five pool rows means
     * the first page has arrived before a test starts clicking. The controller is returned for the
     * interval test, which pauses and resumes the activity.
     */
    private ActivityController<HomeActivity> openHome() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // Five is the pool's first page; pulling up for more later brings it to seven.
        await(() -> rows(TakeOutToRobbedFragment2.class) == 5);
        return controller;
    }

    /**
     * takeoutPage finds the page fragment inside the takeout tab; the page's view exists only once
     * that page has been shown.
     */
    private View view(Class<? extends Fragment> type, int id) {
        return takeoutPage(home, type).getView().findViewById(id);
    }

    private ListView list(Class<? extends Fragment> type) {
        // The pull-to-refresh wrapper holds the real ListView, and that ListView owns the adapter
        // and the header and footer views.
        return ((PullToRefreshListView) view(type, R.id.mylistview)).getRefreshableView();
    }

    private int rows(Class<? extends Fragment> type) {
        ListView list = list(type);
        // getCount includes the header and footer views that the pull-to-refresh list adds, so
        // they are subtracted to count only order rows.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Row n as the list draws it. */
    private View row(Class<? extends Fragment> type, int n) {
        ListView list = list(type);
        // Adapter positions include the headers, so row n sits at n plus the header count. A null
        // convertView makes the adapter inflate and bind a fresh row.
        return list.getAdapter().getView(n + list.getHeaderViewsCount(), null, list);
    }

    private String tab(int id) {
        return text(home.getWindow().getDecorView(), id);
    }

    /** The row of the order with this id. */
    private View rowOf(Class<? extends Fragment> type, String id) {
        ListView list = list(type);
        // Same header offset as in row; the item at each position is the bound OrderInfo, matched
        // on its id.
        for (int i = 0; i < rows(type); i++) {
            if (((OrderInfo) list.getAdapter().getItem(i + list.getHeaderViewsCount())).id.equals(id)) {
                return row(type, i);
            }
        }
        // An unknown id fails the test as an assertion instead of returning null.
        throw new AssertionError("no row of " + id);
    }

    @Test
    public void poolShowsTheOpenOrdersWithCountsAndPagesOn() throws Exception {
        openHome();

        // The counters in the tab labels come from the server's totals, not from rows shown: the
        // pool counts 8 while only 5 rows are loaded.
        assertEquals("待抢（8）", tab(R.id.rb_take_wait));
        assertEquals("待取货（4）", tab(R.id.rb_take_affirm));
        assertEquals("待送达（4）", tab(R.id.rb_take_send));
        View first = row(TakeOutToRobbedFragment2.class, 0);
        assertEquals("老王面馆", text(first, R.id.tv_shop_name));
        assertEquals("深圳市福田区华强科技大厦A座8楼803", text(first, R.id.tv_user_address));
        assertEquals("5.90元", text(first, R.id.tv_money));

        PullToRefreshListView pool = (PullToRefreshListView) view(TakeOutToRobbedFragment2.class, R.id.mylistview);
        // With false the list loads the next page and appends it, taking the pool from 5 to 7
        // rows.
        assertTrue(pool.triggerRefresh(false));
        await(() -> rows(TakeOutToRobbedFragment2.class) == 7);
        assertEquals("转单理由：电动车没电了", text(row(TakeOutToRobbedFragment2.class, 6), R.id.tv_transfer_reason));

        // Giving 9101 to another courier on the server takes it out of the pool. The pull with
        // true reloads the first page: 5 rows again, the counter drops from 8 to 7, and the first
        // row becomes the next order.
        order("9101").addProperty("courier_id", "1002");
        assertTrue(pool.triggerRefresh(true));
        await(() -> rows(TakeOutToRobbedFragment2.class) == 5 && "待抢（7）".equals(tab(R.id.rb_take_wait)));
        assertEquals("深圳市福田区华强科技大厦A座12楼1204", text(row(TakeOutToRobbedFragment2.class, 0), R.id.tv_user_address));
    }

    @Test
    public void grabbedOrderLeavesThePoolForPickUpAndATakenOneIsRefused() throws Exception {
        openHome();

        // The grab button only opens a confirm dialog; the request is sent when tv_confirm is
        // clicked.
        row(TakeOutToRobbedFragment2.class, 0).findViewById(R.id.tv_qiang).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> "待取货（5）".equals(tab(R.id.rb_take_affirm)));
        // After the grab the server holds status 4 and courier 1001 for the order, and both tab
        // counters move by one.
        assertEquals("4", order("9101").get("order_status").getAsString());
        assertEquals("1001", order("9101").get("courier_id").getAsString());
        assertEquals("待抢（7）", tab(R.id.rb_take_wait));
        assertEquals("深圳市福田区华强科技大厦A座12楼1204", text(row(TakeOutToRobbedFragment2.class, 0), R.id.tv_user_address));

        // The row for 9102 was drawn before this change and no refresh follows, so the click still
        // offers it. The server then refuses the grab and the order stays at status 3.
        order("9102").addProperty("courier_id", "1002");
        row(TakeOutToRobbedFragment2.class, 0).findViewById(R.id.tv_qiang).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> "该订单已被其他骑手抢走".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", order("9102").get("order_status").getAsString());
    }

    @Test
    public void riderWithoutTheGuardPlanCannotGrabAndIsOfferedThePlan() throws Exception {
        // The profile is edited before openHome so the first user-info answer already carries the
        // guard-plan fields. Waiting for getUserInfo makes sure the check runs on that answer.
        JsonObject profile = server.rider("rider1").getAsJsonObject("profile");
        profile.addProperty("is_show_guard", "1");
        profile.addProperty("must_guard", "1");
        profile.addProperty("guard_status", "0");
        openHome();
        await(() -> home.getUserInfo() != null);

        row(TakeOutToRobbedFragment2.class, 0).findViewById(R.id.tv_qiang).performClick();
        // The refusal is shown at once, without a dialog or an await.
        assertEquals("需要购买保障计划后才能抢单！", ShadowToast.getTextOfLatestToast());
        // Status 3 shows that no grab reached the server.
        assertEquals("3", order("9101").get("order_status").getAsString());

        // tv_go_buy is on the pool page itself and starts InsureActivity directly.
        view(TakeOutToRobbedFragment2.class, R.id.tv_go_buy).performClick();
        assertEquals(InsureActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private GridView grid(Class<? extends Fragment> type) {
        return ((PullToRefreshGridView) view(type, R.id.mygridview)).getRefreshableView();
    }

    /** The grid's cells as "name count". */
    private String cells(Class<? extends Fragment> type) {
        // Cells keep grid order and are joined by ", ", for example "老王面馆 3, 蜀香川菜馆 3, 粤式烧腊饭 2".
        GridView grid = grid(type);
        StringBuilder cells = new StringBuilder();
        for (int i = 0; i < grid.getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            cells.append(cells.length() > 0 ? ", " : "").append(text(cell, R.id.tv_name)).append(' ').append(text(cell, R.id.tv_num));
        }
        return cells.toString();
    }

    @Test
    public void poolGroupsByShopBuildingAndBuildingTypeAndCellsOpenTheirScreens() throws Exception {
        openHome();
        // The mode switches in ll_choose become visible only after the page has loaded, so the
        // test waits before tapping them.
        await(() -> view(TakeOutToRobbedFragment2.class, R.id.ll_choose).getVisibility() == View.VISIBLE);

        view(TakeOutToRobbedFragment2.class, R.id.tv_list_type).performClick();
        // tv_list_type switches the pool to the shop grid. Here that grid has three cells, whose
        // counts add up to the pool counter of 8.
        await(() -> grid(TakeOutToRobbedFragment2.class).getCount() == 3);
        assertEquals("老王面馆 3, 蜀香川菜馆 3, 粤式烧腊饭 2", cells(TakeOutToRobbedFragment2.class));
        // Position 1 is the second cell; the shop screen receives that shop's id, 202.
        grid(TakeOutToRobbedFragment2.class).performItemClick(null, 1, 1);
        Intent shop = shadowOf(home).getNextStartedActivity();
        assertEquals(ShopRbActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("202", shop.getStringExtra("shop_id"));

        view(TakeOutToRobbedFragment2.class, R.id.tv_lou_type).performClick();
        // Switching modes fills the grid again in the background, so the test waits for the first
        // name to change.
        await(() -> cells(TakeOutToRobbedFragment2.class).startsWith("华强"));
        assertEquals("华强科技大厦A座 3, 华强科技大厦B座 2, 福田花园3栋 3", cells(TakeOutToRobbedFragment2.class));

        view(TakeOutToRobbedFragment2.class, R.id.tv_lou_classify_type).performClick();
        await(() -> cells(TakeOutToRobbedFragment2.class).startsWith("写字楼"));
        assertEquals("写字楼 5, 住宅小区 3", cells(TakeOutToRobbedFragment2.class));
        // In building-type mode the second cell passes type_id 602.
        grid(TakeOutToRobbedFragment2.class).performItemClick(null, 1, 1);
        Intent type = shadowOf(home).getNextStartedActivity();
        assertEquals(BuildingTypeActivity.class.getName(), type.getComponent().getClassName());
        assertEquals("602", type.getStringExtra("type_id"));
    }

    @Test
    public void selectedBuildingsAreGrabbedTogetherAndNoneSelectedIsRefused() throws Exception {
        openHome();
        view(TakeOutToRobbedFragment2.class, R.id.tv_lou_type).performClick();
        await(() -> cells(TakeOutToRobbedFragment2.class).startsWith("华强"));
        View batch = view(TakeOutToRobbedFragment2.class, R.id.rl_tuancan);
        // tv_qiang in rl_tuancan starts building selection; tv_sure in the same panel submits it.
        batch.findViewById(R.id.tv_qiang).performClick();

        batch.findViewById(R.id.tv_sure).performClick();
        // Submitting with no building selected only shows a toast, and no dialog opens.
        assertEquals("请选择抢单楼栋！", ShadowToast.getTextOfLatestToast());

        // Cells 0 and 2 are the A-block building (3) and 福田花园3栋 (3): six orders. That leaves the
        // B-block cell with 2 and lifts the pick-up counter from 4 to 10.
        grid(TakeOutToRobbedFragment2.class).performItemClick(null, 0, 0);
        grid(TakeOutToRobbedFragment2.class).performItemClick(null, 2, 2);
        batch.findViewById(R.id.tv_sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> "华强科技大厦B座 2".equals(cells(TakeOutToRobbedFragment2.class)));
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast());
        for (String id : new String[]{"9101", "9102", "9120", "9104", "9105", "9107"}) {
            // The id is passed as the assertion message, so a failure names the order.
            assertEquals(id, "1001", order(id).get("courier_id").getAsString());
        }
        // 9120 carries a transfer_status, and grabbing it sets that status to 2.
        assertEquals("2", order("9120").get("transfer_status").getAsString());
        assertEquals("待取货（10）", tab(R.id.rb_take_affirm));
    }

    /** Types the keyword in the search dialog's own tab and searches. */
    private static void search(String keyword) {
        // The search dialog is the latest dialog the pool's search bar opened. tv_define switches
        // it to the typed-keyword tab before the text is entered.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_define).performClick();
        ((EditText) dialog.findViewById(R.id.et_search)).setText(keyword);
        dialog.findViewById(R.id.tv_search).performClick();
    }

    @Test
    public void keywordSearchNarrowsEachTabAndAnEmptyKeywordIsRefused() throws Exception {
        openHome();
        view(TakeOutToRobbedFragment2.class, R.id.ll_search).performClick();
        // The dialog loads its three suggestion chips into flex_box after it opens.
        await(() -> ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.flex_box)).getChildCount() == 3);
        // The empty keyword is refused with a toast, and the dialog stays open, so the chips are
        // still there below.
        search("");
        assertEquals("请输入搜索关键字！", ShadowToast.getTextOfLatestToast());
        ViewGroup chips = ShadowDialog.getLatestDialog().findViewById(R.id.flex_box);
        assertEquals("福田花园", text(chips.getChildAt(1), R.id.tv_name));
        // Tapping a chip searches by its name: three pool orders match, and the page shows the
        // keyword in tv_search_info_d.
        chips.getChildAt(1).performClick();
        await(() -> rows(TakeOutToRobbedFragment2.class) == 3);
        assertEquals("福田花园", text(view(TakeOutToRobbedFragment2.class, R.id.tv_search_info_d), R.id.tv_search_info_d));

        home.findViewById(R.id.rb_take_affirm).performClick();
        await(() -> rows(TakeOutToTakeFragment2.class) == 4);
        view(TakeOutToTakeFragment2.class, R.id.ll_search_normal).performClick();
        // The pick-up tab has its own search bar. "B座" narrows its 4 rows to 2.
        search("B座");
        await(() -> rows(TakeOutToTakeFragment2.class) == 2);

        home.findViewById(R.id.rb_take_send).performClick();
        // The deliver tab opens on the building-type grid (see the deliver test), and this click
        // returns it to the list of its 4 orders.
        view(TakeOutHasBeanFragment2.class, R.id.tv_lou_classify_type).performClick();
        await(() -> rows(TakeOutHasBeanFragment2.class) == 4);
        view(TakeOutHasBeanFragment2.class, R.id.ll_search_normal).performClick();
        search("陈先生");
        await(() -> rows(TakeOutHasBeanFragment2.class) == 1);
        assertEquals("深圳市福田区福田花园3栋6楼601", text(row(TakeOutHasBeanFragment2.class, 0), R.id.tv_user_address));
    }

    @Test
    public void pickUpListArrivesPicksUpReceivesConfirmsAFailedTransferAndIgnoresALateOrder() throws Exception {
        openHome();
        home.findViewById(R.id.rb_take_affirm).performClick();
        // The late-order prompt for 9111 appears after the pick-up list loads, so the test waits
        // for the rows and the alert together.
        await(() -> rows(TakeOutToTakeFragment2.class) == 4 && ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog late = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("该订单：240600009111已超过4小时未完成，点忽略后不再提醒", text(late.getWindow().getDecorView(), R.id.tv_tip));
        // bt_open is the prompt's ignore button: the server then records is_ignore 1 for 9111.
        late.findViewById(R.id.bt_open).performClick();
        await(() -> "1".equals(state("9111", "is_ignore")));

        // The same tv_take button has different outcomes. On 9111 it only moves the status to 5,
        // and the row stays. On 9112 it moves the status to 6, and the order moves to the deliver
        // tab, whose counter rises from 4 to 5.
        rowOf(TakeOutToTakeFragment2.class, "9111").findViewById(R.id.tv_take).performClick();
        await(() -> "5".equals(state("9111", "order_status")));
        rowOf(TakeOutToTakeFragment2.class, "9112").findViewById(R.id.tv_take).performClick();
        await(() -> "待送达（5）".equals(tab(R.id.rb_take_send)));
        assertEquals("6", state("9112", "order_status"));
        rowOf(TakeOutToTakeFragment2.class, "9113").findViewById(R.id.tv_receive).performClick();
        await(() -> "待送达（6）".equals(tab(R.id.rb_take_send)));
        // Confirming 9114's failed transfer sets its transfer_status to 4 and takes it off this
        // list. With 9112 and 9113 gone too, 2 rows remain, and 9111's button still reads 取货.
        rowOf(TakeOutToTakeFragment2.class, "9114").findViewById(R.id.tv_confirm).performClick();
        await(() -> "4".equals(state("9114", "transfer_status")) && rows(TakeOutToTakeFragment2.class) == 2);
        assertEquals("取货", text(rowOf(TakeOutToTakeFragment2.class, "9111"), R.id.tv_take));
        assertEquals("待取货（2）", tab(R.id.rb_take_affirm));

        view(TakeOutToTakeFragment2.class, R.id.tv_list_type).performClick();
        // The shop grid now holds only the shop of the two remaining orders, 9111 and 9114.
        await(() -> "老王面馆 2".equals(cells(TakeOutToTakeFragment2.class)));
        grid(TakeOutToTakeFragment2.class).performItemClick(null, 0, 0);
        Intent shop = shadowOf(home).getNextStartedActivity();
        assertEquals(ShopTaActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("201", shop.getStringExtra("shop_id"));
    }

    @Test
    public void transferAsksWithAReasonAndTheRowCountsDown() throws Exception {
        openHome();
        home.findViewById(R.id.rb_take_affirm).performClick();
        await(() -> rows(TakeOutToTakeFragment2.class) == 4);

        rowOf(TakeOutToTakeFragment2.class, "9112").findViewById(R.id.tv_transfer_normal).performClick();
        // Robolectric records started activities without launching them. The reason screen is
        // therefore built from the recorded intent, and its result is handed back to home by hand.
        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        TransferOrderReasonActivity reason = Robolectric.buildActivity(TransferOrderReasonActivity.class, asked.intent).setup().get();
        reason.findViewById(R.id.tv_complete).performClick();
        assertEquals("请输入转单理由!", ShadowToast.getTextOfLatestToast());
        // A blank reason keeps the reason screen open.
        assertFalse(reason.isFinishing());
        ((EditText) reason.findViewById(R.id.edit_transfer)).setText("车坏了");
        reason.findViewById(R.id.tv_complete).performClick();
        assertTrue(reason.isFinishing());
        // receiveResult delivers the reason screen's code and intent to home, as if the screen had
        // returned; only then does the transfer request go out.
        shadowOf(home).receiveResult(asked.intent, shadowOf(reason).getResultCode(), shadowOf(reason).getResultIntent());

        await(() -> "转单成功！".equals(ShadowToast.getTextOfLatestToast()) && "1".equals(state("9112", "transfer_status")));
        assertEquals("车坏了", state("9112", "transfer_reason"));
        await(() -> rowOf(TakeOutToTakeFragment2.class, "9112").findViewById(R.id.tv_transfer_ing).getVisibility() == View.VISIBLE);
        // Only the prefix is checked, because the label continues with a remaining time that keeps
        // changing.
        assertTrue(text(rowOf(TakeOutToTakeFragment2.class, "9112"), R.id.tv_transfer_ing).startsWith("转单求助中（"));
    }

    @Test
    public void deliverListCallsCompletesHandsOverAndDeliversAWholeBuilding() throws Exception {
        openHome();
        home.findViewById(R.id.rb_take_send).performClick();
        await(() -> "写字楼 3, 住宅小区 1".equals(cells(TakeOutHasBeanFragment2.class)));
        view(TakeOutHasBeanFragment2.class, R.id.tv_lou_classify_type).performClick();
        await(() -> rows(TakeOutHasBeanFragment2.class) == 4);

        // ACTION_CALL needs CALL_PHONE, which logIn grants. The number comes from the order's
        // customer.
        rowOf(TakeOutHasBeanFragment2.class, "9115").findViewById(R.id.tv_call).performClick();
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900001007", call.getDataString());
        rowOf(TakeOutHasBeanFragment2.class, "9117").findViewById(R.id.tv_take).performClick();
        // Completing asks for confirmation. 9117 then goes to status 8 and leaves the list.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> "8".equals(state("9117", "order_status")) && rows(TakeOutHasBeanFragment2.class) == 3);
        rowOf(TakeOutHasBeanFragment2.class, "9118").findViewById(R.id.tv_receive).performClick();
        // tv_receive hands 9118 over: its status becomes 12 and a success toast follows.
        await(() -> "12".equals(state("9118", "order_status")) && rows(TakeOutHasBeanFragment2.class) == 2);
        assertEquals("交付成功！", ShadowToast.getTextOfLatestToast());

        view(TakeOutHasBeanFragment2.class, R.id.tv_list_type).performClick();
        // The building grid now shows only the A-block building, with its remaining orders 9115
        // and 9116.
        await(() -> "华强科技大厦A座 2".equals(cells(TakeOutHasBeanFragment2.class)));
        grid(TakeOutHasBeanFragment2.class).performItemClick(null, 0, 0);
        Intent opened = shadowOf(home).getNextStartedActivity();
        // The building screen is built from the recorded intent. tv_all_send delivers every order
        // on it after a confirm, and the screen then finishes.
        TuanCanListActivity building = Robolectric.buildActivity(TuanCanListActivity.class, opened).setup().get();
        building.findViewById(R.id.tv_all_send).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(building::isFinishing);
        assertEquals("8", state("9115", "order_status"));
        assertEquals("8", state("9116", "order_status"));
        // Handing back the result code makes home ask again; with every deliverable order done,
        // the counter reaches 0.
        shadowOf(home).receiveResult(opened, shadowOf(building).getResultCode(), null);
        await(() -> "待送达（0）".equals(tab(R.id.rb_take_send)));
    }

    @Test
    public void shownTabIsAskedAgainOnTheIntervalSetInTheMineTab() throws Exception {
        // Position 0 in lv_refresh picks a refresh interval. pause().resume() makes home read the
        // new setting and start its timer.
        ActivityController<HomeActivity> controller = openHome();
        home.findViewById(R.id.rb_mine).performClick();
        await(() -> home.findViewById(R.id.ll_auto_refersh) != null);
        home.findViewById(R.id.ll_auto_refersh).performClick();
        AutoRefreshSettingActivity setting = Robolectric.buildActivity(AutoRefreshSettingActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ((ListView) setting.findViewById(R.id.lv_refresh)).performItemClick(null, 0, 0);
        controller.pause().resume();
        int asked;
        // The loop ends once two samples of the server's request count, 500 ms apart, agree.
        // Requests already in flight from the resume are then done, so the later counter change
        // can only come from the timer.
        do {
            asked = server.handled();
            Thread.sleep(500);
            await(() -> true);
        } while (asked != server.handled());

        // The added order is a deep copy of 9101 under a new id, so editing it leaves 9101
        // unchanged.
        JsonObject added = order("9101").deepCopy();
        added.addProperty("id", "9199");
        server.data().getAsJsonArray("tongcheng_orders").add(added);
        // Right after the server data changes, the counter still shows 8: nothing has asked the
        // server yet.
        assertEquals("待抢（8）", tab(R.id.rb_take_wait));
        await(() -> "待抢（9）".equals(tab(R.id.rb_take_wait)));
        // off again, which also stops this test's timer
        ((ListView) setting.findViewById(R.id.lv_refresh)).performItemClick(null, 3, 3);
        controller.pause().resume();
    }

    @Test
    public void shownTabIsAskedAgainWhenTheDetailOpenedFromTheLatePromptComesBackDone() throws Exception {
        openHome();
        home.findViewById(R.id.rb_take_affirm).performClick();
        await(() -> rows(TakeOutToTakeFragment2.class) == 4 && ShadowAlertDialog.getLatestAlertDialog() != null);
        // bt_ok opens the late order's detail screen, with 9111 passed as orderid.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.bt_ok).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(TakeOrderDetailActivity3.class.getName(), detail.getComponent().getClassName());
        assertEquals("9111", detail.getStringExtra("orderid"));

        // The server marks 9111 done before the detail screen returns, so the request that
        // RESULT_OK sets off no longer lists it, leaving 3 rows.
        order("9111").addProperty("order_status", "8");
        shadowOf(home).receiveResult(detail, Activity.RESULT_OK, null);
        await(() -> rows(TakeOutToTakeFragment2.class) == 3);
    }
}
