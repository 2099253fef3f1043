/*
 * Shows one takeout order to a courier and sends the courier's actions on it back to the server:
 * grab, arrive, pick up, confirm received, complete, fail, cancel, transfer, hand over, delivery
 * photo and cabinet cancel. onCreate reads the order id and credentials and calls
 * reloadOrderDetail. initView binds the views, builds the slide-up drawer and calls initMap, which
 * draws the courier marker and registers the route broadcast receiver. Server calls other than the
 * image upload go through SendRequestToServicer with a MARK_* constant, and requestHandler's
 * requestSuccess switches on that mark to toast, set refresh flags, finish or reload. The parsed
 * detail in orderDetail2, the courier position, latLngPoints and isRequesting are shared by the
 * response handler, the location callbacks, the marker code and the route drawing, while
 * messageHandler shifts the map camera whenever the drawer settles.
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
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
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
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;
import android.Manifest;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDOrderNoRequest;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDSRequest;
import com.velnora.lewaimai.deliveryman.javabean.PickUpRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.javabean.SetOrderFailedRequest;
import com.velnora.lewaimai.deliveryman.utils.GetNowLocation;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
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
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;
import com.velnora.lewaimai.deliveryman.javabean.RobbeRequest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerListener;
import android.os.PersistableBundle;
import android.widget.Toast;
import androidx.annotation.NonNull;
import com.amap.api.location.AMapLocation;
import com.soundcloud.android.crop.Crop;
import com.velnora.lewaimai.deliveryman.function.qucangui.FixedStorageActivity;
import com.velnora.lewaimai.deliveryman.function.qucangui.QuCanGuiListActivity;

/**
 * Order detail screen with an AMap map behind a slide-up info drawer. It also listens for location
 * updates and map-load events and acts as the map's LocationSource.
 *
 * Order detail screen for a takeout delivery: shows the map, the customer and shop contacts and
 * the cabinet state, and sends grab, pickup, arrive, complete, hand-over and cabinet requests. The
 * map position comes from AMap location callbacks.
 */
public class TakeOrderDetailActivity4 extends BaseActivity implements AMapLocationListener, AMap.OnMapLoadedListener, LocationSource {

