/*
 * Builds signed parameter maps for two order actions: one sends id with a longitude and latitude,
 * the other sends only id. Both sign url plus the sent fields with a 5-character nonce, a
 * timestamp, username and password, then return nonce, username, timestamp, sign and the sent
 * fields.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import com.velnora.lewaimai.deliveryman.utils.MyDateUtils;
import com.velnora.lewaimai.deliveryman.utils.NewSign;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class PickUpRequest {

    /**
     * The coordinates are strings, signed and sent exactly as given with no formatting. The list
     * and the map use the same arguments, so their text always matches.
     */
    public static HashMap<String, String> PickUpRequest(String username, String password, String url, String id, String longitude, String latitude){
        ArrayList<String> paramList = new ArrayList<String>();
        paramList.add("url=" + url);
        paramList.add("id=" + id);
        paramList.add("longitude=" + longitude);
        paramList.add("latitude=" + latitude);


        HashMap<String,String> hashMap = new HashMap<String, String>();

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp,nonce,username,password,paramList);

        hashMap.put("nonce",nonce);
        hashMap.put("username",username);
        hashMap.put("timestamp",timestamp);
        hashMap.put("sign",sign);

        hashMap.put("id",id);
        hashMap.put("longitude",longitude);
        hashMap.put("latitude",latitude);

        return hashMap;
    }


    /**
     * The smallest variant: only id is sent, so the signature covers just url and id.
     */
    public static HashMap<String, String> recevieRequest(String username, String password, String url, String id){
        ArrayList<String> paramList = new ArrayList<String>();
        paramList.add("url=" + url);
        paramList.add("id=" + id);


        HashMap<String,String> hashMap = new HashMap<String, String>();

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp,nonce,username,password,paramList);

        hashMap.put("nonce",nonce);
        hashMap.put("username",username);
        hashMap.put("timestamp",timestamp);
        hashMap.put("sign",sign);

        hashMap.put("id",id);

        return hashMap;
    }
}
