/*
 * Shows one delivery order to a courier over a map and drives its status changes through server
 * requests. onCreate reads the order id and asks for the detail; initView binds the views and
 * calls initSlideDrawer, which ends by calling initMap to place the courier marker and register
 * the route broadcast receiver. Every server reply reaches requestHandler keyed by an identify
 * constant: the detail reply is parsed into orderDetail2 and bound by bindOrderDetail, which ends
 * in showOrderMarkers, while action replies either reload the detail or set a result and finish.
 * The isRequesting flag, shared by the detail request, the location callback and the broadcast
 * receiver, decides whether a new position moves the marker and redraws the route lines.
 * Cancelling a cabinet drop-off polls the cabinet state every two seconds through delayHandler
 * until no cell is pending.
 */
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
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;
import com.velnora.lewaimai.deliveryman.R;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDOrderNoRequest;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDSRequest;
import com.velnora.lewaimai.deliveryman.javabean.PickUpRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.javabean.SetOrderFailedRequest;
import com.velnora.lewaimai.deliveryman.utils.GetNowLocation;
import com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerListener;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.deliveryman.utils.StringUtils;
import com.velnora.lewaimai.deliveryman.utils.picutils.PhotoActivity;
import java.util.Date;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDRequest;
import com.velnora.lewaimai.deliveryman.javabean.OrderTransferRequest;
import com.velnora.lewaimai.deliveryman.javabean.UpdatePhotoRequest;
import com.velnora.lewaimai.deliveryman.utils.CustomDialog;
import com.velnora.lewaimai.deliveryman.utils.DialogUtils;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;
import com.velnora.lewaimai.deliveryman.utils.tencentUpUtils.UpCompleteListener;
import com.velnora.lewaimai.deliveryman.utils.tencentUpUtils.UpProgressListener;
import com.velnora.lewaimai.deliveryman.utils.tencentUpUtils.UploadManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import com.velnora.lewaimai.deliveryman.javabean.RobbeRequest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.app.Activity;
import android.location.Location;
import android.os.PersistableBundle;
import android.widget.Toast;
import androidx.annotation.NonNull;
import com.soundcloud.android.crop.Crop;
import com.tencent.map.geolocation.TencentLocation;
import com.velnora.lewaimai.deliveryman.function.qucangui.FixedStorageActivity;
import com.velnora.lewaimai.deliveryman.function.qucangui.QuCanGuiListActivity;

// Takeout order detail screen: the slide drawer, map camera and location updates, order status
// requests and the cancel and failure reporting flows.
/**
 * Order detail screen that also acts as the map's location source and location listener, and
 * receives map-load callbacks.
 *
 * Order detail screen for a courier: shop, customer, items, pickup cabinet, self-pickup, exception
 * and transfer info, shown over a Tencent map. The activity itself serves as the map's location
 * source, its location listener and its map-loaded callback.
 *
 * Order detail screen for a delivery rider. It shows a map with the rider's position and handles
 * the order actions: routes, calls, grab, hand over, cabinet drop-off and completion. The map view
 * follows this activity's lifecycle calls.
 */
public class TakeOrderDetailActivity3 extends BaseActivity implements LocationSource, TencentLocationListener, TencentMap.OnMapLoadedCallback {
    /**
     * Identify values passed to SendRequestToServicer.sendRequest and matched again in
     * requestHandler.requestSuccess and requestFailed. Each of them differs from every other
     * identify value, including REQUEST_SET_FAILED declared further down. They travel only through
     * the handler, so they are a separate channel from the activity request codes such as
     * REQUEST_CAMERA, which return through onActivityResult.
     */
    private static final int REQUEST_ORDER_DETAIL = 1;
    private static final int REQUEST_SET_SUCCESS = 2;
    private static final int REQUEST_TRANSFER = 44;
    /**
     * Identify for the "arrived at shop" request sent by requestArrive; its success branch
     * finishes the screen with RESULT_OK.
     */
    private static final int REQUEST_ARRIVE = 4;
    private static final int REQUEST_UPDATE_ORDER = 6;
    private static final int REQUEST_GRAB = 55;
    private static final int REQUEST_CANCEL_CHECK = 66;
    private static final int REQUEST_PICKUP = 5;
    private static final int REQUEST_CONFIRM_RECEIVE = 7;
    private static final int REQUEST_CABINET_STATUS = 99;
    private static final int REQUEST_DELIVER = 100;
    private static final int REQUEST_REFRESH = 2000;
    /**
     * Zoom level applied both by the zoomTo update in initMap and by moveCameraWithZoom, so the
     * first camera placement and the courier-centred placement use the same scale.
     */
    private static final int ZOOM_LEVEL = 18;
    /**
     * Activity request code for the camera capture started by openCamera from showCameraDialog;
     * onActivityResult matches it to start the crop from photoUri.
     */
    public static final int REQUEST_CAMERA = 4;
    private static final int REQUEST_GALLERY = 5;
    /**
     * Request code used by checkPermissions; onRequestPermissionsResult acts only on
     * REQUEST_CALL_PHONE, so after this request the camera or gallery item has to be chosen again
     * to continue.
     */
    private static final int REQUEST_PERMISSIONS = 122;
    /**
     * Request code for the CALL_PHONE permission; onRequestPermissionsResult retries callPhone
     * with pendingPhone when it comes back granted.
     */
    public static final int REQUEST_CALL_PHONE = 10111;
    private Gson gson;
    private File photoFile;
    /**
     * Crop destination; created lazily by createPhotoUri in onActivityResult and kept for the life
     * of the activity, so later crops write to the same file.
     */
    private Uri outputUri;
    private String filePath;
    /**
     * Remote path built in uploadImage before the upload starts and read again by the completion
     * listener, which hands it to updatePhoto.
     */
    private String uploadedImageUrl;
    /**
     * Extra order number read from the "take_orderNo" intent extra and sent along with every
     * detail request.
     */
    public String takeOrderNo;
    private String orderStatus;
    private String imageHost = "http://img.delivery.example";
    /**
     * Shared preferences holding credentials, the last known coordinates and permission flags such
     * as is_waimaiorder_ordersucceeded.
     */
    private SharedPreferences preferences;
    private TextureMapView mapView;
    private TencentLocationRequest locationRequest;
    private TencentLocationManager locationManager;
    /**
     * Courier marker on the map. placeMarker creates it when null and otherwise moves it;
     * refreshOrderDetailViews writes the distance title onto it, so it must exist before the first
     * detail is bound.
     */
    private Marker routeMarker;
    /**
     * Set by activate and cleared by deactivate when the map takes or drops this activity as its
     * location source; onLocationChanged forwards fixes only while it is non-null.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;
    private ImageView backImage;
    /**
     * Usable height in pixels, the display height minus a 44dp bar, computed in initView before
     * initSlideDrawer. It gives the drawer its medium (half) and maximum heights.
     */
    private int screenHeight;
    /**
     * Last known courier position. initMap seeds it from the stored mnLatitude and mnLongitude
     * preferences; route broadcasts and location fixes overwrite it, and the camera moves in
     * mainHandler and showOrderMarkers use it.
     */
    private double currentLongitude;
    private double currentLatitude;
    private TextView shopName, shopPhoneText, addressText, selfStationText, isTransText, cancelInfoText, cancelReasonText, cancelTimeLabel, cancelDateLabel, cancelledCabinetText, cancelTimeTitleLabel,
            isOutText, restaurantNumberText, selfContactText, selfAddressText, selfPickupTimeText, distanceText, remindText, orderTimeText;
    private TextView customerName, customerPhoneText, orderDescription, orderCashHistory;
    private ImageView callImage, callShopImage, callCustomerImage, cabinetImage, shopLogoImage, locateImage;
    private TextView orderIdText, customerInfoText, orderDateText, shopNameText, deliveredDateText, courierInfoText, deliveredTimeText;
    private Button actionButton, primaryActionButton, confirmButton, arriveButton, moreButton, submitButton;

    private TextView cabinetNameText, cabinetAddressText, cabinetCourierText, payTypeText, cabinetCodeText, cabinetTimeText;
    private TextView orderStatusText, cancelDateText, priceText, deliveryFeeText, copyText, cancelStorageText;
    private ImageView deliveredImageView;
    private TextView cabinetStatusText;
    /**
     * Order type taken from the "order_type" intent extra; the confirm-receive reply sets it to
     * "1".
     */
    private String orderType;

    private DecimalFormat cashFormat;
    /**
     * Built in initSlideDrawer with the medium height as default; bindOrderDetail replaces it for
     * finished orders with one that starts at the maximum height.
     */
    private SlideDrawerHelper slideDrawerHelper;
    private SmartScrollView scrollView;
    private MyLinearLayout drawerContentLayout;
    /**
     * Shared by showCancelOrderDialog, showFailReasonDialog and showNoChanceDialog, so it always
     * refers to the dialog opened last.
     */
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

    /**
     * loadingDialog is the reusable "setting" dialog from showSettingDialog, loadingDialog2 is
     * created for each detail request and loadingDialog3 for each failure or cancel report. The
     * handler callbacks dismiss each of them by name.
     */
    private LoadingDialog loadingDialog, loadingDialog2, loadingDialog3, loadingDialog4;

    /**
     * Created once by openCabinet and left showing across every poll until the status branch or an
     * error callback dismisses it.
     */
    private LoadingDialog openCabinetDialog;
    private RoutBroadcastReceiver routBroadcastReceiver;

