/*
 * Plain latitude and longitude pair in degrees. Only the constructor sets the fields, and no
 * setter is shown, so a value does not change after it is made.
 */
package com.velnora.lewaimai.deliveryman.utils;

/**
 * A latitude/longitude pair in degrees, free of any map SDK, used by the coordinate converters.
 * The datum (WGS-84 or GCJ-02) is whatever the producer put in.
 */
public class MyLatLng {
    private double latitude;//纬度
    private double longitude;//经度

    public MyLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
