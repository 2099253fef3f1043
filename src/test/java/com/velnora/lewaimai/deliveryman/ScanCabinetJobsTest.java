/*
 * Exercises rider1's scanning and meal-storage flows: codes scanned from the takeout tab, a scan
 * gun that types keys, orders bound by their number, and meals stored in cabinet cells or at fixed
 * stations. Each screen is built from the intent the previous one started, and results travel back
 * through receiveResult, as on a device. Assertions check both toasts and the server's order and
 * cabinet records. Waits on the screens' once-a-second cell polling use ticking, which moves the
 * main looper's clock on; other waits use await. Only the first three tests open home; storageList
 * is shared setup that reaches order 9116's storage list from a scan gun screen.
 */
package com.velnora.lewaimai.deliveryman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.deliveryman.function.ScanGunActivity;
import com.velnora.lewaimai.deliveryman.function.income.BindOrderActivity;
import com.velnora.lewaimai.deliveryman.function.qucangui.ChooseQuCanGuiActivity;
import com.velnora.lewaimai.deliveryman.function.qucangui.FixedStorageActivity;
import com.velnora.lewaimai.deliveryman.function.qucangui.QuCanGuiListActivity;
import com.velnora.lewaimai.deliveryman.function.qucangui.SureQuCanGuiActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOrderDetailActivity3;
import com.velnora.lewaimai.deliveryman.utils.custom.CustomScanActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Rider1, logged in, scans orders, binds them, and stores meals in cabinets and at fixed stations. */
public class ScanCabinetJobsTest extends ServerTestBase {
    /**
     * Set by openHome; scan reads it, so scan may only run after openHome.
     */
    private HomeActivity home;

    @Before
    public void logIn() {
        // Grants location, phone and camera permissions along with the login, and stores the
        // rider's delivery and courier settings as strings before any screen is built.
        loggedIn(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA)
                .putString("delivery_type", "1")
                .putString("is_waimaiorder_ordersucceeded", "true")
                .putString("courier_type", "1")
                .putString("is_show_qiangdan_alert", "1")
                .commit();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // the scan gun's tones play
    }