    /**
     * Receives the app's ROUTE_ACTION broadcasts. A "location" broadcast carries latitude and
     * longitude as strings in the "lat" and "lng" extras and is passed on to updateLocation.
     */
    public class RoutBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registered in registerRouteReceiver only carries ROUTE_ACTION; the
            // comparison keeps any other action from reaching the switch.
            if (intent.getAction().equals(Const.ROUTE_ACTION)) {
                String type = intent.getStringExtra("type");
                // A broadcast without a "type" extra matches no case and is ignored.
                switch (type == null ? "" : type) {
                    case "location":
                        String lat = intent.getStringExtra("lat");
                        String lng = intent.getStringExtra("lng");
                        Log.i("MapGuideLog", " lat == " + lat);
                        // Both extras must be numeric strings: parseDouble throws
                        // NullPointerException on a missing extra and NumberFormatException on
                        // other text.
                        updateLocation(Double.parseDouble(lat), Double.parseDouble(lng));
                        break;
                }
            }

        }
    }
    /**
     * Receives every server reply for this screen. SendRequestToServicer is handed this handler
     * together with an identify constant, and the matching callback below branches on that
     * constant.
     */
    private Handler requestHandler = new BaseHandler(this) {
        @Override
        public void onRequestComplete(final Message msg) {
            // After the base handling only the shared setting dialog is closed here; the detail,
            // report and cabinet dialogs are closed by the individual callbacks.
            super.onRequestComplete(msg);
            dismissLoadingDialog();

        }

        @Override
        public void onRequestError(Message msg) {
            // Closes every loading dialog that may be on screen; an exception from any dismiss is
            // swallowed and the remaining dismisses in the block are skipped.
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

        // Success dispatch by identify. Status-changing actions either reload the detail so
        // bindOrderDetail redraws the screen for the new status, or set RESULT_OK and close the
        // screen.
        @Override
        public void requestSuccess(JSONObject jsonObj, int identify) {

            // Each case must equal the identify value the request was sent with.
            switch (identify) {
                case REQUEST_ORDER_DETAIL:
                    //查询配送单详情
                    try {
                        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
                            loadingDialog2.dismiss();
                        }
                    } catch (Exception e) {
                    }

                    // The reply is parsed whole into OrderDetailResponse2 and stored in
                    // orderDetail2, which every later binding, click handler and drawRoute read.
                    orderDetail2 = gson.fromJson(jsonObj.toString(), OrderDetailResponse2.class);
                    if (orderDetail2 == null) {
                        return;
                    }
                    bindOrderDetail();
                    // Cleared once the detail is bound, so later location broadcasts redraw.
                    isRequesting = false;
                    break;
                // Delivery confirmed: both refresh flags are written to preferences, the caller
                // gets RESULT_OK and the screen closes. Nothing in this class reads those flags
                // back.
                case REQUEST_SET_SUCCESS:
                    //设置成功
                    try {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }

                    UIUtils.showToastSafe("操作成功！");

                    preferences.edit().putBoolean("TakeOutorderSUrefresh", true).apply();
                    preferences.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                    setResult(RESULT_OK);
                    finish();
                    break;
                // Shared by reportCancelFailure and reportOrderFailure, which both send this
                // identify, so either report ends here with loadingDialog3 closed and the screen
                // finished.
                case REQUEST_SET_FAILED:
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

                    setResult(RESULT_OK);
                    finish();
                    break;
                // Arrival at the shop ends like a failure report: the same refresh flags are
                // written and the screen closes with RESULT_OK instead of reloading.
                case REQUEST_ARRIVE:
                    if (loadingDialog3 != null && loadingDialog3.isShowing()) {
                        loadingDialog3.dismiss();
                    }

                    UIUtils.showToastSafe("操作成功！");
                    preferences.edit().putBoolean("TakeOutorderFArefresh", true).apply();
                    preferences.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                    setResult(RESULT_OK);
                    finish();

                    break;
                // Pickup, confirm-receive, grab and deliver replies reload the detail, so
                // bindOrderDetail rebuilds buttons and status text from the new order_status.
                case REQUEST_PICKUP:
                    //取货成功
                    UIUtils.showToastSafe("取货成功！");
                    requestOrderDetail();
                    break;
                case REQUEST_CONFIRM_RECEIVE:
                    //确认收到
                    UIUtils.showToastSafe("确认收到！");
                    // orderType is recorded as "1" before the reload starts.
                    orderType = "1";
                    requestOrderDetail();
                    break;
                // RESULT_OK is set before onBackPressed so the caller already receives it when
                // this screen closes.
                case REQUEST_TRANSFER:
                    //转单操作成功
                    UIUtils.showToastSafe("转单操作成功！");
                    preferences.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                    setResult(RESULT_OK);
                    onBackPressed();
                    break;
                // Reply to the transfer-failure button: raises the list refresh flag and reloads
                // the detail in place.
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

                // Reply to submitCancelReason. When the server reports is_success "1" the cancel
                // finished at once; any other value starts cabinet polling through openCabinet.
                case REQUEST_CANCEL_CHECK:
                    // 检查是否取消成功
                    OpenQuCanResponse openQuCanResponse = new Gson().fromJson(jsonObj.toString(), OpenQuCanResponse.class);
                    if (openQuCanResponse.data.is_success.equals("1")) {
                        UIUtils.showToastSafe("取消成功！");
                        requestOrderDetail();
                    } else {
                        openCabinet();
                    }
                    break;
                // One poll of the cabinet state sent by openCabinet. The loop below decides
                // between waiting, failure and success from the status of each cell.
                case REQUEST_CABINET_STATUS:
                    // 轮询结果判断是否全部完成
                    OrderCabinetInfoResponse statusResponse = new Gson().fromJson(jsonObj.toString(), OrderCabinetInfoResponse.class);

                    // The cell list is read from the parsed reply and is checked below for null
                    // and empty before the loop runs.
                    ArrayList<OrderCabinetInfoResponse.CellInfo> cellStatuses = statusResponse.data.cell_status;

                    if (cellStatuses != null) {
                        if (cellStatuses.size() > 0) {
                            // The loop stops at the first cell that is "0"/"1" (pending) or "2"
                            // (failed), so cell order decides the outcome. For cells "3","2","1"
                            // it stops at "2" and reports failure without seeing the pending "1";
                            // for "1","2" it waits.
                            boolean hasPendingStatus = false;
                            boolean hasFailedStatus = false;

                            // 0/1 仍在处理中，2 为失败，其余视为完成
                            for (int i = 0; i < statusResponse.data.cell_status.size(); i++) {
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

                            // While a cell is pending, pollRunnable runs again after 2000 ms and
                            // calls openCabinet, which sends the next REQUEST_CABINET_STATUS; the
                            // cabinet dialog stays up meanwhile.
                            if (hasPendingStatus) {
                                delayHandler.postDelayed(pollRunnable, 2000); // 2秒后重新请求
                            } else {
                                // Polling ends here in both outcomes, so this is where the cabinet
                                // dialog opened by openCabinet is closed.
                                if (openCabinetDialog != null && openCabinetDialog.isShowing()) {
                                    openCabinetDialog.dismiss();
                                }
                                // A failed cell keeps the current detail; only a full success
                                // reloads it.
                                if (hasFailedStatus) {
                                    UIUtils.showToastSafe("取消失败，请重试！");
                                } else {
                                    String tip = "取消成功！";
                                    UIUtils.showToastSafe(tip);
                                    requestOrderDetail();
                                }
                            }
                        } else {
                            // An empty cell list is treated like a pending one and polled again
                            // after two seconds.
                            delayHandler.postDelayed(pollRunnable, 2000);
                        }

                    } else {
                        delayHandler.postDelayed(pollRunnable, 2000);
                    }
                    break;
                // Reply to updatePhoto after an image upload; the reload shows the new
                // delivered_img.
                case REQUEST_REFRESH:
                    requestOrderDetail();
                    break;
            }

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int identify) {

            // Closes every loading dialog, then shows the server's errmsg for failure reports and
            // transfers. A reply without errmsg makes getString throw JSONException, which is
            // caught and printed.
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
                // Only these two identifies show the message; a failed grab, pickup or detail
                // request ends with the dialogs closed and nothing else shown.
                if (identify == REQUEST_SET_FAILED || identify == REQUEST_TRANSFER) {
                    String msg = jsonObj.getString("errmsg");
                    showNoChanceDialog(msg);
                }
            } catch (Exception e) {
                System.out.println("测试错误：" + e.toString());
            }

        }

        // Credentials were rejected: after closing the dialogs the login screen is started on top,
        // while this activity itself is left open underneath.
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

        // A reply that could not be parsed is reported to the crash reporting service; the request
        // url, the raw reply and the stored username are attached as user data first so they
        // travel with the exception.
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
                Bundle data = msg.getData();
                CrashReport.putUserData(TakeOrderDetailActivity3.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(TakeOrderDetailActivity3.this, "url", data.getString("url"));
                CrashReport.putUserData(TakeOrderDetailActivity3.this, "content", msg.obj + "");
                CrashReport.putUserData(TakeOrderDetailActivity3.this, "username", BaseApplication.getPreferences().getString("username", ""));
                // The reporting block has its own catch, so a failure while reporting never
                // reaches the caller of this callback.
                CrashReport.postCatchedException(e);
            } catch (Exception e2) {

            }

        }

    };

    /**
     * Separate from requestHandler so onDestroy can remove the pending pollRunnable without
     * touching request callbacks.
     */
    private Handler delayHandler = new Handler();
    /**
     * One poll step; the isFinishing check stops the chain once the screen is closing, because
     * openCabinet would otherwise show a dialog on a finishing activity.
     */
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFinishing()) {
                return;
            }
            openCabinet();
        }
    };

    private LinearLayout actionLayout;
    private LinearLayout courierTimeLayout;
    private LinearLayout cabinetLayout;
    private TextView cancelOrderText=null;
   private TextView titleText = null;

    /**
     * 腾讯地图
     */
    private TencentMap tencentMap;
    //路线规划的数据集合
    private List<LatLng> routePoints = new ArrayList<>();
    //地图上的配送关键点图标
    private ArrayList<MarkerOptions> markerOptionsList = new ArrayList<MarkerOptions>();
    /**
     * Cleared and refilled by showOrderMarkers on each bind; markerOptionsList keeps the shop and
     * receiver options in the same order as the markers here.
     */
    private ArrayList<Marker> markerList = new ArrayList<Marker>();

    /**
     * Polylines currently on the map; drawRoute removes all of them before adding the new set, so
     * each redraw replaces the previous lines.
     */
    private ArrayList<Polyline> routePolylines = new ArrayList<>();
    private boolean routeFirst = true;
    //抽屉的上一次状态
    private int pendingCount = 0;
    /**
     * True while the map's centre point is shifted to 1.5 times half the map height, false after
     * it is moved to 0.5 times; it keeps the shift from being applied twice in a row.
     */
    private boolean isCentered = false;
    private String imageUploadPrefix = "/upload_files/image/";
    /**
     * Shared with the exception image click listeners, which serialise it when tapped, so they
     * always see the list built by the latest bind.
     */
    private ArrayList<String> unusualImageUrls = new ArrayList<>();
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Receives the drawer messages sent from onAnimationEnd (0 medium, 1 maximum, 2 minimum) and
     * message 3 sent by showOrderMarkers, and moves the map's centre point to match the part of
     * the map left visible.
     */
    private Handler mainHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Medium height: the info container gets a white background and the state becomes
                // 1 without moving the camera.
                case 0:
                    infoContainer.setBackgroundColor(Color.parseColor("#ffffff"));
                    pendingCount=1;
                    break;
                // Maximum height: the container turns transparent, the camera recentres on the
                // courier and the centre point moves up.
                case 1:
                    try {
                        infoContainer.setBackgroundColor(Color.TRANSPARENT);
                        WindowManager wm = TakeOrderDetailActivity3.this.getWindowManager();

                        DisplayMetrics outMetrics = new DisplayMetrics();
                        (wm.getDefaultDisplay()).getMetrics(outMetrics);
                        int screenWidth = outMetrics.widthPixels;
                        int screenHeight = outMetrics.heightPixels;
                        // Half the screen width, used as the horizontal coordinate of the centre
                        // point in every case.
                        int windowsWidth = screenWidth / 2;
                        int[] mapLocation = new int[2];  //求出MapView的位置
                        mapView.getLocationOnScreen(mapLocation);
                        // Half the height from the map's top edge to the bottom of the screen.
                        // With a 2000 px screen and the map top at 200 px this gives 900, so the
                        // maximum-height shift puts the centre at y 450 and the other shifts put
                        // it at y 1350.
                        int windowsHeight=(screenHeight-mapLocation[1])/2;
                        System.out.println("测试移动1："+isCentered+":"+pendingCount);

                        // The camera moves to the courier before the centre point changes, so the
                        // courier ends up at the shifted point.
                        moveCameraTo(currentLatitude, currentLongitude);
                        // Both branches apply the same upward shift; it happens only when arriving
                        // from state 1 or 2 while the point is shifted down, and states 0 or 3
                        // leave it alone.
                        if(pendingCount==2){
                            if(isCentered){
                                tencentMap.setPointToCenter(windowsWidth, windowsHeight - windowsHeight/2);
                                isCentered=false;
                            }
                        }else if(pendingCount==1){
                            if(isCentered){
                                tencentMap.setPointToCenter(windowsWidth, windowsHeight - windowsHeight/2);
                                isCentered=false;
                            }
                        }
                        // Recorded as 3 whether or not a shift happened, so the next
                        // minimum-height message can shift the point back down.
                        pendingCount=3;

                    } catch (Exception e) {
                        // ignored
                    }
                    break;
                // Minimum height: the map is mostly uncovered, so the centre point moves down
                // once, coming from state 1 or 3, and the state becomes 2.
                case 2:
                    try {
                        infoContainer.setBackgroundColor(Color.TRANSPARENT);
                        WindowManager wm2 = TakeOrderDetailActivity3.this.getWindowManager();

                        DisplayMetrics outMetrics2 = new DisplayMetrics();
                        (wm2.getDefaultDisplay()).getMetrics(outMetrics2);
                        int screenWidth2 = outMetrics2.widthPixels;
                        int screenHeight2 = outMetrics2.heightPixels;
                        int windowsWidth2 = screenWidth2 / 2;
                        int[] mapLocation2 = new int[2];  //求出MapView的位置
                        mapView.getLocationOnScreen(mapLocation2);
                        int windowsHeight2=(screenHeight2-mapLocation2[1])/2;
                        System.out.println("测试移动2："+isCentered+":"+pendingCount);

                        if(pendingCount==1){
                            if(!isCentered){
                                tencentMap.setPointToCenter(windowsWidth2, windowsHeight2 + windowsHeight2/2);
                                isCentered=true;
                            }
                        }else if(pendingCount==3){
                            if(!isCentered){
                                tencentMap.setPointToCenter(windowsWidth2, windowsHeight2 + windowsHeight2/2);
                                isCentered=true;
                            }
                        }
                        pendingCount=2;
                    } catch (Exception e) {
                        // ignored
                    }

                    break;
                // Sent 100 ms after showOrderMarkers. It recentres only while the drawer sits at
                // medium height and no drawer event has been handled yet (state 0), then sets the
                // state to 2.
                case 3:
                    //抽屉处于中间高度时，把地图中心移到当前位置
                    try {
                        if(slideDrawerHelper.getSlideParentHeight()== SlideDrawerHelper.SlideParentHeight.MEDIUM_HEIGHT){
                            WindowManager wm2 = TakeOrderDetailActivity3.this.getWindowManager();
                            DisplayMetrics outMetrics2 = new DisplayMetrics();
                            (wm2.getDefaultDisplay()).getMetrics(outMetrics2);
                            int screenWidth2 = outMetrics2.widthPixels;
                            int screenHeight2 = outMetrics2.heightPixels;
                            int windowsWidth2 = screenWidth2 / 2;
                            int[] mapLocation2 = new int[2];  //求出MapView的位置
                            mapView.getLocationOnScreen(mapLocation2);
                            int windowsHeight2=(screenHeight2-mapLocation2[1])/2;
                            System.out.println("测试移动3："+isCentered+":"+pendingCount);

                            if(pendingCount==0){
                                moveCameraTo(currentLatitude, currentLongitude);
                                if(!isCentered){
                                    tencentMap.setPointToCenter(windowsWidth2, windowsHeight2 + windowsHeight2/2);
                                    isCentered=true;
                                }
                            }
                            pendingCount=2;
                        }
                    } catch (Exception e) {
                        // ignored
                    }
                    break;
            }


            // Passed on to Handler after the switch, so unknown message codes are simply ignored.
            super.handleMessage(msg);
        }
    };





    /**
     * 地图初始化：当前位置、定位参数、地图控件与缩放级别。
     */
    private void initMap() {
        // The starting position comes from the stored "mnLatitude" and "mnLongitude" strings; a
        // missing key gives "0" and so 0.0, while a non-numeric stored value makes parseDouble
        // throw.
        preferences = BaseApplication.getPreferences();
        currentLatitude=Double.parseDouble(preferences.getString("mnLatitude","0"));
        currentLongitude=Double.parseDouble(preferences.getString("mnLongitude","0"));

        // The refresh icon sends a fresh detail request, which rebinds the whole screen and
        // redraws the markers.
        findViewById(R.id.iv_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestOrderDetail();
            }
        });

        tencentMap = mapView.getMap();
        // A null map is only logged here; the tencentMap calls further down assume a non-null map.
        if (tencentMap == null) {
            System.out.println("测试地图错误");

        }

        // The location request asks for fixes every 5000 ms with GPS allowed and preferred and no
        // direction; the manager is also told to use the system cache.
        locationManager = TencentLocationManager.getInstance(this);
        locationRequest = TencentLocationRequest.create();
        locationRequest.setInterval(5000L);
        locationRequest.setRequestLevel(0);
         locationRequest.setAllowGPS(true); //是否允许开启GPS，默认true
        locationRequest.setAllowDirection(false); //是否需要方向角, 默认false
        locationRequest.setIndoorLocationMode(false); //是否允许室内定位, 默认false
        locationManager.setSystemCacheEnable(true);
        locationRequest.setLocMode(10);
        locationRequest.setGpsFirst(true);



        //设置定位蓝点图标
        MyLocationStyle myLocationStyle = new MyLocationStyle();

        //自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.argb(0,0,0,0));
        //设置圆形的填充颜色
        myLocationStyle.fillColor(Color.argb(0,0,0,0));
        // The courier icon is used for the map's own location dot, with stroke and fill made fully
        // transparent so no accuracy circle shows.
        myLocationStyle.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_xiaoge));
        tencentMap.setMyLocationStyle(myLocationStyle);
        // Registering this activity as location source makes the map call activate and deactivate,
        // which set and clear locationChangedListener.
        tencentMap.setLocationSource(this);

        tencentMap
                .setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
                    @Override
                    public void onCameraChange(CameraPosition cameraPosition) {
                    }

                    @Override
                    public void onCameraChangeFinished(CameraPosition cameraPosition) {
                    }
                });
        // Buildings stay flat and rotate and tilt gestures are off, so the map always stays
        // top-down with north up.
        tencentMap.setBuilding3dEffectEnable(false);
        tencentMap.getUiSettings().setMyLocationButtonEnabled(true);
        tencentMap.setMyLocationEnabled(true);
        tencentMap.getUiSettings().setRotateGesturesEnabled(false); //禁止旋转手势
        tencentMap.getUiSettings().setTiltGesturesEnabled(false);
        //隐藏放大缩小按钮
        tencentMap.getUiSettings().setZoomControlsEnabled(false);
        //调整放大缩小按钮和指南针位置
        tencentMap.getUiSettings().setZoomPosition(2);
        //设置缩放级别
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(ZOOM_LEVEL);
        // The zoom is set before the first courier-centred move below.
        tencentMap.moveCamera(cameraUpdate);
        tencentMap.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                System.out.println("测试move");

            }

            @Override
            public void onCameraChangeFinished(CameraPosition cameraPosition) {
                System.out.println("测试moveFinish");

            }
        });

        //小哥Marker
        placeMarker(currentLatitude, currentLongitude);
        // The first camera placement uses the stored position and ZOOM_LEVEL, before any detail or
        // fix has arrived.
        moveCameraWithZoom(currentLatitude, currentLongitude);
        LatLng lt = new LatLng(currentLatitude, currentLongitude);
        // routePoints is reset to just the courier position at index 0; updateLocation replaces
        // that index and showOrderMarkers appends the shop and receiver points after it.
        routePoints.clear();
        routePoints.add(lt);

        // Registered here and unregistered in onDestroy, so the receiver lives from map setup to
        // destruction.
        registerRouteReceiver();

    }


    /**
     * 绘制路线
     */
    private void drawRoute(List<LatLng> listRouteLatLng) {



        // An empty list returns before anything is removed, so the lines already drawn stay on the
        // map.
        if (listRouteLatLng.size() == 0) {
            return;
        }
        // All lines from the previous draw are removed and the list is cleared before new ones are
        // added.
        if(routePolylines.size()>0){
            for (Polyline polyline : routePolylines) {
                polyline.remove();
            }
        }

        routePolylines.clear();

        // Statuses 3, 4 and 5 mean the food is not picked up yet: a green line runs courier to
        // shop (points 0 to 1) and a blue line shop to receiver (points 1 to 2). Both are drawn
        // only once at least three points exist.
        if(orderDetail2.data.order_status.equals("3")||orderDetail2.data.order_status.equals("4")||orderDetail2.data.order_status.equals("5")){
            if(listRouteLatLng.size()>2){
                PolylineOptions polylineOptions2 = new PolylineOptions();
                polylineOptions2.visible(true);
                polylineOptions2.gradient(false);
                polylineOptions2.arrow(true);
                polylineOptions2.color(Color.parseColor("#4DB151")).width(5);
                polylineOptions2.arrowTexture(BitmapDescriptorFactory.fromResource(R.mipmap.icon_polyline_hight_3x)).width(12);
                // Only indices 0 to 2 are read, so points appended after the third do not change
                // the lines.
                polylineOptions2.add(listRouteLatLng.get(0));
                polylineOptions2.add(listRouteLatLng.get(1));
                Polyline polyline2 = tencentMap.addPolyline(polylineOptions2);
                routePolylines.add(polyline2);

                PolylineOptions polylineOptions3 = new PolylineOptions();
                polylineOptions3.visible(true);
                polylineOptions3.gradient(false);
                polylineOptions3.arrow(true);
                polylineOptions3.color(Color.parseColor("#3f88e8")).width(5);
                polylineOptions3.arrowTexture(BitmapDescriptorFactory.fromResource(R.mipmap.icon_polyline_low_3x)).width(12);
                polylineOptions3.add(listRouteLatLng.get(1));
                polylineOptions3.add(listRouteLatLng.get(2));
                Polyline polyline3 = tencentMap.addPolyline(polylineOptions3);
                routePolylines.add(polyline3);

            }

        }
        else if(orderDetail2.data.order_status.equals("6")){

            // Status 6 means the food is on its way: green goes courier to receiver (points 0 to
            // 2) and blue shop to receiver (1 to 2). Any other status leaves the map with no lines
            // after the removal above.
            if(listRouteLatLng.size()>2){
                PolylineOptions polylineOptions4 = new PolylineOptions();
                polylineOptions4.visible(true);
                polylineOptions4.gradient(false);
                polylineOptions4.arrow(true);
                polylineOptions4.color(Color.parseColor("#4DB151")).width(5);
                polylineOptions4.arrowTexture(BitmapDescriptorFactory.fromResource(R.mipmap.icon_polyline_hight_3x)).width(12);
                polylineOptions4.add(listRouteLatLng.get(0));
                polylineOptions4.add(listRouteLatLng.get(2));
                Polyline polyline4 = tencentMap.addPolyline(polylineOptions4);
                routePolylines.add(polyline4);

                PolylineOptions polylineOptions5 = new PolylineOptions();
                polylineOptions5.visible(true);
                polylineOptions5.gradient(false);
                polylineOptions5.arrow(true);
                polylineOptions5.color(Color.parseColor("#3f88e8")).width(5);
                polylineOptions5.arrowTexture(BitmapDescriptorFactory.fromResource(R.mipmap.icon_polyline_low_3x)).width(12);
                polylineOptions5.add(listRouteLatLng.get(1));
                polylineOptions5.add(listRouteLatLng.get(2));
                Polyline polyline5 = tencentMap.addPolyline(polylineOptions5);
                routePolylines.add(polyline5);
            }




        }

    }


    /**
     * While isRequesting is set the old reference is dropped so a fresh marker is added; otherwise
     * the existing marker is moved to the new position.
     */
    private void placeMarker(double latitude, double longitude) {
        if(isRequesting){
            routeMarker=null;
        }

        LatLng latLng = new LatLng(latitude, longitude);

        // A new marker is drawn with zIndex 3 and is not clickable, so it sits above the shop and
        // receiver markers.
        if (routeMarker == null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng).title("");
            markerOptions.draggable(false);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_xiaoge));
            markerOptions.zIndex(3);
            routeMarker = tencentMap.addMarker(markerOptions);
            routeMarker.setClickable(false);
        } else {
            routeMarker.setPosition(latLng);
        }
        // The title is reset to empty on every move; refreshOrderDetailViews later writes the
        // distance text into it for statuses 3 to 6.
        routeMarker.getOptions().title("");
        routeMarker.showInfoWindow();


    }


    /**
     * Adds the shop and receiver markers, fits the camera to all route points and draws the route.
     * It runs as the last step of bindOrderDetail, on every detail reply.
     */
    private void showOrderMarkers() {

        markerOptionsList.clear();
        markerList.clear();

        //商家点
        double shop_lat = Double.parseDouble(TextUtils.isEmpty(orderDetail2.data.shop_receiver_lat) ? "0" : orderDetail2.data.shop_receiver_lat);
        // Empty coordinates fall back to "0", so the point is placed at 0,0 instead of failing in
        // parseDouble.
        double shop_lng = Double.parseDouble(TextUtils.isEmpty(orderDetail2.data.shop_receiver_lng) ? "0" : orderDetail2.data.shop_receiver_lng);
        LatLng shopPoint = new LatLng(shop_lat, shop_lng);
        // The shop point is appended after the courier point; on a first bind routePoints then
        // holds courier, shop and receiver at indices 0, 1 and 2.
        routePoints.add(shopPoint);
        MarkerOptions shopMarker = new MarkerOptions();
        shopMarker.position(shopPoint).title("");
        shopMarker.draggable(false);
        shopMarker.zIndex(1);
        shopMarker.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_quda));
        shopMarker.zIndex(2);
        markerOptionsList.add(shopMarker);
        Marker shopMarkerA = tencentMap.addMarker(shopMarker);
        markerList.add(shopMarkerA);


        //送达点
        double receive_lat = Double.parseDouble(TextUtils.isEmpty(orderDetail2.data.receiver_lat) ? "0" : orderDetail2.data.receiver_lat);
        double receive_lng = Double.parseDouble(TextUtils.isEmpty(orderDetail2.data.receiver_lng) ? "0" : orderDetail2.data.receiver_lng);
        LatLng receivePoint = new LatLng(receive_lat, receive_lng);
        routePoints.add(receivePoint);
        MarkerOptions receiveMarker = new MarkerOptions();
        receiveMarker.position(receivePoint).title("");
        receiveMarker.draggable(false);
        receiveMarker.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_songda));
        receiveMarker.zIndex(2);
        markerOptionsList.add(receiveMarker);
        Marker dropPointMarker = tencentMap.addMarker(receiveMarker);
        markerList.add(dropPointMarker);

        // Both order markers react to taps; the courier marker was made unclickable in
        // placeMarker.
        for (Marker marker : markerList) {
            marker.setClickable(true);
        }

        //调整地图视野以包含当前位置、商家点和送达点
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // Bounds cover every point in routePoints, courier included.
        LatLngBounds latLngBounds = builder.include(routePoints).build();
        // The bounds are applied around the courier position as centre with zero padding.
        tencentMap.moveCamera(CameraUpdateFactory.newLatLngBoundsWithMapCenter(latLngBounds, new LatLng(currentLatitude, currentLongitude), 0));
        drawRoute(routePoints);
        // Message 3 waits 100 ms after the camera move before mainHandler adjusts the centre point
        // for the drawer.
        mainHandler.sendEmptyMessageDelayed(3, 100);
    }

    /**
     * Identify shared by the cancel-failure and order-failure reports; both replies end in the
     * same branch of requestSuccess.
     */
    private static final int REQUEST_SET_FAILED = 3; // 设置为送餐失败

    /**
     * Activity request code for ExceptionHandActivity; onActivityResult finishes this screen when
     * that screen returns RESULT_OK.
     */
    private static final int EXCEPTION_REQUEST_CODE = 1;

    private LinearLayout navLayout;

    private LinearLayout cancelTimeLayout;

    private TextView footerText;

    /**
     * 触摸绘制滚动布局时 更新布局触摸滑动 是否开启闭关判断
     */
    private void initSlideDrawer() {

        // Interception starts on; the drawer listener turns it off in open() and on again at each
        // animation start.
        drawerLayout.setNeedIntercept(true);
        // Three drawer heights: 135dp, half of screenHeight and the full screenHeight, starting at
        // the middle one and animating in 200 ms. With screenHeight 1900 px the medium height is
        // 950 px.
        slideDrawerHelper = new SlideDrawerHelper.Builder(drawerLayout, drawerLayout)
                .setDefaultHeight(SlideDrawerHelper.SlideParentHeight.MEDIUM_HEIGHT)
                .setHeights(UIUtils.dip2px(135), screenHeight / 2, screenHeight)
                .setDuration(200L).build();

        scrollView.setScanScrollChangedListener(new SmartScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToMiddle() {
                System.out.println("测试触摸滑动Mid");
                // drawerLayout.setScrollTop gets true only when the scroll view reports its top
                // and false for middle and bottom.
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
                // No custom animator is supplied; null is handed back to the helper.
                return null;
            }

            @Override
            public void onAnimationUpdate(int currentHeight, float targetHeight, ValueAnimator animation) {
                long playTime = animation.getCurrentPlayTime();
                long dur = animation.getDuration();
                // Progress is elapsed play time over total duration and is only logged.
                float percent = (float) playTime / dur;
                Log.d("测试", "滑动布局目标高度：" + targetHeight + "，滑动布局当前高度：" + currentHeight + "，动画总时间(ms)：" + dur + "，已执行时间(ms)：" + playTime + "，动画执行进度：" + percent);

            }

            @Override
            public void onAnimationEnd(int currentHeight, float targetHeight, Animator animation) {

                //执行动画后 滑动控制控件滑动是否开启

                if (currentHeight == slideDrawerHelper.getMediumHeight()) {

                    // The end height is compared exactly with each of the three stop heights; a
                    // match sends 0, 1 or 2 to mainHandler, and any other height sends nothing.
                    mainHandler.sendEmptyMessage(0);
                }
                //高
                if (currentHeight == slideDrawerHelper.getMaxHeight()) {

                    mainHandler.sendEmptyMessage(1);
                }
                //底部
                if (currentHeight == slideDrawerHelper.getMinHeight()) {

                    mainHandler.sendEmptyMessage(2);
                }

            }

            @Override
            public void onAnimationStart(int currentHeight, float targetHeight, Animator animation) {

                System.out.println("测试触摸滑动slide：close");
                // Each drawer animation switches interception back on before it runs.
                drawerLayout.setNeedIntercept(true);
            }

            @Override
            public void onInit(SlideDrawerHelper.SlideParentHeight initHeightState) {

            }

            @Override
            public void open() {
                System.out.println("测试触摸滑动slide：open");
                // Opening the drawer turns interception off.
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

        // Map setup runs only from here, so initSlideDrawer has to be called for the map, the
        // courier marker and the route receiver to exist.
        initMap();
    }

    // 权限
    private boolean checkPermissions() {
        // Storage and camera are requested when the camera is not granted, so the method returns
        // true only once the camera is.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Camera and both storage permissions are requested together under
            // REQUEST_PERMISSIONS.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_PERMISSIONS);
            // false makes openCamera and openGallery return without starting their intent.
            return false;
        }
        return true;
    }


    //请求详情
    private void requestOrderDetail() {

        // isRequesting goes up before the orderId2 check, so with a null id it stays true and
        // route broadcasts keep skipping the redraw.
        isRequesting = true;
        try {

            if (orderId2 != null) {

                // A dialog is shown only when the activity is not finishing.
                if (!isFinishing()) {
                    // A new dialog replaces the reference on each request; the success, failure
                    // and error callbacks close whichever one the field holds at that point.
                    loadingDialog2 = new LoadingDialog(this, "正在加载，请稍等...");
                    loadingDialog2.show();
                }

                String url = LewaimaiApi.Tongcheng_Detail;
                // Sends the order id and takeOrderNo; the reply comes back to requestHandler as
                // REQUEST_ORDER_DETAIL and is bound by bindOrderDetail.
                SendRequestToServicer.sendRequest(NormalIDOrderNoRequest.NormalIDOrderNoRequest(username, password, url, orderId2, takeOrderNo), url, requestHandler, REQUEST_ORDER_DETAIL, this);
            }

        } catch (Exception e) {
            // Any exception while sending clears the flag again, so location updates resume
            // drawing.
            isRequesting = false;
        }
    }


    /**
     * 移动相机到指定位置
     * @param latitude  纬度
     * @param longitude 经度
     */
    private void moveCameraTo(double latitude, double longitude) {
        // Only the target changes; zoom, tilt and rotation stay as they are.
        tencentMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));//移动地图到指定经纬度
    }

    /**
     * 以设定的缩放比例移动相机到指定位置
     * @param latitude  纬度
     * @param longitude 经度
     */
    private void moveCameraWithZoom(double latitude, double longitude) {
        // Centres on the position and sets the zoom to ZOOM_LEVEL in the same camera update.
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

    private void confirmReceived() {

        String url = LewaimaiApi.Tongcheng_Recevied;
        // Sent with no loading dialog; the REQUEST_CONFIRM_RECEIVE reply shows a toast and reloads
        // the detail.
        SendRequestToServicer.sendRequest(PickUpRequest.recevieRequest(username, password, url, orderId2), url, requestHandler, REQUEST_CONFIRM_RECEIVE, this);
    }

    /**
     * 注册广播接收者
     */
    private void registerRouteReceiver() {
        routBroadcastReceiver = new RoutBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Const.ROUTE_ACTION);
        // Registered as not exported, so broadcasts sent by other apps do not reach this receiver.
        ContextCompat.registerReceiver(this, routBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    // 到达
    private void requestArrive() {

        // The setting dialog shows before the location lookup so the wait for a fix is covered
        // too.
        showSettingDialog();

        // The arrival request is sent only after a fresh fix; a failed lookup closes the dialog
        // and shows the failure reason instead.
        GetNowLocation.getInstance(TakeOrderDetailActivity3.this).getLocation(new GetNowLocation.GetLocationListener() {
            @Override
            public void location(String mnLatitude, String mnLongitude) {

                String url = LewaimaiApi.Tongcheng_Arrive;
                // PickUpRequest takes longitude before latitude, which is the reverse of the
                // NormalIDSRequest call in reportOrderSuccess.
                SendRequestToServicer.sendRequest(PickUpRequest.PickUpRequest(username, password, url, orderId2, mnLongitude, mnLatitude), url, requestHandler, REQUEST_ARRIVE, TakeOrderDetailActivity3.this);

            }

            @Override
            public void fail(String failReason) {

                // Only the setting dialog is closed; nothing is sent when the fix fails.
                dismissLoadingDialog();
                UIUtils.showToastSafe(failReason);
            }
        });
    }

    /**
     * 此取消为 客户取消申请后的设置 送得行为
     */
    private void reportCancelFailure(String reason) {

        // Exceptions while building or sending are swallowed, which also leaves loadingDialog3
        // showing if it was already shown.
        try {

            // A new dialog per report; the REQUEST_SET_FAILED reply closes it through the
            // loadingDialog3 field.
            loadingDialog3 = new LoadingDialog(TakeOrderDetailActivity3.this, "正在设置，请稍等…");
            loadingDialog3.show();

            String url = LewaimaiApi.setOrderCancelFail;
            // Sends the reason to the cancel-failure endpoint under REQUEST_SET_FAILED, so a
            // success ends the screen with RESULT_OK.
            SendRequestToServicer.sendRequest(SetOrderFailedRequest.SetOrderCancelRequest(username, password, url, orderId2, reason), url, requestHandler, REQUEST_SET_FAILED, TakeOrderDetailActivity3.this);

        } catch (Exception e) {

        }
    }

    //未送达 确认
    private void reportOrderFailure(String reason) {
        // Same flow as reportCancelFailure but on the order-failure endpoint and with
        // SetOrderFailedRequest.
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

        // Delivery success waits for a fresh location fix, like arrival and pickup.
        try {
            showSettingDialog();

            //获取定位后提交
            GetNowLocation.getInstance(TakeOrderDetailActivity3.this).getLocation(new GetNowLocation.GetLocationListener() {
                @Override
                public void location(String mnLatitude, String mnLongitude) {

                    String url = LewaimaiApi.Tongcheng_set_Suc;
                    // Latitude goes before longitude here; the REQUEST_SET_SUCCESS reply finishes
                    // the screen with RESULT_OK.
                    SendRequestToServicer.sendRequest(NormalIDSRequest.NormalIDSRequest(username, password, url, orderId2, mnLatitude, mnLongitude), url, requestHandler, REQUEST_SET_SUCCESS, TakeOrderDetailActivity3.this);
                }

                @Override
                public void fail(String failReason) {
                    // On a failed fix no request is sent and only the setting dialog is closed.
                    dismissLoadingDialog();
                    UIUtils.showToastSafe(failReason);

                }
            });
        } catch (Exception e) {

        }
    }
    private LinearLayout shopRouteLayout, customerRouteLayout,memoLayout;
    private TextView headerText;
    private LinearLayout deliveryFeeLayout2, deliveryFeeContainer;

    /**
     * Fills the summary card from orderDetail2 and writes the distance title on the courier
     * marker. It is called from bindOrderDetail before the other views are filled.
     */
    private void refreshOrderDetailViews() {
        // Span objects are created once and reused across strings below.
        ForegroundColorSpan colorGrey = new ForegroundColorSpan(Color.parseColor("#ff333333"));
        ForegroundColorSpan colorRed = new ForegroundColorSpan(Color.parseColor("#ffff0000"));
        // Amount and time text is drawn at 20dp, the unit suffix at 16dp; both sizes are in dip
        // units.
        AbsoluteSizeSpan sizeLarge = new AbsoluteSizeSpan(20, true);
        AbsoluteSizeSpan sizeSmall = new AbsoluteSizeSpan(16, true);
        LinearLayout orderTopLayout = (LinearLayout) findViewById(R.id.ll_top);
        TextView sendTime = (TextView) findViewById(R.id.tv_send);
        TextView tv_trans = (TextView) findViewById(R.id.tv_trans);
        TextView liuchang = (TextView) findViewById(R.id.tv_exception1);
        TextView eatout = (TextView) findViewById(R.id.tv_out);
        TextView incomeLabel = (TextView) findViewById(R.id.tv_shouru);
        TextView incomeText = (TextView) findViewById(R.id.tv_money);
        TextView shopDistanceText = (TextView) findViewById(R.id.tv_shop_dis);
        TextView customerDistanceText = (TextView) findViewById(R.id.tv_user_dis);
        ImageView platformLogo = (ImageView) findViewById(R.id.tv_platform);
        TextView orderNumber = (TextView) findViewById(R.id.tv_order_no);
        TextView shopName = (TextView) findViewById(R.id.tv_shop_name);
        TextView shopAddress = (TextView) findViewById(R.id.tv_shop_address);
        shopRouteLayout = (LinearLayout) findViewById(R.id.ll_route_blue);
        customerInfoText = (TextView) findViewById(R.id.tv_user);
        TextView customerPhone = (TextView) findViewById(R.id.tv_user_phone);
        maskedAddressText = (TextView) findViewById(R.id.tv_user_address);
        customerRouteLayout = (LinearLayout) findViewById(R.id.ll_route_yellow);
        ImageView presaleLabel = (ImageView) findViewById(R.id.iv_yu);
        ImageView paymentLabel = (ImageView) findViewById(R.id.iv_huo);
        ImageView upStairsLabel = (ImageView) findViewById(R.id.iv_up_stairs);
        // The special bonus line is hidden first and shown only for the first fee entry whose name
        // contains the marker text and whose value parses to non-zero; a non-numeric value makes
        // parseDouble throw.
        specialSceneView.setVisibility(View.GONE);
        ArrayList<OrderDetailResponse2.OrderDetailInfo.PriceInfo> feeInfo = orderDetail2.data.delivery_fee_info;
        if (feeInfo != null && feeInfo.size() > 0) {
            for (int i = 0; i < orderDetail2.data.delivery_fee_info.size(); i++) {
                if (orderDetail2.data.delivery_fee_info.get(i).name.contains("特殊场景") && Double.parseDouble(orderDetail2.data.delivery_fee_info.get(i).value) != 0) {
                    specialSceneView.setText("已包含特殊场景奖励" + orderDetail2.data.delivery_fee_info.get(i).value + "元");
                    specialSceneView.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }

        // Cash-on-delivery orders get their badge; other pay types hide it.
        if (orderDetail2.data.pay_type.contains("货到付款")) {
            paymentLabel.setImageResource(R.mipmap.icon_huodaofukuan);
            paymentLabel.setVisibility(View.VISIBLE);
        } else {
            paymentLabel.setVisibility(View.GONE);
        }
        upStairsLabel.setVisibility(View.GONE);
        // The upstairs badge shows only when is_upstairs is exactly "0"; empty or other values
        // keep it hidden.
        if (!(TextUtils.isEmpty(orderDetail2.data.is_upstairs)) && orderDetail2.data.is_upstairs.equals("0")) {
            upStairsLabel.setVisibility(View.VISIBLE);
        }

        if ("1".equals(orderDetail2.data.is_reserved)) {
            presaleLabel.setImageResource(R.mipmap.yudingdan);
            presaleLabel.setVisibility(View.VISIBLE);
        } else {
            presaleLabel.setVisibility(View.GONE);
        }
        // Transfer status "0", "3" or "4" hides the transfer tag; any other value shows it.
        if (orderDetail2.data.transfer_status.equals("0") || orderDetail2.data.transfer_status.equals("3") || orderDetail2.data.transfer_status.equals("4")) {
            tv_trans.setVisibility(View.GONE);
        } else {
            tv_trans.setVisibility(View.VISIBLE);
        }
        liuchang.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(orderDetail2.data.is_abnormal) && orderDetail2.data.is_abnormal.equals("1")) {
            liuchang.setVisibility(View.VISIBLE);
        }
        // Income display: for courier_type "1" the amount shows only when
        // is_show_full_courier_income is "1", while any other courier type always sees it. An
        // empty courier_income hides both views.
        if (!TextUtils.isEmpty(orderDetail2.data.courier_income)) {
            if (BaseApplication.getPreferences().getString("courier_type", "1").equals("1")) {
                incomeLabel.setVisibility(View.GONE);
                incomeText.setVisibility(View.GONE);
                if (BaseApplication.getPreferences().getString("is_show_full_courier_income", "0").equals("1")) {
                    incomeLabel.setVisibility(View.GONE);
                    incomeText.setVisibility(View.VISIBLE);

                    // The amount and a one-character unit are styled apart. For "12.5" the text is
                    // "12.5元": the first 4 characters are red at 20dp, the last one red at 16dp.
                    SpannableString spannableString = new SpannableString(orderDetail2.data.courier_income + "元");
                    spannableString.setSpan(colorRed, 0, orderDetail2.data.courier_income.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(colorRed, orderDetail2.data.courier_income.length(), orderDetail2.data.courier_income.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(sizeLarge, 0, orderDetail2.data.courier_income.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(sizeSmall, orderDetail2.data.courier_income.length(), orderDetail2.data.courier_income.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    incomeText.setText(spannableString);

                }

            } else {
                incomeLabel.setVisibility(View.GONE);
                incomeText.setVisibility(View.VISIBLE);
                SpannableString spannableString = new SpannableString(orderDetail2.data.courier_income + "元");
                spannableString.setSpan(colorRed, 0, orderDetail2.data.courier_income.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(colorRed, orderDetail2.data.courier_income.length(), orderDetail2.data.courier_income.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(sizeLarge, 0, orderDetail2.data.courier_income.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(sizeSmall, orderDetail2.data.courier_income.length(), orderDetail2.data.courier_income.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                incomeText.setText(spannableString);
            }
        } else {
            incomeLabel.setVisibility(View.GONE);
            incomeText.setVisibility(View.GONE);
        }
        // The fee list is emptied before refilling so a reload does not stack rows.
        deliveryFeeContainer.removeAllViews();

        // The same visibility rule as the income above decides whether the fee breakdown shows.
        if (orderDetail2.data.delivery_fee_info != null) {
            deliveryFeeLayout2.setVisibility(View.GONE);
            if (BaseApplication.getPreferences().getString("courier_type", "1").equals("1")) {
                if (BaseApplication.getPreferences().getString("is_show_full_courier_income", "0").equals("1")) {
                    deliveryFeeLayout2.setVisibility(View.VISIBLE);
                    for (int i = 0; i < orderDetail2.data.delivery_fee_info.size(); i++) {
                        View view = View.inflate(this, R.layout.itme_order_detail2, null);
                        TextView name = (TextView) view.findViewById(R.id.tv_food_name);
                        name.setText(orderDetail2.data.delivery_fee_info.get(i).name);
                        TextView unit = (TextView) view.findViewById(R.id.tv_unit);
                        TextView unit_num = (TextView) view.findViewById(R.id.tv_number);
                        unit.setVisibility(View.VISIBLE);
                        unit.setText("￥" + orderDetail2.data.delivery_fee_info.get(i).value);
                        unit_num.setVisibility(View.GONE);
                        // The last row's amount is drawn red.
                        if (i == orderDetail2.data.delivery_fee_info.size() - 1) {
                            unit.setTextColor(Color.RED);
                        }
                        deliveryFeeContainer.addView(view);
                    }
                }
            } else {
                deliveryFeeLayout2.setVisibility(View.VISIBLE);
                for (int i = 0; i < orderDetail2.data.delivery_fee_info.size(); i++) {
                    View view = View.inflate(this, R.layout.itme_order_detail2, null);
                    TextView name = (TextView) view.findViewById(R.id.tv_food_name);
                    name.setText(orderDetail2.data.delivery_fee_info.get(i).name);
                    TextView unit = (TextView) view.findViewById(R.id.tv_unit);
                    TextView unit_num = (TextView) view.findViewById(R.id.tv_number);
                    unit.setVisibility(View.VISIBLE);
                    unit.setText("￥" + orderDetail2.data.delivery_fee_info.get(i).value);
                    unit_num.setVisibility(View.GONE);
                    if (i == orderDetail2.data.delivery_fee_info.size() - 1) {
                        unit.setTextColor(Color.RED);
                    }
                    deliveryFeeContainer.addView(view);
                }
            }
        } else {
            deliveryFeeLayout2.setVisibility(View.GONE);
        }
        // Statuses 7 and 8 compare the expected time with the delivered time; statuses 9 and 10
        // hide the time line.
        if (orderDetail2.data.order_status.equalsIgnoreCase("8") || orderDetail2.data.order_status.equalsIgnoreCase("7") || orderDetail2.data.order_status.equalsIgnoreCase("9") || orderDetail2.data.order_status.equalsIgnoreCase("10")) {
            if (!orderDetail2.data.order_status.equalsIgnoreCase("9") && !orderDetail2.data.order_status.equalsIgnoreCase("10")) {
                String time = UIUtils.GetCompTime(orderDetail2.data.expected_delivery_time, orderDetail2.data.delivered_time, "0");
                if (UIUtils.GetCompTime(orderDetail2.data.expected_delivery_time, orderDetail2.data.delivered_time, "0").contains("超时")) {
                    // The computed text is taken from its third character onwards and rebuilt with
                    // the marker and a space, so spans 0 to 3 cover the marker and space in grey
                    // and the rest is red.
                    String selectTime = "超时 " + time.substring(2, time.length());
                    SpannableString spannableString1 = new SpannableString(selectTime);
                    spannableString1.setSpan(colorGrey, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString1.setSpan(colorRed, 3, selectTime.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString1.setSpan(sizeLarge, 0, selectTime.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    sendTime.setText(spannableString1);
                } else {
                    SpannableString spannableString1 = new SpannableString("提前送达");
                    spannableString1.setSpan(colorGrey, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString1.setSpan(sizeLarge, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    sendTime.setText(spannableString1);
                }
            } else {
                sendTime.setVisibility(View.GONE);
            }

        } else {
            // Status 3 orders show the countdown only once the pickup window has started or the
            // order uses outtime type "1"; otherwise they show the allowed delivery duration.
            if (orderDetail2.data.order_status.equals("3")) {
                boolean isStartTime = true;
                // isStartTime stays true when pre_pickup_time is empty.
                if (!TextUtils.isEmpty(orderDetail2.data.pre_pickup_time)) {
                    isStartTime = UIUtils.isNowBehindQu(orderDetail2.data.pre_pickup_time);
                }

                if (!TextUtils.isEmpty(orderDetail2.data.order_outtime_type) && orderDetail2.data.order_outtime_type.equals("1")) {
                    isStartTime = true;
                }
                if (isStartTime) {
                    String time = UIUtils.GetDelieveyTime(orderDetail2.data.expected_delivery_time, "0");
                    if (UIUtils.GetDelieveyTime(orderDetail2.data.expected_delivery_time, "0").contains("超时")) {
                        String selectTime = "超时 " + time.substring(2, time.length());
                        SpannableString spannableString1 = new SpannableString(selectTime);
                        spannableString1.setSpan(colorGrey, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString1.setSpan(colorRed, 3, selectTime.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString1.setSpan(sizeLarge, 0, selectTime.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        sendTime.setText(spannableString1);
                    } else {
                        SpannableString spannableString = new SpannableString(time + " 送达");
                        spannableString.setSpan(colorRed, 0, time.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(colorGrey, time.length(), time.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(sizeLarge, 0, time.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        sendTime.setText(spannableString);
                    }
                } else {
                    String text = "";
                    if (!TextUtils.isEmpty(orderDetail2.data.delivery_time)) {
                        try {
                            // delivery_time is a count of minutes turned into milliseconds and
                            // split into days, hours and minutes. For "1500": 1500 min is 1 day
                            // with 60 min left, so hour 1 and m 0, giving "1天1小时内".
                            long delivery_time = Integer.parseInt(orderDetail2.data.delivery_time) * 60 * 1000;
                            long day = delivery_time / (24 * 60 * 60 * 1000);
                            long hour = (delivery_time - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
                            long m = (delivery_time - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000);
                            // With days and no whole hours but leftover minutes, the text still
                            // contains "0小时"; with neither it is just the days.
                            if (day > 0) {
                                if (hour > 0) {
                                    if (m > 0) {
                                        text = day + "天" + hour + "小时" + m + "分钟内";
                                    } else {
                                        text = day + "天" + hour + "小时内";
                                    }
                                } else {
                                    if (m > 0) {
                                        text = day + "天" + hour + "小时" + m + "分钟内";
                                    } else {
                                        text = day + "天内";
                                    }
                                }
                            } else {
                                if (hour > 0) {
                                    if (m > 0) {
                                        text = hour + "小时" + m + "分钟内";
                                    } else {
                                        text = hour + "小时内";
                                    }

                                } else {
                                    text = m + "分钟内";
                                }
                            }
                        } catch (Exception e) {
                            // Non-numeric delivery_time is shown as given, followed by the minutes
                            // suffix.
                            text = orderDetail2.data.delivery_time + "分钟内";
                        }
                    } else {
                        text = orderDetail2.data.delivery_time + "分钟内";
                    }
                    // The duration is red and the three-character " 送达" suffix grey, all at 20dp.
                    SpannableString spannableString = new SpannableString(text + " 送达");
                    spannableString.setSpan(colorRed, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(colorGrey, text.length(), text.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(sizeLarge, 0, text.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    sendTime.setText(spannableString);

                }
            } else {
                String time = UIUtils.GetDelieveyTime(orderDetail2.data.expected_delivery_time, "0");
                if (UIUtils.GetDelieveyTime(orderDetail2.data.expected_delivery_time, "0").contains("超时")) {
                    String selectTime = "超时 " + time.substring(2, time.length());
                    SpannableString spannableString1 = new SpannableString(selectTime);
                    spannableString1.setSpan(colorGrey, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString1.setSpan(colorRed, 3, selectTime.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString1.setSpan(sizeLarge, 0, selectTime.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    sendTime.setText(spannableString1);
                } else {
                    SpannableString spannableString = new SpannableString(time + " 送达");
                    spannableString.setSpan(colorRed, 0, time.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(colorGrey, time.length(), time.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(sizeLarge, 0, time.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    sendTime.setText(spannableString);
                }

            }
        }
        // The food-ready tag shows only when both is_food_delivery and is_eat_out are set and
        // is_eat_out is not "0"; is_food_delivery "1" picks the ready style, anything else the
        // not-ready style.
        if (TextUtils.isEmpty(orderDetail2.data.is_food_delivery)) {
            eatout.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(orderDetail2.data.is_eat_out)) {
                eatout.setVisibility(View.GONE);
            } else {
                if (orderDetail2.data.is_eat_out.equals("0")) {
                    eatout.setVisibility(View.GONE);
                } else {
                    eatout.setVisibility(View.VISIBLE);
                    if (orderDetail2.data.is_food_delivery.equals("1")) {
                        eatout.setText("已出餐");
                        eatout.setBackgroundResource(R.drawable.shape_red_c2);
                    } else {
                        eatout.setText("未出餐");
                        eatout.setBackgroundResource(R.drawable.shape_btn_green);
                    }
                }
            }
        }
        // The platform logo is picked by substring match on from_type in a fixed order; no match
        // or an empty from_type hides it.
        platformLogo.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(orderDetail2.data.from_type)) {
            platformLogo.setVisibility(View.GONE);
        } else {
            if (orderDetail2.data.from_type.contains("美团")) {
                platformLogo.setImageResource(R.mipmap.meituan);
            } else if (orderDetail2.data.from_type.contains("饿了么")) {
                platformLogo.setImageResource(R.mipmap.eleme);
            } else if (orderDetail2.data.from_type.contains("乐外卖") || orderDetail2.data.from_type.contains("后台新建")) {
                platformLogo.setImageResource(R.mipmap.lewaimai_logo);
            } else if (orderDetail2.data.from_type.contains("智铺子")) {
                platformLogo.setImageResource(R.mipmap.zhipuzilogo);
            } else if (orderDetail2.data.from_type.contains("抖音")) {
                platformLogo.setImageResource(R.mipmap.douyinlogo);
            } else {
                platformLogo.setVisibility(View.GONE);
            }

        }

        if (!TextUtils.isEmpty(orderDetail2.data.ridetoshop_distance)) {
            // Distances are in km: under 1 km they show as truncated metres ("0.456" gives
            // "456m"); otherwise with one decimal ("2.36" gives "2.4km").
            if (Double.parseDouble(orderDetail2.data.ridetoshop_distance) < 1.0) {
                shopDistanceText.setText(((int) (Double.parseDouble(orderDetail2.data.ridetoshop_distance) * 1000)) + "m");
            } else {
                shopDistanceText.setText(new DecimalFormat("######0.0").format(Double.parseDouble(orderDetail2.data.ridetoshop_distance)) + "km");
            }
        }

        if (!TextUtils.isEmpty(orderDetail2.data.distance)) {
            if (Double.parseDouble(orderDetail2.data.distance) < 1.0) {
                customerDistanceText.setText(((int) (Double.parseDouble(orderDetail2.data.distance) * 1000)) + "m");
            } else {
                customerDistanceText.setText(new DecimalFormat("######0.0").format(Double.parseDouble(orderDetail2.data.distance)) + "km");
            }
        }

        shopAddress.setText(orderDetail2.data.shop_address);

        shopName.setText(orderDetail2.data.shop_name);

        orderNumber.setText(orderDetail2.data.restaurant_number);

        // cabinet_type "1", "2" and "3" append a red suffix after the grey address; "2" includes
        // fixed_station in it. "0" or empty show the plain address, and other values leave the
        // previous text.
        if (TextUtils.isEmpty(orderDetail2.data.cabinet_type)) {
            maskedAddressText.setText(orderDetail2.data.address);
        } else {
            if (orderDetail2.data.cabinet_type.equals("1")) {
                String address = orderDetail2.data.address;
                String addressCabinet = (address + "(存取餐柜)");
                SpannableString spannableString = new SpannableString(addressCabinet);
                spannableString.setSpan(colorGrey, 0, address.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(colorRed, address.length(), addressCabinet.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                maskedAddressText.setText(spannableString);
            } else if (orderDetail2.data.cabinet_type.equals("2")) {
                String address = orderDetail2.data.address;
                String addressCabinet = (address + "(存" + orderDetail2.data.fixed_station + ")");
                SpannableString spannableString = new SpannableString(addressCabinet);
                spannableString.setSpan(colorGrey, 0, address.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(colorRed, address.length(), addressCabinet.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                maskedAddressText.setText(spannableString);
            } else if (orderDetail2.data.cabinet_type.equals("3")) {
                String address = orderDetail2.data.address;
                String addressCabinet = (address + "(配送上楼)");
                SpannableString spannableString = new SpannableString(addressCabinet);
                spannableString.setSpan(colorGrey, 0, address.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(colorRed, address.length(), addressCabinet.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                maskedAddressText.setText(spannableString);
            } else if (orderDetail2.data.cabinet_type.equals("0")) {
                maskedAddressText.setText(orderDetail2.data.address);
            }
        }

        // Copied into final locals so the click listener keeps the values of this bind.
        final String shopLat = orderDetail2.data.shop_receiver_lat, shopLng = orderDetail2.data.shop_receiver_lng, shopAddr = orderDetail2.data.shop_address;

        shopRouteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The navigation screen gets coordinates as strings plus a "mark" of "shop" or
                // "customer".
                Intent intent = new Intent(TakeOrderDetailActivity3.this, TNavigateActivity.class);
                intent.putExtra("latitude", shopLat);
                intent.putExtra("longitude", shopLng);
                intent.putExtra("mark", "shop");
                intent.putExtra("address", shopAddr);
                startActivity(intent);

            }
        });
        final String receiver_lat = orderDetail2.data.receiver_lat, receiver_lng = orderDetail2.data.receiver_lng, address = orderDetail2.data.address;

        customerRouteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TakeOrderDetailActivity3.this, TNavigateActivity.class);
                intent.putExtra("latitude", receiver_lat);
                intent.putExtra("longitude", receiver_lng);
                intent.putExtra("mark", "customer");
                intent.putExtra("address", address);
                startActivity(intent);
            }
        });

        // courierTo is computed from courier_district_type and not read afterwards in this method.
        String courierTo;
        if (TextUtils.isEmpty(orderDetail2.data.courier_district_type)) {
            courierTo = "";
        } else {
            courierTo = orderDetail2.data.courier_district_type;
        }


        // Same km to metre formatting as above, applied to ridetoshop_distance and
        // customer_distance for the marker title.
        String BlueText;
        if (TextUtils.isEmpty(orderDetail2.data.ridetoshop_distance)) {
            BlueText = "";
        } else {

            if (Double.parseDouble(orderDetail2.data.ridetoshop_distance) < 1.0) {
                BlueText = ((int) (Double.parseDouble(orderDetail2.data.ridetoshop_distance) * 1000)) + "m";
            } else {
                BlueText = new DecimalFormat("######0.0").format(Double.parseDouble(orderDetail2.data.ridetoshop_distance)) + "km";
            }
        }

        String YellowText;
        if (TextUtils.isEmpty(orderDetail2.data.customer_distance)) {
            YellowText = "";
        } else {

            if (Double.parseDouble(orderDetail2.data.customer_distance) < 1.0) {
                YellowText = ((int) (Double.parseDouble(orderDetail2.data.customer_distance) * 1000)) + "m";
            } else {
                YellowText = new DecimalFormat("######0.0").format(Double.parseDouble(orderDetail2.data.customer_distance)) + "km";
            }
        }
        // The title is cleared first so statuses other than 3 to 6 show no distance.
        routeMarker.getOptions().title("");
        // Before pickup the marker shows the distance to the shop.
        if (orderDetail2.data.order_status.equals("3") || orderDetail2.data.order_status.equals("4") || orderDetail2.data.order_status.equals("5")) {
            routeMarker.getOptions().title("距取：" + BlueText);
            routeMarker.showInfoWindow();
        } else if (orderDetail2.data.order_status.equals("6")) {
            // During delivery the marker shows the distance to the customer instead.
            routeMarker.getOptions().title("距送：" + YellowText);
            routeMarker.showInfoWindow();
        }
    }
    private LinearLayout exceptionLayout;
    private TextView exceptionText;
    private LinearLayout exceptionImgLayout;
    private ImageView exceptionImage1;
    private TextView courierTimeText;
    private ImageView exceptionImage2;
    private ImageView exceptionImage3;
    private TextView pickupTimeText;
    private LinearLayout deliveredDateLayout;
    private TextView deliveryDateText;
    private TextView completeDate;
    private MyLinearLayout drawerLayout;//拖动布局
    private LinearLayout failedReasonLayout;
    private LinearLayout needCheckLayout;
    private LinearLayout orderItemsLayout;
    private TextView shopAddressText;
    private TextView addressText2;
    private TextView orderId;
    private LinearLayout remarkImgLayout;
    private LinearLayout bottomActionLayout;
    private TextView transferTipText;
    private ImageView deliveredPhotoIcon;
    private LinearLayout cancelDateLayout;
    private TextView cabinetTimeLabel;
    private TextView maskedAddressText;
    private LinearLayout detailLayout;
    private ImageView callImage2;
    private TextView abnormalLabelText;
    /**
     * Parses complete_date in bindOrderDetail to decide whether customer data is masked.
     */
    private DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 将订单详情数据绑定到界面。
     */
    private void bindOrderDetail() {
        // orderDetail mirrors orderDetail2.data and is what onClick reads, so it is only set once
        // a detail has arrived.
        orderDetail = orderDetail2.data;
        if (orderDetail != null) {
            if (orderDetail.order_date != null) {
                orderDateText.setText(orderDetail.order_date);
            }

            // Finished statuses 7 to 10 rebuild the drawer at its maximum height, lock dragging,
            // turn the container white and hide the map.
            if (orderDetail2.data.order_status.equals("7") || orderDetail2.data.order_status.equals("8") || orderDetail2.data.order_status.equals("9") || orderDetail2.data.order_status.equals("10")) {
                slideDrawerHelper = new SlideDrawerHelper.Builder(drawerLayout, drawerLayout)
                        .setHeights(UIUtils.dip2px(135), screenHeight / 2, screenHeight)
                        .setParentHeight(SlideDrawerHelper.SlideParentHeight.MAX_HEIGHT)
                        .build();
                drawerLayout.setScrollTop(true);
                drawerLayout.setNeedIntercept(true);
                // With dragging off the drawer stays fully open for finished orders.
                drawerLayout.setCanMove(false);//不可拖动
                infoContainer.setBackgroundColor(Color.WHITE);
                mapView.setVisibility(View.GONE);
            }
            // Summary card and marker title are filled before the item list and status sections
            // below.
            refreshOrderDetailViews();

            // order_item is a JSON array held in a string and parsed separately from the main
            // reply.
            ArrayList<OrderDetailResponse2.OrderDetailInfo.OrderItem> orderItems = new Gson().fromJson(orderDetail2.data.order_item, new TypeToken<ArrayList<OrderDetailResponse2.OrderDetailInfo.OrderItem>>() {
            }.getType());
            // The item list is emptied first so a reload does not duplicate rows.
            orderItemsLayout.removeAllViews();

            // Distinct non-empty pocket ids are collected in first-seen order; when there are none
            // a single placeholder id keeps the single-pocket branch below.
            ArrayList<String> pocketIds = new ArrayList<>();
            for (int i = 0; i < orderItems.size(); i++) {
                if (!TextUtils.isEmpty(orderItems.get(i).pocket_id) && !pocketIds.contains(orderItems.get(i).pocket_id)) {
                    pocketIds.add(orderItems.get(i).pocket_id);
                }
            }


            if (pocketIds.size() == 0) {
                pocketIds.add("1");
            }

            //多个口袋
            if (pocketIds.size() > 1) {
                // With several pockets, section j lists items whose pocket_id equals j+1 as text.
                // For ids "1" and "2" the sections are labelled 1 and 2; items whose pocket_id is
                // not one of "1" to n are not listed.
                for (int j = 0; j < pocketIds.size(); j++) {
                    View pocketView = UIUtils.inflate(R.layout.item_pocket2);
                    TextView tvPocketName = pocketView.findViewById(R.id.tv_pocket_name);
                    tvPocketName.setText("口袋" + (j + 1));
                    orderItemsLayout.addView(pocketView);
                    for (int i = 0; i < orderItems.size(); i++) {
                        if (orderItems.get(i).pocket_id.equals("" + (j + 1))) {
                            OrderDetailResponse2.OrderDetailInfo.OrderItem orderItem = orderItems.get(i);
                            View itemView = View.inflate(this, R.layout.itme_order_detail2, null);
                            TextView tvFoodName = itemView.findViewById(R.id.tv_food_name);
                            tvFoodName.setText(orderItem.name);

                            TextView tvUnit = itemView.findViewById(R.id.tv_unit);
                            TextView tvNumber = itemView.findViewById(R.id.tv_number);
                            // Priced items show price per unit and a separate count; unpriced
                            // items show the count and unit in the price slot and hide the count
                            // view.
                            if (!TextUtils.isEmpty(orderItem.price)) {
                                if (!TextUtils.isEmpty(orderItem.unit)) {
                                    tvUnit.setText(orderItem.price + "元/" + orderItem.unit);
                                } else {
                                    tvUnit.setText(orderItem.price + "元");
                                }
                                tvNumber.setText("x" + orderItem.num);
                            } else {
                                tvUnit.setVisibility(View.VISIBLE);
                                tvUnit.setText("x" + orderItem.num + orderItem.unit);
                                tvNumber.setVisibility(View.GONE);
                            }
                            orderItemsLayout.addView(itemView);
                        }
                    }
                }

            } else {
                //单口袋
                for (int i = 0; i < orderItems.size(); i++) {
                    OrderDetailResponse2.OrderDetailInfo.OrderItem orderItem = orderItems.get(i);
                    View itemView = View.inflate(this, R.layout.itme_order_detail2, null);
                    TextView tvFoodName = itemView.findViewById(R.id.tv_food_name);
                    tvFoodName.setText(orderItem.name);

                    TextView tvUnit = itemView.findViewById(R.id.tv_unit);
                    TextView tvNumber = itemView.findViewById(R.id.tv_number);
                    if (!TextUtils.isEmpty(orderItem.price)) {
                        if (!TextUtils.isEmpty(orderItem.unit)) {
                            tvUnit.setText(orderItem.price + "元/" + orderItem.unit);
                        } else {
                            tvUnit.setText(orderItem.price + "元");
                        }
                        tvNumber.setText("x" + orderItem.num);
                    } else {
                        tvUnit.setVisibility(View.VISIBLE);
                        tvUnit.setText("x" + orderItem.num + orderItem.unit);
                        tvNumber.setVisibility(View.GONE);
                    }
                    orderItemsLayout.addView(itemView);
                }
            }

            payTypeText.setText(orderDetail2.data.pay_type);
            shopName.setText(orderDetail2.data.shop_name);
            shopAddressText.setText(orderDetail2.data.shop_address);
            customerName.setText(orderDetail2.data.customer_name);
            deliveryDateText.setText(orderDetail2.data.delivery_date);
            memoText.setText(orderDetail2.data.memo);
            // The remark image block is hidden and emptied first and is shown again only when
            // remarks_images is set.
            customerLayout.setVisibility(View.GONE);
            remarkImgLayout.removeAllViews();
            if (!TextUtils.isEmpty(orderDetail2.data.remarks_images)) {
                customerLayout.setVisibility(View.VISIBLE);
                String[] imgs;
                // ";" wins as separator when both are present; with neither the whole string is
                // one image path.
                if (orderDetail2.data.remarks_images.contains(";") || orderDetail2.data.remarks_images.contains(",")) {
                    if (orderDetail2.data.remarks_images.contains(";")) {
                        imgs = orderDetail2.data.remarks_images.split(";");
                    } else {
                        imgs = orderDetail2.data.remarks_images.split(",");
                    }
                } else {
                    imgs = new String[1];
                    imgs[0] = orderDetail2.data.remarks_images;
                }

                // Full urls in tap order, shared with every image's click listener.
                final ArrayList<String> imageUrls = new ArrayList<>();
                imageUrls.clear();
                ArrayList<ImageView> imageViews = new ArrayList<>();
                // 每行最多放4张备注图片
                for (int i = 0; i < imgs.length; i += 4) {
                    // Rows of up to four images. Six paths give a row of four at i=0 and a row of
                    // two at i=4; imageViews is filled in the same order as imgs, so index i
                    // matches in the loop below.
                    View view1 = UIUtils.inflate(R.layout.item_beizhu_line);
                    LinearLayout beizhuLayout = (LinearLayout) view1.findViewById(R.id.ll_beizhu);
                    View view2 = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView imageView = (ImageView) view2.findViewById(R.id.iv_img);
                    beizhuLayout.addView(view2);
                    imageViews.add(imageView);
                    imageUrls.add(imageBaseUrl + imgs[i]);
                    if (i + 1 < imgs.length) {
                        View view3 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView imageView3 = (ImageView) view3.findViewById(R.id.iv_img);
                        beizhuLayout.addView(view3);
                        imageViews.add(imageView3);
                        imageUrls.add(imageBaseUrl + imgs[i + 1]);
                    }
                    if (i + 2 < imgs.length) {
                        View view3 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView imageView3 = (ImageView) view3.findViewById(R.id.iv_img);
                        beizhuLayout.addView(view3);
                        imageViews.add(imageView3);
                        imageUrls.add(imageBaseUrl + imgs[i + 2]);
                    }
                    if (i + 3 < imgs.length) {
                        View view3 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView imageView3 = (ImageView) view3.findViewById(R.id.iv_img);
                        beizhuLayout.addView(view3);
                        imageViews.add(imageView3);
                        imageUrls.add(imageBaseUrl + imgs[i + 3]);
                    }
                    remarkImgLayout.addView(view1);
                }
                // Each view loads its image and stores its index as tag, so a tap opens the viewer
                // on that image.
                for (int i = 0; i < imgs.length; i++) {
                    Picasso.with(this)
                            .load(imageBaseUrl + imgs[i])
                            .into(imageViews.get(i));
                    imageViews.get(i).setTag(i);
                    imageViews.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(TakeOrderDetailActivity3.this, PhotoActivity.class);
                            intent.putExtra("imgs", new Gson().toJson(imageUrls));
                            intent.putExtra("ID", ((Integer) v.getTag()).intValue());
                            startActivity(intent);
                        }
                    });
                }
            }
            // name and phone start from the raw data and are replaced below by masked or privacy
            // values before being shown together.
            String phone;
            String name = orderDetail2.data.customer_name;
            phone = orderDetail2.data.phone;
            // The delivery fee row shows only when is_app_show_delivery_fee is "1".
            deliveryFeeLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(orderDetail2.data.is_app_show_delivery_fee) && orderDetail2.data.is_app_show_delivery_fee.equals("1")) {
                //显示配送费
                deliveryFeeLayout.setVisibility(View.VISIBLE);
                deliveryFeeText.setText(orderDetail2.data.delivery_fee + "元");
            }

            // An empty memo hides the memo block unless remark images exist, in which case it is
            // shown again.
            if (TextUtils.isEmpty(orderDetail2.data.memo)) {
                memoLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(orderDetail2.data.remarks_images)) {
                memoLayout.setVisibility(View.VISIBLE);
            }

            // Without an extension the raw phone is shown, but it is masked through
            // StringUtils.settingphone for status 3 and for transfer-help orders owned by another
            // courier.
            if (TextUtils.isEmpty(orderDetail2.data.phone_ext)) {
                customerPhoneText.setText(orderDetail2.data.phone);
                if (orderDetail2.data.order_status.equals("3")) {
                    customerPhoneText.setText(StringUtils.settingphone(orderDetail2.data.phone));
                    phone = StringUtils.settingphone(orderDetail2.data.phone);
                } else {
                    if (orderDetail2.data.transfer_status.equals("1")) {
                        if (!TextUtils.isEmpty(orderDetail2.data.courier_id) && !orderDetail2.data.courier_id.equals(orderDetail2.data.self_courier_id)) {
                            customerPhoneText.setText(StringUtils.settingphone(orderDetail2.data.phone));
                            phone = StringUtils.settingphone(orderDetail2.data.phone);
                        }
                    }
                }
            } else {
                // With an extension the number and extension are joined with "转", and the same
                // masking rules apply to the number part.
                customerPhoneText.setText(orderDetail2.data.phone + "转" + orderDetail2.data.phone_ext);
                phone = orderDetail2.data.phone + "转" + orderDetail2.data.phone_ext;
                if (orderDetail2.data.order_status.equals("3")) {
                    customerPhoneText.setText(StringUtils.settingphone(orderDetail2.data.phone) + "转" + orderDetail2.data.phone_ext);
                    phone = StringUtils.settingphone(orderDetail2.data.phone) + "转" + orderDetail2.data.phone_ext;
                } else {
                    if (orderDetail2.data.transfer_status.equals("1")) {
                        if (!TextUtils.isEmpty(orderDetail2.data.courier_id) && !orderDetail2.data.courier_id.equals(orderDetail2.data.self_courier_id)) {
                            customerPhoneText.setText(StringUtils.settingphone(orderDetail2.data.phone) + "转" + orderDetail2.data.phone_ext);
                            phone = StringUtils.settingphone(orderDetail2.data.phone) + "转" + orderDetail2.data.phone_ext;
                        }
                    }
                }
            }
            // When privacy numbers are enabled and one was returned, it replaces the customer
            // phone for every status except 3.
            if (!TextUtils.isEmpty(orderDetail2.data.is_show_privacy_phone) && orderDetail2.data.is_show_privacy_phone.equals("1")) {
                if (!TextUtils.isEmpty(orderDetail2.data.privacy_phone) && !orderDetail2.data.order_status.equals("3")) {
                    //使用隐私号码
                    customerPhoneText.setText(orderDetail2.data.privacy_phone);
                    phone = orderDetail2.data.privacy_phone;
                }
            }
            addressText2.setText(orderDetail2.data.address);
            orderId.setText(orderDetail2.data.order_num);
            // Cash-on-delivery shows "应收金额" with a red amount and its badge; other pay types show
            // "订单金额" in dark grey. An empty pay_type hides the block.
            if (!TextUtils.isEmpty(orderDetail2.data.pay_type)) {
                if (orderDetail2.data.pay_type.contains("货到付款")) {
                    actionLayout.setVisibility(View.VISIBLE);
                    callImage2.setVisibility(View.VISIBLE);
                    distanceText.setText("应收金额");
                    priceText.setTextColor(Color.RED);
                    callImage2.setImageResource(R.mipmap.icon_huodaofukuan);
                } else {
                    actionLayout.setVisibility(View.VISIBLE);
                    distanceText.setText("订单金额");
                    callImage2.setVisibility(View.VISIBLE);
                    callImage2.setImageResource(R.mipmap.yiwancheng);
                    priceText.setTextColor(Color.parseColor("#333333"));
                }
            } else {
                actionLayout.setVisibility(View.GONE);
                callImage2.setVisibility(View.GONE);
            }

            shopPhoneText.setText(orderDetail2.data.shop_phone);
            // price must parse as a number; a zero price hides the amount block even after the
            // branch above showed it.
            double price = Double.parseDouble(orderDetail2.data.price);
            if (price != 0) {
                priceText.setText("¥" + orderDetail2.data.price);
            } else {
                actionLayout.setVisibility(View.GONE);
                callImage2.setVisibility(View.GONE);
            }
            // Courier name and phone share one line separated by a space.
            courierInfoText.setText(orderDetail2.data.courier_name + " " + orderDetail2.data.courier_phone);
            courierTimeText.setText(orderDetail2.data.courier_time);
            pickupTimeText.setText(orderDetail2.data.pickup_time);

            //异常订单
            if (!TextUtils.isEmpty(orderDetail2.data.is_abnormal) && orderDetail2.data.is_abnormal.equals("1")) {
                // Abnormal orders hide the more menu and show the abnormal label.
                moreButton.setVisibility(View.GONE);
                abnormalLabelText.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(orderDetail2.data.unusual_type)) {
                    String unusualReasonText = "";
                    // unusual_type codes "1" to "6" map to fixed reason texts, "7" to empty;
                    // unusual_reason is appended when present. An unknown code leaves only the
                    // appended reason.
                    switch (orderDetail2.data.unusual_type) {
                        case "1":
                            unusualReasonText = "联系不上顾客";
                            break;
                        case "2":
                            unusualReasonText = "顾客拒收";
                            break;
                        case "3":
                            unusualReasonText = "顾客修改地址";
                            break;
                        case "4":
                            unusualReasonText = "顾客定位不准";
                            break;
                        case "5":
                            unusualReasonText = "商户位置不准";
                            break;
                        case "6":
                            unusualReasonText = "封路/配送区域无法进入";
                            break;
                        case "7":
                            unusualReasonText = "";
                            break;
                    }
                    if (!TextUtils.isEmpty(orderDetail2.data.unusual_reason)) {
                        unusualReasonText += orderDetail2.data.unusual_reason;
                        exceptionText.setText(unusualReasonText);
                    } else {
                        exceptionText.setText(unusualReasonText);
                    }

                    exceptionLayout.setVisibility(View.VISIBLE);
                    // The shared url list is cleared before the images for this bind are added.
                    unusualImageUrls.clear();
                    if (!TextUtils.isEmpty(orderDetail2.data.unusual_images)) {
                        exceptionImgLayout.setVisibility(View.VISIBLE);
                        System.out.println("测试imgs:" + orderDetail2.data.unusual_images);
                        // ";" separated paths: exactly two fill two views and three or more fill
                        // all three with the first three paths. When splitting yields one piece,
                        // as for a trailing ";", neither branch runs and the views keep their
                        // previous state.
                        if (orderDetail2.data.unusual_images.contains(";")) {
                            String[] imgs = orderDetail2.data.unusual_images.split(";");
                            System.out.println("测试imgs:" + imgs.length);
                            if (imgs.length == 2) {
                                exceptionImage1.setVisibility(View.VISIBLE);
                                exceptionImage2.setVisibility(View.VISIBLE);
                                exceptionImage3.setVisibility(View.GONE);
                                Picasso.with(this).load(imageBaseUrl + imgs[0]).into(exceptionImage1);
                                Picasso.with(this).load(imageBaseUrl + imgs[1]).into(exceptionImage2);

                                unusualImageUrls.add(imageBaseUrl + imgs[0]);
                                unusualImageUrls.add(imageBaseUrl + imgs[1]);
                                exceptionImage1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(TakeOrderDetailActivity3.this, PhotoActivity.class);
                                        intent.putExtra("imgs", JSON.toJSONString(unusualImageUrls));
                                        intent.putExtra("ID", 0);
                                        startActivity(intent);
                                    }
                                });
                                exceptionImage2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(TakeOrderDetailActivity3.this, PhotoActivity.class);
                                        intent.putExtra("imgs", JSON.toJSONString(unusualImageUrls));
                                        intent.putExtra("ID", 1);
                                        startActivity(intent);
                                    }
                                });
                            }
                            if (imgs.length >= 3) {
                                exceptionImage1.setVisibility(View.VISIBLE);
                                exceptionImage2.setVisibility(View.VISIBLE);
                                exceptionImage3.setVisibility(View.VISIBLE);
                                Picasso.with(this).load(imageBaseUrl + imgs[0]).into(exceptionImage1);
                                Picasso.with(this).load(imageBaseUrl + imgs[1]).into(exceptionImage2);
                                Picasso.with(this).load(imageBaseUrl + imgs[2]).into(exceptionImage3);

                                unusualImageUrls.add(imageBaseUrl + imgs[0]);
                                unusualImageUrls.add(imageBaseUrl + imgs[1]);
                                unusualImageUrls.add(imageBaseUrl + imgs[2]);
                                exceptionImage1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(TakeOrderDetailActivity3.this, PhotoActivity.class);
                                        intent.putExtra("imgs", JSON.toJSONString(unusualImageUrls));
                                        intent.putExtra("ID", 0);
                                        startActivity(intent);
                                    }
                                });
                                exceptionImage2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(TakeOrderDetailActivity3.this, PhotoActivity.class);
                                        intent.putExtra("imgs", JSON.toJSONString(unusualImageUrls));
                                        intent.putExtra("ID", 1);
                                        startActivity(intent);
                                    }
                                });
                                exceptionImage3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(TakeOrderDetailActivity3.this, PhotoActivity.class);
                                        intent.putExtra("imgs", JSON.toJSONString(unusualImageUrls));
                                        intent.putExtra("ID", 2);
                                        startActivity(intent);
                                    }
                                });
                            }
                        } else {
                            // A single path without ";" fills only the first view; its listener
                            // builds its own one-element list.
                            Picasso.with(this).load(imageBaseUrl + orderDetail2.data.unusual_images).into(exceptionImage1);
                            exceptionImage1.setVisibility(View.VISIBLE);
                            exceptionImage2.setVisibility(View.GONE);
                            exceptionImage3.setVisibility(View.GONE);
                            exceptionImage1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ArrayList<String> imgs = new ArrayList<>();
                                    imgs.add(imageBaseUrl + orderDetail2.data.unusual_images);
                                    Intent intent = new Intent(TakeOrderDetailActivity3.this, PhotoActivity.class);
                                    intent.putExtra("imgs", JSON.toJSONString(imgs));
                                    intent.putExtra("ID", 0);
                                    startActivity(intent);
                                }
                            });
                        }

                    } else {
                        // No exception images hides the whole image row.
                        exceptionImgLayout.setVisibility(View.GONE);
                    }

                }

            }

            // 订单附加字段
            ArrayList<OrderDetailResponse2.OrderDetailInfo.Fild> fildArrayList = orderDetail2.data.order_field;
            // A null or empty order_field hides the extra-fields block; otherwise each field
            // becomes a "name:value" line, or just the name when the value is empty.
            if (fildArrayList == null) {
                bottomActionLayout.setVisibility(View.GONE);
            } else if (fildArrayList.size() == 0) {
                bottomActionLayout.setVisibility(View.GONE);
            } else {
                bottomActionLayout.setVisibility(View.VISIBLE);
                // buttonLayout is emptied first so reloads do not stack field rows.
                buttonLayout.removeAllViews();
                for (int i = 0; i < orderDetail2.data.order_field.size(); i++) {
                    OrderDetailResponse2.OrderDetailInfo.Fild fild = orderDetail2.data.order_field.get(i);
                    View view = View.inflate(this, R.layout.itme_order_detail3, null);
                    TextView tvInfo = view.findViewById(R.id.tv_info);
                    if (TextUtils.isEmpty(fild.value)) {
                        tvInfo.setText(fild.name);
                    } else {
                        tvInfo.setText(fild.name + ":" + fild.value);
                    }
                    buttonLayout.addView(view);
                }
            }

            //平台来源  美团  饿了么  乐外卖  智铺子  抖音
            if (orderDetail2.data.from_type.contains("美团")) {
                // The same substring rules as the summary logo pick the detail logo; no match
                // hides callImage, and the matching branches do not set it visible again.
                callImage.setImageResource(R.mipmap.meituan);
            } else if (orderDetail2.data.from_type.contains("饿了么")) {
                callImage.setImageResource(R.mipmap.eleme);
            } else if (orderDetail2.data.from_type.contains("乐外卖") || orderDetail2.data.from_type.contains("后台新建")) {
                callImage.setImageResource(R.mipmap.lewaimai_logo);
            } else if (orderDetail2.data.from_type.contains("智铺子")) {
                callImage.setImageResource(R.mipmap.zhipuzilogo);
            } else if (orderDetail2.data.from_type.contains("抖音")) {
                callImage.setImageResource(R.mipmap.douyinlogo);
            } else {
                callImage.setVisibility(View.GONE);
            }


            // The restaurant number is shown with a leading "#", or cleared when empty.
            if (!TextUtils.isEmpty(orderDetail2.data.restaurant_number)) {
                restaurantNumberText.setText("#" + orderDetail2.data.restaurant_number);
            } else {
                restaurantNumberText.setText("");
            }

            //是否显示功能按钮
            if (orderDetail2.data.order_status.equals("4") || orderDetail2.data.order_status.equals("5") || orderDetail2.data.order_status.equals("6")) {
                // The bottom action area shows for statuses 4 to 6 and is hidden for 7 to 12;
                // other statuses leave it as it was.
                actionButtonView.setVisibility(View.VISIBLE);
            }
            contentLayout.setVisibility(View.VISIBLE);

            if (orderDetail2.data.order_status.equals("7") || orderDetail2.data.order_status.equals("8") || orderDetail2.data.order_status.equals("9") || orderDetail2.data.order_status.equals("10") || orderDetail2.data.order_status.equals("11") || orderDetail2.data.order_status.equals("12")) {//完成状态隐藏按钮
                actionButtonView.setVisibility(View.GONE);
            }

            //是否显示功能按钮内容
            if (orderDetail2.data.order_status.equals("4") || orderDetail2.data.order_status.equals("5") || orderDetail2.data.order_status.equals("6")) {
                // Button label by status: 4 arrived at shop, 5 confirm pickup, 6 confirm delivery.
                // Unless distribute_type is "12", delivery_status "0" changes the label to receipt
                // confirmation, which matches the confirmReceived branch in onClick.
                if ("4".equals(orderDetail2.data.order_status)) {
                    primaryActionButton.setText("已到店");
                } else if ("5".equals(orderDetail2.data.order_status)) {
                    primaryActionButton.setText("确认取货");
                } else {
                    primaryActionButton.setText("确认送达");
                }
                if (!"12".equals(orderDetail2.data.distribute_type)) {
                    if ("0".equals(orderDetail2.data.delivery_status)) {
                        primaryActionButton.setText("收到");
                    }
                }
            }


            //是否显示底部按钮
            arriveButton.setVisibility(View.GONE);
            // All optional bottom views are hidden first so each status branch only turns on what
            // it needs.
            cancelTimeLayout.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
            cabinetLayout.setVisibility(View.GONE);
            cabinetStatusLayout.setVisibility(View.GONE);
            cancelledCabinetText.setVisibility(View.GONE);
            cancelStorageText.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            deliveredLayout.setVisibility(View.GONE);

            // Status 3: the grab button shows only when is_dispatcher_rush_orders is empty or "0";
            // courier, pickup and cancel rows are hidden.
            if (orderDetail2.data.order_status.equals("3")) {
                //3（待抢单）
                orderStatusText.setText("待抢单");
                if (!TextUtils.isEmpty(orderDetail2.data.is_dispatcher_rush_orders) && !orderDetail2.data.is_dispatcher_rush_orders.equals("0")) {
                    arriveButton.setVisibility(View.GONE);
                } else {
                    arriveButton.setVisibility(View.VISIBLE);
                }
                cancelOrderLayout.setVisibility(View.GONE);
                courierTimeLayout.setVisibility(View.GONE);
                navLayout.setVisibility(View.GONE);
            } else if (orderDetail2.data.order_status.equals("4")) {
                //4（待到店）
                orderStatusText.setText("待到店");
                cancelOrderLayout.setVisibility(View.VISIBLE);
                courierTimeLayout.setVisibility(View.VISIBLE);
                navLayout.setVisibility(View.GONE);

            } else if (orderDetail2.data.order_status.equals("5")) {
                //5（待取货）
                orderStatusText.setText("待取货");
                cancelOrderLayout.setVisibility(View.VISIBLE);
                courierTimeLayout.setVisibility(View.VISIBLE);
                navLayout.setVisibility(View.GONE);

            } else if (orderDetail2.data.order_status.equals("6")) {
                //6（待送达）
                orderStatusText.setText("待送达");
                // Status 6 shows courier and pickup rows and possibly the cabinet button.
                cancelOrderLayout.setVisibility(View.VISIBLE);
                courierTimeLayout.setVisibility(View.VISIBLE);
                navLayout.setVisibility(View.VISIBLE);
                // The cabinet button shows for cabinet_type "1" or "2", never for "3", and for
                // empty or other values only when area_is_cabinet is "1".
                if (TextUtils.isEmpty(orderDetail2.data.cabinet_type)) {
                    if (!TextUtils.isEmpty(orderDetail2.data.area_is_cabinet) && orderDetail2.data.area_is_cabinet.equals("1")) {
                        actionButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (orderDetail2.data.cabinet_type.equals("1")) {
                        actionButton.setVisibility(View.VISIBLE);
                    } else if (orderDetail2.data.cabinet_type.equals("2")) {
                        actionButton.setVisibility(View.VISIBLE);
                    } else if (orderDetail2.data.cabinet_type.equals("3")) {
                        actionButton.setVisibility(View.GONE);
                    } else {
                        if (!TextUtils.isEmpty(orderDetail2.data.area_is_cabinet) && orderDetail2.data.area_is_cabinet.equals("1")) {
                            actionButton.setVisibility(View.VISIBLE);
                        }
                    }
                }

            } else if (orderDetail2.data.order_status.equals("7")) {
                // 已送达
                orderStatusText.setText("已送达");
                // Status 7 shows the delivered time.
                cancelOrderLayout.setVisibility(View.VISIBLE);
                courierTimeLayout.setVisibility(View.VISIBLE);
                navLayout.setVisibility(View.VISIBLE);
                deliveredLayout.setVisibility(View.VISIBLE);
                deliveredTimeText.setText(orderDetail2.data.delivered_time);

            } else if (orderDetail2.data.order_status.equals("8") || orderDetail2.data.order_status.equals("11") || orderDetail2.data.order_status.equals("12")) {
                //8（成功）/ 11（已送达）/ 12（已交付）
                cancelOrderLayout.setVisibility(View.VISIBLE);
                // Statuses 8, 11 and 12 share the completed layout; 11 and 12 hide the completion
                // time again, and 12 also shows delivered_date when present.
                courierTimeLayout.setVisibility(View.VISIBLE);
                navLayout.setVisibility(View.VISIBLE);
                deliveredLayout.setVisibility(View.VISIBLE);
                deliveredTimeText.setText(orderDetail2.data.delivered_time);
                cancelTimeLayout.setVisibility(View.VISIBLE);
                cancelTimeLabel.setText("完成时间：");
                completeDate.setText(orderDetail.complete_date);
                if (orderDetail2.data.order_status.equals("8")) {
                    orderStatusText.setText("成功");
                } else if (orderDetail2.data.order_status.equals("11")) {
                    orderStatusText.setText("已送达");
                    cancelTimeLayout.setVisibility(View.GONE);
                } else {
                    orderStatusText.setText("已交付");
                    cancelTimeLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(orderDetail2.data.delivered_date)) {
                        deliveredDateLayout.setVisibility(View.VISIBLE);
                        deliveredDateText.setText(orderDetail2.data.delivered_date);
                    }

                }


                // 判断实际存餐类型
                if (TextUtils.isEmpty(orderDetail2.data.actual_cabinet_type)) {
                    // Without actual_cabinet_type the cabinet block depends on is_cabinet "1" and
                    // a non-empty cabinet_info; the "1"/"0" branch below repeats the same steps.
                    if (!TextUtils.isEmpty(orderDetail2.data.is_cabinet) && orderDetail2.data.is_cabinet.equals("1")) {
                        // 显示存餐信息
                        if (!TextUtils.isEmpty(orderDetail2.data.cabinet_info)) {
                            //存餐信息
                            cabinetLayout.setVisibility(View.VISIBLE);
                            actionButton.setVisibility(View.GONE);
                            actionButtonView.setVisibility(View.GONE);
                            // cabinet_info is a JSON object held in a string.
                            OrderDetailResponse2.OrderDetailInfo.CabinetInfo cabinetInfo = new Gson().fromJson(orderDetail2.data.cabinet_info, OrderDetailResponse2.OrderDetailInfo.CabinetInfo.class);
                            cabinetAddressText.setText(cabinetInfo.cabinet_address);
                            String cell_no = "";
                            if (!TextUtils.isEmpty(cabinetInfo.cell_no)) {
                                // Several cells are joined with "、" and get the door suffix: "3,5"
                                // becomes "3、5号门"; a single cell just gets the suffix.
                                if (cabinetInfo.cell_no.contains(",")) {
                                    String[] cells = cabinetInfo.cell_no.split(",");
                                    for (int i = 0; i < cells.length; i++) {
                                        cell_no += (cells[i] + "、");
                                    }
                                    if (cell_no.endsWith("、")) {
                                        cell_no = cell_no.substring(0, cell_no.length() - 1);
                                    }
                                    cell_no += "号门";
                                } else {
                                    cell_no = cabinetInfo.cell_no + "号门";
                                }
                            }

                            cabinetNameText.setText(cabinetInfo.cabinet_name + "（" + cell_no + "）");
                            if (!TextUtils.isEmpty(cabinetInfo.code)) {
                                // Pickup codes longer than two characters show only their first
                                // and last characters around four stars: "123456" becomes
                                // "1****6". Codes of one or two characters show as is.
                                if (cabinetInfo.code.length() > 2) {
                                    cabinetCodeText.setText("" + cabinetInfo.code.charAt(0) + "****" + cabinetInfo.code.charAt(cabinetInfo.code.length() - 1));
                                } else {
                                    cabinetCodeText.setText(cabinetInfo.code);
                                }
                            } else {
                                cabinetCodeText.setText("");
                            }

                            // The cancel rows are hidden before the status switch turns on the
                            // ones it needs.
                            cancelDateLayout.setVisibility(View.GONE);
                            cancelReasonLayout.setVisibility(View.GONE);
                            cancelInfoLayout.setVisibility(View.GONE);


                            // Cabinet status "0" (not stored yet) hides the main button and shows
                            // the cabinet button; "1" offers cancelling the drop-off; "2" shows
                            // the cancel details and the re-store option; "3" shows the pickup
                            // time.
                            if (cabinetInfo.status.equals("0")) {
                                cabinetStatusText.setText("未存餐");
                                actionButtonView.setVisibility(View.VISIBLE);
                                primaryActionButton.setVisibility(View.GONE);
                                actionButton.setVisibility(View.VISIBLE);
                            } else if (cabinetInfo.status.equals("1")) {
                                cabinetStatusText.setText("未取餐");
                                cabinetStatusLayout.setVisibility(View.VISIBLE);
                                cancelStorageText.setVisibility(View.VISIBLE);
                            } else if (cabinetInfo.status.equals("2")) {
                                cabinetStatusText.setText("已取消存餐");
                                cabinetStatusLayout.setVisibility(View.VISIBLE);
                                cancelledCabinetText.setVisibility(View.VISIBLE);
                                cancelInfoLayout.setVisibility(View.VISIBLE);
                                cabinetCourierText.setText(orderDetail2.data.courier_name + " " + orderDetail2.data.courier_phone);

                                cancelDateLayout.setVisibility(View.VISIBLE);
                                cabinetTimeLabel.setText("取消时间：");
                                cabinetTimeText.setText(cabinetInfo.cancel_date);

                                cancelReasonLayout.setVisibility(View.VISIBLE);
                                cancelReasonText.setText(cabinetInfo.cancel_reason);

                            } else if (cabinetInfo.status.equals("3")) {
                                cancelDateLayout.setVisibility(View.VISIBLE);
                                cabinetTimeLabel.setText("取餐时间：");
                                cabinetTimeText.setText(cabinetInfo.complete_date);
                                cabinetStatusText.setText("已取餐");
                            }
                        }
                    }

                } else if (orderDetail2.data.actual_cabinet_type.equals("1") || orderDetail2.data.actual_cabinet_type.equals("0")) {
                    // 显示存餐信息
                    if (!TextUtils.isEmpty(orderDetail2.data.is_cabinet) && orderDetail2.data.is_cabinet.equals("1")) {
                        // 显示存餐信息
                        if (!TextUtils.isEmpty(orderDetail2.data.cabinet_info)) {
                            //存餐信息
                            cabinetLayout.setVisibility(View.VISIBLE);
                            actionButton.setVisibility(View.GONE);
                            actionButtonView.setVisibility(View.GONE);
                            OrderDetailResponse2.OrderDetailInfo.CabinetInfo cabinetInfo = new Gson().fromJson(orderDetail2.data.cabinet_info, OrderDetailResponse2.OrderDetailInfo.CabinetInfo.class);
                            cabinetAddressText.setText(cabinetInfo.cabinet_address);
                            String cell_no = "";
                            if (!TextUtils.isEmpty(cabinetInfo.cell_no)) {
                                if (cabinetInfo.cell_no.contains(",")) {
                                    String[] cells = cabinetInfo.cell_no.split(",");
                                    for (int i = 0; i < cells.length; i++) {
                                        cell_no += (cells[i] + "、");
                                    }
                                    if (cell_no.endsWith("、")) {
                                        cell_no = cell_no.substring(0, cell_no.length() - 1);
                                    }
                                    cell_no += "号门";
                                } else {
                                    cell_no = cabinetInfo.cell_no + "号门";
                                }
                            }

                            cabinetNameText.setText(cabinetInfo.cabinet_name + "（" + cell_no + "）");
                            if (!TextUtils.isEmpty(cabinetInfo.code)) {
                                if (cabinetInfo.code.length() > 2) {
                                    cabinetCodeText.setText("" + cabinetInfo.code.charAt(0) + "****" + cabinetInfo.code.charAt(cabinetInfo.code.length() - 1));
                                } else {
                                    cabinetCodeText.setText(cabinetInfo.code);
                                }
                            } else {
                                cabinetCodeText.setText("");
                            }

                            cancelDateLayout.setVisibility(View.GONE);
                            cancelReasonLayout.setVisibility(View.GONE);
                            cancelInfoLayout.setVisibility(View.GONE);


                            if (cabinetInfo.status.equals("0")) {
                                cabinetStatusText.setText("未存餐");
                                actionButtonView.setVisibility(View.VISIBLE);
                                primaryActionButton.setVisibility(View.GONE);
                                actionButton.setVisibility(View.VISIBLE);

                            } else if (cabinetInfo.status.equals("1")) {
                                cabinetStatusText.setText("未取餐");
                                cabinetStatusLayout.setVisibility(View.VISIBLE);
                                cancelStorageText.setVisibility(View.VISIBLE);
                            } else if (cabinetInfo.status.equals("2")) {
                                cabinetStatusText.setText("已取消存餐");
                                cabinetStatusLayout.setVisibility(View.VISIBLE);
                                cancelledCabinetText.setVisibility(View.VISIBLE);
                                cancelInfoLayout.setVisibility(View.VISIBLE);
                                cabinetCourierText.setText(orderDetail2.data.courier_name + " " + orderDetail2.data.courier_phone);

                                cancelDateLayout.setVisibility(View.VISIBLE);
                                cabinetTimeLabel.setText("取消时间：");
                                cabinetTimeText.setText(cabinetInfo.cancel_date);

                                cancelReasonLayout.setVisibility(View.VISIBLE);
                                cancelReasonText.setText(cabinetInfo.cancel_reason);

                            } else if (cabinetInfo.status.equals("3")) {
                                cancelDateLayout.setVisibility(View.VISIBLE);
                                cabinetTimeLabel.setText("取餐时间：");
                                cabinetTimeText.setText(cabinetInfo.complete_date);
                                cabinetStatusText.setText("已取餐");
                            }
                        }
                    }
                } else if (orderDetail2.data.actual_cabinet_type.equals("2")) {
                    // actual_cabinet_type "2" shows the fixed station's address, name and contact
                    // from the fixed_station JSON instead of the cabinet block.
                    actionButtonView.setVisibility(View.GONE);
                    detailLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(orderDetail2.data.fixed_station)) {
                        OrderDetailResponse2.OrderDetailInfo.FixedStation station = new Gson().fromJson(orderDetail2.data.fixed_station, OrderDetailResponse2.OrderDetailInfo.FixedStation.class);
                        selfAddressText.setText(station.address);
                        selfStationText.setText(station.name);
                        selfContactText.setText(station.username + " " + station.phone);
                    }
                } else if (orderDetail2.data.actual_cabinet_type.equals("3")) {
                    // Type "3" only hides the action area.
                    actionButtonView.setVisibility(View.GONE);
                }

            } else if (orderDetail2.data.order_status.equals("9")) {
                // Failed (9) and cancelled (10) orders show the courier, accept and pickup rows
                // only when their data exists, plus the time and the failure reason when set.
                orderStatusText.setText("失败");

                if (TextUtils.isEmpty(orderDetail2.data.courier_name) && TextUtils.isEmpty(orderDetail2.data.courier_phone)) {
                    cancelOrderLayout.setVisibility(View.GONE);
                } else {
                    cancelOrderLayout.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(orderDetail2.data.courier_time)) {
                    courierTimeLayout.setVisibility(View.GONE);
                } else {
                    courierTimeLayout.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(orderDetail2.data.pickup_time)) {
                    navLayout.setVisibility(View.GONE);
                } else {
                    navLayout.setVisibility(View.VISIBLE);
                }
                cancelTimeLayout.setVisibility(View.VISIBLE);
                cancelTimeLabel.setText("取消时间：");
                completeDate.setText(orderDetail.complete_date);
                if (TextUtils.isEmpty(orderDetail.failed_reason)) {
                    failedReasonLayout.setVisibility(View.GONE);
                } else {
                    failedReasonLayout.setVisibility(View.VISIBLE);
                    failedReasonText.setText(orderDetail.failed_reason);
                }
            } else if (orderDetail2.data.order_status.equals("10")) {
                orderStatusText.setText("已取消");

                if (TextUtils.isEmpty(orderDetail2.data.courier_name) && TextUtils.isEmpty(orderDetail2.data.courier_phone)) {
                    cancelOrderLayout.setVisibility(View.GONE);
                } else {
                    cancelOrderLayout.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(orderDetail2.data.courier_time)) {
                    courierTimeLayout.setVisibility(View.GONE);
                } else {
                    courierTimeLayout.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(orderDetail2.data.pickup_time)) {
                    navLayout.setVisibility(View.GONE);
                } else {
                    navLayout.setVisibility(View.VISIBLE);
                }
                cancelTimeLayout.setVisibility(View.VISIBLE);
                cancelTimeLabel.setText("取消时间：");
                completeDate.setText(orderDetail.complete_date);
                if (TextUtils.isEmpty(orderDetail.failed_reason)) {
                    failedReasonLayout.setVisibility(View.GONE);
                } else {
                    failedReasonLayout.setVisibility(View.VISIBLE);
                    failedReasonText.setText(orderDetail.failed_reason);
                }

            }

            // Transfer views are hidden first; the checks below show them per owner and transfer
            // state.
            transferTipText.setVisibility(View.GONE);
            backImage.setVisibility(View.GONE);
            transferReasonText.setVisibility(View.GONE);
            // For statuses 3 to 5 with an assigned courier, transfer_status "1" on one's own order
            // hides actions and shows the in-transfer tip, while on another courier's order it
            // offers the grab button and shows the reason.
            if("3".equals(orderDetail2.data.order_status) || "4".equals(orderDetail2.data.order_status)
                ||"5".equals(orderDetail2.data.order_status)){
                if(!TextUtils.isEmpty(orderDetail2.data.courier_id)){
                    if(orderDetail2.data.self_courier_id.equals(orderDetail2.data.courier_id)){
                       //我的单
                        if(orderDetail2.data.transfer_status.equals("1")){
                            //转单求助
                            arriveButton.setVisibility(View.GONE);
                            actionButtonView.setVisibility(View.GONE);
                            transferTipText.setVisibility(View.VISIBLE);
                        }
                    }else{
                        //他人的转单求助
                        if(orderDetail2.data.transfer_status.equals("1")){
                            actionButtonView.setVisibility(View.GONE);
                            arriveButton.setVisibility(View.VISIBLE);
                            backImage.setVisibility(View.VISIBLE);
                            if(!TextUtils.isEmpty(orderDetail2.data.transfer_reason)){
                                transferReasonText.setVisibility(View.VISIBLE);
                                transferReasonText.setText("转单理由："+orderDetail2.data.transfer_reason);
                            }
                        }
                    }
                }
            }

            // Status 6 applies the same split between own and other courier's transfer-help
            // orders, without the empty courier_id check.
            if ("6".equals(orderDetail2.data.order_status)) {
                if (orderDetail2.data.transfer_status.equals("1")) {
                    //转单中
                    if (orderDetail2.data.self_courier_id.equals(orderDetail2.data.courier_id)) {
                        //我的单
                        if (orderDetail2.data.transfer_status.equals("1")) {
                            //转单求助
                            arriveButton.setVisibility(View.GONE);
                            actionButtonView.setVisibility(View.GONE);
                            transferTipText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        //他人的转单求助
                        if (orderDetail2.data.transfer_status.equals("1")) {
                            actionButtonView.setVisibility(View.GONE);
                            arriveButton.setVisibility(View.VISIBLE);
                            backImage.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(orderDetail2.data.transfer_reason)) {
                                transferReasonText.setVisibility(View.VISIBLE);
                                transferReasonText.setText("转单理由：" + orderDetail2.data.transfer_reason);
                            }
                        }
                    }
                }
            }

            // A transfer in progress overrides the status text set above.
            if (orderDetail2.data.transfer_status.equals("1")) {
                orderStatusText.setText("转单求助");
            }
            // The transfer tag follows the same rule as in refreshOrderDetailViews: hidden for
            // "0", "3" and "4".
            if(orderDetail2.data.transfer_status.equals("0") || orderDetail2.data.transfer_status.equals("3") || orderDetail2.data.transfer_status.equals("4")){
                isTransText.setVisibility(View.GONE);
            }else{
                isTransText.setVisibility(View.VISIBLE);
            }

            //判断转单状态
            if ("3".equals(orderDetail2.data.transfer_status)) {
                // Transfer status "3": the owner sees the transfer-failed block, another courier
                // sees a tip that grabbing is closed.
                transferFailLayout.setVisibility(View.VISIBLE);
                actionButtonView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(orderDetail2.data.courier_id)) {
                    if (!orderDetail2.data.courier_id.equals(orderDetail2.data.self_courier_id)) {
                        //非自己的单
                        transferFailLayout.setVisibility(View.GONE);
                        transferTipText.setText("转单已结束，无法抢单");
                        transferTipText.setVisibility(View.VISIBLE);
                        arriveButton.setVisibility(View.GONE);
                        actionButtonView.setVisibility(View.GONE);
                    }
                }

            } else if ("4".equals(orderDetail2.data.transfer_status)) {
                // Transfer status "4": another courier loses the whole content area and gets a
                // toast; the owner sees nothing extra.
                transferFailLayout.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(orderDetail2.data.courier_id)) {
                    if (!orderDetail2.data.courier_id.equals(orderDetail2.data.self_courier_id)) {
                        //非自己的单
                        transferFailLayout.setVisibility(View.GONE);
                        transferTipText.setText("您没有权限查看该订单");
                        transferTipText.setVisibility(View.VISIBLE);
                        arriveButton.setVisibility(View.GONE);
                        actionButtonView.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.GONE);
                        UIUtils.showToastSafe("您没有权限查看该订单");
                    }
                }
            } else {
                transferFailLayout.setVisibility(View.GONE);
            }

            // The footer line shows on every bind.
            footerText.setVisibility(View.VISIBLE);
            // 完成超过两天的订单隐藏顾客信息
            try {
                // An empty complete_date or a date that does not parse skips masking; the parse
                // exception is caught below.
                if (!TextUtils.isEmpty(orderDetail2.data.complete_date)) {
                    Date compeleteDate = df.parse(orderDetail2.data.complete_date);
                    Date nowDate = new Date();
                    // Days are counted in whole two-day units: 3 days after completion gives 1 and
                    // masks, 1.9 days gives 0 and keeps the data.
                    if ((nowDate.getTime() - compeleteDate.getTime()) / (1000 * 60 * 60 * 24 * 2) >= 1) {
                        // 部分隐藏姓名
                        if (!TextUtils.isEmpty(orderDetail2.data.customer_name)) {
                            // The first character is kept and at most two stars follow: "ABCD"
                            // becomes "A**", "AB" becomes "A*".
                            name = orderDetail2.data.customer_name.charAt(0) + "";
                            for (int i = 0; i < orderDetail2.data.customer_name.length() - 1 && i != 2; i++) {
                                name += "*";
                            }
                            customerName.setText(name);
                        } else {
                            customerName.setText("");
                            name = "";
                        }

                        // 部分隐藏电话号码
                        if (!TextUtils.isEmpty(orderDetail2.data.phone)) {
                            // The first three digits are kept and every other digit becomes a
                            // star: "12345678" becomes "123*****". Numbers of three digits or
                            // fewer stay unmasked.
                            if (orderDetail2.data.phone.length() > 3) {
                                phone = orderDetail2.data.phone.substring(0, 3) + "";
                                for (int i = 0; i < orderDetail2.data.phone.length() - 3; i++) {
                                    phone += "*";
                                }
                                customerPhoneText.setText(phone + "");
                            } else {
                                phone = orderDetail2.data.phone + "";
                                customerPhoneText.setText(phone + "");
                            }
                        } else {
                            customerPhoneText.setText("");
                            phone = "";
                        }

                        // 部分隐藏地址
                        if (!TextUtils.isEmpty(orderDetail2.data.address)) {
                            // Addresses longer than three characters keep three and star the rest;
                            // shorter ones get "***" appended. Both address views get the masked
                            // text.
                            if (orderDetail2.data.address.length() > 3) {
                                String address = orderDetail2.data.address.substring(0, 3) + "";
                                for (int i = 0; i < orderDetail2.data.address.length() - 3; i++) {
                                    address += "*";
                                }
                                addressText2.setText(address);
                                maskedAddressText.setText(address);
                            } else {
                                addressText2.setText(orderDetail2.data.address + "***");
                                maskedAddressText.setText(orderDetail2.data.address + "***");
                            }
                        } else {
                            addressText2.setText("");
                        }
                        // Masked orders also lose the call buttons and the customer route.
                        callPhoneView.setVisibility(View.GONE);
                        callShopPhoneView.setVisibility(View.GONE);
                        customerRouteLayout.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
            }

            // name and phone, masked or not, are written together into both customer views.
            customerName.setText(name + " " + phone);
            customerInfoText.setText(name + " " + phone);

            // When privacy numbers are on but none came back, every status except 3 hides the
            // phone and address and the call and route buttons.
            if (!TextUtils.isEmpty(orderDetail2.data.is_show_privacy_phone) && orderDetail2.data.is_show_privacy_phone.equals("1")) {
                //未返回隐私号码时隐藏顾客信息
                if (TextUtils.isEmpty(orderDetail2.data.privacy_phone)) {
                    if (!orderDetail2.data.order_status.equals("3")) {
                        customerInfoText.setText("为保护客户隐私电话已隐藏不可拨打");
                        customerPhoneText.setText("");
                        customerName.setText(name);
                        maskedAddressText.setText("为保护客户隐私地址已隐藏");
                        callPhoneView.setVisibility(View.GONE);
                        callShopPhoneView.setVisibility(View.GONE);
                        customerRouteLayout.setVisibility(View.GONE);
                    }
                }
            }

            // Status 3 orders reserved for dispatcher rush show only the phone tail from
            // StringUtils.getEndphone, with call and route hidden.
            if (orderDetail2.data.order_status.equals("3") && !TextUtils.isEmpty(orderDetail2.data.is_dispatcher_rush_orders) && !orderDetail2.data.is_dispatcher_rush_orders.equals("0")) {
                customerName.setText(name + " " + StringUtils.getEndphone(orderDetail2.data.phone));
                customerInfoText.setText(name + " " + StringUtils.getEndphone(orderDetail2.data.phone));
                callPhoneView.setVisibility(View.GONE);
                callShopPhoneView.setVisibility(View.GONE);
                customerRouteLayout.setVisibility(View.GONE);
            }
            
            // Each bind clears the photo-removed state and hides the delete icon until a delivered
            // image is found.
            deliveredPhotoIcon.setVisibility(View.GONE);
            isPhotoLoading = false;
            if (!TextUtils.isEmpty(orderDetail2.data.delivered_img)) {
                deliveredPhotoIcon.setVisibility(View.VISIBLE);
                // Full "http" urls load as given; anything else is treated as a path under
                // imageBaseUrl.
                if (orderDetail2.data.delivered_img.startsWith("http")) {
                    Picasso.with(this)
                            .load(orderDetail2.data.delivered_img)
                            .fit()
                            .into(deliveredImageView);
                } else {
                    Picasso.with(this)
                            .load(imageBaseUrl + orderDetail2.data.delivered_img)
                            .fit()
                            .into(deliveredImageView);
                }
            }
            
            // These views are handed to drawerLayout.setCheckView as the list it checks.
            ArrayList<View> checkViews = new ArrayList<>();
            checkViews.add(needCheckLayout);
            checkViews.add(customerRouteLayout);
            checkViews.add(shopRouteLayout);
            checkViews.add(dividerView);
            checkViews.add(callPhoneView);
            drawerLayout.setCheckView(checkViews);
            
            // Markers, camera fit and route lines come last, after all view binding for this
            // reply.
            showOrderMarkers();
        }
    }
    private Dialog transferDialog;
    private TextView statusText;
    private TextView tipText;
    private LinearLayout infoLayout;
    private LinearLayout extraLayout;
    private LinearLayout bottomLayout;
    private EditText inputEdit;
    private View contentView;

    /**
     * 显示设置中的加载框
     */
    private void showSettingDialog() {
        // One dialog is created lazily and reused; it is shown only when not already visible, so
        // repeated actions do not stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "正在设置，请稍后...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 更多菜单
     */
    private void showMoreMenu() {
        // context is inherited from the base activity.
        View contentView = LayoutInflater.from(context).inflate(R.layout.detatil_pop_menu, null, false);
        Button btnTrans = contentView.findViewById(R.id.btn_trans);
        Button btnFeaild = contentView.findViewById(R.id.btn_feaild);
        Button btnException = contentView.findViewById(R.id.btn_exception);
        //status=4,5,6的订单才开启转单按钮
        if (orderDetail2.data.order_status.equals("4") || orderDetail2.data.order_status.equals("5") || orderDetail2.data.order_status.equals("6")) {
            // The transfer item shows for statuses 4 to 6 only when transfer_status is "0", and is
            // hidden again whenever transfer_status is "3".
            if ("0".equals(orderDetail2.data.transfer_status)) {
                btnTrans.setVisibility(View.VISIBLE);
            }

        }
        //transfer_status为3时隐藏转单按钮
        if ("3".equals(orderDetail2.data.transfer_status)) {
            btnTrans.setVisibility(View.GONE);
        }
        //status=8时根据柜子信息决定是否隐藏弃送
        if (orderDetail2.data.order_status.equals("8")) {
            // For status 8 with a cabinet order whose cabinet status is still "0", the give-up
            // item is hidden; the two branches read the same fields depending on
            // actual_cabinet_type.
            if (TextUtils.isEmpty(orderDetail2.data.actual_cabinet_type)) {
                //下单是否有选择柜子
                if (!TextUtils.isEmpty(orderDetail2.data.is_cabinet) && orderDetail2.data.is_cabinet.equals("1") && !TextUtils.isEmpty(orderDetail2.data.cabinet_info)) {
                    OrderDetailResponse2.OrderDetailInfo.CabinetInfo cabinetInfo = new Gson().fromJson(orderDetail2.data.cabinet_info, OrderDetailResponse2.OrderDetailInfo.CabinetInfo.class);
                    if (cabinetInfo.status.equals("0")) {
                        btnFeaild.setVisibility(View.GONE);
                    }
                }
            } else {
                if (orderDetail2.data.actual_cabinet_type.equals("1") || orderDetail2.data.actual_cabinet_type.equals("0")) {
                    //下单是否有选择柜子
                    if (!TextUtils.isEmpty(orderDetail2.data.is_cabinet) && orderDetail2.data.is_cabinet.equals("1") && !TextUtils.isEmpty(orderDetail2.data.cabinet_info)) {
                        OrderDetailResponse2.OrderDetailInfo.CabinetInfo cabinetInfo = new Gson().fromJson(orderDetail2.data.cabinet_info, OrderDetailResponse2.OrderDetailInfo.CabinetInfo.class);
                        if (cabinetInfo.status.equals("0")) {
                            btnFeaild.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

        // Each item opens its own flow and then closes the popup.
        btnTrans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTransferDialog();
                moreMenuPopup.dismiss();
            }
        });

        btnFeaild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelOrderDialog();
                moreMenuPopup.dismiss();
            }
        });

        btnException.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //异常上报
                Intent exception = new Intent(TakeOrderDetailActivity3.this, ExceptionHandActivity.class);
                // The exception screen gets the order id and returns under EXCEPTION_REQUEST_CODE.
                exception.putExtra("id", orderId2);
                startActivityForResult(exception, EXCEPTION_REQUEST_CODE);
                moreMenuPopup.dismiss();
            }
        });

        // The popup is as wide as the more button and focusable, so a touch outside closes it.
        moreMenuPopup = new PopupWindow(contentView, moreButton.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        moreMenuPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        moreMenuPopup.setOutsideTouchable(true);
        moreMenuPopup.setTouchable(true);

        // 弹出位置：右下角，位于按钮上方
        int marginX = UIUtils.dip2px(16.66f);
        // The popup sits at the bottom right, 16.66dp in from the right and raised by that margin
        // plus the button height. At density 3 the margin is about 50 px, so a 120 px button gives
        // an offset of about 170 px.
        int marginY = UIUtils.dip2px(16.66f);
        int yoff = marginY + moreButton.getHeight();

        // 显示弹窗
        moreMenuPopup.showAtLocation(
                anchorView,
                Gravity.BOTTOM | Gravity.RIGHT,
                marginX,
                yoff
        );
    }

    /**
     * 送达确认对话框
     */
    private void showConfirmDialog() {

        View viewStyle3 = LayoutInflater.from(this).inflate(R.layout.dialog_show_songda, null);
        // A new confirm dialog is built on each tap; confirming starts reportOrderSuccess,
        // quitting only closes it.
        confirmDialog = new CustomDialog.Builder(this)
                .cancelTouchout(false)
                .view(viewStyle3)
                .heightpx(-1)
                .widthpx(-1)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (confirmDialog.isShowing()) {
                            confirmDialog.dismiss();
                        }
                        reportOrderSuccess();
                    }
                }).addViewOnclick(R.id.tv_quit, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (confirmDialog.isShowing()) {
                            confirmDialog.dismiss();
                        }
                    }
                }).build();
        confirmDialog.show();
    }


    /**
     * 展示给与申请拨打电话权限的说明弹窗
     */
    private void showCallPermissionTips() {
        View view = UIUtils.inflate(R.layout.layout_show_tips);

        TextView tvInfo = view.findViewById(R.id.tv_info);
        // The app name comes from resources so the tip matches the installed label.
        tvInfo.setText("请允许" + getString(R.string.app_name) + "使用“拨打电话”权限");

        TextView tvDes = view.findViewById(R.id.tv_des);
        tvDes.setText("为了您直接联系我们，我们需要您授权拨打电话权限，具体信息可以在设置-隐私协议中查看。如不授权将无法使用拨打电话功能，但不影响您正常使用APP其他功能。");
        //拨打电话权限说明弹窗
        Dialog dialog = DialogUtils.topDialog(TakeOrderDetailActivity3.this, view);
        // The tip can only be closed in code; dismissProgressDialog does that when the permission
        // result arrives.
        dialog.setCancelable(false);//点击返回键不取消弹窗
        dialog.setCanceledOnTouchOutside(false);//点击空白处不取消弹窗
        dialog.show();
        callPermissionDialog = dialog;
    }

    /**
     * 转单
     */
    private void showTransferDialog() {
        // The transfer dialog is built only when the field is null; both buttons null it again
        // after dismissing, so the next opening starts with an empty reason field.
        if (transferDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_transfer_order, null);

            final EditText editText = view.findViewById(R.id.edt_reason);

            final List<View> d = new ArrayList<>();
            d.add(editText);

            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    transferDialog.dismiss();
                    transferDialog = null;
                    UIUtils.hideSoftKeyboard(TakeOrderDetailActivity3.this, d);
                }
            });

            view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty reason only shows a toast and keeps the dialog open.
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        UIUtils.showToastSafe("请输入转单理由");
                    } else {
                        // The trimmed reason is sent under REQUEST_TRANSFER; success leaves the
                        // screen, failure shows the server's message.
                        SendRequestToServicer.sendRequest(OrderTransferRequest.OrderTransferRequest(username, password, LewaimaiApi.Tongcheng_Transfer, orderDetail2.data.id, editText.getText().toString().trim()), LewaimaiApi.Tongcheng_Transfer, requestHandler, REQUEST_TRANSFER, TakeOrderDetailActivity3.this);
                        transferDialog.dismiss();
                        transferDialog = null;
                        UIUtils.hideSoftKeyboard(TakeOrderDetailActivity3.this, d);
                    }
                }
            });

            transferDialog = DialogUtils.centerDialog(this, view);
        }
        transferDialog.show();
    }

    private void unregisterRoutReceiver() {
        // Called from onDestroy to pair the registration made in initMap.
        unregisterReceiver(routBroadcastReceiver);
    }

    private void uploadImage(String imagePath) {
        Log.i("cameraHandler", "path == " + imagePath);
        try {
            // The remote name is the upload prefix, a yyyyMMdd folder, the current millis, 19
            // random characters and ".jpg".
            String formatDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
            String imageName = StringRandom.getRandomCharAndNum(19);
            uploadedImageUrl = imageUploadPrefix + formatDate + "/" + System.currentTimeMillis() + imageName + ".jpg";

            UpProgressListener upProgressListener = new UpProgressListener() {
                @Override
                public void onRequestProgress(final long bytesWrite, final long contentLength) {
                    // Progress is only logged as a whole percentage of bytes written over total
                    // length.
                    Log.e("AddGoodsActivity", bytesWrite * 100 / contentLength + "%");
                }
            };

            UpCompleteListener upCompleteListener = new UpCompleteListener() {
                @Override
                public void onComplete(boolean success, String errorMsg) {

                    // Only a successful upload reports the path to the server; a failure shows the
                    // permission and network hint.
                    if (success) {
                        updatePhoto(uploadedImageUrl);
                    } else {
                        UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
                    }
                }
            };
            UploadManager.getInstance().upload(uploadedImageUrl, imagePath, upCompleteListener, upProgressListener);
        } catch (Exception e) {
            // Exceptions while preparing the upload give the same hint as a failed upload.
            UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
        }
    }

    /**
     * 提交已上传照片的地址
     */
    private void updatePhoto(String url) {
        // The reply arrives as REQUEST_REFRESH, which reloads the detail to show the new photo.
        SendRequestToServicer.sendRequest(UpdatePhotoRequest.UpdatePhotoRequest(username, password, LewaimaiApi.up_d_img, url, orderId2), LewaimaiApi.up_d_img, requestHandler, REQUEST_REFRESH, TakeOrderDetailActivity3.this);
    }

    /**
     * 提交取消原因
     */
    private void submitCancelReason(String reson) {
        // Credentials are read again from preferences here, with null as default, instead of the
        // fields.
        String username = BaseApplication.getPreferences().getString("username", null);
        String password = BaseApplication.getPreferences().getString("password", null);
        String url = LewaimaiApi.cancelCunCan;
        // The REQUEST_CANCEL_CHECK reply either reports success at once or starts cabinet polling
        // through openCabinet.
        SendRequestToServicer.sendRequest(NormalIDRequest.NormalIDResonRequest(username, password, url, orderId2, reson), url, requestHandler, REQUEST_CANCEL_CHECK, this);
    }

    /**
     * 打开柜子
     */
    private void openCabinet() {
        // The loading dialog is created once and reused; it must be dismissed by whoever handles
        // REQUEST_CABINET_STATUS.
        if (openCabinetDialog == null) {
            openCabinetDialog = new LoadingDialog(this, "正在开柜，请稍等...");
        }
        if (!openCabinetDialog.isShowing()) {
            openCabinetDialog.show();
        }
        // Besides being the poll step, this sends the cabinet info request whose reply lands in
        // the REQUEST_CABINET_STATUS branch.
        String username = BaseApplication.getPreferences().getString("username", null);
        String password = BaseApplication.getPreferences().getString("password", null);
        String url = LewaimaiApi.getQucanGuiInfo;
        SendRequestToServicer.sendRequest(NormalIDRequest.NormalIDRequest(username, password, url, orderId2), url, requestHandler, REQUEST_CABINET_STATUS, this);
    }

    private void callPhone(String string) {
        // The number is placed after "tel:" unchanged; any ",," pauses from dialPhoneNumber stay
        // in it.
        Uri uri = Uri.parse("tel:" + string);
        // The call starts only when the permission is already granted. Otherwise the request is
        // issued, and the call has to be retried from the permission result.
        if (requestPermissionIfNeeded(Manifest.permission.CALL_PHONE, REQUEST_CALL_PHONE)) {
            startActivity(new Intent(Intent.ACTION_CALL, uri));
        }
    }

    private void pickUpAtLocation() {
        // The setting dialog covers both the location lookup and the pickup request.
        showSettingDialog();
        //获取当前位置的经纬度
        GetNowLocation.getInstance(this).getLocation(new GetNowLocation.GetLocationListener() {
            @Override
            public void location(String mnLatitude, String mnLongitude) {
                //提交取货请求
                SendRequestToServicer.sendRequest(PickUpRequest.PickUpRequest(username, password, LewaimaiApi.Tongcheng_Pick, orderId2, mnLongitude, mnLatitude), LewaimaiApi.Tongcheng_Pick, requestHandler, REQUEST_PICKUP, TakeOrderDetailActivity3.this);
            }

            @Override
            public void fail(String msg) {
                // A failed fix closes the dialog and shows the reason; no pickup request is sent.
                dismissLoadingDialog();
                UIUtils.showToastSafe(msg);
            }
        });
    }

    /**
     * 电话弹窗
     */
    private void showCallPhoneDialog(final String e) {
        View view = View.inflate(this, R.layout.dialog_call_phone, null);
        // A new bottom dialog is built on every call.
        final Dialog d = DialogUtils.BottomDialog(this, view);
        //根据分隔号优先级分隔
        String phone;
        if (e.contains("_")) {
            // A "_" separator wins over "," and "转"; only the first two pieces are kept and joined
            // with ",,". For example "010-1234_56" shows as "010-1234,,56". With nothing after the
            // separator, the extension is empty.
            phone = e.split("_", -1)[0] + ",," + e.split("_", -1)[1];
        } else if (e.contains(",")) {
            // A single "," becomes ",,": "123,45" shows as "123,,45". A string that already holds
            // ",," is shown unchanged.
            if (!e.contains(",,")) {
                phone = e.split(",", -1)[0] + ",," + e.split(",", -1)[1];
            } else {
                phone = e;
            }
        } else if (e.contains("转")) {
            // "转" is handled last, the same way as the other separators: "123转45" shows as
            // "123,,45".
            phone = e.split("转", -1)[0] + ",," + e.split("转", -1)[1];
        } else {
            phone = e;
        }
        ((TextView) view.findViewById(R.id.tv_phone)).setText("呼叫 " + phone);
        view.findViewById(R.id.tv_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (d.isShowing())
                    d.dismiss();
                // The original text, not the formatted label, goes to dialPhoneNumber, which
                // applies its own replacement.
                dialPhoneNumber(e);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (d.isShowing())
                    d.dismiss();
            }
        });
        d.show();
    }

    /**
     * 拍照或从相册选择的弹窗
     */
    private void showCameraDialog() {
        View view = View.inflate(this, R.layout.dialog_camera, null);
        // Each choice closes the sheet before starting; the camera and gallery both run through
        // the permission check first.
        final Dialog d = DialogUtils.BottomDialog(this, view);
        view.findViewById(R.id.takePhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (d.isShowing())
                    d.dismiss();
                openCamera(REQUEST_CAMERA);
            }
        });
        view.findViewById(R.id.selectPic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (d.isShowing())
                    d.dismiss();
                openGallery(REQUEST_GALLERY);
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (d.isShowing())
                    d.dismiss();
            }
        });
        d.show();
    }

    private TextView addressText3;



    private View bottomView;



    private DecimalFormat priceFormat;



    /**
     * Loaded in onCreate and reloaded by loadCredentials when the password is empty; every request
     * builder in this class takes them.
     */
    private String username, password;
    private TextView failedReasonText, memoText;
    private LinearLayout customerLayout, cancelOrderLayout;

    //确认取消订单
    public void showCancelOrderDialog() {
        // Confirming with a non-empty trimmed reason sends reportCancelFailure and cancels the
        // dialog; an empty reason only shows a toast.
        View inflate = UIUtils.inflate(R.layout.dialog_show_cancel);
        reasonDialog = DialogUtils.centerDialog(this, inflate);
        Button bt_cancel = (Button) inflate.findViewById(R.id.bt_cancel);
        Button bt_confirm = (Button) inflate.findViewById(R.id.bt_confirm);
        reasonEdit = (EditText) inflate.findViewById(R.id.et_reason);

        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = reasonEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(reason)) {
                    reportCancelFailure(reason);
                    reasonDialog.cancel();
                } else {
                    UIUtils.showToastSafe("请填写取消配送的原因！");
                }

            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reasonDialog.dismiss();
            }
        });
        reasonDialog.show();
    }




    //填写订单失败的原因
    public void showFailReasonDialog() {
        // Same flow as the cancel dialog, but the reason goes to reportOrderFailure.
        View inflate = UIUtils.inflate(R.layout.dialog_show_reason);
        reasonDialog = DialogUtils.centerDialog(this, inflate);
        Button bt_cancel = (Button) inflate.findViewById(R.id.bt_cancel);
        Button bt_confirm = (Button) inflate.findViewById(R.id.bt_confirm);
        reasonEdit = (EditText) inflate.findViewById(R.id.et_reason);

        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = reasonEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(reason)) {
                    reportOrderFailure(reason);
                    reasonDialog.cancel();
                } else {
                    UIUtils.showToastSafe("请填写订单失败的原因！");
                }

            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reasonDialog.dismiss();
            }
        });
        reasonDialog.show();

    }

    //抢单失败对话框
    public void showNoChanceDialog(String erro) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        View contentview = UIUtils.inflate(R.layout.dialog_no_chance);
        TextView tips = contentview.findViewById(R.id.tv_tips);
        tips.setText(erro);
        // The server's message is shown in a dialog that only its confirm button closes.
        reasonDialog = builder.cancelTouchout(false).view(contentview).heightpx(-1).widthpx(-1).style(R.style.CustomDialog)
                .addViewOnclick(R.id.bt_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        reasonDialog.dismiss();
                    }
                }).build();
        reasonDialog.show();
    }


    /**
     * Set by openCamera before the capture starts and by getImagePathFromIntent for gallery picks;
     * onActivityResult crops from it.
     */
    private Uri photoUri;//拍照图片的uri

    /**
     * 检测sd卡是否存在
     */
    public static boolean isSdCardMounted() {
        // Decides in createPhotoUri and getPhotoSavePath whether external storage is used.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    //为true时定位更新不再刷新标记和路线
    private boolean isRequesting = false;


        /**
         * A local dialog is built each time and shadows the reasonDialog field; the soft keyboard
         * is forced visible when it opens.
         */
        private void showCancelReasonDialog() {
            View inflate = UIUtils.inflate(R.layout.dialog_cancel_cuncan);
            Dialog reasonDialog = new Dialog(TakeOrderDetailActivity3.this,
                    R.style.CenterDialogTheme2);
            reasonDialog.setContentView(inflate);
            reasonDialog.setCanceledOnTouchOutside(false);
            final EditText editText = inflate.findViewById(R.id.et_reason);

            //弹出时显示软键盘
            reasonDialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

            inflate.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reason is trimmed before the empty check and again before sending.
                    if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                        UIUtils.showToastSafe("请输入取消原因！");
                        return;
                    }

                    submitCancelReason(editText.getText().toString().trim());
                    reasonDialog.dismiss();
                }
            });


            inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reasonDialog.dismiss();
                }
            });

            reasonDialog.show();

        }

    private void dialPhoneNumber(String phoneNumber) {
        // An empty number shows a toast and nothing is dialled.
        if (TextUtils.isEmpty(phoneNumber)) {
            UIUtils.showToastSafe("当前号码为空了");
            return;
        }

        //处理一下可能的分机号或短造号
        if (phoneNumber.contains("_")) {
            // Only one kind of separator is replaced, checked in the order "_", "," then "转", and
            // every occurrence of it becomes ",,": "123_45" becomes "123,,45".
            phoneNumber = phoneNumber.replace("_", ",,");
        } else if (phoneNumber.contains(",")) {
            phoneNumber = phoneNumber.replace(",", ",,");
        } else if (phoneNumber.contains("转")) {
            phoneNumber = phoneNumber.replace("转", ",,");
        }

        // Kept so onRequestPermissionsResult can dial the same number once CALL_PHONE is granted.
        pendingPhone = phoneNumber;

        callPhone(pendingPhone);
    }


    private void loadCredentials() {
        // Credentials are reloaded only when the password field is empty.
        if (TextUtils.isEmpty(password)) {
            preferences = BaseApplication.getPreferences();
            username = preferences.getString("username", null);
            password = preferences.getString("password", null);
        }
    }

    /**
     * Closes only the shared setting dialog; the other loading dialogs are closed by the handler
     * callbacks.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Closes the call permission tip shown by showCallPermissionTips.
     */
    private void dismissProgressDialog() {
        if (callPermissionDialog != null && callPermissionDialog.isShowing()) {
            callPermissionDialog.dismiss();
        }
    }


    private Uri createPhotoUri() {
        String fileName = System.currentTimeMillis() + ".jpg";
        File dest;
        // The file goes into the app's external pictures directory when storage is mounted,
        // otherwise into internal files, named by the current millis.
        if (isSdCardMounted()) {
            dest = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName);
        } else {
            dest = new File(getFilesDir(), fileName);
        }
        // A file uri is returned; openCamera converts it to a content uri on newer platforms.
        return Uri.fromFile(dest);

    }


    public void openCamera(int code) {
        // Nothing starts until the camera permission is granted; checkPermissions requests it
        // otherwise.
        if (checkPermissions()) {
            // 1.创建拍照Intent
            Intent intentFromCapture = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);

            // 2.设置Action
            intentFromCapture.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

            //3. 设置图片保存路径
            photoUri = createPhotoUri();

            System.out.println("测试路径：" + photoUri.getPath());
            // From API 24 the file is exposed through the FileProvider authority package name plus
            // ".fileprovider".
            if (Build.VERSION.SDK_INT >= 24) {
                photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(photoUri.getPath()));
            } else {
                // Below API 24 a new file uri is made with a new millis-based name, replacing the
                // one from the line above.
                photoUri = createPhotoUri();
            }
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // The result returns to onActivityResult with the given code, where photoUri is
            // cropped.
            startActivityForResult(intentFromCapture, code);
        }
    }


    /**
     * The reply arrives on requestHandler with what = 55; the final "0" argument is sent as given.
     */
    public void grabOrder(String partner_order_id) {
        // Reloads credentials only when the password field is empty.
        loadCredentials();
        String url = LewaimaiApi.Tongcheng_Qiang;

        HashMap<String, String> body = RobbeRequest.orderRequest(username, password, url, partner_order_id, "0");
        SendRequestToServicer.sendRequest(body, url, requestHandler, REQUEST_GRAB, this);

    }

    public void openGallery(int code) {
        // The gallery intent starts only when an app can handle it; otherwise a toast asks the
        // user to check permissions.
        if (checkPermissions()) {
            Intent intentFromGallery = new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            if (intentFromGallery.resolveActivity(getPackageManager()) != null) // 存在照片存储的应用
                startActivityForResult(intentFromGallery, code);
            else
                UIUtils.showToastSafe("您的手机暂不支持选择图片，请查看权限是否允许！");

        }
    }

    /**
     * Turns a file uri for an image into a media store content uri; other schemes and types come
     * back unchanged.
     */
    private Uri getImagePathFromIntent(Intent data) {
        Uri photoUri = data.getData();//Intent里获取到的uri

        //file类型的图片uri转成content://media/external/images/media/xxx的形式
        String type = data.getType();
        if (photoUri.getScheme().equals("file")) {
            if (type.contains("image/")) {
                // The encoded path is decoded before querying the media store by its DATA column.
                String selectedFilePath = photoUri.getEncodedPath();
                if (selectedFilePath != null) {
                    selectedFilePath = Uri.decode(selectedFilePath);//得到"/mnt/sdcard/DCIM/Camera/IMG_20150308_135840.jpg"
                    //按文件路径查询图片的id
                    Cursor cursor = getContentResolver().query(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            new String[]{MediaStore.Images.Media._ID},
                            "(" + MediaStore.Images.Media.DATA + "=?)", new String[]{selectedFilePath},
                            null);
                    int index = 0;
                    // The last matching row's id wins; no match leaves index 0 and the file uri
                    // unchanged.
                    for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                        index = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                    }
                    if (index != 0) {
                        Uri uri_temp = Uri
                                .parse("content://media/external/images/media/" + index);
                        if (uri_temp != null) {
                            photoUri = uri_temp;
                        }
                    }
                }
            }
        }

        return photoUri;

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The map hands over its listener here; onLocationChanged forwards fixes to it.
        locationChangedListener = onLocationChangedListener;
    }

    //交付订单
    public void deliverOrder(String id) {
        // The REQUEST_DELIVER reply shows a toast and reloads the detail.
        loadCredentials();
        String jiaofu_order = LewaimaiApi.jiaofu_order;
        SendRequestToServicer.sendRequest(NormalIDSRequest.NormalIDSRequest(username, password, jiaofu_order, id),
                jiaofu_order, requestHandler, REQUEST_DELIVER, this);
    }

    @Override
    public void deactivate() {
        // Dropping the listener stops onLocationChanged from forwarding fixes.
        if (locationChangedListener != null) {
            locationChangedListener = null;
        }
    }

    /**
     * Handles route broadcast positions: the stored position always updates, but the marker and
     * lines move only while no detail request or location fix has raised isRequesting.
     */
    private void updateLocation(double latitude, double longitude) {
        currentLatitude = latitude;
        currentLongitude = longitude;

        if (!isRequesting) {
            Log.i("MapGuideLog", "initMarker");

            placeMarker(latitude, longitude);
            LatLng targetLatLng = new LatLng(currentLatitude, currentLongitude);
            // Index 0 is replaced in place so the shop and receiver points keep indices 1 and 2
            // for drawRoute.
            if (routePoints.size() > 0) {
                routePoints.remove(0);
                routePoints.add(0, targetLatLng);
            }
            drawRoute(routePoints);
        }
    }


    /**
     * 调取本地相机拍照的图片存储路径
     * 返回对应路径
     *
     * @return
     */
    private String getPhotoSavePath() {
        // The directory is created if missing and a millis-named ".jpg" path inside it is
        // returned.
        StringBuffer fileBuffer = new StringBuffer();
        if (isSdCardMounted()) {
            fileBuffer.append(Environment.getExternalStorageDirectory()
                    + "/MyPicture/");
        } else {
            fileBuffer.append(Environment.getRootDirectory().getPath()
                    + "/MyPicture/");
        }
        File fileDir = new File(fileBuffer.toString());
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        fileDir = new File(fileDir, String.valueOf(System.currentTimeMillis())
                + ".jpg");
        return fileDir.getPath();
    }



    @Override
    public void initData() {
        // Two-decimal pattern: 3.5 formats as "3.50".
        priceFormat = new DecimalFormat("#0.00");


    }
	private LinearLayout completeLayout;
	private View backView;
	private TextView specialSceneView;
	private LinearLayout uploadImgLayout;
	private OrderDetailResponse2 orderDetail2;
	/**
	 * Prefix for relative image paths in remark, exception and delivered images.
	 */
	private String imageBaseUrl = "http://img.lewaimai.com";
	/**
	 * Set when the delivered photo's delete icon is tapped; while set, tapping the photo opens the
	 * camera sheet instead of the viewer. Each bind resets it.
	 */
	private boolean isPhotoLoading = false;


	@Override
	public void initView() {
		// Views are looked up after setContentView, and initSlideDrawer, which also sets up the
		// map, runs only after the drawer and scroll views are bound.
		setContentView(R.layout.activity_order_detail3);

		anchorView = findViewById(R.id.root);
		deliveredPhotoIcon = (ImageView) findViewById(R.id.iv_up_delete);
		deliveredImageView = (ImageView) findViewById(R.id.iv_up);
		uploadImgLayout = (LinearLayout) findViewById(R.id.ll_upload_img);
		mapView = (TextureMapView) findViewById(R.id.mapView);
		specialSceneView = (TextView) findViewById(R.id.tv_special);
		cabinetStatusLayout = (LinearLayout) findViewById(R.id.ll_cuncan);
		deliveryFeeLayout2 = (LinearLayout) findViewById(R.id.ll_income);
		deliveryFeeContainer = (LinearLayout) findViewById(R.id.ll_income_info);
		copyText = (TextView) findViewById(R.id.tv_copy);

		copyText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Copies the displayed order number; an empty number is ignored.
				if(!TextUtils.isEmpty(orderId.getText().toString())){
					ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					cmb.setPrimaryClip(ClipData.newPlainText("Label",orderId.getText().toString()));
					UIUtils.showToastSafe("复制成功！");
				}

			}
		});


		// Consent is given to the location SDK before the map object is taken from the view.
		TencentLocationManager.setUserAgreePrivacy(true);
		tencentMap = mapView.getMap();
		// The two zoom icons each move the camera by one zoom step, in and out.
		findViewById(R.id.iv_room_out).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tencentMap.moveCamera(CameraUpdateFactory.zoomIn());
			}
		});
		findViewById(R.id.iv_room_in).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tencentMap.moveCamera(CameraUpdateFactory.zoomOut());
			}
		});

		payTypeText = (TextView) findViewById(R.id.pay_type);
		callImage2 = (ImageView) findViewById(R.id.cashondelivery);
		contentLayout = (LinearLayout) findViewById(R.id.ll_content);
		orderDateText = (TextView) findViewById(R.id.tv_time);
		shopName = (TextView) findViewById(R.id.shop_name);
		shopAddressText = (TextView) findViewById(R.id.shop_address);
		customerName = (TextView) findViewById(R.id.customer_name);
		customerPhoneText = (TextView) findViewById(R.id.customer_phone);
		addressText2 = (TextView) findViewById(R.id.order_address);
		orderId = (TextView) findViewById(R.id.order_id);
		shopPhoneText = (TextView) findViewById(R.id.shop_phone);
		priceText = (TextView) findViewById(R.id.total_price);
		callImage = (ImageView) findViewById(R.id.tv_from_type);
		backView = findViewById(R.id.rl_back);
		// These views share the activity's onClick switch, which dispatches on the view id.
		backView.setOnClickListener(this);
		callShopPhoneView = findViewById(R.id.call_shop_phone);
		callShopPhoneView.setOnClickListener(this);
		callPhoneView = findViewById(R.id.call_phone);
		callPhoneView.setOnClickListener(this);
		bottomView = findViewById(R.id.shop_route);
		bottomView.setOnClickListener(this);
		dividerView = findViewById(R.id.order_route);
		dividerView.setOnClickListener(this);
		actionButtonView = findViewById(R.id.button);
		orderItemsLayout = (LinearLayout) findViewById(R.id.ll_order_list);
		primaryActionButton = (Button) findViewById(R.id.btn_succesed);
		primaryActionButton.setOnClickListener(this);
		orderStatusText = (TextView) findViewById(R.id.tv_order_status);

		restaurantNumberText = (TextView) findViewById(R.id.tv_restaurant_number);
		transferFailLayout = (LinearLayout) findViewById(R.id.ll_transfer_fail);
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		confirmButton.setOnClickListener(this);

		courierInfoText = (TextView) findViewById(R.id.delivery_name);
		cancelOrderText = (TextView) findViewById(R.id.delivery_phone);
		cancelOrderLayout = (LinearLayout) findViewById(R.id.ll_jiedan_info1);
		courierTimeLayout = (LinearLayout) findViewById(R.id.ll_jiedan_info2);
		courierTimeText = (TextView) findViewById(R.id.jiedan_time);

		navLayout = (LinearLayout) findViewById(R.id.ll_pick_info);
		pickupTimeText = (TextView) findViewById(R.id.pick_time);
		actionLayout = (LinearLayout) findViewById(R.id.ll_huo);
		arriveButton = (Button) findViewById(R.id.btn_qiangdan);
		deliveryDateText = (TextView) findViewById(R.id.tv_want_time);
		cancelTimeLabel = (TextView) findViewById(R.id.tv_complte);
		cancelTimeLayout = (LinearLayout) findViewById(R.id.ll_complete);
		completeDate = (TextView) findViewById(R.id.complete_date);
		failedReasonLayout = (LinearLayout) findViewById(R.id.ll_failed_reason);
		failedReasonText = (TextView) findViewById(R.id.failed_reason);
		deliveredLayout = (LinearLayout) findViewById(R.id.ll_songda);
		deliveredTimeText = (TextView) findViewById(R.id.songda_date);
		footerText = (TextView) findViewById(R.id.tv_dai);
		memoLayout = (LinearLayout) findViewById(R.id.ll_memo);
		bottomActionLayout = (LinearLayout) findViewById(R.id.ll_yushe);
		buttonLayout = (LinearLayout) findViewById(R.id.ll_yushe_info);
		arriveButton.setOnClickListener(this);
		memoText = (TextView) findViewById(R.id.tv_memo);
		customerLayout = (LinearLayout) findViewById(R.id.ll_memo_img);
		remarkImgLayout = (LinearLayout) findViewById(R.id.ll_beizhu_img);
		transferTipText = (TextView) findViewById(R.id.tv_transfer_ing);
		transferReasonText = (TextView) findViewById(R.id.tv_transfer_reason);
		backImage = (ImageView) findViewById(R.id.iv_transfer);

		distanceText = (TextView) findViewById(R.id.tv_price_name);
		deliveryFeeLayout = (LinearLayout) findViewById(R.id.ll_delivery_fee);
		deliveryFeeText = (TextView) findViewById(R.id.tv_delivery_fee);
		cabinetLayout = (LinearLayout) findViewById(R.id.ll_qucan);
		cabinetAddressText = (TextView) findViewById(R.id.qucan_address);
		cabinetNameText = (TextView) findViewById(R.id.tv_qucan_name);
		cabinetCodeText = (TextView) findViewById(R.id.tv_qucan_code);
		cabinetStatusText = (TextView) findViewById(R.id.tv_qucan_status);
		cancelStorageText = (TextView) findViewById(R.id.cancel_cuncan);
		actionButton = (Button) findViewById(R.id.btn_cuncan);

		cancelledCabinetText = (TextView) findViewById(R.id.re_cuncan);
		cancelReasonLayout = (LinearLayout) findViewById(R.id.ll_cancel_reason);
		cancelReasonText = (TextView) findViewById(R.id.tv_qucan_cancel_reason);
		cancelDateLayout = (LinearLayout) findViewById(R.id.ll_qucan_cancel_time);
		cabinetTimeLabel = (TextView) findViewById(R.id.tv_qucan_time_type);
		cabinetTimeText = (TextView) findViewById(R.id.tv_qucan_cancel_time);
		cancelInfoLayout = (LinearLayout) findViewById(R.id.ll_qucan_p_name);
		cabinetCourierText = (TextView) findViewById(R.id.tv_qucan_p_name);
		detailLayout = (LinearLayout) findViewById(R.id.ll_self);
		selfAddressText = (TextView) findViewById(R.id.self_address);
		selfStationText = (TextView) findViewById(R.id.self_station);
		selfContactText = (TextView) findViewById(R.id.self_contact);
		isTransText = (TextView) findViewById(R.id.tv_is_trans);

		cancelStorageText.setOnClickListener(this);
		actionButton.setOnClickListener(this);
		cancelledCabinetText.setOnClickListener(this);
		abnormalLabelText = (TextView) findViewById(R.id.exception);
		moreButton = (Button) findViewById(R.id.btn_more);
		moreButton.setOnClickListener(this);
		exceptionLayout = (LinearLayout) findViewById(R.id.ll_exception);
		exceptionText = (TextView) findViewById(R.id.tv_exception);
		exceptionImgLayout = (LinearLayout) findViewById(R.id.ll_exception_img);
		exceptionImage1 = (ImageView) findViewById(R.id.iv_1);
		exceptionImage2 = (ImageView) findViewById(R.id.iv_2);
		exceptionImage3 = (ImageView) findViewById(R.id.iv_3);

		submitButton = (Button) findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(this);
		deliveredDateLayout = (LinearLayout) findViewById(R.id.ll_submit);
		deliveredDateText = (TextView) findViewById(R.id.submit_time);

		drawerLayout = (MyLinearLayout) findViewById(R.id.ll_info);
		scrollView = (SmartScrollView) findViewById(R.id.ll_netscoll);
		needCheckLayout = (LinearLayout) findViewById(R.id.need_check);
		WindowManager wm = this.getWindowManager();
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		// screen height minus the 44dp title bar
		screenHeight = dm.heightPixels - UIUtils.dip2px(44);
		// infoContainer is recoloured by mainHandler and bindOrderDetail.
		infoContainer = (RelativeLayout) findViewById(R.id.info);

		// Must follow the screenHeight computation, since the drawer heights are derived from it.
		initSlideDrawer();

		deliveredImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With a delivered photo the tap opens the viewer, unless the photo was removed
				// locally, in which case the camera sheet opens; without a photo the sheet opens
				// directly.
				if (!TextUtils.isEmpty(orderDetail2.data.delivered_img)) {
					if (!isPhotoLoading) {
						ArrayList<String> imgs = new ArrayList<>();
						if (orderDetail2.data.delivered_img.startsWith("http")) {
							imgs.add(orderDetail2.data.delivered_img);
						} else {
							imgs.add(imageBaseUrl + orderDetail2.data.delivered_img);
						}

						Intent intent = new Intent(TakeOrderDetailActivity3.this, PhotoActivity.class);
						intent.putExtra("imgs", JSON.toJSONString(imgs));
						intent.putExtra("ID", 0);
						startActivity(intent);
					} else {
						showCameraDialog();
					}
				} else {
					showCameraDialog();
				}

			}
		});
		// removing the delivered photo switches the image back to the "add picture" state
		deliveredPhotoIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only local state changes: the delivered photo is not deleted on the server here.
				isPhotoLoading = true;

				deliveredPhotoIcon.setVisibility(View.GONE);
				deliveredImageView.setImageResource(R.mipmap.icon_addpic_unfocused);
			}
		});
	}
    /**
     * Order id from the "orderid" extra; every request for this order uses it.
     */
    public String orderId2;// 订单id

    /**
     * Same object as orderDetail2.data, set by bindOrderDetail.
     */
    private OrderDetailResponse2.OrderDetailInfo orderDetail;// json消息体

    private String pendingPhone = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 is used by the cabinet list screen; its return reloads the detail whatever the
        // result code.
        if (requestCode == 2) {
            requestOrderDetail();
        }

        // The exception screen closes this one only when it reports RESULT_OK. This check sits
        // before the RESULT_OK guard below, so it runs for every result code.
        if (requestCode == EXCEPTION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            finish();
        }

        // Camera, gallery and crop results are handled only for RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_GALLERY: //选择照片
                if (data == null) {
                    return;
                }
                // A gallery pick without data returns early; otherwise the picked image is cropped
                // square into outputUri.
                photoUri = getImagePathFromIntent(data);
                // 如果从相册返回，outputUri为空，需要重新创建
                if (outputUri == null) {
                    outputUri = createPhotoUri();
                }
                Log.i("cameraHandler", "requestCode == 0");
                Crop.of(photoUri, outputUri).asSquare().start(this);
                break;
            case REQUEST_CAMERA://拍照
                Log.i("cameraHandler", "requestCode == 111");
                // The capture writes to photoUri, which is cropped square into outputUri; a null
                // photoUri skips the crop.
                if (outputUri == null) {
                    outputUri = createPhotoUri();
                }
                if (photoUri != null) {
                    Crop.of(photoUri, outputUri).asSquare().start(this);
                }
                break;
            // outputUri was set for the gallery or the camera before the crop started.
            case Crop.REQUEST_CROP:// 裁剪完成
                Log.i("cameraHandler", "requestCode == 222");
                // The cropped file's path is uploaded; success then leads to updatePhoto and a
                // detail reload.
                filePath = outputUri.getPath();
                uploadImage(filePath);

                break;
            default:
                break;
        }
    }

    /**
     * Provider status changes are ignored.
     */
    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }


    @Override
    public void onClick(View v) {
        // Dispatches on the view id for every view registered with this activity as listener.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // Navigation needs a loaded detail; without one a toast is shown.
            case R.id.shop_route:
                if (orderDetail != null) {
                    Intent intent1 = new Intent(TakeOrderDetailActivity3.this, TNavigateActivity.class);
                    intent1.putExtra("latitude", orderDetail.shop_receiver_lat);
                    intent1.putExtra("longitude", orderDetail.shop_receiver_lng);
                    intent1.putExtra("mark", "shop");
                    intent1.putExtra("address", orderDetail.shop_address);
                    startActivity(intent1);
                } else {
                    UIUtils.showToastSafe("未获取到位置信息!");
                }

                break;
            case R.id.order_route:
                if (orderDetail != null) {
                    Intent intent1 = new Intent(TakeOrderDetailActivity3.this, TNavigateActivity.class);
                    intent1.putExtra("latitude", orderDetail.receiver_lat);
                    intent1.putExtra("longitude", orderDetail.receiver_lng);
                    intent1.putExtra("mark", "customer");
                    intent1.putExtra("address", orderDetail.address);
                    startActivity(intent1);
                } else {
                    UIUtils.showToastSafe("未获取到位置信息!");
                }

                break;
            // For one from_type value the dialog opens only when order_date parses as yyyy-MM-dd
            // HH:mm:ss; a parse error shows a toast instead. Other sources open it directly, and
            // the outer catch swallows a missing detail.
            case R.id.call_phone:
                try {
                    if (orderDetail.from_type.equals("美团")) {
                        try {
                            long currentTime = System.currentTimeMillis();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            long orderTime = sdf.parse(orderDetail.order_date).getTime();
                            showCallPhoneDialog(customerPhoneText.getText().toString());

                        } catch (Exception e) {
                            UIUtils.showToastSafe("后台返回时间格式有误");
                        }
                    } else {
                        showCallPhoneDialog(customerPhoneText.getText().toString());
                    }
                } catch (Exception e) {
                }

                break;
            // Same rule for the shop phone, using the trimmed text.
            case R.id.call_shop_phone:
                try {
                    if (orderDetail.from_type.equals("美团")) {
                        try {
                            long currentTime = System.currentTimeMillis();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            long orderTime = sdf.parse(orderDetail.order_date).getTime();
                            showCallPhoneDialog(shopPhoneText.getText().toString().trim());
                        } catch (Exception e) {
                            UIUtils.showToastSafe("后台返回时间格式有误");
                        }
                    } else {
                        showCallPhoneDialog(shopPhoneText.getText().toString().trim());
                    }
                } catch (Exception e) {
                }

                break;
            // The REQUEST_UPDATE_ORDER reply raises the list refresh flag and reloads this screen.
            case R.id.btn_confirm: //转单异常
                // This reports a failed transfer for this order. orderDetail2 must already be
                // loaded.
                SendRequestToServicer.sendRequest(NormalIDRequest.NormalIDRequest(username, password, LewaimaiApi.Tongcheng_Transfre_Fail, orderDetail2.data.id), LewaimaiApi.Tongcheng_Transfre_Fail, requestHandler, REQUEST_UPDATE_ORDER, this);
                break;
            case R.id.cancel_cuncan:
                showCancelReasonDialog();
                break;
            case R.id.btn_more:
                showMoreMenu();
                break;
            // The grab reply arrives as REQUEST_GRAB and reloads the detail.
            case R.id.btn_qiangdan:
                grabOrder(orderId2);
                break;
            case R.id.btn_submit:
                deliverOrder(orderId2);
                break;
            case R.id.re_cuncan:
            case R.id.btn_cuncan:
                // Empty or "1" cabinet types open the cabinet list under request code 2 so its
                // return reloads; "2" opens the fixed station screen with no result expected;
                // other types do nothing.
                if (TextUtils.isEmpty(orderDetail.cabinet_type)) {
                    Intent intent = new Intent(TakeOrderDetailActivity3.this, QuCanGuiListActivity.class);
                    intent.putExtra("id", orderId2);
                    intent.putExtra("from", "1");
                    startActivityForResult(intent, 2);
                } else {
                    if (orderDetail.cabinet_type.equals("1")) {
                        Intent intent = new Intent(TakeOrderDetailActivity3.this, QuCanGuiListActivity.class);
                        intent.putExtra("id", orderId2);
                        intent.putExtra("from", "1");
                        startActivityForResult(intent, 2);
                    } else if (orderDetail.cabinet_type.equals("2")) {
                        Intent intent = new Intent(TakeOrderDetailActivity3.this, FixedStorageActivity.class);
                        intent.putExtra("id", orderDetail2.data.fixed_station_id);
                        intent.putExtra("order_id", orderId2);
                        startActivity(intent);
                    }

                }
                break;
            // The main button does different work per state: status 6 confirms delivery when the
            // is_waimaiorder_ordersucceeded preference is "true", status 5 picks up, otherwise
            // receipt confirmation or, for status 4, arrival.
            case R.id.btn_succesed:
                if ("5".equals(orderDetail2.data.order_status) || "6".equals(orderDetail2.data.order_status)) {
                    if ("6".equals(orderDetail2.data.order_status)) {
                        // A missing preference defaults to "true", so the permission is granted
                        // unless it was stored otherwise.
                        String is_waimaiorder_ordersucceeded = preferences.getString("is_waimaiorder_ordersucceeded", "true");
                        if (is_waimaiorder_ordersucceeded.equalsIgnoreCase("true")) {
                            showConfirmDialog();
                        } else {
                            UIUtils.showToastSafe("您没有将外卖订单设置为成功的权限！");
                        }

                    } else {
                        pickUpAtLocation();
                    }

                } else {
                    // This receipt check matches the "收到" label set in bindOrderDetail.
                    if (!"12".equals(orderDetail2.data.distribute_type) && "0".equals(orderDetail2.data.delivery_status)) {
                        confirmReceived();
                    } else {
                        if (orderDetail2.data.order_status.equals("4")) {
                            requestArrive();
                        }
                    }
                }
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored id is read first, but the intent value below overwrites it.
        if (savedInstanceState != null) {
            orderId2 = savedInstanceState.getString("orderid");
        }
        gson = new Gson();
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        // The intent extras give orderType, orderId2 and takeOrderNo.
        orderType = this.getIntent().getStringExtra("order_type");
        if (getIntent() != null) {
            orderId2 = getIntent().getStringExtra("orderid");
            takeOrderNo = getIntent().getStringExtra("take_orderNo");
            // takeOrderNo is kept non-null so later string use needs no null check.
            if (TextUtils.isEmpty(takeOrderNo)) {
                takeOrderNo = "";
            }
        }

        // The detail request is sent only with an order id; without one the screen stays unbound.
        if (!TextUtils.isEmpty(orderId2)) {
            requestOrderDetail();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pollRunnable stops cabinet polling once the screen is gone.
        delayHandler.removeCallbacks(pollRunnable);

        // The map view gets each lifecycle call from the matching activity callback.
        mapView.onDestroy();

        // Pairs the registration made in initMap.
        unregisterRoutReceiver();
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // Only error-free fixes are used, and only while the map holds the location listener.
        if (error == TencentLocation.ERROR_OK && locationChangedListener != null) {
            // A fix raises isRequesting, so route broadcasts stop moving the marker until the next
            // bindOrderDetail clears it.
            isRequesting = true;
            Location location = new Location(tencentLocation.getProvider());//设置定位嘴提供者
            location.setLatitude(tencentLocation.getLatitude());
            location.setLongitude(tencentLocation.getLongitude());
            location.setAccuracy(tencentLocation.getAccuracy());
            location.setBearing((float) tencentLocation.getDirection());
            // The map draws its own location dot from the forwarded fix, then the stored position
            // is updated.
            locationChangedListener.onLocationChanged(location);  //显示系统小蓝点
            currentLatitude = tencentLocation.getLatitude();
            currentLongitude = tencentLocation.getLongitude();

        }
    }


    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The permission tip is closed before the result is handled.
        dismissProgressDialog();
        // Only the call permission is handled here; a grant or an empty permissions array retries
        // the pending number, and a denial shows a toast.
        if (requestCode == REQUEST_CALL_PHONE) {
            if (permissions.length == 0 || grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone(pendingPhone);
            } else {
                Toast.makeText(this, "请允许拨号权限后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putString("orderid", orderId2);
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    public boolean requestPermissionIfNeeded(String permission, int requestCode) {
        // When the permission is missing the tip dialog is shown and the system request issued at
        // once, and false tells callPhone not to dial yet.
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            showCallPermissionTips();
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            return false;
        }
        return true;
    }
}
