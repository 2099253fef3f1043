/*
 * Builds the signed form parameters for a statistics query over a date range. url, start_time and
 * end_time are signed with a fresh nonce and timestamp, and the map returns both times beside the
 * signature fields.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import com.velnora.lewaimai.deliveryman.utils.MyDateUtils;
import com.velnora.lewaimai.deliveryman.utils.NewSign;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 获取统计信息
 */
public class StatisticsRequest {

	/**
	 *
	 *  start_time=2017-07-08&end_time=2017-07-08
	 *  @param start_time  开始时间
	 *  @param end_time  结束时间
	 */

	public static HashMap<String, String> StatisticsRequest(String username, String password,String url,String start_time,String end_time) {
		ArrayList<String> list = new ArrayList<String>();
		list.add("url=" + url);

		// Dates are passed through as given (the Javadoc shows 2017-07-08), with no parsing or
		// range check, into both the signature and the fields.
		list.add("start_time=" + start_time);
		list.add("end_time=" + end_time);
		String nonce = StringRandom.getRandomString(5);
		String timestamp = MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, password, list);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("nonce", nonce);
		params.put("username", username);
		params.put("timestamp", timestamp);
		params.put("sign", sign);
		params.put("start_time", start_time);
		params.put("end_time", end_time);

		return params;
	}
}
