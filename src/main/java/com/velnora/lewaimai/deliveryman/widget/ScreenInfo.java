/*
 * The constructor reads the default display's metrics through the activity's window manager and
 * keeps only the pixel height.
 */
package com.velnora.lewaimai.deliveryman.widget;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Size of the activity's display in pixels, read once when the object is made. The date pickers
 * use the height to scale their wheel text.
 */
public class ScreenInfo {

    private int height;

    public ScreenInfo(Activity activity) {
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Stored once, so a later rotation or resize does not update it.
        height = metric.heightPixels;
    }

    /** Display height in pixels. */
    public int getHeight() {
        return height;
    }
}
