package com.velnora.lewaimai.deliveryman.function.takeout;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.javabean.OpenQuCanResponse;
import com.velnora.lewaimai.deliveryman.javabean.OrderCabinetInfoResponse;
import com.velnora.lewaimai.deliveryman.javabean.OrderDetailResponse2;
import com.velnora.lewaimai.deliveryman.utils.Const;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.widget.MyLinearLayout;
import com.velnora.lewaimai.deliveryman.widget.SmartScrollView;
import com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerHelper;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Order detail screen that also acts as the map's location source and location listener, and
 * receives map-load callbacks.
 */
public class TakeOrderDetailActivity3 extends BaseActivity implements LocationSource, TencentLocationListener, TencentMap.OnMapLoadedCallback {
    /**
     * These codes are passed as the identify value and chosen between in requestSuccess and
     * requestFailed. A code must match a case there to be handled.
     */
    private static final int REQUEST_ORDER_DETAIL = 1;
    private static final int REQUEST_SET_SUCCESS = 2;
    private static final int REQUEST_SET_FAILED = 3;
    private static final int REQUEST_TRANSFER = 44;
    /**
     * Has the same value as REQUEST_FAIL_ARRIVE, so both go to the same case 4 branch in
     * requestSuccess.
     */
    private static final int REQUEST_ARRIVE = 4;
    private static final int REQUEST_UPDATE_ORDER = 6;
    private static final int REQUEST_GRAB = 55;
    private static final int REQUEST_CANCEL_CHECK = 66;
    /**
     * Has the same value as REQUEST_CODE_CAMERA. Only this one is matched in the handler, as case
     * 5.
     */
    private static final int REQUEST_PICKUP = 5;
    private static final int REQUEST_CONFIRM_RECEIVE = 7;
    private static final int REQUEST_CABINET_STATUS = 99;
    private static final int REQUEST_DELIVER = 100;
    private static final int REQUEST_REFRESH = 2000;
    private static final int ZOOM_LEVEL = 18;
    public static final int REQUEST_FAIL_ARRIVE = 4;
    private static final int REQUEST_CODE_CAMERA = 5;
    private static final int REQUEST_CANCEL_SHOP = 122;
    public static final int RESULT_CODE_ERROR = 10111;
    private Gson gson;
    private File photoFile;
    private Uri photoUri;
    private Uri outputUri;
    private String filePath;
    private String uploadedImageUrl;
    public String shopNo;
    public String orderId2;
    private String orderId;
    private String orderStatus;
    private String imageHost = "http://img.delivery.example";
    private OrderDetailResponse2.OrderDetailInfo orderDetail;
    private SharedPreferences preferences;
    private TextureMapView mapView;
    private TencentMap tencentMap;
    private TencentLocationRequest locationRequest;
    private TencentLocationManager locationManager;
    private Marker routeMarker;
    private LocationSource.OnLocationChangedListener locationChangedListener;
    private ImageView backImage;
    private int screenHeight;
    private double currentLongitude;
    private double currentLatitude;
    private TextView shopName, shopPhoneText, addressText, selfStationText, isTransText, cancelInfoText, cancelReasonText, cancelTimeLabel, cancelDateLabel, cancelledCabinetText, cancelTimeTitleLabel,
            isOutText, restaurantNumberText, selfContactText, selfAddressText, selfPickupTimeText, distanceText, remindText, orderTimeText;
    private TextView customerName, customerPhoneText, orderDescription, orderCashHistory;
    private ImageView callImage, callShopImage, callCustomerImage, cabinetImage, shopLogoImage, locateImage;
    private TextView orderIdText, customerInfoText, orderDateText, shopNameText, deliveredDateText, courierInfoText, deliveredTimeText;
    private OrderDetailResponse2 orderDetail2;
    private Button actionButton, primaryActionButton, confirmButton, arriveButton, moreButton, submitButton;

    private TextView cabinetNameText, cabinetAddressText, cabinetCourierText, payTypeText, cabinetCodeText, cabinetTimeText;
    private TextView orderStatusText, cancelDateText, priceText, deliveryFeeText, copyText, cancelStorageText;
    private ImageView deliveredImageView;
    private TextView cabinetStatusText;
    private String orderType;

