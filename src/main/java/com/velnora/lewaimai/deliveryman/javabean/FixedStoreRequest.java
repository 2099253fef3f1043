/*
 * Builds signed parameter maps through two overloads that differ only in whether fixed_station_id
 * is included. Both use the shared scheme of a five-character nonce, a timestamp and
 * NewSign.getNewSign over a "key=value" list that starts with the URL. The returned maps never
 * contain url or password.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import com.velnora.lewaimai.deliveryman.utils.MyDateUtils;
import com.velnora.lewaimai.deliveryman.utils.NewSign;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FixedStoreRequest {
    /**
     * Signs url, id and fixed_station_id in that order; the map carries nonce, username,
     * timestamp, sign, id and fixed_station_id.
     */
    public static HashMap<String, String> FixedStoreRequest(String usernmae, String password, String url, String id, String fixed_station_id){
        List<String> l = new ArrayList<String>();
        l.add("url="+url);
        l.add("id="+id);
        l.add("fixed_station_id="+fixed_station_id);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp,nonce,usernmae, password, l);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce",nonce);
        params.put("username",usernmae);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        params.put("id",id);
        params.put("fixed_station_id",fixed_station_id);
        return params;
    }
    /**
     * Overload without fixed_station_id: it signs only url and id, so its sign differs from the
     * three-field overload even for the same id and stamps.
     */
    public static HashMap<String, String> FixedStoreRequest(String usernmae, String password, String url, String id){
        List<String> l = new ArrayList<String>();
        l.add("url="+url);
        l.add("id="+id);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp,nonce,usernmae, password, l);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce",nonce);
        params.put("username",usernmae);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        params.put("id",id);
        return params;
    }
}
