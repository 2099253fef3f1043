/*
 * Assembles the signed form parameters that mark an errand order as failed. The url, order id and
 * reason are signed through NewSign together with a fresh nonce and timestamp. The returned map
 * holds nonce, username, timestamp, sign, errand_order_id and failed_reason, but neither url nor
 * password.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import com.velnora.lewaimai.deliveryman.utils.MyDateUtils;
import com.velnora.lewaimai.deliveryman.utils.NewSign;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *  设置跑腿订单为配送失败
 *
 */
public class SetErrandOrderFailedRequest {
	public static HashMap<String, String> SetErrandOrderFailedRequest(String username, String password,String url,
			String errand_order_id, String failed_reason) {
		ArrayList<String> list = new ArrayList<String>();
		list.add("url=" + url);
		list.add("errand_order_id=" + errand_order_id);
		list.add("failed_reason=" + failed_reason);
		String nonce = StringRandom.getRandomString(5);
		String timestamp = MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, password, list);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("nonce", nonce);
		params.put("username", username);
		params.put("timestamp", timestamp);
		params.put("sign", sign);
		params.put("errand_order_id", errand_order_id);
		params.put("failed_reason", failed_reason);
		return params;
	}
}
