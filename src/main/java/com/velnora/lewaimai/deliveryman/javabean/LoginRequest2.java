/*
 * Builds the signed parameter map for a login-side request that carries admin_id and
 * customerapp_id. Both values are URL-encoded into a name=value list used only for the signature.
 * The returned map holds them unencoded, next to the app id, nonce, timestamp and sign.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import com.velnora.lewaimai.deliveryman.utils.MyDateUtils;
import com.velnora.lewaimai.deliveryman.utils.NewSign;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 作用：登录请求
 */

public class LoginRequest2 {
    public static HashMap<String, String> getUserXieYiRequest(String admin_id, String customerapp_id) {
        ArrayList<String> parems = new ArrayList<String>();
        try {
            // URLEncoder.encode throws NullPointerException on a null value, and the catch below
            // does not take it, so both ids must be non-null.
            parems.add("admin_id" + "=" + URLEncoder.encode(admin_id, "UTF-8"));
            parems.add("customerapp_id" + "=" + URLEncoder.encode(customerapp_id, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String nonce = StringRandom.getRandomString(5);//随机5位字符串
        String timestamp = MyDateUtils.getTimestamp();//当前时间戳，精确到秒，10位
        String appid = "YOUR_LOGIN_APPID";
        String appsecret = "YOUR_LOGIN_APPSECRET";
        // The secret only feeds the signature and is never put in the returned map.
        String sign = NewSign.getNewSignNoLogin2(appid, timestamp, nonce, appsecret, parems);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("admin_id", admin_id);
        params.put("lwm_appid", appid);
        params.put("nonce", nonce);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("customerapp_id", customerapp_id);
        return params;
    }

}
