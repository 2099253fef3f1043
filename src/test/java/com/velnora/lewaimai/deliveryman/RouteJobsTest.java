/*
 * Robolectric tests that drive the rider's route screens against the server data the base class
 * keeps: the smart-route page, the yellow and blue route buttons on the pool's rows, the upload of
 * the device position, and map screens opened straight from intent extras. Each test builds
 * HomeActivity or a map activity, waits with await for the answers to arrive, then reads markers,
 * polylines, list rows and the intents the screens start. Robolectric never launches a started
 * activity, so each test builds the next screen itself from the captured intent. After a tap, the
 * test checks the changed order records in server.data().
 */
package com.velnora.lewaimai.deliveryman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideStep;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.tencentmap.mapsdk.maps.BaseMapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.velnora.lewaimai.deliveryman.function.takeout.NavigateActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.RideRouteDetailActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.TMapActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.TNavigateActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.TakeOutToRobbedFragment2;
import com.velnora.lewaimai.deliveryman.function.takeout.route.MapGuideActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.route.RouteFragment;
import com.velnora.lewaimai.deliveryman.utils.MyCoordinateUtil;
import com.velnora.lewaimai.deliveryman.utils.MyLatLng;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** rider1, logged in, plans routes: the smart route of its orders, routes to a shop or customer, the map screens. */
public class RouteJobsTest extends ServerTestBase {
    /**
     * Set by each test, or by openRoute, so that intents started from the home screen can be read
     * through shadowOf(home).
     */
    private HomeActivity home;

    /**
     * Runs before every test, so each test starts logged in with location permissions, a stored
     * rider position and three navigation packages installed.
     */
    @Before
    public void logIn() {
        // The stored position 22.5431,114.0579 is committed before any activity is built. The
        // tests expect it back as the first marker, the start of the ride polyline and the
        // fromcoord of the handed-off route.
        loggedIn(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .putString("mnLatitude", "22.5431")
                .putString("mnLongitude", "114.0579")
                .commit();
        // the device has the navigation apps the app hands a route to
        for (String navigation : new String[]{"com.autonavi.minimap", "com.baidu.BaiduMap", "com.tencent.map"}) {
            // A PackageInfo whose ApplicationInfo carries the same package name makes that package
            // look installed to the shadow package manager for the rest of the test.
            PackageInfo app = new PackageInfo();
            app.packageName = navigation;
            app.applicationInfo = new ApplicationInfo();
            app.applicationInfo.packageName = navigation;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        }
    }

    /** The markers' positions (the rider's first) as "lat,lng" in drawing order. */
    private static List<String> markers(TencentMap map) {
        // Points are read in map.getMarkers() order. Double concatenation prints 22.5418 exactly
        // as written, so the tests can compare whole strings.
        List<String> points = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            points.add(marker.getPosition().latitude + "," + marker.getPosition().longitude);
        }
        return points;
    }

