/*
 * Reply wrapper: errcode, errmsg and a data object holding a single count string.
 */
package com.velnora.lewaimai.deliveryman.javabean;

public class ScrambleOrderResponse {
	public String errcode;
	public String errmsg;
	public ScrambleOrderInfo data;
	public class ScrambleOrderInfo {
		public String count;
	}
}
