/*
 * Maps a numeric level to one of Android's Log calls, so callers pass a number instead of picking
 * a method.
 */
package com.velnora.lewaimai.deliveryman.utils;

import android.util.Log;

/**
 * Writes to the Android log at a level chosen by number: 0 error, 1 info, 2 debug, anything else
 * verbose.
 */
public class MyLogUtils {

    public static void printf(int level, String tag, String msg) {
        // Any level that is not 0, 1 or 2, for example 5 or -1, falls to verbose.
        switch (level) {
            case 0:
                Log.e(tag, msg);
                break;
            case 1:
                Log.i(tag, msg);
                break;
            case 2:
                Log.d(tag, msg);
                break;
            default:
                Log.v(tag, msg);
                break;
        }
    }
}
