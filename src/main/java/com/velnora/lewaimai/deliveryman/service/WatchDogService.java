/*
 * Keeps KeepLiveService coming back. Each start or bind may post a foreground notification, and on
 * API 18+ starts WatchDogNotificationService. On the first start in a process it also schedules a
 * repeating 3-minute wake-up alarm that starts KeepLiveService and enables the WakeUpReceiver
 * components. onDestroy and onTaskRemoved start KeepLiveService directly below API 26. Every
 * exception is swallowed, so a failing step skips only its own block, and start requests return
 * START_STICKY.
 */
package com.velnora.lewaimai.deliveryman.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.receiver.WakeUpReceiver;

public class WatchDogService extends Service {

    private static final int NOTIFICATION_ID = 1;
    /**
     * Three minutes, that is 180000 ms, used both as the first delay and as the repeat period.
     */
    private static final int ALARM_INTERVAL_MS = 3 * 60 * 1000;
    /**
     * Static, so it lasts for the process lifetime; a new process schedules the alarm again.
     */
    private static boolean alarmScheduled = false;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 服务被销毁时触发，拉活
     */
    @Override
    public void onDestroy() {
        restartKeepLiveService(null);
    }

    /**
     * 任务被移除时触发，拉活
     **/
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        restartKeepLiveService(rootIntent);
    }

    /**
     * Starts KeepLiveService directly only below API 26, since from API 26 starting services from
     * the background is restricted; on newer versions nothing happens here.
     */
    private void restartKeepLiveService(Intent rootIntent) {
        try {
            if (Build.VERSION.SDK_INT < 26) {
                Intent intent = new Intent(getApplication(), KeepLiveService.class);
                startService(intent);
            }

        } catch (Exception e) {

        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding also runs the start logic, but its return code is ignored and returning null
        // means clients get no binder.
        startWatchDog(intent, 0, 0);
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return startWatchDog(intent, flags, startId);
    }

    // 显示前台通知，并只注册一次定时拉活 KeepLiveService 的闹钟
    private int startWatchDog(Intent rootIntent, int flags, int startId) {

        try {
            // The foreground notification is posted only up to API 24 (N); on later versions this
            // block is skipped and the service runs without one.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                // Up to API 16 the notification is built with getNotification, the older name for
                // build; the content is the same in all three branches.
                if (Build.VERSION.SDK_INT <= 16) {
                    Notification.Builder builder = new Notification.Builder(this);
                    builder.setSmallIcon(R.mipmap.push).setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                            R.mipmap.push));
                    builder.setContentText(this.getResources().getString(R.string.type_name)+",移动O2O服务商");
                    builder.setContentTitle(this.getResources().getString(R.string.type_name));
                    startForeground(NOTIFICATION_ID, builder.getNotification());
                }

                if (Build.VERSION.SDK_INT > 16 && Build.VERSION.SDK_INT < 21) {
                    Notification.Builder builder = new Notification.Builder(this);
                    builder.setSmallIcon(R.mipmap.push).setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                            R.mipmap.push));
                    builder.setContentText(this.getResources().getString(R.string.type_name)+",移动O2O服务商");
                    builder.setContentTitle(this.getResources().getString(R.string.type_name));
                    startForeground(NOTIFICATION_ID, builder.build());
                }


                // Inside the outer check this covers API 21 through 24.
                if (Build.VERSION.SDK_INT >= 21) {
                    Notification.Builder builder = new Notification.Builder(this);
                    builder.setSmallIcon(R.mipmap.push).setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                            R.mipmap.push));
                    builder.setContentText(this.getResources().getString(R.string.type_name)+",移动O2O服务商");
                    builder.setContentTitle(this.getResources().getString(R.string.type_name));
                    startForeground(NOTIFICATION_ID, builder.build());
                }
            }
        } catch (Exception e) {

        }


        // From API 18 a helper service is started that posts a notification under the same ID 1
        // and then stops itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                Intent notificationIntent = new Intent(getApplication(), WatchDogNotificationService.class);
                startService(notificationIntent);
            } catch (Exception e) {

            }
        }

        // Repeat starts return here, so only the first start in a process registers the alarm and
        // enables the receivers.
        if (alarmScheduled) {
            return START_STICKY;
        }

        // Set before the try, so a failure below still counts as scheduled and is not retried in
        // this process.
        alarmScheduled = true;

        try {
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

            Intent startupIntent = new Intent(getApplication(), KeepLiveService.class);

            // Request code 1 with FLAG_UPDATE_CURRENT returns the same PendingIntent each time, so
            // rescheduling replaces the existing alarm instead of adding another.
            PendingIntent pollIntent = PendingIntent.getService(getApplication(), 1, startupIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // RTC_WAKEUP wakes the device; the first fire is one interval after now, at now +
            // 180000 ms, then every 180000 ms.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + ALARM_INTERVAL_MS, ALARM_INTERVAL_MS, pollIntent);

            // Enables both WakeUpReceiver components; DONT_KILL_APP keeps the running process
            // alive during the state change.
            getPackageManager().setComponentEnabledSetting(
                    new ComponentName(getPackageName(), WakeUpReceiver.class.getName()),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
            getPackageManager().setComponentEnabledSetting(
                    new ComponentName(getPackageName(),
                            WakeUpReceiver.WakeUpAutoStartReceiver.class.getName()),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);

        } catch (Exception e) {

        }

        return Service.START_STICKY;
    }

    /**
     * Posts the same foreground notification as WatchDogService under the same NOTIFICATION_ID,
     * then calls stopSelf right away; START_STICKY asks the system to recreate it if it is killed.
     */
    public static class WatchDogNotificationService extends Service {

        public WatchDogNotificationService() {
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {

            try {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                    if (Build.VERSION.SDK_INT <= 16) {
                        Notification.Builder builder = new Notification.Builder(this);
                        builder.setSmallIcon(R.mipmap.push).setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                                R.mipmap.push));
                        builder.setContentText(this.getResources().getString(R.string.type_name)+",移动O2O服务商");
                        builder.setContentTitle(this.getResources().getString(R.string.type_name));
                        startForeground(NOTIFICATION_ID, builder.getNotification());

                    }

                    if (Build.VERSION.SDK_INT > 16 && Build.VERSION.SDK_INT < 21) {
                        Notification.Builder builder = new Notification.Builder(this);
                        builder.setSmallIcon(R.mipmap.push).setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                                R.mipmap.push));
                        builder.setContentText(this.getResources().getString(R.string.type_name)+",移动O2O服务商");
                        builder.setContentTitle(this.getResources().getString(R.string.type_name));
                        startForeground(NOTIFICATION_ID, builder.build());
                    }


                    if (Build.VERSION.SDK_INT >= 21) {
                        Notification.Builder builder = new Notification.Builder(this);
                        builder.setSmallIcon(R.mipmap.push).setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                                R.mipmap.push));
                        builder.setContentText(this.getResources().getString(R.string.type_name)+",移动O2O服务商");
                        builder.setContentTitle(this.getResources().getString(R.string.type_name));
                        startForeground(NOTIFICATION_ID, builder.build());
                    }
                }
            } catch (Exception e) {

            }
            stopSelf();
            return Service.START_STICKY;
        }
    }
}
