/*
 * Shows a riding route on an Amap map from the courier's position to a shop or customer
 * destination passed in the launching intent, then hands off navigation to an installed map app or
 * to the in-SDK navigation page. onCreate reads the cached position from shared preferences and
 * the destination extras. If a cached position exists, it reverse-geocodes it and plans the route
 * at once; otherwise the map's location source calls activate, whose location client does the same
 * in onLocationChanged. Route results come back in onRideRouteSearched, which redraws the overlay.
 * Location permissions are requested on each resume until one request is denied, and the start
 * button opens a chooser that falls back to startInAppNavigation.
 */
package com.velnora.lewaimai.deliveryman.function.takeout;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.utils.AMapUtil;
import com.velnora.lewaimai.deliveryman.utils.DialogUtils;
import com.velnora.lewaimai.deliveryman.utils.SpeechUtil;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.utils.overlay.RideRouteOverlay;

import java.util.ArrayList;
import java.util.List;

public class NavigateActivity extends BaseActivity implements AMap.OnMapLoadedListener, View.OnClickListener, LocationSource, AMapLocationListener, PoiSearch.OnPoiSearchListener,
        AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter, RouteSearch.OnRouteSearchListener, TextWatcher, Inputtips.InputtipsListener {

    /**
     * Map controller, taken from mMapView once in onCreate and then shared by camera moves, the
     * location layer, the geocode display and the route overlay.
     */
    private AMap aMap;
    @BindView(R.id.simple_map)
    MapView mMapView;

    @BindView(R.id.tv_now_address)
    TextView tv_now_address;

    @BindView(R.id.tv_shop)
    TextView tv_shop;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_start)
    TextView tv_start;

    /**
     * Cached preferences, read only in onCreate for the last saved courier coordinates.
     */
    private SharedPreferences preferences;
    /**
     * Hold the cached coordinates as strings, set only in onCreate. An empty string means there is
     * no cached fix, and activate uses that to decide whether to start the location client. Live
     * fixes update currentPoint, not these strings.
     */
    private String currentLatitude = "";
    private String currentLongitude = "";

    /**
     * Destination label from the "address" extra, shown on screen and passed as the destination
     * name to every map app and to the SDK page.
     */
    private String destinationAddress;

    /**
     * Route origin and the Tencent fromcoord. It is null until the cached strings are parsed or
     * the first successful fix arrives.
     */
    private LatLonPoint currentPoint;
    /**
     * Stays null when either coordinate extra is empty; every navigation entry point checks it and
     * does nothing when it is null.
     */
    private LatLonPoint destinationPoint;

    /**
     * City of the latest successful location fix.
     */
    private String city;
    @BindView(R.id.tv_shop_address)
    TextView tv_shop_address;
    private GeocodeSearch geocodeSearch;
    /**
     * Value of the "mark" extra. "shop" selects the shop label, end icon and info text; any other
     * value selects the customer ones.
     */
    private String markType;

    /**
     * Matched in onRequestPermissionsResult so results for other requests are ignored.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;
    /**
     * Requested from onResume through requestMissingPermissions, which narrows the set to the ones
     * still missing.
     */
    protected String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS};

    /**
     * Set to false after a denied result, so later onResume calls, including the one after
     * returning from the settings page, do not prompt again.
     */
    private boolean shouldRequestPermissions = true;
    /**
     * Explanation dialog kept open while the system prompt is up; onRequestPermissionsResult
     * closes it through dismissTipDialog.
     */
    private Dialog tipDialog;
    /**
     * Builds a top dialog that names the storage and location permissions and says navigation
     * needs them while other features do not. It cannot be cancelled by back or outside taps, so
     * it stays until the permission result arrives.
     */
    private void showPermissionTip() {
        View inflate = UIUtils.inflate(R.layout.layout_show_tips);
        TextView tv_title = (TextView) inflate.findViewById(R.id.tv_info);
        TextView tv_des = (TextView) inflate.findViewById(R.id.tv_des);
        tv_title.setText("请允许" + getString(R.string.app_name) + "使用“存储、定位”权限");
        tv_des.setText("为了使用定位导航功能，我们需要您授权存储定位权限，具体信息可以在设置-隐私协议中查看。如不授权将无法使用定位导航功能，但不影响您正常使用APP其他功能。");
        tipDialog = DialogUtils.topDialog(this, inflate);
        tipDialog.setCancelable(false);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.show();
    }

    /**
     * 打开应用设置页面
     */
    private void openAppSettings() {
        // An exception from startActivity, for example when no activity handles the
        // details-settings action, is turned into a toast telling the user to grant the
        // permissions by hand.
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            UIUtils.showToastSafe("您的手机不支持直接打开应用设置，请手动在设置中允许应用所需权限");
        }
    }

    /**
     * Returns true only if no entry differs from PERMISSION_GRANTED. An empty array therefore
     * counts as all granted, so no denied dialog is shown for it.
     */
    private boolean allGranted(int[] grantResults) {
        // 检查所有权限是否已通过
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Does nothing when every permission is already granted. Otherwise it shows the explanation
     * dialog first and then asks only for the missing ones under PERMISSION_REQUEST_CODE.
     */
    private void requestMissingPermissions(String... permissions) {
        List<String> requestPermissions = getPermissionsToRequest(permissions);
        if (requestPermissions != null && requestPermissions.size() > 0) {
            showPermissionTip();
            ActivityCompat.requestPermissions(this, requestPermissions.toArray(new String[requestPermissions.size()]), PERMISSION_REQUEST_CODE);
        }
    }

    private void dismissTipDialog() {
        if(tipDialog != null && tipDialog.isShowing()){
            tipDialog.dismiss();
        }
    }

    /**
     * Keeps a permission when it is not granted, or when the system says a rationale should be
     * shown. For example, with only fine location missing, the result is that one entry.
     */
    private List<String> getPermissionsToRequest(String[] permissions) {
        List<String> mList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                mList.add(permission);
            }
        }
        return mList;
    }

    /**
     * Returns true only when the Baidu package is installed and startActivity did not throw.
     * Callers use false to fall back to startInAppNavigation. The printed markers tell apart
     * launched, launch failed and not installed.
     */
    private boolean navigateWithBaidu(Context context, double latitude, double longtitude, String address) {
        Intent intent;
        if (isAppInstalled(context, "com.baidu.BaiduMap")) {
            try {
                // The destination is sent as GCJ-02, the same coordinates the Amap SDK uses here,
                // with riding mode. The address is escaped before it goes into the URI.
                intent = Intent.getIntent("baidumap://map/direction?" + "destination=" + "name:" + UIUtils.escapeQueryValue(address) + "|latlng:" + latitude + "," + longtitude + "&coord_type=gcj02&mode=riding&src=" + getPackageName());
                context.startActivity(intent); // 启动调用
                System.out.println("测试导航4");
                return true;
            } catch (Exception e) {
                System.out.println("测试导航3");
                return false;
            }
        } else {
            System.out.println("测试导航2");
            return false;
        }
    }

    /**
     * Same contract as navigateWithBaidu for the Amap app. It builds a route-plan URI with the
     * destination coordinates in dlat and dlon and the escaped address as dname.
     */
    private boolean navigateWithAmap(Context context, double latitude, double longtitude, String address) {
        Intent intent;
        if (isAppInstalled(context, "com.autonavi.minimap")) {
            try {
                // The address is escaped in dname, so characters such as & or # in it do not change
                // the URI.
                intent = Intent.getIntent("amapuri://route/plan/?dlat=" + latitude + "&dlon=" + longtitude + "&dname=" + UIUtils.escapeQueryValue(address) + "&dev=0&t=3&rideType=elebike&sourceApplication=" + getPackageName());
                context.startActivity(intent); // 启动调用
                System.out.println("测试导航4");
                return true;
            } catch (Exception e) {
                System.out.println("测试导航3");
                return false;
            }
        } else {
            System.out.println("测试导航2");
            return false;
        }
    }

    /**
     * Unlike the other launchers, this one also reads currentPoint for fromcoord. If currentPoint
     * is still null, the dereference throws inside the try, so the method returns false and the
     * caller falls back.
     */
    private boolean navigateWithTencent(Context context, double latitude, double longtitude, String address) {
        Intent intent;
        if (isAppInstalled(context, "com.tencent.map")) {
            try {
                intent =
                        Intent.getIntent("qqmap://map/routeplan?"
                                + "&type=bike"
                                + "&fromcoord=" + currentPoint.getLatitude() + "," + currentPoint.getLongitude()
                                + "&to=" + UIUtils.escapeQueryValue(address)
                                + "&tocoord=" + latitude + "," + longtitude
                                + "&referer=" + getPackageName());
                context.startActivity(intent); // 启动调用
                System.out.println("测试导航4");
                return true;
            } catch (Exception e) {
                System.out.println("测试导航3");
                return false;
            }
        } else {
            System.out.println("测试导航2");
            return false;
        }
    }


    /**
     * Scans the package manager's list of installed packages for an exact package-name match. It
     * returns true at the first match and false when none matches.
     */
    public static boolean isAppInstalled(Context context, String pkgname) {
        List<PackageInfo> packageInfo = context.getPackageManager().getInstalledPackages(0);
        boolean isInstalled = false;
        for (int i = 0; i < packageInfo.size(); i++) {
            if (packageInfo.get(i).packageName.equals(pkgname)) {
                return true;
            }
        }
        return isInstalled;
    }

    /**
     * 注册监听
     */
    private void registerMapLoadedListener() {
        // Lets the SDK call onMapLoaded on this activity once the map finishes loading.
        aMap.setOnMapLoadedListener(this);// 设置amap加载成功事件监听器
    }

    /**
     * Parses the cached coordinate strings; a NumberFormatException is caught and logged, and then
     * no geocode or route search happens. It centers the camera and zooms to level 18, starts an
     * asynchronous reverse geocode with a radius of 200 whose result fills tv_now_address, and
     * then plans the route.
     */
    private void showCurrentLocation() {
        try {
            System.out.println("定位测试：" + currentLatitude + ":" + currentLongitude);
            currentPoint = new LatLonPoint(Double.parseDouble(currentLatitude), Double.parseDouble(currentLongitude));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(Double.parseDouble(currentLatitude), Double.parseDouble(currentLongitude))));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
            LatLonPoint point = currentPoint;
            RegeocodeQuery regeocodeQuery = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(regeocodeQuery);
            searchRideRoute();
        } catch (Exception e) {
            System.out.println("定位测试错误：" + e.toString());
        }
    }

    /**
     * With none of the three apps installed, it skips the dialog and goes straight to
     * startInAppNavigation. Otherwise each row is visible only if its app was found, so a tap
     * always targets an installed package.
     */
    private void showNaviChooser() {
        boolean baidu = isAppInstalled(this, "com.baidu.BaiduMap");
        boolean amap = isAppInstalled(this, "com.autonavi.minimap");
        boolean tencent = isAppInstalled(this, "com.tencent.map");

        if (!baidu && !amap && !tencent) {
            startInAppNavigation();
            return;
        }

        View view = UIUtils.inflate(R.layout.dialog_navi);
        LinearLayout ll_gaode = (LinearLayout) view.findViewById(R.id.ll_gaode);
        LinearLayout ll_baidu = (LinearLayout) view.findViewById(R.id.ll_baidu);
        TextView tv_tengxun = (TextView) view.findViewById(R.id.tv_tengxun);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        if (baidu) {
            ll_baidu.setVisibility(View.VISIBLE);
        } else {
            ll_baidu.setVisibility(View.GONE);
        }

        if (amap) {
            ll_gaode.setVisibility(View.VISIBLE);
        } else {
            ll_gaode.setVisibility(View.GONE);
        }

        if (tencent) {
            tv_tengxun.setVisibility(View.VISIBLE);
        } else {
            tv_tengxun.setVisibility(View.GONE);
        }

        // Each row tries its own app and calls startInAppNavigation only when the launcher returns
        // false. With no destination it does nothing but close the dialog.
        ll_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (destinationPoint != null) {
                    if (!navigateWithAmap(NavigateActivity.this, destinationPoint.getLatitude(), destinationPoint.getLongitude(), destinationAddress)) {
                        // 无法打开高德地图
                        startInAppNavigation();
                    }
                }
                // The dialog closes whether or not a launch happened. naviDialog is assigned below
                // before the dialog is shown, so it is set by the time any click fires.
                naviDialog.dismiss();
            }
        });

        ll_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (destinationPoint != null) {
                    if (!navigateWithBaidu(NavigateActivity.this, destinationPoint.getLatitude(), destinationPoint.getLongitude(), destinationAddress)) {
                        // 无法打开百度地图
                        startInAppNavigation();
                    }
                }
                naviDialog.dismiss();
            }
        });

        tv_tengxun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (destinationPoint != null) {
                    if (!navigateWithTencent(NavigateActivity.this, destinationPoint.getLatitude(), destinationPoint.getLongitude(), destinationAddress)) {
                        // 无法打开腾讯地图
                        startInAppNavigation();
                    }
                }
                naviDialog.dismiss();
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                naviDialog.dismiss();
            }
        });

        naviDialog = DialogUtils.BottomDialog(this, view);
        naviDialog.show();
    }

    /**
     * Reassigned each time showNaviChooser builds a new bottom dialog.
     */
    private Dialog naviDialog;

    /**
     * Tries the Amap app again first. Only if that returns false does it open the SDK route page,
     * with null start and via points, the destination as an end POI named by the address, and the
     * ride navigation type. With no destination it does nothing.
     */
    private void startInAppNavigation() {
        if (destinationPoint != null) {
            // 跳转高德地图app页面，开始导航
            if (!navigateWithAmap(NavigateActivity.this, destinationPoint.getLatitude(), destinationPoint.getLongitude(), destinationAddress)) {

                LatLng pLatLng = new LatLng(destinationPoint.getLatitude(), destinationPoint.getLongitude());
                Poi endPoi = new Poi(destinationAddress, pLatLng, "");
                AmapNaviParams naviParams = new AmapNaviParams(null, null, endPoi, AmapNaviType.RIDE);

                AmapNaviPage.getInstance().showRouteActivity(this, naviParams, new INaviInfoCallback() {
                    @Override
                    public void onInitNaviFailure() {

                    }

                    @Override
                    public void onGetNavigationText(String s) {
                        // Speaks each guidance text the navigation page sends, through the shared
                        // SpeechUtil instance built on the application context. The other
                        // callbacks have empty bodies.
                        SpeechUtil.getInstance(getApplicationContext()).speak(s);
                    }

                    @Override
                    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

                    }

                    @Override
                    public void onArriveDestination(boolean b) {

                    }

                    @Override
                    public void onStartNavi(int i) {

                    }

                    @Override
                    public void onCalculateRouteSuccess(int[] ints) {

                    }

                    @Override
                    public void onCalculateRouteFailure(int i) {

                    }

                    @Override
                    public void onStopSpeaking() {

                    }

                    @Override
                    public void onReCalculateRoute(int i) {
                    }

                    @Override
                    public void onExitPage(int i) {

                    }

                    @Override
                    public void onStrategyChanged(int i) {

                    }

                    @Override
                    public View getCustomNaviView() {
                        return null;
                    }

                    @Override
                    public View getCustomNaviBottomView() {
                        return null;
                    }

                    @Override
                    public void onArrivedWayPoint(int i) {

                    }

                    @Override
                    public void onMapTypeChanged(int i) {

                    }

                    @Override
                    public void onNaviDirectionChanged(int i) {

                    }

                    @Override
                    public void onDayAndNightModeChanged(int i) {

                    }

                    @Override
                    public void onBroadcastModeChanged(int i) {

                    }

                    @Override
                    public void onScaleAutoChanged(boolean b) {

                    }

                    @Override
                    public View getCustomMiddleView() {
                        return null;
                    }
                });
            }
        }
    }

    /**
     * Non-cancelable dialog shown after a denial. "取消" finishes the activity. "设置" opens the app
     * details screen and leaves this activity running, and shouldRequestPermissions keeps the next
     * resume from prompting again.
     */
    private void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。");

        // 拒绝按钮
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        // 设置按钮
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                openAppSettings();
            }
        });

        // 设置不可取消，点击对话框外部不会关闭对话框
        builder.setCancelable(false);

        // 显示对话框
        builder.show();
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (TextUtils.isEmpty(currentLatitude) || TextUtils.isEmpty(currentLongitude)) {
            // 首次加载地图，如果无数据就重新定位
            if (mlocationClient == null) {
                try {
                    mlocationClient = new AMapLocationClient(this);
                } catch (Exception e) {
                    Log.e("AmapErr", "定位初始化失败", e);
                    return;
                }
                mLocationOption = new AMapLocationClientOption();
                //设置定位监听
                mlocationClient.setLocationListener(this);
                //设置为高精度定位模式
                mLocationOption.setNeedAddress(true);
                mLocationOption.setLocationCacheEnable(false);
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置定位参数
                mlocationClient.setLocationOption(mLocationOption);
            }
            // Runs on every activate call without cached coordinates, reusing an existing client.
            mlocationClient.startLocation();
        }
    }


    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initView() {
        super.initView();

    }


    @Override
    @OnClick({R.id.iv_back, R.id.tv_start})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_start:
                // 导航
                showNaviChooser();
                break;
            default:
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigate);
        ButterKnife.bind(this);
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        // 从缓存中获取经纬度
        preferences = BaseApplication.getPreferences();
        currentLatitude = preferences.getString("mnLatitude", "");
        currentLongitude = preferences.getString("mnLongitude", "");

        Intent intent = getIntent();
        String latitude = intent.getStringExtra("latitude");
        String longitude = intent.getStringExtra("longitude");
        destinationAddress = intent.getStringExtra("address");
        // The mark extra must be present: equals is called on it directly, both here and in
        // onRideRouteSearched.
        markType = intent.getStringExtra("mark");
        if (markType.equals("shop")) {
            tv_shop.setText("店铺位置");
        } else {
            tv_shop.setText("顾客位置");
        }

        tv_shop_address.setText(destinationAddress);
        // 终点位置
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            destinationPoint = new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
        }

        registerMapLoadedListener();

        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // The courier icon replaces the blue dot, and a zero-alpha color plus zero stroke width
        // hide the accuracy circle.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.delivery_icon));
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置圆形的填充颜色
        myLocationStyle.strokeWidth(0f);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style

        try {
            // The route listener is attached here, so asynchronous ride queries report to
            // onRideRouteSearched.
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(this);
        } catch (AMapException e) {

        }

        aMap.setMyLocationRotateAngle(180);
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // Single-locate mode for the location layer, matching onLocationChanged, which stops the
        // client after the first good fix.
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        try {
            geocodeSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
        }
        // Failed codes, null results and null addresses are ignored, so tv_now_address keeps its
        // previous text. A success shows the formatted address.
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
                    return;
                }
                tv_now_address.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        // 已经有经纬度了，直接查询
        if (!TextUtils.isEmpty(currentLatitude) && !TextUtils.isEmpty(currentLongitude)) {
            showCurrentLocation();
        }
    }


    /**
     * Created in activate and reused on later activations until deactivate releases it.
     */
    private AMapLocationClientOption mLocationOption;
    /**
     * Listener handed over by the map in activate and cleared in deactivate.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;

    @Override
    public void onDestroy() {
        // Forwards destruction to the map view to match the onCreate, onResume and onPause
        // forwarding.
        super.onDestroy();
        mMapView.onDestroy();// 此方法必须重写
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        System.out.println("定位测试定位来了定位");
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {

            currentPoint = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
            city = amapLocation.getCity();
            LatLonPoint point = currentPoint;
            RegeocodeQuery regeocodeQuery = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(regeocodeQuery);
            System.out.println("测试：" + amapLocation.getAddress() + ":" + amapLocation.getPoiName());
            mlocationClient.stopLocation();
            searchRideRoute();

        } else {
            //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
            Log.e("AmapErr", "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] paramArrayOfInt) {
        dismissTipDialog();
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }

        if (!allGranted(paramArrayOfInt)) {
            showPermissionDeniedDialog();
            shouldRequestPermissions = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        if (shouldRequestPermissions) {
            requestMissingPermissions(permissions);
        }
    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * Built once in onCreate with this activity as listener; searchRideRoute sends every query
     * through it.
     */
    private RouteSearch routeSearch;
    /**
     * Holds the latest result that had at least one path.
     */
    private RideRouteResult rideRouteResult;

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {
        System.out.println("定位开始规划路径回来了");
        aMap.clear();// 清理地图上的所有覆盖物
        System.out.println("定位开始规划路径：" + errorCode);
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    System.out.println("定位开始规划路径：" + "1");
                    rideRouteResult = result;
                    final RidePath ridePath = rideRouteResult.getPaths()
                            .get(0);
                    if (ridePath == null) {
                        return;
                    }
                    RideRouteOverlay rideRouteOverlay = new RideRouteOverlay(
                            this, aMap, ridePath,
                            rideRouteResult.getStartPos(),
                            rideRouteResult.getTargetPos());
                    rideRouteOverlay.setStartBitmap(R.mipmap.delivery_icon);
                    if (markType.equals("shop")) {
                        rideRouteOverlay.setEndBitmap(R.mipmap.shop_icon);
                    } else {
                        rideRouteOverlay.setEndBitmap(R.mipmap.customer_icon);
                    }
                    rideRouteOverlay.removeFromMap();
                    rideRouteOverlay.addToMap();
                    rideRouteOverlay.zoomToSpan();
                    rideRouteOverlay.setStartInfo("我的位置");
                    if (markType.equals("shop")) {
                        rideRouteOverlay.setEndInfo("商家位置");
                    } else {
                        rideRouteOverlay.setEndInfo("顾客位置");
                    }
                    // Distance and duration are truncated to int before AMapUtil turns them into
                    // readable time and length text.
                    int dis = (int) ridePath.getDistance();
                    int dur = (int) ridePath.getDuration();
                    String des = AMapUtil.getFriendlyTime(dur) + "("
                            + AMapUtil.getFriendlyLength(dis) + ")";
                } else if (result.getPaths() == null) {
                    System.out.println("定位开始规划路径：" + "2");
                }

            } else {
                System.out.println("定位开始规划路径：" + "3");
            }
        } else {
            System.out.println("定位开始规划路径：" + "4");
        }
    }

    /**
     * 规划从当前位置到终点的骑行路线
     */
    public void searchRideRoute() {
        System.out.println("定位开始规划路径w");
        if (currentPoint == null) {
            Toast.makeText(NavigateActivity.this, "定位中，稍后再试...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (destinationPoint == null) {
            Toast.makeText(NavigateActivity.this, "终点未设置...", Toast.LENGTH_SHORT).show();
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                currentPoint, destinationPoint);
        // Pairs the current origin with the destination; the second argument is passed to the SDK
        // as the ride query mode.
        RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo, 2);

        // Returns at once; the result arrives later in onRideRouteSearched.
        routeSearch.calculateRideRouteAsyn(query);// 异步路径规划骑行模式查询
        System.out.println("定位开始规划路径");
    }

}