    /**
     * Receives the broadcasts that registerRouteReceiver subscribes to. A "location" broadcast
     * carries the courier position as two string extras, and that position is handed to
     * onLocationUpdated, which moves the marker and redraws the route unless a detail reload is in
     * progress.
     */
    public class RoutBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter built in registerRouteReceiver admits only this action, so this
            // comparison is a second guard against other actions reaching the switch.
            if (action.equals(Const.ROUTE_ACTION)) {
                String type = intent.getStringExtra("type");
                // A broadcast without a "type" extra matches no case and is ignored.
                switch (type == null ? "" : type) {
                    case "location":
                        String lat = intent.getStringExtra("lat");
                        String lng = intent.getStringExtra("lng");
                        Log.i("MapGuideLog", " lat == " + lat);

                        // Both extras are parsed with Double.parseDouble, so a missing or
                        // non-numeric "lat" or "lng" makes the parse throw inside onReceive
                        // instead of moving the marker.
                        TakeOrderDetailActivity4.this.onLocationUpdated(Double.parseDouble(lat), Double.parseDouble(lng));
                        break;

                }
            }
        }

    }

    // 常量
    private static final int MARK_ORDER_DETAIL = 1;
    /**
     * Request marks. Each one is passed with a server request, and requestHandler dispatches on
     * it: requestSuccess picks the follow-up, and requestFailed uses it to decide whether to show
     * the error dialog.
     */
    private static final int MARK_SET_SUCCESS = 2;
    private static final int MARK_SET_FAILED = 3;
    private static final int MARK_TRANSFER_ORDER = 44;
    private static final int MARK_ARRIVE = 4;
    /**
     * MARK_TRANSFER_FAIL_CONFIRM tags the request sent by the transfer-fail confirm button. On
     * success it sets one refresh flag and reloads the detail.
     */
    private static final int MARK_TRANSFER_FAIL_CONFIRM = 6;
    private static final int MARK_GRAB = 55;
    private static final int MARK_CANCEL_CHECK = 66;
    private static final int MARK_PICK_UP_GOODS = 5;
    private static final int MARK_CONFIRM_RECEIVED = 7;
    /**
     * MARK_CABINET_STATUS tags each poll of the cabinet cells after a cancel-deposit request, and
     * MARK_CANCEL_CHECK tags that first cancel request.
     */
    private static final int MARK_CABINET_STATUS = 99;
    private static final int MARK_DELIVERED = 100;
    /**
     * MARK_SUBMIT_PHOTO tags the request that reports an uploaded delivery photo. Its success only
     * reloads the detail.
     */
    private static final int MARK_SUBMIT_PHOTO = 2000;
    /**
     * Activity request codes travel through startActivityForResult and onActivityResult, not
     * through requestHandler. So REQUEST_CAMERA matching MARK_ARRIVE, and REQUEST_GALLERY matching
     * MARK_PICK_UP_GOODS, cause no clash. Only MARK_ORDER_DETAIL is used in both roles, as the
     * request code of the exception screen.
     */
    public static final int REQUEST_CAMERA = 4;
    private static final int REQUEST_GALLERY = 5;
    /**
     * Tags the combined camera and storage request made by checkStoragePermissions.
     * onRequestPermissionsResult acts only on REQUEST_CALL_PHONE, so granting this one does not
     * resume the photo action; the user has to tap again.
     */
    private static final int REQUEST_PERMISSIONS = 122;
    /**
     * Links the CALL_PHONE request made in callNumber to the retry in onRequestPermissionsResult,
     * which dials pendingPhone once the answer comes back.
     */
    public static final int REQUEST_CALL_PHONE = 10111;

    // 成员变量
    private SharedPreferences prefs;
    private TextView addressText;
    private LinearLayout callLayout;
    private PopupWindow actionPopup;
    /**
     * Credentials sent with most requests. onCreate fills them from preferences with "" as the
     * default, and loadUserCredentials reads them again while the password is still empty.
     */
    private String username;
    private TextView deliveryPhone;
    private ImageView exceptionImg1;
    private Dialog takeOrderDialog;
    private String password;
    private LinearLayout contentLayout;
    private ImageView exceptionImg2;
    private LoadingDialog progressDialog;
    private DecimalFormat priceFormat;
    private LinearLayout exceptionImgLayout;
    private ImageView exceptionImg3;
    /**
     * The data part of orderDetail2, copied at the start of renderOrderDetail. The two route
     * buttons in onClick check it for null and show a toast before the first detail arrives.
     */
    private OrderDetailResponse2.OrderDetailInfo orderDetail;
    private TextView deliveryDateText;
    private Button btnPrimaryAction;
    private Dialog confirmDialog;
    private LoadingDialog loadingDetailDialog;
    private LinearLayout deliveredDateLayout;
    private LinearLayout bottomBar;
    private LocationSource.OnLocationChangedListener locationChangedListener;
    private LoadingDialog loadingOperationDialog;
    private TextView deliveredDateText;
    private TextView courierTimeText;
    private RoutBroadcastReceiver routeReceiver;
    private LoadingDialog loadingDialog;
    private LinearLayout actionLayout;
    private View rootView;
    /**
     * Read from the "order_type" Intent extra and set to "1" when a confirm-received request
     * succeeds. This class only ever writes it.
     */
    private String orderType;
    private Button grabButton;
    /**
     * Drawer height in pixels available below the title bar, set once in initView. The drawer's
     * medium height is half of it and its maximum height is all of it.
     */
    private int mapRouteState;
    private TextView daiText;
    /**
     * The bundle passed to onCreate, kept so that initView can forward it to mapView.onCreate.
     */
    private Bundle savedState;
    private TextView nameText;
    private MyLinearLayout myLinearLayout;
    private TextView shopName;
    private SmartScrollView scrollView;
    private TextView customerName;
    private LinearLayout infoLayout2;
    private LinearLayout bottomLayout;
    private TextView customerPhone;
    private RelativeLayout mapContainer;
    private LinearLayout headerLayout;
    private TextView shopPhoneText;
    private TextView orderIdText;
    private LinearLayout buttonsLayout;
    private TextView orderDateText;
    private TextView priceText;
    private double latitude;
    private TextView orderDetailText;
    private LinearLayout buttonLayout;
    private double longitude;
    private TextView payLabelText;
    private LinearLayout cabinetLayout;
    private TextView deliveryFeeText;
    private LinearLayout cabinetStatusLayout;
    private TextView distanceText;
    private LinearLayout deliveryFeeLayout;
    private Marker locationMarker;
    private LoadingDialog loadingCancelDialog;
    private TextView cabinetNameText;
    private TextView memoText;
    private TextView cabinetAddressText;
    private TextureMapView mapView;
    private LinearLayout memoLayout;
    private ImageView cabinetStatusImage;
    private TextView specialRewardText;
    private View dividerView;
    private TextView cabinetStatusText;
    private LinearLayout feeInfoLayout;
    private LinearLayout feeListLayout;
    private LinearLayout cancelReasonLayout;
    private TextView cancelReasonText;
    private LinearLayout cancelInfoLayout;
    private LinearLayout completeDateLayout;
    private LinearLayout hiddenPhoneLayout;
    private TextView pickupCodeText;
    private TextView cancelTimeLabel;
    private TextView cabinetTimeLabel;
    private TextView cabinetTimeText;
    private TextView cancelCourierText;
    private LinearLayout customerRouteLayout;
    private TextView selfStation;
    private ImageView backImage;
    private TextView selfStation2;
    private ImageView deliveredImageIcon;
    private View noticeView;
    private TextView nameAndPhoneText;
    private View backView;
    private View headerView;
    private Button actionButton;
    private TextView maskedAddressText;
    private Button actionButton2;
    private LinearLayout selfStation2Layout;
    private String cancelReason;
    private TextView countText;
    private TextView isTransText;
    private Gson gson;
    private TextView distanceText2;
    private File photoFile;
    private Dialog actionDialog;
    private LinearLayout abnormalLayout;
    private String photoPath;
    private EditText etRemark;
    private TextView abnormalText;
    private Uri photoUri;
    private LinearLayout actionLayout2;
    private LinearLayout abnormalLayout2;
    private Uri cropUri;
    private View topDividerView;
    private TextView abnormalReasonText;
    private View bottomDividerView;
    private TextView addressText3;
    private TextView failedReason;
    /**
     * Last parsed detail response, set only in the MARK_ORDER_DETAIL success branch. The render,
     * popup and click paths read orderDetail2.data directly, so they expect a detail to have
     * loaded first.
     */
    private OrderDetailResponse2 orderDetail2;
    private TextView addressText4;
    private TextView deliveredTimeText;
    private Button abnormalButton;
    private LinearLayout failedReasonLayout;
    private TextView statusText;
    private TextView moreText;
    private LinearLayout deliveredImageLayout;
    private TextView completedText;
    private TextView cancelledText;
    private ImageView deliveredImage;
    private LinearLayout completedLayout;
    public String orderStatus;
    private TextView tipText;
    private TextView transferText;
    private Dialog alertDialog;
    /**
     * Base prefixed to relative image paths in the detail: remark images, abnormal images and a
     * delivered_img that does not start with "http".
     */
    private String imageBaseUrl = "http://img.takeout.example";

    /**
     * Single receiver of every server response on this screen. The failure callbacks close all
     * four loading dialogs (detail, operation, generic and cabinet), whichever request failed, so
     * no spinner is left on screen. Success is dispatched by mark in requestSuccess.
     */
    private Handler requestHandler = new BaseHandler(this) {
        @Override
        public void onRequestComplete(Message msg) {
            // After BaseHandler's own completion work, only the operation dialog opened by
            // showLoadingDialog is closed here. The other dialogs are closed in the failure
            // callbacks or in the matching success branches.
            super.onRequestComplete(msg);
            TakeOrderDetailActivity4.this.dismissLoadingDialog();
        }

        @Override
        public void onRequestError(Message msg) {
            // Network-level error: the dialogs are closed and nothing else is shown. An exception
            // thrown while dismissing is swallowed, so this callback itself cannot throw.
            try {
                if (loadingDetailDialog != null && loadingDetailDialog.isShowing()) {
                    loadingDetailDialog.dismiss();
                }
                if (loadingOperationDialog != null && loadingOperationDialog.isShowing()) {
                    loadingOperationDialog.dismiss();
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (loadingCancelDialog != null && loadingCancelDialog.isShowing()) {
                    loadingCancelDialog.dismiss();
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            try {
                if (loadingDetailDialog != null && loadingDetailDialog.isShowing()) {
                    loadingDetailDialog.dismiss();
                }
                if (loadingOperationDialog != null && loadingOperationDialog.isShowing()) {
                    loadingOperationDialog.dismiss();
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (loadingCancelDialog != null && loadingCancelDialog.isShowing()) {
                    loadingCancelDialog.dismiss();
                }
                // Only set-failed and transfer failures show the server's errmsg in a dialog.
                // Other marks fail silently once the loading dialogs are closed.
                if (mark == MARK_SET_FAILED || mark == MARK_TRANSFER_ORDER) {
                    // getString throws when the response has no errmsg key. The catch below then
                    // only prints the exception, so in that case no dialog appears.
                    String errorMessage = jsonObj.getString("errmsg");
                    TakeOrderDetailActivity4.this.showNoChanceDialog(errorMessage);
                }
            } catch (Exception e) {
                System.out.println("测试错误：" + e.toString());
            }
        }

        // Credentials rejected by the server: the dialogs are closed and LoginActivity is started
        // on top of this screen. This screen is not finished here.
        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            try {
                if (loadingDetailDialog !=null && loadingDetailDialog.isShowing()){
                    loadingDetailDialog.dismiss();
                }
                if (loadingOperationDialog !=null && loadingOperationDialog.isShowing()){
                    loadingOperationDialog.dismiss();
                }
                if (loadingDialog !=null && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                if (loadingCancelDialog !=null && loadingCancelDialog.isShowing()){
                    loadingCancelDialog.dismiss();
                }
            } catch (Exception e) {
            }
            startActivity(new Intent(TakeOrderDetailActivity4.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // Cases that end the screen write refresh flags to preferences and then finish. Cases
            // that keep it open call reloadOrderDetail, so the views show the server's new state
            // instead of being patched locally.
            switch (mark) {
                case MARK_ORDER_DETAIL:
                    try {
                        if (loadingDetailDialog != null && loadingDetailDialog.isShowing()) {
                            loadingDetailDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    // The JSONObject is turned back into a string so that the activity's Gson can
                    // map it onto OrderDetailResponse2.
                    orderDetail2 = TakeOrderDetailActivity4.this.gson.fromJson(
                            jsonObj.toString(), OrderDetailResponse2.class);
                    // A null parse returns before rendering. isRequesting then keeps the true
                    // value that reloadOrderDetail gave it.
                    if (orderDetail2 == null) {
                        return;
                    }
                    renderOrderDetail();
                    // Cleared once the detail is shown, so later location broadcasts redraw.
                    isRequesting = false;
                    break;
                case MARK_ARRIVE:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    UIUtils.showToastSafe("操作成功！");
                    // Two preference flags are set to true before finishing. This class writes
                    // these flags and never reads them.
                    prefs.edit().putBoolean("TakeOutorderFArefresh", true).apply();
                    prefs.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                    finish();
                    break;
                // Answer to setOrderSucceeded. It closes the operation dialog that
                // showLoadingDialog opened, sets the SU and HB refresh flags and finishes the
                // screen.
                case MARK_SET_SUCCESS:
                    try {
                        if (loadingOperationDialog != null && loadingOperationDialog.isShowing()) {
                            loadingOperationDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    UIUtils.showToastSafe("操作成功！");
                    prefs.edit().putBoolean("TakeOutorderSUrefresh", true).apply();
                    prefs.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                    finish();
                    break;
                // Shared by setOrderFailed and cancelOrder. Both of them open loadingDialog, which
                // is closed here before the toast and finish.
                case MARK_SET_FAILED:
                    try {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    UIUtils.showToastSafe("操作成功！");
                    prefs.edit().putBoolean("TakeOutorderFArefresh", true).apply();
                    prefs.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                    finish();
                    break;
                // A transfer success leaves through onBackPressed instead of finish, after setting
                // only the HB flag.
                case MARK_TRANSFER_ORDER:
                    UIUtils.showToastSafe("转单操作成功！");
                    prefs.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                    TakeOrderDetailActivity4.this.onBackPressed();
                    break;
                // The pickup answer toasts and reloads. The operation dialog that locateAndPickUp
                // opened is not closed in this branch; dismissLoadingDialog, called from
                // onRequestComplete, closes it.
                case MARK_PICK_UP_GOODS:
                    UIUtils.showToastSafe("取货成功！");
                    reloadOrderDetail();
                    break;
                case MARK_TRANSFER_FAIL_CONFIRM:
                    UIUtils.showToastSafe("操作成功！");
                    prefs.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                    reloadOrderDetail();
                    break;
                case MARK_CONFIRM_RECEIVED:
                    UIUtils.showToastSafe("确认收到！");
                    // orderType is switched to "1" before the reload, so later reads see the
                    // received state.
                    orderType = "1";
                    reloadOrderDetail();
                    break;
                case MARK_GRAB:
                    UIUtils.showToastSafe("抢单成功！");
                    reloadOrderDetail();
                    break;
                case MARK_CANCEL_CHECK:
                    // A cancel-check response whose is_success is "1" is final. Any other value
                    // starts polling the cabinet cells through MARK_CABINET_STATUS until they
                    // settle.
                    boolean success = new Gson().fromJson(jsonObj.toString(), OpenQuCanResponse.class).data.is_success.equals("1");
                    // A success flag other than "1" is not an error. It hands over to openCabinet,
                    // which polls the cabinet cells under MARK_CABINET_STATUS until they settle.
                    if (success) {
                        UIUtils.showToastSafe("取消成功！");
                        reloadOrderDetail();
                    } else {
                        TakeOrderDetailActivity4.this.openCabinet();
                    }
                    break;
                // A submitted delivery photo only reloads the detail.
                case MARK_SUBMIT_PHOTO:
                    reloadOrderDetail();
                    break;
                case MARK_CABINET_STATUS:
                    // The cell list is read from a separate parse of the same JSON into
                    // OrderCabinetInfoResponse.
                    OrderCabinetInfoResponse cabinetInfoResponse = new Gson().fromJson(jsonObj.toString(), OrderCabinetInfoResponse.class);
                    ArrayList<OrderCabinetInfoResponse.CellInfo> cellInfoList = cabinetInfoResponse.data.cell_status;
                    if (cellInfoList != null) {
                        if (cellInfoList.size() > 0) {
                            // The first cell in "0"/"1" means still pending, the first in "2" means the cancel failed
                            boolean stillPending = false;
                            boolean cancelSucceeded = true;
                            // Worked examples: statuses ["3","1"] stop at index 1 as pending;
                            // ["2","0"] stop at index 0 as a failure; ["3","3"] run to the end and
                            // leave cancelSucceeded true, which counts as success.
                            for (int index = 0; index < cabinetInfoResponse.data.cell_status.size(); index++) {
                                String status = cabinetInfoResponse.data.cell_status.get(index).status;
                                if (status.equals("0") || status.equals("1")) {
                                    stillPending = true;
                                    break;
                                }
                                if (status.equals("2")) {
                                    cancelSucceeded = false;
                                    break;
                                }
                            }
                            if (stillPending) {
                                // The early return leaves loadingCancelDialog showing while the
                                // poll repeats. pollRunnable then calls openCabinet, which reuses
                                // that same dialog instead of opening a new one.
                                pollHandler.postDelayed(pollRunnable, 2000L);
                                return;
                            }
                            if (loadingCancelDialog != null && loadingCancelDialog.isShowing()) {
                                loadingCancelDialog.dismiss();
                            }
                            // A failed cancel does not reload, so the screen keeps showing the
                            // state it had before the cancel.
                            if (!cancelSucceeded) {
                                UIUtils.showToastSafe("取消失败，请重试！");
                                return;
                            }
                            UIUtils.showToastSafe("取消成功！");
                            reloadOrderDetail();
                        } else {
                            // An empty cell list is retried after 2000 ms, the same way a pending
                            // cell is.
                            pollHandler.postDelayed(pollRunnable, 2000L);
                        }
                    } else {
                        // A null cell list is also retried, so a response without cell_status
                        // keeps the polling going.
                        pollHandler.postDelayed(pollRunnable, 2000L);
                    }
                    break;
                case MARK_DELIVERED:
                    // Answer to handOverOrder. It toasts and reloads the detail.
                    UIUtils.showToastSafe("交付成功！");
                    reloadOrderDetail();
                    break;
            }
        }

        @Override
        public void requstJsonError(Message requestMessage, Exception e) {
            // Parse error in a response: the dialogs are closed first, then the request URL, the
            // message body and the stored username are attached to the crash report and the
            // exception is posted. Each of the two steps swallows its own exceptions.
            try {
                if (loadingDetailDialog != null && loadingDetailDialog.isShowing()) {
                    loadingDetailDialog.dismiss();
                }
                if (loadingOperationDialog != null && loadingOperationDialog.isShowing()) {
                    loadingOperationDialog.dismiss();
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (loadingCancelDialog != null && loadingCancelDialog.isShowing()) {
                    loadingCancelDialog.dismiss();
                }
            } catch (Exception e1) {
            }
            try {
                Bundle bundle = requestMessage.getData();
                CrashReport.putUserData(TakeOrderDetailActivity4.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(TakeOrderDetailActivity4.this, "url", bundle.getString("url"));
                CrashReport.putUserData(TakeOrderDetailActivity4.this, "content", "" + requestMessage.obj);
                CrashReport.putUserData(TakeOrderDetailActivity4.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        }
    };

    /**
     * Main-thread handler for the cabinet polling. onDestroy removes pollRunnable from it, so no
     * poll is left queued after the screen is destroyed.
     */
    private Handler pollHandler = new Handler();
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // Covers the window in which the screen is already finishing but onDestroy has not yet
            // removed the callback.
            if (isFinishing()) {
                return;
            }
            TakeOrderDetailActivity4.this.openCabinet();
        }
    };
    /**
     * Route points. Index 0 is the courier, set in initMap and replaced in onLocationUpdated.
     * addOrderMarkers appends the shop and then the receiver, so drawRoute reads indices 0, 1 and
     * 2 as courier, shop and receiver.
     */
    private List<LatLng> latLngPoints = new ArrayList<>();
    private ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();
    /**
     * The shop and receiver markers added by addOrderMarkers. This list and markerOptionsList are
     * both cleared at the start of that method.
     */
    private ArrayList<Marker> markerList = new ArrayList<>();
    /**
     * Polylines currently on the map. drawRoute removes each one from the map and clears the list
     * before drawing, so a redraw replaces the old route instead of stacking a new one on top of
     * it.
     */
    private ArrayList<Polyline> polylineList = new ArrayList<>();
    /**
     * Set by the delete icon on the delivery photo. When it is true, tapping the photo opens the
     * camera dialog instead of the viewer. Every render resets it to false.
     */
    private boolean imageLoaded = false;
    /**
     * Drawer position as last handled by messageHandler: 0 before the first settle, 1 at minimum
     * height, 3 at medium height and 2 at maximum height. It decides which camera shift applies
     * next.
     */
    private int moveState = 0;
    /**
     * True while the map center point is shifted up for the tall drawer. The medium-height case
     * undoes the shift and clears this flag.
     */
    private boolean cameraCentered = false;
    private TextView remarkText;

    private SlideDrawerHelper slideDrawerHelper; //滑动菜单对象

    private AMap aMap; //高德地图

    /**
     * True while the detail reloads, and after a fix of the map's own. It makes updateMyMarker add
     * a new marker instead of moving the old one.
     */
    private boolean isRequesting =  false;
    /**
     * Order id taken from the "orderid" extra, or from the saved state when there is no Intent. It
     * is sent with almost every request.
     */
    public String orderId2;
    /**
     * Sent with the detail request. onCreate turns a missing extra into "".
     */
    public String takeOrderNo;
    private Marker currentMarker ; //我自己的位置
    private double currentLongitude; //经度
    private double currentLatitude; //纬度
    private boolean isRefreshing = false;
    /**
     * Main-thread handler that repositions the map when the drawer settles. what 0, 1 and 2 come
     * from onAnimationEnd for the minimum, medium and maximum heights, and what 3 comes from
     * addOrderMarkers 100 ms after the markers are placed.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // Medium height: the camera jumps to the courier and, if the center was shifted
                // up, it moves back down. Example: a 2000px screen with the map's top edge at
                // y=132 gives screeY=1868 and centery=934, so the center point becomes (centerx,
                // 934+233) = (centerx, 1167).
                case 1:
                    try {
                        // 0x0000 is fully transparent, which undoes the white background set at
                        // minimum height.
                        mapContainer.setBackgroundColor(0x0000);
                        WindowManager header = getWindowManager();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        header.getDefaultDisplay().getMetrics(outMetrics);
                      int screeWidth = outMetrics.widthPixels;
                        int screeHeight = outMetrics.heightPixels;
                        final int centerx = screeWidth / 2;

                        final int[] location = new int[2];
                       mapView.getLocationOnScreen(location);
                        int screeY = screeHeight - location[1];
                        System.out.println("测试移动1："+cameraCentered+":"+moveState);
                        final int centery = screeY / 2;
                        moveCameraTo(currentLatitude,currentLongitude);
                        if(moveState == 2 && cameraCentered == true){
                            aMap.setPointToCenter(centerx, centery + centery / 4);
                            cameraCentered = false;
                        }else if(moveState==1 && cameraCentered == true){
                            aMap.setPointToCenter(centerx, centery + centery / 4);
                            cameraCentered = false;
                        }
                        // Medium is recorded as 3, not 1. The maximum-height case checks for 3
                        // when deciding whether to shift up.
                        moveState = 3;
                        currentMarker.showInfoWindow();
                    }catch (Exception e){}
                    break;
                // Maximum height: the center point moves up to half of centery, so the courier
                // stays in the strip of map above the tall drawer. With centery=934 the point
                // becomes y=934-467=467. cameraCentered makes sure the shift is applied only once.
                case 2:
                    try {
                        mapContainer.setBackgroundColor(0x0000);
                        WindowManager header1 = getWindowManager();
                        DisplayMetrics outMetrics1 = new DisplayMetrics();
                        header1.getDefaultDisplay().getMetrics(outMetrics1);
                        int screeWidth1 = outMetrics1.widthPixels;
                        int screeHeight1 = outMetrics1.heightPixels;
                        final int centerx = screeWidth1 / 2;

                        final int[] location1 = new int[2];

                        mapView.getLocationOnScreen(location1);
                        int screeY1 = screeHeight1 - location1[1];
                        final int centery = screeY1 / 2;
                        System.out.println("测试移动2："+cameraCentered+":"+moveState);
                        if(moveState == 1&& cameraCentered == false){
                            aMap.setPointToCenter(centerx, centery - centery/2);
                            cameraCentered = true;
                        }else if(moveState==3 && cameraCentered == false){
                            aMap.setPointToCenter(centerx, centery - centery / 2);
                            cameraCentered = true;
                        }
                        // State 2 tells a later medium-height settle that the shift has to be
                        // undone.
                        moveState = 2;
                        currentMarker.showInfoWindow();
                    }catch (Exception e){}
                    break;
                // Sent from addOrderMarkers and acted on only while the drawer sits at medium
                // height. On the first settle (moveState 0) it centers on the courier and shifts
                // the center up the same way the maximum case does. In every case it then records
                // state 2.
                case 3:
                    try {
                        if(slideDrawerHelper.getSlideParentHeight() == SlideDrawerHelper.SlideParentHeight.MEDIUM_HEIGHT){

                            WindowManager header2 = getWindowManager();
                            DisplayMetrics outMetrics2 = new DisplayMetrics();
                            header2.getDefaultDisplay().getMetrics(outMetrics2);
                            int screeWidth2 = outMetrics2.widthPixels;
                            int screeHeight2 = outMetrics2.heightPixels;
                            final int centerx = screeWidth2 / 2;

                            final int[] location2 = new int[2];

                            mapView.getLocationOnScreen(location2);
                            int screeY2 = screeHeight2 - location2[1];
                            final int centery = screeY2 / 2;
                            System.out.println("测试移动3："+cameraCentered+":"+moveState);
                            if(moveState == 0){
                                moveCameraTo(currentLatitude,currentLongitude);
                                if(cameraCentered == false){
                                    aMap.setPointToCenter(centerx, centery - centery / 2);
                                    cameraCentered = true;
                                }
                            }

                            moveState = 2;
                            currentMarker.showInfoWindow();

                        }
                    }catch (Exception e){}
                    break;
                case 0:
                    // Minimum height: the map container turns opaque white and the state becomes
                    // 1, with no camera move.
                    mapContainer.setBackgroundColor(0xffffffff);
                    moveState = 1;
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Remote folder prefix for delivery photos. uploadImage appends a day folder and a unique file
     * name to it.
     */
    private String imageUploadPath = "/upload_files/image/";
    /**
     * Full URLs of the abnormal-order images. They are rebuilt on each render and passed to
     * PhotoActivity as JSON, so that swiping starts from the tapped index.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Parses complete_date for the two-day masking rule in renderOrderDetail. A value in any other
     * format makes the parse throw, and masking is then skipped.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private String currentImagePath = "";

    /**
     * 检查SD卡是否存在
     */
    public static boolean isExternalStorageMounted() {
        // True only for the MEDIA_MOUNTED state. Read-only and every other state make
        // createImageUri fall back to internal storage.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }



    /**
     * The stored position is read from "mnLatitude" and "mnLongitude". A missing key gives "0",
     * meaning coordinate 0.
     */
    private void initMap() {
        // prefs is fetched again here, so initMap does not depend on onCreate having set it.
        prefs = BaseApplication.getPreferences();
        currentLatitude = Double.parseDouble(prefs.getString("mnLatitude", "0"));
        currentLongitude = Double.parseDouble(prefs.getString("mnLongitude", "0"));
         // The refresh icon reloads the detail. Because that sets isRequesting, the next marker
         // update creates a fresh courier marker.
         findViewById(R.id.iv_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadOrderDetail();
            }
        });

        // The map object is fetched again, even though initView assigned aMap just before it
        // called initMap.
        aMap = mapView.getMap();
        if (aMap == null) {
            System.out.println("测试地图错误");
        }

        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();

        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.myLocationType(1);


        // The style's own icon is hidden below with showMyLocation(false). The courier is drawn
        // instead by updateMyMarker, using the same image.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_xiaoge));
        myLocationStyle.showMyLocation(false);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
            }
        });

        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.getUiSettings().setRotateGesturesEnabled(false);//旋转手势
        aMap.getUiSettings().setTiltGesturesEnabled(false);//倾斜手势
        aMap.getUiSettings().setZoomControlsEnabled(false);//右下角加号、减号
         aMap.getUiSettings().setZoomPosition(1);
        // Zoom 18 is set first. The later changeLatLng and newLatLng moves change only the target
        // and keep this zoom.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        // The stored position is drawn before any fix arrives. If the preference keys are missing,
        // this is 0,0.
        updateMyMarker(currentLatitude, currentLongitude);
        animateCameraTo(currentLatitude, currentLongitude);
        LatLng latlng2 = new LatLng(currentLatitude, currentLongitude);
        // latLngPoints is reset to the single courier point. addOrderMarkers then appends the shop
        // and receiver after it.
        latLngPoints.clear();
        latLngPoints.add(latlng2);

        // Registered here and unregistered in onDestroy, so initMap has to run exactly once per
        // instance to keep the two calls paired.
        registerRouteReceiver();
    }

    private void drawRoute(List<LatLng> latLngs) {
        // An empty list returns at once. A list with one or two points still has its old lines
        // removed below, but nothing new is drawn, because both branches need three points.
        if (latLngs.size() == 0) {
            return;
        }

        if(polylineList.size() > 0){
            for(Polyline polyline1 : polylineList){
                polyline1.remove();
            }
        }
        polylineList.clear();

        // Statuses 3, 4 and 5: the first line runs courier→shop and the second shop→receiver. Both
        // are 12 wide and textured.
        if (orderDetail2.data.order_status.equals("3") || orderDetail2.data.order_status.equals("4") || orderDetail2.data.order_status.equals("5")) {
            if (latLngs.size() > 2) {
                PolylineOptions options = new PolylineOptions();
                options.setDottedLine(false);
                options.geodesic(false);
                options.visible(true);
                options.useGradient(false);
                options.setUseTexture(true);
                options.setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.icon_polyline_hight_3x))
                        .width(12);
                options.add(latLngs.get(0));
                options.add(latLngs.get(1));
                Polyline polyline = aMap.addPolyline(options);
                polylineList.add(polyline);

                PolylineOptions options1 = new PolylineOptions();
                options1.setDottedLine(false);
                options1.geodesic(false);
                options1.visible(true);
                options1.useGradient(false);
                options1.setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.icon_polyline_low_3x))
                        .width(12);
                options1.add(latLngs.get(1));
                options1.add(latLngs.get(2));
                Polyline polyline1 = aMap.addPolyline(options1);
                polylineList.add(polyline1);
            }
        }else if(orderDetail2.data.order_status.equals("6")){
            if (latLngs.size() > 2) {
                PolylineOptions options = new PolylineOptions();
                options.setDottedLine(false);
                options.geodesic(false);
                options.visible(true);
                options.useGradient(false);
                options.setUseTexture(true);
                options.setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.icon_polyline_hight_3x))
                        .width(12);
                options.add(latLngs.get(0));
                options.add(latLngs.get(2));
                Polyline polyline = aMap.addPolyline(options);
                polylineList.add(polyline);

                PolylineOptions options1 = new PolylineOptions();
                options1.setDottedLine(false);
                options1.geodesic(false);
                options1.visible(true);
                options1.useGradient(false);
                options1.setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.icon_polyline_low_3x))
                        .width(12);
                options1.add(latLngs.get(1));
                options1.add(latLngs.get(2));
                Polyline polyline1 = aMap.addPolyline(options1);
                polylineList.add(polyline1);
            }
        }

    }

    private void updateMyMarker(double latitude, double longitude) {
        // A reload drops the current reference, so the branch below adds a new marker instead of
        // moving the old one.
        if(isRequesting){
            currentMarker = null;
        }
        LatLng latLng = new LatLng(latitude, longitude);
        if (currentMarker == null) {
            MarkerOptions options = new MarkerOptions();
            options.position(latLng).title("");
            options.draggable(false);
            options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_xiaoge));

            // zIndex 3 draws the courier above the shop and receiver markers, which use 2.
            options.zIndex(3);

            currentMarker = aMap.addMarker(options);
            // The courier marker ignores taps. The shop and receiver markers are made clickable in
            // addOrderMarkers.
            currentMarker.setClickable(false);

        } else {
            currentMarker.setPosition(latLng);

        }
        // The title is cleared on every update. refreshOrderViews sets the distance title again
        // after a render.
        currentMarker.getOptions().title("");
        currentMarker.showInfoWindow();

    }

    private void addOrderMarkers() {
        // Rebuilds the shop and receiver markers from orderDetail2, then draws the route and
        // schedules the camera shift.
        markerOptionsList.clear();
        markerList.clear();
        double lat1,lng1, lat3, lng3;
        // An empty coordinate becomes "0". For example, an empty shop_receiver_lat places the shop
        // at latitude 0.0 rather than throwing.
        lat1 = Double.parseDouble(TextUtils.isEmpty(orderDetail2.data.shop_receiver_lat) ? "0" : orderDetail2.data.shop_receiver_lat);
        lng1 = Double.parseDouble(TextUtils.isEmpty(orderDetail2.data.shop_receiver_lng) ? "0" : orderDetail2.data.shop_receiver_lng);
        LatLng shopLatLng = new LatLng(lat1, lng1);
        // Each call appends two points. After initMap's reset, the shop sits at index 1 and the
        // receiver at index 2.
        latLngPoints.add(shopLatLng);
        MarkerOptions shopOptions = new MarkerOptions();
        shopOptions.position(shopLatLng).title("");
        shopOptions.draggable(false);
        shopOptions.zIndex(1);
        shopOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_quda));
        // zIndex is set twice on the shop options, and the later value 2 is the one kept.
        shopOptions.zIndex(2);
        markerOptionsList.add(shopOptions);
        Marker shopMarker = aMap.addMarker(shopOptions);
        markerList.add(shopMarker);
        lat3 = Double.parseDouble(TextUtils.isEmpty(orderDetail2.data.receiver_lat) ? "0" : orderDetail2.data.receiver_lat);
        lng3 = Double.parseDouble(TextUtils.isEmpty(orderDetail2.data.receiver_lng) ? "0" : orderDetail2.data.receiver_lng);
        LatLng receiverLatLng = new LatLng(lat3, lng3);
        latLngPoints.add(receiverLatLng);
        MarkerOptions receiverOptions = new MarkerOptions();
        receiverOptions.position(receiverLatLng).title("");
        receiverOptions.draggable(false);
        receiverOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_songda));
        receiverOptions.zIndex(2);
        markerOptionsList.add(receiverOptions);
        Marker receiverMarker = aMap.addMarker(receiverOptions);
        markerList.add(receiverMarker);
        for(Marker marker : markerList){
            marker.setClickable(true);
        }
        // The camera returns to the courier first. The route is then drawn, and 100 ms later
        // messageHandler case 3 applies the center shift that depends on the drawer height.
        animateCameraTo(currentLatitude,currentLongitude);
        drawRoute(latLngPoints);
        messageHandler.sendEmptyMessageDelayed(3, 100);

    }



    /**
     * Gate for takePhoto and pickImage. Only CAMERA is checked, but camera and both storage
     * permissions are requested together. onRequestPermissionsResult ignores REQUEST_PERMISSIONS,
     * so the user has to tap again once access is granted.
     */
    private boolean checkStoragePermissions() {
        // The request is made when the camera is not granted, so this returns true only once it
        // is.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA}, REQUEST_PERMISSIONS);

            return false;
        }
        return true;
    }

    /**
     * isRequesting is set before sending so that later updateMyMarker calls create a new marker.
     * It is reset once the detail is shown, or if building or sending the request throws.
     */
    private void reloadOrderDetail() {
        isRequesting = true;
        try {
            // With no orderId2, no request is sent and no dialog is shown, but isRequesting
            // stays true.
            if (orderId2 != null) {
                // While the screen is finishing, the dialog is skipped but the request is still
                // sent.
                if(!isFinishing()){
                    loadingDetailDialog = new LoadingDialog(this, "正在加载，请稍等...");

                    loadingDetailDialog.show();
                }
                // The detail request carries both orderId2 and takeOrderNo. Its answer is handled
                // under MARK_ORDER_DETAIL.
                HashMap<String, String> body = NormalIDOrderNoRequest.NormalIDOrderNoRequest(username, password, LewaimaiApi.Tongcheng_Detail, orderId2,takeOrderNo);
                SendRequestToServicer.sendRequest(body, LewaimaiApi.Tongcheng_Detail, requestHandler, MARK_ORDER_DETAIL, this);

            }
        } catch (Exception e) {
            isRequesting = false;
        }
    }
    private void moveCameraTo(double la, double ln) {
        // newLatLng keeps the current zoom and moves at once, without animation.
        aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(la,ln)));
    }

    private void animateCameraTo(double la, double ln) {
        // Despite the method name, this calls moveCamera, so the jump is immediate. changeLatLng
        // changes only the target.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(la, ln)));
    }
    private void sendPickUpReceived() {

        // Confirm-received request. No loading dialog is shown for it. Success sets orderType to
        // "1" and reloads.
        HashMap<String, String> body = PickUpRequest.recevieRequest(username, password, LewaimaiApi.Tongcheng_Recevied, orderId2);
        SendRequestToServicer.sendRequest(body, LewaimaiApi.Tongcheng_Recevied, requestHandler, MARK_CONFIRM_RECEIVED, this);
    }



    private void registerRouteReceiver() {
        routeReceiver = new RoutBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        // 添加需要拦截的广播
        filter.addAction(Const.ROUTE_ACTION);

        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out, and ContextCompat applies
        // the flag on every API level.
        ContextCompat.registerReceiver(this, routeReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

    }

    /**
     * The arrival request needs a fresh fix. On failure, dismissLoadingDialog runs and the message is
     * shown as a toast, with nothing sent.
     */
    private void locateAndArrive() {
        showLoadingDialog();
        GetNowLocation.getInstance(this).getLocation(new GetNowLocation.GetLocationListener() {

            @Override
            public void fail(String msg) {
                dismissLoadingDialog();
                UIUtils.showToastSafe(msg);
            }

            @Override
            public void location(String latitude, String longitude) {
                // The builder takes longitude before latitude. The callback hands them over in the
                // other order.
                HashMap<String, String> body = PickUpRequest.PickUpRequest(username, password, LewaimaiApi.Tongcheng_Arrive, orderId2, longitude, latitude);
                // An arrival success toasts, sets the FA and HB flags and finishes this screen.
                SendRequestToServicer.sendRequest(body, LewaimaiApi.Tongcheng_Arrive, requestHandler, MARK_ARRIVE, TakeOrderDetailActivity4.this);
            }
        });
    }

    /**
     * Shares MARK_SET_FAILED with setOrderFailed, so one response path handles both. An exception
     * while building or sending is dropped, which can leave loadingDialog showing.
     */
    private void cancelOrder(final String reason) {
        try {
            loadingDialog = new LoadingDialog(this, "正在设置，请稍等…");
            loadingDialog.show();
            // The reason is the trimmed, non-empty text from showCancelDialog. It goes to the
            // cancel-fail endpoint.
            HashMap<String, String> body = SetOrderFailedRequest.SetOrderCancelRequest(username, password, LewaimaiApi.setOrderCancelFail, orderId2, reason);
            SendRequestToServicer.sendRequest(body, LewaimaiApi.setOrderCancelFail, requestHandler, MARK_SET_FAILED, this);
        } catch (Exception e) {

        }
    }

    private void setOrderFailed(String reason) {
        try {
            loadingDialog = new LoadingDialog(this, "正在设置，请稍等…");
            loadingDialog.show();
            // Called from showReasonDialog with a trimmed, non-empty reason. Success and failure
            // go through the same branches that cancelOrder uses.
            HashMap<String, String> body = SetOrderFailedRequest.SetOrderFailedRequest(username, password, LewaimaiApi.Tongcheng_set_Fail, orderId2, reason);
            SendRequestToServicer.sendRequest(body, LewaimaiApi.Tongcheng_set_Fail, requestHandler, MARK_SET_FAILED, this);
        } catch (Exception e) {

        }
    }

    private void setOrderSucceeded( ) {
        try {
            // Reached only after the confirm dialog. A fresh location is fetched and sent with the
            // completion request.
            showLoadingDialog();
            GetNowLocation.getInstance(this).getLocation(new GetNowLocation.GetLocationListener() {

                @Override
                public void fail(String msg) {
                    dismissLoadingDialog();
                    UIUtils.showToastSafe(msg);
                }

                @Override
                public void location(String latitude, String longitude) {
                    // Reached only on a successful fix. On a failed fix, dismissLoadingDialog handles
                    // the dialog state.
                    HashMap<String, String> body = NormalIDSRequest.NormalIDSRequest(username, password, LewaimaiApi.Tongcheng_set_Suc, orderId2, latitude, longitude);
                    SendRequestToServicer.sendRequest(body, LewaimaiApi.Tongcheng_set_Suc, requestHandler, MARK_SET_SUCCESS, TakeOrderDetailActivity4.this);
                }
            });
        } catch (Exception e) {

        }
    }

    private TextView titleText;
    private LinearLayout contentLayout2;

    private void refreshOrderViews() {
        // Fills the compact card at the top of the drawer: status tags, income, fee list, time
        // line, distances, shop, platform logo, address tag and navigation taps. It ends by
        // setting the courier marker's distance title. renderOrderDetail calls it before the item
        // list.
        final ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff333333"));
        final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ffff0000"));
        final AbsoluteSizeSpan absoluteSize = new AbsoluteSizeSpan(20, true);
        final AbsoluteSizeSpan absoluteSize2 = new AbsoluteSizeSpan(16, true);
        LinearLayout llTop = (LinearLayout) findViewById(R.id.ll_top);
        TextView tvSend = (TextView) findViewById(R.id.tv_send);
        TextView tvTrans = (TextView) findViewById(R.id.tv_trans);
        TextView tvException1 = (TextView) findViewById(R.id.tv_exception1);
        TextView tvOut = (TextView) findViewById(R.id.tv_out);
        TextView tvShouru = (TextView) findViewById(R.id.tv_shouru);
        TextView tvMoney = (TextView) findViewById(R.id.tv_money);
        TextView tvShopDis = (TextView) findViewById(R.id.tv_shop_dis);
        TextView tvUserDis = (TextView) findViewById(R.id.tv_user_dis);
        ImageView tvPlatform = (ImageView) findViewById(R.id.tv_platform);
        TextView tvOrderNo = (TextView) findViewById(R.id.tv_order_no);
        TextView tvShopName = (TextView) findViewById(R.id.tv_shop_name);
        TextView tvShopAddress = (TextView) findViewById(R.id.tv_shop_address);
        hiddenPhoneLayout = (LinearLayout) findViewById(R.id.ll_route_blue);
        nameAndPhoneText = (TextView) findViewById(R.id.tv_user);
        TextView tvUserPhone = (TextView) findViewById(R.id.tv_user_phone);
        maskedAddressText = (TextView) findViewById(R.id.tv_user_address);
        customerRouteLayout = (LinearLayout) findViewById(R.id.ll_route_yellow);
        ImageView iv_yu = (ImageView) findViewById(R.id.iv_yu);
        ImageView iv_huo = (ImageView) findViewById(R.id.iv_huo);
        ImageView iv_up = (ImageView) findViewById(R.id.iv_up_stairs);
        // The reward line is hidden first and shown for the first fee entry whose name contains
        // that label and whose value is non-zero. Example: entries with values 5, 0 and 2, the
        // last two carrying the label, show 2.
        specialRewardText.setVisibility(View.GONE);
        if (orderDetail2.data.delivery_fee_info != null && orderDetail2.data.delivery_fee_info.size() > 0) {

            for (int i = 0; i < orderDetail2.data.delivery_fee_info.size(); i++) {
                if(orderDetail2.data.delivery_fee_info.get(i).name.contains("特殊场景")){
                    // value has to parse as a number. A non-numeric value makes parseDouble throw.
                    if(Double.parseDouble(orderDetail2.data.delivery_fee_info.get(i).value)!=0){
                        specialRewardText.setText("已包含特殊场景奖励"+orderDetail2.data.delivery_fee_info.get(i).value+"元");
                        specialRewardText.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        }
        // An order whose pay_type contains the literal cash-on-delivery text gets the matching tag
        // image. Any other pay type hides the tag.
        if (orderDetail2.data.pay_type.contains("货到付款")) {
            iv_huo.setImageResource(R.mipmap.icon_huodaofukuan);
            iv_huo.setVisibility(View.VISIBLE);

        } else {
            iv_huo.setVisibility(View.GONE);
        }
        // "1".equals guards against a null is_reserved.
        if ("1".equals(orderDetail2.data.is_reserved)) {
            iv_yu.setImageResource(R.mipmap.yudingdan);
            iv_yu.setVisibility(View.VISIBLE);
        } else {
            iv_yu.setVisibility(View.GONE);
        }
        iv_up.setVisibility(View.GONE);
        // The upstairs icon is shown when is_upstairs is exactly "0".
        if (!TextUtils.isEmpty(orderDetail2.data.is_upstairs) && orderDetail2.data.is_upstairs.equals("0")) {
            iv_up.setVisibility(View.VISIBLE);
        }
        // Transfer statuses other than "0", "3" and "4" show the transfer tag.
        if (!orderDetail2.data.transfer_status.equals("0") && !orderDetail2.data.transfer_status.equals("3")&& !orderDetail2.data.transfer_status.equals("4") ) {
            tvTrans.setVisibility(View.VISIBLE);
        } else {
            tvTrans.setVisibility(View.GONE);
        }
        // The abnormal tag is hidden first and shown again only when is_abnormal is "1".
        tvException1.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(orderDetail2.data.is_abnormal) && orderDetail2.data.is_abnormal.equals("1")) {

            tvException1.setVisibility(View.VISIBLE);
        }

        // Income display depends on two preferences. A courier of type "1" sees it only when
        // is_show_full_courier_income is "1", and every other type sees it whenever it is set.
        // tvShouru is hidden in every branch.
        if (!TextUtils.isEmpty(orderDetail2.data.courier_income)) {
            if (BaseApplication.getPreferences().getString("courier_type", "1").equals("1")) {
                tvShouru.setVisibility(View.GONE);
                tvMoney.setVisibility(View.GONE);
                if (BaseApplication.getPreferences().getString("is_show_full_courier_income", "0").equals("1")) {
                    tvShouru.setVisibility(View.GONE);
                    tvMoney.setVisibility(View.VISIBLE);

                    // The number covers indices 0 to length-1 and the unit character the last
                    // index. For "12.5" that is 0–4 at size 20 and 4–5 at size 16, both colored
                    // red.
                    SpannableString spannableString3 = new SpannableString(orderDetail2.data.courier_income + "元");
                    spannableString3.setSpan(foregroundColorSpan, 0, orderDetail2.data.courier_income.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString3.setSpan(foregroundColorSpan, orderDetail2.data.courier_income.length(), orderDetail2.data.courier_income.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    spannableString3.setSpan(absoluteSize, 0, orderDetail2.data.courier_income.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString3.setSpan(absoluteSize2, orderDetail2.data.courier_income.length(), orderDetail2.data.courier_income.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvMoney.setText(spannableString3);

                }
            } else {
                tvShouru.setVisibility(View.GONE);
                tvMoney.setVisibility(View.VISIBLE);

                SpannableString spannableString3 = new SpannableString(orderDetail2.data.courier_income + "元");
                spannableString3.setSpan(foregroundColorSpan, 0, orderDetail2.data.courier_income.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString3.setSpan(foregroundColorSpan, orderDetail2.data.courier_income.length(), orderDetail2.data.courier_income.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                spannableString3.setSpan(absoluteSize, 0, orderDetail2.data.courier_income.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString3.setSpan(absoluteSize2, orderDetail2.data.courier_income.length(), orderDetail2.data.courier_income.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvMoney.setText(spannableString3);

            }
        } else {
            tvShouru.setVisibility(View.GONE);
            tvMoney.setVisibility(View.GONE);
        }


        // The fee list is rebuilt from scratch on each render. It follows the same preference rule
        // as the income, and a null fee list hides the section.
        feeListLayout.removeAllViews();
        if (orderDetail2.data.delivery_fee_info != null) {

            feeInfoLayout.setVisibility(View.GONE);
            if (BaseApplication.getPreferences().getString("courier_type", "1").equals("1")) {

                if (BaseApplication.getPreferences().getString("is_show_full_courier_income", "0").equals("1")) {
                    feeInfoLayout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < orderDetail2.data.delivery_fee_info.size(); i++) {

                        View childView = View.inflate(this, R.layout.itme_order_detail2, null);

                        TextView foodNameText = (TextView) childView.findViewById(R.id.tv_food_name);//名称
                        TextView foodCountText = (TextView) childView.findViewById(R.id.tv_unit);//价格
                        TextView allNameText = (TextView) childView.findViewById(R.id.tv_number);//数量

                        foodNameText.setText(orderDetail2.data.delivery_fee_info.get(i).name);
                        foodCountText.setVisibility(View.VISIBLE);
                        foodCountText.setText("￥" + orderDetail2.data.delivery_fee_info.get(i).value);
                        allNameText.setVisibility(View.GONE);


                        // The last row (i == size-1) gets its amount in red. With three fee
                        // entries, that is the third row.
                        if (i == orderDetail2.data.delivery_fee_info.size() - 1) {
                            foodCountText.setTextColor(Color.RED);
                        }
                        feeListLayout.addView(childView);
                    }
                }
            } else {
                feeInfoLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < orderDetail2.data.delivery_fee_info.size(); i++) {

                    View childView = View.inflate(this, R.layout.itme_order_detail2, null);

                    TextView foodNameText = (TextView) childView.findViewById(R.id.tv_food_name);//名称
                    TextView foodCountText = (TextView) childView.findViewById(R.id.tv_unit);//价格
                    TextView allNameText = (TextView) childView.findViewById(R.id.tv_number);//数量

                    foodNameText.setText(orderDetail2.data.delivery_fee_info.get(i).name);
                    foodCountText.setVisibility(View.VISIBLE);
                    foodCountText.setText("￥" + orderDetail2.data.delivery_fee_info.get(i).value);
                    allNameText.setVisibility(View.GONE);


                    if (i == orderDetail2.data.delivery_fee_info.size() - 1) {
                        foodCountText.setTextColor(Color.RED);
                    }
                    feeListLayout.addView(childView);
                }
            }
        } else {
            feeInfoLayout.setVisibility(View.GONE);
        }


        String time1 = "";
        // Finished statuses 7 and 8 compare expected and actual delivery time, and statuses 9 and
        // 10 hide the line. Status 3 chooses between a countdown and the allowed duration. Every
        // other status counts down to expected_delivery_time.
        if (orderDetail2.data.order_status.equalsIgnoreCase("8") || orderDetail2.data.order_status.equalsIgnoreCase("7") || orderDetail2.data.order_status.equalsIgnoreCase("9") || orderDetail2.data.order_status.equalsIgnoreCase("10")) {
            //提前还是超时
            if (!orderDetail2.data.order_status.equalsIgnoreCase("9") && !orderDetail2.data.order_status.equalsIgnoreCase("10")) {
                time1 = UIUtils.GetCompTime(orderDetail2.data.expected_delivery_time, orderDetail2.data.delivered_time, "0");

                if (UIUtils.GetCompTime(orderDetail2.data.expected_delivery_time, orderDetail2.data.delivered_time, "0").contains("超时")) {
                    // substring(2) drops the first two characters of the helper's text, which the
                    // code takes to be the overtime marker, and the marker plus a space is put
                    // back in front. The first three characters are dark and the rest red.
                    time1 = "超时 " + time1.substring(2, time1.length());


                    SpannableString spannableString = new SpannableString(time1);
                    spannableString.setSpan(foregroundColorSpan1, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(foregroundColorSpan, 3, time1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(absoluteSize, 0, time1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    tvSend.setText(spannableString);
                } else {


                    // Not overdue means delivered ahead of time. The fixed four-character text is
                    // dark and size 20.
                    String yujt = "提前送达";
                    SpannableString spannableString = new SpannableString(yujt);
                    spannableString.setSpan(foregroundColorSpan1, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(absoluteSize, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvSend.setText(spannableString);
                }
            } else {
                tvSend.setVisibility(View.GONE);
            }
        } else {
            if (orderDetail2.data.order_status.equals("3")) {


                // A missing pre_pickup_time counts as already started, so the countdown branch is
                // taken.
                boolean isAleadyStart = false;
                if (!TextUtils.isEmpty(orderDetail2.data.pre_pickup_time)) {
                    isAleadyStart = UIUtils.isNowBehindQu(orderDetail2.data.pre_pickup_time);
                } else {
                    isAleadyStart = true;
                }
                // The countdown applies when order_outtime_type is "1" or the pickup time has
                // passed. Otherwise the allowed duration in minutes is shown.
                if ((!TextUtils.isEmpty(orderDetail2.data.order_outtime_type) && orderDetail2.data.order_outtime_type.equals("1")) || isAleadyStart) {
                    time1 = UIUtils.GetDelieveyTime(orderDetail2.data.expected_delivery_time, "0");

                    if (UIUtils.GetDelieveyTime(orderDetail2.data.expected_delivery_time, "0").contains("超时")) {
                        time1 = "超时 " + time1.substring(2, time1.length());


                        SpannableString spannableString = new SpannableString(time1);
                        spannableString.setSpan(foregroundColorSpan1, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(foregroundColorSpan, 3, time1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(absoluteSize, 0, time1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvSend.setText(spannableString);
                    } else {
                        SpannableString spannableString = new SpannableString(time1 + " " + "送达");
                        spannableString.setSpan(foregroundColorSpan, 0, time1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(foregroundColorSpan1, time1.length(), time1.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(absoluteSize, 0, time1.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        tvSend.setText(spannableString);
                    }
                } else {

                    if (!TextUtils.isEmpty(orderDetail2.data.delivery_time)) {
                        try {
                            //类型转换必须放在try里面，否则闪退
                            int deliveryTime = Integer.parseInt(orderDetail2.data.delivery_time);
                            String timeStr = "";

                            //最大的单位是天,然后是小时分钟
                            long days = (deliveryTime * 60 * 1000) / (60 * 60 * 24 * 1000);
                            //小时
                            long hours = ((deliveryTime * 60 * 1000) - days * (60 * 60 * 24 * 1000)) / (60 * 60 * 1000);
                            //分钟
                            long minutes = (deliveryTime * 60 * 1000 - days * (60 * 60 * 24 * 1000) - hours * (60 * 60 * 1000)) / (60 * 1000);


                            // Examples: 90 minutes gives days 0, hours 1, minutes 30, so
                            // "1小时30分钟内". 1440 gives days 1, hours 0, minutes 0, so "1天内". 1445
                            // gives days 1, hours 0, minutes 5, and that branch prints the zero
                            // hours as well.
                            if (days > 0) {
                                if (hours > 0) {
                                    if (minutes > 0) {
                                        timeStr = days + "天" + hours + "小时" + minutes + "分钟内";
                                    } else {
                                        timeStr = days + "天" + hours + "小时内";
                                    }
                                } else {
                                    if (minutes > 0) {
                                        timeStr = days + "天" + hours + "小时" + minutes + "分钟内";
                                    } else {
                                        timeStr = days + "天内";
                                    }
                                }
                            } else {
                                if (hours > 0) {
                                    if (minutes > 0) {
                                        timeStr = hours + "小时" + minutes + "分钟内";
                                    } else {
                                        timeStr = hours + "小时内";
                                    }
                                } else {
                                    timeStr = minutes + "分钟内";
                                }
                            }
                            // The trailing " 送达" is three characters long, which is why the dark
                            // span runs from timeStr.length() to timeStr.length()+3.
                            SpannableString spannableString = new SpannableString(timeStr + " " + "送达");
                            spannableString.setSpan(foregroundColorSpan, 0, timeStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(foregroundColorSpan1, timeStr.length(), timeStr.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(absoluteSize, 0, timeStr.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                            tvSend.setText(spannableString);
                        } catch (Exception e) {
                            // A non-integer delivery_time falls back to the raw text plus the
                            // minutes suffix. The span offsets add 3 for that suffix and 3 more
                            // for " 送达".
                            SpannableString spannableString = new SpannableString(orderDetail2.data.delivery_time + "分钟内" + " " + "送达");
                            spannableString.setSpan(foregroundColorSpan, 0, orderDetail2.data.delivery_time.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(foregroundColorSpan1, orderDetail2.data.delivery_time.length() + 3, orderDetail2.data.delivery_time.length() + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(absoluteSize, 0, orderDetail2.data.delivery_time.length() + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                            tvSend.setText(spannableString);
                        }

                    } else {
                        // delivery_time is empty here, so the text is just the minutes suffix,
                        // preceded by "null" when the field is null, because string concatenation
                        // prints it that way.
                        String timeStr = orderDetail2.data.delivery_time + "分钟内";
                        SpannableString spannableString = new SpannableString(timeStr + " " + "送达");
                        spannableString.setSpan(foregroundColorSpan, 0, timeStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(foregroundColorSpan1, timeStr.length(), timeStr.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(absoluteSize, 0, timeStr.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        tvSend.setText(spannableString);
                    }
                }

            } else {
                //未完成的
                time1 = UIUtils.GetDelieveyTime(orderDetail2.data.expected_delivery_time, "0");

                if (UIUtils.GetDelieveyTime(orderDetail2.data.expected_delivery_time, "0").contains("超时")) {
                    time1 = "超时 " + time1.substring(2, time1.length());


                    SpannableString spannableString = new SpannableString(time1);
                    spannableString.setSpan(foregroundColorSpan1, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(foregroundColorSpan, 3, time1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(absoluteSize, 0, time1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    tvSend.setText(spannableString);
                } else {
                    SpannableString spannableString = new SpannableString(time1 + " " + "送达");
                    spannableString.setSpan(foregroundColorSpan, 0, time1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(foregroundColorSpan1, time1.length(), time1.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(absoluteSize, 0, time1.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    tvSend.setText(spannableString);
                }
            }
        }

        // The meal-ready tag shows only when is_food_delivery and is_eat_out are both set and
        // is_eat_out is not "0". is_food_delivery "1" chooses the ready text on a red background,
        // and any other value the not-ready text on green.
        if (TextUtils.isEmpty(orderDetail2.data.is_food_delivery)) {
            tvOut.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(orderDetail2.data.is_eat_out)) {
                tvOut.setVisibility(View.GONE);
            } else {
                if (orderDetail2.data.is_eat_out.equals("0")) {
                    tvOut.setVisibility(View.GONE);
                } else {
                    tvOut.setVisibility(View.VISIBLE);
                    if (orderDetail2.data.is_food_delivery.equals("1")) {
                        tvOut.setText("已出餐");
                        tvOut.setBackgroundResource(R.drawable.shape_red_c2);
                    } else {
                        tvOut.setText("未出餐");
                        tvOut.setBackgroundResource(R.drawable.shape_btn_green);
                    }
                }
            }
        }


        tvPlatform.setVisibility(View.VISIBLE);
        // The logo is chosen by substring match on from_type, checked in order. An unmatched or
        // empty from_type hides it.
        if (!TextUtils.isEmpty(orderDetail2.data.from_type)) {


            if (orderDetail2.data.from_type.contains("美团")) {
                tvPlatform.setImageResource(R.mipmap.meituan);
            } else if (orderDetail2.data.from_type.contains("饿了么")) {
                tvPlatform.setImageResource(R.mipmap.eleme);
            } else if (orderDetail2.data.from_type.contains("乐外卖") || orderDetail2.data.from_type.contains("后台新建")) {
                tvPlatform.setImageResource(R.mipmap.lewaimai_logo);
            } else if (orderDetail2.data.from_type.contains("智铺子")) {
                tvPlatform.setImageResource(R.mipmap.zhipuzilogo);
            } else if (orderDetail2.data.from_type.contains("抖音")) {
                tvPlatform.setImageResource(R.mipmap.douyinlogo);
            } else {
                tvPlatform.setVisibility(View.GONE);
            }
        } else {
            tvPlatform.setVisibility(View.GONE);
        }
        // Distances are in kilometers. Below 1 they show as whole meters, truncated: 0.4567
        // becomes 456m. From 1 up they show one decimal: 2.37 becomes 2.4km.
        if (!TextUtils.isEmpty(orderDetail2.data.ridetoshop_distance)) {
            if (Double.parseDouble(orderDetail2.data.ridetoshop_distance) < 1) {
                tvShopDis.setText((int)(Double.parseDouble(orderDetail2.data.ridetoshop_distance) * 1000) + "m");
            } else {
                tvShopDis.setText(new DecimalFormat("######0.0").format(Double.parseDouble(orderDetail2.data.ridetoshop_distance)) + "km");
            }

        }
        if (!TextUtils.isEmpty(orderDetail2.data.distance)) {
            if (Double.parseDouble(orderDetail2.data.distance) < 1) {
                tvUserDis.setText((int)(Double.parseDouble(orderDetail2.data.distance) * 1000) + "m");
            } else {
                tvUserDis.setText(new DecimalFormat("######0.0").format(Double.parseDouble(orderDetail2.data.distance)) + "km");
            }
        }
        tvShopAddress.setText(orderDetail2.data.shop_address);
        tvShopName.setText(orderDetail2.data.shop_name);
        tvOrderNo.setText(orderDetail2.data.restaurant_number);

        //1是存取餐柜 2是固定站点 3是配送上楼 0是普通
        if (TextUtils.isEmpty(orderDetail2.data.cabinet_type)) {
            maskedAddressText.setText(orderDetail2.data.address);
        } else if (orderDetail2.data.cabinet_type.equals("1")) {

            // The suffix after the address is drawn red and the address dark. For type "2",
            // fixed_station is inserted between the literal parts as it stands.
            String addressStr1 = orderDetail2.data.address + "(存取餐柜)";

            SpannableString spannableString = new SpannableString(addressStr1);
            spannableString.setSpan(foregroundColorSpan1, 0, orderDetail2.data.address.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(foregroundColorSpan, orderDetail2.data.address.length(), addressStr1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            maskedAddressText.setText(spannableString);
        } else if (orderDetail2.data.cabinet_type.equals("2")) {
            String addressStr1 = orderDetail2.data.address + "(存" + orderDetail2.data.fixed_station + ")";

            SpannableString spannableString = new SpannableString(addressStr1);
            spannableString.setSpan(foregroundColorSpan1, 0, orderDetail2.data.address.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(foregroundColorSpan, orderDetail2.data.address.length(), addressStr1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            maskedAddressText.setText(spannableString);
        } else if (orderDetail2.data.cabinet_type.equals("3")) {
            String addressStr1 = orderDetail2.data.address + "(配送上楼)";

            SpannableString spannableString = new SpannableString(addressStr1);
            spannableString.setSpan(foregroundColorSpan1, 0, orderDetail2.data.address.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(foregroundColorSpan, orderDetail2.data.address.length(), addressStr1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            maskedAddressText.setText(spannableString);
        } else if (orderDetail2.data.cabinet_type.equals("0")) {
            maskedAddressText.setText(orderDetail2.data.address);
        }

        // The coordinates are captured at render time and passed to the navigation screen as
        // string extras, so a later reload does not change listeners that already exist.
        final String shopLat = orderDetail2.data.shop_receiver_lat;
        final String shopLng = orderDetail2.data.shop_receiver_lng;
        final String shopAddress = orderDetail2.data.shop_address;
        hiddenPhoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TakeOrderDetailActivity4.this, TNavigateActivity.class);
                intent.putExtra("latitude", shopLat);
                intent.putExtra("longitude", shopLng);
                intent.putExtra("mark", "shop");
                intent.putExtra("address", shopAddress);
                startActivity(intent);
            }
        });
        final String receiver_lat = orderDetail2.data.receiver_lat;
        final String receiver_lng = orderDetail2.data.receiver_lng;
        final String address = orderDetail2.data.address;
        customerRouteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TakeOrderDetailActivity4.this, TNavigateActivity.class);
                intent.putExtra("latitude", receiver_lat);
                intent.putExtra("longitude", receiver_lng);
                intent.putExtra("mark", "customer");
                intent.putExtra("address", address);
                startActivity(intent);
            }
        });
        String courierDistrictStr = "";
        if (!TextUtils.isEmpty(orderDetail2.data.courier_district_type)) {
            courierDistrictStr = orderDetail2.data.courier_district_type;
        }
        String courierToshopStr = "";
        // Same meter/kilometer rule as above, used here for the marker title rather than a text
        // view.
        if (!TextUtils.isEmpty(orderDetail2.data.ridetoshop_distance)) {
            if (Double.parseDouble(orderDetail2.data.ridetoshop_distance) < 1) {
                courierToshopStr = (int)(Double.parseDouble(orderDetail2.data.ridetoshop_distance) * 1000) + "m";
            } else {
                courierToshopStr = new DecimalFormat("######0.0").format(Double.parseDouble(orderDetail2.data.ridetoshop_distance)) + "km";
            }
        }
        String courierToCustomerStr = "";
        if (!TextUtils.isEmpty(orderDetail2.data.customer_distance)) {
            if (Double.parseDouble(orderDetail2.data.customer_distance) < 1) {
                courierToCustomerStr = (int)(Double.parseDouble(orderDetail2.data.customer_distance) * 1000) + "m";
            } else {
                courierToCustomerStr = new DecimalFormat("######0.0").format(Double.parseDouble(orderDetail2.data.customer_distance)) + "km";
            }
        }

        // The marker title is reset, then set to the shop distance for statuses 3 to 5 or the
        // customer distance for status 6. Every other status keeps an empty title.
        currentMarker.getOptions().title("");

        if (orderDetail2.data.order_status.equals("3") || orderDetail2.data.order_status.equals("4") || orderDetail2.data.order_status.equals("5")) {
            currentMarker.getOptions().title("距取：" + courierToshopStr);
            currentMarker.showInfoWindow();
        } else if (orderDetail2.data.order_status.equals("6")) {
            currentMarker.getOptions().title("距送：" + courierToCustomerStr);
            currentMarker.showInfoWindow();
        }


    }

    private TextView courierText;
    private LinearLayout courierLayout;
    private LinearLayout courierTimeLayout;
    private LinearLayout pickupTimeLayout;
    private TextView pickupTimeText;
    private LinearLayout priceLayout;
    private Button grabOrderButton;
    private LinearLayout completeTimeLayout;
    private TextView completeTimeLabel;
    private TextView completeTimeText;
    private TextView failedReasonText;
    private LinearLayout orderItemsLayout;
    private TextView shopAddressText;
    private LinearLayout remarkImagesLayout;
    private LinearLayout remarkImagesContainer;
    private LinearLayout orderFieldContainer;
    private TextView orderNumText;
    private LinearLayout orderFieldLayout;
    private TextView transferNoticeText;
    private TextView transferReasonText;
    private LinearLayout transferLayout;
    private ImageView transferImage;
    private LinearLayout cabinetActionLayout;
    private LinearLayout deliveredTimeLayout;
    private TextView cancelCuncan;
    private View actionButtonView;
    private View callShopPhoneView;
    private Button cabinetButton;
    private View callPhoneView;
    private LinearLayout cabinetTimeLayout;
    private LinearLayout cancelCourierLayout;
    private LinearLayout stationLayout;
    private TextView stationAddressText;
    private TextView stationNameText;
    private TextView stationContactText;
    private ImageView platformLogo;
    private TextView restaurantNumberText;
    private TextView transferTagText;
    private ImageView payTypeImage;
    private TextView payType;

    /**
     * Fills every view from orderDetail2.data; renders nothing when data is null. It runs in a
     * fixed order: the base fields first, then the status-specific blocks, then the transfer,
     * masking and privacy rules. Each later step may overwrite text or visibility set by an
     * earlier one, so moving a block changes what the user finally sees.
     */
    private void renderOrderDetail() {
        orderDetail = orderDetail2.data;
        if (orderDetail != null) {
            // Statuses 7 to 10 rebuild the drawer at maximum height, as the existing comment
            // describes. Every other status keeps the helper built in initView.
            if (orderDetail.order_date != null) orderDateText.setText(orderDetail.order_date);
            // Statuses 7 to 10 get a drawer with three heights: 135dp, half of mapRouteState and
            // all of mapRouteState. The map is hidden and the drawer is locked against moving, so
            // only the detail panel shows.
            if (orderDetail2.data.order_status.equals("7") || orderDetail2.data.order_status.equals("8") || orderDetail2.data.order_status.equals("9") || orderDetail2.data.order_status.equals("10")) {
                slideDrawerHelper = new SlideDrawerHelper.Builder(infoLayout, infoLayout)
                        .setHeights(UIUtils.dip2px(135), mapRouteState / 2, mapRouteState)
                        .setParentHeight(SlideDrawerHelper.SlideParentHeight.MAX_HEIGHT)
                        .build();
                infoLayout.setScrollTop(true);
                infoLayout.setNeedIntercept(true);
                infoLayout.setCanMove(false);
                mapContainer.setBackgroundColor(Color.WHITE);
                mapView.setVisibility(View.GONE);
            }
            // Delivery photo: the delete icon shows whenever a photo path exists. A path starting
            // with "http" loads directly, and any other path gets imageBaseUrl in front.
            deliveredImageIcon.setVisibility(View.GONE);
            imageLoaded = false;
            if (!TextUtils.isEmpty(orderDetail2.data.delivered_img)) {
                deliveredImageIcon.setVisibility(View.VISIBLE);
                if (orderDetail2.data.delivered_img.startsWith("http")) {
                    Picasso.with(this).load(orderDetail2.data.delivered_img).fit().into(deliveredImage);
                } else {
                    Picasso.with(this).load(imageBaseUrl + orderDetail2.data.delivered_img).fit().into(deliveredImage);
                }
            }
            refreshOrderViews();
            Gson gson = new Gson();
            // order_item holds the item list as a JSON string inside the response, so it is parsed
            // separately with a type token.
            ArrayList<OrderDetailResponse2.OrderDetailInfo.OrderItem> list = gson.fromJson(orderDetail2.data.order_item, new TypeToken<ArrayList<OrderDetailResponse2.OrderDetailInfo.OrderItem>>() {}.getType());
            orderItemsLayout.removeAllViews();
            // Distinct non-empty pocket ids are collected in the order first seen. If there are
            // none, a single default pocket "1" is added, which keeps the flat layout below.
            ArrayList<String> pockets = new ArrayList<>();
            for (int k = 0; k < list.size(); k++) {
                if (!TextUtils.isEmpty(list.get(k).pocket_id) && !pockets.contains(list.get(k).pocket_id)) {
                    pockets.add(list.get(k).pocket_id);
                }
            }
            if (pockets.size() == 0) pockets.add("1");
            // With two or more pockets, headers are numbered 1..n and each header lists the items
            // whose pocket_id equals its number, so items show only if their ids run "1" to "n".
            // Example: with pockets "1" and "5", the second header looks for "2" and lists
            // nothing.
            if (pockets.size() > 1) {
                for (int w = 0; w < pockets.size(); w++) {
                    View inflate = UIUtils.inflate(R.layout.item_pocket2);
                    TextView textView = inflate.findViewById(com.velnora.lewaimai.deliveryman.R.id.tv_pocket_name);
                    textView.setText("\u53e3\u888b" + (w + 1));
                    orderItemsLayout.addView(inflate);
                    for (int v = 0; v < list.size(); v++) {
                        if (list.get(v).pocket_id.equals("" + (w + 1))) {
                            OrderDetailResponse2.OrderDetailInfo.OrderItem item2 = list.get(v);
                            View view = View.inflate(this, com.velnora.lewaimai.deliveryman.R.layout.itme_order_detail2, null);
                            TextView tv_food_name = view.findViewById(com.velnora.lewaimai.deliveryman.R.id.tv_food_name);
                            tv_food_name.setText(item2.name);
                            TextView tv_unit = view.findViewById(com.velnora.lewaimai.deliveryman.R.id.tv_unit);
                            TextView tv_number = view.findViewById(com.velnora.lewaimai.deliveryman.R.id.tv_number);
                            // Items with a price show the price (with the unit if there is one)
                            // and the quantity. Items without a price show the quantity and unit
                            // in the price slot and hide the number view.
                            if (!TextUtils.isEmpty(item2.price)) {
                                if (!TextUtils.isEmpty(item2.unit)) {
                                    tv_unit.setText((item2.price + "\u5143/" + item2.unit));
                                } else {
                                    tv_unit.setText((item2.price + "\u5143"));
                                }
                                tv_number.setText(("x" + item2.num));
                            } else {
                                tv_unit.setVisibility(View.VISIBLE);
                                tv_unit.setText(("x" + item2.num + item2.unit));
                                tv_number.setVisibility(View.GONE);
                            }
                            orderItemsLayout.addView(view);
                        }
                    }
                }
            } else {
                for (int j = 0; j < list.size(); j++) {
                    OrderDetailResponse2.OrderDetailInfo.OrderItem item = list.get(j);
                    View view = View.inflate(this, com.velnora.lewaimai.deliveryman.R.layout.itme_order_detail2, null);
                    TextView tv_food_name = view.findViewById(com.velnora.lewaimai.deliveryman.R.id.tv_food_name);
                    tv_food_name.setText(item.name);
                    TextView tv_unit = view.findViewById(com.velnora.lewaimai.deliveryman.R.id.tv_unit);
                    TextView tv_number = view.findViewById(com.velnora.lewaimai.deliveryman.R.id.tv_number);
                    if (!TextUtils.isEmpty(item.price)) {
                        if (!TextUtils.isEmpty(item.unit)) {
                            tv_unit.setText((item.price + "\u5143/" + item.unit));
                        } else {
                            tv_unit.setText((item.price + "\u5143"));
                        }
                        tv_number.setText(("x" + item.num));
                    } else {
                        tv_unit.setVisibility(View.VISIBLE);
                        tv_unit.setText(("x" + item.num + item.unit));
                        tv_number.setVisibility(View.GONE);
                    }
                    orderItemsLayout.addView(view);
                }
            }
            payType.setText(orderDetail2.data.pay_type);
            shopName.setText(orderDetail2.data.shop_name);
            shopAddressText.setText(orderDetail2.data.shop_address);
            customerName.setText(orderDetail2.data.customer_name);
            deliveryDateText.setText(orderDetail2.data.delivery_date);
            memoText.setText(orderDetail2.data.memo);
            // Remark images: the separator is ';' if the string contains one, else ','. A string
            // with neither is a single path.
            remarkImagesLayout.setVisibility(View.GONE);
            remarkImagesContainer.removeAllViews();
            if (!TextUtils.isEmpty(orderDetail2.data.remarks_images)) {
                remarkImagesLayout.setVisibility(View.VISIBLE);
                String[] split;
                if (orderDetail2.data.remarks_images.contains(";")) {
                    split = orderDetail2.data.remarks_images.split(";");
                } else if (orderDetail2.data.remarks_images.contains(",")) {
                    split = orderDetail2.data.remarks_images.split(",");
                } else {
                    split = new String[]{orderDetail2.data.remarks_images};
                }
                ArrayList<String> photoUrls = new ArrayList<>();
                photoUrls.clear();
                ArrayList<ImageView> imageViews = new ArrayList<>();
                // Each row holds up to four images
                for (int k = 0; k < split.length; k += 4) {
                    View inflate = UIUtils.inflate(R.layout.item_beizhu_line);
                    LinearLayout linearLayout = inflate.findViewById(com.velnora.lewaimai.deliveryman.R.id.ll_beizhu);
                    View inflate2 = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView imageView = inflate2.findViewById(com.velnora.lewaimai.deliveryman.R.id.iv_img);
                    linearLayout.addView(inflate2);
                    imageViews.add(imageView);
                    photoUrls.add(imageBaseUrl + split[k]);
                    // With six images, row k=0 holds indices 0–3 and row k=4 holds 4–5. imageViews
                    // ends up in the same order as split, which the loader loop below relies on.
                    if (k + 1 < split.length) {
                        View inflate3 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView imageView3 = inflate3.findViewById(com.velnora.lewaimai.deliveryman.R.id.iv_img);
                        linearLayout.addView(inflate3);
                        imageViews.add(imageView3);
                        photoUrls.add(imageBaseUrl + split[k + 1]);
                    }
                    if (k + 2 < split.length) {
                        View inflate4 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView imageView4 = inflate4.findViewById(com.velnora.lewaimai.deliveryman.R.id.iv_img);
                        linearLayout.addView(inflate4);
                        imageViews.add(imageView4);
                        photoUrls.add(imageBaseUrl + split[k + 2]);
                    }
                    if (k + 3 < split.length) {
                        View inflate5 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView imageView5 = inflate5.findViewById(com.velnora.lewaimai.deliveryman.R.id.iv_img);
                        linearLayout.addView(inflate5);
                        imageViews.add(imageView5);
                        photoUrls.add(imageBaseUrl + split[k + 3]);
                    }
                    remarkImagesContainer.addView(inflate);
                }
                for (int m = 0; m < split.length; m++) {
                    Picasso.with(this).load(imageBaseUrl + split[m]).into(imageViews.get(m));
                    // The tag stores the index, so a tap opens PhotoActivity on that image within
                    // the full photoUrls list.
                    imageViews.get(m).setTag(Integer.valueOf(m));
                    imageViews.get(m).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(TakeOrderDetailActivity4.this, PhotoActivity.class);
                            intent.putExtra("imgs", new Gson().toJson(photoUrls));
                            intent.putExtra("ID", ((Integer) v.getTag()).intValue());
                            startActivity(intent);
                        }
                    });
                }
            }
            // phone starts as the raw number and is replaced step by step by the masking rules
            // below. Its final value goes into the name-and-phone lines near the end of this
            // method.
            String customer_name = orderDetail2.data.customer_name;
            String phone = orderDetail2.data.phone;
            deliveryFeeLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(orderDetail2.data.is_app_show_delivery_fee) && orderDetail2.data.is_app_show_delivery_fee.equals("1")) {
                deliveryFeeLayout.setVisibility(View.VISIBLE);
                deliveryFeeText.setText((orderDetail2.data.delivery_fee + "\u5143"));
            }
            // The memo section hides when the memo is empty but comes back when remark images
            // exist.
            if (TextUtils.isEmpty(orderDetail2.data.memo)) memoLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(orderDetail2.data.remarks_images))
                memoLayout.setVisibility(View.VISIBLE);
            // Without an extension, status 3 and transfer help from another courier show the
            // number through StringUtils.settingphone. Every other case shows it raw.
            if (TextUtils.isEmpty(orderDetail2.data.phone_ext)) {
                customerPhone.setText(orderDetail2.data.phone);
                if (orderDetail2.data.order_status.equals("3")) {
                    customerPhone.setText(StringUtils.settingphone(orderDetail2.data.phone));
                    phone = StringUtils.settingphone(orderDetail2.data.phone);
                } else if (orderDetail2.data.transfer_status.equals("1") && !TextUtils.isEmpty(orderDetail2.data.courier_id)) {
                    if (!orderDetail2.data.courier_id.equals(orderDetail2.data.self_courier_id)) {
                        customerPhone.setText(StringUtils.settingphone(orderDetail2.data.phone));
                        phone = StringUtils.settingphone(orderDetail2.data.phone);
                    }
                }
            } else {
                // With an extension, the number and the extension are joined by a separator
                // character. The masking rules are the same as in the branch without an extension.
                customerPhone.setText((orderDetail2.data.phone + "\u8f6c" + orderDetail2.data.phone_ext));
                phone = orderDetail2.data.phone + "\u8f6c" + orderDetail2.data.phone_ext;
                if (orderDetail2.data.order_status.equals("3")) {
                    customerPhone.setText((StringUtils.settingphone(orderDetail2.data.phone) + "\u8f6c" + orderDetail2.data.phone_ext));
                    phone = StringUtils.settingphone(orderDetail2.data.phone) + "\u8f6c" + orderDetail2.data.phone_ext;
                } else if (orderDetail2.data.transfer_status.equals("1") && !TextUtils.isEmpty(orderDetail2.data.courier_id)) {
                    if (!orderDetail2.data.courier_id.equals(orderDetail2.data.self_courier_id)) {
                        customerPhone.setText((StringUtils.settingphone(orderDetail2.data.phone) + "\u8f6c" + orderDetail2.data.phone_ext));
                        phone = StringUtils.settingphone(orderDetail2.data.phone) + "\u8f6c" + orderDetail2.data.phone_ext;
                    }
                }
            }
            // A non-empty privacy number replaces the customer number for every status except 3.
            if (!TextUtils.isEmpty(orderDetail2.data.is_show_privacy_phone) && orderDetail2.data.is_show_privacy_phone.equals("1") && !TextUtils.isEmpty(orderDetail2.data.privacy_phone) && !orderDetail2.data.order_status.equals("3")) {
                customerPhone.setText(orderDetail2.data.privacy_phone);
                phone = orderDetail2.data.privacy_phone;
            }
            addressText.setText(orderDetail2.data.address);
            orderId.setText(orderDetail2.data.order_num);
            if (!TextUtils.isEmpty(orderDetail2.data.pay_type)) {
                // The pay_type check picks the label, color and tag. A pay_type that is null or
                // empty hides the amount row and tag.
                if (orderDetail2.data.pay_type.contains("\u8d27\u5230\u4ed8\u6b3e")) {
                    priceLayout.setVisibility(View.VISIBLE);
                    payTypeImage.setVisibility(View.VISIBLE);
                    payLabelText.setText("\u5e94\u6536\u91d1\u989d");
                    priceText.setTextColor(Color.RED);
                    payTypeImage.setImageResource(R.mipmap.icon_huodaofukuan);
                } else {
                    priceLayout.setVisibility(View.VISIBLE);
                    payLabelText.setText("\u8ba2\u5355\u91d1\u989d");
                    payTypeImage.setVisibility(View.VISIBLE);
                    payTypeImage.setImageResource(R.mipmap.yiwancheng);
                    priceText.setTextColor(-13421773);
                }
            } else {
                priceLayout.setVisibility(View.GONE);
                payTypeImage.setVisibility(View.GONE);
            }
            shopPhoneText.setText(orderDetail2.data.shop_phone);
            // price has to parse as a number. A zero price hides the amount row and the tag, even
            // if they were shown just above.
            if (Double.parseDouble(orderDetail2.data.price) != 0.0d) {
                priceText.setText(("\u00a5" + orderDetail2.data.price));
            } else {
                priceLayout.setVisibility(View.GONE);
                payTypeImage.setVisibility(View.GONE);
            }
            courierText.setText(orderDetail2.data.courier_name + " " + orderDetail2.data.courier_phone);
            courierTimeText.setText(orderDetail2.data.courier_time);
            pickupTimeText.setText(orderDetail2.data.pickup_time);
            // Abnormal orders: the more-actions button is hidden. The reason text is built from
            // unusual_type plus any free text, and the reason and images are filled only when
            // unusual_type is set.
            if (!TextUtils.isEmpty(orderDetail2.data.is_abnormal) && orderDetail2.data.is_abnormal.equals("1")) {
                abnormalButton.setVisibility(View.GONE);
                abnormalText.setVisibility(View.VISIBLE);
                String reason = "";
                if (!TextUtils.isEmpty(orderDetail2.data.unusual_type)) {
                    switch (orderDetail2.data.unusual_type) {
                        case "1":
                            reason = "\u8054\u7cfb\u4e0d\u4e0a\u987e\u5ba2";
                            break;
                        case "2":
                            reason = "\u987e\u5ba2\u62d2\u6536";
                            break;
                        case "3":
                            reason = "\u987e\u5ba2\u4fee\u6539\u5730\u5740";
                            break;
                        case "4":
                            reason = "\u987e\u5ba2\u5b9a\u4f4d\u4e0d\u51c6";
                            break;
                        case "5":
                            reason = "\u5546\u6237\u4f4d\u7f6e\u4e0d\u51c6";
                            break;
                        case "6":
                            reason = "\u5c01\u8def/\u914d\u9001\u533a\u57df\u65e0\u6cd5\u8fdb\u5165";
                            break;
                    }
                    if (!TextUtils.isEmpty(orderDetail2.data.unusual_reason)) {
                        reason = reason + orderDetail2.data.unusual_reason;
                        abnormalReasonText.setText(reason);
                    } else {
                        abnormalReasonText.setText(reason);
                    }
                    abnormalLayout.setVisibility(View.VISIBLE);
                    imageUrls.clear();
                    // A ';' list of two parts shows two image views, and three or more parts show
                    // the first three. A value without ';' shows one view. A ';' list that splits
                    // into one part shows none.
                    if (!TextUtils.isEmpty(orderDetail2.data.unusual_images)) {
                        exceptionImgLayout.setVisibility(View.VISIBLE);
                        System.out.println("\u6d4b\u8bd5imgs:" + orderDetail2.data.unusual_images);
                        if (orderDetail2.data.unusual_images.contains(";")) {
                            String[] split2 = orderDetail2.data.unusual_images.split(";");
                            System.out.println("\u6d4b\u8bd5imgs:" + split2.length);
                            if (split2.length == 2) {
                                exceptionImg1.setVisibility(View.VISIBLE);
                                exceptionImg2.setVisibility(View.VISIBLE);
                                exceptionImg3.setVisibility(View.GONE);
                                Picasso.with(this).load(imageBaseUrl + split2[0]).into(exceptionImg1);
                                Picasso.with(this).load(imageBaseUrl + split2[1]).into(exceptionImg2);
                                imageUrls.add(imageBaseUrl + split2[0]);
                                imageUrls.add(imageBaseUrl + split2[1]);
                                exceptionImg1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(TakeOrderDetailActivity4.this, PhotoActivity.class);
                                        intent.putExtra("imgs", JSON.toJSONString(imageUrls));
                                        intent.putExtra("ID", 0);
                                        startActivity(intent);
                                    }
                                });
                                exceptionImg2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(TakeOrderDetailActivity4.this, PhotoActivity.class);
                                        intent.putExtra("imgs", JSON.toJSONString(imageUrls));
                                        intent.putExtra("ID", 1);
                                        startActivity(intent);
                                    }
                                });
                            }
                            if (split2.length >= 3) {
                                exceptionImg1.setVisibility(View.VISIBLE);
                                exceptionImg2.setVisibility(View.VISIBLE);
                                exceptionImg3.setVisibility(View.VISIBLE);
                                Picasso.with(this).load(imageBaseUrl + split2[0]).into(exceptionImg1);
                                Picasso.with(this).load(imageBaseUrl + split2[1]).into(exceptionImg2);
                                Picasso.with(this).load(imageBaseUrl + split2[2]).into(exceptionImg3);
                                imageUrls.add(imageBaseUrl + split2[0]);
                                imageUrls.add(imageBaseUrl + split2[1]);
                                imageUrls.add(imageBaseUrl + split2[2]);
                                exceptionImg1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(TakeOrderDetailActivity4.this, PhotoActivity.class);
                                        intent.putExtra("imgs", JSON.toJSONString(imageUrls));
                                        intent.putExtra("ID", 0);
                                        startActivity(intent);
                                    }
                                });
                                exceptionImg2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(TakeOrderDetailActivity4.this, PhotoActivity.class);
                                        intent.putExtra("imgs", JSON.toJSONString(imageUrls));
                                        intent.putExtra("ID", 1);
                                        startActivity(intent);
                                    }
                                });
                                exceptionImg3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(TakeOrderDetailActivity4.this, PhotoActivity.class);
                                        intent.putExtra("imgs", JSON.toJSONString(imageUrls));
                                        intent.putExtra("ID", 2);
                                        startActivity(intent);
                                    }
                                });
                            }
                        } else {
                            Picasso.with(this).load(imageBaseUrl + orderDetail2.data.unusual_images).into(exceptionImg1);
                            exceptionImg1.setVisibility(View.VISIBLE);
                            exceptionImg2.setVisibility(View.GONE);
                            exceptionImg3.setVisibility(View.GONE);
                            exceptionImg1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ArrayList<String> urls = new ArrayList<>();
                                    urls.add(imageBaseUrl + orderDetail2.data.unusual_images);
                                    Intent intent = new Intent(TakeOrderDetailActivity4.this, PhotoActivity.class);
                                    intent.putExtra("imgs", JSON.toJSONString(urls));
                                    intent.putExtra("ID", 0);
                                    startActivity(intent);
                                }
                            });
                        }
                    } else {
                        exceptionImgLayout.setVisibility(View.GONE);
                    }
                }
            }
            // Extra order fields are listed as name alone, or as name:value when a value is
            // present.
            ArrayList<OrderDetailResponse2.OrderDetailInfo.Fild> order_field = orderDetail2.data.order_field;
            if (order_field == null) {
                orderFieldLayout.setVisibility(View.GONE);
            } else if (order_field.size() == 0) {
                orderFieldLayout.setVisibility(View.GONE);
            } else {
                orderFieldLayout.setVisibility(View.VISIBLE);
                orderFieldContainer.removeAllViews();
                for (int j = 0; j < orderDetail2.data.order_field.size(); j++) {
                    OrderDetailResponse2.OrderDetailInfo.Fild fild = orderDetail2.data.order_field.get(j);
                    View view2 = View.inflate(this, com.velnora.lewaimai.deliveryman.R.layout.itme_order_detail3, null);
                    TextView textView2 = view2.findViewById(com.velnora.lewaimai.deliveryman.R.id.tv_info);
                    if (TextUtils.isEmpty(fild.value)) {
                        textView2.setText(fild.name);
                    } else {
                        textView2.setText((fild.name + ":" + fild.value));
                    }
                    orderFieldContainer.addView(view2);
                }
            }
            // The same substring matching as refreshOrderViews, here for the logo in the detail
            // panel.
            if (orderDetail2.data.from_type.contains("\u7f8e\u56e2")) {
                platformLogo.setImageResource(R.mipmap.meituan);
            } else if (orderDetail2.data.from_type.contains("\u997f\u4e86\u4e48")) {
                platformLogo.setImageResource(R.mipmap.eleme);
            } else if (orderDetail2.data.from_type.contains("\u4e50\u5916\u5356") || orderDetail2.data.from_type.contains("\u540e\u53f0\u65b0\u5efa")) {
                platformLogo.setImageResource(R.mipmap.lewaimai_logo);
            } else if (orderDetail2.data.from_type.contains("\u667a\u94fa\u5b50")) {
                platformLogo.setImageResource(R.mipmap.zhipuzilogo);
            } else if (orderDetail2.data.from_type.contains("\u6296\u97f3")) {
                platformLogo.setImageResource(R.mipmap.douyinlogo);
            } else {
                platformLogo.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(orderDetail2.data.restaurant_number)) {
                restaurantNumberText.setText(("#" + orderDetail2.data.restaurant_number));
            } else {
                restaurantNumberText.setText("");
            }
            // The action area is shown for statuses 4 to 6 and hidden for 7 to 12. Any other
            // status keeps the visibility it already had.
            if (orderDetail2.data.order_status.equals("4") || orderDetail2.data.order_status.equals("5") || orderDetail2.data.order_status.equals("6")) {
                actionButtonView.setVisibility(View.VISIBLE);
            }
            bottomLayout.setVisibility(View.VISIBLE);
            if (orderDetail2.data.order_status.equals("7") || orderDetail2.data.order_status.equals("8") || orderDetail2.data.order_status.equals("9") || orderDetail2.data.order_status.equals("10") || orderDetail2.data.order_status.equals("11") || orderDetail2.data.order_status.equals("12"))
                actionButtonView.setVisibility(View.GONE);
            if (orderDetail2.data.order_status.equals("4") || orderDetail2.data.order_status.equals("5") || orderDetail2.data.order_status.equals("6")) {
                if ("4".equals(orderDetail2.data.order_status)) {
                    actionButton.setText("\u5df2\u5230\u5e97");
                } else if ("5".equals(orderDetail2.data.order_status)) {
                    actionButton.setText("\u786e\u8ba4\u53d6\u8d27");
                } else {
                    actionButton.setText("\u786e\u8ba4\u9001\u8fbe");
                }
                // The status label is set first and then overridden by the receive label when
                // distribute_type is not "12" and delivery_status is "0". onClick uses the same
                // condition for statuses other than 5 and 6.
                if (!"12".equals(orderDetail2.data.distribute_type) && "0".equals(orderDetail2.data.delivery_status))
                    actionButton.setText("\u6536\u5230");
            }
            // Status-specific widgets are hidden first, so each branch below only has to show what
            // applies to it.
            grabOrderButton.setVisibility(View.GONE);
            completeTimeLayout.setVisibility(View.GONE);
            cabinetButton.setVisibility(View.GONE);
            cabinetLayout.setVisibility(View.GONE);
            cabinetActionLayout.setVisibility(View.GONE);
            cancelledText.setVisibility(View.GONE);
            cancelCuncan.setVisibility(View.GONE);
            btnPrimaryAction.setVisibility(View.GONE);
            deliveredTimeLayout.setVisibility(View.GONE);
            if (orderDetail2.data.order_status.equals("3")) {
                statusText.setText("\u5f85\u62a2\u5355");
                // A dispatcher rush flag that is set and not "0" hides the grab button.
                if (!TextUtils.isEmpty(orderDetail2.data.is_dispatcher_rush_orders) && !orderDetail2.data.is_dispatcher_rush_orders.equals("0")) {
                    grabOrderButton.setVisibility(View.GONE);
                } else {
                    grabOrderButton.setVisibility(View.VISIBLE);
                }
                courierLayout.setVisibility(View.GONE);
                courierTimeLayout.setVisibility(View.GONE);
                pickupTimeLayout.setVisibility(View.GONE);
            } else if (orderDetail2.data.order_status.equals("4")) {
                statusText.setText("\u5f85\u5230\u5e97");
                courierLayout.setVisibility(View.VISIBLE);
                courierTimeLayout.setVisibility(View.VISIBLE);
                pickupTimeLayout.setVisibility(View.GONE);
            } else if (orderDetail2.data.order_status.equals("5")) {
                statusText.setText("\u5f85\u53d6\u8d27");
                courierLayout.setVisibility(View.VISIBLE);
                courierTimeLayout.setVisibility(View.VISIBLE);
                pickupTimeLayout.setVisibility(View.GONE);
            } else if (orderDetail2.data.order_status.equals("6")) {
                statusText.setText("\u5f85\u9001\u8fbe");
                courierLayout.setVisibility(View.VISIBLE);
                courierTimeLayout.setVisibility(View.VISIBLE);
                pickupTimeLayout.setVisibility(View.VISIBLE);
                // Cabinet button: types "1" and "2" show it and "3" hides it. Any other type, or
                // an empty one, falls back to area_is_cabinet being "1".
                if (!TextUtils.isEmpty(orderDetail2.data.cabinet_type)) {
                    if (orderDetail2.data.cabinet_type.equals("1")) {
                        cabinetButton.setVisibility(View.VISIBLE);
                    } else if (orderDetail2.data.cabinet_type.equals("2")) {
                        cabinetButton.setVisibility(View.VISIBLE);
                    } else if (orderDetail2.data.cabinet_type.equals("3")) {
                        cabinetButton.setVisibility(View.GONE);
                    } else if (!TextUtils.isEmpty(orderDetail2.data.area_is_cabinet) && orderDetail2.data.area_is_cabinet.equals("1")) {
                        cabinetButton.setVisibility(View.VISIBLE);
                    }
                } else if (!TextUtils.isEmpty(orderDetail2.data.area_is_cabinet) && orderDetail2.data.area_is_cabinet.equals("1")) {
                    cabinetButton.setVisibility(View.VISIBLE);
                }
            } else if (orderDetail2.data.order_status.equals("7")) {
                statusText.setText("\u5df2\u9001\u8fbe");
                courierLayout.setVisibility(View.VISIBLE);
                courierTimeLayout.setVisibility(View.VISIBLE);
                pickupTimeLayout.setVisibility(View.VISIBLE);
                deliveredTimeLayout.setVisibility(View.VISIBLE);
                deliveredTimeText.setText(orderDetail2.data.delivered_time);
            } else if (orderDetail2.data.order_status.equals("8") || orderDetail2.data.order_status.equals("11") || orderDetail2.data.order_status.equals("12")) {
                courierLayout.setVisibility(View.VISIBLE);
                courierTimeLayout.setVisibility(View.VISIBLE);
                pickupTimeLayout.setVisibility(View.VISIBLE);
                completeTimeLayout.setVisibility(View.VISIBLE);
                deliveredTimeLayout.setVisibility(View.VISIBLE);
                deliveredTimeText.setText(orderDetail2.data.delivered_time);
                completeTimeLabel.setText("\u5b8c\u6210\u65f6\u95f4\uff1a");
                completeTimeText.setText(orderDetail.complete_date);
                if (orderDetail2.data.order_status.equals("8")) {
                    statusText.setText("\u6210\u529f");
                } else if (orderDetail2.data.order_status.equals("11")) {
                    statusText.setText("\u5df2\u9001\u8fbe");
                    completeTimeLayout.setVisibility(View.GONE);
                } else {
                    statusText.setText("\u5df2\u4ea4\u4ed8");
                    completeTimeLayout.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(orderDetail2.data.delivered_date)) {
                        deliveredDateLayout.setVisibility(View.VISIBLE);
                        deliveredDateText.setText(orderDetail2.data.delivered_date);
                    }
                }
                // Cabinet details come from actual_cabinet_type when it is set, else from
                // is_cabinet. Types "1" and "0" show the cabinet card, "2" the fixed station and
                // "3" only hide the action area.
                if (!TextUtils.isEmpty(orderDetail2.data.actual_cabinet_type)) {
                    if ((orderDetail2.data.actual_cabinet_type.equals("1")) || (orderDetail2.data.actual_cabinet_type.equals("0"))) {
                        if (!TextUtils.isEmpty(orderDetail2.data.is_cabinet) && orderDetail2.data.is_cabinet.equals("1")) {
                            if (!TextUtils.isEmpty(orderDetail2.data.cabinet_info)) {
                                cabinetLayout.setVisibility(View.VISIBLE);
                                cabinetButton.setVisibility(View.GONE);
                                actionButtonView.setVisibility(View.GONE);
                                Gson gson2 = new Gson();
                                // cabinet_info is a JSON string of its own, parsed into
                                // CabinetInfo.
                                OrderDetailResponse2.OrderDetailInfo.CabinetInfo fromJson = gson2.fromJson(orderDetail2.data.cabinet_info, OrderDetailResponse2.OrderDetailInfo.CabinetInfo.class);
                                cabinetAddressText.setText(fromJson.cabinet_address);
                                String cell_no = "";
                                if (!TextUtils.isEmpty(fromJson.cell_no)) {
                                    // A comma list is rejoined with the enumeration comma and the
                                    // door suffix is added once. For example, "3,5" becomes "3、5"
                                    // followed by the suffix.
                                    if (fromJson.cell_no.contains(",")) {
                                        String[] cell_nos2 = fromJson.cell_no.split(",");
                                        cell_no = "";
                                        for (int s = 0; s < cell_nos2.length; s++) {
                                            cell_no = cell_no + cell_nos2[s] + "\u3001";
                                        }
                                        if (cell_no.endsWith("\u3001")) {
                                            cell_no = cell_no.substring(0, cell_no.length() - 1);
                                        }
                                        cell_no = cell_no + "\u53f7\u95e8";
                                    } else {
                                        cell_no = fromJson.cell_no + "\u53f7\u95e8";
                                    }
                                }
                                cabinetNameText.setText((fromJson.cabinet_name + "\uff08" + cell_no + "\uff09"));
                                if (!TextUtils.isEmpty(fromJson.code)) {
                                    // Pickup code masking: "123456" becomes "1****6". Codes of one
                                    // or two characters are shown whole.
                                    if (fromJson.code.length() > 2) {
                                        pickupCodeText.setText((fromJson.code.charAt(0) + "****" + fromJson.code.charAt(fromJson.code.length() - 1)));
                                    } else {
                                        pickupCodeText.setText(fromJson.code);
                                    }
                                } else {
                                    pickupCodeText.setText("");
                                }
                                cancelReasonLayout.setVisibility(View.GONE);
                                cabinetTimeLayout.setVisibility(View.GONE);
                                cancelCourierLayout.setVisibility(View.GONE);
                                // Cabinet status "0" shows the action area with only the cabinet
                                // button. "1" shows the cancel link, "2" the cancel time, reason
                                // and courier, and "3" the pickup time.
                                if (fromJson.status.equals("0")) {
                                    cabinetStatusText.setText("\u672a\u5b58\u9910");
                                    actionButtonView.setVisibility(View.VISIBLE);
                                    actionButton.setVisibility(View.GONE);
                                    cabinetButton.setVisibility(View.VISIBLE);
                                } else if (fromJson.status.equals("1")) {
                                    cabinetStatusText.setText("\u672a\u53d6\u9910");
                                    cabinetActionLayout.setVisibility(View.VISIBLE);
                                    cancelCuncan.setVisibility(View.VISIBLE);
                                } else if (fromJson.status.equals("2")) {
                                    cabinetStatusText.setText("\u5df2\u53d6\u6d88\u5b58\u9910");
                                    cabinetActionLayout.setVisibility(View.VISIBLE);
                                    cancelledText.setVisibility(View.VISIBLE);
                                    cancelCourierLayout.setVisibility(View.VISIBLE);
                                    cancelCourierText.setText(orderDetail2.data.courier_name + " " + orderDetail2.data.courier_phone);
                                    cabinetTimeLayout.setVisibility(View.VISIBLE);
                                    cabinetTimeLabel.setText("\u53d6\u6d88\u65f6\u95f4\uff1a");
                                    cabinetTimeText.setText(fromJson.cancel_date);
                                    cancelReasonLayout.setVisibility(View.VISIBLE);
                                    cancelReasonText.setText(fromJson.cancel_reason);
                                } else if (fromJson.status.equals("3")) {
                                    cabinetTimeLayout.setVisibility(View.VISIBLE);
                                    cabinetTimeLabel.setText("\u53d6\u9910\u65f6\u95f4\uff1a");
                                    cabinetTimeText.setText(fromJson.complete_date);
                                    cabinetStatusText.setText("\u5df2\u53d6\u9910");
                                }
                            }
                        }
                    } else if (orderDetail2.data.actual_cabinet_type.equals("2")) {
                        // Fixed station: the action area is hidden and the station card is filled
                        // from the fixed_station JSON.
                        actionButtonView.setVisibility(View.GONE);
                        stationLayout.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(orderDetail2.data.fixed_station)) {
                            Gson gson3 = new Gson();
                            OrderDetailResponse2.OrderDetailInfo.FixedStation fromJson2 = gson3.fromJson(orderDetail2.data.fixed_station, OrderDetailResponse2.OrderDetailInfo.FixedStation.class);
                            stationAddressText.setText(fromJson2.address);
                            stationNameText.setText(fromJson2.name);
                            stationContactText.setText(fromJson2.username + " " + fromJson2.phone);
                        }
                    } else if (orderDetail2.data.actual_cabinet_type.equals("3")) {
                        actionButtonView.setVisibility(View.GONE);
                    }
                } else if (!TextUtils.isEmpty(orderDetail2.data.is_cabinet) && orderDetail2.data.is_cabinet.equals("1")) {
                    if (!TextUtils.isEmpty(orderDetail2.data.cabinet_info)) {
                        cabinetLayout.setVisibility(View.VISIBLE);
                        cabinetButton.setVisibility(View.GONE);
                        actionButtonView.setVisibility(View.GONE);
                        Gson gson2 = new Gson();
                        OrderDetailResponse2.OrderDetailInfo.CabinetInfo fromJson = gson2.fromJson(orderDetail2.data.cabinet_info, OrderDetailResponse2.OrderDetailInfo.CabinetInfo.class);
                        cabinetAddressText.setText(fromJson.cabinet_address);
                        String cell_no = "";
                        if (!TextUtils.isEmpty(fromJson.cell_no)) {
                            if (fromJson.cell_no.contains(",")) {
                                String[] cell_nos2 = fromJson.cell_no.split(",");
                                cell_no = "";
                                for (int s = 0; s < cell_nos2.length; s++) {
                                    cell_no = cell_no + cell_nos2[s] + "\u3001";
                                }
                                if (cell_no.endsWith("\u3001")) {
                                    cell_no = cell_no.substring(0, cell_no.length() - 1);
                                }
                                cell_no = cell_no + "\u53f7\u95e8";
                            } else {
                                cell_no = fromJson.cell_no + "\u53f7\u95e8";
                            }
                        }
                        cabinetNameText.setText((fromJson.cabinet_name + "\uff08" + cell_no + "\uff09"));
                        if (!TextUtils.isEmpty(fromJson.code)) {
                            if (fromJson.code.length() > 2) {
                                pickupCodeText.setText((fromJson.code.charAt(0) + "****" + fromJson.code.charAt(fromJson.code.length() - 1)));
                            } else {
                                pickupCodeText.setText(fromJson.code);
                            }
                        } else {
                            pickupCodeText.setText("");
                        }
                        cancelReasonLayout.setVisibility(View.GONE);
                        cabinetTimeLayout.setVisibility(View.GONE);
                        cancelCourierLayout.setVisibility(View.GONE);
                        if (fromJson.status.equals("0")) {
                            cabinetStatusText.setText("\u672a\u5b58\u9910");
                            actionButtonView.setVisibility(View.VISIBLE);
                            actionButton.setVisibility(View.GONE);
                            cabinetButton.setVisibility(View.VISIBLE);
                        } else if (fromJson.status.equals("1")) {
                            cabinetStatusText.setText("\u672a\u53d6\u9910");
                            cabinetActionLayout.setVisibility(View.VISIBLE);
                            cancelCuncan.setVisibility(View.VISIBLE);
                        } else if (fromJson.status.equals("2")) {
                            cabinetStatusText.setText("\u5df2\u53d6\u6d88\u5b58\u9910");
                            cabinetActionLayout.setVisibility(View.VISIBLE);
                            cancelledText.setVisibility(View.VISIBLE);
                            cancelCourierLayout.setVisibility(View.VISIBLE);
                            cancelCourierText.setText(orderDetail2.data.courier_name + " " + orderDetail2.data.courier_phone);
                            cabinetTimeLayout.setVisibility(View.VISIBLE);
                            cabinetTimeLabel.setText("\u53d6\u6d88\u65f6\u95f4\uff1a");
                            cabinetTimeText.setText(fromJson.cancel_date);
                            cancelReasonLayout.setVisibility(View.VISIBLE);
                            cancelReasonText.setText(fromJson.cancel_reason);
                        } else if (fromJson.status.equals("3")) {
                            cabinetTimeLayout.setVisibility(View.VISIBLE);
                            cabinetTimeLabel.setText("\u53d6\u9910\u65f6\u95f4\uff1a");
                            cabinetTimeText.setText(fromJson.complete_date);
                            cabinetStatusText.setText("\u5df2\u53d6\u9910");
                        }
                    }
                }
            } else if (orderDetail2.data.order_status.equals("9")) {
                // Failed orders show the courier rows only where that data exists, plus the
                // completion row with a different label and the failure reason.
                statusText.setText("\u5931\u8d25");
                if ((TextUtils.isEmpty(orderDetail2.data.courier_name)) && (TextUtils.isEmpty(orderDetail2.data.courier_phone))) {
                    courierLayout.setVisibility(View.GONE);
                } else {
                    courierLayout.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(orderDetail2.data.courier_time)) {
                    courierTimeLayout.setVisibility(View.GONE);
                } else {
                    courierTimeLayout.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(orderDetail2.data.pickup_time)) {
                    pickupTimeLayout.setVisibility(View.GONE);
                } else {
                    pickupTimeLayout.setVisibility(View.VISIBLE);
                }
                completeTimeLayout.setVisibility(View.VISIBLE);
                completeTimeLabel.setText("\u53d6\u6d88\u65f6\u95f4\uff1a");
                completeTimeText.setText(orderDetail.complete_date);
                if (TextUtils.isEmpty(orderDetail.failed_reason)) {
                    failedReasonLayout.setVisibility(View.GONE);
                } else {
                    failedReasonLayout.setVisibility(View.VISIBLE);
                    failedReasonText.setText(orderDetail.failed_reason);
                }
            } else if (orderDetail2.data.order_status.equals("10")) {
                // Cancelled orders use the same rows as failed orders and differ only in the
                // status label.
                statusText.setText("\u5df2\u53d6\u6d88");
                if ((TextUtils.isEmpty(orderDetail2.data.courier_name)) && (TextUtils.isEmpty(orderDetail2.data.courier_phone))) {
                    courierLayout.setVisibility(View.GONE);
                } else {
                    courierLayout.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(orderDetail2.data.courier_time)) {
                    courierTimeLayout.setVisibility(View.GONE);
                } else {
                    courierTimeLayout.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(orderDetail2.data.pickup_time)) {
                    pickupTimeLayout.setVisibility(View.GONE);
                } else {
                    pickupTimeLayout.setVisibility(View.VISIBLE);
                }
                completeTimeLayout.setVisibility(View.VISIBLE);
                completeTimeLabel.setText("\u53d6\u6d88\u65f6\u95f4\uff1a");
                completeTimeText.setText(orderDetail.complete_date);
                if (TextUtils.isEmpty(orderDetail.failed_reason)) {
                    failedReasonLayout.setVisibility(View.GONE);
                } else {
                    failedReasonLayout.setVisibility(View.VISIBLE);
                    failedReasonText.setText(orderDetail.failed_reason);
                }
            }
            transferNoticeText.setVisibility(View.GONE);
            transferImage.setVisibility(View.GONE);
            transferReasonText.setVisibility(View.GONE);
            // Transfer state for statuses 3 to 5 with an assigned courier. The assigned courier
            // sees a notice and no actions. Any other courier sees the grab button, the transfer
            // image and the reason, if there is one.
            if (("3".equals(orderDetail2.data.order_status) || "4".equals(orderDetail2.data.order_status) || "5".equals(orderDetail2.data.order_status)) && !TextUtils.isEmpty(orderDetail2.data.courier_id)) {
                if (orderDetail2.data.self_courier_id.equals(orderDetail2.data.courier_id)) {
                    if (orderDetail2.data.transfer_status.equals("1")) {
                        grabOrderButton.setVisibility(View.GONE);
                        actionButtonView.setVisibility(View.GONE);
                        transferNoticeText.setVisibility(View.VISIBLE);
                    }
                } else if (orderDetail2.data.transfer_status.equals("1")) {
                    actionButtonView.setVisibility(View.GONE);
                    grabOrderButton.setVisibility(View.VISIBLE);
                    transferImage.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(orderDetail2.data.transfer_reason)) {
                        transferReasonText.setVisibility(View.VISIBLE);
                        transferReasonText.setText(("\u8f6c\u5355\u7406\u7531\uff1a" + orderDetail2.data.transfer_reason));
                    }
                }
            }
            // Status 6 repeats the transfer handling, entered here only when transfer_status is
            // already "1".
            if ("6".equals(orderDetail2.data.order_status) && orderDetail2.data.transfer_status.equals("1")) {
                if (orderDetail2.data.self_courier_id.equals(orderDetail2.data.courier_id)) {
                    if (orderDetail2.data.transfer_status.equals("1")) {
                        grabOrderButton.setVisibility(View.GONE);
                        actionButtonView.setVisibility(View.GONE);
                        transferNoticeText.setVisibility(View.VISIBLE);
                    }
                } else if (orderDetail2.data.transfer_status.equals("1")) {
                    actionButtonView.setVisibility(View.GONE);
                    grabOrderButton.setVisibility(View.VISIBLE);
                    transferImage.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(orderDetail2.data.transfer_reason)) {
                        transferReasonText.setVisibility(View.VISIBLE);
                        transferReasonText.setText(("\u8f6c\u5355\u7406\u7531\uff1a" + orderDetail2.data.transfer_reason));
                    }
                }
            }
            // Transfer status "1" overrides the status label set above.
            if (orderDetail2.data.transfer_status.equals("1")) {
                statusText.setText("\u8f6c\u5355\u6c42\u52a9");
            }
            if (!orderDetail2.data.transfer_status.equals("0") && !orderDetail2.data.transfer_status.equals("3") && !orderDetail2.data.transfer_status.equals("4")) {
                transferTagText.setVisibility(View.VISIBLE);
            } else {
                transferTagText.setVisibility(View.GONE);
            }
            // Transfer status "3" shows the transfer-fail panel with its confirm button to the
            // assigned courier. Anyone else gets a notice and no buttons.
            if ("3".equals(orderDetail2.data.transfer_status)) {
                transferLayout.setVisibility(View.VISIBLE);
                actionButtonView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(orderDetail2.data.courier_id)) {
                    if (!orderDetail2.data.courier_id.equals(orderDetail2.data.self_courier_id)) {
                        // 不是本人操作
                        transferLayout.setVisibility(View.GONE);
                        transferNoticeText.setText("\u8f6c\u5355\u5df2\u7ed3\u675f\uff0c\u65e0\u6cd5\u62a2\u5355");
                        transferNoticeText.setVisibility(View.VISIBLE);
                        grabOrderButton.setVisibility(View.GONE);
                        actionButtonView.setVisibility(View.GONE);
                    }
                }
            } else if ("4".equals(orderDetail2.data.transfer_status)) {
                transferLayout.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(orderDetail2.data.courier_id)) {
                    if (!orderDetail2.data.courier_id.equals(orderDetail2.data.self_courier_id)) {
                        // 不是本人操作
                        transferLayout.setVisibility(View.GONE);
                        transferNoticeText.setText("\u60a8\u6ca1\u6709\u6743\u9650\u67e5\u770b\u8be5\u8ba2\u5355");
                        transferNoticeText.setVisibility(View.VISIBLE);
                        grabOrderButton.setVisibility(View.GONE);
                        actionButtonView.setVisibility(View.GONE);
                        bottomLayout.setVisibility(View.GONE);
                        UIUtils.showToastSafe("\u60a8\u6ca1\u6709\u6743\u9650\u67e5\u770b\u8be5\u8ba2\u5355");
                    }
                }
            } else {
                transferLayout.setVisibility(View.GONE);
            }
            daiText.setVisibility(View.VISIBLE);
            String shownName = customer_name;
            try {
                if (!TextUtils.isEmpty(orderDetail2.data.complete_date)) {
                    Date date_his = dateFormat.parse(orderDetail2.data.complete_date);
                    // Customer details are masked once the order was completed at least two days ago
                    long diff = (new Date().getTime() - date_his.getTime()) / (2L * 24 * 60 * 60 * 1000);
                    // Examples: completed 3 days ago gives 3/2 = 1, so details are masked;
                    // completed 1.5 days ago gives 0, so they are not. Name "ABCD" becomes "A**"
                    // (at most two stars), phone "12345678901" becomes "123" plus 8 stars, and
                    // address "AB" becomes "AB***".
                    if (diff >= 1) {
                        if (!TextUtils.isEmpty(orderDetail2.data.customer_name)) {
                            String name = orderDetail2.data.customer_name.charAt(0) + "";
                            for (int i = 0; i < orderDetail2.data.customer_name.length() - 1; i++) {
                                if (i == 2) {
                                    break;
                                }
                                name += "*";
                            }
                            shownName = name;
                            customerName.setText(name);
                        } else {
                            customerName.setText("");
                            shownName = "";
                        }
                        if (!TextUtils.isEmpty(orderDetail2.data.phone)) {
                            if (orderDetail2.data.phone.length() <= 3) {
                                customerPhone.setText(orderDetail2.data.phone + "");
                                phone = orderDetail2.data.phone + "";
                            } else {
                                String maskedPhone = orderDetail2.data.phone.substring(0, 3) + "";
                                for (int k = 0; k < orderDetail2.data.phone.length() - 3; k++) {
                                    maskedPhone = maskedPhone + "*";
                                }
                                customerPhone.setText(maskedPhone + "");
                                phone = maskedPhone + "";
                            }
                        } else {
                            customerPhone.setText("");
                            phone = "";
                        }
                        if (!TextUtils.isEmpty(orderDetail2.data.address)) {
                            if (orderDetail2.data.address.length() > 3) {
                                String comma1 = orderDetail2.data.address.substring(0, 3) + "";
                                for (int j = 0; j < orderDetail2.data.address.length() - 3; j++) {
                                    comma1 = comma1 + "*";
                                }
                                addressText.setText(comma1);
                                maskedAddressText.setText(comma1);
                            } else {
                                addressText.setText(orderDetail2.data.address + "***");
                                maskedAddressText.setText(orderDetail2.data.address + "***");
                            }
                        } else {
                            addressText.setText("");
                        }
                        // A masked order also loses the call, notice and customer route controls.
                        callPhoneView.setVisibility(View.GONE);
                        noticeView.setVisibility(View.GONE);
                        customerRouteLayout.setVisibility(View.GONE);
                    }
                }
            } catch (Exception ignored) {
            }
            // Both name lines use the final shownName and phone, after all masking steps above.
            customerName.setText(shownName + " " + phone);
            nameAndPhoneText.setText(shownName + " " + phone);
            // Privacy mode without a privacy number, outside status 3: the phone and address are
            // replaced by notices and the contact controls are hidden.
            if (!TextUtils.isEmpty(orderDetail2.data.is_show_privacy_phone) && orderDetail2.data.is_show_privacy_phone.equals("1") && TextUtils.isEmpty(orderDetail2.data.privacy_phone) && !orderDetail2.data.order_status.equals("3")) {
                nameAndPhoneText.setText("为保护客户隐私电话已隐藏不可拨打");
                customerPhone.setText("");
                customerName.setText(shownName);
                maskedAddressText.setText("为保护客户隐私地址已隐藏");
                callPhoneView.setVisibility(View.GONE);
                noticeView.setVisibility(View.GONE);
                customerRouteLayout.setVisibility(View.GONE);
            }
            // Dispatcher rush orders in status 3 show only the value from StringUtils.getEndphone
            // next to the name, and lose the call and route controls.
            if (orderDetail2.data.order_status.equals("3") && !TextUtils.isEmpty(orderDetail2.data.is_dispatcher_rush_orders) && !orderDetail2.data.is_dispatcher_rush_orders.equals("0")) {
                customerName.setText(shownName + " " + StringUtils.getEndphone(orderDetail2.data.phone));
                nameAndPhoneText.setText(shownName + " " + StringUtils.getEndphone(orderDetail2.data.phone));
                callPhoneView.setVisibility(View.GONE);
                noticeView.setVisibility(View.GONE);
                customerRouteLayout.setVisibility(View.GONE);
            }
            // These views are handed to infoLayout through setCheckView.
            ArrayList<View> checkViews = new ArrayList<>();
            checkViews.add(headerLayout);
            checkViews.add(customerRouteLayout);
            checkViews.add(hiddenPhoneLayout);
            checkViews.add(callShopPhoneView);
            checkViews.add(callPhoneView);
            infoLayout.setCheckView(checkViews);
            // Markers go last because addOrderMarkers also draws the route and schedules the
            // camera shift, and both need the rendered state.
            addOrderMarkers();
        }
    }

    private ImageView cashOnDeliveryImg;
    private String imagePath;

    private void showLoadingDialog() {
        // One operation dialog is created and reused by the locate-then-send actions, and a dialog
        // that is already showing is not shown again.
        if (loadingOperationDialog == null) {
            loadingOperationDialog = new LoadingDialog(this, "正在设置，请稍后...");
        }
        if (!loadingOperationDialog.isShowing()) {
            loadingOperationDialog.show();
        }
    }

    private void showActionPopup() {
        // Builds the more-actions popup each time it is opened. The transfer and fail buttons
        // depend on the current status.
        View contentView = LayoutInflater.from(context).inflate(R.layout.detatil_pop_menu, null, false);
        Button btnTrans = contentView.findViewById(R.id.btn_trans);
        Button btnFeaild = contentView.findViewById(R.id.btn_feaild);
        Button btnException = contentView.findViewById(R.id.btn_exception);
        // The transfer button appears only for statuses 4 to 6 with transfer_status "0". Otherwise
        // it keeps the visibility it has in the layout.
        if ((orderDetail2.data.order_status.equals("4")||orderDetail2.data.order_status.equals("5")||orderDetail2.data.order_status.equals("6") )) {
            if("0".equals(orderDetail2.data.transfer_status)){
                btnTrans.setVisibility(View.VISIBLE);
            }
        }

        if ("3".equals(orderDetail2.data.transfer_status)) {
            btnTrans.setVisibility(View.GONE);
        }
        // A completed order whose cabinet status is "0" hides the fail button, whether the cabinet
        // type came from actual_cabinet_type or from is_cabinet.
        if (orderDetail2.data.order_status.equals("8")) {
            if (!TextUtils.isEmpty(orderDetail2.data.actual_cabinet_type)) {
                if ((orderDetail2.data.actual_cabinet_type.equals("1") || orderDetail2.data.actual_cabinet_type.equals("0"))&&!TextUtils.isEmpty(orderDetail2.data.is_cabinet)&& orderDetail2.data.is_cabinet.equals("1") && !TextUtils.isEmpty(orderDetail2.data.cabinet_info)) {
                    OrderDetailResponse2.OrderDetailInfo.CabinetInfo cabinetInfo = new Gson().fromJson(orderDetail2.data.cabinet_info, OrderDetailResponse2.OrderDetailInfo.CabinetInfo.class);
                    if (cabinetInfo.status.equals("0")) {
                        btnFeaild.setVisibility(View.GONE);
                    }
                }

            } else {
                if (!TextUtils.isEmpty(orderDetail2.data.is_cabinet)&&orderDetail2.data.is_cabinet.equals("1") && !TextUtils.isEmpty(orderDetail2.data.cabinet_info)) {
                    OrderDetailResponse2.OrderDetailInfo.CabinetInfo cabinetInfo = new Gson().fromJson(orderDetail2.data.cabinet_info, OrderDetailResponse2.OrderDetailInfo.CabinetInfo.class);
                    if (cabinetInfo.status.equals("0")) {
                        btnFeaild.setVisibility(View.GONE);
                    }
                }
            }

        }
        btnTrans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTransferDialog();
                actionPopup.dismiss();
            }
        });
        btnFeaild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelDialog();
                actionPopup.dismiss();
            }
        });
        btnException.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TakeOrderDetailActivity4.this, ExceptionHandActivity.class);
                intent.putExtra("id", orderId2);
                // The exception screen is started under MARK_ORDER_DETAIL, which onActivityResult
                // recognises. The extra "id" carries orderId2.
                startActivityForResult(intent, MARK_ORDER_DETAIL);
                actionPopup.dismiss();
            }
        });

        // The popup is as wide as abnormalButton and focusable. The transparent background
        // together with outside-touchable lets an outside tap dismiss it.
        actionPopup = new PopupWindow(contentView, abnormalButton.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        actionPopup.setBackgroundDrawable(new ColorDrawable(0));
        actionPopup.setOutsideTouchable(true);
        actionPopup.setTouchable(true);
        // Anchored at the bottom right, 16.66dp from the edge, and raised by the button's height
        // so that it sits above the button.
        actionPopup.showAtLocation(rootView, Gravity.BOTTOM | Gravity.RIGHT, UIUtils.dip2px(16.66F), UIUtils.dip2px(16.66F) + abnormalButton.getHeight());
    }

    /**
     * The dialog is dismissed before setOrderSucceeded runs, so it is gone before the request
     * starts.
     */
    private void showConfirmDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_show_songda, null);
        // Passing -1 for both sizes means MATCH_PARENT. The confirm tap closes the dialog before
        // setOrderSucceeded starts its location lookup.
        alertDialog = new CustomDialog.Builder(this).cancelTouchout(false).view(view).heightpx(-1).widthpx(-1).style(R.style.CustomDialog).addViewOnclick(R.id.tv_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                setOrderSucceeded();
            }
        }).addViewOnclick(R.id.tv_quit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        }).build();
        alertDialog.show();
    }

    private void showCallPermissionTips() {
        // Explains the call permission before the system prompt. onRequestPermissionsResult
        // dismisses it through dismissConfirmDialog.
        View contentView = UIUtils.inflate(R.layout.layout_show_tips);
        TextView tvTitle = contentView.findViewById(R.id.tv_info);
        tvTitle.setText("请允许" + getString(R.string.app_name) + "使用“拨打电话”权限");

        TextView tvDes = contentView.findViewById(R.id.tv_des);
        tvDes.setText("为了您直接联系我们，我们需要您授权拨打电话权限，具体信息可以在设置-隐私协议中查看。如不授权将无法使用拨打电话功能，但不影响您正常使用APP其他功能。");
        //创建对话框
        confirmDialog = DialogUtils.topDialog(this, contentView);
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.show();
    }


    private void showTransferDialog() {
        // The dialog is kept until cancel or submit sets it back to null. If it is dismissed some
        // other way, the same view is shown again with its typed reason.
        if (takeOrderDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_transfer_order, null);
            final EditText edt_reason = view.findViewById(R.id.edt_reason);
            final List editTexts = new ArrayList<>();
            editTexts.add(edt_reason);

            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    takeOrderDialog.dismiss();
                    takeOrderDialog = null;
                    UIUtils.hideSoftKeyboard(TakeOrderDetailActivity4.this, editTexts);
                }
            });
            view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty reason is rejected. The reason that is sent is trimmed.
                    if (TextUtils.isEmpty(edt_reason.getText().toString())) {
                        UIUtils.showToastSafe("请输入转单理由");
                        return;
                    }
                    String url = LewaimaiApi.Tongcheng_Transfer;
                    // The transfer uses orderDetail2.data.id rather than orderId2.
                    HashMap<String, String> requeststr = OrderTransferRequest.OrderTransferRequest(username, password, url, orderDetail2.data.id, edt_reason.getText().toString().trim());
                    SendRequestToServicer.sendRequest(requeststr, url, requestHandler, MARK_TRANSFER_ORDER, TakeOrderDetailActivity4.this);
                    takeOrderDialog.dismiss();
                    takeOrderDialog = null;
                    UIUtils.hideSoftKeyboard(TakeOrderDetailActivity4.this, editTexts);
                }
            });
            takeOrderDialog = DialogUtils.centerDialog(this, view);
        }
        takeOrderDialog.show();
    }

