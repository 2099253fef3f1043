/*
 * Runs a started service that loops a raw audio resource and keeps restarting services. onCreate
 * goes foreground on Android 8.0 and above, builds the looping MediaPlayer and starts a 3-minute
 * timer; each onStartCommand starts playback on a new thread. onDestroy stops playback and, below
 * Android 8.0, starts this service again.
 */
package com.velnora.lewaimai.deliveryman.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.velnora.lewaimai.deliveryman.R;

import java.util.Timer;
import java.util.TimerTask;

public class PlayerMusicService extends Service {
    private static final String TAG = "PlayerMusicService";
    private MediaPlayer mediaPlayer;
    private TimerTask keepAliveTask;

    /**
     * 开始播放音乐
     */
    private void startPlayback() {
        // mediaPlayer is null when MediaPlayer.create fails, and then start and stop are skipped.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * 停止播放音乐
     */
    private void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    //开启一个保活服务的定时器
    public void startKeepAliveTimer() {
         // Runs at once and then every 3 minutes; KeepLiveService is started only below Android
         // 8.0, where background services may still be started freely.
         keepAliveTask = new TimerTask() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    Intent intent = new Intent(PlayerMusicService.this, KeepLiveService.class);
                    startService(intent);
                }
                System.out.println("测试：：开启音乐service");
            }
        };
        // A new Timer is made on each call and no reference to it is kept, so nothing here cancels
        // it.
        new Timer().schedule(keepAliveTask, 0, 3 * 60 * 1000);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The notification has no content and uses the channel id that LocationService creates
        // from the same package hash.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            //在OnCreate中或者在播放音乐前 调用startForeground  构造一个notification设置一个前台通知
            String channelId = getPackageName().hashCode() + "";
            // 构建通知
            Notification notification = new Notification.Builder(getApplicationContext(), channelId)
                    .build();
            // 启动前台服务并显示通知
            startForeground(13, notification);
        }
        System.out.println("测试打开无声音乐");
        //创建 MediaPlayer 对象并 设置循环播放模式
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.silent);
        if (mediaPlayer != null) {

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    System.out.println("测试打开无声音乐 onCompletion");
                }
            });

            // With looping on, playback repeats without end, so the completion listener above only
            // logs.
            mediaPlayer.setLooping(true);
        }
        //开启保活定时器
        startKeepAliveTimer();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPlayback();
        // Below Android 8.0 the service starts a new copy of itself as it is destroyed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            //及时销毁复活
            Intent sevice = new Intent(getApplicationContext(), PlayerMusicService.class);
            startService(sevice);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Playback starts on a fresh thread for every start command.
        new Thread(new Runnable() {
            @Override
            public void run() {
                startPlayback();
            }
        }).start();
        // START_STICKY asks the system to recreate the service after it kills the process.
        return START_STICKY;
    }
}
