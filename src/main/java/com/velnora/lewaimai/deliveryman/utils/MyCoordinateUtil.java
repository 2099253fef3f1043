/*
 * Forwards a WGS-84 point to CoordinateUtil.transformFromWGSToGCJ and returns its GCJ-02 result
 * unchanged.
 */
package com.velnora.lewaimai.deliveryman.utils;

/**
 * Turns a system (GPS, WGS-84) fix into the GCJ-02 coordinate used by AMap, without going through
 * the AMap CoordinateConverter.
 */
public class MyCoordinateUtil {

    /**
     * GPS 经纬度转高德经纬度
     *
     * @param gpsLatLng WGS-84 坐标
     * @return GCJ-02 坐标
     */
    public static MyLatLng converLng(MyLatLng gpsLatLng) {
        return CoordinateUtil.transformFromWGSToGCJ(gpsLatLng);
    }
}
