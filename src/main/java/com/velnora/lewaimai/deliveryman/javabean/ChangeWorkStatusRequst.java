/*
 * Builds the signed parameter map for a single status value, using the shared nonce, timestamp and
 * NewSign scheme.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import com.velnora.lewaimai.deliveryman.utils.MyDateUtils;
import com.velnora.lewaimai.deliveryman.utils.NewSign;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChangeWorkStatusRequst {
    /**
     * The signed list is url then status; the map puts status first, which changes nothing since
     * HashMap keeps no insertion order, and it carries no url or password entry.
     */
    public static HashMap<String, String> ChangeWorkStatusRequst(String usernmae, String password,String url,String status){
        List<String> l = new ArrayList<String>();
        l.add("url="+url);
        l.add("status="+status);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp,nonce,usernmae, password, l);
        HashMap<String, String> params = new HashMap<>();
        params.put("status",status);
        params.put("nonce",nonce);
        params.put("username",usernmae);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        return params;
    }
}