private void uploadImage(String path) {
    // Uploads the cropped photo under a generated remote name, then submitPhoto reports that name
    // to the server.
    Log.i("cameraHandler", "path == " + path);
    try {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String day = sdf.format(new Date());
        String r = StringRandom.getRandomCharAndNum(19);
        long seconds = System.currentTimeMillis();
        // The name is built from imageUploadPath, the day in yyyyMMdd form, the current
        // milliseconds and 19 random characters, ending in ".jpg". imagePath is a field, so
        // onComplete reports the name of the latest upload.
        imagePath = imageUploadPath + day + "/" + seconds + r + ".jpg";

        UpProgressListener upProgressListener = new UpProgressListener() {
            @Override
            public void onRequestProgress(final long bytesWrite, final long contentLength) {
                Log.e("AddGoodsActivity", bytesWrite * 100 / contentLength + "%");
            }
        };
        UpCompleteListener upCompleteListener = new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String responseBody) {
                // Success reports the remote path. Failure only toasts, and the local file is
                // kept.
                if (isSuccess) {
                    submitPhoto(imagePath);
                } else {
                    UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
                }
            }
        };

        UploadManager manager = UploadManager.getInstance();
        manager.upload(imagePath, path, upCompleteListener, upProgressListener);

    } catch (Exception e) {
        UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
    }
}

