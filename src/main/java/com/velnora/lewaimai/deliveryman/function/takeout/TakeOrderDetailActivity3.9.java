package com.velnora.lewaimai.deliveryman.function.takeout;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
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
import com.google.gson.Gson;
import com.soundcloud.android.crop.Crop;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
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
import java.text.SimpleDateFormat;

/**
 * Order detail screen for a delivery rider. It shows a map with the rider's position and handles
 * the order actions: routes, calls, grab, hand over, cabinet drop-off and completion. The map view
 * follows this activity's lifecycle calls.
 */
public class TakeOrderDetailActivity3 extends BaseActivity implements LocationSource, TencentLocationListener, TencentMap.OnMapLoadedCallback {
    private TextureMapView mapView;

    private TextView customerText;
    private TextView customerPhoneText;
    private TextView shopPhoneText;
    private TextView restaurantNumberText;
    private TextView cabinetCourierText;
    private TextView abnormalLabelText;
    private TextView deliveryFeeText;
    private TextView completeDate;
    private LinearLayout bottomActionLayout;
    private ImageView callImage, callImage2;
    private LinearLayout deliveredLayout;

    private ImageView backImage;

    private LinearLayout contentLayout, cabinetLayout, cancelTimeLayout;
    private LinearLayout deliveryFeeLayout, deliveryFeeLayout2;
    private LocationSource.OnLocationChangedListener locationChangedListener;

    private SharedPreferences preferences;
    private String username;
    private String password;
    public String orderId2;// 订单id
    private OrderDetailResponse2 orderDetail2;
    public String shopNo;


    private String orderType;

    private Gson gson;
    private static final int CODE_GROUP_B = 6;

    private OrderDetailResponse2.OrderDetailInfo orderDetail;// json消息体

    private Uri outputUri;
    private Uri photoUri;
    private String filePath;

    private LinearLayout shopRouteLayout;

    private static final int CODE_GROUP_C = 0x37;

    private double currentLatitude, currentLongitude;

    /**
     * Set to true on the first successful location fix. Nothing in this class reads it or resets
     * it.
     */
    private boolean isRequesting = false;

    /**
     * Number waiting on the dial permission result, so the call can go ahead after the user grants
     * it.
     */
    private String pendingPhone = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 is the cabinet list started from the cuncan buttons. The detail is reloaded
        // whatever the result, so a cancelled pick still refreshes it.
        if (requestCode == 2) {
            requestOrderDetail();
        }

