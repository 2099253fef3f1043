/*
 * Runs a foreground location service for a courier that starts periodic fixes once location
 * permission, a stored token and the isWork flag allow it, and stops them when isWork turns false.
 * A 10-second timer set up in onCreate makes that decision, starting Tencent updates, while
 * locationHandler can also start AMap updates. The two listeners handle a fix the same way,
 * sharing latitude, longitude, locationCount and pendingLocations: they write the coordinates to
 * preferences, post MSG_LOCATION so locationHandler broadcasts them, and buffer a LocationBean
 * that is uploaded as a Gson batch every third callback. orderHandler turns order-list replies
 * tagged 20 or 21 into voice prompts for orders under 30 minutes old. A partial wake lock is held
 * from onCreate until onDestroy.
 */
package com.velnora.lewaimai.deliveryman.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapsInitializer;
import com.google.gson.Gson;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.base.LocationBaseHandler;
import com.velnora.lewaimai.deliveryman.http.LewaimaiApi;
import com.velnora.lewaimai.deliveryman.javabean.LocationBean;
import com.velnora.lewaimai.deliveryman.javabean.OrderHashBeanResponse;
import com.velnora.lewaimai.deliveryman.javabean.PageIsNewRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendLocationRequest;
import com.velnora.lewaimai.deliveryman.javabean.SendRequestToServicer;
import com.velnora.lewaimai.deliveryman.utils.Const;
import com.velnora.lewaimai.deliveryman.utils.MyLogUtils;
import com.velnora.lewaimai.deliveryman.utils.VideoPlayManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class LocationService extends Service {
    /**
     * Created in onCreate with the default locale and used to stamp logtime on each buffered
     * LocationBean, so no fix can be buffered before onCreate has run.
     */
    private SimpleDateFormat logTimeFormat;
    private static final int MSG_LOCATION = 1;
    private String logTag = "LocationService";
    /**
     * Kept as strings built from the SDK doubles and "0" until the first successful fix; whichever
     * listener reports last wins.
     */
    public String latitude = "0";
    public String longitude = "0";
    private SharedPreferences prefs;
    PowerManager.WakeLock wakeLock = null;
    private AMapLocationClient aMapClient = null;
    private AMapLocationClientOption aMapOption = null;
    /**
     * Fixes gathered between uploads by both listeners; emptied after each batch attempt whether
     * or not it was sent.
     */
    private ArrayList<LocationBean> pendingLocations = new ArrayList<>();
    private String password;
    private String username;
    private boolean broadcastReady = true; // 定义标志位
    private Runnable delayedRunnable;
    private TencentLocationManager tencentManager;
    private TencentLocationRequest tencentRequest;
    private int counter = 0; // 计数器
    /**
     * Created with the instance, driven by scheduleLocationCheck and cancelled in onDestroy; a
     * cancelled java.util.Timer cannot schedule again, so each service instance uses it for one
     * run.
     */
    private Timer timer = new Timer();
    private Runnable retryRunnable;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the service, so
     * broadcasts and AMap start-up run there rather than on the timer or SDK thread.
     */
    private Handler locationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOCATION:

                    broadcastReady = true;
                    Intent intentBroadCast = new Intent();
                    // Coordinates travel as string extras together with type "location", so
                    // receivers must read them with getStringExtra.
                    intentBroadCast.putExtra("lat",  latitude + "");
                    intentBroadCast.putExtra("lng",  longitude+ "");
                    intentBroadCast.putExtra("type",  "location");
                    intentBroadCast. setAction(Const.ROUTE_ACTION);
                    // Setting the package limits delivery to this app's own receivers for
                    // Const.ROUTE_ACTION.
                    intentBroadCast.setPackage(getPackageName());
                    sendBroadcast(intentBroadCast);

                    break;

                // Message 3 starts AMap updates on this handler's thread.
                case 3:
                    startAMapLocation();
                    break;
            }

        }
    };


    /**
     * The mark passed with each request picks the branch: 20 comes from checkDistributeOrders and
     * 21 from checkOpenOrders. Only the success callback acts; every failure callback does
     * nothing.
     */
    private LocationBaseHandler orderHandler = new LocationBaseHandler(this) {

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == 20) {
                OrderHashBeanResponse response = new Gson().fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                // The current time is formatted and then parsed back so both sides of the
                // comparison have whole-second precision; an order_date that does not fit this
                // pattern throws, and the catch below skips that row without a prompt.
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                String nowdate = sdf.format(Calendar.getInstance().getTime());
                if (response.data.rows.size() > 0) {
                    String voice = "";
                    for (OrderHashBeanResponse.OrderInfoArray.OrderInfo info : response.data.rows) {
                        // Rows of distribute_type "12" are passed over, and only rows whose
                        // delivery_status is "0" can raise a prompt.
                        if (!"12".equals(info.distribute_type)) {
                            if ("0".equals(info.delivery_status)) {
                                voice = Const.WAIMAI_DISTRIBUTE;
                                // Transfer status 1, 2 or 4 takes the else branch, whose break
                                // leaves the whole loop, so rows after it are never checked;
                                // status 3 swaps in the transfer-failed voice and any other status
                                // keeps the distribute voice.
                                if (!(info.transfer_status.equals("1") || info.transfer_status.equals("2")
                                        || info.transfer_status.equals("4"))) {
                                    if (info.transfer_status.equals("3")) {
                                        voice = Const.WAIMAI_TRANSFER_FAIL;
                                    }

                                    try {
                                        Date date1 = sdf.parse(nowdate);
                                        Date date2 = sdf.parse(info.order_date);
                                        long diff = date1.getTime() - date2.getTime();
                                        // Integer division truncates toward zero: an order placed
                                        // 12 minutes ago gives 720000 / 60000 = 12, which plays;
                                        // 29 minutes 59 seconds gives 29 and plays; 45 minutes
                                        // does not. An order_date later than now gives a negative
                                        // value, which also plays.
                                        long minute = diff / (60 * 1000);
                                        if (minute < 30) {
                                            // The player is initialised again for every row that
                                            // passes, so one reply can start several prompts in
                                            // turn.
                                            VideoPlayManager playManager = VideoPlayManager.getInstance();
                                            //播放
                                            playManager.initMediaPlayer(LocationService.this, voice);
                                            playManager.startPlay();
                                        }
                                    } catch (Exception e) {

                                    }
                                } else {
                                    break;
                                }
                            }
                        }

                    }
                }
            } else if (mark == 21) {
                // For open orders every row is a candidate with no status filtering: the new-order
                // voice by default, the transfer voice when transfer_status is "1", under the same
                // 30-minute window.
                OrderHashBeanResponse response = new Gson().fromJson(jsonObj.toString(), OrderHashBeanResponse.class);
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                String nowdate = sdf.format(Calendar.getInstance().getTime());

                if (response.data.rows.size() > 0) {
                    String voice = "";
                    for (OrderHashBeanResponse.OrderInfoArray.OrderInfo info : response.data.rows) {
                        voice = Const.WAIMAI_NEW;
                        if (info.transfer_status.equals("1")) {
                            voice = Const.WAIMAI_TRANSFER;
                        }
                        try {
                            Date date1 = sdf.parse(nowdate);
                            Date date2 = sdf.parse(info.order_date);
                            long diff = date1.getTime() - date2.getTime();
                            long minute = diff / (60 * 1000);
                            if (minute < 30) {
                                VideoPlayManager playManager = VideoPlayManager.getInstance();
                                playManager.initMediaPlayer(LocationService.this, voice);
                                playManager.startPlay();
                            }
                        } catch (Exception e) {

                        }

                    }
                }
            }
        }

        @Override
        public void onRequestError(Message msg) {
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {

        }

        @Override
        public void requestJsonError(Message msg, Exception e) {
        }
    };

    /**
     * Asks for page 1 of the Tongcheng_Qu list for the stored username and password; tag 20 routes
     * the reply to the distribute branch of orderHandler.
     */
    private void checkDistributeOrders() {
        int pageIndex = 1;
        String url = LewaimaiApi.Tongcheng_Qu;
        SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, url, pageIndex + "", 1 + ""),
                url,
                orderHandler,
                20,
                this);
    }

    /**
     * Same request shape against Tongcheng_Open, tagged 21 so orderHandler plays new-order or
     * transfer prompts.
     */
    private void checkOpenOrders() {
        int pageIndex = 1;
        String url = LewaimaiApi.Tongcheng_Open;
        SendRequestToServicer.sendRequest(PageIsNewRequest.PageIsNewRequest(username, password, url, pageIndex + "", 1 + ""),
                url,
                orderHandler,
                21,
                this);
    }

    /**
     * Every callback is empty, so the result of a batch upload is never inspected and failed
     * batches are not retried.
     */
    private LocationBaseHandler uploadHandler = new LocationBaseHandler(this) {
        @Override
        public void onRequestError(Message msg) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {

        }

        @Override
        public void requestPassWordError(JSONObject jsonObj, int mark) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {

        }

        @Override
        public void requestJsonError(Message msg, Exception e) {

        }
    };

    /**
     * Shared by both listeners and bumped on every callback, including failed and null ones, so
     * batches are triggered by callback count, not by the number of good fixes.
     */
    private int locationCount = 0;
    private AMapLocationListener aMapListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            locationCount++;
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    latitude = aMapLocation.getLatitude() + "";
                    longitude = aMapLocation.getLongitude() + "";
                    // Each edit commits separately and synchronously on the callback thread,
                    // writing the latest fix and its time to preferences.
                    prefs.edit().putString("mnLatitude", latitude).commit();
                    prefs.edit().putString("mnLongitude", longitude).commit();
                    prefs.edit().putLong("locationTime", System.currentTimeMillis()).commit();
                    // The broadcast itself is sent from locationHandler, not from the SDK
                    // callback.
                    locationHandler.sendEmptyMessage(MSG_LOCATION);
                    MyLogUtils.printf(1, logTag, "定位成功：定位经度=" + latitude + "____定位纬度=" + longitude);
                    String token = prefs.getString("token", "");
                    LocationBean locationBean = new LocationBean();
                    locationBean.latitude = latitude;
                    locationBean.longitude = longitude;
                    locationBean.logtime = logTimeFormat.format(new Date(System.currentTimeMillis()));
                    pendingLocations.add(locationBean);
                    // Fires on the third callback since the last reset: three good fixes upload
                    // three beans, while success, failure, success uploads only two because the
                    // failure added no bean.
                    if (locationCount > 2) {
                        locationCount = 0;
                        // With no token nothing is sent, yet the clear below still runs, so those
                        // buffered fixes are dropped.
                        if (!TextUtils.isEmpty(token)) {
                            // The upload time is stored before the request goes out, so it marks
                            // the attempt rather than a confirmed upload.
                            prefs.edit().putLong("locationUpTime", System.currentTimeMillis()).commit();
                            String batch = new Gson().toJson(pendingLocations);
                            SendRequestToServicer.sendRequest(SendLocationRequest.SendPatchLocationRequest(token, batch),
                                    LewaimaiApi.UPLOAD_PATCH_LOCATION,
                                    uploadHandler,
                                    1,
                                    getApplicationContext());
                        }
                        pendingLocations.clear();
                    }

                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };
    /**
     * Read and written only by the timer task, so startTencentLocation runs once per start and
     * stopLocationUpdates once per stop instead of on every tick.
     */
    private boolean locationStarted = false;
    private TencentLocationListener tencentListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
            // Same counter as the AMap listener, so callbacks from both providers add up toward
            // one batch.
            locationCount++;
            System.out.println("定位测试来了没10");
            if (tencentLocation != null) {
                System.out.println("定位腾讯经纬度：" + tencentLocation.getLatitude() + ":" + tencentLocation.getLongitude() + "：错误码" + i);
                // The int argument is the SDK error code; only 0 is taken as a fix, and any other
                // value is only printed.
                if (i == 0) {
                    latitude = tencentLocation.getLatitude() + "";
                    longitude = tencentLocation.getLongitude() + "";
                    prefs.edit().putString("mnLatitude", latitude).commit();
                    prefs.edit().putString("mnLongitude", longitude).commit();
                    prefs.edit().putLong("locationTime", System.currentTimeMillis()).commit();
                    locationHandler.sendEmptyMessage(MSG_LOCATION);
                    MyLogUtils.printf(1, logTag, "定位成功：定位经度=" + latitude + "____定位纬度=" + longitude);
                    String token = prefs.getString("token", "");
                    LocationBean locationBean = new LocationBean();
                    locationBean.latitude = latitude;
                    locationBean.longitude = longitude;
                    locationBean.logtime = logTimeFormat.format(new Date(System.currentTimeMillis()));
                    pendingLocations.add(locationBean);
                    // Same batching rule as the AMap path, but no locationUpTime is stored here.
                    if (locationCount > 2) {
                        locationCount = 0;
                        if (!TextUtils.isEmpty(token)) {
                            System.out.println("测试work:" + prefs.getBoolean("isWork",true));
                            String batch = new Gson().toJson(pendingLocations);
                            SendRequestToServicer.sendRequest(SendLocationRequest.SendPatchLocationRequest(token, batch),
                                    LewaimaiApi.UPLOAD_PATCH_LOCATION,
                                    uploadHandler,
                                    1,
                                    getApplicationContext());
                        }
                        pendingLocations.clear();
                    }
                } else {
                    System.out.println("定位腾讯经纬度错误：" + i + ":" + s);
                }
            } else {
                System.out.println("定位腾讯经纬度错误：" + i + ":" + s);
            }
        }

        @Override
        public void onStatusUpdate(String s, int i, String s1) {

        }
    };

    /**
     * Returning null means the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    //建立前台服务
    private void startForegroundNotification() {
        // 创建通知渠道（适用于Android 8.0及以上）
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The channel id is the package name's hash as text, so it stays the same across runs;
        // PlayerMusicService builds its notification with the same expression.
        String channelId = getPackageName().hashCode() + "";
        String channelName = getResources().getString(R.string.type_name);
        // Notification channels exist only from Android 8.0, and onCreate calls this method only
        // on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        // 构建通知
        Notification notification = new NotificationCompat.Builder(getApplicationContext(), channelId)
                .setContentTitle(channelName)
                .setContentText("请保持运行，提高推送到达率")
                .setSmallIcon(R.mipmap.push) // 设置图标
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.push)) // 设置大图标
                .build();
        // 启动前台服务并显示通知
        startForeground(118, notification);
    }


    @Override
    public void onCreate() {
        // Below Android 8.0 the service stays in the background with no notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundNotification();
        }

        // prefs must be set before the timer starts, because the first tick runs at once and reads
        // the token and isWork.
        prefs = BaseApplication.getPreferences();
        // The wake lock is taken before scheduling so the CPU keeps running for the timer ticks
        // with the screen off.
        acquireWakeLock();

        logTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


        System.out.println("定位测试来了没3");
        // The delay of 0 runs the first check right away, then every 10 seconds.
        scheduleLocationCheck();
    }


    // 定义一个requestgps检测的定时器 10s判断一次是否获得了定位权限 然后启动定位
    private void scheduleLocationCheck() {

        // Runs on the Timer's own background thread, not the main thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                boolean isGpsEnable = false;
                // From Android 6.0 both the coarse and the fine location permission must be
                // granted; on older versions permissions are granted at install, so the check is
                // skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        isGpsEnable = false;
                    } else {
                        isGpsEnable = true;
                    }
                } else {
                    isGpsEnable = true;
                }
                //检测到权限
                if (isGpsEnable && !TextUtils.isEmpty(prefs.getString("token", ""))
                        && prefs.getBoolean("isWork",true)) {//且账号登录了 且接单了
                    if (!locationStarted) {
                        locationStarted = true;
                        //请求定位
                        startTencentLocation();
                    }
                } else {
                    // Updates stop only when isWork is false; a lost token or revoked permission
                    // leaves them running and locationStarted unchanged.
                    if (!prefs.getBoolean("isWork",true)) {
                        if (locationStarted) {
                            locationStarted = false;
                            stopLocationUpdates();
                        }
                    }
                }
            }
        }, 0,  10 * 1000);

    }


    // 停止定位更新
    private void stopLocationUpdates() {
        // The catch lets onDestroy go on to cancel the timer and release the wake lock even if an
        // SDK call throws.
        try {
            if (aMapClient != null) {
                aMapClient.stopLocation();
                // Both client and option are nulled so that startAMapLocation builds a fresh
                // client and sets the listener and option again.
                aMapClient.onDestroy();
                aMapClient = null;
                aMapOption = null;
            }
            if (tencentManager != null) {
                tencentManager.removeUpdates(tencentListener);
                tencentManager.disableForegroundLocation(true);
                // Clearing the manager makes the next startTencentLocation fetch it again and
                // rebuild the request.
                tencentManager = null;
            }
        } catch (Exception e) {
            System.out.println("定位结束失败：" + e.toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Updates stop first, then the timer, then the wake lock, so no tick can restart updates
        // after they are stopped.
        stopLocationUpdates();
        try {
            if (timer != null) {
                timer.cancel();
            }
        } catch (Exception e) {

        }

        releaseWakeLock();
    }

    private void acquireWakeLock() {
        // The null check stops a second acquire; acquire() has no timeout, so the lock is held
        // until releaseWakeLock.
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) this
                    .getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running while the screen may turn off.
            int wakeLockFlag = PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE;
            wakeLock = pm.newWakeLock(wakeLockFlag, getPackageName() + ":PostLocationService2");
            if (null != wakeLock) {
                wakeLock.acquire();
            }
        }
    }

    private void releaseWakeLock() {
        if (null != wakeLock) {
            wakeLock.release();
            wakeLock = null;
        }
    }


    /**
     * The manager and request are built only while tencentManager is null; later calls reuse them
     * and register the listener again.
     */
    private void startTencentLocation() {
        if (tencentManager == null) {
            // Privacy consent is set before getInstance, as the SDK is first touched just after.
            TencentLocationManager.setUserAgreePrivacy(true);
            tencentManager = TencentLocationManager.getInstance(getApplicationContext());
            tencentRequest = TencentLocationRequest.create();
            //设置定位周期，单位为毫秒
            tencentRequest.setInterval(5000);
            tencentRequest.setRequestLevel(0);
            tencentRequest.setAllowGPS(true);
            tencentRequest.setLocMode(10);
            // 设置初次定位依靠 GPS，避免前 1~5 秒内返回基站定位结果
            tencentRequest.setGpsFirst(true);
            // 设置 GPS 优先时，首次定位最长等待的时间，超过该时间则返回网络定位结果
            tencentRequest.setGpsFirstTimeOut(2000);
        }
        System.out.println("定位测试来了没8");
        try {
            // Passing the main looper makes callbacks arrive on the main thread even though this
            // is called from the timer thread; the returned code is only printed.
            int i = tencentManager.requestLocationUpdates(tencentRequest, tencentListener, getMainLooper());
            System.out.println("定位测试来了没9");
            System.out.println("定位腾讯单次定位：" + i);
        } catch (Exception e) {
            System.out.println("定位测试来了没11" + e.toString());
        }


    }

    private void startAMapLocation() {
        System.out.println("定位测试定位来了");
        // The privacy flags are set on every call, before the client is built.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        if (aMapClient == null) {
            try {
                // A failed constructor leaves aMapClient null, so the next call tries again.
                aMapClient = new AMapLocationClient(this.getApplicationContext());
            } catch (Exception e) {
                Log.e("AmapErr", "定位初始化失败", e);
                return;
            }
        }
        // If client construction failed above, the method has returned and no AMap updates start.
        if (aMapOption == null) {
            // The listener and option are set only while the option is null, which
            // stopLocationUpdates restores together with the client.
            aMapOption = new AMapLocationClientOption();
            aMapClient.setLocationListener(aMapListener);
            //设置是否返回地址信息（默认返回地址信息）
            aMapOption.setNeedAddress(false);
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            aMapOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            aMapOption.setOnceLocation(false);//可选，是否单次定位。默认为false。
            aMapOption.setLocationCacheEnable(false); //可选，设置是否使用缓存定位，默认为true。
            // Continuous updates every 5000 ms with no cached results, GPS first for up to 2000
            // ms.
            aMapOption.setInterval(5000);
            aMapOption.setGpsFirst(true);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
            aMapOption.setGpsFirstTimeout(2000);//可选，设置gps优先时，gps的超时时间。默认2000毫秒。
            aMapClient.setLocationOption(aMapOption);
        }

        //启动定位
        aMapClient.startLocation();
    }

}
