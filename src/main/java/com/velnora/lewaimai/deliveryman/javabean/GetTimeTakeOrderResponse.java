/*
 * Response with the same shape as GetTimeErrandOrderResponse: three total strings and per-day
 * rows.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import java.util.ArrayList;

public class GetTimeTakeOrderResponse {
    public String errcode;
    public String errmsg;
    public GetTimeTakeResult data;

    public class GetTimeTakeResult{
        public String total_num;
        public String successed_num;
        public String failed_num;
        public ArrayList<TakeOrderInfo> rows;
    }

    /**
     * Field names match those of ErrandOrderInfo in GetTimeErrandOrderResponse, though the two are
     * distinct types.
     */
    public class TakeOrderInfo{
        public String day;
        public String today_errand_order_total_num;
        public String today_errand_order_successed_num;
        public String today_errand_order_failed_num;
    }
}
