// Stand-in for the Xiaomi push SDK's PushMessageReceiver: a BroadcastReceiver whose callbacks the
// SDK calls. The static deliver* methods play the push channel: they call the callback on the given
// receiver, or (target null) on every PushMessageReceiver subclass the app's manifest declares.
package com.xiaomi.mipush.sdk;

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

    @Override
    public void onReceive(Context context, Intent intent) {
        // Messages reach the callbacks through the deliver* methods.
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
        for (PushMessageReceiver r : receivers(context, target)) {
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
