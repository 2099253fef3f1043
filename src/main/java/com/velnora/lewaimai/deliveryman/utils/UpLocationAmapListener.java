/*
 * Handles AMap location results meant for upload. A successful fix refreshes the cached
 * coordinates and both the locationTime and locationUpTime stamps, then goes to the owning
 * GetNowLocation's UpLocationListener. Null results and error codes are dropped without any
 * notice.
 */
package com.velnora.lewaimai.deliveryman.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;

/**
 * 定位后通知上传位置监听
 */
class UpLocationAmapListener implements AMapLocationListener {
    final GetNowLocation nowLocation;

    UpLocationAmapListener(final GetNowLocation nowLocation) {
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
                // Refreshing locationUpTime restarts the 60 second window that UpLocation checks
                // before it requests again, and the new locationTime lets getLocation reuse this
                // fix for 10 seconds.
                BaseApplication.getPreferences().edit().putLong("locationUpTime", System.currentTimeMillis()).commit();
                nowLocation.upLocationListener.upLocation(latitude, longitude);
            }
        }
    }
}
