/*
 * Builds signed parameter maps for phone-number calls: a plain phone request, one with a type and
 * one with a code. Each method signs url and its fields with NewSign.getNewSign and returns those
 * fields, without url, beside the username, nonce, timestamp and sign.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import com.velnora.lewaimai.deliveryman.utils.MyDateUtils;
import com.velnora.lewaimai.deliveryman.utils.NewSign;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 作用：手机号相关请求
 */

public class NormalPhoneRequest {
    /**
     * With url "u" and phone "p", the signed list is ["url=u", "phone=p"]. The map holds phone,
     * username, nonce, timestamp and sign.
     */
    public static HashMap<String, String> NormalPhoneRequest(String username, String password, String url, String phone) {
        ArrayList<String> parems = new ArrayList<String>();
        parems.add("url" + "=" + url);
        parems.add("phone" + "=" + phone);
        String nonce = StringRandom.getRandomString(5);//随机5位字符串
        String timestamp = MyDateUtils.getTimestamp();//当前时间戳，精确到秒，10位
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, parems);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("phone", phone);
        return params;
    }
    /**
     * type joins phone in both the signature and the map and is passed through as given, with no
     * check on its value.
     */
    public static HashMap<String, String> NormalPhoneTypeRequest(String username, String password, String url, String phone,String type) {
        ArrayList<String> parems = new ArrayList<String>();
        parems.add("url" + "=" + url);
        parems.add("phone" + "=" + phone);
        parems.add("type" + "=" + type);
        String nonce = StringRandom.getRandomString(5);//随机5位字符串
        String timestamp = MyDateUtils.getTimestamp();//当前时间戳，精确到秒，10位
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, parems);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("phone", phone);
        params.put("type", type);
        return params;
    }
    /**
     * code is signed and sent exactly as given, so any leading zeros or spaces stay part of both
     * the signature and the map.
     */
    public static HashMap<String, String> NormalPhoneCodeRequest(String username, String password, String url, String phone,String code) {
        ArrayList<String> parems = new ArrayList<String>();
        parems.add("url" + "=" + url);
        parems.add("phone" + "=" + phone);
        parems.add("code" + "=" + code);
        String nonce = StringRandom.getRandomString(5);//随机5位字符串
        String timestamp = MyDateUtils.getTimestamp();//当前时间戳，精确到秒，10位
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, parems);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("phone", phone);
        params.put("code", code);
        return params;
    }
}
