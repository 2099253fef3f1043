// Stand-in for the AMap navigation SDK's AMapNaviTrafficFacilityInfo: the app only receives it in navigation callbacks.
package com.amap.api.navi.model;

public class AMapNaviTrafficFacilityInfo {
}
