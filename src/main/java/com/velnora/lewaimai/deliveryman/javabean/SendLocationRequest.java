/*
 * Builds signed form-parameter maps for location uploads, which a sender such as
 * SendRequestToServicer then posts. Each method collects name=value strings and pairs them with a
 * fresh nonce and timestamp. It asks NewSign for a signature and returns a HashMap with the
 * signature inputs and the business fields.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import android.net.Uri;

import com.velnora.lewaimai.deliveryman.utils.MyDateUtils;
import com.velnora.lewaimai.deliveryman.utils.NewSign;
import com.velnora.lewaimai.deliveryman.utils.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class SendLocationRequest {
	public static HashMap<String, String> SendLocationRequest(String username, String password,String url,String longitude, String latitude){
		ArrayList<String> list = new ArrayList<String>();
		// url and password take part in the signature but neither is put into the returned map;
		// only longitude and latitude go out as fields, next to nonce, username, timestamp and
		// sign.
		list.add("url=" + url);
		list.add("longitude=" + longitude);
		list.add("latitude=" + latitude);
		String nonce = StringRandom.getRandomString(5);
		String timestamp = MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, password, list);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("nonce", nonce);
		params.put("username", username);
		params.put("timestamp", timestamp);
		params.put("sign", sign);
		params.put("longitude", longitude);
		params.put("latitude", latitude);
		return params;
	}

	public static HashMap<String, String> SendPatchLocationRequest( String lwm_sess_token, String trace) {
		String appid = "YOUR_APP_ID";
		ArrayList<String> list = new ArrayList<String>();
		try {
			// The signed list holds the Uri.encode results, while the returned map carries the raw
			// trace and token; FormBody encodes the map values itself when the request is built.
			list.add("trace=" + Uri.encode(trace, "UTF-8"));
			list.add("lwm_sess_token=" + Uri.encode(lwm_sess_token, "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		String nonce = StringRandom.getRandomString(5);
		String timestamp = MyDateUtils.getTimestamp();
		// Signs with the app id and a fixed secret instead of username and password; the same app
		// id is also sent as lwm_appid.
		String sign = NewSign.getNewSignNoLogin(appid,timestamp, nonce, "YOUR_APP_SECRET", list);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("nonce", nonce);
		params.put("lwm_sess_token", lwm_sess_token);
		params.put("lwm_appid", appid);
		params.put("timestamp", timestamp);
		params.put("sign", sign);
		params.put("trace", trace);
		return params;

	}
}
