/*
 * Holds the result of opening a cabinet: error code and message, plus a success flag and order id.
 */
package com.velnora.lewaimai.deliveryman.javabean;

/**
 * 打开取餐柜返回结果
 */
public class OpenQuCanResponse {

    public String errcode;    //400 有误    200 成功
    public String errmsg;

    public OpenQucan data;

    public class OpenQucan{
        public String is_success; //1成功  0失败
        public String tc_order_id;// 团餐订单号
    }
}
