package com.velnora.lewaimai.deliveryman.function.takeout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.google.gson.Gson;
import com.soundcloud.android.crop.Crop;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.function.qucangui.FixedStorageActivity;
import com.velnora.lewaimai.deliveryman.function.qucangui.QuCanGuiListActivity;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDRequest;
import com.velnora.lewaimai.deliveryman.javabean.OrderDetailResponse2;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.Const;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerHelper;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Order detail screen for a takeout delivery: shows the map, the customer and shop contacts and
 * the cabinet state, and sends grab, pickup, arrive, complete, hand-over and cabinet requests. The
 * map position comes from AMap location callbacks.
 */
public class TakeOrderDetailActivity4 extends BaseActivity implements AMapLocationListener, LocationSource, AMap.OnMapLoadedListener {
    private TextView nameText;

    private TextView customerPhone;
    private TextView shopPhoneText;
    private TextView distanceText;
    private TextView payType;
    private TextView addressText2;
    private TextView addressText4;
    private TextView moreText;
    private LinearLayout buttonsLayout;
    private TextView payLabelText;
    private LinearLayout deliveryFeeLayout;
    private LinearLayout cabinetLayout;
    private TextView distanceText2;
    private TextView cabinetNameText;
    private TextView cabinetAddressText;
    private View dividerView;
    private TextView failedReason;
    private TextureMapView mapView;
    private ImageView backImage;

    private static final int ACTION_FIFTY_FIVE = 55;
    public String appToken;
    public String appVersion;

    private boolean detailLoaded = false;
    private String userId,deliveryType,confirmStatus;
    private SharedPreferences prefs;
    private Gson gson;
    private String photoPath;
    private Bundle savedState;
    private double currentLatitude;
    private double currentLatitude2;
    private Uri photoUri;
    private Uri cropUri;
    private SlideDrawerHelper slideDrawerHelper;
    private OrderDetailResponse2 orderDetail2;
    private OrderDetailResponse2.OrderDetailInfo orderDetail;

