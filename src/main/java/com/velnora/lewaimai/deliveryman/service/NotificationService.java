/*
 * Listens to status-bar notifications once the user grants notification access, and only logs
 * them: creation and the package of each posted notification go to MyLogUtils at level 2.
 */
package com.velnora.lewaimai.deliveryman.service;

import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.annotation.RequiresApi;

import com.velnora.lewaimai.deliveryman.utils.MyLogUtils;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class NotificationService extends NotificationListenerService {
    @Override
    public void onCreate() {
        super.onCreate();
        MyLogUtils.printf(2, "NotificationPush", "NotificationService onCreate == ");
    }

    /**
     * Removed notifications are ignored.
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {

    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Only the posting package is logged; the notification content is not read.
        MyLogUtils.printf(2, "NotificationPush", "NotificationService onNotificationPosted == " + sbn.getPackageName());
    }
}
