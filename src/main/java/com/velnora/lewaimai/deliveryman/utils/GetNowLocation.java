/*
 * Supplies the device position to callers through callbacks. It reuses coordinates cached in the
 * application preferences while they are fresh, and otherwise asks the Tencent location SDK for
 * one fresh fix. getLocation and UpLocation follow the same path: read the cache, decide whether a
 * new fix is needed, check location permissions, then request a fix whose result is written back
 * to the preferences before the caller's listener runs. The keys mnLatitude, mnLongitude,
 * locationTime and locationUpTime are shared with the AMap listener classes, which read this
 * object's listener fields directly.
 */
package com.velnora.lewaimai.deliveryman.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;

/**
 * 获取位置信息
 */

public class GetNowLocation {
    // 获取位置监听
    GetLocationListener listener;
    // 上传位置监听
    UpLocationListener upLocationListener;

    /**
     * The constructor's context. Its application context is used for permission checks and the
     * location manager, and its main looper receives the callbacks.
     */
    private Context context;
    private static GetNowLocation instance = null;

    public GetNowLocation(Context context) {
        this.context = context;
    }

    /**
     * Lazily creates the shared instance with double-checked locking. The context from the first
     * call is kept and later contexts are ignored; the public constructor can still create
     * separate objects.
     */
    public static GetNowLocation getInstance(Context context) {
        if (instance == null) {
            synchronized (GetNowLocation.class) {
                if (instance == null) {
                    instance = new GetNowLocation(context);
                }
            }
        }
        return instance;
    }

