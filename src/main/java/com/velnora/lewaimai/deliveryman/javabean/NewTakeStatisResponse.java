/*
 * Reply envelope for delivery statistics: order amount, delivery fee, paid sum and cash-delivery
 * totals, each held as a string.
 */
package com.velnora.lewaimai.deliveryman.javabean;

public class NewTakeStatisResponse {
    /**
     * errcode : 0
     * errmsg : 操作成功
     * data : {"total_order_amount":"15.00","total_order_delivery_fee":"12.00","total_paid":"217.00","total_cash_delivery":1}
     */

    public String errcode;
    public String errmsg;
    public TakeStatisData data;

    /**
     * Amounts arrive as decimal text such as "15.00", so callers parse them before doing
     * arithmetic.
     */
    public class TakeStatisData {
        /**
         * total_order_amount : 15.00
         * total_order_delivery_fee : 12.00
         * total_paid : 217.00
         * total_cash_delivery : 1
         */

        public String total_order_amount;
        public String total_order_delivery_fee;
        public String total_paid;
        public String total_cash_delivery;
    }
}
