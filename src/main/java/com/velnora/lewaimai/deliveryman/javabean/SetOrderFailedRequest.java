/*
 * Builds signed form-parameter maps that mark orders as failed or cancelled. Both methods sign url
 * and their business fields through NewSign, together with a fresh nonce and timestamp. The
 * returned map carries the signature, its inputs and the business fields, and leaves out url and
 * password.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import com.velnora.lewaimai.deliveryman.utils.MyDateUtils;
import com.velnora.lewaimai.deliveryman.utils.NewSign;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class SetOrderFailedRequest {
	public static HashMap<String, String> SetOrderFailedRequest(String username, String password,String url,String ids, String failed_reason){
		ArrayList<String> list = new ArrayList<String>();
		list.add("url=" + url);
		// ids goes into both the signature and the field as one unaltered string, so any joining
		// of several order ids is up to the caller.
		list.add("ids=" + ids);
		list.add("failed_reason=" + failed_reason);
		String nonce = StringRandom.getRandomString(5);
		String timestamp = MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, password, list);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("nonce", nonce);
		params.put("username", username);
		params.put("timestamp", timestamp);
		params.put("sign", sign);
		params.put("ids", ids);
		params.put("failed_reason", failed_reason);
		return params;
	}

	public static HashMap<String, String> SetOrderCancelRequest(String username, String password,String url,String ids, String cancel_reason){
		ArrayList<String> list = new ArrayList<String>();
		list.add("url=" + url);
		list.add("ids=" + ids);
		// Differs from the failed request only in the reason key, cancel_reason, which is used
		// with the same name in the signed list and in the map.
		list.add("cancel_reason=" + cancel_reason);
		String nonce = StringRandom.getRandomString(5);
		String timestamp = MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, password, list);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("nonce", nonce);
		params.put("username", username);
		params.put("timestamp", timestamp);
		params.put("sign", sign);
		params.put("ids", ids);
		params.put("cancel_reason", cancel_reason);
		return params;
	}
}
