// Stand-in for the Alibaba Cloud push SDK's MessageReceiver: a BroadcastReceiver whose onReceive
// turns the SDK's broadcast into the callbacks subclasses override. The static deliver* methods
// play the push channel: they hand a message to the given receiver, or (target null) to every
// MessageReceiver subclass declared as a receiver in the app's manifest. A notification is shown
// as the SDK does, and its tap reaches the receivers as onNotificationOpened.
package com.alibaba.sdk.android.push;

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

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_NOTIFICATION = "com.alibaba.push2.action.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";
    public static final String ACTION_MESSAGE = "com.alibaba.sdk.android.push.RECEIVE";

    @Override
    @SuppressWarnings("unchecked")
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        if (ACTION_NOTIFICATION.equals(action)) {
            Map<String, String> extras = (Map<String, String>) intent.getSerializableExtra("extraMap");
            if (extras == null) {
                extras = new HashMap<>();
            }
            if (intent.getBooleanExtra("inApp", false)) {
                // openType is always 1, and openActivity and openUrl are always null here,
                // whatever the broadcast carried; the SDK passes the open type, activity and URL
                // of the message it received.
                onNotificationReceivedInApp(context, title, summary, extras, 1, null, null);
            } else {
                onNotification(context, title, summary, extras);
            }
        } else if (ACTION_NOTIFICATION_OPENED.equals(action)) {
            String extraMap = intent.getStringExtra("extraMap");
            if (intent.getBooleanExtra("noAction", false)) {
                onNotificationClickedWithNoAction(context, title, summary, extraMap);
            } else {
                onNotificationOpened(context, title, summary, extraMap);
            }
        } else if (ACTION_NOTIFICATION_REMOVED.equals(action)) {
            onNotificationRemoved(context, intent.getStringExtra("messageId"));
        } else if (ACTION_MESSAGE.equals(action)) {
            onMessage(context, new CPushMessage(intent.getStringExtra("messageId"), title, intent.getStringExtra("content")));
        }
    }

    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationReceivedInApp(Context context, String title, String summary,
                                               Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
    }

    protected void onNotificationRemoved(Context context, String messageId) {
    }

    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    protected void onMessage(Context context, CPushMessage message) {
    }

    /** A notification arrives (onNotification). */
    public static void deliverNotification(Context context, MessageReceiver target, String title, String summary, Map<String, String> extraMap) {
        Intent intent = new Intent(ACTION_NOTIFICATION);
        intent.putExtra("title", title);
        intent.putExtra("summary", summary);
        intent.putExtra("extraMap", (Serializable) new HashMap<>(extraMap != null ? extraMap : new HashMap<String, String>()));
        List<MessageReceiver> targets = target != null ? List.of(target) : declaredReceivers(context);
        if (!targets.isEmpty()) {
            show(context, targets.get(0).getClass(), title, summary, new Intent(ACTION_NOTIFICATION_OPENED).putExtra("title", title)
                    .putExtra("summary", summary).putExtra("extraMap", new JSONObject(extraMap != null ? extraMap : Map.of()).toString()));
        }
        dispatch(context, target, intent);
    }

    /** The user taps a notification (onNotificationOpened); extraMap is the extras as a JSON string. */
    public static void deliverNotificationOpened(Context context, MessageReceiver target, String title, String summary, String extraMap) {
        Intent intent = new Intent(ACTION_NOTIFICATION_OPENED);
        intent.putExtra("title", title);
        intent.putExtra("summary", summary);
        intent.putExtra("extraMap", extraMap);
        dispatch(context, target, intent);
    }

    /** The user dismisses a notification (onNotificationRemoved). */
    public static void deliverNotificationRemoved(Context context, MessageReceiver target, String messageId) {
        Intent intent = new Intent(ACTION_NOTIFICATION_REMOVED);
        intent.putExtra("messageId", messageId);
        dispatch(context, target, intent);
    }

    /** A pass-through message arrives (onMessage). */
    public static void deliverMessage(Context context, MessageReceiver target, String messageId, String title, String content) {
        Intent intent = new Intent(ACTION_MESSAGE);
        intent.putExtra("messageId", messageId);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        dispatch(context, target, intent);
    }

    /** The SDK shows the notification (the same message again replaces it); a tap sends {@code tap} to the receiver. */
    static void show(Context context, Class<?> receiver, String title, String text, Intent tap) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("ali_push", "Ali push", NotificationManager.IMPORTANCE_HIGH));
        int id = (title + "|" + text + "|" + tap.getExtras()).hashCode();
        tap.setClass(context, receiver);
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        manager.notify(id, new Notification.Builder(context, "ali_push").setSmallIcon(icon).setContentTitle(title).setContentText(text)
                .setAutoCancel(true).setContentIntent(PendingIntent.getBroadcast(context, id, tap, PendingIntent.FLAG_IMMUTABLE)).build());
    }

    private static void dispatch(Context context, MessageReceiver target, Intent intent) {
        List<MessageReceiver> targets = new ArrayList<>();
        if (target != null) {
            targets.add(target);
        } else {
            targets.addAll(declaredReceivers(context));
        }
        for (MessageReceiver r : targets) {
            r.onReceive(context, intent);
        }
    }

    /** New instances of every MessageReceiver subclass the app's manifest declares. */
    public static List<MessageReceiver> declaredReceivers(Context context) {
        List<MessageReceiver> result = new ArrayList<>();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
            if (info.receivers != null) {
                for (ActivityInfo ai : info.receivers) {
                    try {
                        Class<?> cls = Class.forName(ai.name, true, MessageReceiver.class.getClassLoader());
                        if (MessageReceiver.class.isAssignableFrom(cls)) {
                            result.add((MessageReceiver) cls.getDeclaredConstructor().newInstance());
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
