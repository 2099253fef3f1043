/*
 * Runs as a foreground service for as long as it is started. onCreate posts the ongoing
 * notification built by buildNotification and takes the wake lock, onStartCommand only asks to be
 * kept running, and onDestroy removes the notification and releases the lock, so the lock lives
 * exactly as long as the service.
 */
package com.velnora.lewaimai.deliveryman.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

import com.velnora.lewaimai.deliveryman.HomeActivity;
import com.velnora.lewaimai.deliveryman.R;

/**
 * The "keep push alive" service the settings switch (is_tuisong) starts and stops: it stays in the
 * foreground with an ongoing notification and holds a partial wake lock so pushes keep arriving.
 * Unlike KeepLiveService it does not restart itself, since the user turns it off with stopService.
 */
public class KeepLiveService2 extends Service {
    private static final int NOTIFICATION_ID = 0x00000002;
    /**
     * Held from onCreate to onDestroy; null means not held.
     */
    private PowerManager.WakeLock wakeLock = null;

    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; it is only started and stopped.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Started with startForegroundService from API 26, so it must go foreground at once.
        startForeground(NOTIFICATION_ID, buildNotification());
        acquireWakeLock();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the system kills the process, START_STICKY asks for the service to be recreated,
        // which runs onCreate again and restores the notification and wake lock.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // true also removes the ongoing notification.
        stopForeground(true);
        releaseWakeLock();
    }

    private Notification buildNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Same channel id as KeepLiveService and GtIntentService: the package name's hash.
            String channelId = "" + getPackageName().hashCode();
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Low importance shows the notification without sound; creating a channel whose id
            // already exists does not add a second one.
            manager.createNotificationChannel(new NotificationChannel(channelId, getPackageName(), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        Intent homeIntent = new Intent(this, HomeActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_IMMUTABLE exists from API 23 and newer releases require a mutability flag on
        // PendingIntents, so it is added whenever the platform has it.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        builder.setSmallIcon(R.mipmap.push);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.push));
        builder.setContentTitle(getResources().getString(R.string.type_name));
        builder.setContentText(getResources().getString(R.string.type_name) + ",移动O2O服务商");
        // Tapping the notification opens HomeActivity in a new task; request code 0 with
        // FLAG_UPDATE_CURRENT reuses the same PendingIntent each time.
        builder.setContentIntent(PendingIntent.getActivity(this, 0, homeIntent, flags));
        builder.setOngoing(true);
        return builder.build();
    }

    private void acquireWakeLock() {
        // The null check stops a second acquire, which would need a second release to drop the
        // lock.
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "KeepLiveService2");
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
}
