// Stand-in for the AMap navigation SDK's AmapNaviPage (its own navigation screen): opens no screen;
// it plans the straight-line route from the start (or, when null, the stand-in position of the
// system properties stub.location.lat / stub.location.lng, default 22.5431,114.0579) to the end and
// reports, on the main looper: onCalculateRouteSuccess, onStartNavi and the route as a spoken text.
// The last parameters shown are kept (getLastParams).
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.LatLng;

import java.util.Locale;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private volatile AmapNaviParams lastParams;
    private int nextRouteId = 1;

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public AmapNaviParams getLastParams() {
        return lastParams;
    }

    public void showRouteActivity(Context context, final AmapNaviParams params, final INaviInfoCallback callback) {
        lastParams = params;
        Handler handler = new Handler(Looper.getMainLooper());
        final LatLng end = params == null || params.getEnd() == null ? null : params.getEnd().getCoordinate();
        if (end == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onCalculateRouteFailure(1901);
                    }
                }
            });
            return;
        }
        LatLng start = params.getStart() != null ? params.getStart().getCoordinate() : null;
        double sLat = start != null ? start.latitude : parse(System.getProperty("stub.location.lat"), 22.5431);
        double sLng = start != null ? start.longitude : parse(System.getProperty("stub.location.lng"), 114.0579);
        final long meters = Math.round(AMapNavi.haversineMeters(sLat, sLng, end.latitude, end.longitude));
        final int[] ids = {nextRouteId++};
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                callback.onCalculateRouteSuccess(ids);
                callback.onStartNavi(1);
                callback.onGetNavigationText(String.format(Locale.CHINA, "开始导航，全程%d米", meters));
            }
        });
    }

    private static double parse(String s, double fallback) {
        if (s == null) {
            return fallback;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
