// Stand-in for the Meizu push SDK's MzPushMessageReceiver: a BroadcastReceiver whose callbacks the
// SDK calls. The static deliver* methods play the push channel: they call the callback on the given
// receiver, or (target null) on every MzPushMessageReceiver subclass the app's manifest declares. A
// notification is shown as the SDK does, and its tap reaches the receiver as onNotificationClicked.
package com.meizu.cloud.pushsdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

import java.util.ArrayList;
import java.util.List;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {
    private static final String CLICKED = "com.meizu.flyme.push.NOTIFICATION_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Messages reach the callbacks through the deliver* methods; a tapped notification comes here.
        if (CLICKED.equals(intent.getAction())) {
            onNotificationClicked(context, new MzPushMessage(intent.getStringExtra("title"), intent.getStringExtra("content"),
                    intent.getStringExtra("self")));
        }
    }

    public void onNotificationArrived(Context context, MzPushMessage message) {
    }

    public void onNotificationClicked(Context context, MzPushMessage message) {
    }

    public void onNotificationDeleted(Context context, MzPushMessage message) {
    }

    public abstract void onPushStatus(Context context, PushSwitchStatus status);

    public abstract void onRegisterStatus(Context context, RegisterStatus status);

    public abstract void onUnRegisterStatus(Context context, UnRegisterStatus status);

    public abstract void onSubTagsStatus(Context context, SubTagsStatus status);

    public abstract void onSubAliasStatus(Context context, SubAliasStatus status);

    /** A notification arrives (onNotificationArrived); selfDefineContent is the app's payload (e.g. JSON). */
    public static void deliverNotificationArrived(Context context, MzPushMessageReceiver target, String title, String content, String selfDefineContent) {
        MzPushMessage msg = new MzPushMessage(title, content, selfDefineContent);
        List<MzPushMessageReceiver> receivers = receivers(context, target);
        if (!receivers.isEmpty()) {
            show(context, receivers.get(0).getClass(), title, content, new Intent(CLICKED).putExtra("title", title)
                    .putExtra("content", content).putExtra("self", selfDefineContent));
        }
        // Callbacks run on the caller's thread, on instances built here. Android differs: it hands
        // a broadcast to a receiver through onReceive on the main thread.
        for (MzPushMessageReceiver r : receivers) {
            r.onNotificationArrived(context, msg);
        }
    }

    /** The SDK shows the notification (the same message again replaces it); a tap sends {@code tap} to the receiver. */
    static void show(Context context, Class<?> receiver, String title, String text, Intent tap) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("mz_push", "Meizu push", NotificationManager.IMPORTANCE_HIGH));
        int id = (title + "|" + text + "|" + tap.getExtras()).hashCode();
        tap.setClass(context, receiver);
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        manager.notify(id, new Notification.Builder(context, "mz_push").setSmallIcon(icon).setContentTitle(title).setContentText(text)
                .setAutoCancel(true).setContentIntent(PendingIntent.getBroadcast(context, id, tap, PendingIntent.FLAG_IMMUTABLE)).build());
    }

    /** The user taps a notification (onNotificationClicked). */
    public static void deliverNotificationClicked(Context context, MzPushMessageReceiver target, String title, String content, String selfDefineContent) {
        MzPushMessage msg = new MzPushMessage(title, content, selfDefineContent);
        for (MzPushMessageReceiver r : receivers(context, target)) {
            r.onNotificationClicked(context, msg);
        }
    }

    /** The user dismisses a notification (onNotificationDeleted). */
    public static void deliverNotificationDeleted(Context context, MzPushMessageReceiver target, String title, String content, String selfDefineContent) {
        MzPushMessage msg = new MzPushMessage(title, content, selfDefineContent);
        for (MzPushMessageReceiver r : receivers(context, target)) {
            r.onNotificationDeleted(context, msg);
        }
    }

    static void deliverRegisterStatus(Context context, RegisterStatus status) {
        for (MzPushMessageReceiver r : receivers(context, null)) {
            r.onRegisterStatus(context, status);
        }
    }

    static void deliverSubAliasStatus(Context context, SubAliasStatus status) {
        for (MzPushMessageReceiver r : receivers(context, null)) {
            r.onSubAliasStatus(context, status);
        }
    }

    /** New instances of every MzPushMessageReceiver subclass the app's manifest declares (or just target). */
    public static List<MzPushMessageReceiver> receivers(Context context, MzPushMessageReceiver target) {
        List<MzPushMessageReceiver> result = new ArrayList<>();
        if (target != null) {
            result.add(target);
            return result;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
            if (info.receivers != null) {
                for (ActivityInfo ai : info.receivers) {
                    try {
                        Class<?> cls = Class.forName(ai.name, true, MzPushMessageReceiver.class.getClassLoader());
                        if (MzPushMessageReceiver.class.isAssignableFrom(cls)) {
                            result.add((MzPushMessageReceiver) cls.getDeclaredConstructor().newInstance());
                        }
                    } catch (ReflectiveOperationException | LinkageError ignored) {
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return result;
    }
}
