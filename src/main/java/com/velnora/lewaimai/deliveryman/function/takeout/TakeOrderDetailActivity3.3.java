package com.velnora.lewaimai.deliveryman.function.takeout;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDOrderNoRequest;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDSRequest;
import com.velnora.lewaimai.deliveryman.javabean.PickUpRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.javabean.SetOrderFailedRequest;
import com.velnora.lewaimai.deliveryman.utils.Const;
import com.velnora.lewaimai.deliveryman.utils.GetNowLocation;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.widget.MyLinearLayout;
import com.velnora.lewaimai.deliveryman.widget.SmartScrollView;
import com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerHelper;
import com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerListener;

// Takeout order detail screen: the slide drawer, map camera and location updates, order status
// requests and the cancel and failure reporting flows.
public class TakeOrderDetailActivity3 extends BaseActivity implements LocationSource, TencentLocationListener, TencentMap.OnMapLoadedCallback {

    private int screenHeight;

    private static final int REQUEST_SET_FAILED = 3; // 设置为送餐失败
    private static final int REQUEST_ARRIVE = 4; // 设置为送到某地

    private static final int REQUEST_CODE_TWO = 2;

    private static final int EXCEPTION_REQUEST_CODE = 1;

    private static final int REQUEST_CABINET = 44;
    private static final int REQUEST_CANCEL = 6;
    private static final int REQUEST_CABINET_RESULT = 55;
    private static final int REQUEST_LOCATION_PERMISSION = 99;

    private boolean isRequesting = false;

    public String orderId2;
    public String shopNo;
    private String username;
    private String password;

    private TextView customerText;
    private TextView addressText;

    private TextView deliveredTimeText;

    private TextView courierInfoText;
    private LinearLayout navLayout;
    private LoadingDialog loadingDialog2, loadingDialog3;
    private LinearLayout deliveredLayout;
    private Button arriveButton;
    private TextView failedReasonText;
    private LinearLayout actionLayout;


    private RoutBroadcastReceiver routBroadcastReceiver;

    private LinearLayout cancelTimeLayout;
    private TextView cancelTimeLabel;
    private LinearLayout buttonLayout;

    private View dividerView;

    private TextView footerText;
    private LinearLayout shopRouteLayout;
    private TextView cabinetCourierText;

    private TencentMap tencentMap;
    private static final int ZOOM_LEVEL = 18;


    private SmartScrollView scrollView;
    private SlideDrawerHelper slideDrawerHelper;

    private MyLinearLayout drawerLayout;

    /**
     * 触摸绘制滚动布局时 更新布局触摸滑动 是否开启闭关判断
     */
    private void initSlideDrawer() {

        drawerLayout.setNeedIntercept(true);
        // The drawer has three heights: 135dp as the minimum, half the screen as the medium (and
        // starting) height, and the full screen height as the maximum. For example, on a 1920px
        // screen the heights are 135dp, 960px and 1920px. screenHeight must be set before this
        // runs, or the medium and max heights are 0.
        slideDrawerHelper = new SlideDrawerHelper.Builder(drawerLayout, drawerLayout)
                .setDefaultHeight(SlideDrawerHelper.SlideParentHeight.MEDIUM_HEIGHT)
                .setHeights(UIUtils.dip2px(135), screenHeight / 2, screenHeight)
                .setDuration(200L).build();

        // The drawer intercepts touches only while the inner scroll view is at its top. Anywhere
        // else, the scroll view consumes the drag so the content scrolls instead of the drawer
        // moving.
        scrollView.setScanScrollChangedListener(new SmartScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToMiddle() {
                System.out.println("测试触摸滑动Mid");
                drawerLayout.setScrollTop(false);


            }

            @Override
            public void onScrolledToBottom() {
                System.out.println("测试触摸滑动bottom");
                drawerLayout.setScrollTop(false);
            }

            @Override
            public void onScrolledToTop() {
                System.out.println("测试触摸滑动top");
                drawerLayout.setScrollTop(true);
            }
        });


