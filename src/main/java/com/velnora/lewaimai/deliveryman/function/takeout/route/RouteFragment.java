/*
 * Shows a courier's planned route on a Tencent map, with a paged card strip and a pull-up order
 * drawer below it. A reload places the current location, asks the server for the path plan, then
 * asks for the order list and keeps only the route nodes whose orders match; the surviving nodes
 * drive the markers, polylines, pages and drawer. The lists routeNodes, markers, markerOptions and
 * pageViews are built in the same order, so index i means the same stop in each. Location fixes
 * from the SDK re-request the route, while location broadcasts only move the position marker and
 * the first polyline point. Order actions in the drawer post to the server and reload on success.
 */
package com.velnora.lewaimai.deliveryman.function.takeout.route;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;
import com.velnora.lewaimai.deliveryman.LoginActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.BaseFragment;
import com.velnora.lewaimai.deliveryman.base.BaseHandler;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.NormalIDSRequest;
import com.velnora.lewaimai.deliveryman.javabean.NormalRequest;
import com.velnora.lewaimai.deliveryman.javabean.OrderHashBeanResponse;
import com.velnora.lewaimai.deliveryman.javabean.PageIsNewRequest;
import com.velnora.lewaimai.deliveryman.javabean.PickUpRequest;
import com.velnora.lewaimai.deliveryman.javabean.RouteBean2;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.Const;
import com.velnora.lewaimai.deliveryman.utils.DialogUtils;
import com.velnora.lewaimai.deliveryman.utils.GetNowLocation;
import com.velnora.lewaimai.deliveryman.utils.LoadingDialog;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;
import com.velnora.lewaimai.deliveryman.widget.LoadingDialog2;
import com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerHelper;
import com.velnora.lewaimai.deliveryman.widget.slidedrawerhelper.SlideDrawerListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * Acts as the map's location source, so the map calls activate and deactivate and this class
 * pushes fixes into the listener it is given. It also receives Tencent location callbacks and
 * reports map load.
 */
public class RouteFragment extends BaseFragment implements TencentLocationListener, TencentMap.OnMapLoadedCallback, LocationSource {
    /**
     * Zoom level used for the initial camera and for every moveCameraToPosition call.
     */
    private static final int ZOOM_DEFAULT = 18;
    /**
     * Request marks that the two handlers switch on. PATH_PLAN_MARK goes to routeHandler. The
     * other five go to requestHandler, and each value must stay distinct.
     */
    private static final int PATH_PLAN_MARK = 117;
    private static final int ORDER_LIST_MARK = 118;
    private static final int PICK_UP_MARK = 119;
    private static final int DELIVER_MARK = 120;
    private static final int ARRIVE_MARK = 121;
    private static final int RECEIVE_MARK = 123;
    private TextureMapView mapView;
    private TencentMap tencentMap;
    private TencentLocationManager locationManager;
    private TencentLocationRequest locationRequest;
    private LocationSource.OnLocationChangedListener locationListener;
    /**
     * Polyline points. Index 0 is the courier's position (see refreshLocation and
     * onLocationUpdate), and the route nodes follow in order.
     */
    private List<LatLng> latLngs = new ArrayList<>();
    private Marker positionMarker;
    private double longitude;
    private double latitude;
    /**
     * Orders currently shown in the drawer list. It is the list handed to the adapter, so it is
     * changed in place and never reassigned. A marker tap narrows it to nearby orders.
     */
    private ArrayList<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderInfos = new ArrayList<>();
    /**
     * The full filtered order list from the last order-list response. Closing the drawer copies it
     * back into orderInfos.
     */
    private ArrayList<OrderHashBeanResponse.OrderInfoArray.OrderInfo> allOrderInfos = new ArrayList<>();
    /**
     * Order ids already added to orderInfos, so an order that appears at both a pickup node and a
     * delivery node is listed only once.
     */
    private Set<String> orderIdSet = new HashSet<>();
    private FrameLayout.LayoutParams orderListLayoutParams;
    private View rootView;
    private ImageView guideIcon;
    private Dialog navDialog;
    /**
     * The options each route marker was built from, in routeNodes order. The guide icon reads its
     * navigation target position from here by pager index.
     */
    private ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
    /**
     * Route markers, in the same order as routeNodes and pageViews. Marker taps and page changes
     * convert between a marker and its index through this list.
     */
    private ArrayList<Marker> markers = new ArrayList<>();
    /**
     * Route stops from the path-plan response. After the order-list filter it holds only the stops
     * that get a marker and a page.
     */
    private ArrayList<RouteBean2.OrderLatLng> routeNodes = new ArrayList<>();
    private LinearLayout tipContainer;
    private FrameLayout viewPagerContainer;
    private PagerAdapter pagerAdapter;
    private RelativeLayout pullButtonLayout;
    private ZhinengOrderListAdapter2 orderListAdapter;
    private SlideDrawerHelper drawerHelper;
    private ImageView dragIcon;

    private ImageView zoomOutButton;
    private ImageView zoomInButton;
    private ViewPager viewPager;
    /**
     * Pages for the ViewPager, one per route node. updateOrderUi clears this list and
     * fillViewPager refills it.
     */
    private ArrayList<View> pageViews = new ArrayList<>();
    private ConstraintLayout orderListLayout;
    private ListView orderListView;
    /**
     * True while the drawer is expanded into the order list. The slide callbacks use it to avoid
     * switching views twice and to decide the top margin.
     */
    private boolean drawerOpened = false;
    private int currentPosition;
    private String username;
    private String password;
    private String token;
    private SharedPreferences preferences;
    /**
     * Set true by reload and by SDK location fixes so that the next updateLocationMarker makes a
     * new position marker. It is set false when a request starts or completes. Location broadcasts
     * are applied only while it is false.
     */
    private boolean requesting = true;
    /**
     * Set by marker taps and cleared when a page is selected. Nothing else in this class reads it.
     */
    private boolean markerClicked = false;
    private LoadingDialog settingDialog;