private void submitPhoto(String path) {
    // Sends the remote path together with orderId2. Success only reloads the detail.
    HashMap<String, String> request = UpdatePhotoRequest.UpdatePhotoRequest(username, password, LewaimaiApi.up_d_img, path, orderId2);
    SendRequestToServicer.sendRequest(request, LewaimaiApi.up_d_img, requestHandler, MARK_SUBMIT_PHOTO, this);
}

private void showCancelCunCanDialog() {
    // Dialog for cancelling a cabinet deposit. The keyboard is forced visible, an empty reason is
    // rejected and an outside tap does not close it.
    View contentView = UIUtils.inflate(R.layout.dialog_cancel_cuncan);
    final Dialog dialog = new Dialog(this, R.style.CenterDialogTheme2);
    dialog.setContentView(contentView);
    dialog.setCanceledOnTouchOutside(false);

    EditText etReason = contentView.findViewById(R.id.et_reason);

    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    contentView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (TextUtils.isEmpty(etReason.getText().toString().trim())) {
                UIUtils.showToastSafe("请输入取消原因！");
                return;
            }
            submitCancelReason(etReason.getText().toString().trim());
            dialog.dismiss();
        }
    });

    contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    });

    dialog.show();
}

/**
 * The cancel request sends the account name and password from preferences along with orderId2
 * and the trimmed reason.
 */