    private void openHome() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home counts as ready once the grab tab shows eight waiting orders, which means the
        // takeout list has loaded.
        await(() -> "待抢（8）".equals(text(home.findViewById(R.id.rb_take_wait))));
    }

    /** The takeout tab's scanner reads the code and hands it back. */
    private void scan(String code) {
        home.findViewById(R.id.ll_qrc).performClick();
        // The scanner is built from the very intent home started, fed the code through
        // onScanResult in place of the camera, and its result intent is handed back to home as
        // RESULT_OK.
        Intent started = shadowOf(home).getNextStartedActivity();
        CustomScanActivity scanner = Robolectric.buildActivity(CustomScanActivity.class, started).setup().get();
        scanner.onScanResult(code);
        shadowOf(home).receiveResult(started, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    private String state(String id) {
        return order(id).get("order_status").getAsString();
    }

    @Test
    public void scannedCodeGrabsAnOrderOrOffersToBindACabinetOrderAndAnUnknownCodeIsRefused() throws Exception {
        openHome();

        // The first code grabs order 9103 for courier 1001 and moves it to status 4, an unknown
        // code brings only a toast, and 9106 instead offers a bind dialog.
        scan("TC2406009103");
        await(() -> "扫码抢单成功，请尽快完成配送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1001", order("9103").get("courier_id").getAsString());
        assertEquals("4", state("9103"));

        scan("9999");
        await(() -> "未找到该订单，请确认订单码".equals(ShadowToast.getTextOfLatestToast()));

        scan("9106");
        // The wait also requires tv_bind, so it cannot match an earlier dialog that has no bind
        // button.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_bind) != null);
        Dialog bind = ShadowDialog.getLatestDialog();
        assertEquals("订单绑定", text(bind.findViewById(R.id.tv_bind)));
        bind.findViewById(R.id.tv_bind).performClick();
        await(() -> "订单绑定成功，请尽快完成配送".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1001", order("9106").get("courier_id").getAsString());
    }

    @Test
    public void orderFoundByItsNumberIsBoundAndTheTakeoutTabOpensItsList() throws Exception {
        openHome();
        home.findViewById(R.id.ll_qrc).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        CustomScanActivity scanner = Robolectric.buildActivity(CustomScanActivity.class, started).setup().get();
        // The scanner's tv_bind button leads home to start BindOrderActivity, where the order is
        // found by typing its number.
        scanner.findViewById(R.id.tv_bind).performClick();
        shadowOf(home).receiveResult(started, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        Intent typed = shadowOf(home).getNextStartedActivity();
        BindOrderActivity bind = Robolectric.buildActivity(BindOrderActivity.class, typed).setup().get();

        bind.findViewById(R.id.tv_trade_no).performClick();
        ShadowLooper.idleMainLooper(); // the bound views take one tap a turn
        ((EditText) bind.findViewById(R.id.et_no)).setText("9104");
        bind.findViewById(R.id.tv_search).performClick();
        ListView found = bind.findViewById(R.id.list);
        await(() -> found.getCount() == 1);
        // The row is built through the adapter because the list is never laid out; its bind button
        // asks for confirmation in a dialog.
        found.getAdapter().getView(0, null, found).findViewById(R.id.tv_bind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(() -> "订单绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1001", order("9104").get("courier_id").getAsString());

        // Handing the bind screen's result back switches home to its rb_take_affirm tab.
        shadowOf(home).receiveResult(typed, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertTrue(((RadioButton) home.findViewById(R.id.rb_take_affirm)).isChecked());
    }

    /** The gun types the code as key events, ending with Enter. */
    private static void gun(Activity screen, String code) {
        // The virtual keyboard's map turns each character into key events, and the added newline
        // becomes the Enter that ends a code.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents((code + "\n").toCharArray())) {
            screen.dispatchKeyEvent(key);
        }
    }

    @Test
    public void scanGunBindsAnOpenOrderAndCompletesTheRidersOwn() throws Exception {
        openHome();
        home.findViewById(R.id.rb_mine).performClick();
        await(() -> home.findViewById(R.id.ll_scan) != null);
        home.findViewById(R.id.ll_scan).performClick();
        ScanGunActivity scanGun = Robolectric.buildActivity(ScanGunActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        // An open order's code binds it to courier 1001; the rider's own 9116 instead opens a
        // dialog that offers storage (tv_cuncan).
        gun(scanGun, "240600009105");
        await(() -> "订单绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1001", order("9105").get("courier_id").getAsString());

        gun(scanGun, "9116");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_cuncan) != null);
        Dialog closed = ShadowDialog.getLatestDialog();
        closed.findViewById(R.id.iv_close).performClick(); // closed unconfirmed, the gun scans again
        gun(scanGun, "9116");
        // The closed dialog can still be the latest one, so the wait is for a different dialog
        // from the second scan.
        await(() -> ShadowDialog.getLatestDialog() != closed);
        // Binding from this dialog completes the order, to status 8.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bind).performClick();
        await(() -> "设置成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("8", state("9116"));
    }

    /** The storage list of the rider's order 9116 (to deliver, to a cabinet), opened from the scan gun's 存餐. */
    private QuCanGuiListActivity storageList() throws Exception {
        // Built without home or an intent, so storageList needs no openHome first.
        ScanGunActivity scanGun = Robolectric.buildActivity(ScanGunActivity.class).setup().get();
        gun(scanGun, "9116");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_cuncan) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cuncan).performClick();
        QuCanGuiListActivity list = Robolectric.buildActivity(QuCanGuiListActivity.class, shadowOf(scanGun).getNextStartedActivity()).setup().get();
        // Three rows of cabinets and stations near the customer make the list ready.
        await(() -> rows(list) == 3);
        return list;
    }

    private static ListView listOf(Activity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.mylistview)).getRefreshableView();
    }

    private static int rows(Activity screen) {
        // The adapter counts the header too, which is subtracted so that rows are counted from the
        // data alone.
        return listOf(screen).getAdapter().getCount() - listOf(screen).getHeaderViewsCount();
    }

    /** Row n (from 0) as the list draws it, past its header. */
    private static View row(Activity screen, int n) {
        ListView list = listOf(screen);
        // Offsets n by the header count; for example with one header, row 0 is adapter position 1.
        return list.getAdapter().getView(n + list.getHeaderViewsCount(), null, list);
    }

    @Test
    public void storageListShowsTheCabinetsAndStationsNearTheCustomerAndStoresAtAStation() throws Exception {
        QuCanGuiListActivity list = storageList();
        assertEquals("华强科技大厦A座智能柜", text(row(list, 0).findViewById(R.id.tv_name)));
        // The first cabinet shows its free small and large cells, while the third row has no
        // usable cabinet.
        assertEquals("小格剩余：2个 大格剩余：1个", text(row(list, 0).findViewById(R.id.tv_guizi)));
        assertEquals("暂无可用取餐柜", text(row(list, 2).findViewById(R.id.tv_guizi)));

        // tv_fixed switches the list to stations, two rows.
        list.findViewById(R.id.tv_fixed).performClick();
        assertEquals(2, rows(list));
        listOf(list).performItemClick(null, 1, 1); // a station's row opens no cabinet
        assertNull(shadowOf(list).getNextStartedActivity());
        assertEquals("A座前台驿站", text(row(list, 0).findViewById(R.id.tv_address)));
        // Storing at a station finishes the list, sets the order to status 8 with station 801, and
        // sets actual_cabinet_type to "2".
        row(list, 0).findViewById(R.id.tv_storage).performClick();
        await(list::isFinishing);
        assertEquals("8", state("9116"));
        assertEquals("801", order("9116").get("fixed_station_id").getAsString());
        assertEquals("2", order("9116").get("actual_cabinet_type").getAsString());
    }

    /** Lets the clock run (the screens poll the cells each second) until the condition holds. */
    private static void ticking(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds, each moving the looper clock 200 ms (20 s in all) plus a real 100 ms
        // pause for work done off the main thread; the final assert fails with "timed out" if the
        // condition never held.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private JsonObject cell(String cabinet, int n) {
        // n counts cells from 1, so cell("701", 1) is the first entry of that cabinet's cells
        // array; an unknown cabinet id throws AssertionError.
        for (JsonElement found : server.data().getAsJsonArray("cabinets")) {
            if (found.getAsJsonObject().get("id").getAsString().equals(cabinet)) {
                return found.getAsJsonObject().getAsJsonArray("cells").get(n - 1).getAsJsonObject();
            }
        }
        throw new AssertionError("no cabinet " + cabinet);
    }

    @Test
    public void cabinetCellOpensForTheMealAnotherIsAddedAndTheStorageIsCancelled() throws Exception {
        QuCanGuiListActivity list = storageList();
        // Tapping a cabinet row opens ChooseQuCanGuiActivity, which shows two small cells left.
        listOf(list).performItemClick(null, 1, 1);
        ChooseQuCanGuiActivity choose = Robolectric.buildActivity(ChooseQuCanGuiActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        await(() -> "剩余：2个".equals(text(choose.findViewById(R.id.tv_xiao_num))));
        // tv_open stores the meal in cell 1 of cabinet 701 and leaves the order at status 8; the
        // screen's polling later starts SureQuCanGuiActivity, showing one cell.
        choose.findViewById(R.id.tv_open).performClick();
        await(() -> "stored".equals(cell("701", 1).get("state").getAsString()));
        assertEquals("8", state("9116"));
        ticking(() -> shadowOf(choose).peekNextStartedActivity() != null);
        SureQuCanGuiActivity sure = Robolectric.buildActivity(SureQuCanGuiActivity.class, shadowOf(choose).getNextStartedActivity()).setup().get();
        GridView cells = sure.findViewById(R.id.gv);
        await(() -> cells.getCount() == 1);

        // tv_add asks for confirmation and then claims a second cell for 9116, which the grid
        // shows after the next polls.
        sure.findViewById(R.id.tv_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        ticking(() -> cells.getCount() == 2);
        assertEquals("9116", cell("701", 2).get("order_id").getAsString());

        // Cancelling with a reason finishes the screen, writes the reason into the order's
        // cabinet_info JSON string and empties cell 1.
        sure.findViewById(R.id.tv_cancel).performClick();
        Dialog cancel = ShadowDialog.getLatestDialog();
        ((EditText) cancel.findViewById(R.id.et_reason)).setText("顾客要求送上楼");
        cancel.findViewById(R.id.tv_sure).performClick();
        ticking(sure::isFinishing);
        assertEquals("取消成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(order("9116").get("cabinet_info").getAsString().contains("\"cancel_reason\":\"顾客要求送上楼\""));
        assertEquals("empty", cell("701", 1).get("state").getAsString());
    }

    /** A screen that goes (the phone turned, say) while its cell is polled asks no more, and the temporary-open countdown stops. */
    @Test
    public void cellPollsAndTheOpenCountdownEndWithTheirScreens() throws Exception {
        QuCanGuiListActivity list = storageList();
        listOf(list).performItemClick(null, 1, 1);
        ActivityController<ChooseQuCanGuiActivity> choose = Robolectric.buildActivity(ChooseQuCanGuiActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        await(() -> "剩余：2个".equals(text(choose.get().findViewById(R.id.tv_xiao_num))));
        // The request count before the tap gives a baseline, so the wait below is for exactly the
        // requests that this tap causes.
        int asked = server.handled();
        choose.get().findViewById(R.id.tv_open).performClick();
        await(() -> server.handled() >= asked + 2); // the door told to open, and its first poll
        choose.pause().stop().destroy();

        // Built directly with order 9116 as its extra, without going through the choose screen.
        Intent stored = new Intent(RuntimeEnvironment.getApplication(), SureQuCanGuiActivity.class).putExtra("id", "9116");
        ActivityController<SureQuCanGuiActivity> sure = Robolectric.buildActivity(SureQuCanGuiActivity.class, stored).setup();
        await(() -> ((GridView) sure.get().findViewById(R.id.gv)).getCount() == 1);
        int opened = server.handled();
        // tv_linshi is tapped and its countdown text is recorded, so that after the screen is
        // destroyed the text can be shown to stay the same.
        sure.get().findViewById(R.id.tv_linshi).performClick();
        await(() -> server.handled() >= opened + 2);
        String countdown = text(sure.get().findViewById(R.id.tv_linshi));
        sure.pause().stop().destroy();

        for (int i = 0; i < 40; i++) { // the doors open two seconds on
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        // No next screen was started by the destroyed choose screen, and the recorded countdown
        // text has not changed.
        assertNull(shadowOf(choose.get()).getNextStartedActivity());
        assertEquals(countdown, text(sure.get().findViewById(R.id.tv_linshi)));
    }

    @Test
    public void fixedStationOnTheMapShowsWhereItIsAndTakesTheMeal() throws Exception {
        // Station 801 for order 9115, as the delivery row would start it.
        Intent deliverRow = new Intent(RuntimeEnvironment.getApplication(), FixedStorageActivity.class)
                .putExtra("id", "801").putExtra("order_id", "9115");
        FixedStorageActivity map = Robolectric.buildActivity(FixedStorageActivity.class, deliverRow).setup().get();
        await(() -> "A座前台驿站".equals(text(map.findViewById(R.id.tv_address))));
        assertEquals("深圳市福田区华强科技大厦A座1楼前台", text(map.findViewById(R.id.tv_address_detial)));
        // The distance line shows up only after the clock has run, so ticking is used here rather
        // than await.
        ticking(() -> text(map.findViewById(R.id.tv_distance)).startsWith("距离您："));

        // Storing here finishes the map screen with 存餐成功 and sets the order to status 8 with
        // actual_cabinet_type "2".
        map.findViewById(R.id.tv_storage).performClick();
        await(map::isFinishing);
        assertEquals("存餐成功", ShadowToast.getTextOfLatestToast());
        assertEquals("8", state("9115"));
        assertEquals("2", order("9115").get("actual_cabinet_type").getAsString());
    }

    @Test
    public void storageIsCheckedAndCancelledFromTheOrderDetail() throws Exception {
        // Order 9132 has a meal stored, not yet collected, in cell 1 of cabinet 703.
        Intent history = new Intent(RuntimeEnvironment.getApplication(), TakeOrderDetailActivity3.class).putExtra("orderid", "9132");
        TakeOrderDetailActivity3 detail = Robolectric.buildActivity(TakeOrderDetailActivity3.class, history).setup().get();
        await(() -> "未取餐".equals(text(detail.findViewById(R.id.tv_qucan_status))));
        assertEquals("福田花园智能柜（1号门）", text(detail.findViewById(R.id.tv_qucan_name)));

        // Cancelling with a reason changes the status line to 已取消存餐, shows the reason and empties
        // the cell.
        detail.findViewById(R.id.cancel_cuncan).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_reason)).setText("顾客不在家");
        reason.findViewById(R.id.tv_sure).performClick();
        ticking(() -> "已取消存餐".equals(text(detail.findViewById(R.id.tv_qucan_status))));
        assertEquals("取消成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("顾客不在家", text(detail.findViewById(R.id.tv_qucan_cancel_reason)));
        assertEquals("empty", cell("703", 1).get("state").getAsString());
    }
}
