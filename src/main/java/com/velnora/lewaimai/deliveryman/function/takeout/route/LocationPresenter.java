package com.velnora.lewaimai.deliveryman.function.takeout.route;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * @description: 定位管理
 */
public class LocationPresenter {
    /**
     * Both fields are public and stay null if the client constructor throws; locationOption is
     * never assigned here.
     */
    public AMapLocationClientOption locationOption = null;
    public AMapLocationClient locationClient = null;

    /**
     * The listener argument is attached to the client, and the context is only passed to the
     * client constructor.
     */
    public LocationPresenter(Context mContext, AMapLocationListener mListener) {
        try {
            locationClient = new AMapLocationClient(mContext);
            locationClient.setLocationListener(mListener);
        } catch (Exception e) {
        }
    }

    /**
     * Assumes construction succeeded and destroy() has not run, since locationClient is
     * dereferenced without a null check.
     */
    public void stop() {
        locationClient.stopLocation();
    }


    //销毁定位
    public void destroy() {
        // The null check covers both a failed constructor and a second destroy() call.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        // Clearing the reference makes repeated destroy() calls a no-op.
        locationClient = null;
    }

    /**
     * Starts nothing; callers get no location updates from this method.
     */
    public void startLocation() {
    }
}
