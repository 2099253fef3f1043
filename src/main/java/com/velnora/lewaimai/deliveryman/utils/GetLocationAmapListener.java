/*
 * Handles AMap location results for one GetNowLocation object. A successful fix is cached in the
 * application preferences as latitude and longitude strings plus a locationTime stamp, then handed
 * to that object's GetLocationListener. A null result or a non-zero error code is reported through
 * fail with a permission message.
 */
package com.velnora.lewaimai.deliveryman.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;

/**
 * 获取位置监听
 */
class GetLocationAmapListener implements AMapLocationListener {
    final GetNowLocation nowLocation;

    GetLocationAmapListener(final GetNowLocation nowLocation) {
        this.nowLocation = nowLocation;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功
                String latitude = "" + aMapLocation.getLatitude();
                String longitude = "" + aMapLocation.getLongitude();
                System.out.println("定位测试：" + latitude + ":" + longitude);
                BaseApplication.getPreferences().edit().putString("mnLatitude", latitude).commit();
                BaseApplication.getPreferences().edit().putString("mnLongitude", longitude).commit();
                BaseApplication.getPreferences().edit().putLong("locationTime", System.currentTimeMillis()).commit();
                // The listener is read from nowLocation at callback time, so it must already have
                // been set, as getLocation does. The cache is written first, so a getLocation call
                // made inside the callback sees a fresh entry.
                nowLocation.listener.location(latitude, longitude);
            } else {
                nowLocation.listener.fail("无法获取位置，请允许定位权限设置");
            }
        } else {
            nowLocation.listener.fail("无法获取位置，请允许定位权限设置");
        }
    }
}
