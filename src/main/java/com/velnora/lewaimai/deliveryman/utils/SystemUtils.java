/*
 * Answers whether a package is running by scanning the process list that ActivityManager reports
 * for a name equal to the package.
 */
package com.velnora.lewaimai.deliveryman.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class SystemUtils {

    /**
     * Whether a process of the given package (its main process, named after the package) is
     * running.
     */
    public static boolean isAPPALive(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // A null list from getRunningAppProcesses counts as not running.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // The test is an exact match, so a process named with a suffix, such as pkg:push, does
            // not count. A null packageName never matches.
            if (info.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
