/*
 * Service that works to keep itself running. On creation it goes foreground on API 26 and above,
 * takes a partial wake lock and listens for the home key. Each start or bind posts a foreground
 * notification up to API 24, starts WorkNotificationService on API 18 and above, starts
 * WatchDogService and returns sticky. When its task is removed or it is destroyed, it starts
 * WatchDogService again, and itself below API 26. Separate helpers bind the MD5 of the saved
 * username as an alias or account with several push SDKs, one of them on a repeating timer.
 */
package com.velnora.lewaimai.deliveryman.service;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.igexin.sdk.PushManager;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.utils.MD5;
import com.velnora.lewaimai.deliveryman.utils.MyLogUtils;

import java.util.Timer;
import java.util.TimerTask;

public class KeepLiveService extends Service {
    public static final String PACKAGE_NAME = "com.velnora.lewaimai.deliveryman";
    /**
     * Shared with WorkNotificationService, so both post their foreground notification under the
     * same id, 1.
     */
    private static final int NOTIFICATION_ID = 0x00000001;
    /**
     * Non-null exactly while the lock is held; acquireWakeLock and releaseWakeLock keep that
     * pairing.
     */
    private PowerManager.WakeLock wakeLock = null;
    private TimerTask keepAliveTask;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private HomeKeyReceiver homeKeyReceiver;

    /****************获取键值*******************/
    class HomeKeyReceiver extends BroadcastReceiver {
        static final String SYSTEM_DIALOG_REASON_KEY = "reason";
        static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing action or any other exception is caught and ignored.
            try {
                String action = intent.getAction();
                if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                    String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                    if (reason != null) {
                        if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                            // Only the home-key reason clears AppIsTop; the recent-apps reason and
                            // any unknown reason change nothing.
                            BaseApplication.getPreferences().edit().putBoolean("AppIsTop",false).apply();
                            //表示按了home键,程序到了后台
                        } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                            //表示长按home键,显示最近使用的程序列表
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }



    private void acquireWakeLock()
    {
        // The null check means repeated calls hold at most one lock. The lock has no timeout and
        // stays held until releaseWakeLock.
        if (null == wakeLock)
        {
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            // PARTIAL_WAKE_LOCK keeps the CPU running while the screen is off.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK| PowerManager.ON_AFTER_RELEASE, "PostLocationService3");
            if (null != wakeLock)
            {
                wakeLock.acquire();
            }
        }
    }

    private void bindGetuiAlias() {

        String clientid = PushManager.getInstance().getClientid(KeepLiveService.this.getApplicationContext());
        // The alias is bound only once the SDK has issued a client id. It is the MD5 of the saved
        // username, and an empty saved username is still hashed and bound.
        if (clientid != null) {
            String username = BaseApplication.getPreferences().getString("username", "");
            PushManager.getInstance().bindAlias(KeepLiveService.this.getApplicationContext(), MD5.MD5(username));
        }
    }

