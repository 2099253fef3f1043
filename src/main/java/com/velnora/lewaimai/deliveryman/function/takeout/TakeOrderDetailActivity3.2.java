package com.velnora.lewaimai.deliveryman.function.takeout;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.javabean.OrderDetailResponse2;
import com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerHelper;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TakeOrderDetailActivity3 extends BaseActivity implements LocationSource, TencentLocationListener, TencentMap.OnMapLoadedCallback {


    private double currentLatitude, currentLongitude;
    private OrderDetailResponse2 orderDetail2;
    private RelativeLayout infoContainer;
    private TextureMapView mapView;

    private LinearLayout actionLayout;
    private LinearLayout courierTimeLayout;
    private LinearLayout cancelOrderLayout;
    private LinearLayout cabinetLayout;
    private LinearLayout deliveryFeeLayout2;
    private Button arriveButton;
    private TextView cancelOrderText=null;
   private TextView cancelTimeLabel;

   private TextView customerText = null;
   private ImageView deliveredImageView = null;
   private SlideDrawerHelper slideDrawerHelper;
   private TextView cabinetStatusText =null;
   private TextView courierInfoText = null;
   private TextView titleText = null;
   private boolean isRequesting=false;

    /**
     * 腾讯地图
     */
    private TencentMap tencentMap;
    private Marker routeMarker;
    private TencentLocationManager locationManager;
    private TencentLocationRequest locationRequest;
    //路线规划的数据集合
    private List<LatLng> routePoints = new ArrayList<>();
    //地图上的配送关键点图标
    private ArrayList<MarkerOptions> markerOptionsList = new ArrayList<MarkerOptions>();
    private ArrayList<Marker> markerList = new ArrayList<Marker>();

    private ArrayList<Polyline> routePolylines = new ArrayList<>();
    private boolean routeFirst = true;


    private boolean isPhotoLoading = false;
    //抽屉的上一次状态
    private int pendingCount = 0;
    private boolean isCentered = false;
    private String imageUploadPrefix = "/upload_files/image/";
    private ArrayList<String> unusualImageUrls = new ArrayList<>();
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    

    private String pendingPhone ="";

    private SharedPreferences preferences;

    /**
     * Pixel offsets are measured within the visible map area: windowsHeight is half of the space
     * from the MapView's top edge to the bottom of the screen. For example, a 2000 px screen with
     * the map starting at 200 gives windowsHeight 900. The focus point is then 450 in message 1
     * and 1350 in messages 2 and 3.
     */
    private Handler mainHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // pendingCount records the last drawer message: 0 means none yet, 1 comes from
                // message 0, 3 from message 1, and 2 from message 2 or 3. Messages 1, 2 and 3 only
                // move the focus point when pendingCount and isCentered show it is on the other
                // side.
                case 0:
                    infoContainer.setBackgroundColor(Color.parseColor("#ffffff"));
                    pendingCount=1;
                    break;
                case 1:
                    try {
                        infoContainer.setBackgroundColor(Color.TRANSPARENT);
                        WindowManager wm = TakeOrderDetailActivity3.this.getWindowManager();

                        DisplayMetrics outMetrics = new DisplayMetrics();
                        (wm.getDefaultDisplay()).getMetrics(outMetrics);
                        int screenWidth = outMetrics.widthPixels;
                        int screenHeight = outMetrics.heightPixels;
                        int windowsWidth = screenWidth / 2;
                        int[] mapLocation = new int[2];  //求出MapView的位置
                        mapView.getLocationOnScreen(mapLocation);
                        int windowsHeight=(screenHeight-mapLocation[1])/2;
                        System.out.println("测试移动1："+isCentered+":"+pendingCount);

                        moveCameraTo(currentLatitude, currentLongitude);
                        // The pendingCount==2 and pendingCount==1 branches do the same thing, so
                        // any state except 0 and 3 can move the focus point up when isCentered is
                        // true.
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
                        pendingCount=3;

                    } catch (Exception e) {
                        // ignored
                    }
                    break;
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

                        // The focus point is moved down by windowsHeight/2 only once, because
                        // isCentered stops a second shift before message 1 resets it.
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
                case 3:
                    //抽屉处于中间高度时，把地图中心移到当前位置
                    try {
                        // The recenter runs only when the drawer is at medium height, and the
                        // camera move happens only before any other drawer message has set
                        // pendingCount. pendingCount is then set to 2 whenever the drawer is at
                        // medium height.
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


            super.handleMessage(msg);
        }
    };





    /**
     * 地图初始化：当前位置、定位参数、地图控件与缩放级别。
     */
    private void initMap() {
        preferences = BaseApplication.getPreferences();
        // The position is stored as a string and defaults to "0" when missing, so the first map
        // view is at 0,0 until a location arrives. A stored value that is not a number makes
        // parseDouble throw.
        currentLatitude=Double.parseDouble(preferences.getString("mnLatitude","0"));
        currentLongitude=Double.parseDouble(preferences.getString("mnLongitude","0"));

        findViewById(R.id.iv_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestOrderDetail();
            }
        });

        tencentMap = mapView.getMap();
        // A null map is only logged here. The calls below still dereference tencentMap, so a null
        // map throws a NullPointerException.
        if (tencentMap == null) {
            System.out.println("测试地图错误");

        }

        locationManager = TencentLocationManager.getInstance(this);
        locationRequest = TencentLocationRequest.create();
        // The location interval is in milliseconds, so positions are requested every 5 seconds.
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
        myLocationStyle.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_xiaoge));
        tencentMap.setMyLocationStyle(myLocationStyle);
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
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(18);
        tencentMap.moveCamera(cameraUpdate);
        // This replaces the camera listener set above, because the map keeps only the last
        // listener set.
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
        moveCameraWithZoom(currentLatitude, currentLongitude);
        LatLng lt = new LatLng(currentLatitude, currentLongitude);
        // The route list is reset to hold just the courier position, which must stay at index 0
        // for drawRoute.
        routePoints.clear();
        routePoints.add(lt);

        registerRouteReceiver();

    }


    /**
     * 绘制路线
     */
    private void drawRoute(List<LatLng> listRouteLatLng) {



        if (listRouteLatLng.size() == 0) {
            return;
        }
        // Old segments are removed from the map before a redraw, so calling this again replaces
        // the route instead of stacking lines on top of it.
        if(routePolylines.size()>0){
            for (Polyline polyline : routePolylines) {
                polyline.remove();
            }
        }

        routePolylines.clear();

        // Only three-point routes are drawn: index 0 is the courier position added in initMap, 1
        // the shop and 2 the receiver, both appended by showOrderMarkers. With two points or fewer
        // nothing is drawn, but the old lines are still removed above.
        if(orderDetail2.data.order_status.equals("3")||orderDetail2.data.order_status.equals("4")||orderDetail2.data.order_status.equals("5")){
            if(listRouteLatLng.size()>2){
                PolylineOptions polylineOptions2 = new PolylineOptions();
                polylineOptions2.visible(true);
                polylineOptions2.gradient(false);
                polylineOptions2.arrow(true);
                polylineOptions2.color(Color.parseColor("#4DB151")).width(5);
                // The second width(12) call overrides the width(5) set on the line above, so the
                // line is drawn 12 wide.
                polylineOptions2.arrowTexture(BitmapDescriptorFactory.fromResource(R.mipmap.icon_polyline_hight_3x)).width(12);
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


    private void placeMarker(double latitude, double longitude) {
        // While a request is running the old marker reference is dropped, so a new marker is added
        // rather than the old one moved. The previous Marker is not removed from the map here.
        if(isRequesting){
            routeMarker=null;
        }

        LatLng latLng = new LatLng(latitude, longitude);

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
        // The title is set to empty before showInfoWindow is called on the courier marker.
        routeMarker.getOptions().title("");
        routeMarker.showInfoWindow();


    }


    private void showOrderMarkers() {

        markerOptionsList.clear();
        markerList.clear();

        //商家点
        double shop_lat = Double.parseDouble(TextUtils.isEmpty(orderDetail2.data.shop_receiver_lat) ? "0" : orderDetail2.data.shop_receiver_lat);
        double shop_lng = Double.parseDouble(TextUtils.isEmpty(orderDetail2.data.shop_receiver_lng) ? "0" : orderDetail2.data.shop_receiver_lng);
        LatLng shopPoint = new LatLng(shop_lat, shop_lng);
        // routePoints must already hold the courier position at index 0, since drawRoute reads the
        // shop at index 1 and the receiver at index 2. If this method runs twice without
        // routePoints.clear(), the list grows past three points and the later points are never
        // drawn.
        routePoints.add(shopPoint);
        MarkerOptions shopMarker = new MarkerOptions();
        shopMarker.position(shopPoint).title("");
        shopMarker.draggable(false);
        shopMarker.zIndex(1);
        shopMarker.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_quda));
        // This zIndex(2) overrides the zIndex(1) set just above. Both end points sit under the
        // courier marker, which uses zIndex 3.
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

        for (Marker marker : markerList) {
            marker.setClickable(true);
        }

        //调整地图视野以包含当前位置、商家点和送达点
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        LatLngBounds latLngBounds = builder.include(routePoints).build();
        // The bounds are fitted while keeping the courier position as the map center, with padding
        // 0.
        tencentMap.moveCamera(CameraUpdateFactory.newLatLngBoundsWithMapCenter(latLngBounds, new LatLng(currentLatitude, currentLongitude), 0));
        drawRoute(routePoints);
        // Message 3 is posted after a delay, so the drawer height check runs after this camera
        // move has been applied.
        mainHandler.sendEmptyMessageDelayed(3, 100);
    }

}
