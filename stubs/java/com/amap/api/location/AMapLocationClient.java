// Stand-in for the AMap location SDK's AMapLocationClient (a location device): after
// startLocation() it reports the position set by the system properties stub.location.lat /
// stub.location.lng (default 22.5431,114.0579) to the listener, on the main looper, at once and
// then every option interval until stopLocation() (a one-shot option reports once).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private AMapLocation lastKnown;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation fix = makeFix();
            lastKnown = fix;
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(fix);
            }
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        // Only a null context is refused here; the AMap client also throws when its
        // privacy-consent calls were not made before it is built.
        if (context == null) {
            throw new Exception("context is null");
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(tick);
        started = true;
        handler.post(tick);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public boolean isStarted() {
        return started;
    }

    public AMapLocation getLastKnownLocation() {
        return lastKnown;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation makeFix() {
        double lat = StubPosition.latitude();
        double lng = StubPosition.longitude();
        AMapLocation fix = new AMapLocation("lbs");
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // Every fix has 10 m accuracy and takes its position from StubPosition, not from GPS or
        // network positioning as in AMap.
        fix.setAccuracy(10f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        if (option.isNeedAddress()) {
            fix.setAddress(StubPosition.address(lat, lng));
            fix.setCity(StubPosition.city());
            fix.setPoiName(StubPosition.poiName());
        }
        return fix;
    }
}
