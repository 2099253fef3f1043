// Stand-in for the Meizu push SDK's MzPushMessageReceiver: a BroadcastReceiver whose callbacks the
// SDK calls. The static deliver* methods play the push channel: they call the callback on the given
// receiver, or (target null) on every MzPushMessageReceiver subclass the app's manifest declares.
package com.meizu.cloud.pushsdk;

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

    @Override
    public void onReceive(Context context, Intent intent) {
        // Messages reach the callbacks through the deliver* methods.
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
        for (MzPushMessageReceiver r : receivers(context, target)) {
            r.onNotificationArrived(context, msg);
        }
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
