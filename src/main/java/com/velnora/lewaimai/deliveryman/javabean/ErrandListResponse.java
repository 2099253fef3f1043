/*
 * Nests a response three levels deep. The top holds errcode and errmsg, then UntreatedArray holds
 * a count string and rows. Each row is an UntreatedInfo record of string fields with two lists of
 * title/value pairs.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import java.io.Serializable;
import java.util.ArrayList;

public class ErrandListResponse {
    public String errcode;
    public String errmsg;
    public UntreatedArray data;

    public class UntreatedArray implements Serializable{
        /**
         * count is a string, and no code here ties it to rows.size().
         */
        public String count;
        public ArrayList<UntreatedInfo> rows;
    }

    public class UntreatedInfo implements Serializable{
        public String errand_order_id;
        public String trade_no;
        public String time;
        public String init_time;
        public String totalprice;
        public String delivery_fee;
        public String tip;
        public String from_address;
        public String from_phone;
        public String customer_name;
        public String customer_phone;
        public String customer_address;
        /**
         * Coordinates are strings and need parsing before any distance math.
         */
        public String from_lat;
        public String from_lng;
        public String customer_lat;
        public String customer_lng;
        public String delivery_request;
        public String customer_memo;
        public String category_name;
        public String category_type;
        public String note;
        public String server_state;
        public String service_time;
        public String service_duration;
        public String distance;
        /**
         * service_content and individuation_fee share the ServiceSelection type, and each entry is
         * one title/value string pair.
         */
        public ArrayList<ServiceSelection> service_content;
        public ArrayList<ServiceSelection> individuation_fee;
        public String cancel_time;
        public String complete_time;

        /**
         * Nested inside UntreatedInfo and non-static, so a ServiceSelection needs an enclosing
         * UntreatedInfo to be created directly.
         */
        public class ServiceSelection implements Serializable{
            public String title;
            public String value;
        }
    }


}
