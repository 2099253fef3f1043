/*
 * Holds a charge call's parsed reply: errcode and errmsg carry the outcome, and data carries the
 * created order's id, number, amount, status and payment details, all as strings.
 */
package com.velnora.lewaimai.deliveryman.javabean;

public class ThirdAccountChargeResponse {
    /**
     * errcode : 0
     * errmsg : 调用成功
     * data : {"order_id":"1232116969","order_no":"20220330144558EPE20","pay_money":"0.01","status":"0","paytype":"微信","wxapp_id":"wx0000000000000000","url":"/pages/pay/success/status/?id=37513"}
     */

    public String errcode;
    public String errmsg;
    public ThirdAccountCharge data;
    /**
     * This is a non-static inner class, so building one by hand needs an enclosing
     * ThirdAccountChargeResponse instance.
     */
    public class ThirdAccountCharge {
        /**
         * order_id : 1232116969
         * order_no : 20220330144558EPE20
         * pay_money : 0.01
         * status : 0
         * paytype : 微信
         * wxapp_id : wx0000000000000000
         * url : /pages/pay/success/status/?id=37513
         */

        public String order_id;
        public String order_no;
        public String pay_money;
        public String status;
        public String paytype;
        public String wxapp_id;
        public String url;
        public String order_pay_id;
    }
}
