/*
 * Holds a payment reply: errcode, errmsg and a PayResultData of string fields, plus a separate
 * ZhiFuParameters type; both nested types are static, so they need no enclosing instance.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import java.io.Serializable;

public class OrderPayResultBean {

    public String errcode;
	public String errmsg;
	public PayResultData data;
	public static class PayResultData {
		public String order_no;
		public String url;
		public String order_id;
		public String paytype;
		public String zhifubaoParameters;
		public String pay_money;
		public String wxapp_id;
		public String status;
	}

	/**
	 * Only this nested type implements Serializable; PayResultData does not.
	 */
	public static class ZhiFuParameters implements Serializable {
		public String appid;
		public String partnerid;
		public String prepayid;
		public String noncestr;
		public String timestamp;
		public String sign;
	}

}
