// Stand-in for the AMap navigation SDK's AMapNavi (a navigation engine): initialisation succeeds
// (onInitNaviSuccess, on the main looper, once a listener is added); a riding route is the straight
// line between the two points (onCalculateRouteSuccess with one route id, or
// onCalculateRouteFailure(1901) without both points; its length by the haversine formula is
// getRouteLength()); startNavi reports onStartNavi and the route as a spoken text, which the
// navigation views show.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMapNavi {
    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private boolean useInnerVoice;
    private int nextRouteId = 1;
    private double routeLength = -1;
    private boolean navigating;

    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null");
        }
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.navigating = false;
            instance.listeners.clear();
            instance.handler.removeCallbacksAndMessages(null);
        }
        instance = null;
    }

    public void addAMapNaviListener(final AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) {
                    listener.onInitNaviSuccess();
                }
            }
        });
    }

    public void setUseInnerVoice(boolean use) {
        // Only stored and never read in this stub, whereas AMapNavi with the inner voice on speaks
        // the guidance text itself.
        useInnerVoice = use;
    }

    /** The route strategy for these preferences (0 = default). */
    public int strategyConvert(boolean congestion, boolean avoidSpeed, boolean cost, boolean highway, boolean multipleRoute) {
        int s = 0;
        if (congestion) s |= 1;
        if (avoidSpeed) s |= 2;
        if (cost) s |= 4;
        if (highway) s |= 8;
        if (multipleRoute) s |= 16;
        return s;
    }

    public boolean calculateRideRoute(final NaviLatLng from, final NaviLatLng to) {
        if (from == null || to == null) {
            post(new Dispatch() {
                @Override
                public void to(AMapNaviListener l) {
                    l.onCalculateRouteFailure(1901);
                }
            });
            return false;
        }
        // The length is the great-circle distance between the two points, whereas AMapNavi plans a
        // riding route along roads, which is usually longer.
        routeLength = haversineMeters(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
        final int[] ids = {nextRouteId++};
        post(new Dispatch() {
            @Override
            public void to(AMapNaviListener l) {
                l.onCalculateRouteSuccess(ids);
            }
        });
        return true;
    }

    /** Length in metres of the last calculated route, or -1. */
    public double getRouteLength() {
        return routeLength;
    }

    public boolean startNavi(final int type) {
        if (routeLength < 0) {
            return false;
        }
        // Here type is only passed on to onStartNavi and nothing moves along the route, whereas
        // AMapNavi then runs GPS or emulated guidance with ongoing location and info updates.
        navigating = true;
        final String text = String.format(Locale.CHINA, "开始导航，全程%d米", Math.round(routeLength));
        AMapNaviView.guide(text);
        post(new Dispatch() {
            @Override
            public void to(AMapNaviListener l) {
                l.onStartNavi(type);
                l.onGetNavigationText(text);
            }
        });
        return true;
    }

    public void stopNavi() {
        navigating = false;
    }

    public boolean isNavigating() {
        return navigating;
    }

    private interface Dispatch {
        void to(AMapNaviListener l);
    }

    private void post(final Dispatch d) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener l : new ArrayList<>(listeners)) {
                    d.to(l);
                }
            }
        });
    }

    static double haversineMeters(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = Math.toRadians(lat2 - lat1);
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1.0, Math.sqrt(a)));
    }
}
