package com.velnora.lewaimai.deliveryman.javabean;

import java.util.ArrayList;

/**
 * 作用：获取订单的返回类，包含订单列表和额外信息
 */

public class NormalDateResponse {
    public String errcode;
    public String errmsg;
    /**
     * Holds the order list, and may be null on failure.
     */
    public NormalDate data;

    public class NormalDate{
        /**
         * Per the note below, this is the total order amount as a string.
         */
        public String countData;
        /**
         * The order entries, which may be null or empty.
         */
        public ArrayList<OrderDeBean> data;
    }
/**
 * countData | string 总订单金额
 data | Array 订单列表
 data—>day | string 配送日期
 data—>id | string 订单id
 data—>shop_name | string 商户名
 data—>status | string 配送状态 -1新订单|3已接单|6已完成
 data—>order_no | string 订单号
 data—>actual_price | string 提成
 data—>addr | string 客户地址
 data—>push_address | string 推送时候显示的推送email
 data—>user_phone | string 客户电话号码
 data—>user_tip | string 小费
 data—>is_pay | string 是否在线支付,1已在线支付，0未在线支付 2
 配送费分为商家配送费（courier_shop_money）和顾客配送费（courier_user_money）
 shop_money
 courier_user_money
 courier_shop_money
 * */
}
