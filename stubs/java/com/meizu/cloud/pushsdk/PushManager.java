// Stand-in for the Meizu push SDK's PushManager (a remote push service): register() succeeds with
// a generated push id (kept, and read back by getPushId); results reach the app's
// MzPushMessageReceiver on the main looper.
package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meizu.cloud.pushsdk.platform.message.BasicPushStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;

import java.util.UUID;

public class PushManager {
    private static volatile String pushId;
    private static volatile String alias;

    /**
     * appId and appKey are ignored, so registration always succeeds. The real service checks them
     * against the app's registration.
     */
    public static void register(Context context, String appId, String appKey) {
        synchronized (PushManager.class) {
            if (pushId == null) {
                pushId = UUID.randomUUID().toString().replace("-", "");
            }
        }
        final Context app = appContext(context);
        final RegisterStatus status = new RegisterStatus(BasicPushStatus.SUCCESS_CODE, "", pushId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                MzPushMessageReceiver.deliverRegisterStatus(app, status);
            }
        });
    }

    /** The push id, or null before register. */
    public static String getPushId(Context context) {
        return pushId;
    }

    public static void subScribeAlias(Context context, String appId, String appKey, String id, String newAlias) {
        final String code;
        if (id != null && id.equals(pushId)) {
            alias = newAlias;
            code = BasicPushStatus.SUCCESS_CODE;
        } else {
            code = "110002"; // unknown push id
        }
        final Context app = appContext(context);
        final SubAliasStatus status = new SubAliasStatus(code, "", id, newAlias);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                MzPushMessageReceiver.deliverSubAliasStatus(app, status);
            }
        });
    }

    /** The alias last subscribed, or null. */
    public static String getAlias() {
        return alias;
    }

    private static Context appContext(Context context) {
        return context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
