package com.velnora.lewaimai.deliveryman.javabean;

/**
 * Withdrawal detail response. Codes and amounts all arrive as strings and are compared as text.
 */
public class TiXianDetails {

    /**
     * errcode : 0
     * errmsg : 调用成功
     * data : {"trade_no":"12345678901","status":"1","withdraw_method":"1","withdraw_money":"50000","dakuan_type":"1","pingtai_status":"3","voucher":"","fail_reason":"因银行系统维护，暂时无法打款，请耐心等待。","money":"100","init_date":"2019-05-08 10:56:30","end_date":"2019-05-12 10:56:39","memo":"申请100元","bank_tail_num":"1234","bank_tail_person":"张三","withdraw_name":"小'张","withdraw_account":"192*****20","withdraw_desc":"提现申请已发出，预计1-3个工作日到账","withdraw_bank":"","profit":"120"}
     */

    public String errcode;
    public String errmsg;
    public WithdrawDetail data;

    /**
     * A non-static inner class, so it is built only through its enclosing TiXianDetails.
     */
    public class WithdrawDetail {
        /**
         * trade_no : 12345678901
         * status : 1
         * withdraw_method : 1
         * withdraw_money : 50000
         * dakuan_type : 1
         * pingtai_status : 3
         * voucher :
         * fail_reason : 因银行系统维护，暂时无法打款，请耐心等待。
         * money : 100
         * init_date : 2019-05-08 10:56:30
         * end_date : 2019-05-12 10:56:39
         * memo : 申请100元
         * bank_tail_num : 1234
         * bank_tail_person : 张三
         * withdraw_name : 小'张
         * withdraw_account : 192*****20
         * withdraw_desc : 提现申请已发出，预计1-3个工作日到账
         * withdraw_bank :
         */

        public String trade_no;
        public String status;   // 1 已申请-待收款   //2拒绝打款/确认收款  3重新收款   4已收款
        public String withdraw_method;  // 1微信 2支付宝 3银行卡
        /**
         * In the sample, withdraw_money is "50000" while money is "100", so the two fields are not
         * on the same scale. Do not compare them directly.
         */
        public String withdraw_money;
        public String dakuan_type;  // 1手动打款  2自动打款
        public String pingtai_status;   // 0未提供   1余额不足    2已打款  3账号异常  4通道异常  5待转账给商家
        /**
         * Voucher is an empty string in the sample, not null, so test it for emptiness rather than
         * only for null.
         */
        public String voucher;    // 打款凭证，手动打款才提供此字段
        public String fail_reason;
        public String money;
        public String init_date;
        public String end_date;
        public String memo;
        public String bank_tail_num;
        public String bank_tail_person;
        public String withdraw_name;
        public String withdraw_account;
        public String withdraw_desc;
        /**
         * The sample also carries "profit", but there is no field for it here, so that value is
         * dropped when parsing.
         */
        public String withdraw_bank;

    }
}