private void submitCancelReason(String reson) {
    String username = BaseApplication.getPreferences().getString("username", null);
    String password = BaseApplication.getPreferences().getString("password", null);
    HashMap<String, String> requestStr = NormalIDRequest.NormalIDResonRequest(username, password, LewaimaiApi.cancelCunCan, orderId2, reson);
    // The answer under MARK_CANCEL_CHECK either reports success at once or starts the cell
    // polling.
    SendRequestToServicer.sendRequest(requestStr, LewaimaiApi.cancelCunCan, requestHandler, MARK_CANCEL_CHECK, this);
}

/**
 * The loading dialog is created once and is not shown twice. The handler's response for
 * MARK_CABINET_STATUS is expected to close it.
 */
private void openCabinet() {
    if (loadingCancelDialog == null) {
        loadingCancelDialog = new LoadingDialog(this, "正在开柜，请稍等...");
    }
    if (!loadingCancelDialog.isShowing()) {
        loadingCancelDialog.show();
    }
    String username = BaseApplication.getPreferences().getString("username", null);
    String password = BaseApplication.getPreferences().getString("password", null);
    // The same request serves as every polling step. Its answer under MARK_CABINET_STATUS decides
    // whether to poll again.
    HashMap<String, String> requeststr = NormalIDRequest.NormalIDRequest(username, password, LewaimaiApi.getQucanGuiInfo, orderId2);
    SendRequestToServicer.sendRequest(requeststr, LewaimaiApi.getQucanGuiInfo, requestHandler, MARK_CABINET_STATUS, this);
}

