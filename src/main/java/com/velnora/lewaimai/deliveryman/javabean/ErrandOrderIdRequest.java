/*
 * Builds the signed parameter map for a call that takes one errand_order_id.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import com.velnora.lewaimai.deliveryman.utils.MyDateUtils;
import com.velnora.lewaimai.deliveryman.utils.NewSign;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ErrandOrderIdRequest {
    /**
     * Signs url and errand_order_id in that order with a five-character nonce and the current
     * timestamp; the map returns those two stamps, the username, the sign and errand_order_id, but
     * neither url nor password.
     */
    public static HashMap<String, String> ErrandOrderIdRequest(String usernmae, String password, String url, String errand_order_id){
        List<String> l = new ArrayList<String>();
        l.add("url="+url);
        l.add("errand_order_id="+errand_order_id);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp,nonce,usernmae, password, l);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce",nonce);
        params.put("username",usernmae);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        params.put("errand_order_id",errand_order_id);
        return params;
    }
}
