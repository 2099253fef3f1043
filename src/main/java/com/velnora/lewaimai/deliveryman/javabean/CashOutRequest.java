/*
 * Builds the signed parameter map for a cash-out call from a URL, a second password and an amount,
 * with the same nonce, timestamp and sign steps as the other request builders.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import com.velnora.lewaimai.deliveryman.utils.MyDateUtils;
import com.velnora.lewaimai.deliveryman.utils.NewSign;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CashOutRequest {
    /**
     * There are two passwords: password only feeds NewSign.getNewSign, while password1 is both
     * signed and sent under the "password" key; money stays a string, and no range check happens
     * here.
     */
    public static HashMap<String, String> CashOutRequest(String usernmae, String password, String url, String password1, String money){
        List<String> l = new ArrayList<String>();
        l.add("url="+url);
        l.add("password="+password1);
        l.add("money="+money);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp,nonce,usernmae, password, l);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce",nonce);
        params.put("username",usernmae);
        params.put("timestamp",timestamp);
        params.put("sign",sign);
        params.put("password",password1);
        params.put("money",money);
        return params;
    }
}
