// Stand-in for the Xiaomi push SDK's PushMessageReceiver: a BroadcastReceiver whose callbacks the
// SDK calls. The static deliver* methods play the push channel: they call the callback on the given
// receiver, or (target null) on every PushMessageReceiver subclass the app's manifest declares. A
// notification is shown as the SDK does, and its tap reaches the receiver as onNotificationMessageClicked.
package com.xiaomi.mipush.sdk;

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

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    private static final String CLICKED = "com.xiaomi.mipush.NOTIFICATION_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Messages reach the callbacks through the deliver* methods; a tapped notification comes here.
        if (CLICKED.equals(intent.getAction())) {
            // A tap's message gets a new random id and a null topic and user account, so its id
            // never matches the one onNotificationMessageArrived was given. Every other intent is
            // ignored, whereas the SDK's receiver passes each push intent on to the SDK's own
            // handling.
            onNotificationMessageClicked(context, new MiPushMessage(UUID.randomUUID().toString(), intent.getStringExtra("title"),
                    intent.getStringExtra("content"), null, intent.getStringExtra("alias"), null));
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onRequirePermissions(Context context, String[] permissions) {
    }

    /** A notification with this content (e.g. JSON) arrives (onNotificationMessageArrived); alias is the target alias or null. */
    public static void deliverNotificationArrived(Context context, PushMessageReceiver target, String title, String content, String alias) {
        MiPushMessage msg = new MiPushMessage(UUID.randomUUID().toString(), title, content, null, alias, null);
        List<PushMessageReceiver> receivers = receivers(context, target);
        if (!receivers.isEmpty()) {
            // With no receiver found, no notification is shown, and its tap goes only to the first
            // receiver's class. The SDK shows a notification message itself whether or not the app
            // declares a receiver.
            show(context, receivers.get(0).getClass(), title, content, new Intent(CLICKED).putExtra("title", title).putExtra("content", content).putExtra("alias", alias));
        }
        for (PushMessageReceiver r : receivers) {
            r.onNotificationMessageArrived(context, msg);
        }
    }

    /** The user taps a notification (onNotificationMessageClicked). */
    public static void deliverNotificationClicked(Context context, PushMessageReceiver target, String title, String content, String alias) {
        MiPushMessage msg = new MiPushMessage(UUID.randomUUID().toString(), title, content, null, alias, null);
        for (PushMessageReceiver r : receivers(context, target)) {
            r.onNotificationMessageClicked(context, msg);
        }
    }

    /** A pass-through message arrives (onReceivePassThroughMessage). */
    public static void deliverPassThroughMessage(Context context, PushMessageReceiver target, String content) {
        MiPushMessage msg = new MiPushMessage(UUID.randomUUID().toString(), null, content, null, null, null);
        for (PushMessageReceiver r : receivers(context, target)) {
            r.onReceivePassThroughMessage(context, msg);
        }
    }

    /** The SDK shows the notification (the same message again replaces it); a tap sends {@code tap} to the receiver. */
    static void show(Context context, Class<?> receiver, String title, String text, Intent tap) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("mi_push", "Xiaomi push", NotificationManager.IMPORTANCE_HIGH));
        int id = (title + "|" + text + "|" + tap.getExtras()).hashCode();
        tap.setClass(context, receiver);
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        manager.notify(id, new Notification.Builder(context, "mi_push").setSmallIcon(icon).setContentTitle(title).setContentText(text)
                .setAutoCancel(true).setContentIntent(PendingIntent.getBroadcast(context, id, tap, PendingIntent.FLAG_IMMUTABLE)).build());
    }

    /** A command result (onCommandResult, and onReceiveRegisterResult for "register"). */
    public static void deliverCommandResult(Context context, PushMessageReceiver target, MiPushCommandMessage message) {
        for (PushMessageReceiver r : receivers(context, target)) {
            if (MiPushClient.COMMAND_REGISTER.equals(message.getCommand())) {
                r.onReceiveRegisterResult(context, message);
            }
            r.onCommandResult(context, message);
        }
    }

    /** New instances of every PushMessageReceiver subclass the app's manifest declares (or just target). */
    public static List<PushMessageReceiver> receivers(Context context, PushMessageReceiver target) {
        List<PushMessageReceiver> result = new ArrayList<>();
        if (target != null) {
            result.add(target);
            return result;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
            if (info.receivers != null) {
                for (ActivityInfo ai : info.receivers) {
                    try {
                        Class<?> cls = Class.forName(ai.name, true, PushMessageReceiver.class.getClassLoader());
                        if (PushMessageReceiver.class.isAssignableFrom(cls)) {
                            result.add((PushMessageReceiver) cls.getDeclaredConstructor().newInstance());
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