    /**
     * Idling the main looper after the tab click lets the work the click posted finish before
     * takeoutPage looks up the RouteFragment. The returned fragment's view holds the pager, the
     * cards and the map.
     */
    private RouteFragment openRoute() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tv_route).performClick();
        ShadowLooper.idleMainLooper();
        return takeoutPage(home, RouteFragment.class);
    }

    /**
     * The pager count of 12 is awaited first because the stops arrive asynchronously, and the map
     * is read only once they are there.
     */
    @Test
    public void smartRouteShowsTheOrdersStopsInRidingOrderAndItsCardsMoveThemOn() throws Exception {
        RouteFragment route = openRoute();
        ViewPager pager = route.getView().findViewById(R.id.vp_zhineng);
        await(() -> pager.getAdapter().getCount() == 12);
        TencentMap map = ((BaseMapView) route.getView().findViewById(R.id.mapView)).getMap();
        // the rider, then the nearest shop (老王面馆, two orders), then on to the nearest stop each time
        assertEquals("22.5431,114.0579", markers(map).get(0));
        // Markers 1 and 2 share the shop's point because each of its two orders gets its own
        // marker. Markers 3 and 4 are the next nearest stops.
        assertEquals("[22.5418,114.0562, 22.5418,114.0562, 22.5396,114.0546, 22.5409,114.0598]", markers(map).subList(1, 5).toString());
        assertEquals(2, map.getPolylines().size());
        assertEquals("取货 深圳市福田区华强北路1015号", text(pager.getChildAt(0), R.id.tv_item_zhineng_viewpager_state)
                + " " + text(pager.getChildAt(0), R.id.tv_item_zhineng_viewpager_address));

        ListView cards = route.getView().findViewById(R.id.lv_zhineng_order);
        View first = cards.getAdapter().getView(0, null, cards);
        assertEquals("240600009111 确认到店", text(first, R.id.tv_item_zhineng_order_id) + " " + text(first, R.id.tv_item_zhineng_btn));
        assertEquals("待取货", text(first, R.id.tv_item_zhineng_state));
        // Confirming arrival updates the server record of 9111 to status "5". The first card's
        // button then changes to 取货 once the list is redrawn, which is why that change is awaited
        // rather than asserted right away.
        first.findViewById(R.id.tv_item_zhineng_btn).performClick();
        await(() -> "确认到店".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5", order("9111").get("order_status").getAsString());
        await(() -> "取货".equals(text(cards.getAdapter().getView(0, null, cards), R.id.tv_item_zhineng_btn)));

        // the shop's marker narrows the cards to the orders within 100 m of it: 老王面馆's three
        map.performMarkerClick(map.getMarkers().get(1));
        assertEquals(3, cards.getCount());

        // The guide dialog's AMap choice starts an intent aimed at the first stop: the shop at
        // 22.5418,114.0562 with its address, and the app's own package as sourceApplication.
        route.getView().findViewById(R.id.iv_guide).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_gaode).performClick();
        Intent amap = shadowOf((Activity) home).getNextStartedActivity();
        assertEquals("amapuri://route/plan/?dlat=22.5418&dlon=114.0562&dname=深圳市福田区华强北路1015号&dev=0&t=3&rideType=elebike"
                + "&sourceApplication=" + home.getPackageName(), amap.getDataString());

        // a rider with no orders left on the road: no stops, no cards, only the rider on the map
        for (JsonElement order : server.data().getAsJsonArray("tongcheng_orders")) {
            order.getAsJsonObject().addProperty("courier_id", "");
        }
        route.reload();
        await(() -> pager.getAdapter().getCount() == 0);
        assertEquals(View.INVISIBLE, route.getView().findViewById(R.id.fl_viewpager).getVisibility());
        assertEquals(1, map.getMarkers().size());
    }

    /**
     * The yellow button on row 1 of the pool starts TNavigateActivity. The test builds that
     * activity from the captured intent and waits until tv_now_address has text before reading the
     * map.
     */
    @Test
    public void rowsRouteButtonPlansTheRideToTheCustomerAndHandsItToANavigationApp() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView rows = ((PullToRefreshListView) takeoutPage(home, TakeOutToRobbedFragment2.class).getView().findViewById(R.id.mylistview)).getRefreshableView();
        await(() -> rows.getCount() > 2);
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.ll_route_yellow).performClick();
        Intent toCustomer = shadowOf((Activity) home).getNextStartedActivity();
        TNavigateActivity navigate = Robolectric.buildActivity(TNavigateActivity.class, toCustomer).setup().get();
        await(() -> navigate.findViewById(R.id.tv_now_address) != null && ((TextView) navigate.findViewById(R.id.tv_now_address)).length() > 0);

        assertEquals("顾客位置 深圳市福田区华强科技大厦A座8楼803", text(navigate.getWindow().getDecorView(), R.id.tv_shop)
                + " " + text(navigate.getWindow().getDecorView(), R.id.tv_shop_address));
        TencentMap map = ((BaseMapView) navigate.findViewById(R.id.simple_map)).getMap();
        List<LatLng> line = map.getPolylines().get(0).getPoints();
        // The first polyline runs from the stored rider position to the customer at
        // 22.5462,114.0571. Only its end points are compared, not the points in between.
        assertEquals("22.5431,114.0579 -> 22.5462,114.0571", line.get(0).latitude + "," + line.get(0).longitude
                + " -> " + line.get(line.size() - 1).latitude + "," + line.get(line.size() - 1).longitude);
        // the ride: 354 m, 2 minutes at riding speed
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.matches("distance:354\\.\\d+ duration:2\\.0 .*")));

        navigate.findViewById(R.id.tv_start).performClick();
        ShadowLooper.idleMainLooper(); // butterknife takes the next click once the looper has run
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tengxun).performClick();
        // fromcoord is the stored rider position and tocoord is the customer's position. The
        // referer is the app's own package.
        assertEquals("qqmap://map/routeplan?&type=bike&fromcoord=22.5431,114.0579&to=深圳市福田区华强科技大厦A座8楼803&tocoord=22.5462,114.0571"
                + "&referer=" + home.getPackageName(), shadowOf(navigate).getNextStartedActivity().getDataString());

        // an address with "#" reaches the navigation app whole
        TNavigateActivity building = Robolectric.buildActivity(TNavigateActivity.class, new Intent(toCustomer).putExtra("address", "华强北路3#楼")).setup().get();
        await(() -> building.findViewById(R.id.tv_now_address) != null && ((TextView) building.findViewById(R.id.tv_now_address)).length() > 0);
        building.findViewById(R.id.tv_start).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tengxun).performClick();
        assertEquals("华强北路3#楼", shadowOf(building).getNextStartedActivity().getData().getQueryParameter("to"));
    }

    /**
     * The blue button on the same row opens the AMap-based NavigateActivity instead. Three screen
     * markers are awaited: the start, one ride step and the shop.
     */
    @Test
    public void blueRouteButtonPlansTheRideOnTheAmapMapWithItsSteps() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView rows = ((PullToRefreshListView) takeoutPage(home, TakeOutToRobbedFragment2.class).getView().findViewById(R.id.mylistview)).getRefreshableView();
        await(() -> rows.getCount() > 2);
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.ll_route_blue).performClick();
        NavigateActivity navigate = Robolectric.buildActivity(NavigateActivity.class, shadowOf((Activity) home).getNextStartedActivity()).setup().get();
        AMap map = ((MapView) navigate.findViewById(R.id.simple_map)).getMap();
        await(() -> map.getMapScreenMarkers().size() == 3);

        assertEquals("店铺位置 深圳市福田区华强北路1015号", text(navigate.getWindow().getDecorView(), R.id.tv_shop)
                + " " + text(navigate.getWindow().getDecorView(), R.id.tv_shop_address));
        // start, the one step of the ride (its instruction and direction icon), the shop
        List<com.amap.api.maps.model.Marker> marks = map.getMapScreenMarkers();
        assertEquals("我的位置 | 向西南骑行227米 | 商家位置", marks.get(0).getTitle() + " | " + marks.get(1).getTitle() + " | " + marks.get(2).getTitle());
        // The step marker's icon resource is checked as well as its title, because the direction
        // of the step picks the drawable, here dir13 for the south-west step.
        assertEquals(R.drawable.dir13, marks.get(1).getOptions().getIcon().getResourceId());
        com.amap.api.maps.model.LatLng shop = map.getPolylines().get(0).getPoints().get(map.getPolylines().get(0).getPoints().size() - 1);
        assertEquals("22.5418,114.0562", shop.latitude + "," + shop.longitude);

        navigate.findViewById(R.id.tv_start).performClick();
        ShadowLooper.idleMainLooper(); // butterknife takes the next click once the looper has run
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_baidu).performClick();
        // The Baidu URI names the shop with its gcj02 coordinates, riding mode, and the app's
        // package as src.
        assertEquals("baidumap://map/direction?destination=name:深圳市福田区华强北路1015号|latlng:22.5418,114.0562&coord_type=gcj02&mode=riding&src="
                + home.getPackageName(), shadowOf(navigate).getNextStartedActivity().getDataString());
    }

    @Test
    public void devicePositionIsUploadedStartsTheRouteAndGoesWithACompletion() throws Exception {
        // The stub position is set before HomeActivity is built. It is cleared in finally so that
        // a failed assertion cannot leave it set for later tests in the same JVM.
        System.setProperty("stub.location.lat", "22.5396");
        System.setProperty("stub.location.lng", "114.0546");
        server.rider("rider1").addProperty("token", "t");
        try {
            home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            JsonObject positions = server.data().getAsJsonObject("rider_positions");
            // Rider 1001's stored position on the server must equal the stub position before the
            // test goes on.
            await(() -> "22.5396,114.0546".equals(positions.getAsJsonObject("1001").get("latitude").getAsString()
                    + "," + positions.getAsJsonObject("1001").get("longitude").getAsString()));
            // the pool, refreshed, measures the way to each shop from there: 老王面馆 at 22.5418,114.0562
            PullToRefreshListView pool = takeoutPage(home, TakeOutToRobbedFragment2.class).getView().findViewById(R.id.mylistview);
            await(() -> pool.getRefreshableView().getCount() > 2);
            // triggerRefresh must report that a refresh started. The pool's distance to the shop
            // is then recomputed from the stub position, giving 295m for row 1.
            assertTrue(pool.triggerRefresh(true));
            await(() -> "295m".equals(text(pool.getRefreshableView().getAdapter().getView(1, null, pool.getRefreshableView()), R.id.tv_shop_dis)));

            home.findViewById(R.id.tv_route).performClick();
            ShadowLooper.idleMainLooper();
            RouteFragment route = takeoutPage(home, RouteFragment.class);
            ListView cards = route.getView().findViewById(R.id.lv_zhineng_order);
            // The card list is rebuilt from the new position, so its order differs from the
            // smart-route test: there 9111's shop came first, here 9117's customer does.
            await(() -> cards.getCount() == 8);
            // from where the rider now is, the nearest stop is 9117's customer, right there
            View first = cards.getAdapter().getView(0, null, cards);
            assertEquals("240600009117 确认送达", text(first, R.id.tv_item_zhineng_order_id) + " " + text(first, R.id.tv_item_zhineng_btn));
            first.findViewById(R.id.tv_item_zhineng_btn).performClick();
            // Completing delivery sets 9117 to status "8" and records the stub position as
            // delivered_lat and delivered_lng.
            await(() -> "8".equals(order("9117").get("order_status").getAsString()));
            assertEquals("22.5396,114.0546", order("9117").get("delivered_lat").getAsString() + "," + order("9117").get("delivered_lng").getAsString());
        } finally {
            System.clearProperty("stub.location.lat");
            System.clearProperty("stub.location.lng");
        }
    }

    @Test
    public void mapScreensOpenedWithTheirExtrasShowWhatTheyComputeFromThem() throws Exception {
        // MapGuideActivity gets its start and end only from these extras, the same points as the
        // customer ride. Its first instruction view therefore reports the same 354 m.
        Intent guide = new Intent().putExtra("sLat", 22.5431).putExtra("sLng", 114.0579).putExtra("eLat", 22.5462).putExtra("eLng", 114.0571);
        Activity turnByTurn = Robolectric.buildActivity(MapGuideActivity.class, guide).setup().get();
        await(() -> ((ViewGroup) turnByTurn.findViewById(R.id.naiView)).getChildCount() > 0);
        assertEquals("开始导航，全程354米", ((TextView) ((ViewGroup) turnByTurn.findViewById(R.id.naiView)).getChildAt(0)).getText().toString());

        // TMapActivity is built with no intent extras. It shows one marker, and the camera is
        // centred on that marker.
        TencentMap fixed = ((BaseMapView) Robolectric.buildActivity(TMapActivity.class).setup().get().findViewById(R.id.mapview)).getMap();
        assertEquals("[22.531746,113.930885]", markers(fixed).toString());
        assertEquals(22.531746, fixed.getCameraPosition().target.latitude, 1e-9);

        // The two steps add up to 354 m and 85 s, the totals given to RidePath. The header shows
        // these as 1分钟(350米).
        List<RideStep> steps = new ArrayList<>();
        steps.add(new RideStep("向北骑行200米", "直行", 200, 48, new ArrayList<>()));
        steps.add(new RideStep("右转骑行154米", "右转", 154, 37, new ArrayList<>()));
        Intent ride = new Intent().putExtra("ride_path", new RidePath(354, 85, steps, new ArrayList<>()));
        Activity detail = Robolectric.buildActivity(RideRouteDetailActivity.class, ride).setup().get();
        assertEquals("1分钟(350米)", text(detail.getWindow().getDecorView(), R.id.firstline));
        ListView segments = detail.findViewById(R.id.bus_segment_list);
        // The segment list wraps the steps in a start row and an end row. Index 0 is 出发, index 1
        // the first step, index 2 the right turn with icon dir1, and index 3 到达终点.
        View right = segments.getAdapter().getView(2, null, segments);
        assertEquals("出发 | 右转骑行154米 | 到达终点", text(segments.getAdapter().getView(0, null, segments), R.id.bus_line_name)
                + " | " + text(right, R.id.bus_line_name) + " | " + text(segments.getAdapter().getView(3, null, segments), R.id.bus_line_name));
        assertEquals(R.drawable.dir1, shadowOf(((ImageView) right.findViewById(R.id.bus_dir_icon)).getDrawable()).getCreatedFromResId());

        // The GPS provider is enabled before TestLocationActivity is built, and the simulated
        // location is sent only after that.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Activity sources = Robolectric.buildActivity(TestLocationActivity.class).setup().get();
        Location gps = new Location(LocationManager.GPS_PROVIDER);
        gps.setLatitude(22.5431);
        gps.setLongitude(114.0579);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(gps);
        await(() -> text(sources.getWindow().getDecorView(), R.id.tv_4).length() > 0);
        // the AMap fix as it comes, the GPS one (WGS-84) turned into the maps' coordinates
        assertEquals("114.0579   22.5431", text(sources.getWindow().getDecorView(), R.id.tv_4));
        // The converted point is computed by the same utility here, so the test does not fix its
        // digits. tv_1 must show its longitude, then its latitude, three spaces apart.
        MyLatLng converted = MyCoordinateUtil.converLng(new MyLatLng(22.5431, 114.0579));
        assertEquals(converted.getLongitude() + "   " + converted.getLatitude(), text(sources.getWindow().getDecorView(), R.id.tv_1));
    }
}
