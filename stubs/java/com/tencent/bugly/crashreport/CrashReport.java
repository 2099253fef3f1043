// Stand-in for Tencent Bugly's CrashReport (a remote crash-collection service): records what it
// is given in memory, in static lists a test can read.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CrashReport {
    /** Exceptions passed to postCatchedException, in order. */
    public static final List<Throwable> caughtExceptions = Collections.synchronizedList(new ArrayList<Throwable>());
    /** Key/value pairs passed to putUserData; a later value for a key replaces the earlier one. */
    public static final Map<String, String> userData = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    /** Every putUserData call as "key=value", in order. */
    public static final List<String> userDataLog = Collections.synchronizedList(new ArrayList<String>());
    /** App ids passed to initCrashReport. */
    public static final List<String> initializedAppIds = Collections.synchronizedList(new ArrayList<String>());
    public static volatile UserStrategy lastStrategy;

    /**
     * debug is ignored here; the real SDK uses it to turn on its own logging.
     */
    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
        initializedAppIds.add(appId);
        lastStrategy = strategy;
    }

    public static void putUserData(Context context, String key, String value) {
        userData.put(key, value);
        userDataLog.add(key + "=" + value);
    }

    public static void postCatchedException(Throwable t) {
        caughtExceptions.add(t);
    }

    public static class UserStrategy {
        private boolean uploadProcess = true;

        public UserStrategy(Context context) {
        }

        public UserStrategy setUploadProcess(boolean upload) {
            this.uploadProcess = upload;
            return this;
        }

        public boolean isUploadProcess() {
            return uploadProcess;
        }
    }
}