        // Code 1 closes this screen only when the child reports RESULT_OK. This check sits before
        // the RESULT_OK guard below, so it runs for every result code.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            finish();
        }

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Gallery pick. The crop source comes from the returned intent, so a null intent means
            // there is nothing to crop.
            case 5: //选择照片
                if (data == null) {
                    return;
                }
                photoUri = getImagePathFromIntent(data);
                // 如果从相册返回，outputUri为空，需要重新创建
                if (outputUri == null) {
                    outputUri = createPhotoUri();
                }
                Log.i("cameraHandler", "requestCode == 0");
                Crop.of(photoUri, outputUri).asSquare().start(this);
                break;
            // Camera capture. The photo was written to photoUri before launch, so the intent is
            // not read. If photoUri is null no crop starts.
            case 4://拍照
                Log.i("cameraHandler", "requestCode == 111");
                if (outputUri == null) {
                    outputUri = createPhotoUri();
                }
                if (photoUri != null) {
                    Crop.of(photoUri, outputUri).asSquare().start(this);
                }
                break;
            // 6709 is the request code the Crop library uses when it returns its result. outputUri
            // was set in case 5 or 4 before the crop started.
            case 6709:// 裁剪完成
                Log.i("cameraHandler", "requestCode == 222");
                filePath = outputUri.getPath();
                uploadImage(filePath);

                break;
            default:
                break;
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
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
            case R.id.call_phone:
                try {
                    // For this source the order date is parsed first. A date that fails to parse
                    // shows a format toast and no call is offered. The parsed times are not used
                    // after that. The outer catch swallows a null orderDetail or from_type, so the
                    // tap does nothing.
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
            case R.id.btn_confirm: //转单异常
                // This reports a failed transfer for this order. The reply comes back on the
                // handler as message 6. orderDetail2 must already be loaded.
                SendRequestToServicer.sendRequest(NormalIDRequest.NormalIDRequest(username, password, LewaimaiApi.Tongcheng_Transfre_Fail, orderDetail2.data.id), LewaimaiApi.Tongcheng_Transfre_Fail, handler, 6, this);
                break;
            case R.id.cancel_cuncan:
                showCancelReasonDialog();
                break;
            case R.id.btn_more:
                showMoreMenu();
                break;
            case R.id.btn_qiangdan:
                grabOrder(orderId2);
                break;
            case R.id.btn_submit:
                handOverOrder(orderId2);
                break;
            case R.id.re_cuncan:
            case R.id.btn_cuncan:
                // An empty or "1" cabinet_type opens the movable cabinet list and waits for its
                // result with code 2. "2" opens the fixed station screen without a result. Any
                // other value does nothing.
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
            case R.id.btn_succesed:
                // Order status decides the action. "6" completes the order, but only if the saved
                // flag allows it. A missing flag counts as "true". "5" picks up at the location.
                // For other statuses, if the distribute type is not "12" and delivery_status is
                // "0", a pickup is requested. Otherwise status "4" reports arrival.
                if ("5".equals(orderDetail2.data.order_status) || "6".equals(orderDetail2.data.order_status)) {
                    if ("6".equals(orderDetail2.data.order_status)) {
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
                    if (!"12".equals(orderDetail2.data.distribute_type) && "0".equals(orderDetail2.data.delivery_status)) {
                        requestPickup();
                    } else {
                        if (orderDetail2.data.order_status.equals("4")) {
                            requestArrive();
                        }
                    }
                }
                break;

        }
    }

    /**
     * Takes route broadcasts and moves the rider's position. Only the "location" type is handled.
     * Its lat and lng extras must be numeric strings, or parseDouble throws.
     */
    public class RoutBroadcastReceiver extends BroadcastReceiver {
        public RoutBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Const.ROUTE_ACTION)) {
                String type = intent.getStringExtra("type");
                // A switch on a null String throws, so the "type" extra has to be present.
                switch (type) {
                    case "location":
                        String lat = intent.getStringExtra("lat");
                        String lng = intent.getStringExtra("lng");
                        Log.i("MapGuideLog", " lat == " + lat);
                        updateLocation(Double.parseDouble(lat), Double.parseDouble(lng));
                        break;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The saved id is read first, but a non-null launch intent then sets orderId2 again, even
        // to null. The saved value only stays when there is no intent.
        if (savedInstanceState != null) {
            orderId2 = savedInstanceState.getString("orderid");
        }
        gson = new Gson();
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        orderType = this.getIntent().getStringExtra("order_type");
        if (getIntent() != null) {
            orderId2 = getIntent().getStringExtra("orderid");
            shopNo = getIntent().getStringExtra("take_orderNo");
            // shopNo is kept non-null so later string use needs no null check.
            if (TextUtils.isEmpty(shopNo)) {
                shopNo = "";
            }
        }

        // Without an order id nothing is loaded, and the screen stays empty.
        if (!TextUtils.isEmpty(orderId2)) {
            requestOrderDetail();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // mapView must be set up before onDestroy. This also holds for the other lifecycle
        // forwards.
        mapView.onDestroy();

        unregisterRoutReceiver();
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // Failed fixes, or fixes that arrive before the map turns on location, are dropped.
        // currentLatitude and currentLongitude then keep the last good fix, which starts at 0,0.
        if (error == TencentLocation.ERROR_OK && locationChangedListener != null) {
            isRequesting = true;
            // The Tencent fix is copied into an android Location so the map layer can draw the
            // position dot and its heading.
            Location location = new Location(tencentLocation.getProvider());//设置定位嘴提供者
            location.setLatitude(tencentLocation.getLatitude());
            location.setLongitude(tencentLocation.getLongitude());
            location.setAccuracy(tencentLocation.getAccuracy());
            location.setBearing((float) tencentLocation.getDirection());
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
        dismissProgressDialog();
        if (requestCode == 10111) {
            // An empty permissions array means the request was cancelled. It is still treated as
            // granted, so the call is tried anyway.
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

    /**
     * Only the PersistableBundle form is overridden. The id goes into outState, which onCreate
     * reads back as "orderid".
     */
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

    /**
     * Returns true if the permission is already held. Otherwise it shows the tip and starts the
     * request, and returns false. The caller then waits for onRequestPermissionsResult with the
     * same code.
     */
    public boolean requestPermissionIfNeeded(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            showCallPermissionTips();
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            return false;
        }
        return true;
    }
}
