/*
 * Builds signed request maps for photo uploads in the same pattern as the charge request builders.
 * Parameters are listed as key=value with the url first, then signed by NewSign.getNewSign with a
 * new nonce and timestamp. The result holds nonce, username, timestamp, sign and the photo fields,
 * while url and password stay out of the map.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import com.velnora.lewaimai.deliveryman.utils.MyDateUtils;
import com.velnora.lewaimai.deliveryman.utils.NewSign;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class UpdatePhotoRequest {
    /**
     * Four-argument form for the profile picture: head is signed and sent under the key headimg.
     */
    public static HashMap<String, String> UpdatePhotoRequest(String username, String password, String url, String head) {
        ArrayList<String> list = new ArrayList<>();
        list.add("url=" + url);
        list.add("headimg=" + head);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String newSign = NewSign.getNewSign(timestamp, nonce, username, password, list);
        HashMap<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("nonce", nonce);
        requestMap.put("username", username);
        requestMap.put("timestamp", timestamp);
        requestMap.put("sign", newSign);
        requestMap.put("headimg", head);
        return requestMap;
    }

    /**
     * Five-argument form for an order's delivery photo: order_id and delivered_img are both signed
     * and sent. The image argument comes before the order id, which is the reverse of the signed
     * order.
     */
    public static HashMap<String, String> UpdatePhotoRequest(String username, String password, String url, String deliveredImg, String orderId) {
        ArrayList<String> list = new ArrayList<>();
        list.add("url=" + url);
        list.add("order_id=" + orderId);
        list.add("delivered_img=" + deliveredImg);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String newSign = NewSign.getNewSign(timestamp, nonce, username, password, list);
        HashMap<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("nonce", nonce);
        requestMap.put("username", username);
        requestMap.put("timestamp", timestamp);
        requestMap.put("sign", newSign);
        requestMap.put("order_id", orderId);
        requestMap.put("delivered_img", deliveredImg);
        return requestMap;
    }
}
