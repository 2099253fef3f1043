/*
 * Builds signed parameter maps for date-based order queries: one overload for a single date and
 * one for a date range with paging. Each overload puts url and its query values into a name=value
 * list and signs it with NewSign.getNewSign, using the username and password. It then returns a
 * map of the username, nonce, timestamp, sign and the same query values.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import com.velnora.lewaimai.deliveryman.utils.MyDateUtils;
import com.velnora.lewaimai.deliveryman.utils.NewSign;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 作用：获取订单请求
 */

public class NormalDateRequest {
    /**
     * The url takes part only in the signature and is not put in the map. The password is never
     * sent; it is only used for signing.
     */
    public static HashMap<String, String> NormalDateRequest(String username, String password,String date, String url) {
        ArrayList<String> parems = new ArrayList<String>();
        parems.add("url" + "=" + url);
        parems.add("date" + "=" + date);
        String nonce = StringRandom.getRandomString(5);//随机5位字符串
        String timestamp = MyDateUtils.getTimestamp();//当前时间戳，精确到秒，10位
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, parems);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("date", date);
        return params;
    }
    /**
     * Java picks this overload over the other by argument count (six against four). A null page is
     * signed as "page=null" through string concatenation but stored as a null entry in the map.
     */
    public static HashMap<String, String> NormalDateRequest(String username, String password,String start_date,String end_date,String page, String url) {
        ArrayList<String> parems = new ArrayList<String>();
        parems.add("url" + "=" + url);
        parems.add("start_date" + "=" + start_date);
        parems.add("end_date" + "=" + end_date);
        parems.add("page" + "=" + page);
        String nonce = StringRandom.getRandomString(5);//随机5位字符串
        String timestamp = MyDateUtils.getTimestamp();//当前时间戳，精确到秒，10位
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, parems);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("start_date", start_date);
        params.put("end_date", end_date);
        params.put("page", page);
        return params;
    }
}
