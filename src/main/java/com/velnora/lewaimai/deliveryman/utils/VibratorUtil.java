/*
 * Thin wrappers that get the system Vibrator from the given Context and start either a single
 * timed vibration or a repeating or one-shot pattern.
 */
package com.velnora.lewaimai.deliveryman.utils;

import android.content.Context;
import android.os.Vibrator;

public class VibratorUtil {

    /**
     *
     * @param context
     * @param milliseconds 震动的毫秒
     *
     */
    public static void vibrate(final Context context, long milliseconds) {
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }

    /**
     *
     * @param context
     * @param pattern 震动的pattern
     * @param isRepeat 是否重复震动（重复时从pattern的下标1开始循环）
     */
    public static void vibrate(final Context context, long[] pattern,boolean isRepeat) {
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern alternates wait and vibrate durations, starting with a wait. Repeat index 1
        // loops from the second element, so the first wait plays only once, and a repeating
        // vibration continues until the Vibrator is cancelled elsewhere.
        vib.vibrate(pattern, isRepeat ? 1 : -1);
    }
}
