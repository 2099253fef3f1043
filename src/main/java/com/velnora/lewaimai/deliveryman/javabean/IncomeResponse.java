/*
 * Reply envelope for the balance request. Its data carries the balance, today and month totals and
 * several courier flags, each kept as a string.
 */
package com.velnora.lewaimai.deliveryman.javabean;

/**
 * 作用：获取余额信息请求返回数据
 */

public class IncomeResponse {
    public String errcode;
    public String errmsg;
    public IncomeData data;

    /**
     * Inner, non-static class, so building one by hand needs an enclosing IncomeResponse instance.
     */
    public class IncomeData {
        public String balance;
        public String todaySum;
        public String mouthSum;
        public String is_yunpay_sign;
        public String is_password;
        public String is_blindcard;
        public String is_flex_staff;
        public String courier_type;
        public String courier_level;
        public String part_courier_withdraw_tax;
    }
/**
 * courier_type = 0 初级先锋 1 中级先锋
 * part_courier_withdraw_tax中级先锋扣税比例
 * */
}
