// Stand-in for the Tencent location SDK's TencentLocationManager (a location device): reports the
// position set by the system properties stub.location.lat / stub.location.lng (GCJ-02, default
// 22.5431,114.0579; optional stub.location.address) to the listener, on the looper given, at once
// and then every request interval until removeUpdates; requestSingleFreshLocation reports once.
// Requests fail with error 1 until setUserAgreePrivacy(true).
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TencentLocationManager {
    private static TencentLocationManager instance;
    private static volatile boolean userAgreePrivacy;

    private final Map<TencentLocationListener, Runnable> running = new HashMap<>();
    private final Map<TencentLocationListener, Handler> handlers = new HashMap<>();
    private boolean mockEnable;
    private boolean systemCacheEnable;
    private boolean foregroundDisabled;
    private TencentLocation lastKnown;

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    /**
     * Only stored, as is the cache flag below; every fix comes from system properties, so neither
     * flag changes what listeners get, unlike in the Tencent location SDK.
     */
    public void setMockEnable(boolean enable) {
        mockEnable = enable;
    }

    public void setSystemCacheEnable(boolean enable) {
        systemCacheEnable = enable;
    }

    /**
     * Only sets a flag that nothing reads; no foreground service or notification is started here
     * to stop.
     */
    public void disableForegroundLocation(boolean removeNotification) {
        foregroundDisabled = true;
    }

    /** Returns 0 on success. */
    public synchronized int requestLocationUpdates(final TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        return start(request, listener, looper, false);
    }

    /** Returns 0 on success. */
    public synchronized int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        return start(request, listener, looper, true);
    }

    public synchronized void removeUpdates(TencentLocationListener listener) {
        if (listener == null) {
            for (Map.Entry<TencentLocationListener, Runnable> e : running.entrySet()) {
                handlers.get(e.getKey()).removeCallbacks(e.getValue());
            }
            running.clear();
            handlers.clear();
            return;
        }
        Runnable r = running.remove(listener);
        Handler h = handlers.remove(listener);
        if (r != null && h != null) {
            h.removeCallbacks(r);
        }
    }

    public TencentLocation getLastKnownLocation() {
        return lastKnown;
    }

    private int start(final TencentLocationRequest request, final TencentLocationListener listener, Looper looper, final boolean once) {
        if (listener == null) {
            return 1;
        }
        removeUpdates(listener);
        final Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        if (!userAgreePrivacy) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLocationChanged(null, 1, "user has not agreed to the privacy policy");
                }
            });
            return 1;
        }
        final TencentLocationRequest req = request != null ? request : TencentLocationRequest.create();
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                synchronized (TencentLocationManager.this) {
                    if (running.get(listener) != this) {
                        return;
                    }
                    if (once) {
                        running.remove(listener);
                        handlers.remove(listener);
                    } else {
                        handler.postDelayed(this, Math.max(1000L, req.getInterval()));
                    }
                }
                TencentLocation fix = makeFix(req);
                lastKnown = fix;
                listener.onLocationChanged(fix, TencentLocation.ERROR_OK, "OK");
            }
        };
        running.put(listener, tick);
        handlers.put(listener, handler);
        handler.post(tick);
        return 0;
    }

    private static TencentLocation makeFix(TencentLocationRequest request) {
        final double lat = parse(System.getProperty("stub.location.lat"), 22.5431);
        final double lng = parse(System.getProperty("stub.location.lng"), 114.0579);
        String a = System.getProperty("stub.location.address");
        final String address = a != null ? a : String.format(Locale.US, "%.6f,%.6f", lat, lng);
        final long time = System.currentTimeMillis();
        return new TencentLocation() {
            @Override
            public double getLatitude() {
                return lat;
            }

            @Override
            public double getLongitude() {
                return lng;
            }

            @Override
            public float getAccuracy() {
                // Accuracy is fixed at 10 metres, direction at 0 and provider at "network", where
                // the Tencent location SDK reports each fix's own values.
                return 10f;
            }

            @Override
            public double getDirection() {
                return 0;
            }

            @Override
            public String getProvider() {
                return "network";
            }

            @Override
            public String getAddress() {
                return address;
            }

            @Override
            public long getTime() {
                return time;
            }
        };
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
