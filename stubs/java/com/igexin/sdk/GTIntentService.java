// Stand-in for the Getui push SDK's GTIntentService: the service whose callbacks the SDK calls.
// The static deliver* methods play the push channel: they create the app's subclass (the class
// given, or every GTIntentService subclass declared as a service in the manifest), attach it to
// the context and call its callback the way the SDK does.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class GTIntentService extends Service {

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage message);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage message);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage message);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage message);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** A pass-through message with this payload (UTF-8 text, e.g. JSON) arrives; returns its message id. */
    public static String deliverMessageData(Context context, Class<? extends GTIntentService> target, String payload) {
        String id = UUID.randomUUID().toString();
        GTTransmitMessage msg = new GTTransmitMessage(id, payload == null ? null : payload.getBytes(StandardCharsets.UTF_8));
        for (GTIntentService s : services(context, target)) {
            s.onReceiveMessageData(context, msg);
        }
        return id;
    }

    /** A notification arrives (onNotificationMessageArrived). */
    public static void deliverNotificationArrived(Context context, Class<? extends GTIntentService> target, String title, String content) {
        GTNotificationMessage msg = new GTNotificationMessage(UUID.randomUUID().toString(), title, content);
        for (GTIntentService s : services(context, target)) {
            s.onNotificationMessageArrived(context, msg);
        }
    }

    /** The user taps a notification (onNotificationMessageClicked). */
    public static void deliverNotificationClicked(Context context, Class<? extends GTIntentService> target, String title, String content) {
        GTNotificationMessage msg = new GTNotificationMessage(UUID.randomUUID().toString(), title, content);
        for (GTIntentService s : services(context, target)) {
            s.onNotificationMessageClicked(context, msg);
        }
    }

    /** The client id is handed out (onReceiveClientId); PushManager.initialize calls this. */
    public static void deliverClientId(Context context, Class<? extends GTIntentService> target, String clientId) {
        for (GTIntentService s : services(context, target)) {
            s.onReceiveClientId(context, clientId);
        }
    }

    /** Instances of the target class, or of every GTIntentService subclass the manifest declares, attached to context. */
    public static List<GTIntentService> services(Context context, Class<? extends GTIntentService> target) {
        List<Class<?>> classes = new ArrayList<>();
        if (target != null) {
            classes.add(target);
        } else {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
                if (info.services != null) {
                    for (ServiceInfo si : info.services) {
                        try {
                            Class<?> cls = Class.forName(si.name, true, GTIntentService.class.getClassLoader());
                            if (GTIntentService.class.isAssignableFrom(cls)) {
                                classes.add(cls);
                            }
                        } catch (ClassNotFoundException | LinkageError ignored) {
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        List<GTIntentService> result = new ArrayList<>();
        for (Class<?> cls : classes) {
            try {
                GTIntentService s = (GTIntentService) cls.getDeclaredConstructor().newInstance();
                // Each delivery builds new instances and calls onCreate, never onDestroy. Android
                // differs: it keeps one running instance of a service and drives its lifecycle
                // itself.
                Context base = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                s.attachBaseContext(base);
                s.onCreate();
                result.add(s);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + cls.getName(), e);
            }
        }
        return result;
    }
}