private void callNumber(String phone) {
    Uri uri = Uri.parse("tel:" + phone);
    // The call starts here only when the permission check returns true.
    if (checkAndRequestPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL_PHONE)) {
        // ACTION_CALL dials straight away without a confirmation screen, which is why CALL_PHONE
        // is checked first.
        startActivity(new Intent(Intent.ACTION_CALL, uri));
    }

}

private void locateAndPickUp() {
    // Same pattern as locateAndArrive, but sent to the pickup endpoint. Success reloads instead of
    // finishing.
    showLoadingDialog();
    GetNowLocation.getInstance(TakeOrderDetailActivity4.this).getLocation(new GetNowLocation.GetLocationListener() {
        @Override
        public void fail(String result) {
            dismissLoadingDialog();
            UIUtils.showToastSafe(result);
        }

        @Override
        public void location(String latitude, String longitude) {
            String url = LewaimaiApi.Tongcheng_Pick;
            HashMap<String, String> requestStr = PickUpRequest.PickUpRequest(username, password, url, orderId2, longitude, latitude);
            SendRequestToServicer.sendRequest(requestStr, url, requestHandler, MARK_PICK_UP_GOODS, TakeOrderDetailActivity4.this);
        }
    });
}

private void showCallPhoneDialog(final String phone) {
    View view = View.inflate(this, R.layout.dialog_call_phone, null);
    final Dialog dialog = DialogUtils.BottomDialog(this, view);

    // Show an extension separator as ",," in the displayed number
    String phoneNumber = "";
    if (phone.contains("_")) {
        // Example: "5550100_12" is shown as "5550100,,12". With more separators, only the first
        // two parts are shown. This affects only the text on screen; the tap passes the original
        // phone to callPhone.
        phoneNumber = phone.split("_", -1)[0] + ",," + phone.split("_", -1)[1];
    } else if (phone.contains(",")) {
        if (!phone.contains(",,")) {
            phoneNumber = phone.split(",", -1)[0] + ",," + phone.split(",", -1)[1];
        } else {
            phoneNumber = phone;
        }
    } else if (phone.contains("转")) {
        phoneNumber = phone.split("转", -1)[0] + ",," + phone.split("转", -1)[1];
    } else {
        phoneNumber = phone;
    }

    ((TextView) view.findViewById(R.id.tv_phone)).setText("呼叫 " + phoneNumber);
    view.findViewById(R.id.tv_phone).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            callPhone(phone);
        }
    });
    view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    });
    dialog.show();
}

