// Stand-in for the AMap search SDK's RouteSearch (a remote route service): a riding route is the
// straight line from start to target, its length by the haversine formula and its time at a fixed
// riding speed (15 km/h), delivered to the OnRouteSearchListener on the main looper.
// A query without both points fails with result code 1901 (invalid parameters).
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class RouteSearch {
    public static final int CODE_INVALID_PARAMS = 1901;
    static final double RIDING_SPEED_M_PER_S = 15000.0 / 3600.0;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int resultCode);

        void onDriveRouteSearched(DriveRouteResult result, int resultCode);

        void onWalkRouteSearched(WalkRouteResult result, int resultCode);

        void onRideRouteSearched(RideRouteResult result, int resultCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class RideRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;

        public RideRouteQuery(FromAndTo fromAndTo) {
            this(fromAndTo, 0);
        }

        public RideRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null");
        }
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRideRouteAsyn(final RideRouteQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                FromAndTo ft = query == null ? null : query.getFromAndTo();
                if (ft == null || ft.getFrom() == null || ft.getTo() == null) {
                    listener.onRideRouteSearched(null, CODE_INVALID_PARAMS);
                    return;
                }
                listener.onRideRouteSearched(straightRide(ft.getFrom(), ft.getTo()), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    static RideRouteResult straightRide(LatLonPoint from, LatLonPoint to) {
        float meters = (float) haversineMeters(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
        long seconds = Math.round(meters / RIDING_SPEED_M_PER_S);
        List<LatLonPoint> line = Arrays.asList(
                new LatLonPoint(from.getLatitude(), from.getLongitude()),
                new LatLonPoint(to.getLatitude(), to.getLongitude()));
        String instruction = String.format(Locale.CHINA, "向%s骑行%d米", direction(from, to), Math.round(meters));
        List<RideStep> steps = new ArrayList<>(Collections.singletonList(
                new RideStep(instruction, "到达目的地", meters, seconds, line)));
        RidePath path = new RidePath(meters, seconds, steps, line);
        return new RideRouteResult(new ArrayList<>(Collections.singletonList(path)), from, to);
    }

    static double haversineMeters(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = Math.toRadians(lat2 - lat1);
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }

    /** The compass direction (in Chinese, 8 points) from one point to another. */
    static String direction(LatLonPoint from, LatLonPoint to) {
        double p1 = Math.toRadians(from.getLatitude());
        double p2 = Math.toRadians(to.getLatitude());
        double dl = Math.toRadians(to.getLongitude() - from.getLongitude());
        double y = Math.sin(dl) * Math.cos(p2);
        double x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
        double bearing = (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
        String[] names = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
        return names[(int) Math.round(bearing / 45) % 8];
    }
}
