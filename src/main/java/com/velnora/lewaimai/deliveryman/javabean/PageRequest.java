/*
 * Builds the signed parameters for a plain paged call. Only page is sent, while url and page are
 * signed with a 5-character nonce, a timestamp, username and password.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import com.velnora.lewaimai.deliveryman.utils.MyDateUtils;
import com.velnora.lewaimai.deliveryman.utils.NewSign;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class PageRequest {

    public static HashMap<String, String> PageRequest(String username, String password, String url, String page){
        ArrayList<String> paramList = new ArrayList<String>();
        paramList.add("url=" + url);
        paramList.add("page=" + page);


        HashMap<String,String> hashMap = new HashMap<String, String>();

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        // The nonce and timestamp read just above are the exact values placed in the map, so the
        // sent fields match what was signed.
        String sign = NewSign.getNewSign(timestamp,nonce,username,password,paramList);

        hashMap.put("nonce",nonce);
        hashMap.put("username",username);
        hashMap.put("timestamp",timestamp);
        hashMap.put("sign",sign);

        hashMap.put("page",page);

        return hashMap;
    }


}
