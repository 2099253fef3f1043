// Stand-in for the Tencent location SDK's TencentLocationRequest: how often and how to locate.
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    public static final int REQUEST_LEVEL_GEO = 0;

    private long interval = 10000L;
    private int requestLevel = REQUEST_LEVEL_GEO;
    private int locMode;
    private boolean allowGps = true;
    private boolean allowDirection;
    private boolean gpsFirst;
    private long gpsFirstTimeOut;
    private boolean indoorLocationMode;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    /** Milliseconds between fixes. */
    public TencentLocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    /**
     * Except for the interval, these settings are only stored; the location manager here makes the
     * same fix whatever they hold.
     */
    public TencentLocationRequest setRequestLevel(int level) {
        requestLevel = level;
        return this;
    }

    public int getRequestLevel() {
        return requestLevel;
    }

    public TencentLocationRequest setLocMode(int mode) {
        locMode = mode;
        return this;
    }

    public TencentLocationRequest setAllowGPS(boolean allow) {
        allowGps = allow;
        return this;
    }

    public TencentLocationRequest setAllowDirection(boolean allow) {
        allowDirection = allow;
        return this;
    }

    public boolean isAllowDirection() {
        return allowDirection;
    }

    public TencentLocationRequest setGpsFirst(boolean first) {
        gpsFirst = first;
        return this;
    }

    public TencentLocationRequest setGpsFirstTimeOut(long millis) {
        gpsFirstTimeOut = millis;
        return this;
    }

    public TencentLocationRequest setIndoorLocationMode(boolean indoor) {
        indoorLocationMode = indoor;
        return this;
    }
}
