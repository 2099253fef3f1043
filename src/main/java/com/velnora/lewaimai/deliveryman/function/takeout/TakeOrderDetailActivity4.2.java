package com.velnora.lewaimai.deliveryman.function.takeout;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDOrderNoRequest;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDSRequest;
import com.velnora.lewaimai.deliveryman.javabean.OrderDetailResponse2;
import com.velnora.lewaimai.deliveryman.javabean.PickUpRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.javabean.SetOrderFailedRequest;
import com.velnora.lewaimai.deliveryman.utils.Const;
import com.velnora.lewaimai.deliveryman.utils.GetNowLocation;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerHelper;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TakeOrderDetailActivity4 extends BaseActivity implements AMapLocationListener, AMap.OnMapLoadedListener, LocationSource{
    private TextView countText;
    private TextView nameText;
    private TextView deliveryPhone;
    private TextView addressText;
    private TextView failedReason;
    private TextView statusText;
    private TextView memoText;
    private TextView daiText;
    private TextView deliveredTimeText;
    private TextView courierTimeText;
    private TextView cancelTimeLabel;
    private TextView cancelledText;
    private TextView cabinetNameText;
    private TextView remarkText;
    private Button grabButton;

    private TextureMapView mapView;
    private LinearLayout contentLayout;
    private LinearLayout bottomBar;

    private LinearLayout memoLayout;
    private LinearLayout buttonsLayout;
    private LinearLayout callLayout;
    private LinearLayout actionLayout;
    private RelativeLayout mapContainer;

    private SlideDrawerHelper slideDrawerHelper; //滑动菜单对象

    private AMap aMap; //高德地图

    /**
     * True from the first reload onward. It makes updateMyMarker add a new marker instead of
     * moving the old one.
     */
    private boolean detailLoaded =  false;
    private String userId;
    private String deliveryType;
    public String appVersion;
    public String appToken;
    private OrderDetailResponse2 orderDetail2;
    private RoutBroadcastReceiver routeReceiver;
    private LoadingDialog loadingDetailDialog;
    private LoadingDialog loadingDialog;

    private List<LatLng> latLngPoints = new ArrayList<>();
    private ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();
    private ArrayList<Marker> markerList = new ArrayList<>();
    private ArrayList<Polyline> polylineList = new ArrayList<>();
    private Marker currentMarker ; //我自己的位置
    /**
     * Filled from "mnLongitude" in initMap and passed as the longitude argument.
     */
    private double currentLatitude; //经度
    /**
     * Filled from "mnLatitude" in initMap and passed as the latitude argument.
     */
    private double currentLatitude2; //纬度
    private SharedPreferences prefs;
    private boolean isRefreshing = false;



    public class RoutBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //匹配各种动作 来决定执行什么功能
            if (intent.getAction().equals(Const.ROUTE_ACTION)) {
                // Only the "location" type is handled. The lat and lng extras must parse as
                // doubles, or parseDouble throws inside onReceive.
                String type = intent.getStringExtra("type");
                switch (type) {
                    case "location":

                        String lat = intent.getStringExtra("lat");
                        String lng = intent.getStringExtra("lng");
                        Log.i("MapGuideLog", " lat == " + lat);

                        updateLocation(Double.parseDouble(lat), Double.parseDouble(lng));
                        break;
                    default:
                        break;
                }
            }
        }
    }
    /**
     * Handles map layout messages. 0 turns the map container white and sets moveState to 1. 1, 2
     * and 3 clear that background and shift the map's centre point so the courier marker stays
     * visible above or beside the slide drawer. moveState holds the last message applied (0 before
     * any), and cameraCentered records whether the raised centre (message 2) is in effect.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    try {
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
                        moveCameraTo(currentLatitude2,currentLatitude);
                        // States 1 or 2 with the raised centre active drop it to the lower point,
                        // centery plus a quarter. For example, a 2000 px screen with the map top
                        // at 200 gives screeY 1800 and centery 900, so the point is at y 1125.
                        if(moveState == 2 && cameraCentered == true){
                            aMap.setPointToCenter(centerx, centery + centery / 4);
                            cameraCentered = false;
                        }else if(moveState==1 && cameraCentered == true){
                            aMap.setPointToCenter(centerx, centery + centery / 4);
                            cameraCentered = false;
                        }
                        // Set after the check, so a repeated message 1 leaves the centre point
                        // unchanged.
                        moveState = 3;
                        currentMarker.showInfoWindow();
                    }catch (Exception e){}
                    break;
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
                        // Raises the centre to centery minus a half. With the same 1800 px figure,
                        // centery is 900 and the point is at y 450. This only happens from state 1
                        // or 3 when the point is not already raised.
                        if(moveState == 1&& cameraCentered == false){
                            aMap.setPointToCenter(centerx, centery - centery/2);
                            cameraCentered = true;
                        }else if(moveState==3 && cameraCentered == false){
                            aMap.setPointToCenter(centerx, centery - centery / 2);
                            cameraCentered = true;
                        }
                        moveState = 2;
                        currentMarker.showInfoWindow();
                    }catch (Exception e){}
                    break;
                case 3:
                    try {
                        // Only acts while the drawer sits at medium height. It recentres only on
                        // the first pass (moveState 0), then joins state 2.
                        if(slideDrawerHelper.getCurrentHeight() == SlideDrawerHelper.SlideParentHeight.MEDIUM_HEIGHT){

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
                            // After the first message, state 3 only re-marks moveState as 2 and
                            // shows the info window.
                            if(moveState == 0){
                                moveCameraTo(currentLatitude2,currentLatitude);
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
                    mapContainer.setBackgroundColor(0xffffffff);
                    moveState = 1;
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private String imageUploadPath = "/upload_files/image/";
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Uses the device default locale and time zone. SimpleDateFormat is not thread safe, so this
     * instance should stay on the main thread.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private String currentImagePath = "";

    /**
     * 检查SD卡是否存在
     */
    public static boolean isExternalStorageMounted() {
        // True only when storage is mounted read-write. A read-only mount counts as absent.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }



    /**
     * The stored position is read as currentLatitude2 from "mnLatitude" and currentLatitude from
     * "mnLongitude". A missing key gives "0", meaning coordinate 0. Calls below pass them as
     * (latitude, longitude).
     */
    private void initMap() {
        prefs = BaseApplication.getPreferences();
        currentLatitude2 = Double.parseDouble(prefs.getString("mnLatitude", "0"));
        currentLatitude = Double.parseDouble(prefs.getString("mnLongitude", "0"));
         findViewById(R.id.iv_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadOrderDetail();
            }
        });

        aMap = mapView.getMap();
        if (aMap == null) {
            System.out.println("测试地图错误");
        }

        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();

        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.myLocationType(1);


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
        // The zoom is set before the position move, and that move keeps the zoom at 18.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        updateMyMarker(currentLatitude2, currentLatitude);
        animateCameraTo(currentLatitude2, currentLatitude);
        LatLng latlng2 = new LatLng(currentLatitude2, currentLatitude);
        // The courier position must be the first point, because drawRoute reads it as index 0.
        latLngPoints.clear();
        latLngPoints.add(latlng2);

        // Registered on every initMap call. Each registration creates a new receiver object.
        registerRouteReceiver();
    }

    /**
     * The list order is fixed: index 0 is the courier position added in initMap, 1 is the shop and
     * 2 is the receiver, both added by addOrderMarkers. Old polylines are always removed, even
     * when nothing new is drawn.
     */
    private void drawRoute(List<LatLng> latLngs) {
        if (latLngs.size() == 0) {
            return;
        }

        if(polylineList.size() > 0){
            for(Polyline polyline1 : polylineList){
                polyline1.remove();
            }
        }
        polylineList.clear();

        // For statuses 3, 4 and 5, the highlighted texture runs courier to shop and the low
        // texture runs shop to receiver. Any other status except 6 leaves the map with no route.
        if (orderDetail2.data.order_status.equals("3") || orderDetail2.data.order_status.equals("4") || orderDetail2.data.order_status.equals("5")) {
            // At least three points are needed. A list holding only the courier point clears the
            // route and draws nothing.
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

    /**
     * Once a detail reload has started, the old reference is dropped on every call. A fresh marker
     * is then added instead of moving the existing one.
     */
    private void updateMyMarker(double latitude, double longitude) {
        if(detailLoaded){
            currentMarker = null;
        }
        LatLng latLng = new LatLng(latitude, longitude);
        if (currentMarker == null) {
            MarkerOptions options = new MarkerOptions();
            options.position(latLng).title("");
            options.draggable(false);
            options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_xiaoge));

            options.zIndex(3);

            currentMarker = aMap.addMarker(options);
            currentMarker.setClickable(false);

        } else {
            currentMarker.setPosition(latLng);

        }
        // The title stays empty, so showInfoWindow shows the marker's window with no text.
        currentMarker.getOptions().title("");
        currentMarker.showInfoWindow();

    }

    /**
     * Appends the shop and receiver points after the courier point. latLngPoints is cleared only
     * in initMap, so a second call grows the list, and drawRoute still reads only its first three
     * entries.
     */
    private void addOrderMarkers() {
        markerOptionsList.clear();
        markerList.clear();
        double lat1,lng1, lat3, lng3;
        // An empty coordinate becomes 0, which places the marker at latitude and longitude 0
        // instead of failing. A non-numeric string still throws NumberFormatException.
        lat1 = Double.parseDouble(TextUtils.isEmpty(orderDetail2.data.shop_receiver_lat) ? "0" : orderDetail2.data.shop_receiver_lat);
        lng1 = Double.parseDouble(TextUtils.isEmpty(orderDetail2.data.shop_receiver_lng) ? "0" : orderDetail2.data.shop_receiver_lng);
        LatLng shopLatLng = new LatLng(lat1, lng1);
        latLngPoints.add(shopLatLng);
        MarkerOptions shopOptions = new MarkerOptions();
        shopOptions.position(shopLatLng).title("");
        shopOptions.draggable(false);
        // The later zIndex(2) call replaces this 1, so shop and receiver share layer 2, below the
        // courier marker at 3.
        shopOptions.zIndex(1);
        shopOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_quda));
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
        animateCameraTo(currentLatitude2,currentLatitude);
        drawRoute(latLngPoints);
        // Posted with a 100 ms delay, so the route and markers are already on the map when message
        // 3 checks the drawer height and recentres.
        messageHandler.sendEmptyMessageDelayed(3, 100);

    }



    private boolean checkStoragePermissions() {
        // The request is made only when all three permissions are missing. If any one is granted,
        // this returns true. 122 is the request code returned in the permission result.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA}, 122);

            return false;
        }
        return true;
    }

    /**
     * detailLoaded is set before sending so that later updateMyMarker calls create a new marker.
     * It is reset only if building or sending the request throws.
     */
    private void reloadOrderDetail() {
        detailLoaded = true;
        try {
            // With no appVersion, no request is sent and no dialog is shown, but detailLoaded
            // stays true.
            if (appVersion != null) {
                // The dialog is skipped while the activity is finishing, since showing it then
                // could fail. The request is still sent.
                if(!isFinishing()){
                    loadingDetailDialog = new LoadingDialog(this, "正在加载，请稍等...");

                    loadingDetailDialog.show();
                }
                String body = NormalIDOrderNoRequest.NormalIDOrderNoRequest(userId, deliveryType, LewaimaiApi.Tongcheng_Detail, appVersion,appToken);
                // The what codes on requestHandler are: 1 detail, 2 delivered, 3 cancel or failed,
                // 4 arrived, 7 received.
                SendRequestToServicer.sendRequest(body, LewaimaiApi.Tongcheng_Detail, requestHandler, 1, this);

            }
        } catch (Exception e) {
            detailLoaded = false;
        }
    }
    private boolean cameraCentered = false;
    private int moveState = 0;
    /**
     * Moves without animation, keeping the current zoom.
     */
    private void moveCameraTo(double la, double ln) {
        aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(la,ln)));
    }

    /**
     * Moves without animation as well. changeLatLng shifts only the target and keeps the zoom and
     * other camera settings.
     */
    private void animateCameraTo(double la, double ln) {
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(la, ln)));
    }
    /**
     * Sends no location and no token, only the user, the delivery type and the version.
     */
    private void sendPickUpReceived() {

        String body = PickUpRequest.recevieRequest(userId, deliveryType, LewaimaiApi.Tongcheng_Recevied, appVersion);
        SendRequestToServicer.sendRequest(body, LewaimaiApi.Tongcheng_Recevied, requestHandler, 7, this);
    }



    private void registerRouteReceiver() {
        routeReceiver = new RoutBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        // 添加需要拦截的广播
        filter.addAction(Const.ROUTE_ACTION);

        registerReceiver(routeReceiver, filter);

    }

    /**
     * The arrival request needs a fresh fix. On failure, onLocationFailed runs and the message is
     * shown as a toast, with nothing sent.
     */
    private void locateAndArrive() {
        prepareLocating();
        GetNowLocation.getInstance(this).getLocation(new GetNowLocation.GetLocationListener() {

            @Override
            public void fail(String msg) {
                onLocationFailed();
                UIUtils.showToastSafe(msg);
            }

            @Override
            public void location(String latitude, String longitude) {
                // The listener delivers latitude first, but this request takes longitude before
                // latitude.
                String body = PickUpRequest.PickUpRequest(userId, deliveryType, LewaimaiApi.Tongcheng_Arrive, appVersion, longitude, latitude);
                SendRequestToServicer.sendRequest(body, LewaimaiApi.Tongcheng_Arrive, requestHandler, 4, TakeOrderDetailActivity4.this);
            }
        });
    }

    /**
     * Shares what code 3 with setOrderFailed, so one response path handles both. An exception
     * while building or sending is dropped, which can leave loadingDialog showing.
     */
    private void cancelOrder(final String reason) {
        try {
            loadingDialog = new LoadingDialog(this, "正在设置，请稍等…");
            loadingDialog.show();
            String body = SetOrderFailedRequest.SetOrderCancelRequest(userId, deliveryType, LewaimaiApi.setOrderCancelFail, appVersion, reason);
            SendRequestToServicer.sendRequest(body, LewaimaiApi.setOrderCancelFail, requestHandler, 3, this);
        } catch (Exception e) {

        }
    }

    private void setOrderFailed(String reason) {
        try {
            loadingDialog = new LoadingDialog(this, "正在设置，请稍等…");
            loadingDialog.show();
            String body = SetOrderFailedRequest.SetOrderFailedRequest(userId, deliveryType, LewaimaiApi.Tongcheng_set_Fail, appVersion, reason);
            SendRequestToServicer.sendRequest(body, LewaimaiApi.Tongcheng_set_Fail, requestHandler, 3, this);
        } catch (Exception e) {

        }
    }

    /**
     * A delivered report is sent only after a location fix. The coordinates go in latitude,
     * longitude order, unlike the arrival request.
     */
    private void setOrderSucceeded( ) {
        try {
            prepareLocating();
            GetNowLocation.getInstance(this).getLocation(new GetNowLocation.GetLocationListener() {

                @Override
                public void fail(String msg) {
                    onLocationFailed();
                    UIUtils.showToastSafe(msg);
                }

                @Override
                public void location(String latitude, String longitude) {
                    // Reached only on a successful fix. On a failed fix, onLocationFailed handles
                    // the dialog state.
                    String body = NormalIDSRequest.NormalIDSRequest(userId, deliveryType, LewaimaiApi.Tongcheng_set_Suc, appVersion, latitude, longitude);
                    SendRequestToServicer.sendRequest(body, LewaimaiApi.Tongcheng_set_Suc, requestHandler, 2, TakeOrderDetailActivity4.this);
                }
            });
        } catch (Exception e) {

        }
    }

}