    private boolean isRequesting = false;

    private DecimalFormat cashFormat;
    private SlideDrawerHelper slideDrawerHelper;
    private SmartScrollView scrollView;
    private MyLinearLayout drawerContentLayout;
    private LinearLayout drawerLayout;
    private Dialog reasonDialog;
    private EditText reasonEdit;
    private Dialog confirmDialog;
    private Dialog tipDialog;
    private TextView problemText;
    private TextView transferReasonText;

    private RelativeLayout infoContainer;
    private Dialog callPermissionDialog;
    private View callPhoneView, callShopPhoneView;

    private LinearLayout buttonLayout, contentLayout;

    private View dividerView, anchorView, transferDividerView, cancelDividerView;

    private LinearLayout transferFailLayout, cancelReasonLayout, reasonLayout, cancelInfoLayout;

    private LinearLayout shopInfoLayout, customerInfoLayout, cabinetInfoLayout, selfPickupLayout, distanceLayout, remindLayout, orderInfoLayout,
            cancelLayout, courierInfoLayout, deliveredLayout, payTypeLayout, cabinetCodeLayout, cabinetTimeLayout, cabinetStatusLayout,
            priceLayout, deliveryFeeLayout, remarkLayout, problemLayout, transferLayout, storageLayout, copyLayout;

    private TextView customerText, remarkText;

    private PopupWindow moreMenuPopup;

    private View actionButtonView;

    private LinearLayout addressLabelLayout;

    private LoadingDialog loadingDialog, loadingDialog2, loadingDialog3, loadingDialog4;

    private LoadingDialog openCabinetDialog;
    private RoutBroadcastReceiver routBroadcastReceiver;

