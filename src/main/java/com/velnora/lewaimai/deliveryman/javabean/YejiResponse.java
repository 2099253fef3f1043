/*
 * Parsed earnings-summary reply: data holds today's and the month's order counts and sums, the
 * balance and the courier level, all as strings.
 */
package com.velnora.lewaimai.deliveryman.javabean;

public class YejiResponse {
    /**
     * errcode : 0
     * errmsg : 调用成功
     * data : {"todayCount":"0","todaySum":"0.0000","mouthCount":"0","balance":"0.0000","mouthSum":"0.0000","errandtodayCount":"0","errandmouthCount":"0","errand_balance":"0.0000","errand_sales_total":"0.0000","courier_level":1}
     */

    public String errcode;
    public String errmsg;
    public YejiData data;

    /**
     * The fields differ from the sample above: courier_type is declared but absent from it, and
     * errand_balance and errand_sales_total appear in it without a field. courier_level arrives as
     * a number in the sample but is stored as a String.
     */
    public class YejiData {
        /**
         * todayCount : 0
         * todaySum : 0.0000
         * mouthCount : 0
         * balance : 0.0000
         * mouthSum : 0.0000
         * errandtodayCount : 0
         * errandmouthCount : 0
         * errand_balance : 0.0000
         * errand_sales_total : 0.0000
         * courier_level : 1
         */

        public String todayCount;
        public String todaySum;
        public String mouthCount;
        public String balance;
        public String mouthSum;
        public String errandtodayCount;
        public String errandmouthCount;
        public String courier_level;
        public String courier_type;
    }
}
