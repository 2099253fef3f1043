/*
 * Builds signed parameter maps for four account-binding calls. Each method lists the URL and its
 * business fields as "key=value" strings, draws a five-character nonce and a timestamp, and passes
 * them with the username and password to NewSign.getNewSign to get the sign. The returned map
 * holds nonce, username, timestamp, sign and the business fields, but has no url or password
 * entry, so those two only shape the sign. The methods share no state, and every call makes a
 * fresh nonce and timestamp.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import com.velnora.lewaimai.deliveryman.utils.MyDateUtils;
import com.velnora.lewaimai.deliveryman.utils.NewSign;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BindCardRequest {
    /**
     * Signs url, headbankname, bankusername and bankcard_no in that list order; a null argument
     * becomes the text "null" in the signed list, while the map stores the null itself.
     */
    public static HashMap<String, String> BindCardRequest(String usernmae, String password, String url, String headbankname, String bankusername, String bankcard_no){
        List<String> l = new ArrayList<String>();
        l.add("url="+url);
        l.add("headbankname="+headbankname);
        l.add("bankusername="+bankusername);
        l.add("bankcard_no="+bankcard_no);
        // The nonce and timestamp put in the map must be these exact values, since the sign is
        // computed over them.
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp,nonce,usernmae, password, l);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce",nonce);
        params.put("username",usernmae);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        params.put("headbankname",headbankname);
        params.put("bankusername",bankusername);
        params.put("bankcard_no",bankcard_no);
        return params;
    }
    /**
     * Same scheme for an Alipay pair: the signed list is url, alipay_name, alipay_account, and the
     * map sends the last two.
     */
    public static HashMap<String, String> BindAliRequest(String usernmae, String password, String url, String alipay_name, String alipay_account){
        List<String> l = new ArrayList<String>();
        l.add("url="+url);
        l.add("alipay_name="+alipay_name);
        l.add("alipay_account="+alipay_account);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp,nonce,usernmae, password, l);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce",nonce);
        params.put("username",usernmae);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        params.put("alipay_name",alipay_name);
        params.put("alipay_account",alipay_account);
        return params;
    }
    /**
     * Extends the bank-card variant with phone and code, added after bankcard_no in both the
     * signed list and the map.
     */
    public static HashMap<String, String> BindCardRequest2(String usernmae, String password, String url, String headbankname, String bankusername, String bankcard_no, String phone, String code){
        List<String> l = new ArrayList<String>();
        l.add("url="+url);
        l.add("headbankname="+headbankname);
        l.add("bankusername="+bankusername);
        l.add("bankcard_no="+bankcard_no);
        l.add("phone="+phone);
        l.add("code="+code);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp,nonce,usernmae, password, l);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce",nonce);
        params.put("username",usernmae);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        params.put("headbankname",headbankname);
        params.put("bankusername",bankusername);
        params.put("bankcard_no",bankcard_no);
        params.put("phone",phone);
        params.put("code",code);
        return params;
    }
    /**
     * Extends the Alipay variant with code only; unlike the bank-card version, no phone is signed
     * or sent.
     */
    public static HashMap<String, String> BindAliRequest2(String usernmae, String password, String url, String alipay_name, String alipay_account, String code){
        List<String> l = new ArrayList<String>();
        l.add("url="+url);
        l.add("alipay_name="+alipay_name);
        l.add("alipay_account="+alipay_account);
        l.add("code="+code);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp,nonce,usernmae, password, l);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce",nonce);
        params.put("username",usernmae);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        params.put("alipay_name",alipay_name);
        params.put("alipay_account",alipay_account);
        params.put("code",code);
        return params;
    }

}
