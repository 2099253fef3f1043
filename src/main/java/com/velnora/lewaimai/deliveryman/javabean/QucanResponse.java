/*
 * Reply wrapper: errcode, errmsg and a QucanInfo holding status, is_cabinet, order_id, count and a
 * QuCan order record, all strings. Both nested types are non-static inner classes.
 */
package com.velnora.lewaimai.deliveryman.javabean;

public class QucanResponse {

    public String errcode;
    public String errmsg;
    public QucanInfo data;
    public class QucanInfo{
        public String status;
        public String is_cabinet;
        public String order_id;
        public String count;
        public QuCan qucan_order;
    }

    public class QuCan{
        public String id;
        public String phone;
        public String order_no;
        public String status;
        public String trade_no;
    }

}
