/*
 * Builds the signed parameter map for fetching one order by its id and order number.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import com.velnora.lewaimai.deliveryman.utils.MyDateUtils;
import com.velnora.lewaimai.deliveryman.utils.NewSign;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 作用：订单请求id获取单个
 */

public class NormalIDOrderNoRequest {
    /**
     * url, id and order_no are joined as name=value text for the signature. The map gets only id
     * and order_no, beside the username, nonce, timestamp and sign; the password stays out of it.
     */
    public static HashMap<String, String> NormalIDOrderNoRequest(String username, String password, String url, String id, String order_no) {
        ArrayList<String> parems = new ArrayList<String>();
        parems.add("url" + "=" + url);
        parems.add("id" + "=" + id);
        parems.add("order_no" + "=" + order_no);
        String nonce = StringRandom.getRandomString(5);//随机5位字符串
        String timestamp = MyDateUtils.getTimestamp();//当前时间戳，精确到秒，10位
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, parems);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("id", id);
        params.put("order_no", order_no);
        return params;
    }
}