    private void bindMiPushAlias() {
        String username = BaseApplication.getPreferences().getString("username", "");
        MyLogUtils.printf(2, "bindPush", "MI");
        // Uses the same MD5-of-username alias as the other bindings, with a null callback
        // argument.
        MiPushClient.setAlias(this, MD5.MD5(username), null);

    }
    private  void bindMeizuPush(){
        String username = BaseApplication.getPreferences().getString("username", "");
        MyLogUtils.printf(2,"bindPush","Meizu ");
        // The steps run in order: register, read the push id, then subscribe the MD5 alias for
        // that id.
        com.meizu.cloud.pushsdk.PushManager.register(KeepLiveService.this,"YOUR_MEIZU_APP_ID","YOUR_MEIZU_APP_KEY");
        String pushId = com.meizu.cloud.pushsdk.PushManager.getPushId(KeepLiveService.this);
        com.meizu.cloud.pushsdk.PushManager.subScribeAlias(KeepLiveService.this,"YOUR_MEIZU_APP_ID","YOUR_MEIZU_APP_KEY",pushId, MD5.MD5(username));
        MyLogUtils.printf(2,"bindPush","Meizu Alias == " + MD5.MD5(username));
        MyLogUtils.printf(2,"bindPush","Meizu push_id == " + pushId);
    }
    private void bindAliyunAccount() {
        try {
            // The SDK's channel service is started by class name before binding. Every failure,
            // whether thrown or reported to onFailed, is ignored.
            Intent intent = new Intent();
            intent.setPackage(getPackageName());
            intent.setClassName(getApplicationContext(), "com.taobao.accs.ChannelService");
            startService(intent);

            final CloudPushService pushService = PushServiceFactory.getCloudPushService();
            String username = BaseApplication.getPreferences().getString("username", "");
            pushService.bindAccount(MD5.MD5(username), new CommonCallback() {
                @Override
                public void onSuccess(String s) {
                    //上报成功
                    Log.d("HOmeActivity", "阿里云：bind success");
                }

                @Override
                public void onFailed(String s, String s1) {
                    //上报失败

                }
            });
        } catch (Exception e) {

        }
    }
    private void releaseWakeLock()
    {
        // Resetting the field to null lets acquireWakeLock take a fresh lock later.
        if (null != wakeLock)
        {
            wakeLock.release();
            wakeLock = null;
        }

    }
    public void startRebindTimer() {
        try {
            // Each run reads the credentials again and binds only when username and password are
            // both non-empty and isShouldRebindAliYun is true.
            keepAliveTask = new TimerTask() {
                @Override
                public void run() {
                    String username = BaseApplication.getPreferences().getString("username", "");
                    String password = BaseApplication.getPreferences().getString("password", "");
                    if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password) && BaseApplication.getPreferences().getBoolean("isShouldRebindAliYun", false)){
                        bindAliyunAccount();
                    }
                }
            };
            Timer timer = new Timer();
            // A delay of 0 runs the task at once, then every 360000 ms, which is every 6 minutes.
            // Each call creates a new Timer.
            timer.schedule(keepAliveTask, 0, 360000);
        }catch (Exception e){

        }
    }
    private void restartServices(Intent intent)
    {
        try {
            // From API 26 a background app cannot start services this way, so self-restart is
            // skipped there. An exception from starting WatchDogService is swallowed.
            if(Build.VERSION.SDK_INT < 26){
                startService(new Intent(getApplication(), KeepLiveService.class));
            }
            startService(new Intent(getApplication(), WatchDogService.class));
        }catch (Exception e){
        }

    }

    private int startKeepAlive(Intent intent, int flags, int startId)
    {
        try {
            // The foreground notification is posted here only up to API 24. API 26 and above
            // already went foreground in onCreate, so API 25 gets neither.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                // The three version ranges do not overlap: up to API 16 uses getNotification,
                // while 17 to 20 and 21 onward use build(), all with the same icon and text.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                    Notification.Builder builder = new Notification.Builder(this);
                    builder.setSmallIcon(R.mipmap.push);
                    builder.setLargeIcon(BitmapFactory.decodeResource(getResources(),R.mipmap.push));
                    builder.setContentText(getResources().getString(R.string.type_name)+",移动O2O服务商");
                    builder.setContentTitle(getResources().getString(R.string.type_name));

                    startForeground(NOTIFICATION_ID, builder.getNotification());
                }

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

                    Notification.Builder builder = new Notification.Builder(this);
                    builder.setSmallIcon(R.mipmap.push);
                    builder.setLargeIcon(BitmapFactory.decodeResource(getResources(),R.mipmap.push));
                    builder.setContentText(getResources().getString(R.string.type_name)+",移动O2O服务商");
                    builder.setContentTitle(getResources().getString(R.string.type_name));

                    startForeground(NOTIFICATION_ID, builder.build());
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    Notification.Builder builder = new Notification.Builder(this);

                    builder.setSmallIcon(R.mipmap.push);
                    builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.push));
                    builder.setContentText(getResources().getString(R.string.type_name)+",移动O2O服务商");
                    builder.setContentTitle(getResources().getString(R.string.type_name));

                    startForeground(NOTIFICATION_ID, builder.build());
                }
            }
        }catch (Exception e){

        }

        // From API 18, WorkNotificationService posts a foreground notification under the same id,
        // then stops itself.
        if (Build.VERSION.SDK_INT >= 18) {
            try {
                startService(new Intent(getApplication(), WorkNotificationService.class));
            }catch (Exception e){

            }
        }

        try {
            startService(new Intent(getApplication(), WatchDogService.class));
        } catch (Exception e) {

        }
        // START_STICKY asks the system to recreate the service after it is killed; startKeepAlive
        // does not read the intent, so a null one is harmless.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding runs the same start sequence. Its return value is ignored, and the null binder
        // gives clients no interface.
        startKeepAlive(intent, 0,0);
        return null;
    }



    @Override
    public void onCreate()
    {
        super.onCreate();
        // On API 26 and above the service goes foreground at once with id 15, on the channel id
        // that GtIntentService.createChannel registers from the package name's hash.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            Notification.Builder builder;
            String CHANNEL_ID = "" + getPackageName().hashCode();
            builder = new Notification.Builder(getApplicationContext(),CHANNEL_ID);
            Notification notification = builder.build();
            startForeground(15, notification);

        }
        acquireWakeLock();
        homeKeyReceiver = new HomeKeyReceiver();
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(homeKeyReceiver, new IntentFilter(
                Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        return startKeepAlive(intent,flags, startId);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent)
    {
        // Removing the app's task triggers the same restart as destruction.
        restartServices(rootIntent);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Restart requests are sent before the wake lock is released and the receiver
        // unregistered.
        restartServices(null);

        releaseWakeLock();
        unregisterReceiver(homeKeyReceiver);
    }
    /**
     * Started from startKeepAlive on API 18 and above. Up to API 24 it posts the same foreground
     * notification id as KeepLiveService; on newer versions it posts nothing.
     */
    public static class WorkNotificationService extends Service {

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            try {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                        Notification.Builder builder = new Notification.Builder(this);
                        builder.setSmallIcon(R.mipmap.push);
                        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(),R.mipmap.push));
                        builder.setContentText(getResources().getString(R.string.type_name)+",移动O2O服务商");
                        builder.setContentTitle(getResources().getString(R.string.type_name));
                        startForeground(NOTIFICATION_ID, builder.getNotification());
                    }

                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

                        Notification.Builder builder = new Notification.Builder(this);
                        builder.setSmallIcon(R.mipmap.push);
                        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(),R.mipmap.push));
                        builder.setContentText(getResources().getString(R.string.type_name)+",移动O2O服务商");
                        builder.setContentTitle(getResources().getString(R.string.type_name));

                        startForeground(NOTIFICATION_ID, builder.build());
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        Notification.Builder builder = new Notification.Builder(this);

                        builder.setSmallIcon(R.mipmap.push);
                        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.push));
                        builder.setContentText(getResources().getString(R.string.type_name)+",移动O2O服务商");
                        builder.setContentTitle(getResources().getString(R.string.type_name));

                        startForeground(NOTIFICATION_ID, builder.build());
                    }
                }
            }catch (Exception e){
            }

            // stopSelf ends this service after each start, whatever the API level.
            stopSelf();

            return START_STICKY;
        }
    }


}
