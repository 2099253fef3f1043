/*
 * Builds signed parameter maps for calls on several orders, an exception report, a trade number
 * and a building. Each method signs url plus its own fields through NewSign.getNewSign, with the
 * username, the password and a new nonce and timestamp. It returns the username, nonce, timestamp,
 * sign and those fields, without url or password.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import com.velnora.lewaimai.deliveryman.utils.MyDateUtils;
import com.velnora.lewaimai.deliveryman.utils.NewSign;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 作用：订单号请求
 */

public class NormalIDSRequest {
    /**
     * unusual_images is a single string, so the caller must combine any set of images into one
     * value before it is signed and sent.
     */
    public static HashMap<String, String> NormalExceptionRequest(String username, String password, String url, String id, String unusual_type, String unusual_reason, String unusual_images) {
        ArrayList<String> parems = new ArrayList<String>();
        parems.add("url" + "=" + url);
        parems.add("id" + "=" + id);
        parems.add("unusual_type" + "=" + unusual_type);
        parems.add("unusual_reason" + "=" + unusual_reason);
        parems.add("unusual_images" + "=" + unusual_images);
        String nonce = StringRandom.getRandomString(5);//随机5位字符串
        String timestamp = MyDateUtils.getTimestamp();//当前时间戳，精确到秒，10位
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, parems);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("id", id);
        params.put("unusual_type", unusual_type);
        params.put("unusual_reason", unusual_reason);
        params.put("unusual_images", unusual_images);
        return params;
    }
    /**
     * ids is one string holding all the order ids. With url "u" and ids "x", the signed list is
     * ["url=u", "ids=x"]. Java picks this four-argument overload over the six-argument one that
     * adds coordinates.
     */
    public static HashMap<String, String> NormalIDSRequest(String username, String password, String url, String ids) {
        ArrayList<String> parems = new ArrayList<String>();
        parems.add("url" + "=" + url);
        parems.add("ids" + "=" + ids);
        String nonce = StringRandom.getRandomString(5);//随机5位字符串
        String timestamp = MyDateUtils.getTimestamp();//当前时间戳，精确到秒，10位
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, parems);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("ids", ids);
        return params;
    }

    /**
     * trade_no is the only query value besides url.
     */
    public static HashMap<String, String> NormalTradeRequest(String username, String password, String url, String trade_no) {
        ArrayList<String> parems = new ArrayList<String>();
        parems.add("url" + "=" + url);
        parems.add("trade_no" + "=" + trade_no);
        String nonce = StringRandom.getRandomString(5);//随机5位字符串
        String timestamp = MyDateUtils.getTimestamp();//当前时间戳，精确到秒，10位
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, parems);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("trade_no", trade_no);
        return params;
    }
    /**
     * latitude and longitude are strings placed after ids in the signed list, so callers format
     * the numbers themselves.
     */
    public static HashMap<String, String> NormalIDSRequest(String username, String password, String url, String ids, String latitude, String longitude) {
        ArrayList<String> parems = new ArrayList<String>();
        parems.add("url" + "=" + url);
        parems.add("ids" + "=" + ids);
        parems.add("latitude" + "=" + latitude);
        parems.add("longitude" + "=" + longitude);
        String nonce = StringRandom.getRandomString(5);//随机5位字符串
        String timestamp = MyDateUtils.getTimestamp();//当前时间戳，精确到秒，10位
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, parems);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("ids", ids);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        return params;
    }
    /**
     * building_id is the only query value besides url.
     */
    public static HashMap<String, String> NormalBuidingIdRequest(String username, String password, String url, String building_id) {
        ArrayList<String> parems = new ArrayList<String>();
        parems.add("url" + "=" + url);
        parems.add("building_id" + "=" + building_id);
        String nonce = StringRandom.getRandomString(5);//随机5位字符串
        String timestamp = MyDateUtils.getTimestamp();//当前时间戳，精确到秒，10位
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, parems);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("building_id", building_id);
        return params;
    }
}
