/*
 * Builds signed parameter maps for paged list calls. Overloads add type and keyword, a tuancan_id,
 * a group_id, or shop_id with tc_shop_id. Each method follows the same steps. It collects url plus
 * every sent field as key=value strings, draws a 5-character random nonce and reads a timestamp.
 * It passes these with username and password to NewSign.getNewSign. It then returns a map of
 * nonce, username, timestamp, sign and the sent fields. url and password go only into the
 * signature, never into the map.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import com.velnora.lewaimai.deliveryman.utils.MyDateUtils;
import com.velnora.lewaimai.deliveryman.utils.NewSign;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class PageIsNewRequest {

    public static HashMap<String, String> PageIsNewRequest(String username, String password, String url, String page, String is_new){
        // Every field placed in the map below is also added here, so the signature covers it; a
        // new field added to one must be added to the other. The url entry has no map counterpart.
        ArrayList<String> paramList = new ArrayList<String>();
        paramList.add("url=" + url);
        paramList.add("page=" + page);
        // A null argument is concatenated as the text "null" in this list, but it is stored as a
        // real null value in the map.
        paramList.add("is_new=" + is_new);


        HashMap<String,String> hashMap = new HashMap<String, String>();

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        // The nonce and timestamp put in the map below are the same values this signature was
        // computed from.
        String sign = NewSign.getNewSign(timestamp,nonce,username,password,paramList);

        hashMap.put("nonce",nonce);
        hashMap.put("username",username);
        hashMap.put("timestamp",timestamp);
        hashMap.put("sign",sign);

        hashMap.put("page",page);
        hashMap.put("is_new",is_new);

        return hashMap;
    }

    /**
     * Adds type and keyword to the paged request. The list order here is page, type, keyword,
     * is_new; the map keeps no order at all, since HashMap does not preserve insertion order.
     */
    public static HashMap<String, String> PageIsNewTypeKeyWordRequest(String username, String password, String url, String page, String is_new,String type,String keyword){
        ArrayList<String> paramList = new ArrayList<String>();
        paramList.add("url=" + url);
        paramList.add("page=" + page);
        paramList.add("type=" + type);
        paramList.add("keyword=" + keyword);
        paramList.add("is_new=" + is_new);


        HashMap<String,String> hashMap = new HashMap<String, String>();

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp,nonce,username,password,paramList);

        hashMap.put("nonce",nonce);
        hashMap.put("username",username);
        hashMap.put("timestamp",timestamp);
        hashMap.put("sign",sign);

        hashMap.put("page",page);
        hashMap.put("type",type);
        hashMap.put("keyword",keyword);
        hashMap.put("is_new",is_new);

        return hashMap;
    }

    /**
     * Same as the five-argument version plus tuancan_id, which is both signed and sent.
     */
    public static HashMap<String, String> PageIsNewRequest(String username, String password, String url, String page, String is_new,String tuancan_id){
        ArrayList<String> paramList = new ArrayList<String>();
        paramList.add("url=" + url);
        paramList.add("page=" + page);
        paramList.add("is_new=" + is_new);
        paramList.add("tuancan_id=" + tuancan_id);


        HashMap<String,String> hashMap = new HashMap<String, String>();

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp,nonce,username,password,paramList);

        hashMap.put("nonce",nonce);
        hashMap.put("username",username);
        hashMap.put("timestamp",timestamp);
        hashMap.put("sign",sign);

        hashMap.put("page",page);
        hashMap.put("is_new",is_new);
        hashMap.put("tuancan_id",tuancan_id);

        return hashMap;
    }
    /**
     * Extends the tuancan_id overload with group_id, again both signed and sent.
     */
    public static HashMap<String, String> PageIsNewRequest(String username, String password, String url, String page, String is_new,String tuancan_id,String group_id){
        ArrayList<String> paramList = new ArrayList<String>();
        paramList.add("url=" + url);
        paramList.add("page=" + page);
        paramList.add("is_new=" + is_new);
        paramList.add("tuancan_id=" + tuancan_id);
        paramList.add("group_id=" + group_id);


        HashMap<String,String> hashMap = new HashMap<String, String>();

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp,nonce,username,password,paramList);

        hashMap.put("nonce",nonce);
        hashMap.put("username",username);
        hashMap.put("timestamp",timestamp);
        hashMap.put("sign",sign);

        hashMap.put("page",page);
        hashMap.put("is_new",is_new);
        hashMap.put("tuancan_id",tuancan_id);
        hashMap.put("group_id",group_id);


        return hashMap;
    }

    /**
     * Widest overload: adds shop_id and tc_shop_id after group_id. Every argument is always signed
     * and sent, so a null one still yields a "key=null" signed entry and a null map value.
     */
    public static HashMap<String, String> PageIsNewRequest(String username, String password, String url, String page, String is_new,String tuancan_id,String group_id,String shop_id,String tc_shop_id){

        ArrayList<String> paramList = new ArrayList<String>();
        paramList.add("url=" + url);
        paramList.add("page=" + page);
        paramList.add("is_new=" + is_new);
        paramList.add("tuancan_id=" + tuancan_id);
        paramList.add("group_id=" + group_id);

        paramList.add("shop_id=" + shop_id);
        paramList.add("tc_shop_id=" + tc_shop_id);

        HashMap<String,String> hashMap = new HashMap<String, String>();

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp,nonce,username,password,paramList);

        hashMap.put("nonce",nonce);
        hashMap.put("username",username);
        hashMap.put("timestamp",timestamp);
        hashMap.put("sign",sign);

        hashMap.put("page",page);
        hashMap.put("is_new",is_new);
        hashMap.put("tuancan_id",tuancan_id);
        hashMap.put("group_id",group_id);

        hashMap.put("shop_id",shop_id);
        hashMap.put("tc_shop_id",tc_shop_id);

        return hashMap;
    }


}
