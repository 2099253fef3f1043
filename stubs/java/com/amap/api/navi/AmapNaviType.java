// Stand-in for the AMap navigation SDK's AmapNaviType: the kind of trip.
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER, WALK, RIDE
}
