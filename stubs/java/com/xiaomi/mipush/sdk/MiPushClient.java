// Stand-in for the Xiaomi push SDK's MiPushClient (a remote push service): registration succeeds
// with a generated reg id, aliases are kept as state, and each result reaches the app's
// PushMessageReceiver as a command result on the main looper.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_SET_ALIAS = "set-alias";

    private static volatile String regId;
    private static final Set<String> aliases = Collections.synchronizedSet(new LinkedHashSet<String>());

    public static void registerPush(Context context, String appId, String appKey) {
        synchronized (MiPushClient.class) {
            if (regId == null) {
                regId = UUID.randomUUID().toString().replace("-", "");
            }
        }
        Logger.log("registerPush appId=" + appId);
        report(context, new MiPushCommandMessage(COMMAND_REGISTER, 0L, Collections.singletonList(regId), null));
    }

    /**
     * Always reports result code 0 with the alias as its only argument, and never uses category.
     * In the SDK, the push server answers the request and can return an error code.
     */
    public static void setAlias(Context context, String alias, String category) {
        aliases.add(alias);
        Logger.log("setAlias " + alias);
        report(context, new MiPushCommandMessage(COMMAND_SET_ALIAS, 0L, Collections.singletonList(alias), null));
    }

    /** The reg id, or null before registerPush. */
    public static String getRegId(Context context) {
        return regId;
    }

    /** The aliases set so far. */
    public static Set<String> getAliases() {
        return aliases;
    }

    private static void report(Context context, final MiPushCommandMessage message) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PushMessageReceiver.deliverCommandResult(app, null, message);
            }
        });
    }
}
