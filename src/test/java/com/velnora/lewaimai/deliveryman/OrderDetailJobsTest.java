/*
 * Logs rider1 in with location and camera granted and with courier_type "1". Each test then opens
 * an order's detail, either from a pool row on home or directly through started, which builds the
 * intent a takeout row would send. opened waits until the status text shows, so every detail class
 * used needs tv_order_status. Actions are driven by taps on buttons, menus and dialogs, and their
 * effect is read back with state(id, field) on the server. The helper texts flattens the visible
 * words of a view tree for substring checks, and drag feeds touch events to the sliding drawer.
 */
package com.velnora.lewaimai.deliveryman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.tencent.cos.xml.CosXmlService;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.function.TakeFragment2;
import com.velnora.lewaimai.deliveryman.function.takeout.ExceptionHandActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOrderDetailActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOrderDetailActivity2;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOrderDetailActivity3;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOrderDetailActivity4;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOutMoreActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOutSuccessFragment2;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOutToRobbedFragment2;
import com.velnora.lewaimai.deliveryman.utils.Const;
import com.velnora.lewaimai.deliveryman.utils.picutils.PhotoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** Rider1, logged in, opens a same-city order's detail and works it there. */
public class OrderDetailJobsTest extends ServerTestBase {

    @Before
    public void logIn() {
        // loggedIn takes the permissions to grant; the two extra keys are written in the same
        // commit, before any screen is built.
        loggedIn(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)
                .putString("courier_type", "1")
                .putString("is_show_full_courier_income", "1")
                .commit();
    }

    /** The detail screen the intent starts, once the order's answer is shown. */
    private static <T extends Activity> T opened(Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // A non-empty tv_order_status is the sign that the order's answer has been applied to the
        // screen.
        await(() -> !text(activity, R.id.tv_order_status).isEmpty());
        return activity;
    }

    private TakeOrderDetailActivity3 detail(String id) throws Exception {
        return started(TakeOrderDetailActivity3.class, id);
    }

    private static boolean shown(Activity activity, int id) {
        // isShown is also false when any ancestor is hidden, which a check of this view's own
        // visibility alone would miss.
        return activity.findViewById(id).isShown();
    }

