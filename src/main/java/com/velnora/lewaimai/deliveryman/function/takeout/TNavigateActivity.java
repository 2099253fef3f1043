/*
 * Shows a map that guides a delivery rider from their current position to a shop or customer,
 * draws a bicycling route between the two, and hands the destination to an installed external map
 * app for navigation. onCreate reads the destination from the launching intent and a rider
 * position saved in shared preferences. When that saved position exists, updateCurrentAddress uses
 * it; otherwise the map's location source calls activate, which asks for one fresh fix delivered
 * to the TencentLocation onLocationChanged. Either path stores currentLatLng and calls planRoute,
 * whose asynchronous search result goes to drawRoute. Permissions are checked on each onResume
 * until one denial stops it, and the start button opens a chooser that falls back to
 * navigateByAmapOrShowToast when the chosen app cannot be launched.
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
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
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

import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.BicyclingParam;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.BicyclingResultObject;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.RoutePlanningObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationManagerOptions;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.utils.DialogUtils;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the map's own LocationSource, so the my-location layer gets positions only through the
 * listener handed to activate; the TextWatcher methods and the android Location callback are left
 * empty.
 */
public class TNavigateActivity extends BaseActivity implements View.OnClickListener, LocationSource, LocationSource.OnLocationChangedListener, TextWatcher, TencentLocationListener {
    private TencentMap map;
    private TencentSearch search;
    private LocationSource.OnLocationChangedListener locationListener;
    private TencentLocationManager locationManager;
    private TencentLocationRequest locationRequest;
    private TencentLocationManagerOptions locationOptions;
    /**
     * Rider position: set from the saved preference strings or from a live fix. It stays null
     * until then, and planRoute refuses to run while it is null.
     */
    private LatLng currentLatLng;
    /**
     * Stays null when the intent lacks either coordinate. In that case planRoute shows its toast
     * and the navigation buttons only close the dialog.
     */
    private LatLng destLatLng;
    private String destAddress;
    /**
     * "shop" selects the store label and icon. Any other value, including a different letter case,
     * selects the customer ones.
     */
    private String markType;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.simple_map)
    MapView mMapView;
    @BindView(R.id.tv_now_address)
    TextView tv_now_address;//我的地址

    @BindView(R.id.tv_shop)
    TextView tv_shop;

    @BindView(R.id.tv_shop_address)
    TextView tv_shop_address;

    @BindView(R.id.tv_start)
    TextView tv_start;

    /**
     * Empty string means no saved position, which sends activate down the live-location path.
     */
    private String savedLatitude = "";
    private String savedLongitude = "";
    /**
     * A new instance is created on every updateCurrentAddress call.
     */
    private TencentSearch reverseGeoSearch;
    private SharedPreferences prefs;
    private String extraText;
    private Dialog naviDialog;
    private Dialog permissionDialog;
    /**
     * Matched in onRequestPermissionsResult to recognise the request sent by
     * checkAndRequestPermissions.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;

    // 需要动态申请的权限列表
    protected String[] requiredPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
    };


    /**
     * Cleared after a denial so that returning from the denied dialog or from system settings does
     * not trigger another request on each onResume.
     */
    private boolean shouldRequestPermissions = true; // 记录是否需要请求权限

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * Bound by ButterKnife to the back arrow and the start button; super.onClick runs before the
     * local handling.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.tv_start})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_start:
                showNaviChooser();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tnavigate);
        // Must run before any @BindView field is used, starting with mMapView just below.
        ButterKnife.bind(this);

        if (map == null) {
            map = mMapView.getMap();
        }
        // Both keys default to an empty string, which later means no saved rider position.
        prefs = BaseApplication.getPreferences();
        savedLatitude = prefs.getString("mnLatitude", "");
        savedLongitude = prefs.getString("mnLongitude", "");


        Intent intent = getIntent();
        String latitude = intent.getStringExtra("latitude");
        String longitude = intent.getStringExtra("longitude");
        destAddress = intent.getStringExtra("address");
        markType = intent.getStringExtra("mark");
        // Requires the "mark" extra to be present, because equals is called on it directly.
        if (markType.equals("shop")) {
            tv_shop.setText("店铺位置");
        } else {
            tv_shop.setText("顾客位置");
        }

        tv_shop_address.setText(destAddress);
        System.out.println("测试：" + latitude + "," + longitude);

        // Both coordinates are required. parseDouble is not guarded here, so a non-numeric extra
        // throws during onCreate.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {

            destLatLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        }
        if (destLatLng != null) {
            System.out.println("测试：mEndPoint" + destLatLng.getLatitude() + "," + destLatLng.getLongitude());
        }

        // 初始化地图
        setupMapListeners();
        // Only the custom icon shows, because the accuracy circle's stroke and fill are fully
        // transparent and the stroke width is zero.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.icon(BitmapDescriptorFactory.fromResource(R.mipmap.delivery_icon)); //设置小蓝点的图标
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.fillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(0);
        map.setMyLocationStyle(myLocationStyle);
        // Zoom 18 matches the level used by every later camera move to the rider.
        map.moveCamera(CameraUpdateFactory.zoomTo(18)); // 设置缩放级别
        map.setBuilding3dEffectEnable(false);
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setLogoPosition(2, new int[]{50,100});
        map.getUiSettings().setScaleViewPosition(2);
        map.getUiSettings().setTiltGesturesEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(true); // 缩放比例尺
        search = new TencentSearch(this);
        // 设置定位源为自定义定位源
        map.setLocationSource(this);
        map.getUiSettings().setMyLocationButtonEnabled(true); // 可触发定位并显示当前位置
        // 设置当前位置显示
        map.setMyLocationEnabled(true);
        map.getUiSettings().setScaleViewPosition(5);

        // Both saved values must be non-empty. The route is then planned at once from the saved
        // position instead of waiting for a live fix.
        if (!TextUtils.isEmpty(savedLatitude) && !TextUtils.isEmpty(savedLongitude)) {
            updateCurrentAddress();
        }
    }

    private void setupMapListeners() {
    }

    /**
     * Draws only the first returned route. The point list is the rider position, then the route's
     * polyline, then the destination, so a 3-point route polyline gives 5 points and the line
     * meets both markers exactly. The camera is then fitted to all of those points with a padding
     * of 50.
     */
    private void drawRoute(BicyclingResultObject resultObject) {
        // Clears earlier overlays so that planning the route again does not stack old polylines
        // and markers under the new ones.
        map.clearAllOverlays();
        if (resultObject.result != null && resultObject.result.routes != null && resultObject.result.routes.size() > 0) {
            BicyclingResultObject.Route route = resultObject.result.routes.get(0);
            Log.i("TAG", "distance:" + route.distance + " duration:" + route.duration + " mode:" + route.mode + " direction:"
                    + route.direction);
            // Steps are only logged; nothing in the UI uses them.
            for (RoutePlanningObject.Step step : route.steps) {
                Log.i("TAG", "step:" + step.road_name + " " + step.distance + " " + step.instruction + " " + step.act_desc + " "
                        + step.dir_desc);
            }

            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.visible(true);
            polylineOptions.gradient(false);
            polylineOptions.arrow(true);
            polylineOptions.color(Color.parseColor("#4DB151")).width(10f);
            polylineOptions.arrowTexture(BitmapDescriptorFactory.fromResource(R.mipmap.icon_polyline_hight_3x)).width(12f);

            List<LatLng> currentDestLatLng = new ArrayList<>();
            currentDestLatLng.add(currentLatLng);
            currentDestLatLng.addAll(route.polyline);
            currentDestLatLng.add(destLatLng);

            polylineOptions.addAll(currentDestLatLng);
            map.addPolyline(polylineOptions);
            //完美自适应。 第一个参数：轨迹全经纬度。 第二个：边距
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(
                    LatLngBounds.builder().include(currentDestLatLng).build(),
                    50
            ));

            // The rider marker has zIndex 3, above the destination's 2, so it stays on top where
            // the two overlap.
            MarkerOptions firstMarkerOptions = new MarkerOptions(currentLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_xiaoge))
                    .draggable(false)
                    .zIndex(3)
                    .title("");
            map.addMarker(firstMarkerOptions);

            // The same markType test as in onCreate, so the marker icon matches the "店铺位置"/"顾客位置"
            // label.
            if (markType.equals("shop")) {
                MarkerOptions MarkerOptions = new MarkerOptions(destLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.shop_icon))
                        .draggable(false)
                        .zIndex(2)
                        .title("");
                map.addMarker(MarkerOptions);
            } else {
                MarkerOptions MarkerOptions = new MarkerOptions(destLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.customer_icon))
                        .draggable(false)
                        .zIndex(2)
                        .title("");
                map.addMarker(MarkerOptions);
            }


        }else {
            Log.i("TAG", "路线结果为空");
        }
    }


    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    /**
     * Cannot be cancelled, so the user must either close this screen or open app settings. On
     * return from settings, onResume does not re-check, because shouldRequestPermissions is
     * already false.
     */
    private void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。");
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
     * The "install a map app" toast appears only if Amap cannot be launched. It is also the
     * fallback when the chosen app fails, so a failed Baidu or Tencent launch leads to a second
     * attempt through Amap.
     */
    private void navigateByAmapOrShowToast() {
        // With no destination it returns silently and shows no toast.
        if (destLatLng == null) {
            return;
        }
        boolean navigate = navigateByAmap(this, destLatLng.getLatitude(), destLatLng.getLongitude(), destAddress);
        if (!navigate) {
            UIUtils.showToastSafe("请安装地图软件！");
        }
    }

    /**
     * Shown alongside the system permission request and not cancelable by the user. It stays until
     * onRequestPermissionsResult dismisses it.
     */
    private void showPermissionTipDialog() {
        View view = UIUtils.inflate(R.layout.layout_show_tips);
        TextView tv_info = (TextView) view.findViewById(R.id.tv_info);
        tv_info.setText("请允许" + getString(R.string.app_name) + "使用“存储、定位”权限");

        TextView tv_des = (TextView) view.findViewById(R.id.tv_des);
        tv_des.setText("为了使用定位导航功能，我们需要您授权存储定位权限，具体信息可以在设置-隐私协议中查看。如不授权将无法使用定位导航功能，但不影响您正常使用APP其他功能。");

        permissionDialog = DialogUtils.topDialog(this, view);
        permissionDialog.setCancelable(false);
        permissionDialog.setCanceledOnTouchOutside(false);
        permissionDialog.show();
    }


    /**
     * 打开应用设置页面
     */
    private void openAppSettings() {
        // The catch covers devices with no activity for the app-details settings action; the user
        // gets a toast instead of a crash.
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
     * Returns false at the first non-granted entry: [GRANTED, DENIED] gives false. An empty array
     * gives true, which is what Android delivers when the request is interrupted.
     */
    private boolean isAllGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查并请求必要权限
     */
    private void checkAndRequestPermissions(String... permissions) {
        // An empty list requests nothing and shows no tip dialog. Otherwise the tip dialog and the
        // system request appear together, and only the missing permissions are requested.
        List<String> deniedPermissions = filterDeniedPermissions(permissions);
        if (null != deniedPermissions && deniedPermissions.size() > 0) {
            showPermissionTipDialog();
            ActivityCompat.requestPermissions(this, deniedPermissions.toArray(new String[deniedPermissions.size()]), PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Guarded, so calling it when the dialog was never shown or is already closed does nothing.
     */
    private void dismissPermissionDialog() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
    }

    /**
     * A permission counts as missing if it is not granted, or if Android reports that a rationale
     * should be shown for it.
     */
    private List<String> filterDeniedPermissions(String[] permissions) {
        List<String> deniedPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            int checkSelfPermission = ContextCompat.checkSelfPermission(this, permission);
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                deniedPermissionList.add(permission);
            }
        }
        return deniedPermissionList;
    }

    /** 路线规划 */
    public void planRoute() {
        System.out.println("定位开始规划路径w");
        if (currentLatLng == null) {
            Toast.makeText(this, "定位中，稍后再试...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (destLatLng == null) {
            Toast.makeText(this, "终点未设置...", Toast.LENGTH_SHORT).show();
            return;
        }

        // Bicycling mode, in line with the riding and bike modes passed to the external map apps.
        BicyclingParam mRouteParam = new BicyclingParam(currentLatLng, destLatLng);
        search.getRoutePlan(mRouteParam, new HttpResponseListener() {
            @Override
            public void onSuccess(int i, Object o) {
                if (o == null) {
                    Log.i("TAG", "baseObject为空");
                    return;
                }
                // The cast relies on a BicyclingParam request producing a BicyclingResultObject.
                BicyclingResultObject resultObject = (BicyclingResultObject) o;
                drawRoute(resultObject);

            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {

            }
        });
        System.out.println("定位开始规划路径");

    }

    /**
     * The whole body is in one try. If the saved strings do not parse, the camera move, the
     * reverse geocoding and the route are all skipped, and only an error line is printed.
     */
    private void updateCurrentAddress() {
        try {

            System.out.println("定位测试：" + savedLatitude + ":" + savedLongitude);
            currentLatLng = new LatLng(Double.parseDouble(savedLatitude), Double.parseDouble(savedLongitude));
            // The zoomTo(18) that follows repeats the zoom already given in the CameraPosition.
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(currentLatLng, 18, 0, 0)));
            map.moveCamera(CameraUpdateFactory.zoomTo(18));

            // The reverse geocode asks for POIs within a radius of 100 and fills in the address
            // later. planRoute below does not wait for it.
            reverseGeoSearch = new TencentSearch(this);
            Geo2AddressParam param = new Geo2AddressParam(currentLatLng)
                    .getPoi(true)
                    .setPoiOptions(
                            new Geo2AddressParam.PoiOptions()
                                    .setRadius(100)
                                    .setPolicy(2));

                reverseGeoSearch.geo2address(param, new HttpResponseListener() {
                    @Override
                    public void onSuccess(int i, Object o) {
                        if (o == null) {
                            return;
                        }
                        Geo2AddressResultObject resultObject = (Geo2AddressResultObject) o;
                        if (resultObject != null && resultObject.result != null) {
                            // If both the plain address and the recommended formatted address are
                            // non-empty, the recommended one is set second and is the one shown.
                            if (!TextUtils.isEmpty(resultObject.result.address)) {
                                tv_now_address.setText(resultObject.result.address);
                                System.out.println("定位测试：" + resultObject.result.address + " ");
                            }
                            if (resultObject.result.formatted_addresses != null && !TextUtils.isEmpty(resultObject.result.formatted_addresses.recommend)) {
                                tv_now_address.setText(resultObject.result.formatted_addresses.recommend);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int i, String s, Throwable throwable) {
                    }
                });

            //用定位
            planRoute();

        } catch (Exception e) {
            System.out.println("定位测试错误：" + e.toString());
        }

    }

    /**
     * Offers only the apps whose package is installed. Each choice that fails to launch falls back
     * to navigateByAmapOrShowToast.
     */
    private void showNaviChooser() {
        boolean baiDuMapExsits = isPackageInstalled(this, "com.baidu.BaiduMap");
        boolean gaoDeMapExsits = isPackageInstalled(this, "com.autonavi.minimap");
        boolean tengXunExsits = isPackageInstalled(this, "com.tencent.map");
        // With none of the three installed, the fallback's own package check fails too, so the
        // result is the install toast (or nothing if there is no destination).
        if (!baiDuMapExsits && !gaoDeMapExsits && !tengXunExsits) {
            navigateByAmapOrShowToast();
            return;
        }

        View view = UIUtils.inflate(R.layout.dialog_navi);
        LinearLayout ll_gaode = (LinearLayout) view.findViewById(R.id.ll_gaode);
        LinearLayout ll_baidu = (LinearLayout) view.findViewById(R.id.ll_baidu);
        TextView tv_tengxun = (TextView) view.findViewById(R.id.tv_tengxun);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        if (baiDuMapExsits) {
            ll_baidu.setVisibility(View.VISIBLE);
        } else {
            ll_baidu.setVisibility(View.GONE);
        }
        if (gaoDeMapExsits) {
            ll_gaode.setVisibility(View.VISIBLE);
        } else {
            ll_gaode.setVisibility(View.GONE);
        }

        if (tengXunExsits) {
            tv_tengxun.setVisibility(View.VISIBLE);
        } else {
            tv_tengxun.setVisibility(View.GONE);
        }

        // A failed launch here calls navigateByAmap a second time through the fallback; a second
        // failure shows the install toast.
        ll_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (destLatLng != null) {
                    boolean navigate = navigateByAmap(TNavigateActivity.this, destLatLng.getLatitude(), destLatLng.getLongitude(), destAddress);
                    if (!navigate) {
                        navigateByAmapOrShowToast();
                    }
                }
                // Dismissed in every case, including no destination. naviDialog is assigned before
                // the dialog is shown, so it is set before any click can arrive.
                naviDialog.dismiss();
            }
        });

        ll_baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (destLatLng != null) {
                    boolean navigate = navigateByBaidu(TNavigateActivity.this, destLatLng.getLatitude(), destLatLng.getLongitude(), destAddress);
                    if (!navigate) {
                        navigateByAmapOrShowToast();
                    }
                }
                naviDialog.dismiss();
            }
        });

        tv_tengxun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (destLatLng != null) {
                    boolean navigate = navigateByTencent(TNavigateActivity.this, destLatLng.getLatitude(), destLatLng.getLongitude(), destAddress);
                    if (!navigate) {
                        navigateByAmapOrShowToast();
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

        // A new dialog is built on each tap of the start button; naviDialog always refers to the
        // latest one.
        naviDialog = DialogUtils.BottomDialog(TNavigateActivity.this, view);
        naviDialog.show();
    }

    /**
     * Returns true once startActivity returns. It returns false if the package is missing or if
     * parsing the URI or starting the activity throws, which lets the caller fall back.
     */
    private boolean navigateByBaidu(Context context, double latitude, double longitude, String address) {
        if (isPackageInstalled(context, "com.baidu.BaiduMap")) {
            try {
                // The coordinates are marked as gcj02, the same coordinate system the Tencent map
                // uses here, so Baidu does not treat them as its own coordinate system. The
                // address is escaped, so characters like "&" or "|" in it do not break the
                // query.
                String uri = "baidumap://map/direction?destination=name:" + UIUtils.escapeQueryValue(address) + "|latlng:" + latitude + "," + longitude + "&coord_type=gcj02&mode=riding&src=" + getPackageName();
                context.startActivity(Intent.getIntent(uri));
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
     * @param latitude  目的地高德坐标纬度
     * @param longitude 目的地高德坐标经度
     * @param address   目的地名字
     */
    private boolean navigateByAmap(Context context, double latitude, double longitude, String address) {
        if (isPackageInstalled(context, "com.autonavi.minimap")) {
            try {
                // The dev=0 flag tells Amap the coordinates are already in its own system. t=3
                // with rideType=elebike selects electric-bike routing. The address is
                // escaped.
                String uri = "amapuri://route/plan/?dlat=" + latitude + "&dlon=" + longitude + "&dname=" + UIUtils.escapeQueryValue(address) +
                        "&dev=0" + "&t=3" + "&rideType=elebike" + "&sourceApplication=" + getPackageName();
                // Intent.getIntent parses the URI string; a syntax error or a missing handler ends
                // in the catch and returns false.
                context.startActivity(Intent.getIntent(uri));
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
     * The start point is currentLatLng. Without a fix yet, dereferencing it throws inside the try,
     * the method returns false, and the caller falls back.
     */
    private boolean navigateByTencent(Context context, double latitude, double longitude, String address) {
        if (isPackageInstalled(context, "com.tencent.map")) {
            try {
                Intent i = Intent.getIntent("qqmap://map/routeplan?&type=bike&fromcoord=" + currentLatLng.getLatitude() + "," + currentLatLng.getLongitude() + "&to=" + UIUtils.escapeQueryValue(address) + "&tocoord=" + latitude + "," + longitude
                        + "&referer=" + getPackageName());
                System.out.println("测试：：：qqmap://map/routeplan?&type=bike&fromcoord=" + currentLatLng.getLatitude() + "," + currentLatLng.getLongitude() + "&to=" + address + "&tocoord=" + latitude + "," + longitude
                        + "&referer=" + getPackageName());

                context.startActivity(i);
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
     * 地图是否存在
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // A linear scan of every installed package, matching the package name exactly.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            if (packageInfos.get(i).packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The map calls this once the my-location layer is enabled, and the listener is kept for the
     * TencentLocation callback. When a saved position exists it only logs, so no live fix is
     * requested and the position comes from updateCurrentAddress instead.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationListener = onLocationChangedListener;

        System.out.println("定位开始测试经纬度1");
        if (!TextUtils.isEmpty(savedLatitude) && !TextUtils.isEmpty(savedLongitude)) {
            System.out.println("定位错误测试经纬度：" + savedLatitude + ":" + savedLongitude);
        } else {
            //初始化定位
            if (locationManager == null) {
                try {
                    locationManager = TencentLocationManager.getInstance(this);
                } catch (Exception e) {

                }
                locationManager.setMockEnable(true);

                //创建定位请求
                locationRequest = TencentLocationRequest.create();
                locationRequest.setRequestLevel(1);
                locationRequest.setAllowGPS(true);
                locationRequest.setAllowDirection(true);
                locationRequest.setIndoorLocationMode(true);
                locationRequest.setLocMode(10);
                locationRequest.setGpsFirst(true);
                // GPS is tried first, bounded by the timeout given here, before other sources are
                // used.
                locationRequest.setGpsFirstTimeOut(5000);
            }
            System.out.println("定位开始测试经纬度");
            // Asks for one fix rather than continuous updates. The callback runs on the main
            // looper, so onLocationChanged can update views directly.
            locationManager.requestSingleFreshLocation(locationRequest, this, Looper.getMainLooper());
        }
    }

    @Override
    public void deactivate() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        locationListener = null;
        locationManager = null;
        locationRequest = null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        if (location != null && error == TencentLocation.ERROR_OK) {
            Location locationSouce = new Location(location.getProvider());
            locationSouce.setLatitude(location.getLatitude());
            locationSouce.setLongitude(location.getLongitude());
            locationSouce.setAccuracy(location.getAccuracy());
            locationSouce.setBearing((float) location.getDirection());
            locationListener.onLocationChanged(locationSouce);
            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(currentLatLng, 18, 0, 0)));
            map.moveCamera(CameraUpdateFactory.zoomTo(18));
            tv_now_address.setText(location.getAddress());
            planRoute();
        }
    }

    /**
     * The MapView receives each lifecycle call (start, resume, pause, stop, destroy) right after
     * the activity's own super call.
     */
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        dismissPermissionDialog();
        // 处理权限请求结果
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (!isAllGranted(grantResults)) {
                showPermissionDeniedDialog();
                shouldRequestPermissions = false;
            } else if (locationListener != null) {
                activate(locationListener);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // 每次页面可见时检查权限
        if (shouldRequestPermissions) {
            checkAndRequestPermissions(requiredPermissions);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mMapView.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
        mMapView.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
