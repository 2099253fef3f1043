/*
 * Response with an errcode/errmsg pair and one CashInfo record of account and withdrawal fields.
 */
package com.velnora.lewaimai.deliveryman.javabean;

public class CashInfoResponse {
    public String errcode;
    public String errmsg;
    public CashInfo data;

    public class CashInfo{
       public String balance;
       /**
        * totalMoney is the only double here; every other CashInfo field, balance included, is a
        * String.
        */
       public double totalMoney;
       public String headbankname;
       public String bankusername;
       public String bankcard_no;
       public String alipay_name;
       public String alipay_account;
       public String courier_withdraw_min_amount;
       public String part_courier_withdraw_tax;
       public String dakuan_type;
       public String is_bind_zhifubao;
    }
}