private void showCameraDialog() {
    // Bottom sheet that takes or picks a delivery photo. Both paths come back through
    // onActivityResult into the square crop.
    View view = View.inflate(this, R.layout.dialog_camera, null);
    final Dialog dialog = DialogUtils.BottomDialog(this, view);

    view.findViewById(R.id.takePhoto).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            takePhoto(REQUEST_CAMERA);
        }
    });
    view.findViewById(R.id.selectPic).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            pickImage(REQUEST_GALLERY);
        }
    });
    view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    });
    dialog.show();
}

private void callPhone(String phone) {
    // An empty or null number toasts and returns before any permission check.
    if (TextUtils.isEmpty(phone)) {
        UIUtils.showToastSafe("当前号码为空了");
        return;
    }
    String phoneNumber = "";
    // Every occurrence of the separator becomes ",,", so "5550100转12" is dialed as "5550100,,12".
    if (phone.contains("_")) {
        phoneNumber = phone.replace("_", ",,");
    } else if (phone.contains(",")) {
        phoneNumber = phone.replace(",", ",,");
    } else if (phone.contains("转")) {
        phoneNumber = phone.replace("转", ",,");
    } else {
        phoneNumber = phone;
    }
    // Stored so the call can resume after the permission prompt.
    pendingPhone = phoneNumber;

    callNumber(pendingPhone);

}

private String pendingPhone = "";
private TextView usernameText, phoneText;

/**
 * Credentials are read from preferences only once, while the password is still empty.
 */
private void loadUserCredentials() {
    if (TextUtils.isEmpty(password)) {
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", null);
        password = prefs.getString("password", null);
    }
}

private void dismissLoadingDialog() {
    if (loadingOperationDialog != null && loadingOperationDialog.isShowing()) {
        loadingOperationDialog.dismiss();
    }
}

private void dismissConfirmDialog() {
    if (confirmDialog != null && confirmDialog.isShowing()) {
        confirmDialog.dismiss();
    }
}

private void unregisterRouteReceiver() {
    // Paired with registerRouteReceiver in initMap.
    unregisterReceiver(routeReceiver);
}
private Uri createImageUri() {
    String filename = System.currentTimeMillis() + ".jpg";

    File outputImage = isExternalStorageMounted() ? new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), filename)
            : new File(this.getFilesDir(), filename);
    Uri imageUri = Uri.fromFile(outputImage);
    return imageUri;
}

private String createImageFile() {
    StringBuffer sb = new StringBuffer();
    if (isExternalStorageMounted()) {
        sb.append(Environment.getExternalStorageDirectory() + "/MyPicture/");
    } else {
        sb.append(Environment.getRootDirectory().getPath() + "/MyPicture/");
    }

    File file = new File(sb.toString());
    if (!file.exists()) {
        file.mkdirs();
    }
    File file1 = new File(file, System.currentTimeMillis() + ".jpg");
    String filePath = file1.getPath();
    return filePath;
}

/**
 * Stores the fix, then redraws the marker and route unless a request is running.
 */
