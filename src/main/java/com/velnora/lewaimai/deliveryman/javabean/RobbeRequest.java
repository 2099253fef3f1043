/*
 * Builds signed parameter maps for four order calls. One binds ids with is_cabinet fixed to "1".
 * One sends ids with a from_qiangdan_qrcode value. The last two are keyed by shop_id or by
 * tc_shop_id. Each signs url plus every sent field with a 5-character nonce, a timestamp, username
 * and password via NewSign.getNewSign. It then returns nonce, username, timestamp, sign and those
 * fields; url and password stay out of the map.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import com.velnora.lewaimai.deliveryman.utils.MyDateUtils;
import com.velnora.lewaimai.deliveryman.utils.NewSign;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class RobbeRequest {

    /**
     * ids is a single string, signed and sent exactly as given, with no splitting or joining here.
     */
    public static HashMap<String, String> orderBind(String username, String password, String url,String ids){
        ArrayList<String> paramList = new ArrayList<String>();
        paramList.add("url=" + url);
        paramList.add("ids=" + ids);
        // The constant "1" is both signed here and sent below. Changing it in one place without
        // the other would leave the signature covering a value that is not sent.
        paramList.add("is_cabinet=" + "1");

        HashMap<String,String> hashMap = new HashMap<String, String>();

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp,nonce,username,password,paramList);

        hashMap.put("nonce",nonce);
        hashMap.put("username",username);
        hashMap.put("timestamp",timestamp);
        hashMap.put("sign",sign);
        hashMap.put("ids",ids);
        hashMap.put("is_cabinet","1");
        return hashMap;
    }

    /**
     * Like orderBind, but without the constant is_cabinet entry; from_qiangdan_qrcode is signed
     * and sent as given.
     */
    public static HashMap<String, String> orderRequest(String username, String password, String url,String ids,String from_qiangdan_qrcode){
        ArrayList<String> paramList = new ArrayList<String>();
        paramList.add("url=" + url);
        paramList.add("ids=" + ids);
        paramList.add("from_qiangdan_qrcode=" + from_qiangdan_qrcode);


        HashMap<String,String> hashMap = new HashMap<String, String>();

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp,nonce,username,password,paramList);

        hashMap.put("nonce",nonce);
        hashMap.put("username",username);
        hashMap.put("timestamp",timestamp);
        hashMap.put("sign",sign);
        hashMap.put("ids",ids);
        hashMap.put("from_qiangdan_qrcode",from_qiangdan_qrcode);
        return hashMap;
    }

    /**
     * Only shop_id is sent; the signature covers url and shop_id.
     */
    public static HashMap<String, String> orderShopRequest(String username, String password, String url,String shop_id){
        ArrayList<String> paramList = new ArrayList<String>();
        paramList.add("url=" + url);
        paramList.add("shop_id=" + shop_id);

        HashMap<String,String> hashMap = new HashMap<String, String>();

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp,nonce,username,password,paramList);

        hashMap.put("nonce",nonce);
        hashMap.put("username",username);
        hashMap.put("timestamp",timestamp);
        hashMap.put("sign",sign);
        hashMap.put("shop_id",shop_id);
        return hashMap;
    }

    /**
     * Same shape as orderShopRequest, keyed by tc_shop_id instead.
     */
    public static HashMap<String, String> orderTcRequest(String username, String password, String url,String tc_shop_id){
        ArrayList<String> paramList = new ArrayList<String>();
        paramList.add("url=" + url);
        paramList.add("tc_shop_id=" + tc_shop_id);

        HashMap<String,String> hashMap = new HashMap<String, String>();

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp,nonce,username,password,paramList);

        hashMap.put("nonce",nonce);
        hashMap.put("username",username);
        hashMap.put("timestamp",timestamp);
        hashMap.put("sign",sign);
        hashMap.put("tc_shop_id",tc_shop_id);
        return hashMap;
    }
}
