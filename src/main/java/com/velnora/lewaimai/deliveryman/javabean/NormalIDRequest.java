/*
 * Builds signed parameter maps for order and cabinet calls, keyed by an order id, a cabinet id or
 * a fixed station id. Each method follows the same steps. It lists url and its own fields as
 * name=value strings, takes a fresh nonce and timestamp, and passes them with the username and
 * password to NewSign.getNewSign. It then returns a HashMap of the username, nonce, timestamp,
 * sign and the same fields. The url and the password feed only the signature and are never
 * returned.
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

public class NormalIDRequest {
    /**
     * Simplest form, with only id besides the common entries. A null id is signed as "id=null",
     * because string concatenation prints null.
     */
    public static HashMap<String, String> NormalIDRequest(String username, String password, String url, String id) {
        ArrayList<String> parems = new ArrayList<String>();
        parems.add("url" + "=" + url);
        parems.add("id" + "=" + id);
        String nonce = StringRandom.getRandomString(5);//随机5位字符串
        String timestamp = MyDateUtils.getTimestamp();//当前时间戳，精确到秒，10位
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, parems);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("id", id);
        return params;
    }

    /**
     * The map's last_order_id is the same value that was signed. Editing the map after return
     * leaves sign computed over the old value.
     */
    public static HashMap<String, String> NormalIDOrderRequest(String username, String password, String url, String id, String last_order_id) {
        ArrayList<String> parems = new ArrayList<String>();
        parems.add("url" + "=" + url);
        parems.add("id" + "=" + id);
        parems.add("last_order_id" + "=" + last_order_id);
        String nonce = StringRandom.getRandomString(5);//随机5位字符串
        String timestamp = MyDateUtils.getTimestamp();//当前时间戳，精确到秒，10位
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, parems);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("id", id);
        params.put("last_order_id", last_order_id);
        return params;
    }

    /**
     * cancel_reason is concatenated into the signed text without encoding, so an '=' or '&' inside
     * it stays literally in that string.
     */
    public static HashMap<String, String> NormalIDResonRequest(String username, String password, String url, String id, String cancel_reason) {
        ArrayList<String> parems = new ArrayList<String>();
        parems.add("url" + "=" + url);
        parems.add("id" + "=" + id);
        parems.add("cancel_reason" + "=" + cancel_reason);
        String nonce = StringRandom.getRandomString(5);//随机5位字符串
        String timestamp = MyDateUtils.getTimestamp();//当前时间戳，精确到秒，10位
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, parems);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("id", id);
        params.put("cancel_reason", cancel_reason);
        return params;
    }

    //开柜请求，区分柜子
    public static HashMap<String, String> NormalOpenCabinetIDRequest(String username, String password, String url, String id, String cabinet_id,String type, String is_warm) {
        // id, cabinet_id, type and is_warm are added to the signed list in that order, after url,
        // and all four are also returned in the map.
        ArrayList<String> parems = new ArrayList<String>();
        parems.add("url" + "=" + url);
        parems.add("id" + "=" + id);
        parems.add("cabinet_id" + "=" + cabinet_id);
        parems.add("type" + "=" + type);
        parems.add("is_warm" + "=" + is_warm);
        String nonce = StringRandom.getRandomString(5);//随机5位字符串
        String timestamp = MyDateUtils.getTimestamp();//当前时间戳，精确到秒，10位
        // Each call draws a new nonce and timestamp, so repeated calls with the same arguments
        // normally produce different sign values.
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, parems);
        // A HashMap keeps no insertion order, so the order of the put calls has no effect on the
        // result.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("id", id);
        params.put("cabinet_id", cabinet_id);
        params.put("type", type);
        params.put("is_warm", is_warm);
        return params;
    }
    //按柜子id请求
    public static HashMap<String, String> NormalCabinetIDRequest(String username, String password, String url,String cabinet_id) {
        // Keyed by cabinet_id alone, with no order id in either the signature or the map.
        ArrayList<String> parems = new ArrayList<String>();
        parems.add("url" + "=" + url);
        parems.add("cabinet_id" + "=" + cabinet_id);
        String nonce = StringRandom.getRandomString(5);//随机5位字符串
        String timestamp = MyDateUtils.getTimestamp();//当前时间戳，精确到秒，10位
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, parems);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("cabinet_id", cabinet_id);
        return params;
    }
    //固定点请求
    public static HashMap<String, String> NormalFixedIDRequest(String username, String password, String url,String fixed_station_id) {
        // Same shape for a fixed station: fixed_station_id is the only query value besides url.
        ArrayList<String> parems = new ArrayList<String>();
        parems.add("url" + "=" + url);
        parems.add("fixed_station_id" + "=" + fixed_station_id);
        String nonce = StringRandom.getRandomString(5);//随机5位字符串
        String timestamp = MyDateUtils.getTimestamp();//当前时间戳，精确到秒，10位
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, parems);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("fixed_station_id", fixed_station_id);
        return params;
    }
}
