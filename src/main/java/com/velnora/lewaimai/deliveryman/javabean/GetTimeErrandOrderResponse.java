/*
 * Response with an errcode/errmsg pair, three total strings and per-day rows of ErrandOrderInfo.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import java.util.ArrayList;

public class GetTimeErrandOrderResponse {
    public String errcode;
    public String errmsg;
    public GetTimeErrandResult data;

    public class GetTimeErrandResult{
        public String total_num;
        public String successed_num;
        public String failed_num;
        public ArrayList<ErrandOrderInfo> rows;
    }

    /**
     * Each row has a day string and three daily counts; no code here checks that they add up to
     * the totals above.
     */
    public class ErrandOrderInfo{
        public String day;
        public String today_errand_order_total_num;
        public String today_errand_order_successed_num;
        public String today_errand_order_failed_num;
    }
}