        slideDrawerHelper.setSlideDrawerListener(new SlideDrawerListener() {


            @Override
            public void onDragging(int currentHeight, int moveDistanceY) {

            }

            @Override
            public Animator createAnimator(int currentHeight, float targetHeight, long animDuration) {
                // Returning null leaves SlideDrawerHelper to build its own animator for the 200 ms
                // duration.
                return null;
            }

            @Override
            public void onAnimationUpdate(int currentHeight, float targetHeight, ValueAnimator animation) {
                long playTime = animation.getCurrentPlayTime();
                long dur = animation.getDuration();
                // The progress value is for logging only. For example, 100 ms into a 200 ms
                // animation it logs 0.5.
                float percent = (float) playTime / dur;
                Log.d("测试", "滑动布局目标高度：" + targetHeight + "，滑动布局当前高度：" + currentHeight + "，动画总时间(ms)：" + dur + "，已执行时间(ms)：" + playTime + "，动画执行进度：" + percent);

            }

            @Override
            public void onAnimationEnd(int currentHeight, float targetHeight, Animator animation) {

                //执行动画后 滑动控制控件滑动是否开启

                if (currentHeight == slideDrawerHelper.getMediumHeight()) {

                    slideHandler.sendEmptyMessage(0);
                }
                //高
                if (currentHeight == slideDrawerHelper.getMaxHeight()) {

                    slideHandler.sendEmptyMessage(1);
                }
                //底部
                if (currentHeight == slideDrawerHelper.getMinHeight()) {

                    slideHandler.sendEmptyMessage(2);
                }

            }

            @Override
            public void onAnimationStart(int currentHeight, float targetHeight, Animator animation) {

                System.out.println("测试触摸滑动slide：close");
                // Intercepting is switched back on at the start of every animation, and open()
                // switches it off again.
                drawerLayout.setNeedIntercept(true);
            }

            @Override
            public void onInit(SlideDrawerHelper.SlideParentHeight initHeightState) {

            }

            @Override
            public void open() {
                System.out.println("测试触摸滑动slide：open");
                drawerLayout.setNeedIntercept(false);
            }

            @Override
            public void close() {
                System.out.println("测试触摸滑动slide：close");
            }

            @Override
            public void onSlideStart() {
            }
        });

