/*
 * Builds the signed parameter map for a message-center call identified by msg_id and the session
 * token. Both values are percent-encoded into a name=value list for NewSign.getNewSignNoLogin. The
 * returned map holds them unencoded, together with the app id, nonce, timestamp and sign.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import android.net.Uri;

import com.velnora.lewaimai.deliveryman.utils.MyDateUtils;
import com.velnora.lewaimai.deliveryman.utils.NewSign;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 作用：消息中心请求类
 */

public class MsgRequest {

    public static HashMap<String, String> getRequest(String lwm_sess_token, String msg_id) {
        ArrayList<String> parems = new ArrayList<String>();
        try {
            // Uri.encode escapes the value as UTF-8 and leaves letters, digits, the unreserved
            // marks and any characters of its second argument as they are.
            parems.add("msg_id" + "=" + Uri.encode(msg_id, "UTF-8"));
            parems.add("lwm_sess_token" + "=" + Uri.encode(lwm_sess_token, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String nonce = StringRandom.getRandomString(5);//随机5位字符串
        String timestamp = MyDateUtils.getTimestamp();//当前时间戳，精确到秒，10位
        String appid = "YOUR_MSG_APPID";
        String appsecret = "YOUR_MSG_APPSECRET";
        // The secret only takes part in the signature and is not among the returned entries.
        String sign = NewSign.getNewSignNoLogin(appid, timestamp, nonce, appsecret, parems);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("nonce", nonce);
        params.put("lwm_appid", appid);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("msg_id", msg_id);
        params.put("lwm_sess_token", lwm_sess_token);
        return params;
    }

}
