/*
 * Computes a latitude and longitude offset from two polynomial-plus-sine series of the point's
 * position relative to 105, 35, converts those offsets to degrees using the ellipsoid's curvature
 * at that latitude, and adds them to the input. Points that fail the bounds check come back
 * unchanged as a new object.
 */
package com.velnora.lewaimai.deliveryman.utils;

/**
 * Converts GPS (WGS-84) coordinates to the GCJ-02 datum that AMap draws in, with the public
 * offset formula on the Krasovsky ellipsoid. Points outside China are not offset.
 */
public class CoordinateUtil {
    private static final double PI = Math.PI;
    // Krasovsky 1940 ellipsoid: semi-major axis and first eccentricity squared
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    /**
     * WGS-84 转 GCJ-02（火星坐标）
     *
     * @param wgLoc GPS 坐标
     * @return 高德/腾讯使用的坐标；国外的点原样返回
     */
    public static MyLatLng transformFromWGSToGCJ(MyLatLng wgLoc) {
        double lat = wgLoc.getLatitude();
        double lng = wgLoc.getLongitude();
        if (outOfChina(lat, lng)) {
            return new MyLatLng(lat, lng);
        }
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // magic * sqrtMagic is (1 - EE sin²lat)^1.5, so the divisor is the meridian radius times
        // PI/180 and the offset becomes degrees of latitude.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        // The same for longitude, using the prime-vertical radius scaled by cos(lat), which is the
        // radius of the parallel.
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        return new MyLatLng(lat + dLat, lng + dLng);
    }

    private static boolean outOfChina(double lat, double lng) {
        // A rectangle test, not a border test, so points beyond China's borders that fall inside
        // the box are still offset.
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }
}
