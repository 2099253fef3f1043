/*
 * Detects the vendor ROM by reading vendor-specific system properties through reflection, with
 * Build.DISPLAY and Build.MANUFACTURER as fallbacks. Every is* method asks check, which works out
 * the name once, caches it in sName and compares it with the wanted constant.
 */
package com.velnora.lewaimai.deliveryman.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Tells which vendor system (ROM) the phone runs, from the version properties each vendor sets.
 * The answer is worked out once and kept.
 */
public class RomUtil {

    private static final String ROM_MIUI = "MIUI";
    private static final String ROM_EMUI = "EMUI";
    private static final String ROM_FLYME = "FLYME";
    private static final String ROM_OPPO = "OPPO";
    private static final String ROM_VIVO = "VIVO";

    private static final String KEY_VERSION_MIUI = "ro.miui.ui.version.name";
    private static final String KEY_VERSION_EMUI = "ro.build.version.emui";
    private static final String KEY_VERSION_OPPO = "ro.build.version.opporom";
    private static final String KEY_VERSION_VIVO = "ro.vivo.os.version";

    /**
     * Null until the first check, and never null after it.
     */
    private static String sName;

    public static boolean isMiui() {
        return check(ROM_MIUI);
    }

    public static boolean isEmui() {
        return check(ROM_EMUI);
    }

    public static boolean isFlyme() {
        return check(ROM_FLYME);
    }

    public static boolean isOppo() {
        return check(ROM_OPPO);
    }

    public static boolean isVivo() {
        return check(ROM_VIVO);
    }

    /**
     * synchronized, so that concurrent first calls work out sName only once.
     */
    private static synchronized boolean check(String rom) {
        if (sName == null) {
            // The order matters: the first property found non-empty decides the name, and later
            // ones are not read.
            if (!TextUtils.isEmpty(getProp(KEY_VERSION_MIUI))) {
                sName = ROM_MIUI;
            } else if (!TextUtils.isEmpty(getProp(KEY_VERSION_EMUI))) {
                sName = ROM_EMUI;
            } else if (!TextUtils.isEmpty(getProp(KEY_VERSION_OPPO))) {
                sName = ROM_OPPO;
            } else if (!TextUtils.isEmpty(getProp(KEY_VERSION_VIVO))) {
                sName = ROM_VIVO;
            } else if (Build.DISPLAY != null && Build.DISPLAY.toUpperCase().contains(ROM_FLYME)) {
                // Flyme sets no version property of its own but names itself in the build display.
                sName = ROM_FLYME;
            } else {
                // Fallback: an upper-cased manufacturer such as "oppo" or "vivo" still matches
                // isOppo or isVivo, while a null manufacturer gives "", which matches nothing.
                sName = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toUpperCase();
            }
        }
        return sName.equals(rom);
    }

    /**
     * Reads a system property through android.os.SystemProperties; null when it cannot be read.
     */
    private static String getProp(String name) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            // get is static, so it is invoked with a null receiver.
            return (String) get.invoke(null, name);
        } catch (Exception e) {
            MyLogUtils.printf(0, "RomUtil", "getProp " + name + " == " + e.toString());
            return null;
        }
    }
}
