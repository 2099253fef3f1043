// Stand-in for the Tencent location SDK's TencentLocation: one fix.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    float getAccuracy();

    double getDirection();

    String getProvider();

    String getAddress();

    long getTime();
}
