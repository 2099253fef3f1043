/*
 * Gives the current Unix time in seconds as text for request parameters.
 */
package com.velnora.lewaimai.deliveryman.utils;

/**
 * Date helpers for the request builders.
 */
public class MyDateUtils {
    private MyDateUtils() {
    }

    /** The current time in whole seconds: 10 digits. */
    public static String getTimestamp() {
        // Integer division drops the milliseconds, so 1234567890123 ms gives "1234567890".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
