// Stand-in for the Alibaba Cloud push SDK's CloudPushService (a remote push service): registration
// always succeeds with a generated device id; account binding is kept as state; results reach the
// caller's CommonCallback asynchronously on the main looper.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class CloudPushService {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String deviceId = UUID.randomUUID().toString().replace("-", "");
    private final String utDeviceId = UUID.randomUUID().toString().replace("-", "");
    private volatile boolean registered;
    private volatile String boundAccount;
    private volatile Bitmap notificationLargeIcon;
    private volatile int notificationSmallIcon;

    public String getDeviceId() {
        return deviceId;
    }

    public String getUTDeviceId() {
        return utDeviceId;
    }

    public void register(Context context, final CommonCallback callback) {
        // Registration never fails in this stub: it only sets the flag and posts onSuccess with a
        // random id made for this instance, while the SDK registers with its server and can answer
        // onFailed.
        registered = true;
        post(callback, deviceId);
    }

    public void bindAccount(String account, CommonCallback callback) {
        boundAccount = account;
        post(callback, account);
    }

    public void unbindAccount(CommonCallback callback) {
        boundAccount = null;
        post(callback, deviceId);
    }

    public void setNotificationLargeIcon(Bitmap icon) {
        notificationLargeIcon = icon;
    }

    public void setNotificationSmallIcon(int iconId) {
        notificationSmallIcon = iconId;
    }

    /** The account last bound, or null. */
    public String getBoundAccount() {
        return boundAccount;
    }

    public boolean isRegistered() {
        return registered;
    }

    private void post(final CommonCallback callback, final String response) {
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(response);
            }
        });
    }
}
