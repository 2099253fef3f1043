/*
 * Sets up process-wide state at startup: static accessors for the "config" SharedPreferences, the
 * main thread id and a main-thread Handler, plus a high-importance notification channel on API
 * 26+. It also configures the push SDK early with device identifiers turned off. Foreground state
 * is tracked two ways. An inBackground flag is cleared by the first resume after a background
 * event and set again by screen-off broadcasts or UI-hidden memory trims. Separately, counts of
 * started and stopped activities are kept. initPush, initCrashReport and initMiPush are public and
 * do nothing until a caller invokes them.
 */
package com.velnora.lewaimai.deliveryman.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.igexin.sdk.PushManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.velnora.lewaimai.deliveryman.HomeActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.utils.MyLogUtils;
import com.velnora.lewaimai.deliveryman.utils.RomUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class BaseApplication extends Application {
    private static final String TAG = "BaseApplication";
    public static final String DEX_SHA1_DIGEST_KEY = "dex2-SHA1-Digest";
    private static SharedPreferences sharedPreferences;
    private static BaseApplication instance;
    private static Context appContext;
    /**
     * Starts at -1 and then holds the thread id read in onCreate, which runs on the main thread.
     */
    private static int mainThreadId = -1;
    private static Thread mainThread;
    private static Handler handler;


    public static final String PACKAGE_NAME = "com.velnora.lewaimai.deliveryman";

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // NotificationChannel only exists on API 26+
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // The channel id is the decimal text of the package name's hash code, so it stays the
            // same across launches for the same package.
            String id = "" + getPackageName().hashCode();
            String cha_name = getResources().getString(R.string.type_name);
            String cha_desc = getResources().getString(R.string.type_name) + "，移动O2O服务商";

            NotificationChannel mChannel = new NotificationChannel(id, cha_name, importance);
            mChannel.setDescription(cha_desc);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            // Alternating off and on durations in milliseconds; the first entry is the delay
            // before vibration starts.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            // Register the channel with the system
            notificationManager.createNotificationChannel(mChannel);
        }

        // Rebuilt with the same formula as the channel id only for the log line below, so both
        // values are always equal.
        String id = "" + getPackageName().hashCode();
        String wid = "" + getPackageName().hashCode();

        MyLogUtils.printf(2, "createNotificationChannel", " id == " + id + ":wid:" + wid);


    }

    /**
     * True means the next resume should count as coming to the foreground; resume sets it false,
     * and background events set it back to true.
     */
    private boolean inBackground = true; // 标志前台后台状态
    // 统计整个APP生命周期内回调次数，用于判断所有activity是否在后台
    private int startedCount;
    private int stoppedCount;
    // 没有使用
    private int resumedCount;
    private int pausedCount;

    /**
     * Returns the Application instance itself, which is set in onCreate; it is null before that
     * runs.
     */
    public static Context getAppContext() {
        return instance;
    }

    /**
     * Null until onCreate has run; BaseActivity reads it in onResume and onPause.
     */
    public static SharedPreferences getPreferences() {
        return sharedPreferences;
    }

    public static Thread getMainThread() {
        return mainThread;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so secondary dex files are available before onCreate and
        // any class loading that needs them.
        MultiDex.install(this);
    }

    private static String readProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // The cmdline file holds the process name followed by NUL bytes; trim strips those
            // because it removes every character at or below a space.
            reader = new BufferedReader(new FileReader("/proc/" + pid
                    + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            // Null if the file is empty; any open or read failure is printed and also yields null.
            return processName;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // An empty VM policy turns off all VM checks, including file URI exposure detection on
            // API 24+.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
        mainThreadId = android.os.Process.myTid();
        // The no-arg Handler binds to the main looper because onCreate runs on the main thread.
        handler = new Handler();
        instance = this;
        sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);
        appContext = getApplicationContext();
        createNotificationChannel();
        registerActivityCallbacks();
        registerScreenOffReceiver();

        // 初始化推送
        PushServiceFactory.init(this);
        // preInit and the set...Enable(false) calls run here, before BaseActivity calls initialize
        // on resume, so the SDK is configured before it starts.
        PushManager.getInstance().preInit(this);
        PushManager.getInstance().setImeiEnable(this, false);
        PushManager.getInstance().setIccIdEnable(this, false);
        PushManager.getInstance().setImsiEnable(this, false);
        PushManager.getInstance().setMacEnable(this, false);
        PushManager.getInstance().setAdvertisingIdEnable(this, false);
        PushManager.getInstance().setSerialNumberEnable(this, false);


    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the UI-hidden level, which is reported when all of the app's UI leaves the screen,
        // marks the app as backgrounded; other trim levels leave the flag alone.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            inBackground = true;
            onBackground();
        }
    }

    /**
     * 初始化阿里云推送
     *
     * @param applicationContext
     */
    public void initPush(final Context applicationContext) {

        CloudPushService pushService = PushServiceFactory.getCloudPushService();

        // Decodes the same push mipmap used for the small icon into a bitmap for the large icon.
        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(),
                R.mipmap.push);
        pushService.setNotificationLargeIcon(largeIcon);
        pushService.setNotificationSmallIcon(R.mipmap.push);
        // The registration result is only logged; a failure changes no state and is not retried
        // here.
        pushService.register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.d(TAG, "init cloudchannel success");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.d(TAG, "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    /**
     * 注册crash report
     */
    public void initCrashReport() {
        String packageName = appContext.getPackageName();
        String processName = readProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(appContext);
        // Crash uploads are allowed from the main process, or when the process name can't be read;
        // other processes of the app don't upload.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(appContext, "YOUR_BUGLY_APP_ID", false, strategy);

    }

    /**
     * 初始化小米推送
     */
    public void initMiPush() {
        // MIUI系统才初始化小米推送，且只在主进程中初始化
        if (RomUtil.isMiui() && isMainProcess()) {
            // Reached only on MIUI and in the main process; it registers with MiPush and routes
            // the SDK's log through Log.d under this class's tag.
            System.out.println("notification测试来了吗小米");

            // 注册push服务
            MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
            //打开Log
            Logger.setLogger(this, new LoggerInterface() {
                @Override
                public void setTag(String tag) {
                    // ignore
                }

                @Override
                public void log(String content, Throwable t) {
                    Log.d(TAG, content, t);
                }

                @Override
                public void log(String content) {
                    Log.d(TAG, content);
                }
            });
        }
    }

    private boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        //获取当前活动进程的全部信息
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        //主进程名即包名
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        // True only for the entry with this pid whose name equals the package name, the default
        // name of the main process; named secondary processes fail the name test.
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            //此条件只在主进程判断成功
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    private void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                if(activity instanceof HomeActivity){
                    System.out.println("测试homestart");
                }
                // Paired with stoppedCount for isAppVisible; both only grow, so their difference
                // is the number of activities started but not yet stopped.
                startedCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                resumedCount++;
                System.out.println("测试是否来了前台");
                // Only the first resume after a background event fires onForeground; later resumes
                // find the flag false and do nothing.
                if (inBackground) {
                    inBackground = false;
                    onForeground();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                pausedCount++;

            }

            @Override
            public void onActivityStopped(Activity activity) {
                if(activity instanceof HomeActivity){
                    System.out.println("测试homestop");
                }
                stoppedCount++;

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {


            }

        });
    }

    // 监听手机锁屏广播
    private void registerScreenOffReceiver() {
        IntentFilter intentFilter = new IntentFilter(Intent
                .ACTION_SCREEN_OFF);
        // Screen-off counts as background even while an activity stays started, so the next resume
        // after unlock fires onForeground again.
        BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 及时更新状态
                inBackground = true;
                onBackground();
            }
        };
        // Registered on the Application and held only in a local variable, so it stays registered
        // for the life of the process.
        registerReceiver(screenOffReceiver, intentFilter);
    }

    // 进入后台回调方法
    private void onBackground() {
        System.out.println("测试是否后台");
    }

    // 到前台回调方法
    private void onForeground() {
        System.out.println("测试是否前台");
    }

    public boolean isAppVisible() {
        // For example, after Home starts, then Detail starts, then Home stops, started is 2 and
        // stopped is 1, so this returns true; once Detail stops too, 2 > 2 is false.
        return startedCount > stoppedCount;
    }

    public boolean isAppInForeground() {
        // Unlike isAppVisible, this also turns false on screen-off or a UI-hidden trim while
        // activities remain started.
        return !inBackground;
    }
}
