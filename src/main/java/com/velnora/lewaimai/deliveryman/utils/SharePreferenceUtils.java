/*
 * Static getters and setters over the shared preferences returned by
 * BaseApplication.getPreferences(). Each setter opens an editor, writes one key and calls apply().
 * Each getter reads the same key with a fixed default, so a value is always returned even before
 * anything was saved. The key names live in private static fields shared by each setter and its
 * getter.
 */
package com.velnora.lewaimai.deliveryman.utils;

import android.content.SharedPreferences;

import com.velnora.lewaimai.deliveryman.base.BaseApplication;

public class SharePreferenceUtils {

    /**
     * These strings are the stored key names. Renaming one leaves values saved under the old name
     * unread.
     */
    private static String AUTO_REFRESH_SETTING = "auto_refresh_setting";
    private static String NEW_ORDER = "NEW_ORDER";
    private static String CANCEL_ORDER = "CANCEL_ORDER";
    private static String TRANSFER_ORDER = "TRANSFER_ORDER";
    private static String TRANSFER_ORDER_FAIL = "TRANSFER_ORDER_FAIL";
    private static String TRANSSFER_TARGET = "TRANSSFER_TARGET";


    public static void setAutoRefresh(int state) {
        SharedPreferences.Editor editor =
                BaseApplication.getPreferences().edit();

        editor.putInt(AUTO_REFRESH_SETTING, state);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after sees the new value.
        editor.apply();
    }

    public static int getAutoReferesh() {
        // Returns 3 when no value has been saved.
        return BaseApplication.getPreferences().getInt(AUTO_REFRESH_SETTING, 3);
    }

    public static void setNewOrder(String value) {
        SharedPreferences.Editor editor =
                BaseApplication.getPreferences().edit();

        editor.putString(NEW_ORDER, value);
        editor.apply();
    }

    public static String getNewOrder() {
        // The order flags are stored as strings and default to "1" when unset, so callers must
        // compare them as strings.
        return BaseApplication.getPreferences().getString(NEW_ORDER, "1");
    }

    public static void setCancelOrder(String value) {
        SharedPreferences.Editor editor =
                BaseApplication.getPreferences().edit();

        editor.putString(CANCEL_ORDER, value);
        editor.apply();
    }

    public static String getCancelOrder() {
        return BaseApplication.getPreferences().getString(CANCEL_ORDER, "1");
    }

    public static void setTransferOrder(String value) {
        SharedPreferences.Editor editor =
                BaseApplication.getPreferences().edit();

        editor.putString(TRANSFER_ORDER, value);
        editor.apply();
    }

    public static String getTransferOrder() {
        return BaseApplication.getPreferences().getString(TRANSFER_ORDER, "1");
    }

    public static void setTransferOrderFail(String value) {
        SharedPreferences.Editor editor =
                BaseApplication.getPreferences().edit();

        editor.putString(TRANSFER_ORDER_FAIL, value);
        editor.apply();
    }

    public static String getTransferOrderFail() {
        return BaseApplication.getPreferences().getString(TRANSFER_ORDER_FAIL, "1");
    }

    public static void setTransferTarget(String phone) {
        SharedPreferences.Editor editor =
                BaseApplication.getPreferences().edit();

        editor.putString(TRANSSFER_TARGET, phone);
        editor.apply();
    }

    public static String getTransferTarget() {
        // Returns an empty string when no target has been saved.
        return BaseApplication.getPreferences().getString(TRANSSFER_TARGET, "");
    }

}
