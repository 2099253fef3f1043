/*
 * Builds signed parameter maps for three account calls: setting a new password, checking a phone
 * code, and verifying a password. Each one signs url plus its sent fields with a 5-character
 * nonce, a timestamp, username and the current password. It then returns nonce, username,
 * timestamp, sign and those fields. url and the signing password are never put in the map.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import com.velnora.lewaimai.deliveryman.utils.MyDateUtils;
import com.velnora.lewaimai.deliveryman.utils.NewSign;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class PassRequest {


    /**
     * password is the credential used to sign; the two new values travel as password1 and
     * password2.
     */
    public static HashMap<String, String> SetPassRequest(String username, String password, String url,
                                                         String newPassword,String newPasswordAgain){
        ArrayList<String> paramList = new ArrayList<String>();
        paramList.add("url=" + url);
        // password1 carries newPasswordAgain and password2 carries newPassword, both here and in
        // the map, so each signed pair matches the value sent.
        paramList.add("password1=" + newPasswordAgain);
        paramList.add("password2=" + newPassword);


        HashMap<String,String> hashMap = new HashMap<String, String>();

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp,nonce,username,password,paramList);

        hashMap.put("nonce",nonce);
        hashMap.put("username",username);
        hashMap.put("timestamp",timestamp);
        hashMap.put("sign",sign);

        hashMap.put("password1",newPasswordAgain);
        hashMap.put("password2",newPassword);

        return hashMap;
    }

    public static HashMap<String, String> VerifyCodeRequest(String username, String password, String url,
                                                         String phone,String code){
        ArrayList<String> paramList = new ArrayList<String>();
        paramList.add("url=" + url);
        paramList.add("phone=" + phone);
        paramList.add("code=" + code);


        HashMap<String,String> hashMap = new HashMap<String, String>();

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp,nonce,username,password,paramList);

        hashMap.put("nonce",nonce);
        hashMap.put("username",username);
        hashMap.put("timestamp",timestamp);
        hashMap.put("sign",sign);

        hashMap.put("phone",phone);
        hashMap.put("code",code);

        return hashMap;
    }

    /**
     * The sent key "password" carries password1, while the parameter named password is used only
     * to sign. The map's password entry is therefore the value being checked, not the signing
     * credential.
     */
    public static HashMap<String, String> VerifyRequest(String username, String password, String url, String password1){
        ArrayList<String> paramList = new ArrayList<String>();
        paramList.add("url=" + url);
        paramList.add("password=" + password1);


        HashMap<String,String> hashMap = new HashMap<String, String>();

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp,nonce,username,password,paramList);

        hashMap.put("nonce",nonce);
        hashMap.put("username",username);
        hashMap.put("timestamp",timestamp);
        hashMap.put("sign",sign);

        hashMap.put("password",password1);

        return hashMap;
    }




}