private void onLocationUpdated(double latitude, double longitude) {
    currentLatitude = latitude;
    currentLongitude = longitude;
    if (!isRequesting) {
        Log.i("MapGuideLog", "initMarker");
        updateMyMarker(latitude, longitude);
        LatLng ppp = new LatLng(currentLatitude, currentLongitude);
        // Only index 0 is replaced, so the shop and receiver points stay in place.
        if (latLngPoints.size() > 0) {
            latLngPoints.remove(0);
            latLngPoints.add(0, ppp);
        }
        drawRoute(latLngPoints);
    }
}
    private TextView addressText2;

    @Override
    public void initData() {
        priceFormat = new DecimalFormat("#0.00");
    }


    /**
     * 将file类型的图片Uri转换为媒体库中的content Uri
     *
     * @param intent
     * @return
     */
    private Uri getImageUriFromIntent(Intent intent) {
        Uri imageUri = intent.getData();
        String scheme = intent.getType(); // 返回内容的MIME类型
        if (imageUri.getScheme().equals("file") && scheme.contains("image/")) {
            String imagePath = imageUri.getEncodedPath(); // 如果是file类型的Uri,直接获取图片对应的路径
            if (imagePath != null) {
                imagePath = Uri.decode(imagePath);

                ContentResolver cr = getContentResolver();
                StringBuffer buff = new StringBuffer();
                // The selection is "(_data=?)", with the decoded path as its one argument.
                buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=").append("?").append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID},
                        buff.toString(), new String[]{imagePath}, null);
                int index = 0;
                int dataIdx = 0;
                cur.moveToFirst();
                // The id of the last matching row is used. index stays 0 when no row matches,
                // which keeps the original Uri.
                while (!cur.isAfterLast()) {
                    dataIdx = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    index = cur.getInt(dataIdx);
                    cur.moveToNext();
                }
                if (index != 0) {
                    // The row id is appended to the external media path to form the content Uri.
                    Uri uri_temp = Uri.parse("content://media/external/images/media/" + index);
                    if (uri_temp != null) {
                        imageUri = uri_temp;
                    }
                }
            }

        }
        return imageUri;
    }

    /**
     * 去拍照
     *
     * @param requestCode
     */
    public void takePhoto(int requestCode) {
        // 权限判断
        if (checkStoragePermissions()) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  // 指定开启系统相机的Action

            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            photoUri = createImageUri();
            System.out.println("测试路径：" + photoUri.getPath());
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(photoUri.getPath()));
            } else {
                // Below N, the plain Uri from createImageUri() is passed to the camera as-is.
                photoUri = createImageUri();
            }

            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // onActivityResult under REQUEST_CAMERA crops from photoUri.
            startActivityForResult(intent, requestCode);
        }
    }

    public void grabOrder(String id) {
        // Credentials are read again only if the password is still empty. Success toasts and
        // reloads.
        loadUserCredentials();
        String url = LewaimaiApi.Tongcheng_Qiang;
        SendRequestToServicer.sendRequest(RobbeRequest.orderRequest(username, password, url, id, "0"), url, requestHandler, MARK_GRAB, TakeOrderDetailActivity4.this);
    }

    /**
     * 从图库选择
     *
     * @param requestCode
     */
    public void pickImage(int requestCode) {
        if (checkStoragePermissions()) {
            Intent intent = new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // resolveActivity prevents a crash when no app handles ACTION_PICK; a toast is shown
            // in that case.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, requestCode);
            } else {
                UIUtils.showToastSafe("\u60a8\u7684\u624b\u673a\u6682\u4e0d\u652f\u6301\u9009\u62e9\u56fe\u7247\uff0c\u8bf7\u67e5\u770b\u6743\u9650\u662f\u5426\u5141\u8bb8\uff01");
            }
        }
    }

    public void showCancelDialog() {
        // Dialog for cancelling delivery. A trimmed, non-empty reason goes to cancelOrder.
        View view = UIUtils.inflate(R.layout.dialog_show_cancel);
        actionDialog = DialogUtils.centerDialog(this, view);
        Button btCancel = (Button) view.findViewById(R.id.bt_cancel);
        Button btConfirm = (Button) view.findViewById(R.id.bt_confirm);
        // etRemark is shared with showReasonDialog, so it belongs to whichever of the two dialogs
        // was opened last.
        etRemark = (EditText) view.findViewById(R.id.et_reason);

        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String reason = etRemark.getText().toString().trim();
                if (!TextUtils.isEmpty(reason)) {
                    cancelOrder(reason);
                    actionDialog.cancel();
                } else {
                    UIUtils.showToastSafe("\u8bf7\u586b\u5199\u53d6\u6d88\u914d\u9001\u7684\u539f\u56e0\uff01");
                }
            }
        });
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionDialog.dismiss();
            }
        });
        actionDialog.show();
    }

    public void showNoChanceDialog(String msg) {
        // Shows the server's errmsg. It reuses the actionDialog field, which replaces any dialog
        // held there, and its confirm button dismisses whatever actionDialog holds at that moment.
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
        View view = UIUtils.inflate(R.layout.dialog_no_chance);
        TextView content = (TextView) view.findViewById(R.id.tv_tips);
        content.setText(msg);
        customBuilder.cancelTouchout(false)
                .view(view)
                .heightpx(ViewGroup.LayoutParams.MATCH_PARENT)
                .widthpx(ViewGroup.LayoutParams.MATCH_PARENT)
                .style(R.style.CustomDialog)
                .addViewOnclick(R.id.bt_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        actionDialog.dismiss();
                    }
                });
        actionDialog = customBuilder.build();
        actionDialog.show();
    }

    /**
     * 显示订单失败原因弹窗
     */
    public void showReasonDialog() {
        View view = UIUtils.inflate(R.layout.dialog_show_reason);
        actionDialog = DialogUtils.centerDialog(this, view);

        Button btCancel = (Button) view.findViewById(R.id.bt_cancel);
        Button btConfirm = (Button) view.findViewById(R.id.bt_confirm);
        // Same shared etRemark as showCancelDialog. Here a non-empty reason goes to
        // setOrderFailed.
        etRemark = (EditText) view.findViewById(R.id.et_reason);
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String reason = etRemark.getText().toString().trim();
                if (!TextUtils.isEmpty(reason)) {
                    setOrderFailed(reason);
                    actionDialog.cancel();
                } else {
                    UIUtils.showToastSafe("\u8bf7\u586b\u5199\u8ba2\u5355\u5931\u8d25\u7684\u539f\u56e0\uff01");
                }
            }
        });
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionDialog.dismiss();
            }
        });
        actionDialog.show();
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // Stores the listener that onLocationChanged forwards successful fixes to. deactivate
        // clears it.
        this.locationChangedListener = onLocationChangedListener;
    }

    /**
     * 交付订单
     */
    public void handOverOrder(String orderId) {
        loadUserCredentials();
        String url = LewaimaiApi.jiaofu_order;
        // Uses NormalIDSRequest with only the id. Success toasts and reloads.
        SendRequestToServicer.sendRequest(NormalIDSRequest.NormalIDSRequest(username, password, url, orderId), url, requestHandler, MARK_DELIVERED, TakeOrderDetailActivity4.this);
    }

    @Override
    public void deactivate() {
        if (locationChangedListener != null) {
            locationChangedListener = null;
        }
    }
    /**
     * Shows order_num. The copy link copies the text of this view to the clipboard.
     */
    private TextView orderId;
    private LinearLayout qucanDetail;
    private TextView selfContact;
    private MyLinearLayout infoLayout;
    private LinearLayout memoImgLayout;
    private LinearLayout remarkImgLayout;
    private TextView copyText;
    private Button transferFailConfirmButton;

    @Override // com.velnora.lewaimai.deliveryman.base.BaseActivity
    public void initView() {
        setContentView(R.layout.activity_order_detail4);
        this.rootView = findViewById(R.id.root);
        this.deliveredImageIcon = (ImageView) findViewById(R.id.iv_up_delete);
        this.deliveredImage = (ImageView) findViewById(R.id.iv_up);
        this.mapView = (TextureMapView) findViewById(R.id.mapView);
        // The saved bundle is forwarded to the map view's own onCreate before getMap is called
        // below.
        this.mapView.onCreate(this.savedState);
        this.deliveredTimeLayout = (LinearLayout) findViewById(R.id.ll_songda);
        this.deliveredTimeText = (TextView) findViewById(R.id.songda_date);
        this.specialRewardText = (TextView) findViewById(R.id.tv_special);
        this.cabinetActionLayout = (LinearLayout) findViewById(R.id.ll_cuncan);
        this.feeInfoLayout = (LinearLayout) findViewById(R.id.ll_income);
        this.feeListLayout = (LinearLayout) findViewById(R.id.ll_income_info);
        this.copyText = (TextView) findViewById(R.id.tv_copy);
        this.copyText.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // The copy runs only when the order number text is non-empty.
                if (!TextUtils.isEmpty(TakeOrderDetailActivity4.this.orderId.getText().toString())) {
                    ClipboardManager cmb = (ClipboardManager) TakeOrderDetailActivity4.this.getSystemService("clipboard");
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", TakeOrderDetailActivity4.this.orderId.getText().toString()));
                    UIUtils.showToastSafe("复制成功！");
                }
            }
        });
        this.aMap = this.mapView.getMap();
        findViewById(R.id.iv_room_out).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // As wired, iv_room_out zooms in and iv_room_in zooms out.
                TakeOrderDetailActivity4.this.aMap.moveCamera(CameraUpdateFactory.zoomIn());
            }
        });
        findViewById(R.id.iv_room_in).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                TakeOrderDetailActivity4.this.aMap.moveCamera(CameraUpdateFactory.zoomOut());
            }
        });
        this.payType = (TextView) findViewById(R.id.pay_type);
        this.payTypeImage = (ImageView) findViewById(R.id.cashondelivery);
        this.bottomLayout = (LinearLayout) findViewById(R.id.ll_content);
        this.orderDateText = (TextView) findViewById(R.id.tv_time);
        this.shopName = (TextView) findViewById(R.id.shop_name);
        this.shopAddressText = (TextView) findViewById(R.id.shop_address);
        this.customerName = (TextView) findViewById(R.id.customer_name);
        this.customerPhone = (TextView) findViewById(R.id.customer_phone);
        this.addressText = (TextView) findViewById(R.id.order_address);
        this.orderId = (TextView) findViewById(R.id.order_id);
        this.shopPhoneText = (TextView) findViewById(R.id.shop_phone);
        this.priceText = (TextView) findViewById(R.id.total_price);
        this.platformLogo = (ImageView) findViewById(R.id.tv_from_type);
        this.backView = findViewById(R.id.rl_back);
        // Most tappable views are routed to this activity's onClick, which switches on the view
        // id.
        this.backView.setOnClickListener(this);
        this.callShopPhoneView = findViewById(R.id.call_shop_phone);
        this.callShopPhoneView.setOnClickListener(this);
        this.callPhoneView = findViewById(R.id.call_phone);
        this.callPhoneView.setOnClickListener(this);
        this.dividerView = findViewById(R.id.shop_route);
        this.dividerView.setOnClickListener(this);
        this.noticeView = findViewById(R.id.order_route);
        this.noticeView.setOnClickListener(this);
        this.actionButtonView = findViewById(R.id.button);
        this.orderItemsLayout = (LinearLayout) findViewById(R.id.ll_order_list);
        this.actionButton = (Button) findViewById(R.id.btn_succesed);
        this.actionButton.setOnClickListener(this);
        this.statusText = (TextView) findViewById(R.id.tv_order_status);
        this.restaurantNumberText = (TextView) findViewById(R.id.tv_restaurant_number);
        this.transferLayout = (LinearLayout) findViewById(R.id.ll_transfer_fail);
        this.transferFailConfirmButton = (Button) findViewById(R.id.btn_confirm);
        this.transferFailConfirmButton.setOnClickListener(this);
        this.courierText = (TextView) findViewById(R.id.delivery_name);
        this.deliveryPhone = (TextView) findViewById(R.id.delivery_phone);
        this.courierLayout = (LinearLayout) findViewById(R.id.ll_jiedan_info1);
        this.courierTimeLayout = (LinearLayout) findViewById(R.id.ll_jiedan_info2);
        this.courierTimeText = (TextView) findViewById(R.id.jiedan_time);
        this.pickupTimeLayout = (LinearLayout) findViewById(R.id.ll_pick_info);
        this.pickupTimeText = (TextView) findViewById(R.id.pick_time);
        this.priceLayout = (LinearLayout) findViewById(R.id.ll_huo);
        this.grabOrderButton = (Button) findViewById(R.id.btn_qiangdan);
        this.deliveryDateText = (TextView) findViewById(R.id.tv_want_time);
        this.completeTimeLabel = (TextView) findViewById(R.id.tv_complte);
        this.completeTimeLayout = (LinearLayout) findViewById(R.id.ll_complete);
        this.completeTimeText = (TextView) findViewById(R.id.complete_date);
        this.failedReasonLayout = (LinearLayout) findViewById(R.id.ll_failed_reason);
        this.failedReasonText = (TextView) findViewById(R.id.failed_reason);
        this.daiText = (TextView) findViewById(R.id.tv_dai);
        this.memoLayout = (LinearLayout) findViewById(R.id.ll_memo);
        this.orderFieldLayout = (LinearLayout) findViewById(R.id.ll_yushe);
        this.orderFieldContainer = (LinearLayout) findViewById(R.id.ll_yushe_info);
        this.grabOrderButton.setOnClickListener(this);
        this.memoText = (TextView) findViewById(R.id.tv_memo);
        this.remarkImagesLayout = (LinearLayout) findViewById(R.id.ll_memo_img);
        this.remarkImagesContainer = (LinearLayout) findViewById(R.id.ll_beizhu_img);
        this.transferNoticeText = (TextView) findViewById(R.id.tv_transfer_ing);
        this.transferReasonText = (TextView) findViewById(R.id.tv_transfer_reason);
        this.transferImage = (ImageView) findViewById(R.id.iv_transfer);
        this.payLabelText = (TextView) findViewById(R.id.tv_price_name);
        this.deliveryFeeLayout = (LinearLayout) findViewById(R.id.ll_delivery_fee);
        this.deliveryFeeText = (TextView) findViewById(R.id.tv_delivery_fee);
        this.cabinetLayout = (LinearLayout) findViewById(R.id.ll_qucan);
        this.cabinetAddressText = (TextView) findViewById(R.id.qucan_address);
        this.cabinetNameText = (TextView) findViewById(R.id.tv_qucan_name);
        this.pickupCodeText = (TextView) findViewById(R.id.tv_qucan_code);
        this.cabinetStatusText = (TextView) findViewById(R.id.tv_qucan_status);
        this.cancelCuncan = (TextView) findViewById(R.id.cancel_cuncan);
        this.cabinetButton = (Button) findViewById(R.id.btn_cuncan);
        this.cancelledText = (TextView) findViewById(R.id.re_cuncan);
        this.cancelReasonLayout = (LinearLayout) findViewById(R.id.ll_cancel_reason);
        this.cancelReasonText = (TextView) findViewById(R.id.tv_qucan_cancel_reason);
        this.cabinetTimeLayout = (LinearLayout) findViewById(R.id.ll_qucan_cancel_time);
        this.cabinetTimeLabel = (TextView) findViewById(R.id.tv_qucan_time_type);
        this.cabinetTimeText = (TextView) findViewById(R.id.tv_qucan_cancel_time);
        this.cancelCourierLayout = (LinearLayout) findViewById(R.id.ll_qucan_p_name);
        this.cancelCourierText = (TextView) findViewById(R.id.tv_qucan_p_name);
        this.stationLayout = (LinearLayout) findViewById(R.id.ll_self);
        this.stationAddressText = (TextView) findViewById(R.id.self_address);
        this.stationNameText = (TextView) findViewById(R.id.self_station);
        this.stationContactText = (TextView) findViewById(R.id.self_contact);
        this.transferTagText = (TextView) findViewById(R.id.tv_is_trans);
        this.cancelCuncan.setOnClickListener(this);
        this.cabinetButton.setOnClickListener(this);
        this.cancelledText.setOnClickListener(this);
        this.abnormalText = (TextView) findViewById(R.id.exception);
        this.abnormalButton = (Button) findViewById(R.id.btn_more);
        this.abnormalButton.setOnClickListener(this);
        this.abnormalLayout = (LinearLayout) findViewById(R.id.ll_exception);
        this.abnormalReasonText = (TextView) findViewById(R.id.tv_exception);
        this.exceptionImgLayout = (LinearLayout) findViewById(R.id.ll_exception_img);
        this.exceptionImg1 = (ImageView) findViewById(R.id.iv_1);
        this.exceptionImg2 = (ImageView) findViewById(R.id.iv_2);
        this.exceptionImg3 = (ImageView) findViewById(R.id.iv_3);
        this.btnPrimaryAction = (Button) findViewById(R.id.btn_submit);
        this.btnPrimaryAction.setOnClickListener(this);
        this.deliveredDateLayout = (LinearLayout) findViewById(R.id.ll_submit);
        this.deliveredDateText = (TextView) findViewById(R.id.submit_time);
        this.infoLayout = (MyLinearLayout) findViewById(R.id.ll_info);
        this.scrollView = (SmartScrollView) findViewById(R.id.ll_netscoll);
        this.headerLayout = (LinearLayout) findViewById(R.id.need_check);
        WindowManager manager = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        // Screen height minus the 44dp title bar
        this.mapRouteState = outMetrics.heightPixels - UIUtils.dip2px(44);
        this.mapContainer = (RelativeLayout) findViewById(R.id.info);
        // The info layout starts out intercepting touches. open() turns interception off, and
        // onAnimationStart turns it back on at the start of every slide.
        this.infoLayout.setNeedIntercept(true);
        // Starts at medium height and animates between the three heights in 200 ms.
        this.slideDrawerHelper = new SlideDrawerHelper.Builder(this.infoLayout, this.infoLayout).setDefaultHeight(SlideDrawerHelper.SlideParentHeight.MEDIUM_HEIGHT).setHeights(UIUtils.dip2px(135), this.mapRouteState / 2, this.mapRouteState).setDuration(200L).build();
        // setScrollTop is true only while the inner scroll view is at its top. The middle and
        // bottom callbacks set it to false.
        this.scrollView.setScanScrollChangedListener(new SmartScrollView.ISmartScrollChangedListener() {
            @Override // com.velnora.lewaimai.deliveryman.widget.SmartScrollView.ISmartScrollChangedListener
            public void onScrolledToMiddle() {
                System.out.println("测试触摸滑动Mid");
                TakeOrderDetailActivity4.this.infoLayout.setScrollTop(false);
            }

            @Override // com.velnora.lewaimai.deliveryman.widget.SmartScrollView.ISmartScrollChangedListener
            public void onScrolledToBottom() {
                System.out.println("测试触摸滑动bottom");
                TakeOrderDetailActivity4.this.infoLayout.setScrollTop(false);
            }

            @Override // com.velnora.lewaimai.deliveryman.widget.SmartScrollView.ISmartScrollChangedListener
            public void onScrolledToTop() {
                System.out.println("测试触摸滑动top");
                TakeOrderDetailActivity4.this.infoLayout.setScrollTop(true);
            }
        });
        this.slideDrawerHelper.setSlideDrawerListener(new SlideDrawerListener() {
            @Override // com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerListener
            public void onInit(SlideDrawerHelper.SlideParentHeight initHeightState) {
            }

            @Override // com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerListener
            public Animator createAnimator(int currentHeight, float targetHeight, long animDuration) {
                return null;
            }

            @Override // com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerListener
            public void onSlideStart() {
            }

            @Override // com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerListener
            public void onAnimationUpdate(int currentHeight, float targetHeight, ValueAnimator animation) {
                long animatorValue = animation.getCurrentPlayTime();
                long animatorDuration = animation.getDuration();
                Log.d("测试", "滑动布局目标高度：" + targetHeight + "，滑动布局当前高度：" + currentHeight + "，动画总时间(ms)：" + animatorDuration + "，已执行时间(ms)：" + animatorValue + "，动画执行进度：" + (((float) animatorValue) / ((float) animatorDuration)));
            }

            @Override // com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerListener
            public void onDragging(int currentHeight, int moveDistanceY) {
            }

            @Override // com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerListener
            public void onAnimationEnd(int currentHeight, float targetHeight, Animator animation) {
                // A settled height is mapped to messageHandler what 0, 1 or 2. A height that
                // matches none of the three sends nothing.
                if (currentHeight == TakeOrderDetailActivity4.this.slideDrawerHelper.getMinHeight()) {
                    TakeOrderDetailActivity4.this.messageHandler.sendEmptyMessage(0);
                }
                if (currentHeight == TakeOrderDetailActivity4.this.slideDrawerHelper.getMediumHeight()) {
                    TakeOrderDetailActivity4.this.messageHandler.sendEmptyMessage(1);
                }
                if (currentHeight == TakeOrderDetailActivity4.this.slideDrawerHelper.getMaxHeight()) {
                    TakeOrderDetailActivity4.this.messageHandler.sendEmptyMessage(2);
                }
            }

            @Override // com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerListener
            public void open() {
                System.out.println("测试触摸滑动slide：open");
                TakeOrderDetailActivity4.this.infoLayout.setNeedIntercept(false);
            }

            @Override // com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerListener
            public void onAnimationStart(int currentHeight, float targetHeight, Animator animation) {
                System.out.println("测试触摸滑动slide：close");
                TakeOrderDetailActivity4.this.infoLayout.setNeedIntercept(true);
            }

            @Override // com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerListener
            public void close() {
                System.out.println("测试触摸滑动slide：close");
            }
        });
        // initMap runs after the drawer helper is built. messageHandler case 3 reads
        // slideDrawerHelper once markers exist.
        initMap();
        this.deliveredImage.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // An existing photo opens the viewer unless the delete icon was tapped. In that
                // case, and when there is no photo, the camera dialog opens.
                if (!TextUtils.isEmpty(TakeOrderDetailActivity4.this.orderDetail2.data.delivered_img)) {
                    if (!TakeOrderDetailActivity4.this.imageLoaded) {
                        ArrayList imgs = new ArrayList();
                        if (TakeOrderDetailActivity4.this.orderDetail2.data.delivered_img.startsWith("http")) {
                            imgs.add(TakeOrderDetailActivity4.this.orderDetail2.data.delivered_img);
                        } else {
                            imgs.add(TakeOrderDetailActivity4.this.imageBaseUrl + TakeOrderDetailActivity4.this.orderDetail2.data.delivered_img);
                        }
                        Intent intent1 = new Intent(TakeOrderDetailActivity4.this, PhotoActivity.class);
                        intent1.putExtra("imgs", JSON.toJSONString(imgs));
                        intent1.putExtra("ID", 0);
                        TakeOrderDetailActivity4.this.startActivity(intent1);
                        return;
                    }
                    TakeOrderDetailActivity4.this.showCameraDialog();
                    return;
                }
                TakeOrderDetailActivity4.this.showCameraDialog();
            }
        });
        this.deliveredImageIcon.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // Marks the photo as removed on this screen and shows the add-picture image in its
                // place; nothing is sent to the server. 8 is View.GONE.
                TakeOrderDetailActivity4.this.imageLoaded = true;
                TakeOrderDetailActivity4.this.deliveredImageIcon.setVisibility(8);
                TakeOrderDetailActivity4.this.deliveredImage.setImageResource(R.mipmap.icon_addpic_unfocused);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);

        // Request code 2 is the cabinet list screen started from the cabinet buttons.
        if (requestCode == 2){
            reloadOrderDetail();
        }
        if (requestCode == MARK_ORDER_DETAIL && resultCode == RESULT_OK){
            finish();
        }

        // Request code 2 reloads the detail for any result code, and the exception screen
        // finishes this one only on RESULT_OK. The photo steps below run only when the result is
        // RESULT_OK.
        if (resultCode != RESULT_OK)
            return;
        // The photo flow runs in two steps: a picked image or a camera shot is sent to a square
        // crop, and the crop returns under Crop.REQUEST_CROP.
        switch (requestCode) {
            case REQUEST_GALLERY:
                if (data == null) {
                    return;
                }

                // The gallery Uri is converted to a content Uri when a media row matches, then
                // cropped square into cropUri.
                photoUri = getImageUriFromIntent(data);

                // 创建裁剪输出地址
                if (cropUri == null) {
                    // cropUri is created once and reused for every later crop in this instance.
                    cropUri = createImageUri();
                }
                Log.i("cameraHandler", "requestCode == 0");
                Crop.of(photoUri, cropUri).asSquare().start(this);
                break;

            case Crop.REQUEST_CROP:
                Log.i("cameraHandler", "requestCode == 222");
                // The crop output file is uploaded right away.
                photoPath = cropUri.getPath();

                uploadImage(photoPath);

                break;

            case REQUEST_CAMERA:
                Log.i("cameraHandler", "requestCode == 111");

                if (cropUri == null) {
                    cropUri = createImageUri();
                }
                // photoUri is set by takePhoto. A null value skips the crop.
                if (photoUri != null){
                    Crop.of(photoUri, cropUri).asSquare().start(this);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_qiangdan: // 抢单
                grabOrder(orderId2);
                break;
            case R.id.btn_succesed: // 完成
                // Primary button: status 6 asks for confirmation, but only if the
                // is_waimaiorder_ordersucceeded preference (default "true") allows it. Status 5
                // picks up. Any other status confirms receipt or, for status 4, reports arrival.
                if ("5".equals(orderDetail2.data.order_status) || "6".equals(orderDetail2.data.order_status)) {
                    if (orderDetail2.data.order_status.equalsIgnoreCase("6")) {
                        if (prefs.getString("is_waimaiorder_ordersucceeded", "true").equalsIgnoreCase("true")) {
                            showConfirmDialog();
                        } else {
                            UIUtils.showToastSafe("您没有将外卖订单设置为成功的权限！");
                        }
                    } else {
                        locateAndPickUp();
                    }
                } else {
                    if (!"12".equals(orderDetail2.data.distribute_type) && "0".equals(orderDetail2.data.delivery_status)) {
                        // 取件
                        sendPickUpReceived();
                    } else {
                        if (orderDetail2.data.order_status.equals("4")) {
                            // 已到达
                            locateAndArrive();
                        }
                    }
                }
                break;
            case R.id.call_phone:  // 客户电话
                // For orders whose from_type is that literal, order_date is parsed first. A date
                // that does not parse shows an error toast and no call is made. Both branches dial
                // the number as displayed, which may be masked.
                if (orderDetail.from_type.equals("美团")) {
                    // 美团电话逻辑
                    long target_date2 = System.currentTimeMillis();
                    try {
                        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date3 = sdf2.parse(orderDetail.order_date);
                        long target_date22 = date3.getTime();
                        callPhone(customerPhone.getText().toString());
                    } catch (Exception e) {
                        UIUtils.showToastSafe("后台返回时间格式有误");
                    }
                } else {
                    callPhone(customerPhone.getText().toString());
                }
                break;
            case R.id.call_shop_phone:
                // Same date check as for the customer phone, applied here to the shop number.
                if (orderDetail.from_type.equals("美团")) {
                    // 美团电话逻辑
                    long target_date2 = System.currentTimeMillis();
                    try {
                        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date3 = sdf2.parse(orderDetail.order_date);
                        long target_date22 = date3.getTime();
                        callPhone(shopPhoneText.getText().toString().trim());
                    } catch (Exception e) {
                        UIUtils.showToastSafe("后台返回时间格式有误");
                    }
                } else {
                    callPhone(shopPhoneText.getText().toString().trim());
                }
                break;
            case R.id.order_route:
                // The route buttons need orderDetail. Before the first render they show a toast
                // instead.
                if (orderDetail != null) {
                    // 弹出新页面显示 配送路线
                    Intent intent = new Intent(this,TNavigateActivity.class);
                    intent.putExtra("latitude",orderDetail.receiver_lat);
                    intent.putExtra("longitude",orderDetail.receiver_lng);
                    intent.putExtra("mark","customer");
                    intent.putExtra("address",orderDetail.address);
                    startActivity(intent);
                } else {
                    UIUtils.showToastSafe("未获取到位置信息!");
                }
                break;
            case R.id.shop_route:
                if (orderDetail != null) {
                    // 弹出新页面显示 配送路线
                    Intent intent = new Intent(this,TNavigateActivity.class);
                    intent.putExtra("latitude",orderDetail.shop_receiver_lat);
                    intent.putExtra("longitude",orderDetail.shop_receiver_lng);
                    intent.putExtra("mark","shop");
                    intent.putExtra("address",orderDetail.shop_address);
                    startActivity(intent);
                } else {
                    UIUtils.showToastSafe("未获取到位置信息!");
                }
                break;
            case R.id.btn_more:
                // 更多操作
                showActionPopup();
                break;
            case R.id.re_cuncan:
            case R.id.btn_cuncan:
                //取餐柜
                if (TextUtils.isEmpty(orderDetail.cabinet_type)){
                    Intent intent = new Intent(this,QuCanGuiListActivity.class);
                    intent.putExtra("id",orderId2);
                    intent.putExtra("from","1");
                    startActivityForResult(intent,2);
                }else if (orderDetail.cabinet_type.equals("1")){
                    Intent intent = new Intent(this,QuCanGuiListActivity.class);
                    intent.putExtra("id",orderId2);
                    intent.putExtra("from","1");
                    startActivityForResult(intent,2);
                }else if (orderDetail.cabinet_type.equals("2")){
                    Intent intent = new Intent(this,FixedStorageActivity.class);
                    intent.putExtra("id",orderDetail2.data.fixed_station_id);
                    intent.putExtra("order_id",orderId2);
                    startActivity(intent);
                }
                break;
            case R.id.cancel_cuncan:
                //取消存放
                showCancelCunCanDialog();
                break;
            case R.id.btn_confirm://转单失败
                // Transfer-fail confirmation, sent with orderDetail2.data.id. Success sets the HB
                // flag and reloads.
                SendRequestToServicer.sendRequest(
                        NormalIDRequest.NormalIDRequest(username, password, LewaimaiApi.Tongcheng_Transfre_Fail, orderDetail2.data.id),
                        LewaimaiApi.Tongcheng_Transfre_Fail,
                        requestHandler,
                        MARK_TRANSFER_FAIL_CONFIRM,
                        this
                );
                break;
            case R.id.btn_submit:
                //转单
                handOverOrder(orderId2);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value restored from saved state is replaced by the
        // Intent extra whenever the Intent is non-null, so the restored copy only matters if there
        // is no Intent.
        if (savedInstanceState != null)
            orderId2 = savedInstanceState.getString("orderid");
        savedState = savedInstanceState;

        gson = new Gson();
        prefs = BaseApplication.getPreferences();
        // Credentials default to "" here, so loadUserCredentials reads them again while the
        // password is still empty.
        username = prefs.getString("username", "");
        password=prefs.getString("password", "");
        orderType=getIntent().getStringExtra("order_type");
        if (getIntent() != null) {
            orderId2 = getIntent().getStringExtra("orderid");
            takeOrderNo = getIntent().getStringExtra("take_orderNo");
            // A missing take_orderNo becomes "", so takeOrderNo is never null after onCreate when an
            // Intent is present.
            if (TextUtils.isEmpty(takeOrderNo)) {
                takeOrderNo = "";
            }
        }

        // The detail is only loaded when an order id is known. Without one, isRequesting stays
        // false until a location fix arrives.
        if (!TextUtils.isEmpty(orderId2)) {
            reloadOrderDetail();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending polls are cancelled before the map view and the receiver are torn down.
        pollHandler.removeCallbacks(pollRunnable);
        mapView.onDestroy();
        unregisterRouteReceiver();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null){
            // AMap reports success as error code 0. Only then is the fix forwarded and stored.
            if (amapLocation.getErrorCode() == 0){
                // Setting isRequesting here makes onLocationUpdated skip the redraw for later
                // broadcast fixes, and makes the next updateMyMarker create a new marker.
                isRequesting = true;
                locationChangedListener.onLocationChanged(amapLocation);
                currentLatitude = amapLocation.getLatitude();
                currentLongitude = amapLocation.getLongitude();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The map view has to follow the activity lifecycle. onResume and onDestroy forward to it
        // as well.
        mapView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        dismissConfirmDialog();
        // The number waiting to be dialed is kept in pendingPhone until the user answers the
        // permission request.
        if (requestCode == REQUEST_CALL_PHONE) {
            // An empty permissions array, as from a cancelled prompt, falls through to the else
            // and retries the call, and callNumber checks the permission again.
            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED){
                //被禁止的时候的操作
                Toast.makeText(this, "请允许拨号权限后再试", Toast.LENGTH_SHORT).show();
            }else {
                callNumber(pendingPhone);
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
        // Saves orderId2 under "orderid", the key onCreate reads back when there is no Intent.
        outState.putString("orderid", orderId2);
    }

    @Override
    public void onMapLoaded() {
    }

    public boolean checkAndRequestPermission(String permissionName, int requestCode) {
        // Returns true when the permission is already granted. Otherwise it shows the explanation
        // dialog, requests the permission and returns false, and the action resumes in
        // onRequestPermissionsResult.
        boolean havepermission = true;
        if (ContextCompat.checkSelfPermission(this, permissionName)
                != PackageManager.PERMISSION_GRANTED) {
            showCallPermissionTips();
            ActivityCompat.requestPermissions(this,
                    new String[]{permissionName},
                    requestCode);
            havepermission = false;
        }
        return havepermission;
    }
}
