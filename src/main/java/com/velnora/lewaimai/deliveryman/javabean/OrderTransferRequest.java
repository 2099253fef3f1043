/*
 * Builds the form parameters for an order transfer call. url, id and reason are signed as
 * key=value pairs, together with a new 5-character nonce, a timestamp, username and password. The
 * returned map carries nonce, username, timestamp, sign, id and reason.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import com.velnora.lewaimai.deliveryman.utils.MyDateUtils;
import com.velnora.lewaimai.deliveryman.utils.NewSign;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderTransferRequest {

    public static HashMap<String, String> OrderTransferRequest(String username, String password, String url, String id, String reason){
        ArrayList<String> paramList = new ArrayList<String>();
        paramList.add("url=" + url);
        paramList.add("id=" + id);
        paramList.add("reason=" + reason);


        HashMap<String,String> hashMap = new HashMap<String, String>();

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        // password feeds only the signature and is never put in the map; url is likewise signed
        // but not sent.
        String sign = NewSign.getNewSign(timestamp,nonce,username,password,paramList);

        hashMap.put("nonce",nonce);
        hashMap.put("username",username);
        hashMap.put("timestamp",timestamp);
        hashMap.put("sign",sign);

        hashMap.put("id",id);
        hashMap.put("reason",reason);

        return hashMap;
    }

}