    /** The words shown under the view, joined by '|'. */
    private static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).length() > 0) {
            texts.append(((TextView) view).getText()).append('|');
        }
        if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /**
     * Every event shares one time, and moves go in steps of 50. From 400 to 100 it moves at 400,
     * 350 and so on to 150, then lifts at 100. The gap must be a multiple of 50, since the loop
     * stops only when y equals toY exactly.
     */
    private static void drag(View view, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        for (float y = fromY; y != toY; y += Math.signum(toY - fromY) * 50) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, toY, 0));
        // The half-second of main-looper time lets the drawer's settling run before heights are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void poolRowOpensTheOrderOverTheMapInADrawerThatSlides() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // pool returns null until the page's view exists, so both checks sit inside the poll.
        await(() -> pool(home) != null && pool(home).getCount() > 2);
        // Position 1 is the first order past the list's header.
        pool(home).performItemClick(null, 1, 1);
        TakeOrderDetailActivity3 detail = opened(TakeOrderDetailActivity3.class, shadowOf(home).getNextStartedActivity());

        assertEquals("待抢单", text(detail, R.id.tv_order_status));
        String drawer = texts(detail.findViewById(R.id.ll_info));
        for (String shown : new String[]{"|老王面馆|0755-83001001|深圳市福田区华强北路1015号|", "|陈先生 139****1001|139****1001|深圳市福田区华强科技大厦A座8楼803|",
                "|不要辣|牛肉面|x2|18.00元/份|卤蛋|x1|2.00元/份|订单金额|¥44.50|配送费|5.5元|配送费明细|基础配送费|￥5.00|距离加价|￥0.50|支付方式|在线支付|订单编号|TC2406009101|", "|抢单|"}) {
            assertTrue(drawer, drawer.contains(shown));
        }
        // A pool order not yet grabbed shows neither the more entry nor transfer help.
        assertTrue(!drawer.contains("更多") && !drawer.contains("转单求助"));

        TencentMap map = ((TextureMapView) detail.findViewById(R.id.mapView)).getMap();
        // Three markers and two polylines are drawn; marker 0 is the one the location broadcast
        // moves.
        assertEquals(3, map.getMarkers().size());
        assertEquals(22.5418, map.getMarkers().get(1).getPosition().latitude, 1e-9);
        assertEquals(22.5462, map.getMarkers().get(2).getPosition().latitude, 1e-9);
        assertEquals(2, map.getPolylines().size());
        // the device's next fix moves the rider's marker
        detail.sendBroadcast(new Intent(Const.ROUTE_ACTION).setPackage(detail.getPackageName())
                .putExtra("type", "location").putExtra("lat", "22.5450").putExtra("lng", "114.0590"));
        // Idling the main looper delivers the broadcast; the extras carry lat and lng as strings.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(22.5450, map.getMarkers().get(0).getPosition().latitude, 1e-9);

        View sheet = detail.findViewById(R.id.ll_info);
        // The sheet's height at rest is the middle stop. Dragging up must make it taller, and
        // dragging back must return it exactly to that height.
        int middle = sheet.getLayoutParams().height;
        drag(sheet, 400, 100);
        assertTrue(sheet.getLayoutParams().height > middle);
        drag(sheet, 100, 400);
        assertEquals(middle, sheet.getLayoutParams().height);
    }

    private static ListView pool(HomeActivity home) {
        // The pool page is a child fragment of TakeFragment2, so the walk goes through both
        // fragment managers.
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof TakeFragment2) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (page instanceof TakeOutToRobbedFragment2 && page.getView() != null) {
                        return ((PullToRefreshListView) page.getView().findViewById(R.id.mylistview)).getRefreshableView();
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void detailGrabsArrivesPicksUpDeliversReceivesAndConfirmsAFailedTransfer() throws Exception {
        TakeOrderDetailActivity3 detail = detail("9101");
        // Grabbing sets courier_id to rider1's "1001" and turns the button into the arrive step.
        detail.findViewById(R.id.btn_qiangdan).performClick();
        await(() -> "待到店".equals(text(detail, R.id.tv_order_status)));
        assertEquals("1001", state("9101", "courier_id"));
        assertEquals("已到店", text(detail, R.id.btn_succesed));

        detail.findViewById(R.id.btn_succesed).performClick();
        await(detail::isFinishing);
        // Arriving finishes the screen with RESULT_OK and sets order_status "5"; the next step is
        // seen only after reopening.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("5", state("9101", "order_status"));

        TakeOrderDetailActivity3 again = detail("9101");
        assertEquals("确认取货", text(again, R.id.btn_succesed));
        again.findViewById(R.id.btn_succesed).performClick();
        await(() -> "待送达".equals(text(again, R.id.tv_order_status)));
        assertEquals("取货成功！", ShadowToast.getTextOfLatestToast());

        again.findViewById(R.id.btn_succesed).performClick();
        // Delivering needs the confirm dialog; it sets order_status "8" and closes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(again::isFinishing);
        assertEquals("8", state("9101", "order_status"));

        // Order 9113 offers a receive step instead, which sets is_pickup to "1" on the server.
        TakeOrderDetailActivity3 received = detail("9113");
        assertEquals("收到", text(received, R.id.btn_succesed));
        received.findViewById(R.id.btn_succesed).performClick();
        await(() -> "待取货".equals(text(received, R.id.tv_order_status)));
        assertEquals("确认收到！", ShadowToast.getTextOfLatestToast());
        assertEquals("1", state("9113", "is_pickup"));

        // 9114's failed transfer shows a banner; confirming hides it and sets transfer_status "4".
        TakeOrderDetailActivity3 failedTransfer = detail("9114");
        assertTrue(shown(failedTransfer, R.id.ll_transfer_fail));
        failedTransfer.findViewById(R.id.btn_confirm).performClick();
        await(() -> !shown(failedTransfer, R.id.ll_transfer_fail));
        assertEquals("4", state("9114", "transfer_status"));
    }

    /** The more menu's popup, opened on the detail. */
    private static View menu(TakeOrderDetailActivity3 detail) {
        detail.findViewById(R.id.btn_more).performClick();
        // The more menu is a popup window, read from the application shadow's latest popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void transferAndCancelFromTheMenuNeedAReason() throws Exception {
        TakeOrderDetailActivity3 detail = detail("9111");
        menu(detail).findViewById(R.id.btn_trans).performClick();
        // The dialog's root view is reached through edt_reason, a view known to sit in it.
        View transfer = ShadowDialog.getLatestDialog().findViewById(R.id.edt_reason).getRootView();
        // An empty reason is refused with a toast, and the screen stays open.
        transfer.findViewById(R.id.tv_ok).performClick();
        assertEquals("请输入转单理由", ShadowToast.getTextOfLatestToast());
        ((EditText) transfer.findViewById(R.id.edt_reason)).setText("车坏了");
        transfer.findViewById(R.id.tv_ok).performClick();
        await(detail::isFinishing);
        // With a reason the screen finishes, and the server holds transfer_status "1" and the
        // typed reason.
        assertEquals("1", state("9111", "transfer_status"));
        assertEquals("车坏了", state("9111", "transfer_reason"));

        TakeOrderDetailActivity3 cancel = detail("9112");
        menu(cancel).findViewById(R.id.btn_feaild).performClick();
        View reason = ShadowDialog.getLatestDialog().findViewById(R.id.et_reason).getRootView();
        reason.findViewById(R.id.bt_confirm).performClick();
        // The cancel dialog also refuses an empty reason; once filled, it sets order_status "10"
        // and failed_reason.
        assertEquals("请填写取消配送的原因！", ShadowToast.getTextOfLatestToast());
        ((EditText) reason.findViewById(R.id.et_reason)).setText("顾客要求取消");
        reason.findViewById(R.id.bt_confirm).performClick();
        await(cancel::isFinishing);
        assertEquals("10", state("9112", "order_status"));
        assertEquals("顾客要求取消", state("9112", "failed_reason"));
    }

    @Test
    public void deliveryProofPhotoIsTakenCroppedUploadedAndKeptOnTheOrder() throws Exception {
        TakeOrderDetailActivity3 detail = detail("9115");
        assertTrue(!shown(detail, R.id.iv_up_delete));
        ImageView proof = detail.findViewById(R.id.iv_up);
        // The placeholder is kept so awaitPicture can tell when the uploaded picture has replaced
        // it.
        Drawable placeholder = proof.getDrawable();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        proof.performClick(); // without the camera's permission it is asked for, not the camera
        ShadowDialog.getLatestDialog().findViewById(R.id.takePhoto).performClick();
        // Denied, the take-photo choice starts the permission request as a for-result intent
        // instead of the camera.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(detail).getNextStartedActivityForResult().intent.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        proof.performClick();
        takePhotoAndCrop(detail);

        await(() -> shown(detail, R.id.iv_up_delete));
        awaitPicture(proof, placeholder);
        String stored = state("9115", "delivered_img");
        // The stored path must sit under /upload_files/image/ and end in .jpg.
        assertTrue(stored, stored.startsWith("/upload_files/image/") && stored.endsWith(".jpg"));
        // The upload must exist as a file under the storage directory, at the bucket folder name
        // joined with the stored path.
        assertTrue(new File(CosXmlService.storageDir(), "YOUR_BUCKET_NAME-YOUR_APPID" + stored).isFile());
    }

    @Test
    public void exceptionIsReportedWithAReasonFromTheMenuAndShownOnTheDetail() throws Exception {
        TakeOrderDetailActivity3 detail = detail("9111");
        menu(detail).findViewById(R.id.btn_exception).performClick();
        ShadowActivity.IntentForResult report = shadowOf(detail).getNextStartedActivityForResult();
        ExceptionHandActivity exception = Robolectric.buildActivity(ExceptionHandActivity.class, report.intent).setup().get();
        exception.findViewById(R.id.tv_commit).performClick();
        // Committing without a chosen reason gives a toast, and is_abnormal stays "0".
        assertEquals("请选择异常原因", ShadowToast.getTextOfLatestToast());
        assertEquals("0", state("9111", "is_abnormal"));

        exception.findViewById(R.id.tv_reason1).performClick();
        ((EditText) exception.findViewById(R.id.et_reason)).setText("电话关机");
        exception.findViewById(R.id.tv_commit).performClick();
        await(exception::isFinishing);
        assertEquals("上报成功", ShadowToast.getTextOfLatestToast());
        // Passing the report's result back makes the detail finish as well.
        shadowOf(detail).receiveResult(report.intent, shadowOf(exception).getResultCode(), null);
        assertTrue(detail.isFinishing());
        assertEquals("1", state("9111", "unusual_type"));

        TakeOrderDetailActivity3 again = detail("9111");
        // Reopened, the drawer shows the exception and its text, and the more button is gone.
        assertTrue(texts(again.findViewById(R.id.ll_info)).contains("|异常订单|联系不上顾客电话关机|"));
        assertTrue(!shown(again, R.id.btn_more));
    }

    /** The second photo of the first line of remark photos under the view. */
    private static View secondPhoto(View under) {
        // ll_beizhu is looked up inside ll_beizhu_img, so the first line of photos is used; child
        // 1 is its second photo.
        ViewGroup line = under.findViewById(R.id.ll_beizhu_img).findViewById(R.id.ll_beizhu);
        return line.getChildAt(1).findViewById(R.id.iv_img);
    }

    @Test
    public void orderPhotosOpenInTheViewerFromAHistoryRowAndTheDetailAtTheTappedOneAndPage() throws Exception {
        TakeOutMoreActivity history = Robolectric.buildActivity(TakeOutMoreActivity.class).setup().get();
        history.findViewById(R.id.rb_take_succeed).performClick();
        ListView succeeded = ((PullToRefreshListView) page(history, TakeOutSuccessFragment2.class).findViewById(R.id.mylistview)).getRefreshableView();
        await(() -> succeeded.getCount() > 2);
        secondPhoto(succeeded.getAdapter().getView(1, null, succeeded)).performClick();
        Intent shown = shadowOf(history).getNextStartedActivity();
        // The viewer is started with ID set to the tapped photo's index and imgs as a JSON array
        // of paths.
        assertEquals(1, shown.getIntExtra("ID", -1));
        String[] photos = new Gson().fromJson(shown.getStringExtra("imgs"), String[].class);
        assertTrue(photos[0].endsWith("/upload_files/image/20240601/9131a.jpg") && photos[1].endsWith("/9131b.jpg"));

        PhotoActivity viewer = Robolectric.buildActivity(PhotoActivity.class, shown).setup().get();
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // The viewer opens on item 1, the tapped photo, out of two.
        assertEquals(1, pager.getCurrentItem());
        awaitPicture((ImageView) pager.getChildAt(0), null);
        awaitPicture((ImageView) pager.getChildAt(1), null);
        pager.beginFakeDrag();
        // A fake drag right by 80% of the width moves the pager back to item 0.
        pager.fakeDragBy(pager.getWidth() * 0.8f);
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, pager.getCurrentItem());

        TakeOrderDetailActivity3 detail = detail("9131");
        // The detail's photo line opens the same viewer with the same index and both photos.
        secondPhoto(detail.findViewById(R.id.ll_info)).performClick();
        Intent fromDetail = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), fromDetail.getComponent().getClassName());
        assertEquals(1, fromDetail.getIntExtra("ID", -1));
        assertEquals(2, new Gson().fromJson(fromDetail.getStringExtra("imgs"), String[].class).length);
    }

    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page) && page.getView() != null) {
                return page.getView();
            }
        }
        // A missing page fails with its class name instead of a null pointer later on.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** A detail screen started for the order with the extras the takeout rows give, once its answer is shown. */
    private <T extends Activity> T started(Class<T> screen, String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("orderid", id);
        // Both extras are read from the server's order, so the screen gets the same values a
        // takeout row would pass.
        intent.putExtra("order_type", state(id, "delivery_status"));
        intent.putExtra("take_orderNo", state(id, "order_no"));
        return opened(screen, intent);
    }

    @Test
    public void otherDetailScreensShowTheOrderStartedForAndSendTheirActions() throws Exception {
        // is_delivery_upstairs is set before the first screen opens; its submit button hands the
        // order over and sets order_status "12".
        BaseApplication.getPreferences().edit().putBoolean("is_delivery_upstairs", true).commit();
        TakeOrderDetailActivity first = started(TakeOrderDetailActivity.class, "9115");
        assertTrue(texts(first.getWindow().getDecorView()).contains("|蜀香川菜馆|0755-83001002|深圳市福田区振华路128号|"));
        first.findViewById(R.id.btn_submit).performClick();
        await(() -> "已交付".equals(text(first, R.id.tv_order_status)));
        assertEquals("12", state("9115", "order_status"));

        TakeOrderDetailActivity2 noMap = started(TakeOrderDetailActivity2.class, "9111");
        assertEquals("待到店", text(noMap, R.id.tv_order_status));
        // The screen without a map still sends the arrive step, setting order_status "5".
        noMap.findViewById(R.id.btn_succesed).performClick();
        await(noMap::isFinishing);
        assertEquals("5", state("9111", "order_status"));

        TakeOrderDetailActivity4 amap = started(TakeOrderDetailActivity4.class, "9116");
        // This screen shows the customer's phone unmasked, unlike the masked number on
        // TakeOrderDetailActivity3.
        assertTrue(texts(amap.findViewById(R.id.ll_info)).contains("|郑女士 13900001008|13900001008|深圳市福田区华强科技大厦A座12楼1209|"));
        amap.findViewById(R.id.btn_succesed).performClick();
        // Delivering here also needs the confirm dialog and sets order_status "8".
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        await(amap::isFinishing);
        assertEquals("8", state("9116", "order_status"));
    }
}
