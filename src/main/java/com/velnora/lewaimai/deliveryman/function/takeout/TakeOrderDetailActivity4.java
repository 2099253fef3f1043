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
import java.util.List;

import org.json.JSONObject;

public class TakeOrderDetailActivity4 extends BaseActivity implements AMapLocationListener, AMap.OnMapLoadedListener, LocationSource {

    /**
     * Listens for route broadcasts. Only the "location" type is handled, and other types are
     * ignored.
     */
    public class RoutBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // getAction() may return null, and then equals throws here.
            if (action.equals(Const.ROUTE_ACTION)) {
                String type = intent.getStringExtra("type");
                // switch on a null String throws, so a broadcast must carry a "type" extra.
                switch (type) {
                    case "location":
                        String lat = intent.getStringExtra("lat");
                        String lng = intent.getStringExtra("lng");
                        Log.i("MapGuideLog", " lat == " + lat);

                        // parseDouble throws on a missing or non-numeric lat or lng, and the
                        // receiver does not catch it.
                        TakeOrderDetailActivity4.this.handleRouteLocation(Double.parseDouble(lat), Double.parseDouble(lng));
                        break;

                }
            }
        }

    }

    // 常量
    private static final int ACTION_ONE = 1;
    private static final int ACTION_TWO = 2;
    private static final int ACTION_THREE = 3;
    private static final int MARK_TRANSFER_ORDER = 44;
    private static final int ACTION_FOUR = 4;
    private static final int ACTION_SIX = 6;
    private static final int ACTION_FIFTY_FIVE = 55;
    private static final int MARK_CANCEL_CHECK = 66;
    private static final int MARK_PICK_UP_GOODS = 5;
    private static final int MARK_CONFIRM_RECEIVED = 7;
    private static final int ACTION_NINETY_NINE = 99;
    private static final int MARK_DELIVERED = 100;
    /**
     * This value is also used as a request mark in requestSuccess, so it must stay distinct from
     * every other mark there.
     */
    private static final int POLL_DELAY_MILLIS = 2000;
    private static final int ACTION_EIGHTEEN = 18;
    /**
     * This has the same value as ACTION_FOUR (4), so only one of the two can be a case label in
     * the same switch.
     */
    public static final int MARK_PUBLIC_ACTION = 4;
    /**
     * This has the same value as MARK_PICK_UP_GOODS (5), so the two cannot be told apart within
     * one switch.
     */
    private static final int MARK_GALLERY_PICK = 5;
    private static final int MARK_LOCATION_PERMISSION = 122;
    public static final int REQUEST_CODE_CAPTURE = 10111;

    // 成员变量
    private SharedPreferences prefs;
    private TextView addressText;
    private LinearLayout callLayout;
    private PopupWindow actionPopup;
    private String userId;
    private TextView deliveryPhone;
    private ImageView exceptionImg1;
    private Dialog takeOrderDialog;
    private String deliveryType;
    private LinearLayout contentLayout;
    private ImageView exceptionImg2;
    private LoadingDialog progressDialog;
    private DecimalFormat priceFormat;
    private LinearLayout exceptionImgLayout;
    private ImageView exceptionImg3;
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
    private String confirmStatus;
    private Button grabButton;
    private int mapRouteState;
    private TextView daiText;
    private Bundle savedState;
    private LinearLayout infoLayout;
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
    private AMap aMap;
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
    private Button callShopPhoneView;
    private View headerView;
    private LinearLayout selfContact;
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
    private SlideDrawerHelper slideDrawerHelper;
    private View bottomDividerView;
    private TextView addressText3;
    private TextView failedReason;
    private OrderDetailResponse2 orderDetail2;
    private TextView addressText4;
    private TextView deliveredTimeText;
    private ImageView imgStepStatus;
    private Button abnormalButton;
    private LinearLayout failedReasonLayout;
    private TextView statusText;
    private TextView moreText;
    private LinearLayout deliveredImageLayout;
    private TextView completedText;
    private TextView cancelledText;
    public String orderId;
    private ImageView deliveredImage;
    private LinearLayout completedLayout;
    public String orderStatus;
    private TextView tipText;
    private TextView transferText;
    private Dialog alertDialog;
    private String imageBaseUrl = "http://img.takeout.example";

    /**
     * All request results come back here, keyed by the mark the request was sent with.
     */
    private Handler requestHandler = new BaseHandler(this) {
        @Override
        public void onRequestComplete(Message msg) {
            super.onRequestComplete(msg);
            TakeOrderDetailActivity4.this.afterRequestComplete();
            // This is set after afterRequestComplete has run, so that call still sees the flag
            // from before this request.
            TakeOrderDetailActivity4.this.detailLoaded = true;
        }

        @Override
        public void onRequestError(Message msg) {
            // Any failed request closes all four loading dialogs, because the failing mark is not
            // checked here.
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
                // Only grab (3) and transfer (44) failures show the server's errmsg in a dialog.
                // Other marks fail silently once the loading dialogs are closed.
                if (mark == ACTION_THREE || mark == MARK_TRANSFER_ORDER) {
                    // getString throws when errmsg is absent. The catch below then only prints the
                    // error, and no dialog appears.
                    String errorMessage = jsonObj.getString("errmsg");
                    TakeOrderDetailActivity4.this.showNoChanceDialog(errorMessage);
                }
            } catch (Exception e) {
                System.out.println("测试错误：" + e.toString());
            }
        }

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
            // A password error always leads to the login screen, even when a dialog could not be
            // dismissed.
            startActivity(new Intent(TakeOrderDetailActivity4.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case ACTION_ONE:
                    try {
                        if (loadingDetailDialog != null && loadingDetailDialog.isShowing()) {
                            loadingDetailDialog.dismiss();
                        }
                    } catch (Exception e) {
                    }
                    orderDetail2 = TakeOrderDetailActivity4.this.gson.fromJson(
                            jsonObj.toString(), OrderDetailResponse2.class);
                    // A null parse result leaves the screen as it was. The loading dialog was
                    // already dismissed above.
                    if (orderDetail2 == null) {
                        return;
                    }
                    renderOrderDetail();
                    break;
                case ACTION_FOUR:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    UIUtils.showToastSafe("操作成功！");
                    // These flags are set before finish() so that order lists reading these keys
                    // know to refresh. Each flag is a separate apply().
                    prefs.edit().putBoolean("TakeOutorderFArefresh", true).apply();
                    prefs.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                    finish();
                    break;
                case ACTION_TWO:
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
                case ACTION_THREE:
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
                case MARK_TRANSFER_ORDER:
                    // A successful transfer leaves through onBackPressed rather than finish(), and
                    // only the HB flag is set.
                    UIUtils.showToastSafe("转单操作成功！");
                    prefs.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                    TakeOrderDetailActivity4.this.onBackPressed();
                    break;
                case MARK_PICK_UP_GOODS:
                    UIUtils.showToastSafe("取货成功！");
                    reloadOrderDetail();
                    break;
                case ACTION_SIX:
                    UIUtils.showToastSafe("操作成功！");
                    prefs.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                    reloadOrderDetail();
                    break;
                case MARK_CONFIRM_RECEIVED:
                    UIUtils.showToastSafe("确认收到！");
                    // A receipt confirmation is recorded locally as "1" before the detail is
                    // fetched again.
                    confirmStatus = "1";
                    reloadOrderDetail();
                    break;
                case ACTION_FIFTY_FIVE:
                    UIUtils.showToastSafe("抢单成功！");
                    reloadOrderDetail();
                    break;
                case MARK_CANCEL_CHECK:
                    // A cancel-check response whose is_success is "1" is final. Any other value
                    // starts polling the cabinet cells through ACTION_NINETY_NINE until they
                    // settle.
                    boolean success = new Gson().fromJson(jsonObj.toString(), OpenQuCanResponse.class).data.is_success.equals("1");
                    if (success) {
                        UIUtils.showToastSafe("取消成功！");
                        reloadOrderDetail();
                    } else {
                        TakeOrderDetailActivity4.this.requestCabinetInfo();
                    }
                    break;
                // POLL_DELAY_MILLIS is matched here as a request mark, not as a delay. A response
                // tagged with mark 2000 only reloads the detail.
                case POLL_DELAY_MILLIS:
                    reloadOrderDetail();
                    break;
                case ACTION_NINETY_NINE:
                    OrderCabinetInfoResponse cabinetInfoResponse = new Gson().fromJson(jsonObj.toString(), OrderCabinetInfoResponse.class);
                    // The list is read from cell_status again inside the loop, and both reads
                    // refer to the same list.
                    ArrayList<OrderCabinetInfoResponse.CellInfo> cellInfoList = cabinetInfoResponse.data.cell_status;
                    if (cellInfoList != null) {
                        if (cellInfoList.size() > 0) {
                            // The first cell in "0"/"1" means still pending, the first in "2" means the cancel failed
                            boolean stillPending = false;
                            boolean cancelSucceeded = true;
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
                                // A cell still in "0" or "1" means the cabinet has not settled, so
                                // ask again in 2 s. The cancel dialog stays up until a poll
                                // settles.
                                pollHandler.postDelayed(pollRunnable, 2000L);
                                return;
                            }
                            if (loadingCancelDialog != null && loadingCancelDialog.isShowing()) {
                                loadingCancelDialog.dismiss();
                            }
                            // A "2" cell found before any pending cell means the cancel failed.
                            // The dialog is already gone and no reload follows.
                            if (!cancelSucceeded) {
                                UIUtils.showToastSafe("取消失败，请重试！");
                                return;
                            }
                            UIUtils.showToastSafe("取消成功！");
                            reloadOrderDetail();
                        } else {
                            // An empty cell list is treated as not yet settled and polled again
                            // after 2 s.
                            pollHandler.postDelayed(pollRunnable, 2000L);
                        }
                    } else {
                        // A missing cell list is polled the same way as an empty one.
                        pollHandler.postDelayed(pollRunnable, 2000L);
                    }
                    break;
                case MARK_DELIVERED:
                    UIUtils.showToastSafe("交付成功！");
                    reloadOrderDetail();
                    break;
            }
        }

        @Override
        public void requstJsonError(Message requestMessage, Exception e) {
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
            // The Bugly report carries the url, the raw message object and the stored username.
            // Any failure while reporting is ignored.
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
     * This handler has no explicit Looper, so it posts to the thread that creates the activity.
     * Each posted run issues one cabinet info request.
     */
    private Handler pollHandler = new Handler();
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            TakeOrderDetailActivity4.this.requestCabinetInfo();
        }
    };
    private boolean detailLoaded = false;
    private List<LatLng> latLngPoints = new ArrayList<>();
    private ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();
    private ArrayList<Marker> markerList = new ArrayList<>();
    private ArrayList<Polyline> polylineList = new ArrayList<>();
    private boolean imageLoaded = false;
    /**
     * Starts at 0, before any move.
     */
    private int moveState = 0;
    private boolean cameraCentered = false;
}