    private LocationSource.OnLocationChangedListener locationChangedListener;
    private static final int ACTION_SIX = 6;
    private String pendingPhone = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);

        if (requestCode == 2){
            reloadOrderDetail();
        }
        if (requestCode == 1 && resultCode == RESULT_OK){
            finish();
        }

        // Request code 2 reloads the detail for any result code, and code 1 finishes only on
        // RESULT_OK. The photo steps below run only when the result is RESULT_OK.
        if (resultCode != RESULT_OK)
            return;
        // The photo flow runs in two steps: a picked image (5) or a camera shot (4) is sent to a
        // square crop, and the crop returns under 6709, the request code used by Crop.start.
        switch (requestCode) {
            case 5:
                if (data == null) {
                    return;
                }

                photoUri = getImageUriFromIntent(data);

                // 创建裁剪输出地址
                if (cropUri == null) {
                    cropUri = createCropUri();
                }
                Log.i("cameraHandler", "requestCode == 0");
                Crop.of(photoUri, cropUri).asSquare().start(this);
                break;

            case 6709:
                Log.i("cameraHandler", "requestCode == 222");
                // The crop result is read from cropUri rather than from the returned Intent, so
                // cropUri must still be set when the result arrives.
                photoPath = cropUri.getPath();

                handlePhotoPath(photoPath);

                break;

            case 4:
                Log.i("cameraHandler", "requestCode == 111");

                if (cropUri == null) {
                    cropUri = createCropUri();
                }
                // For a camera shot, photoUri must already be set before the camera starts. If it
                // is null, nothing is cropped.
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
                grabOrder(appVersion);
                break;
            case R.id.btn_succesed: // 完成
                // Order status 5 or 6 completes the order, and status 6 also needs the
                // is_waimaiorder_ordersucceeded preference. This preference defaults to "true"
                // when it is missing.
                if ("5".equals(orderDetail2.data.order_status) || "6".equals(orderDetail2.data.order_status)) {
                    if (orderDetail2.data.order_status.equalsIgnoreCase("6")) {
                        if (prefs.getString("is_waimaiorder_ordersucceeded", "true").equalsIgnoreCase("true")) {
                            completeTakeoutOrder();
                        } else {
                            UIUtils.showToastSafe("您没有将外卖订单设置为成功的权限！");
                        }
                    } else {
                        completeOrder();
                    }
                } else {
                    // Otherwise a pickup is sent while delivery_status is "0", except for
                    // distribute_type 12. Arrival is only marked at status 4, and other states do
                    // nothing.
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
                // For 美团 orders, order_date must parse as yyyy-MM-dd HH:mm:ss, or the call is not
                // placed and a toast is shown. The parsed times themselves are not used.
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
                showMoreMenu();
                break;
            case R.id.re_cuncan:
            case R.id.btn_cuncan:
                //取餐柜
                if (TextUtils.isEmpty(orderDetail.cabinet_type)){
                    Intent intent = new Intent(this,QuCanGuiListActivity.class);
                    intent.putExtra("id",appVersion);
                    intent.putExtra("from","1");
                    startActivityForResult(intent,2);
                }else if (orderDetail.cabinet_type.equals("1")){
                    Intent intent = new Intent(this,QuCanGuiListActivity.class);
                    intent.putExtra("id",appVersion);
                    intent.putExtra("from","1");
                    startActivityForResult(intent,2);
                }else if (orderDetail.cabinet_type.equals("2")){
                    Intent intent = new Intent(this,FixedStorageActivity.class);
                    // The fixed storage screen takes the station id as "id" and the order id as
                    // "order_id". The cabinet list takes the order id as "id".
                    intent.putExtra("id",orderDetail2.data.fixed_station_id);
                    intent.putExtra("order_id",appVersion);
                    startActivity(intent);
                }
                break;
            case R.id.cancel_cuncan:
                //取消存放
                cancelCabinet();
                break;
            case R.id.btn_confirm://转单失败
                SendRequestToServicer.sendRequest(
                        NormalIDRequest.NormalIDRequest(userId, deliveryType, LewaimaiApi.Tongcheng_Transfre_Fail, orderDetail2.data.id),
                        LewaimaiApi.Tongcheng_Transfre_Fail,
                        requestHandler,
                        ACTION_SIX,
                        this
                );
                break;
            case R.id.btn_submit:
                //转单
                handOverOrder(appVersion);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // appVersion holds the order id. The value restored from saved state is replaced by the
        // Intent extra whenever the Intent is non-null, so the restored copy only matters if there
        // is no Intent.
        if (savedInstanceState != null)
            appVersion = savedInstanceState.getString("orderid");
        savedState = savedInstanceState;

        gson = new Gson();
        prefs = BaseApplication.getPreferences();
        userId = prefs.getString("username", "");
        // The stored password is sent as the second credential in requests such as the
        // transfer-failure call.
        deliveryType=prefs.getString("password", "");
        confirmStatus=getIntent().getStringExtra("order_type");
        if (getIntent() != null) {
            appVersion = getIntent().getStringExtra("orderid");
            appToken = getIntent().getStringExtra("take_orderNo");
            // A missing take_orderNo becomes "", so appToken is never null after onCreate when an
            // Intent is present.
            if (TextUtils.isEmpty(appToken)) {
                appToken = "";
            }
        }

        // The detail is only loaded when an order id is known. Without one, detailLoaded stays
        // false until a location fix arrives.
        if (!TextUtils.isEmpty(appVersion)) {
            reloadOrderDetail();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        releaseLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null){
            if (amapLocation.getErrorCode() == 0){
                detailLoaded = true;
                // locationChangedListener is only set when the map activates this LocationSource.
                // A fix that arrives before activation would throw here.
                locationChangedListener.onLocationChanged(amapLocation);
                // The naming is crossed: currentLatitude2 receives the latitude and
                // currentLatitude receives the longitude. Read them in that order.
                currentLatitude2 = amapLocation.getLatitude();
                currentLatitude = amapLocation.getLongitude();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        dismissPermissionDialog();
        // 10111 is the request code for the dial permission. The number waiting to be dialed is
        // kept in pendingPhone until the user answers the permission request.
        if (requestCode == 10111) {
            // Empty permission results (an interrupted request) fall into the else branch and
            // still dial.
            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED){
                //被禁止的时候的操作
                Toast.makeText(this, "请允许拨号权限后再试", Toast.LENGTH_SHORT).show();
            }else {
                dialNumber(pendingPhone);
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
        // Only the two-argument onSaveInstanceState override writes the order id. That overload is
        // called only for activities that persist across reboots, so in the usual case the id is
        // not saved.
        outState.putString("orderid", appVersion);
    }

    @Override
    public void onMapLoaded() {
    }

    /**
     * Returns true if the permission is already held. Otherwise it shows the rationale, starts the
     * request, and returns false; the outcome then arrives in onRequestPermissionsResult.
     */
    public boolean checkAndRequestPermission(String permissionName, int requestCode) {
        boolean havepermission = true;
        if (ContextCompat.checkSelfPermission(this, permissionName)
                != PackageManager.PERMISSION_GRANTED) {
            showPermissionRationale();
            ActivityCompat.requestPermissions(this,
                    new String[]{permissionName},
                    requestCode);
            havepermission = false;
        }
        return havepermission;
    }

    public class RoutBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "location" message type is handled. lat and lng must be numeric strings,
            // because Double.parseDouble throws on null or malformed input, and a null type throws
            // in the switch.
            if (intent.getAction().equals(Const.ROUTE_ACTION)) {
                String msgtype = intent.getStringExtra("type");
                switch (msgtype){
                    case "location":
                        String lat = intent.getStringExtra("lat");
                        String lng = intent.getStringExtra("lng");
                        Log.i("MapGuideLog"," lat == " + lat);
                        updateCurrentLocation(Double.parseDouble(lat), Double.parseDouble(lng));
                        break;
                }
            }
        }
    }
}
