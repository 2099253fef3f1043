/*
 * Debounces clicks app-wide: isFastDoubleClick returns true within 3000 ms of the last accepted
 * click, and only accepted clicks reset lastClickTime.
 */
package com.velnora.lewaimai.deliveryman.utils;

public class ButtonUtil {
    public static long lastClickTime;

    public static  boolean isFastDoubleClick()
    {
        long currentTime = System.currentTimeMillis();

        if(currentTime - lastClickTime < 3000 )
            return true;
        else
            lastClickTime = currentTime;
            return false;
    }

}
