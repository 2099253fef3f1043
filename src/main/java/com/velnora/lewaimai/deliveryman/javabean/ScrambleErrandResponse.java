/*
 * Reply wrapper: errcode, errmsg and a data object holding a single errand_order_id string.
 */
package com.velnora.lewaimai.deliveryman.javabean;

public class ScrambleErrandResponse {
	public String errcode;
	public String errmsg;
	public ScrambleOrderInfo data;
	public class ScrambleOrderInfo {
		public String errand_order_id;
	}
}
