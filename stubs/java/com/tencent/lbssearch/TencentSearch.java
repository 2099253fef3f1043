// Stand-in for the Tencent search SDK's TencentSearch (a remote search service), answering from
// the inputs on the main looper: a cycling route is the straight line between the two points (its
// length by the haversine formula, its duration in minutes at 15 km/h, one step); a reverse geocode
// gives the coordinates as the address ("纬度22.543100,经度114.057900", or the system property
// stub.geocode.address if set). Missing points fail with status 310 (invalid parameters).
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.BicyclingParam;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.BicyclingResultObject;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.RoutePlanningObject;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.Locale;

public class TencentSearch {
    private static final double RIDING_METERS_PER_MINUTE = 15000.0 / 60.0;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * context is ignored and nothing goes over the network, whereas the Tencent search SDK sends
     * each query to its web service with the app's key.
     */
    public TencentSearch(Context context) {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void getRoutePlan(final BicyclingParam param, final HttpResponseListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (param == null || param.getFrom() == null || param.getTo() == null) {
                    listener.onFailure(310, "invalid parameters: from and to are required", null);
                    return;
                }
                listener.onSuccess(0, straightRoute(param.getFrom(), param.getTo()));
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void geo2address(final Geo2AddressParam param, final HttpResponseListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (param == null || param.getLocation() == null) {
                    listener.onFailure(310, "invalid parameters: location is required", null);
                    return;
                }
                LatLng p = param.getLocation();
                String fixed = System.getProperty("stub.geocode.address");
                String address = fixed != null ? fixed
                        : String.format(Locale.US, "纬度%.6f,经度%.6f", p.latitude, p.longitude);
                Geo2AddressResultObject obj = new Geo2AddressResultObject();
                obj.status = 0;
                obj.message = "query ok";
                obj.result = new Geo2AddressResultObject.ReverseAddressResult();
                obj.result.address = address;
                obj.result.formatted_addresses = new Geo2AddressResultObject.FormattedAddresses();
                obj.result.formatted_addresses.recommend = address;
                obj.result.formatted_addresses.rough = address;
                listener.onSuccess(0, obj);
            }
        });
    }

    static BicyclingResultObject straightRoute(LatLng from, LatLng to) {
        double meters = TencentLocationUtils.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude);
        BicyclingResultObject obj = new BicyclingResultObject();
        obj.status = 0;
        obj.message = "query ok";
        obj.result = new BicyclingResultObject.Result();
        BicyclingResultObject.Route route = new BicyclingResultObject.Route();
        route.mode = "BICYCLING";
        route.distance = (float) meters;
        route.duration = (float) Math.ceil(meters / RIDING_METERS_PER_MINUTE);
        route.direction = direction(from, to);
        route.polyline.add(new LatLng(from.latitude, from.longitude));
        route.polyline.add(new LatLng(to.latitude, to.longitude));
        RoutePlanningObject.Step step = new RoutePlanningObject.Step();
        step.road_name = "";
        step.distance = (float) meters;
        step.dir_desc = route.direction;
        step.act_desc = "到达终点";
        step.instruction = String.format(Locale.CHINA, "向%s骑行%d米", route.direction, Math.round(meters));
        route.steps.add(step);
        obj.result.routes.add(route);
        return obj;
    }

    private static String direction(LatLng from, LatLng to) {
        double p1 = Math.toRadians(from.latitude);
        double p2 = Math.toRadians(to.latitude);
        double dl = Math.toRadians(to.longitude - from.longitude);
        double y = Math.sin(dl) * Math.cos(p2);
        double x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
        double bearing = (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
        String[] names = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
        return names[(int) Math.round(bearing / 45) % 8];
    }
}