    /**
     * 定位后通知上传位置监听
     */
    public void UpLocation(UpLocationListener upLocationListener) {
        // Replaces any earlier listener. Callbacks read this field when a fix arrives, so they
        // report to the most recent caller.
        this.upLocationListener = upLocationListener;
        long nowTime = System.currentTimeMillis();
        // Uses its own stamp, locationUpTime, with a 60 second window. With the default of 0, the
        // first call always requests a fix. A call made 30000 ms after the last upload requests
        // nothing while a latitude is cached.
        long locationTime = BaseApplication.getPreferences().getLong("locationUpTime", 0);
        String mnLatitude = BaseApplication.getPreferences().getString("mnLatitude", "");
        String mnLongitude = BaseApplication.getPreferences().getString("mnLongitude", "");
        // A missing latitude, or the text "0", counts as no position and forces a request whatever
        // the timestamp says. The cached longitude plays no part in this check.
        boolean isntlocation = true;
        if (!TextUtils.isEmpty(mnLatitude) && !mnLatitude.equals("0")) {//位置不为空
            isntlocation = false;
        }
        // 满足时间 或者 没有获取到位置
        if (((nowTime > locationTime && (nowTime - locationTime) > 60 * 1000) || isntlocation)) {
            // 判读权限
            boolean permission = true;
            // Below API 23 the flag stays true. From API 23, both coarse and fine location must be
            // granted; if either is missing, this method returns without telling the listener
            // anything.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //这个说明没有权限
                if (ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    permission = false;
                }
            }

            // 开始获取定位
            if (permission) {
                // 是否同意隐私协议
                TencentLocationManager.setUserAgreePrivacy(true);
                // Requests one fresh fix with GPS allowed and preferred. The result is delivered
                // on the main looper of the stored context, so the callback runs on the UI thread.
                TencentLocationManager locationManager = TencentLocationManager.getInstance(context.getApplicationContext());
                TencentLocationRequest locationRequest = TencentLocationRequest.create();
                locationRequest.setRequestLevel(0);
                // 启用gps
                locationRequest.setAllowGPS(true);

                locationRequest.setInterval(5000); //可选，设置定位间隔。
                locationRequest.setLocMode(10);
                locationRequest.setGpsFirst(true);
                //* 首次设置 gps 优先时，表示等待 gps 的超时时间
                locationRequest.setGpsFirstTimeOut(2000);

                //发起定位请求
                locationManager.requestSingleFreshLocation(locationRequest, new TencentLocationListener() {
                    @Override
                    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
                        // Only a non-null location with code 0 is handled. Any other result leaves
                        // the cache untouched and the caller unnotified.
                        if (tencentLocation != null) {
                            if (i == 0) {
                                //定位成功
                                String latitude = "" + tencentLocation.getLatitude();
                                String longitude = "" + tencentLocation.getLongitude();
                                System.out.println("定位测试：" + latitude + ":" + longitude);
                                // Both stamps are refreshed here. A getLocation call within the
                                // next 10 seconds is then served from this fix, and UpLocation
                                // waits another minute before requesting again.
                                BaseApplication.getPreferences().edit().putString("mnLatitude", latitude).commit();
                                BaseApplication.getPreferences().edit().putString("mnLongitude", longitude).commit();
                                BaseApplication.getPreferences().edit().putLong("locationTime", System.currentTimeMillis()).commit();
                                BaseApplication.getPreferences().edit().putLong("locationUpTime", System.currentTimeMillis()).commit();
                                GetNowLocation.this.upLocationListener.upLocation(latitude, longitude);
                            }
                        }
                    }

                    @Override
                    public void onStatusUpdate(String s, int i, String s1) {

                    }
                }, context.getMainLooper());
            }
        }
    }

    /**
     * 获取位置信息
     */
    public void getLocation(GetLocationListener getLocationListener) {
        // Replaces any earlier listener. The callback reads this field when the fix arrives, so if
        // calls overlap, the earlier caller gets no answer and the latest one may be answered
        // twice.
        this.listener = getLocationListener;
        long nowTime = System.currentTimeMillis();
        // Freshness uses locationTime with a 10 second window. A fix cached 4000 ms ago is
        // returned as is; one cached 15000 ms ago triggers a new request. A stamp in the future
        // also keeps the cache.
        long locationTime = BaseApplication.getPreferences().getLong("locationTime", 0);
        String mnLatitude = BaseApplication.getPreferences().getString("mnLatitude", "");
        String mnLongitude = BaseApplication.getPreferences().getString("mnLongitude", "");
        boolean isntlocation = true;
        if (!TextUtils.isEmpty(mnLatitude) && !mnLatitude.equals("0")) {//位置不为空
            isntlocation = false;
        }
        // 满足时间 或者 没有获取到位置
        if (((nowTime > locationTime && (nowTime - locationTime) > 10 * 1000) || isntlocation)) {
            // 判读权限
            boolean permission = true;
            // Unlike UpLocation, a missing permission is reported through fail, in the else branch
            // below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //这个说明没有权限
                if (ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    permission = false;
                }
            }

            // 开始获取定位
            if (permission) {
                // 是否同意隐私协议
                TencentLocationManager.setUserAgreePrivacy(true);
                TencentLocationManager locationManager = TencentLocationManager.getInstance(context.getApplicationContext());
                TencentLocationRequest locationRequest = TencentLocationRequest.create();
                locationRequest.setRequestLevel(0);
                // 启用gps
                locationRequest.setAllowGPS(true);

                locationRequest.setInterval(5000); //可选，设置定位间隔。
                locationRequest.setLocMode(10);
                locationRequest.setGpsFirst(true);
                //* 首次设置 gps 优先时，表示等待 gps 的超时时间
                locationRequest.setGpsFirstTimeOut(2000);

                //发起定位请求
                locationManager.requestSingleFreshLocation(locationRequest, new TencentLocationListener() {
                    @Override
                    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
                        if (tencentLocation != null) {
                            if (i == 0) {
                                //定位成功
                                String latitude = "" + tencentLocation.getLatitude();
                                String longitude = "" + tencentLocation.getLongitude();
                                System.out.println("定位测试：" + latitude + ":" + longitude);
                                // Coordinates are stored as decimal strings made from doubles, the
                                // same text the listener receives. locationUpTime is not touched,
                                // so the upload window is unaffected.
                                BaseApplication.getPreferences().edit().putString("mnLatitude", latitude).commit();
                                BaseApplication.getPreferences().edit().putString("mnLongitude", longitude).commit();
                                BaseApplication.getPreferences().edit().putLong("locationTime", System.currentTimeMillis()).commit();
                                listener.location(latitude, longitude);
                            } else {
                                // A non-zero code and a null location both produce the same
                                // message.
                                listener.fail("无法获取位置，请允许定位权限设置");
                            }
                        } else {
                            listener.fail("无法获取位置，请允许定位权限设置");
                        }
                    }

                    @Override
                    public void onStatusUpdate(String s, int i, String s1) {

                    }
                }, context.getMainLooper());
            } else {
                listener.fail("无法获取位置，请允许定位权限设置");
            }
        } else {
            // The cache is fresh and a latitude exists, so the stored strings are delivered
            // synchronously, before getLocation returns.
            listener.location(mnLatitude, mnLongitude);
        }
    }


    /**
     * 上传位置监听
     */
    public interface UpLocationListener {
        /**
         * Receives the coordinates of each successful fix from UpLocation or from the AMap upload
         * listener. The interface has no failure callback.
         */
        void upLocation(String latitude, String longitude);
    }

    /**
     * 获取位置监听
     */
    public interface GetLocationListener {
        /**
         * 返回当前位置信息
         */
        public void location(String latitude, String longitude);

        /**
         * 位置获取失败
         */
        public void fail(String message);
    }
}
