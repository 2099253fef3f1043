/*
 * Builds the signed parameter maps for charge-order requests. Each static method lists its
 * business parameters as "key=value" strings, always starting with the request url. It passes that
 * list, a fresh 5-character nonce, a timestamp, the username and the password to
 * NewSign.getNewSign. It returns a HashMap holding nonce, username, timestamp, sign and the same
 * business parameters. The url and the password enter only the signature and never the returned
 * map, and each call makes a new nonce and timestamp.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import com.velnora.lewaimai.deliveryman.utils.MyDateUtils;
import com.velnora.lewaimai.deliveryman.utils.NewSign;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class ThirdAccountChargeRequest {
    /**
     * Query by order number: signs url and order_no, and sends order_no as the only business
     * field.
     */
    public static HashMap<String,String> ThirdAccountChargeQueryRequest(String username, String password,String url,String orderId) {
        ArrayList<String> list = new ArrayList<>();
        list.add("url=" + url);
        list.add("order_no=" + orderId);

        // The nonce and timestamp are created once before signing, so the values inside the sign
        // are exactly the ones put into the map below.
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String newSign = NewSign.getNewSign(timestamp, nonce, username, password, list);
        HashMap<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("nonce", nonce);
        requestMap.put("username", username);
        requestMap.put("timestamp", timestamp);
        requestMap.put("sign", newSign);
        requestMap.put("order_no", orderId);
        return requestMap;
    }
    /**
     * Six-argument charge request: signs and sends price, online_pay_type and pay_type. Note that
     * pay_type takes the businessReCharge argument, while online_pay_type takes payType.
     */
    public static HashMap<String,String> ThirdAccountChargeRequest(String username, String password, String url, String money, String payType,String businessReCharge) {
        ArrayList<String> list = new ArrayList<>();
        list.add("url=" + url);
        list.add("price=" + money);
        list.add("online_pay_type=" + payType);
        list.add("pay_type=" + businessReCharge);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String newSign = NewSign.getNewSign(timestamp, nonce, username, password, list);
        HashMap<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("nonce", nonce);
        requestMap.put("username", username);
        requestMap.put("timestamp", timestamp);
        requestMap.put("sign", newSign);
        requestMap.put("price", money);
        requestMap.put("online_pay_type", payType);
        requestMap.put("pay_type", businessReCharge);
        return requestMap;
    }
    /**
     * Query variant that adds type, which is both signed and sent alongside order_no.
     */
    public static HashMap<String, String> ThirdAccountChargeQueryTypeRequest(String username, String password, String url, String orderNo, String type) {
        ArrayList<String> list = new ArrayList<>();
        list.add("url=" + url);
        list.add("order_no=" + orderNo);
        list.add("type=" + type);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String newSign = NewSign.getNewSign(timestamp, nonce, username, password, list);
        HashMap<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("nonce", nonce);
        requestMap.put("username", username);
        requestMap.put("timestamp", timestamp);
        requestMap.put("sign", newSign);
        requestMap.put("order_no",orderNo);
        requestMap.put("type",type);
        return requestMap;
    }
    /**
     * Seven-argument overload: the same as the six-argument charge request plus type. In the
     * signed list, type comes after price and before online_pay_type.
     */
    public static HashMap<String,String> ThirdAccountChargeRequest(String username, String password, String url, String money, String payType,String businessReCharge,String type) {
        ArrayList<String> list = new ArrayList<>();
        list.add("url=" + url);
        list.add("price=" + money);
        list.add("type=" + type);
        list.add("online_pay_type=" + payType);
        list.add("pay_type=" + businessReCharge);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String newSign = NewSign.getNewSign(timestamp, nonce, username, password, list);
        HashMap<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("nonce", nonce);
        requestMap.put("username", username);
        requestMap.put("timestamp", timestamp);
        requestMap.put("sign", newSign);
        requestMap.put("price", money);
        requestMap.put("online_pay_type", payType);
        requestMap.put("pay_type", businessReCharge);
        requestMap.put("type", type);
        return requestMap;
    }
}
