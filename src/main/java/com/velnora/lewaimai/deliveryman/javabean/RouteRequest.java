/*
 * Builds a signed parameter map for a route call that uses a session token instead of username and
 * password. It signs with a fixed app id and secret key through NewSign.getNewSignNoLogin.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import android.net.Uri;

import com.velnora.lewaimai.deliveryman.utils.MyDateUtils;
import com.velnora.lewaimai.deliveryman.utils.NewSign;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class RouteRequest {

    public static HashMap<String, String> getRouteRequest(String lwm_sess_token){
        ArrayList<String> paramList = new ArrayList<String>();
        try {
            // If encoding throws, the stack trace is printed and the token is left out of the
            // signed list, yet it is still put in the map below.
            paramList.add("lwm_sess_token=" + Uri.encode(lwm_sess_token, "UTF-8"));
        }catch (Exception e){
            e.printStackTrace();
        }

        HashMap<String,String> hashMap = new HashMap<String, String>();

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String lwm_appid = "YOUR_LWM_APPID";
        String secretkey = "YOUR_LWM_SECRET_KEY";
        // secretkey feeds only the signature and is never sent, whereas lwm_appid is both signed
        // and sent.
        String sign = NewSign.getNewSignNoLogin(lwm_appid,timestamp,nonce,secretkey,paramList);

        hashMap.put("nonce",nonce);
        hashMap.put("lwm_appid",lwm_appid);
        hashMap.put("timestamp",timestamp);
        hashMap.put("sign",sign);
        // The map holds the token as passed, while the signed list holds its Uri.encode result.
        hashMap.put("lwm_sess_token",lwm_sess_token);

        return hashMap;
    }

}
