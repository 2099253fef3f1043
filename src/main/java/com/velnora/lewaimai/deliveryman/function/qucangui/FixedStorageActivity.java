/*
 * Shows one fixed storage point on an AMap map and lets the courier store an order there. initData
 * reads the point id and order id from the intent and requests the point's info, while the map's
 * location source starts a high-accuracy fix. Both sides treat a 0.0 coordinate as not yet known,
 * so whichever result arrives second starts a ride-route search, and the route's first path fills
 * the distance label. The storage button sends the order id to the store endpoint, and both
 * replies come back through requestHandler, which tells them apart by FIXED_INFO_MARK or
 * STORAGE_MARK. On each resume, listed permissions still missing are requested until a denial
 * clears permissionsGranted.
 */
package com.velnora.lewaimai.deliveryman.function.qucangui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.Gson;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.FixedPointInfoResponse;
import com.velnora.lewaimai.deliveryman.javabean.FixedStoreRequest;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.DialogUtils;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class FixedStorageActivity extends BaseActivity implements AMap.OnMapLoadedListener, AMap.OnInfoWindowClickListener,
        AMap.InfoWindowAdapter, LocationSource, AMapLocationListener {

    /**
     * Marks handed to SendRequestToServicer and given back to requestSuccess as mark, so the
     * point-info reply and the store reply take different branches.
     */
    private static final int FIXED_INFO_MARK = 3;
    private static final int STORAGE_MARK = 4;


    private String orderId;
    private String fixedId;
    private String userName;
    private String password;

    private LatLonPoint location;
    /**
     * Screen pixel position used to anchor the map's centre, computed once in onCreate.
     */
    private int centerX;
    private int centerY;

    @BindView(R.id.simple_map)
    MapView mMapView;
    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_address_detial)
    TextView tv_address_detial;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_storage)
    TextView tv_storage;

    private AMap aMap;

    private OnLocationChangedListener locationListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    private String city;//当前所处城市的名称

    private LoadingDialog loadingDialog;

    // 用户当前坐标
    private double currentLatitude = 0.0;
    private double currentLongitude = 0.0;
    // 固定取餐点坐标
    private double targetLatitude = 0.0;
    /**
     * 0.0 doubles as not known yet for both pairs: onLocationChanged and the point-info reply each
     * start route planning only when the other pair is already non-zero.
     */
    private double targetLongitude = 0.0;

    /**
     * Explanation shown alongside the system permission prompt; onRequestPermissionsResult closes
     * it.
     */
    private Dialog tipDialog;
    /**
     * Matched in onRequestPermissionsResult; results carrying any other code only close the tip
     * dialog.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;


    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // These stored credentials are kept in fields, but submitStore and loadFixedInfo read the
        // preferences again for each request.
        userName = BaseApplication.getPreferences().getString("username", null);
        password = BaseApplication.getPreferences().getString("password", null);
        // getStringExtra returns null for a missing extra, and that null is passed straight on to
        // loadFixedInfo or later to the store request.
        fixedId = getIntent().getStringExtra("id");
        orderId = getIntent().getStringExtra("order_id");

        loadFixedInfo(fixedId);


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fixed_storage);

        ButterKnife.bind(this);

        Display display = getWindowManager().getDefaultDisplay();

        int height = display.getHeight();
        int width = display.getWidth();
        //设置获取屏幕中心点的位置
        centerX = width / 2;
        // Example: on a 1080x1920 screen where dip2px(44) gives 132, centerX is 540 and centerY is
        // (1920 - 132) / 2 = 894; the point-info reply later anchors the map at (540, 794).
        centerY = (height - UIUtils.dip2px(44)) / 2;//扣除了titlebar的高度
        System.out.println("测试：" + centerX + ":" + centerY + ":" + width + ":" + height);
        // MapView must receive the activity's lifecycle calls; this one is paired with the
        // onResume, onPause, onSaveInstanceState and onDestroy forwards below.
        mMapView.onCreate(savedInstanceState);

        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        setMapListeners();

        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.location_marker));//设置定位蓝点的Style
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));//设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置圆形的填充颜色
        myLocationStyle.strokeWidth(0);//设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationRotateAngle(180);
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);// 设置缩放按钮是否显示
        // With this activity set as location source, enabling my-location leads AMap to call
        // activate, which starts the location client.
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位蓝点
        aMap.setMyLocationType(1);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Storing asks for no confirmation: each tap shows the loading dialog and sends one store
        // request.
        tv_storage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitStore();
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Results are ignored once deactivate has cleared locationListener, and a fix with a
        // non-zero error code is only logged.
        if (locationListener != null && amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                // Handing the fix to AMap's listener is what moves the location marker on the map.
                locationListener.onLocationChanged(amapLocation);

                location = new LatLonPoint(amapLocation.getLatitude(),
                        amapLocation.getLongitude());
                //获取用户当前坐标信息
                currentLatitude = amapLocation.getLatitude();
                currentLongitude = amapLocation.getLongitude();
                city = amapLocation.getCity();

                // Only the first good fix is used: the client stops right away, so the route
                // distance rests on this position until activate builds a new client.
                locationClient.stopLocation();

                // Runs only when the point info has already arrived; otherwise the point-info
                // reply starts the route search itself once it sees a non-zero current position.
                if (targetLatitude != 0 && targetLongitude != 0) {
                    LatLng latlng = new LatLng(targetLatitude, targetLongitude);
                    // Zoom 17 with no tilt or bearing, the same camera the point-info reply sets.
                    CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng, 17f, 0f, 0f));
                    aMap.moveCamera(update);
                    //规划路线
                    planRideRoute();
                }

            } else {
                Log.e("AmapErr", "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public View getInfoWindow(Marker arg0) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {

        return null;
    }

    /**
     * 设置一些amap的属性
     */
    private void setMapListeners() {
        aMap.setOnMapLoadedListener(this);// 设置amap加载成功事件监听器
        aMap.setOnInfoWindowClickListener(this);// 设置点击infoWindow事件监听器
        aMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式
    }

    /**
     * 显示权限提示框
     */
    private void showPermissionTipDialog() {
        View view = UIUtils.inflate(R.layout.layout_show_tips);
        TextView tv_info = (TextView) view.findViewById(R.id.tv_info);
        tv_info.setText("请允许" + getString(R.string.app_name) + "使用“存储、定位”权限");
        TextView tv_des = (TextView) view.findViewById(R.id.tv_des);
        tv_des.setText("为了进行定位导航等功能，我们需要您授权定位存储权限，具体信息可以在设置-隐私协议中查看。" +
                "如不授权将无法使用定位功能，但不影响您正常使用APP其他功能。");
        tipDialog = DialogUtils.topDialog(this, view);
        tipDialog.setCancelable(false);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.show();
    }

    /**
     * 高德地图默认的定位源
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The listener is replaced on every call, but a client is built only when none exists.
        this.locationListener = listener;
        if (locationClient == null) {
            // If construction throws, locationClient stays null and no location updates are
            // started.
            try {
                locationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                Log.e("AmapErr", "定位初始化失败", e);
                return;
            }

            // Listener and option are attached before startLocation so that the first fix reaches
            // onLocationChanged in high-accuracy mode.
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Clearing the listener first makes onLocationChanged ignore any late fix; the client is
        // then stopped, destroyed and dropped so the next activate builds a fresh one.
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        // Location is released whenever the activity leaves the foreground.
        deactivate();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] strings, int[] grantResults) {
        // The tip dialog shown with the request is closed whatever the result.
        dismissTipDialog();
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // One denied permission is enough to show the settings dialog, and clearing
            // permissionsGranted stops onResume from asking again.
            if (!allGranted(grantResults)) {
                showPermissionDeniedDialog();
                this.permissionsGranted = false;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();

        // Runs on every resume, including the first; once a denial has cleared permissionsGranted,
        // this activity makes no further requests.
        if (permissionsGranted) {
            requestRequiredPermissions(this.permissions);
        }

    }

    /**
     * 显示用户拒绝了权限的情况
     */
    private void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。");

        // 拒绝, 退出应用
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppSettings();
            }
        });

        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 打开app的详情设置
     */
    private void openAppSettings() {
        // Opens this app's details page in system settings; if starting that screen throws, the
        // user gets a toast instead.
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            UIUtils.showToastSafe("您的手机不支持直接打开应用设置，请手动在设置中允许应用所需权限");
        }
    }

    /**
     * Returns true for an empty results array; any entry other than PERMISSION_GRANTED returns
     * false at once.
     */
    private boolean allGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 提交存餐信息
     */
    private void submitStore() {
        // The loading dialog is created once and reused by both requests, so it keeps the message
        // of whichever method created it first.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(FixedStorageActivity.this, "正在存餐，请稍等...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        String username = BaseApplication.getPreferences().getString("username", null);
        String password = BaseApplication.getPreferences().getString("password", null);
        String URL_put = LewaimaiApi.fixedStore;
        // The shown arguments carry only credentials, URL and orderId; fixedId is not passed.
        HashMap<String, String> putGoodsRequest = FixedStoreRequest.FixedStoreRequest(username, password, URL_put, orderId);
        // The reply returns on requestHandler with STORAGE_MARK, where success shows a toast and
        // closes the activity.
        SendRequestToServicer.sendRequest(putGoodsRequest, URL_put, requestHandler, STORAGE_MARK, FixedStorageActivity.this);

    }

    /**
     * 加载选择的固定存取点信息
     */
    private void loadFixedInfo(String id) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(FixedStorageActivity.this, "正在加载，请稍等...");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        String username = BaseApplication.getPreferences().getString("username", null);
        String password = BaseApplication.getPreferences().getString("password", null);
        String url_fixed_info = LewaimaiApi.getFixedInfo;
        // The reply returns on requestHandler with FIXED_INFO_MARK and supplies the target
        // coordinates and labels.
        HashMap<String, String> fixedRequest = NormalIDRequest.NormalFixedIDRequest(username, password, url_fixed_info, id);
        SendRequestToServicer.sendRequest(fixedRequest, url_fixed_info, requestHandler, FIXED_INFO_MARK, FixedStorageActivity.this);

    }

    /**
     * 规划骑行路线
     */
    private void planRideRoute() {
        // A new RouteSearch is built on each call; its listener only fills the distance label.
        RouteSearch mRouteSearch = null;
        try {
            mRouteSearch = new RouteSearch(FixedStorageActivity.this);
        } catch (AMapException e) {
        }
        // Starts at the last fix and ends at the fixed point, so callers run this only once both
        // coordinate pairs are non-zero.
        LatLonPoint endLatLonPoint = new LatLonPoint(targetLatitude, targetLongitude);
        LatLonPoint startLatLonPoint = new LatLonPoint(currentLatitude, currentLongitude);
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                startLatLonPoint, endLatLonPoint);
        RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo);
        mRouteSearch.calculateRideRouteAsyn(query);
        mRouteSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
                // 查询失败时结果可能为空
                if (rideRouteResult != null && rideRouteResult.getPaths() != null
                        && rideRouteResult.getPaths().size() > 0) {
                    // Only the first returned path is used.
                    RidePath ridePath = rideRouteResult.getPaths()
                            .get(0);
                    System.out.println("测试骑行距离 == " + ridePath.getDistance());
                    double dis = ridePath.getDistance();
                    // The distance is cut to whole metres, e.g. 1234.8 becomes 1234.
                    int distance = (int) dis;
                    tv_distance.setText("距离您：" + distance + "米");
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards state saving to MapView, completing its lifecycle pairing.
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 关闭掉dialog
     */
    private void dismissTipDialog() {
        // Does nothing when no tip dialog was created or it is already closed.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * 请求未授权的必要权限
     *
     * @param permissions String[]
     */
    private void requestRequiredPermissions(String... permissions) {
        // Only permissions still missing are requested; when none remain, neither the tip dialog
        // nor the system prompt appears.
        List<String> permission = filterDeniedPermissions(permissions);
        if (permission != null && permission.size() > 0) {
            showPermissionTipDialog();//弹出授权提示框

            ActivityCompat.requestPermissions(this,
                    permission.toArray(new String[permission.size()]),
                    PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * 获取必要权限中未授权的权限items
     *
     * @param permissions String[]
     * @return List
     */
    private List<String> filterDeniedPermissions(String[] permissions) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            // A permission counts as missing when it is not granted, or when the system reports
            // that a rationale should be shown for it.
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {

                list.add(permission);
            }
        }
        return list;
    }

    //是否已授权
    private boolean permissionsGranted = true;

    /**
     * Requested together from onResume; only the entries filterDeniedPermissions keeps reach the
     * system prompt.
     */
    protected String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
    };

    /**
     * Gets both server replies: onRequestComplete closes the loading dialog, and requestSuccess
     * branches on the mark the request was sent with.
     */
    private Handler requestHandler = new BaseHandler(this) {
        @Override
        public void onRequestComplete(Message msg) {
            super.onRequestComplete(msg);
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onRequestError(Message msg) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case FIXED_INFO_MARK:
                    // The whole reply is parsed again with Gson; data.coordinate_x is read as
                    // latitude and data.coordinate_y as longitude.
                    FixedPointInfoResponse response = new Gson().fromJson(jsonObj.toString(), FixedPointInfoResponse.class);

                    tv_address.setText(response.data.name);
                    tv_address_detial.setText(response.data.address);
                    // Anchors the map 100 px above the computed screen centre, so the target sits
                    // higher on screen.
                    aMap.setPointToCenter(centerX, centerY - 100);
                    // parseDouble throws on a null or non-numeric coordinate.
                    targetLatitude = Double.parseDouble(response.data.coordinate_x);
                    targetLongitude = Double.parseDouble(response.data.coordinate_y);

                    LatLng latlng = new LatLng(targetLatitude, targetLongitude);
                    CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng, 17f, 0f, 0f));
                    aMap.moveCamera(update);
                    // 添加不可拖动的Marker
                    aMap.addMarker(new MarkerOptions()
                            .position(latlng)
                            .draggable(false)
                            .title("固定取餐点")
                            .snippet("取餐点"));
                    // 查询距离
                    if (currentLatitude != 0 && currentLongitude != 0)
                        planRideRoute();

                    // The info panel is revealed only after a point has loaded.
                    rl_bg.setVisibility(View.VISIBLE);

                    break;
                case STORAGE_MARK:
                    UIUtils.showToastSafe("存餐成功");
                    finish();
                    break;
            }
        }
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            // A credentials error opens LoginActivity; this activity is not finished and stays
            // underneath.
            Intent intent = new Intent(FixedStorageActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {

        }
    };

}
