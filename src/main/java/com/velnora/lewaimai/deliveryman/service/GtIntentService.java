/*
 * Receives push SDK callbacks, and only pass-through data messages do real work; the other
 * callbacks just log. A payload is parsed as JSON into TuiSongMessage, and both order-list refresh
 * flags are set in shared preferences. The message is then routed by order_type: it is queued for
 * PushService, or it updates work status with speech and a broadcast, or it plays an order sound
 * through VideoPlayManager. Every message that parses ends in a high-priority notification that
 * opens HomeActivity.
 */
package com.velnora.lewaimai.deliveryman.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.velnora.lewaimai.deliveryman.HomeActivity;
import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseApplication;
import com.velnora.lewaimai.deliveryman.javabean.TuiSongMessage;
import com.velnora.lewaimai.deliveryman.utils.ActivityUtils;
import com.velnora.lewaimai.deliveryman.utils.MyLogUtils;
import com.velnora.lewaimai.deliveryman.utils.SpeechUtil;
import com.velnora.lewaimai.deliveryman.utils.VideoPlayManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class GtIntentService extends GTIntentService {
    /**
     * These flags select which system defaults showNotification applies to a notification.
     */
    private boolean soundEnabled, vibrateEnabled;

    /**
     * Below API 26 this returns null, which NotificationCompat.Builder accepts as no channel. On
     * 26 and above it registers the channel and returns its id; creating an existing id again does
     * not add a second channel.
     */
    private String createChannel(String channelID, String channelNAME, int level) {
        String CHANNEL_ONE_ID = channelID;
        String CHANNEL_ONE_NAME = channelNAME;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, level);
            notificationManager.createNotificationChannel(notificationChannel);
            return CHANNEL_ONE_ID;
        } else {
            return null;
        }
    }

    /**
     * Every call uses request code 0 with FLAG_UPDATE_CURRENT, so all notifications share one
     * PendingIntent to HomeActivity. NEW_TASK is set because the context here is a service, not an
     * activity.
     */
    public PendingIntent buildPendingIntent(Context context) {
        Intent notifyIntent = new Intent(context, HomeActivity.class);
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent notifyPendingIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        return notifyPendingIntent;
    }

    /**
     * 新通知
     */
    public void showNotification(Context context, TuiSongMessage tuiSongMessage, int ID) {
        MyLogUtils.printf(2, "NotificationPush", "getui  onNotificationMessageClicked == ");

        // The channel id is the decimal string of the package name's hash; for example, a hash of
        // -12345 gives "-12345". KeepLiveService.onCreate builds the same string, so both use one
        // channel.
        String CHANNEL_ONE_ID = "" + context.getPackageName().hashCode();
        String CHANNEL_ONE_NAME = this.getPackageName();
        String CHANNEL_ID = createChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);

        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, CHANNEL_ID);
        notification.setContentTitle(tuiSongMessage.title);
        notification.setContentText(tuiSongMessage.getContent());
        notification.setSmallIcon(R.mipmap.push);
        notification.setAutoCancel(true);
        notification.setOngoing(false);
        notification.setPriority(Notification.PRIORITY_HIGH);
        // Each setDefaults call replaces the previous value. With only one flag true, only its
        // default applies. With both flags true, the third call is the one that leaves sound plus
        // vibration.
        if (vibrateEnabled) {
            notification.setDefaults(Notification.DEFAULT_VIBRATE);//震动
        }
        if (soundEnabled) {
            notification.setDefaults(Notification.DEFAULT_SOUND);//声音
        }
        if (vibrateEnabled && soundEnabled) {
            notification.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        }
        notification.setWhen(System.currentTimeMillis());
        notification.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.push));
        notification.setContentIntent(buildPendingIntent(context));

        // The caller chooses the id; reusing an id replaces the earlier notification instead of
        // adding another.
        NotificationManagerCompat.from(this).notify(ID, notification.build());
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        MyLogUtils.printf(2,"NotificationPush","getui onNotificationMessageArrived == " + gtNotificationMessage.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        MyLogUtils.printf(2, "NotificationPush", "getui  onNotificationMessageClicked == ");
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        MyLogUtils.printf(2, "NotificationPush", "getui onReceiveClientId == " + clientId);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        MyLogUtils.printf(2, "NotificationPush", "getui onReceiveCommandResult == ");
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        // If the payload is null, nothing happens at all: no flags are set and no notification is
        // shown.
        byte[] payload = gtTransmitMessage.getPayload();

        if (payload != null) {
            // The bytes are decoded with the platform default charset.
            String data = new String(payload);
            MyLogUtils.printf(2,"NotificationPush", " getui onReceiveMessageData == " + data);

            TuiSongMessage tuiSongMessage = null;
            // Parse exceptions are logged here and not rethrown.
            try {
                tuiSongMessage = JSON.parseObject(data,
                        new TypeReference<TuiSongMessage>() {
                        });
            } catch (Exception e) {
                e.printStackTrace();
                MyLogUtils.printf(2,"NotificationPush", " getui Exception == " + e.toString());
            }
            // 解析失败时不再处理
            if (tuiSongMessage == null) {
                return;
            }
            MyLogUtils.printf(2,"NotificationPush", " getui Exception == 00"+tuiSongMessage.order_type);

            // Both flags are raised for every parsed message, before any type check.
            BaseApplication.getPreferences().edit().putBoolean("ErrandorderTBrefresh",true).apply();
            BaseApplication.getPreferences().edit().putBoolean("TakeOutorderTBrefresh",true).apply();

            // A tip message goes to PushService's static queue. The service is started first when
            // it is reported not running, and the message is added in both cases. A tip is not
            // work_push, so it also reaches the sound branch below.
            if ("tip".equals(tuiSongMessage.order_type)) {
                if (ActivityUtils.isServiceRunning(context.getApplicationContext(), context.getPackageName() + ".service.PushService") == false) {
                    context.startService(new Intent(context.getApplicationContext(), PushService.class));
                    PushService.tuiSongMessages.add(tuiSongMessage);
                } else {

                    PushService.tuiSongMessages.add(tuiSongMessage);
                }
            }
            if ("work_push".equals(tuiSongMessage.order_type)) {
                // Only work_status "1" stores true; any other value stores false. commit writes
                // synchronously, so isWork is saved before the broadcast below is sent.
                BaseApplication.getPreferences().edit().putBoolean("isWork", "1".equals(tuiSongMessage.work_status)).commit();
                if (!TextUtils.isEmpty(tuiSongMessage.content)) {
                    SpeechUtil.getInstance(context).speak(tuiSongMessage.content);
                }
                Intent intent = new Intent();
                intent.setAction("com.velnora.lewaimai.deliveryman.OpenWork");
                context.sendBroadcast(intent);

            } else {
                // Every type except work_push arrives here, including tip, and triggers a sound
                // chosen by order_type.
                MyLogUtils.printf(2,"NotificationPush","111 order_id="+tuiSongMessage.order_id+"; order_type="+tuiSongMessage.order_type);

                // A null order_type takes the else branch. The string comparisons above tolerate null
                // and let it reach here.
                if("waimai_cancel".equals(tuiSongMessage.order_type)){
                    VideoPlayManager videoPlayManager = VideoPlayManager.getInstance();
                    videoPlayManager.initMediaPlayer(context,tuiSongMessage.order_type);
                    videoPlayManager.startPlay();
                }else {
                    VideoPlayManager videoPlayManager = VideoPlayManager.getInstance();
                    videoPlayManager.initMediaPlayer(context,tuiSongMessage.order_type);
                    videoPlayManager.startPlay();

                    String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Calendar.getInstance().getTime());
                    MyLogUtils.printf(2,"NotificationPush","222 order_id="+tuiSongMessage.order_id+"; order_type="+tuiSongMessage.order_type);
                }
            }

            // The notification id is the hash of the push message id, so separate messages do not
            // replace each other unless their hashes collide.
            showNotification(context, tuiSongMessage, gtTransmitMessage.getMessageId().hashCode());
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
        MyLogUtils.printf(2, "NotificationPush", "getui onReceiveOnlineState == ");
    }

    @Override
    public void onReceiveServicePid(Context context, int i) {
        MyLogUtils.printf(2, "NotificationPush", "getui onReceiveServicePid == ");
    }
}