    /**
     * Handles the order-list request and the four order-action requests. Each path dismisses the
     * loading dialog, and completion also dismisses the setting dialog shown by the order actions.
     */
    private Handler requestHandler = new BaseHandler(activity) {
        @Override
        public void onRequestComplete(Message msg) {
            super.onRequestComplete(msg);
            requesting = false;
            loadingDialog.dismiss();
            dismissSettingDialog();

        }

        @Override
        public void onRequestError(Message msg) {
            loadingDialog.dismiss();
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            loadingDialog.dismiss();
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            loadingDialog.dismiss();
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // For ORDER_LIST_MARK this response arrives after the path plan has filled routeNodes
            // (see routeHandler), and the filter below relies on that order.
            loadingDialog.dismiss();
            Gson gson = new Gson();
            switch (mark) {
                case ORDER_LIST_MARK:
                    // All three order collections are reset together, so orderIdSet always
                    // describes orderInfos.
                    orderInfos.clear();
                    orderIdSet.clear();
                    allOrderInfos.clear();
                    OrderHashBeanResponse bean = gson.fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                    // Receives the route nodes that survive the filter, in their original route
                    // order, because the outer loop walks routeNodes.
                    ArrayList<RouteBean2.OrderLatLng> routeNodes2 = new ArrayList<>();
                    //筛选订单
                    if (routeNodes.size() > 0 && bean.data.rows != null && bean.data.rows.size() > 0) {
                        ArrayList<OrderHashBeanResponse.OrderInfoArray.OrderInfo> orderResults = bean.data.rows;
                        // Each route node is matched against every returned row by order id. A
                        // node whose order is not in the rows is dropped, and if either list is
                        // empty all nodes are dropped.
                        for (int i = 0; i < routeNodes.size(); i++) {
                            for (int j = 0; j < orderResults.size(); j++) {
                                //order_id相同就展示
                                if (routeNodes.get(i).order_id.equals(orderResults.get(j).id)) {
                                    //取货地址则为订单列表的商家地址，送货地址则为订单列表的用户地址
                                    if ("1".equals(routeNodes.get(i).task_type)) {
                                        routeNodes.get(i).address = orderResults.get(j).shop_address;
                                    } else {
                                        routeNodes.get(i).address = orderResults.get(j).address;
                                    }
                                    // Order status "4" or "5" maps to "0", "6" maps to "1", and
                                    // anything else leaves the status empty. Only task type "1"
                                    // looks at it. Example: nodes [type 1 order 7, type 2 order 7,
                                    // type 1 order 9] with order 7 at status 6 and order 9 at
                                    // status 4 keep the second and third nodes, and orders 7 and 9
                                    // are listed.
                                    String type = routeNodes.get(i).task_type;
                                    String status = "";
                                    if (orderResults.get(j).order_status.equals("4") || orderResults.get(j).order_status.equals("5")) {
                                        status = "0";
                                    } else if (orderResults.get(j).order_status.equals("6")) {
                                        status = "1";
                                    }
                                    if ("1".equals(type)) {
                                        //取货任务仅在status为0时展示
                                        if ("0".equals(status)) {
                                            // Adds the order only the first time its id is seen.
                                            // The node itself is still kept, so two stops of one
                                            // order both get markers.
                                            if (!orderIdSet.contains(orderResults.get(j).id)) {
                                                orderInfos.add(bean.data.rows.get(j));
                                                orderIdSet.add(bean.data.rows.get(j).id);
                                            }
                                            routeNodes2.add(routeNodes.get(i));
                                        }
                                    } else {
                                        if (!orderIdSet.contains(orderResults.get(j).id)) {
                                            orderInfos.add(bean.data.rows.get(j));
                                            orderIdSet.add(bean.data.rows.get(j).id);
                                        }
                                        routeNodes2.add(routeNodes.get(i));
                                    }
                                }
                            }

                        }
                    }
                    // Snapshot taken before any marker tap narrows orderInfos.
                    allOrderInfos.addAll(orderInfos);
                    // routeNodes is replaced only after the nested loops finish, because the loops
                    // still index into it.
                    routeNodes.clear();
                    routeNodes.addAll(routeNodes2);
                    // Markers must be built before updateOrderUi, since a page change reads
                    // markers by the same index.
                    refreshRouteMarkers();

                    updateOrderUi();
                    break;
                // Each order-action success shows its own toast, collapses the drawer and reloads,
                // so the route and the list reflect the changed order.
                case PICK_UP_MARK:
                    UIUtils.showToastSafe("\u53d6\u8d27\u6210\u529f");
                    drawerHelper.slideTo(SlideDrawerHelper.SlideParentHeight.MIN_HEIGHT);
                    reload();

                    break;
                case DELIVER_MARK:
                    UIUtils.showToastSafe("\u786e\u8ba4\u9001\u8fbe");
                    drawerHelper.slideTo(SlideDrawerHelper.SlideParentHeight.MIN_HEIGHT);
                    reload();

                    break;
                case ARRIVE_MARK:
                    UIUtils.showToastSafe("\u786e\u8ba4\u5230\u5e97");
                    drawerHelper.slideTo(SlideDrawerHelper.SlideParentHeight.MIN_HEIGHT);
                    reload();

                    break;
                case RECEIVE_MARK:
                    UIUtils.showToastSafe("\u786e\u8ba4\u6536\u5230");
                    drawerHelper.slideTo(SlideDrawerHelper.SlideParentHeight.MIN_HEIGHT);
                    reload();

                    break;
            }

        }

        // A response that could not be parsed is reported to Bugly with the request url, the raw
        // content and the stored username. Errors while reporting are swallowed so the handler
        // never throws.
        @Override
        public void requstJsonError(Message msg, Exception e) {
            loadingDialog.dismiss();
            try {
                Bundle bundle = msg.getData();

                CrashReport.putUserData(activity, "location", "\u7f51\u7edc\u8bf7\u6c42\u9519\u8befSUCESS,BASEHANDLER");
                CrashReport.putUserData(activity, "url", bundle.getString("url"));
                CrashReport.putUserData(activity, "content", "" + msg.obj);
                CrashReport.putUserData(activity, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception f) {

            }
        }
    };


    private LoadingDialog2 loadingDialog;
    /**
     * Handles only the path-plan request. A success chains into the order-list request on
     * requestHandler.
     */
    private Handler routeHandler = new BaseHandler(activity) {
        @Override
        public void onRequestComplete(Message msg) {
            super.onRequestComplete(msg);
            requesting = false;
            loadingDialog.dismiss();
        }

        @Override
        public void onRequestError(Message msg) {
            loadingDialog.dismiss();
        }

        // Error codes "-1" and "99999" clear the route, markers and list. Any other failure leaves
        // the previous route on screen. A missing errcode throws inside the try and is ignored.
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            requesting = false;
            loadingDialog.dismiss();
            try {
                if (jsonObj.getString("errcode").equals("-1") || jsonObj.getString("errcode").equals("99999")) {
                    requesting = false;
                    routeNodes.clear();
                    orderInfos.clear();
                    orderIdSet.clear();
                    allOrderInfos.clear();
                    refreshRouteMarkers();
                    updateOrderUi();
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {
            loadingDialog.dismiss();
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            Gson gson = new Gson();
            // routeNodes is cleared before the new paths are copied in, so an old route never
            // mixes with the new one.
            if (mark == PATH_PLAN_MARK) {
                requesting = false;
                RouteBean2 bean = gson.fromJson(jsonObj.toString(), RouteBean2.class);
                routeNodes.clear();

                // With paths present, the loading dialog is left up here and the order-list
                // request follows. The marker and page build happens only when that second
                // response arrives.
                if (bean.data != null && bean.data.paths != null && bean.data.paths.size() > 0) {
                    routeNodes.addAll(bean.data.paths);
                    requestOrderList();
                } else {
                    loadingDialog.dismiss();
                    //请求成功，但是路径规划接口未查询到订单信息，则清空所有标记
                    viewPagerContainer.setVisibility(View.INVISIBLE);
                    routeNodes.clear();
                    orderInfos.clear();
                    orderIdSet.clear();
                    allOrderInfos.clear();
                    refreshRouteMarkers();
                    updateOrderUi();

                }
            }
        }

        @Override
        public void requstJsonError(Message msg, Exception e) {
            loadingDialog.dismiss();
            try {
                Bundle bundle = msg.getData();
                CrashReport.putUserData(activity, "location", "\u7f51\u7edc\u8bf7\u6c42\u9519\u8befSUCESS,BASEHANDLER");
                CrashReport.putUserData(activity, "url", bundle.getString("url"));
                CrashReport.putUserData(activity, "content", "" + msg.obj);
                CrashReport.putUserData(activity, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception f) {

            }
        }
    };
    private ArrayList<Polyline> polylines = new ArrayList<>();


    /**
     * Map load needs no action, because initMap already configures the map.
     */
    @Override
    public void onMapLoaded() {

    }

    /**
     * Called by the map once setLocationSource and setMyLocationEnabled are in place. The listener
     * stored here is what onLocationChanged forwards fixes to.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.locationListener = onLocationChangedListener;
    }

    /**
     * Clearing the listener makes onLocationChanged ignore later fixes. onDestroyView also calls
     * this.
     */
    @Override
    public void deactivate() {
        if (locationListener != null) {
            locationListener = null;
        }
    }

    /**
     * 腾讯位置定位
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // A fix is used only when it has no error and the map has activated the source. Otherwise
        // it is dropped without touching the stored coordinates.
        if (error == TencentLocation.ERROR_OK && locationListener != null) {
            requesting = true;
            Location newLocation = new Location(tencentLocation.getProvider());
            newLocation.setLatitude(tencentLocation.getLatitude());
            newLocation.setLongitude(tencentLocation.getLongitude());
            newLocation.setAccuracy(tencentLocation.getAccuracy());
            newLocation.setBearing((float) tencentLocation.getDirection());
            // The map's own location layer is updated from an android.location.Location copy of
            // the fix. The fields are then stored for markers, navigation and the route request.
            locationListener.onLocationChanged(newLocation);
            latitude = tencentLocation.getLatitude();
            longitude = tencentLocation.getLongitude();
            // Each accepted fix clears the map and re-requests the path plan through
            // refreshLocation. requesting was set just above, so a new position marker is drawn.
            refreshLocation();
        }
    }


    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    /**
     * Linear scan of the installed-package list comparing names exactly. It returns false when no
     * package matches.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfoList = packageManager
                .getInstalledPackages(0);
        for (int i = 0; i < packageInfoList.size(); i++) {
            if (packageInfoList.get(i).packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the Tencent Map app with a bike route from the fragment's stored position to the
     * given point. It returns true only if the app is installed and startActivity did not throw,
     * and callers fall back to another app on false.
     */
    private boolean launchTencentMap(Context context, double lat, double lng, String endAddress) {
        String packageName = "com.tencent.map";
        boolean isInstalled = isAppInstalled(context, packageName);
        if (isInstalled) {
            try {
                // The destination name is escaped with UIUtils.escapeQueryValue, since addresses
                // can hold characters that would break the query string.
                String url = "qqmap://map/routeplan?&type=bike"
                        + "&fromcoord=" + latitude + "," + longitude
                        + "&to=" + UIUtils.escapeQueryValue(endAddress)
                        + "&tocoord=" + lat + "," + lng
                        + "&referer=" + activity.getPackageName();
                Intent intent = Intent.getIntent(url);
                context.startActivity(intent);
                System.out.println("\u6d4b\u8bd5\u5bfc\u822a4");
                return true;
            } catch (Exception e) {
                System.out.println("\u6d4b\u8bd5\u5bfc\u822a3");
            }
        } else {
            System.out.println("\u6d4b\u8bd5\u5bfc\u822a2");
        }
        return false;
    }

    /**
     * Same contract as launchTencentMap, for the Amap app. Only the destination is passed, so the
     * app chooses the start point.
     */
    private boolean launchAmap(Context context, double lat, double lng, String endAddress) {
        String packageName = "com.autonavi.minimap";
        boolean isInstalled = isAppInstalled(context, packageName);
        if (isInstalled) {
            try {
                String url = "amapuri://route/plan/?" + "dlat=" + lat + "&dlon=" + lng + "&dname=" + UIUtils.escapeQueryValue(endAddress)
                        + "&dev=0&t=3"
                        + "&rideType=elebike&sourceApplication=" + activity.getPackageName();
                Intent intent = Intent.getIntent(url);
                context.startActivity(intent);
                System.out.println("\u6d4b\u8bd5\u5bfc\u822a4");
                return true;
            } catch (Exception e) {
                System.out.println("\u6d4b\u8bd5\u5bfc\u822a3");
            }
        } else {
            System.out.println("\u6d4b\u8bd5\u5bfc\u822a2");
        }
        return false;
    }

    /**
     * Same contract as launchTencentMap, for the Baidu Map app. Coordinates are declared as gcj02
     * through coord_type so the app reads them in that system.
     */
    private boolean launchBaiduMap(Context context, double lat, double lng, String endAddress) {
        String packageName = "com.baidu.BaiduMap";
        boolean isInstalled = isAppInstalled(context, packageName);
        if (isInstalled) {
            try {
                // The destination name and the lat,lng pair share one parameter, separated by a
                // pipe, and only the name is escaped.
                String url = "baidumap://map/direction?destination=name:" + UIUtils.escapeQueryValue(endAddress) + "|latlng:" + lat + "," + lng
                        + "&coord_type=gcj02&mode=riding&src=" + activity.getPackageName();
                Intent intent = Intent.getIntent(url);
                context.startActivity(intent);
                System.out.println("\u6d4b\u8bd5\u5bfc\u822a4");
                return true;
            } catch (Exception e) {
                System.out.println("\u6d4b\u8bd5\u5bfc\u822a3");
            }
        } else {
            System.out.println("\u6d4b\u8bd5\u5bfc\u822a2");
        }
        return false;
    }

    /**
     * 初始化地图相关设置
     */
    private void initMap() {
        // Runs once per map instance. onDestroyView sets tencentMap to null, so a new view
        // configures its map again.
        if (tencentMap == null) {
            tencentMap = mapView.getMap();
            if (tencentMap == null) {
                System.out.println("\u6d4b\u8bd5\u5730\u56fe\u9519\u8bef");
            }
            //初始化定位相关设置
            locationManager = TencentLocationManager.getInstance(activity);
            // The request is configured here but not started in this method. onLocationChanged
            // only delivers fixes once the manager is asked for updates with it.
            locationRequest = TencentLocationRequest.create();
            locationRequest.setInterval(5000);
            locationRequest.setRequestLevel(0);
            locationRequest.setAllowGPS(true);
            locationRequest.setAllowDirection(false);
            locationRequest.setIndoorLocationMode(false);
            locationManager.setSystemCacheEnable(true);
            locationRequest.setLocMode(10);
            locationRequest.setGpsFirst(true);
            //以下Style功能自定义定位图标
            MyLocationStyle locationStyle = new MyLocationStyle();
            // Transparent stroke and fill hide the accuracy circle, leaving only the courier icon
            // for the location layer.
            locationStyle.strokeColor(Color.argb(0, 0, 0, 0));
            locationStyle.fillColor(Color.argb(0, 0, 0, 0));
            locationStyle.icon(BitmapDescriptorFactory.fromResource((R.mipmap.icon_xiaoge)));

            tencentMap.setMyLocationStyle(locationStyle);
            tencentMap.setLocationSource(RouteFragment.this);
            tencentMap.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinished(CameraPosition cameraPosition) {

                }
            });
            //设置地图3D效果
            tencentMap.setBuilding3dEffectEnable(false);
            //设置定位按钮是否显示和隐藏
            tencentMap.getUiSettings().setMyLocationButtonEnabled(true);
            //设置定位生效，初始化定位
            tencentMap.setMyLocationEnabled(true);
            //设置地图是否允许旋转
            tencentMap.getUiSettings().setRotateGesturesEnabled(false);
            //设置地图是否允许倾斜
            tencentMap.getUiSettings().setTiltGesturesEnabled(false);
            //设置显示或隐藏缩放控件
            tencentMap.getUiSettings().setZoomControlsEnabled(false);
            //设置缩放控件的位置
            tencentMap.getUiSettings().setZoomPosition(2);
            //修改地图的默认级别
            CameraUpdate cameraSigma = CameraUpdateFactory.zoomTo(ZOOM_DEFAULT);
            tencentMap.moveCamera(cameraSigma);

            //设置Marker点击响应
            tencentMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
                // Selects the tapped marker's page, then narrows the drawer list to orders whose
                // shop or customer lies within 100 metres of that marker and opens the drawer.
                // Returning true consumes the tap, so no info window opens.
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // latitude and longitude below stay 0 if the tapped marker is not in markers,
                    // which is the case for the position marker.
                    markerClicked = true;
                    //实现对应的Marker点击响应
                    double latitude = 0;
                    double longitude = 0;
                    // Matches by index, which relies on markers and routeNodes sharing the same
                    // order.
                    for (int i = 0; i < markers.size(); i++) {
                        if (marker.equals(markers.get(i))) {
                            viewPager.setCurrentItem(i);
                            Marker marker1 = markers.get(i);
                            String type = routeNodes.get(i).task_type;
                            latitude = marker1.getPosition().latitude;
                            longitude = marker1.getPosition().longitude;
                            break;
                        }
                    }

                    // Scans allOrderInfos, not orderInfos, so an earlier tap's narrowing does not
                    // hide orders from this one.
                    ArrayList<OrderHashBeanResponse.OrderInfoArray.OrderInfo> subOrderInfos = new ArrayList<>();
                    for (int i = 0; i < allOrderInfos.size(); i++) {
                        OrderHashBeanResponse.OrderInfoArray.OrderInfo orderInfo = allOrderInfos.get(i);
                        // The shop's coordinate_x is passed as latitude and coordinate_y as
                        // longitude. The customer check runs only when the shop is more than 100
                        // metres away, and a match on either adds the order once.
                        double distance = TencentLocationUtils.distanceBetween(latitude, longitude, Double.parseDouble(orderInfo.shopInfo.coordinate_x), Double.parseDouble(orderInfo.shopInfo.coordinate_y));
                        if (distance <= 100) {
                            subOrderInfos.add(orderInfo);
                        } else {
                            double distance2 = TencentLocationUtils.distanceBetween(latitude, longitude, Double.parseDouble(orderInfo.customer_latitude), Double.parseDouble(orderInfo.customer_longitude));
                            if (distance2 <= 100) {
                                subOrderInfos.add(orderInfo);
                            }
                        }
                    }

                    // With no nearby order the list and drawer are left unchanged and only a toast
                    // is shown.
                    if (subOrderInfos.size() == 0) {
                        UIUtils.showToastSafe("\u5f53\u524d\u4f4d\u7f6e\u767e\u7c73\u5185\u6682\u65e0\u5176\u4ed6\u8ba2\u5355");
                    } else {
                        // orderInfos is refilled in place and showDrawer recomputes the drawer's
                        // max height for the smaller list before sliding it open.
                        orderInfos.clear();
                        orderInfos.addAll(subOrderInfos);
                        showDrawer();
                        drawerHelper.slideTo(SlideDrawerHelper.SlideParentHeight.MAX_HEIGHT);

                    }
                    return true;
                }
            });


        }
    }

    /**
     * Replaces all route polylines. The first segment, from the courier at index 0 to the first
     * stop, gets the highlighted arrow texture. A second line from index 1 to the end gets the
     * normal texture.
     */
    private void drawPolyline(List<LatLng> latLngs) {
        if (latLngs.size() == 0) {
            return; // 不绘制路线
        }
        // Old polylines are removed from the map before the list is cleared. Clearing the list
        // alone would leave them drawn.
        if (polylines.size() > 0) {
            for (Polyline polyline : polylines) {
                polyline.remove();
            }
        }
        polylines.clear();
        try {
            // At least two points are needed for a segment. A list holding only the courier's
            // position draws nothing but still removes the old lines.
            if (latLngs.size() >= 2) {
                PolylineOptions plOption = new PolylineOptions();
                plOption.visible(true);
                plOption.gradient(false);
                plOption.arrow(true);
                //第一段路线使用高亮箭头纹理
                plOption.arrowTexture(BitmapDescriptorFactory.fromResource(R.mipmap.icon_polyline_hight_3x)).width(12);
                // Example: points [me, A, B, C] give a highlighted line me→A and a normal line
                // A→B→C that starts at A, so the two join.
                for (int i = 0; i < 2; i++) {
                    plOption.add(latLngs.get(i));
                }
                Polyline polyline = tencentMap.addPolyline(plOption);
                polylines.add(polyline);

                if (latLngs.size() > 1) {
                    PolylineOptions plOption2 = new PolylineOptions();
                    plOption2.visible(true);
                    plOption2.gradient(false);
                    plOption2.arrow(true);
                    //其余路线使用普通箭头纹理
                    plOption2.arrowTexture(BitmapDescriptorFactory.fromResource(R.mipmap.icon_polyline_low_3x)).width(12);
                    for (int i = 1; i < latLngs.size(); i++) {
                        plOption2.add(latLngs.get(i));
                    }
                    polylines.add(tencentMap.addPolyline(plOption2));

                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Reuses the position marker and moves it, unless a refresh is in progress.
     */
    private void updateLocationMarker(double latitude, double longitude) {
        // While requesting, tencentMap.clear() in refreshLocation has removed every marker, so the
        // old reference is dropped and a new marker is added.
        if (requesting) {
            positionMarker = null;
        }
        LatLng locationLatlng = new LatLng(latitude, longitude);
        // The position marker sits at z-index 3, above route markers (1, or 2 for the first stop),
        // and is not clickable, so marker taps only ever hit route stops.
        if (positionMarker == null) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(locationLatlng).title("");
            markerOption.draggable(false);
            markerOption.icon(BitmapDescriptorFactory.fromResource((R.mipmap.icon_xiaoge)));
            markerOption.zIndex(3);
            positionMarker = tencentMap.addMarker(markerOption);
            positionMarker.setClickable(false);
        } else {
            positionMarker.setPosition(locationLatlng);
        }
    }

    /**
     * Builds one marker per route node and appends each node's point to latLngs after the
     * courier's position. It then centres on the courier and redraws the route line.
     */
    private void refreshRouteMarkers() {
        markerOptions.clear();
        markers.clear();
        // Returns with no markers when there are no nodes or no listed orders. markers and
        // markerOptions are already cleared, so later index lookups see empty lists.
        if (routeNodes == null || routeNodes.size() == 0 || orderInfos.size() == 0) {
            return;
        }

        for (int i = 0; i < routeNodes.size(); i++) {
            RouteBean2.OrderLatLng mLatLng = routeNodes.get(i);
            // An empty coordinate string becomes 0, so such a node is placed at 0,0 instead of
            // failing to parse.
            double latitude = Double.parseDouble(TextUtils.isEmpty(mLatLng.position_lat) ? "0" : mLatLng.position_lat);
            double longitude = Double.parseDouble(TextUtils.isEmpty(mLatLng.position_lng) ? "0" : mLatLng.position_lng);
            LatLng latLng = new LatLng(latitude, longitude);
            // Points are appended, not replaced, so latLngs must hold only the courier's position
            // beforehand. refreshLocation resets it before each route request.
            latLngs.add(latLng);

            MarkerOptions pickMarker = new MarkerOptions();
            pickMarker.position(latLng).title("");
            pickMarker.draggable(false);
            pickMarker.zIndex(1);
            //先初始化部分Marker其他需要在条件中设置
            if ("1".equals(mLatLng.task_type)) {
                // The first stop gets its own icon per task type and z-index 2, so it draws above
                // the other route markers.
                if (i == 0) {
                    pickMarker.icon(BitmapDescriptorFactory.fromResource((R.mipmap.icon_quda)));
                    pickMarker.zIndex(2);
                } else {
                    pickMarker.icon(BitmapDescriptorFactory.fromResource((R.mipmap.icon_qu)));
                }
            } else {
                if (i == 0) {
                    pickMarker.icon(BitmapDescriptorFactory.fromResource((R.mipmap.icon_songda)));
                    pickMarker.zIndex(2);
                } else {
                    pickMarker.icon(BitmapDescriptorFactory.fromResource((R.mipmap.icon_song_green)));
                }
            }
            markerOptions.add(pickMarker);
            Marker marker = tencentMap.addMarker(pickMarker);
            markers.add(marker);

        }
        for (Marker marker : markers) {
            marker.setClickable(true);
        }
        // latitude and longitude here are the fields, since the loop's locals are out of scope.
        // The camera therefore centres on the courier, not on a stop.
        moveCameraToPosition(latitude, longitude);
        drawPolyline(latLngs);
    }

    /**
     * Rebuilds the slide helper each time, so its max height follows the current orderInfos size.
     * The collapsed height is 65 dp.
     */
    private void showDrawer() {
        orderListAdapter.notifyDataSetChanged();
        // Max height is 8 + n×264 + (n−1)×8 dp. Example: 2 orders give 544 dp, which at density 3
        // is 1632 px through dip2px.
        drawerHelper = new SlideDrawerHelper.Builder(pullButtonLayout, viewPagerContainer)
                //设置是否作用于拖拽child
                .setDragChildEnabled(true)
                .setHeights(
                        //滑动父布局时的最小高度
                        dip2px(activity, 65),
                        //滑动父布局时的初始高度,不设置或<0则不作用
                        null,
                        //滑动父布局时的最大高度
                        dip2px(activity, (8 + orderInfos.size() * 264 + (orderInfos.size() - 1) * 8)))
                .build();
        drawerHelper.setSlideDrawerListener(new SlideDrawerListener() {
            @Override
            public void onSlideFinished(SlideDrawerHelper.SlideParentHeight slideParentHeight) {

            }

            @Override
            public void onAnimationUpdate(int distance, float percent, ValueAnimator animator) {
                if (drawerOpened) {
                    viewPagerContainer.setBackgroundResource(R.color.transparent);
                }
            }

            // Opening swaps the page strip for the order list and hides the guide and pull button.
            @Override
            public void open() {
                orderListView.setVisibility(View.VISIBLE);
                dragIcon.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.GONE);
                tipContainer.setVisibility(View.GONE);

                pullButtonLayout.setVisibility(View.INVISIBLE);
                viewPagerContainer.setBackgroundResource(R.color.transparent);

                guideIcon.setVisibility(View.GONE);
                drawerOpened = true;
            }

            // Closing restores the page strip and puts the full list back into orderInfos. It then
            // calls showDrawer again so the helper's max height matches the restored list.
            @Override
            public void close() {

                orderListView.setVisibility(View.GONE);
                dragIcon.setVisibility(View.GONE);
                // The pager is shown only when there are route nodes, so an empty route does not
                // show a blank strip.
                if (routeNodes.size() > 0) {
                    viewPager.setVisibility(View.VISIBLE);
                }
                tipContainer.setVisibility(View.VISIBLE);
                pullButtonLayout.setVisibility(View.VISIBLE);
                viewPagerContainer.setBackgroundResource(R.drawable.bg_item_zhineng_order_list);
                guideIcon.setVisibility(View.VISIBLE);
                drawerOpened = false;
                orderInfos.clear();
                orderInfos.addAll(allOrderInfos);
                showDrawer();
            }

            @Override
            public void onSlideStart() {

            }

            // Reaching max height also counts as opening when the drawer was reached without the
            // open callback, for example through slideTo.
            @Override
            public void onSlideToMax(int distance, float percent, Animator mFeedAnim) {
                if (!drawerOpened) {
                    viewPagerContainer.setBackgroundResource(R.color.transparent);
                    orderListView.setVisibility(View.VISIBLE);
                    dragIcon.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.GONE);
                    tipContainer.setVisibility(View.GONE);
                    guideIcon.setVisibility(View.GONE);
                    drawerOpened = true;
                }
                // setMargins takes pixels, so the list sits 8 px below the container top when
                // expanded and 0 when collapsed closed.
                orderListLayoutParams.setMargins(0, 8, 0, 0);
                orderListLayout.setLayoutParams(orderListLayoutParams);
            }


            @Override
            public void onSlideToMin(int i, float v, Animator mFeedAnim) {
                if (drawerOpened) {
                    orderListLayoutParams.setMargins(0, 8, 0, 0);

                } else {
                    orderListLayoutParams.setMargins(0, 0, 0, 0);
                }
                orderListLayout.setLayoutParams(orderListLayoutParams);
            }

            @Override
            public Animator createAnimator(int i, float v, long l) {
                return null;
            }

            // Grows the container by each drag offset while it stays above the min height.
            // Example: height 200, min 179, offset −30 gives 170, so the closed branch runs
            // instead of shrinking.
            @Override
            public void onDrag(int responseY, int offset) {
                ViewGroup.LayoutParams layoutParams = viewPagerContainer.getLayoutParams();
                // The first drag past min height opens the drawer's list view.
                if ((layoutParams.height + offset) > drawerHelper.getMinHeight()) {
                    layoutParams.height = layoutParams.height + offset;
                    if (!drawerOpened) {
                        viewPagerContainer.setBackgroundResource(R.color.transparent);
                        orderListView.setVisibility(View.VISIBLE);
                        dragIcon.setVisibility(View.VISIBLE);
                        viewPager.setVisibility(View.GONE);
                        tipContainer.setVisibility(View.GONE);
                        guideIcon.setVisibility(View.GONE);
                        drawerOpened = true;
                    }
                } else {
                    //在打开时才能拉动关闭
                    if (drawerOpened) {
                        orderListView.setVisibility(View.GONE);
                        dragIcon.setVisibility(View.GONE);
                        if (routeNodes.size() > 0) {
                            viewPager.setVisibility(View.VISIBLE);
                        }
                        tipContainer.setVisibility(View.VISIBLE);
                        pullButtonLayout.setVisibility(View.VISIBLE);
                        viewPagerContainer.setBackgroundResource(R.drawable.bg_item_zhineng_order_list);
                        guideIcon.setVisibility(View.VISIBLE);
                        drawerOpened = false;

                    }

                }
            }
        });
        // The drag icon is shown only while open, and a tap collapses the drawer to min height.
        dragIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawerOpened) {
                    drawerHelper.slideTo(SlideDrawerHelper.SlideParentHeight.MIN_HEIGHT);
                }
            }
        });
    }

    /**
     * Appends one page and one indicator dot per route node. The caller must have cleared
     * pageViews, which updateOrderUi does, while the dots are cleared here.
     */
    private void fillViewPager(Context context) {
        if (routeNodes != null && routeNodes.size() > 0) {
            tipContainer.removeAllViews();
            guideIcon.setVisibility(View.VISIBLE);

            // 填充滑动窗口view
            for (int i = 0; i < routeNodes.size(); i++) {
                // A page shows the node's task label and the address filled in by the order-list
                // filter. Task type "1" gets one label and background, and every other type gets
                // the second.
                View view = View.inflate(activity, R.layout.item_zhineng_viewpager, null);
                TextView stateTextView = view.findViewById(R.id.tv_item_zhineng_viewpager_state);
                TextView addressTextView = view.findViewById(R.id.tv_item_zhineng_viewpager_address);
                if ("1".equals(routeNodes.get(i).task_type)) {
                    stateTextView.setText("\u53d6\u8d27");
                    stateTextView.setBackgroundResource(R.drawable.bg_item_zhineng_viewpager_state_qu);

                } else {
                    stateTextView.setText("\u9001\u8d27");
                    stateTextView.setBackgroundResource(R.drawable.bg_item_zhineng_viewpager_state_song);
                }
                addressTextView.setText(routeNodes.get(i).address);
                pageViews.add(view);


                // The first dot starts selected to match page 0. Every dot except the last gets a
                // 6 dp right margin.
                ImageView imageView = new ImageView(context);
                imageView.setBackgroundResource(R.drawable.bg_item_zhineng_viewpager_tip_nomal);
                if (i == 0) {
                    imageView.setBackgroundResource(R.drawable.bg_item_zhineng_viewpager_tip_select);
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UIUtils.dip2px(5), UIUtils.dip2px(5));
                if (i != routeNodes.size() - 1) {
                    layoutParams.rightMargin = UIUtils.dip2px(6);

                }
                tipContainer.addView(imageView, layoutParams);


            }


        }

    }

    /**
     * Finds the drawer and pager views and wires the order actions, pager adapter, touch handling
     * and page sync. Must run before initMap and before any response handler touches these views.
     */
    private void initViews3() {
        orderListLayout = (ConstraintLayout) rootView.findViewById(R.id.cl_zhineng_order_list);
        orderListLayoutParams = (FrameLayout.LayoutParams) orderListLayout.getLayoutParams();
        orderListView = (ListView) rootView.findViewById(R.id.lv_zhineng_order);
        // The adapter reads from orderInfos, so changes to that list appear after
        // notifyDataSetChanged in showDrawer.
        orderListAdapter = new ZhinengOrderListAdapter2(activity, orderInfos);
        //设置订单的点击事件
        orderListAdapter.setOnOrderItemClickListener(new ZhinengOrderListAdapter2.onOrderItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String msg) {
                // Switches on the label string the adapter passes. Three of the actions first
                // fetch a fresh location and send it with the request, and the setting dialog
                // stays up until the request completes or the location fails.
                switch (msg) {
                    case "\u53d6\u8d27":
                        showSettingDialog();
                        GetNowLocation.getInstance(activity).getLocation(new GetNowLocation.GetLocationListener() {
                            @Override
                            public void location(String tx_latitude, final String tx_longitude) {
                                latitude = Double.parseDouble(tx_latitude);
                                longitude = Double.parseDouble(tx_longitude);
                                String url = LewaimaiApi.Tongcheng_Pick;
                                // The order is looked up as orderInfos.get(position) when the
                                // location arrives, not when the item was tapped. PickUpRequest
                                // takes longitude before latitude.
                                SendRequestToServicer.sendRequest(PickUpRequest.PickUpRequest(username, password, url, orderInfos.get(position).id, "" + tx_longitude, "" + tx_latitude), url, requestHandler, PICK_UP_MARK, activity);
                            }

                            @Override
                            public void fail(String s) {
                                dismissSettingDialog();
                                UIUtils.showToastSafe(s);
                            }
                        });

                        break;
                    case "\u786e\u8ba4\u5230\u5e97":
                        showSettingDialog();
                        GetNowLocation.getInstance(activity).getLocation(new GetNowLocation.GetLocationListener() {
                            @Override
                            public void location(String tx_latitude, final String tx_longitude) {
                                latitude = Double.parseDouble(tx_latitude);
                                longitude = Double.parseDouble(tx_longitude);
                                String url = LewaimaiApi.Tongcheng_Arrive;
                                SendRequestToServicer.sendRequest(PickUpRequest.PickUpRequest(username, password, url, orderInfos.get(position).id, "" + tx_longitude, "" + tx_latitude), url, requestHandler, ARRIVE_MARK, activity);
                            }

                            @Override
                            public void fail(String s) {
                                dismissSettingDialog();
                                UIUtils.showToastSafe(s);
                            }
                        });

                        break;
                    case "\u786e\u8ba4\u9001\u8fbe":
                        showSettingDialog();
                        GetNowLocation.getInstance(activity).getLocation(new GetNowLocation.GetLocationListener() {
                            @Override
                            public void location(String tx_latitude, final String tx_longitude) {
                                latitude = Double.parseDouble(tx_latitude);
                                longitude = Double.parseDouble(tx_longitude);
                                String url = LewaimaiApi.Tongcheng_set_Suc;
                                // NormalIDSRequest is given latitude before longitude, the reverse
                                // of the PickUpRequest calls above.
                                SendRequestToServicer.sendRequest(NormalIDSRequest.NormalIDSRequest(username, password, url, orderInfos.get(position).id, "" + tx_latitude, "" + tx_longitude), url, requestHandler, DELIVER_MARK, activity);
                            }

                            @Override
                            public void fail(String s) {
                                dismissSettingDialog();
                                UIUtils.showToastSafe(s);
                            }
                        });

                        break;
                    // This action sends no location and shows no setting dialog. Its result still
                    // goes through requestHandler with RECEIVE_MARK.
                    case "\u6536\u5230":
                        String url = LewaimaiApi.Tongcheng_Recevied;
                        SendRequestToServicer.sendRequest(PickUpRequest.recevieRequest(username, password, url, orderInfos.get(position).id), url, requestHandler, RECEIVE_MARK, activity);
                        break;
                    default:
                        break;
                }
            }
        });
        // Starts collapsed: list and drag icon hidden, and the pager container invisible until
        // updateOrderUi finds orders.
        orderListView.setAdapter(orderListAdapter);
        dragIcon = (ImageView) rootView.findViewById(R.id.iv_drag);
        orderListView.setVisibility(View.GONE);
        dragIcon.setVisibility(View.GONE);
        viewPagerContainer = (FrameLayout) rootView.findViewById(R.id.fl_viewpager);
        viewPagerContainer.setVisibility(View.INVISIBLE);
        tipContainer = (LinearLayout) rootView.findViewById(R.id.ll_tip);
        pullButtonLayout = (RelativeLayout) rootView.findViewById(R.id.rl_pull_btn);
        viewPager = (ViewPager) rootView.findViewById(R.id.vp_zhineng);

        // Serves views from pageViews directly, adding and removing them from the container as the
        // pager asks.
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pageViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return (view == object);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {

                container.addView(pageViews.get(position));
                return pageViews.get(position);
            }

            // POSITION_NONE makes the pager drop and re-instantiate every page on
            // notifyDataSetChanged. pageViews is rebuilt with new views on each update, so old
            // pages must not be reused.
            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);

            }

        };
        viewPager.setAdapter(pagerAdapter);

        // Tells a horizontal swipe from a vertical one. A gesture whose last move was mostly
        // vertical, or a tap with no move, opens the drawer on release. Example: dx 30, dy 10 sets
        // mode 1, so only the page turns.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            int touchMode = 0;
            float startX = 0, startY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 获取动作事件不同状态的常量值
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        touchMode = 0;
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    // 滑动时判断手势方向，水平方向为翻页，竖直方向抬起时展开抽屉
                    case MotionEvent.ACTION_MOVE:
                        // Decided on every move event, so the last move before release wins. Ties
                        // count as horizontal.
                        if (Math.abs(event.getX() - startX) >= Math.abs(event.getY() - startY)) {
                            touchMode = 1;

                        } else {
                            touchMode = 0;
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        if (touchMode == 0) {
                            drawerHelper.slideTo(SlideDrawerHelper.SlideParentHeight.MAX_HEIGHT);
                        }
                        break;
                }
                // Returning false lets the ViewPager handle every event itself, so paging still
                // works alongside this check.
                return false;
            }
        });


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the page to its dot. The modulo and negative correction keep the index in
                // range. Example: position 4 with 3 dots selects dot 1.
                int index = position % tipContainer.getChildCount();
                if (index < 0) {
                    index = index + tipContainer.getChildCount();
                }
                for (int i = 0; i < tipContainer.getChildCount(); i++) {
                    if (i == index) {
                        tipContainer.getChildAt(i).setBackgroundResource(R.drawable.bg_item_zhineng_viewpager_tip_select);
                        markerClicked = false;
                    } else {
                        tipContainer.getChildAt(i).setBackgroundResource(R.drawable.bg_item_zhineng_viewpager_tip_nomal);

                    }

                }

                // Recentres on the marker with the same index as the selected page.
                moveToCurrentMarker();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Pans without changing zoom, so a user's zoom level survives page changes.
     */
    private void moveCameraTo(double la, double ln) {
        tencentMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(la, ln)));
    }

    /**
     * Sets both target and zoom, resetting zoom to ZOOM_DEFAULT with no tilt or rotation.
     */
    private void moveCameraToPosition(double la, double ln) {
        tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(la, ln), ZOOM_DEFAULT, 0, 0)));
    }

    /**
     * Starts a route refresh from the stored coordinates. It wipes the map, redraws the position
     * marker, resets latLngs to just the courier's point and requests the path plan.
     */
    private void refreshLocation() {
        // clear() removes route markers and polylines too. refreshRouteMarkers redraws them when
        // the order list arrives.
        tencentMap.clear();
        updateLocationMarker(latitude, longitude);
        moveCameraToPosition(latitude, longitude);
        LatLng locationLatlng = new LatLng(latitude, longitude);
        latLngs.clear();
        latLngs.add(locationLatlng);
        Log.i("MapGuideLog", "getRouteData");
        requestPathPlan();
    }


    /**
     * Receives location broadcasts with action Const.ROUTE_ACTION and type "location". Missing,
     * empty or unparsable lat and lng values are ignored.
     */
    public class RoutBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //定时更新标签
            if (Const.ROUTE_ACTION.equals(intent.getAction())) {
                String type = intent.getStringExtra("type");
                if (type == null) {
                    return;
                }
                switch (type) {
                    case "location":
                        final String latitude = intent.getStringExtra("lat");
                        final String longitude = intent.getStringExtra("lng");
                        Log.i("MapGuideLog", " lat == " + latitude);
                        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
                            return;
                        }
                        // Only NumberFormatException is caught, after the empty check, so
                        // malformed numbers are logged and skipped.
                        try {
                            onLocationUpdate(Double.parseDouble(latitude), Double.parseDouble(longitude));
                        } catch (NumberFormatException e) {
                            Log.i("MapGuideLog", "invalid location");
                        }
                        break;
                }
            }
        }
    }

    /**
     * Registered as not exported, so only broadcasts from this app reach it. onViewCreated
     * registers it and onDestroyView unregisters it, once per view.
     */
    private void registerRouteReceiver() {
        routeReceiver = new RoutBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Const.ROUTE_ACTION);
        ContextCompat.registerReceiver(activity, routeReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    RoutBroadcastReceiver routeReceiver;

    /**
     * Offers only the installed map apps among Baidu, Amap and Tencent. Each option falls back to
     * launchDefaultNavigation when its launch fails, and the dialog is dismissed after any choice.
     */
    private void showNavigationDialog(double lat, double lng, String endAddress) {
        boolean isBaiduInstalled = isAppInstalled(activity, "com.baidu.BaiduMap");
        boolean isAmapInstalled = isAppInstalled(activity, "com.autonavi.minimap");
        boolean isTencentInstalled = isAppInstalled(activity, "com.tencent.map");
        if (isBaiduInstalled || isAmapInstalled || isTencentInstalled) {
            View view = UIUtils.inflate(R.layout.dialog_navi);
            LinearLayout layoutGaoDe = view.findViewById(R.id.ll_gaode);
            LinearLayout layoutBaiDu = view.findViewById(R.id.ll_baidu);
            TextView tvTengXun = view.findViewById(R.id.tv_tengxun);
            TextView tvCancle = view.findViewById(R.id.tv_cancel);
            if (isBaiduInstalled) {
                layoutBaiDu.setVisibility(View.VISIBLE);
            } else {
                layoutBaiDu.setVisibility(View.GONE);
            }
            if (isAmapInstalled) {
                layoutGaoDe.setVisibility(View.VISIBLE);
            } else {
                layoutGaoDe.setVisibility(View.GONE);
            }
            if (isTencentInstalled) {
                tvTengXun.setVisibility(View.VISIBLE);
            } else {
                tvTengXun.setVisibility(View.GONE);
            }
            layoutGaoDe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!launchAmap(activity, lat, lng, endAddress)) {
                        launchDefaultNavigation(lat, lng, endAddress);
                    }
                    navDialog.dismiss();
                }
            });
            layoutBaiDu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!launchBaiduMap(activity, lat, lng, endAddress)) {
                        launchDefaultNavigation(lat, lng, endAddress);
                    }
                    navDialog.dismiss();
                }
            });
            tvTengXun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!launchTencentMap(activity, lat, lng, endAddress)) {
                        launchDefaultNavigation(lat, lng, endAddress);
                    }
                    navDialog.dismiss();
                }
            });
            tvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navDialog.dismiss();
                }
            });
            navDialog = DialogUtils.BottomDialog(activity, view);
            navDialog.show();
        } else {
            // With none of the three installed, the default path tries Amap, which also fails, so
            // the user gets the install toast.
            launchDefaultNavigation(lat, lng, endAddress);
        }
    }

    /**
     * Creates the dialog lazily and reuses it, and does not show it twice. dismissSettingDialog is
     * its counterpart.
     */
    private void showSettingDialog() {
        if (settingDialog == null) {
            settingDialog = new LoadingDialog(activity, "\u6b63\u5728\u8bbe\u7f6e\uff0c\u8bf7\u7a0d\u540e...");
        }
        if (!settingDialog.isShowing()) {
            settingDialog.show();
        }
    }

    /**
     * Falls back to Amap only, and shows a toast when that launch fails too.
     */
    private void launchDefaultNavigation(double lat, double lng, String endAddress) {
        if (!launchAmap(activity, lat, lng, endAddress)) {
            UIUtils.showToastSafe("\u8bf7\u5b89\u88c5\u5730\u56fe\u8f6f\u4ef6!");
        }
    }


    private void unregisterRouteReceiver() {
        activity.unregisterReceiver(routeReceiver);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews3 must come first, because the marker listener set in initMap and the reload
        // below use the pager and drawer views.
        initViews3();
        initMap();
        registerRouteReceiver();
        // Last stored coordinates, defaulting to 0,0. They seed the first route request before any
        // live fix arrives.
        latitude = Double.parseDouble(preferences.getString("mnLatitude", "0"));
        longitude = Double.parseDouble(preferences.getString("mnLongitude", "0"));
        reload();
    }

    /**
     * Reads the stored credentials that every request sends, and creates and shows the loading
     * dialog that the handlers dismiss.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", null);
        password = preferences.getString("password", null);
        token = preferences.getString("token", null);
        activity = getActivity();
        loadingDialog = new LoadingDialog2(getContext());
        loadingDialog.setCancelable(true);
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // Privacy consent is set before the location manager is created in initMap.
        TencentLocationManager.setUserAgreePrivacy(true);
        // rootView is rebuilt after each view destruction, and the listeners are attached once per view.
        if (rootView == null) {
            // The layout is inflated with no parent and returned, and the fragment attaches it to
            // its container.
            rootView = inflater.inflate(R.layout.fragment_route3, null);
            mapView = rootView.findViewById(R.id.mapView);
            zoomOutButton = rootView.findViewById(R.id.iv_room_out);
            zoomInButton = rootView.findViewById(R.id.iv_room_in);
            zoomOutButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tencentMap != null) {
                        tencentMap.moveCamera(CameraUpdateFactory.zoomIn());
                    }

                }
            });
            zoomInButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tencentMap != null) {
                        tencentMap.moveCamera(CameraUpdateFactory.zoomOut());
                    }
                }
            });
            guideIcon = rootView.findViewById(R.id.iv_guide);
            guideIcon.setVisibility(View.INVISIBLE);
            guideIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigates to the current page's stop. The bounds check keeps the index
                    // inside markerOptions, which can be shorter than the pager when no markers
                    // were built.
                    if (viewPager.getChildCount() > 0 && viewPager.getCurrentItem() < markerOptions.size()) {
                        showNavigationDialog(markerOptions.get(viewPager.getCurrentItem()).getPosition().latitude, markerOptions.get(
                                viewPager.getCurrentItem()).getPosition().longitude, "" + routeNodes.get(viewPager.getCurrentItem()).address);
                    }
                }
            });

            // A manual refresh runs the same reload as the start of the view and the order
            // actions.
            View refreshIcon = rootView.findViewById(R.id.iv_refresh);
            refreshIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reload();
                }
            });

        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    /**
     * The map view is destroyed and tencentMap dropped, so the next view runs initMap in full. The
     * receiver is unregistered to pair with registerRouteReceiver.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        deactivate();
        mapView.onDestroy();
        rootView = null;
        tencentMap = null;
        unregisterRouteReceiver();
    }

    /**
     * Hides the map view along with the fragment and shows it again when the fragment is shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mapView != null) {
            if (hidden) {
                mapView.setVisibility(View.GONE);
            } else {
                mapView.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Rebuilds the page strip and drawer from the current route. With no orders it hides the strip
     * and guide but still notifies the adapter so old pages are dropped.
     */
    private void updateOrderUi() {
        pageViews.clear();
        if (orderInfos.size() > 0) {
            viewPagerContainer.setVisibility(View.VISIBLE);
            guideIcon.setVisibility(View.VISIBLE);
            fillViewPager(activity);

            showDrawer();

        } else {
            viewPagerContainer.setVisibility(View.INVISIBLE);
            guideIcon.setVisibility(View.INVISIBLE);
        }


        // Must run after pageViews is rebuilt, so that getCount and POSITION_NONE make the pager
        // recreate its pages.
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Looks up the marker at the pager's current index, which assumes markers has an entry for
     * every page.
     */
    private void moveToCurrentMarker() {
        currentPosition = viewPager.getCurrentItem();
        Marker marker = markers.get(currentPosition);
        double Latitude = marker.getOptions().getPosition().latitude;
        double Longitude = marker.getOptions().getPosition().longitude;
        moveCameraTo(Latitude, Longitude);
    }

    /**
     * Converts dp to pixels, rounding to nearest through the +0.5 before truncation. Example: 65
     * dp at density 2.75 gives 179.25, so 179.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void dismissSettingDialog() {
        if (settingDialog != null && settingDialog.isShowing()) {
            settingDialog.dismiss();
        }
    }

    /**
     * Applies a broadcast location by moving the position marker and replacing the first polyline
     * point, then redrawing the line. It does not re-request the route.
     */
    private void onLocationUpdate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        // Skipped while requesting, so a broadcast cannot redraw while a refresh has cleared the
        // map. The coordinates above are still stored for the next refresh.
        if (!requesting) {
            Log.i("MapGuideLog", "initMarker");
            updateLocationMarker(latitude, longitude);
            LatLng locationLatlng = new LatLng(this.latitude, this.longitude);
            // Index 0 is replaced only when latLngs already has points, so the stops after it keep
            // their order.
            if (latLngs.size() > 0) {
                latLngs.remove(0);
                latLngs.add(0, locationLatlng);
            }
            drawPolyline(latLngs);
        }
    }


    //访问数据部分
    private void requestOrderList() {
        // Requested only after a non-empty path plan, and its reply is filtered against routeNodes
        // in requestHandler.
        String url = LewaimaiApi.Tongcheng_Con;
        SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, url, "1", "1"), url, requestHandler, ORDER_LIST_MARK, activity);
    }

    private void requestPathPlan() {
        // 重置路线请求标记
        requesting = false;
        // Uses getContext() as the request context, while the other requests pass activity.
        String url = LewaimaiApi.Path_Plan;
        SendRequestToServicer.sendRequest(NormalRequest.NormalRequest(username, password, url), url, routeHandler, PATH_PLAN_MARK, getContext());
    }

    /**
     * Full refresh: shows the loading dialog, collapses an open drawer and sets requesting so
     * refreshLocation draws a new position marker before requesting the route.
     */
    public void reload() {
        // 重置和恢复初始化路线标记
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        if (drawerHelper != null && drawerOpened) {
            drawerHelper.slideTo(SlideDrawerHelper.SlideParentHeight.MIN_HEIGHT);
        }
        requesting = true;

        refreshLocation();
    }


}
