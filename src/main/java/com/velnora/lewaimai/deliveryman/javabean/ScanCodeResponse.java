/*
 * Reply wrapper for a scan: errcode, errmsg and a ScancodeInfo with order ids, status, compartment
 * code, phone, pickup status and compartment type, all strings.
 */
package com.velnora.lewaimai.deliveryman.javabean;

public class ScanCodeResponse {

    public String errcode;
    public String errmsg;
    public ScancodeInfo data;
    public class ScancodeInfo{
        public String order_id;
        public String status;
        public String order_no;
        public String code; //格口密码
        public String trade_no;
        public String phone;
        public String qucan_status;//取餐状态
        public String cabinet_type;//格口类型
    }

}
