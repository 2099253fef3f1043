/*
 * Answers whether a named service is running by scanning the platform's running-service list.
 */
package com.velnora.lewaimai.deliveryman.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ActivityUtils {

    /**
     * Whether a service with the given full class name is running. From API 26 on the platform
     * reports only the caller's own services, which is all this app asks about.
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for the whole list rather than a capped number of entries.
        List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            // Exact match on the full class name, e.g. from SomeService.class.getName(); a simple
            // name never matches.
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