    /**
     * Takes route broadcasts. Only the "location" type is acted on, and any other type is ignored.
     */
    public class RoutBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Const.ROUTE_ACTION)) {
                String type = intent.getStringExtra("type");
                // A switch on a String throws NullPointerException if the "type" extra is missing.
                switch (type) {
                    case "location":
                        String lat = intent.getStringExtra("lat");
                        String lng = intent.getStringExtra("lng");
                        Log.i("MapGuideLog", " lat == " + lat);
                        // parseDouble throws if "lat" or "lng" is missing or is not a number, so
                        // the sender must supply both as numeric strings.
                        updateLocation(Double.parseDouble(lat), Double.parseDouble(lng));
                        break;
                }
            }

        }
    }
    /**
     * Sends every network result for this screen to one place. Each path closes whichever loading
     * dialogs are showing before it acts on the result.
     */
    private Handler requestHandler = new BaseHandler(this) {
        @Override
        public void onRequestComplete(final Message msg) {
            super.onRequestComplete(msg);
            dismissLoadingDialog();
            // Set on every completed request, whatever the result.
            isRequesting = true;

        }

        @Override
        public void onRequestError(Message msg) {
            // The dismiss calls are wrapped so that a dialog whose window is already gone cannot
            // crash the error path.
            try {
                if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                    loadingDialog2.dismiss();
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                if (loadingDialog3 != null && loadingDialog3.isShowing()) {
                    loadingDialog3.dismiss();
                }

                if (openCabinetDialog != null && openCabinetDialog.isShowing()) {
                    openCabinetDialog.dismiss();
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int identify) {

            // The cases are literal codes or named constants. Each must equal the identify value
            // the request was sent with.
            switch (identify) {
                case 1:
                    //查询配送单详情
                    try {
                        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                            loadingDialog2.dismiss();
                        }
                    } catch (Exception e) {
                    }

                    // A null parse result ends the branch without binding, so the old view
                    // contents stay on screen.
                    orderDetail2 = gson.fromJson(jsonObj.toString(), OrderDetailResponse2.class);
                    if (orderDetail2 == null) {
                        return;
                    }
                    bindOrderDetail();
                    break;
                case 2:
                    //设置成功
                    try {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }

                    UIUtils.showToastSafe("操作成功！");

                    // Raises refresh flags in the shared preferences before the screen finishes.
                    // The flag names differ by outcome: SU for success and FA for reported
                    // failure, with HB set in both.
                    preferences.edit().putBoolean("TakeOutorderSUrefresh", true).apply();
                    preferences.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                    finish();
                    break;
                case 3:
                    //设置失败上报成功
                    try {
                        if (loadingDialog3 != null && loadingDialog3.isShowing()) {
                            loadingDialog3.dismiss();
                        }
                    } catch (Exception e) {
                    }

                    UIUtils.showToastSafe("操作成功！");

                    preferences.edit().putBoolean("TakeOutorderFArefresh", true).apply();
                    preferences.edit().putBoolean("TakeOutorderHBrefresh", true).apply();

                    finish();
                    break;
                case 4:
                    // Unlike the other dismissals, this one is not wrapped in a try.
                    if (loadingDialog3 != null && loadingDialog3.isShowing()) {
                        loadingDialog3.dismiss();
                    }

                    UIUtils.showToastSafe("操作成功！");
                    preferences.edit().putBoolean("TakeOutorderFArefresh", true).apply();
                    preferences.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                    finish();

                    break;
                case 5:
                    //取货成功
                    UIUtils.showToastSafe("取货成功！");
                    requestOrderDetail();
                    break;
                case REQUEST_CONFIRM_RECEIVE:
                    //确认收到
                    UIUtils.showToastSafe("确认收到！");
                    // Set before the reload so that the new value is already in place when
                    // requestOrderDetail runs.
                    orderType = "1";
                    requestOrderDetail();
                    break;
                case REQUEST_TRANSFER:
                    //转单操作成功
                    UIUtils.showToastSafe("转单操作成功！");
                    preferences.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                    // Leaves through onBackPressed rather than finish(), so any back handling the
                    // activity defines still runs.
                    onBackPressed();
                    break;
                case REQUEST_UPDATE_ORDER:
                    UIUtils.showToastSafe("操作成功！");
                    preferences.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                    requestOrderDetail();
                    break;
                case REQUEST_GRAB:
                    //抢单成功
                    UIUtils.showToastSafe("抢单成功！");
                    requestOrderDetail();
                    break;
                case REQUEST_DELIVER:
                    //交付操作成功
                    UIUtils.showToastSafe("交付成功！");
                    requestOrderDetail();
                    break;

                case REQUEST_CANCEL_CHECK:
                    // 检查是否取消成功
                    OpenQuCanResponse openQuCanResponse = new Gson().fromJson(jsonObj.toString(), OpenQuCanResponse.class);
                    // Anything other than "1", including "0" or another value, leads to
                    // openCabinet() instead of a refresh. A null data or is_success field throws
                    // here.
                    if (openQuCanResponse.data.is_success.equals("1")) {
                        UIUtils.showToastSafe("取消成功！");
                        requestOrderDetail();
                    } else {
                        openCabinet();
                    }
                    break;
                // Polling result for the cabinet cells. Another request is scheduled every 2
                // seconds until no cell is pending.
                case REQUEST_CABINET_STATUS:
                    // 轮询结果判断是否全部完成
                    OrderCabinetInfoResponse statusResponse = new Gson().fromJson(jsonObj.toString(), OrderCabinetInfoResponse.class);

                    ArrayList<OrderCabinetInfoResponse.CellInfo> cellStatuses = statusResponse.data.cell_status;

                    // A null list and an empty list are both treated as not ready yet, and both
                    // poll again.
                    if (cellStatuses != null) {
                        if (cellStatuses.size() > 0) {
                            boolean hasPendingStatus = false;
                            boolean hasFailedStatus = false;

                            // 0/1 仍在处理中，2 为失败，其余视为完成
                            for (int i = 0; i < statusResponse.data.cell_status.size(); i++) {
                                // A null status on any cell throws here, and no further poll is
                                // scheduled.
                                if (statusResponse.data.cell_status.get(i).status.equals("0") ||
                                        statusResponse.data.cell_status.get(i).status.equals("1")) {
                                    hasPendingStatus = true; // 存在 0 或 1 状态
                                    break;
                                }
                                if (statusResponse.data.cell_status.get(i).status.equals("2")) {
                                    hasFailedStatus = true;
                                    break;
                                }
                            }

                            // While anything is pending, the open-cabinet dialog stays up and no
                            // refresh happens.
                            if (hasPendingStatus) {
                                delayHandler.postDelayed(pollRunnable, 2000); // 2秒后重新请求
                            } else {
                                if (openCabinetDialog != null && openCabinetDialog.isShowing()) {
                                    openCabinetDialog.dismiss();
                                }
                                // The failure path shows a toast but does not reload the detail.
                                // Only full completion calls requestOrderDetail.
                                if (hasFailedStatus) {
                                    UIUtils.showToastSafe("取消失败，请重试！");
                                } else {
                                    String tip = "取消成功！";
                                    UIUtils.showToastSafe(tip);
                                    requestOrderDetail();
                                }
                            }
                        } else {
                            delayHandler.postDelayed(pollRunnable, 2000);
                        }

                    } else {
                        delayHandler.postDelayed(pollRunnable, 2000);
                    }
                    break;
                case REQUEST_REFRESH:
                    requestOrderDetail();
                    break;
            }

        }

        // Closes all dialogs on a server-reported failure. Only codes 3 and 44 go on to show the
        // server's errmsg in a dialog.
        @Override
        public void requestFailed(JSONObject jsonObj, int identify) {

            try {
                if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                    loadingDialog2.dismiss();
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                if (loadingDialog3 != null && loadingDialog3.isShowing()) {
                    loadingDialog3.dismiss();
                }

                if (openCabinetDialog != null && openCabinetDialog.isShowing()) {
                    openCabinetDialog.dismiss();
                }
                if (identify == 3 || identify == 44) {
                    // getString throws if errmsg is absent. The catch below only prints the error,
                    // so no dialog is shown in that case.
                    String msg = jsonObj.getString("errmsg");
                    showNoChanceDialog(msg);
                }
            } catch (Exception e) {
                System.out.println("测试错误：" + e.toString());
            }

        }

        // Closes the dialogs, then opens the login screen. This activity is not finished here.
        @Override
        public void requestPassWordError(JSONObject jsonObj, int identify) {
            try {
                if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                    loadingDialog2.dismiss();
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                if (loadingDialog3 != null && loadingDialog3.isShowing()) {
                    loadingDialog3.dismiss();
                }

                if (openCabinetDialog != null && openCabinetDialog.isShowing()) {
                    openCabinetDialog.dismiss();
                }
            } catch (Exception e) {
            }
            startActivity(new Intent(TakeOrderDetailActivity3.this, LoginActivity.class));
        }

        // A response that could not be parsed. After closing the dialogs, it reports to the crash
        // service with the request URL, the raw response and the stored username, so the case can
        // be traced.
        @Override
        public void requstJsonError(Message msg, Exception e) {

            try {
                if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                    loadingDialog2.dismiss();
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                if (loadingDialog3 != null && loadingDialog3.isShowing()) {
                    loadingDialog3.dismiss();
                }

                if (openCabinetDialog != null && openCabinetDialog.isShowing()) {
                    openCabinetDialog.dismiss();
                }
            } catch (Exception e3) {
            }

            try {
                // If the message has no "url" in its data, getString returns null and that null is
                // what gets reported.
                Bundle data = msg.getData();
                CrashReport.putUserData(TakeOrderDetailActivity3.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(TakeOrderDetailActivity3.this, "url", data.getString("url"));
                CrashReport.putUserData(TakeOrderDetailActivity3.this, "content", msg.obj + "");
                CrashReport.putUserData(TakeOrderDetailActivity3.this, "username", BaseApplication.getPreferences().getString("username", ""));
                // Any failure while reporting is swallowed, so reporting can never crash the
                // screen.
                CrashReport.postCatchedException(e);
            } catch (Exception e2) {

            }

        }

    };

    /**
     * Created on the thread that builds the activity. pollRunnable therefore runs there, 2 seconds
     * after each pending status result.
     */
    private Handler delayHandler = new Handler();
    /**
     * Each run calls openCabinet() again, which keeps the cabinet status loop going.
     */
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            openCabinet();
        }
    };

}