        initDrawerContent();
    }

    public class RoutBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The type extra is switched on directly, so a broadcast without it throws
            // NullPointerException. Missing or non-numeric lat or lng throw from parseDouble.
            if (intent.getAction().equals(Const.ROUTE_ACTION)) {
                String type = intent.getStringExtra("type");
                switch (type) {
                    case "location": {
                        String latitude = intent.getStringExtra("lat");
                        String longitude = intent.getStringExtra("lng");
                        Log.i("MapGuideLog", " lat == " + latitude);
                        updateLocation(Double.parseDouble(latitude), Double.parseDouble(longitude));
                        break;
                    }
                }
            }
        }

    }

    // 权限
    private boolean checkPermissions() {
        // Storage and camera are requested only when none of the three is granted, since the
        // checks are joined with &&. If any one is granted the method returns true without asking
        // for the rest. The request is sent under code 0x7A.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 0x7A);
            return false;
        }
        return true;
    }


    //请求详情
    private void requestOrderDetail() {

        // The flag is set before the order id check, so a null orderId2 leaves isRequesting true
        // with no request sent. Only an exception thrown while building or sending the request
        // clears it here.
        isRequesting = true;
        try {

            if (orderId2 != null) {

                // The loading dialog is skipped while the activity is finishing, but the request
                // is still sent. loadingDialog2 then keeps whichever instance was shown last.
                if (!isFinishing()) {
                    loadingDialog2 = new LoadingDialog(this, "正在加载，请稍等...");
                    loadingDialog2.show();
                }

                String url = LewaimaiApi.Tongcheng_Detail;
                // Replies come back on requestHandler with EXCEPTION_REQUEST_CODE (1). The handler
                // tells this reply apart from the arrive, success, failure and pick-up replies by
                // that code.
                SendRequestToServicer.sendRequest(NormalIDOrderNoRequest.NormalIDOrderNoRequest(username, password, url, orderId2, shopNo), url, requestHandler, EXCEPTION_REQUEST_CODE, this);
            }

        } catch (Exception e) {
            isRequesting = false;
        }
    }


    /**
     * 移动相机到指定位置
     * @param latitude  纬度
     * @param longitude 经度
     */
    private void moveCameraTo(double latitude, double longitude) {
        // Only the centre changes here; the current zoom, rotation and tilt are kept.
        tencentMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));//移动地图到指定经纬度
    }

    /**
     * 以设定的缩放比例移动相机到指定位置
     * @param latitude  纬度
     * @param longitude 经度
     */
    private void moveCameraWithZoom(double latitude, double longitude) {
        // The camera snaps to zoom 18 with rotation and tilt reset to 0.
        tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition( //CameraPosition中包含经纬度、缩放比例、角度和倾斜度
                new CameraPosition(
                        new LatLng(latitude, longitude),    //经纬度
                        ZOOM_LEVEL,                         //缩放比例
                        0,
                        0
                )
        ));
    }

    /**
     * 已取餐
     */

    private void requestPickup() {

        String url = LewaimaiApi.Tongcheng_Recevied;
        // The pick-up reply uses the literal code 7, which sits apart from the named REQUEST_
        // constants. It must stay distinct from 1, 2, 3, 4 and 6 so the handler can route it.
        SendRequestToServicer.sendRequest(PickUpRequest.recevieRequest(username, password, url, orderId2), url, requestHandler, 7, this);
    }

    /**
     * 注册广播接收者
     */
    private void registerRouteReceiver() {
        routBroadcastReceiver = new RoutBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Const.ROUTE_ACTION);
        // The receiver is registered with a new instance each time. Calling this twice without
        // unregistering leaves the first receiver still registered.
        registerReceiver(routBroadcastReceiver, intentFilter);
    }


    // 到达
    private void requestArrive() {

        showSettingDialog();

        // The arrive request goes out only after a location fix arrives, and it carries longitude
        // before latitude in the PickUpRequest argument order. On failure the dialog opened by
        // showSettingDialog is closed and the reason is shown as a toast.
        GetNowLocation.getInstance(TakeOrderDetailActivity3.this).getLocation(new GetNowLocation.GetLocationListener() {
            @Override
            public void location(String mnLatitude, String mnLongitude) {

                String url = LewaimaiApi.Tongcheng_Arrive;
                SendRequestToServicer.sendRequest(PickUpRequest.PickUpRequest(username, password, url, orderId2, mnLongitude, mnLatitude), url, requestHandler, REQUEST_ARRIVE, TakeOrderDetailActivity3.this);

            }

            @Override
            public void fail(String failReason) {

                dismissLoadingDialog();
                UIUtils.showToastSafe(failReason);
            }
        });
    }

    /**
     * 此取消为 客户取消申请后的设置 送得行为
     */
    private void reportCancelFailure(String reason) {

        try {

            // Every call creates a new LoadingDialog and overwrites loadingDialog3. Any exception
            // from the dialog or the request is swallowed, with no message to the user.
            loadingDialog3 = new LoadingDialog(TakeOrderDetailActivity3.this, "正在设置，请稍等…");
            loadingDialog3.show();

            String url = LewaimaiApi.setOrderCancelFail;
            // Both cancel-failure and delivery-failure replies share REQUEST_SET_FAILED (3). The
            // handler therefore cannot tell which endpoint answered from the code alone.
            SendRequestToServicer.sendRequest(SetOrderFailedRequest.SetOrderCancelRequest(username, password, url, orderId2, reason), url, requestHandler, REQUEST_SET_FAILED, TakeOrderDetailActivity3.this);

        } catch (Exception e) {

        }
    }

    //未送达 确认
    private void reportOrderFailure(String reason) {
        try {
            loadingDialog3 = new LoadingDialog(TakeOrderDetailActivity3.this, "正在设置，请稍等…");
            loadingDialog3.show();
            String url = LewaimaiApi.Tongcheng_set_Fail;
            SendRequestToServicer.sendRequest(SetOrderFailedRequest.SetOrderFailedRequest(username, password, url, orderId2, reason), url, requestHandler, REQUEST_SET_FAILED, TakeOrderDetailActivity3.this);

        } catch (Exception e) {

        }
    }

    //设置送达成功
    private void reportOrderSuccess() {

        try {
            showSettingDialog();

            //获取定位后提交
            GetNowLocation.getInstance(TakeOrderDetailActivity3.this).getLocation(new GetNowLocation.GetLocationListener() {
                @Override
                public void location(String mnLatitude, String mnLongitude) {

                    String url = LewaimaiApi.Tongcheng_set_Suc;
                    SendRequestToServicer.sendRequest(NormalIDSRequest.NormalIDSRequest(username, password, url, orderId2, mnLatitude, mnLongitude), url, requestHandler, REQUEST_CODE_TWO, TakeOrderDetailActivity3.this);
                }

                @Override
                public void fail(String failReason) {
                    dismissLoadingDialog();
                    UIUtils.showToastSafe(failReason);

                }
            });
        } catch (Exception e) {

        }
    }

}
