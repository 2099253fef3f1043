/*
 * Builds the signed parameter map for a paged listing call keyed by type and page.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import com.velnora.lewaimai.deliveryman.utils.MyDateUtils;
import com.velnora.lewaimai.deliveryman.utils.NewSign;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ErrandOrderRequest {
    /**
     * type and page are signed after url in that order and sent as strings, so page numbers are
     * not checked or converted here; a null argument appears as "null" in the signed list.
     */
    public static HashMap<String, String> errandOrderRequest(String usernmae, String password, String url, String type, String page){
        List<String> l = new ArrayList<String>();
        l.add("url="+url);
        l.add("type="+type);
        l.add("page="+page);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp,nonce,usernmae, password, l);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce",nonce);
        params.put("username",usernmae);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        params.put("type",type);
        params.put("page",page);
        return params;
    }
}
