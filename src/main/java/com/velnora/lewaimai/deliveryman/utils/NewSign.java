/*
 * Builds request signatures from "key=value" strings. Each method appends fixed and per-request
 * entries to the caller's list, which changes that list. It then sorts all entries as plain
 * strings and joins them with "&". Finally it combines the result with a secret and hashes it with
 * MD5.BIGMD5. getNewSign appends the password straight after the joined string. The two NoLogin
 * variants first hash the joined string with MD5.MD5 and then append the app secret. Calling a
 * method twice with the same list adds the fixed entries a second time.
 */
package com.velnora.lewaimai.deliveryman.utils;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewSign {
    private NewSign() {
    }

    public static String getNewSign(String timestamp, String nonce, String username, String
            password, List<String> data) {
        // The list must accept add(). A fixed-size list, such as one from Arrays.asList, throws
        // UnsupportedOperationException here.
        data.add("isOem=" + "0");
        data.add("admin_id=" + "1");
        data.add("nonce=" + nonce);
        data.add("timestamp=" + timestamp);
        data.add("username=" + username);

        String sign;
        String[] strings = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            strings[i] = data.get(i);
        }


        // Sorting compares whole "key=value" strings with String.compareTo. So "admin_id=1" sorts
        // before "isOem=0", and uppercase letters come before lowercase.
        Arrays.sort(strings);
        StringBuffer str = new StringBuffer();
        for (String aString : strings) {
            str.append(aString).append("&");
        }
        String finalData = str.toString();
        // Drops the trailing "&". Entries were just added, so the string is never empty at this
        // point.
        if (!TextUtils.isEmpty(finalData)) {
            finalData = finalData.substring(0, finalData.length() - 1);
        }
        // The password is joined with no separator.
        finalData += password;
        sign = MD5.BIGMD5(finalData);

        return sign;
    }

    public static String getNewSignNoLogin(String lwm_appid, String timestamp, String nonce, String
            lwm_app_secret, ArrayList<String> data) {
        data.add("isOem=" + "0");
        data.add("admin_id=" + "1");
        data.add("lwm_appid=" + lwm_appid);
        data.add("nonce=" + nonce);
        data.add("timestamp=" + timestamp);

        String sign;
        String[] strings = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            strings[i] = data.get(i);
        }


        Arrays.sort(strings);

        StringBuffer str = new StringBuffer();
        for (String aString : strings) {
            str.append(aString).append("&");
        }
        String finalData = str.toString();
        if (!TextUtils.isEmpty(finalData)) {
            finalData = finalData.substring(0, finalData.length() - 1);
        }
        Log.i("MainActivity", "preSign == " + finalData);
        // Two-stage hash: the joined parameters are hashed with MD5.MD5, the secret is appended to
        // that result, and the whole string is hashed again with MD5.BIGMD5.
        finalData = MD5.MD5(finalData) + lwm_app_secret;
        sign = MD5.BIGMD5(finalData);

        return sign;
    }

    //不需要isOEM和admin_id
    public static String getNewSignNoLogin2(String lwm_appid, String timestamp, String nonce, String
            lwm_app_secret, ArrayList<String> data) {
        data.add("lwm_appid=" + lwm_appid);
        data.add("nonce=" + nonce);
        data.add("timestamp=" + timestamp);

        String sign;
        String[] strings = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            strings[i] = data.get(i);
        }


        Arrays.sort(strings);

        StringBuffer str = new StringBuffer();
        for (String aString : strings) {
            str.append(aString).append("&");
        }
        String finalData = str.toString();
        if (!TextUtils.isEmpty(finalData)) {
            finalData = finalData.substring(0, finalData.length() - 1);
        }
        // Same two-stage hash as getNewSignNoLogin, but applied to a string with two fewer
        // entries, so the same inputs give a different signature.
        finalData = MD5.MD5(finalData) + lwm_app_secret;
        sign = MD5.BIGMD5(finalData);
        return sign;
    }


}
