/*
 * Holds the string values used as order-event types for grabbing, errand and takeout orders, plus
 * one route-planning broadcast action; senders and receivers must use the same value to match.
 */
package com.velnora.lewaimai.deliveryman.utils;

/**
 * Fields are static but not final, so they are not compile-time constants and cannot be used as
 * switch case labels.
 */
public class Const {
    //接单
    public static String QIANG_SUC = "qiang_order_suc";
    public static String QIANG_FAIL = "qiang_order_fail";
    //跑腿
    public static String PAOTUI_NEW = "paotui_new";//新订单
    public static String PAOTUI_ORDER = "paotui";
    public static String PAOTUI_DISTRIBUTE = "paotui_distribute";//订单配送
    public static String PAOTUI_CANCEL = "paotui_cancel";//订单取消

    //外卖
    public static String WAIMAI_NEW = "waimai_new";//新订单
    public static String WAIMAI_DISTRIBUTE = "waimai_distribute";//订单配送
    public static String WAIMAI_CANCEL = "waimai_cancel";//订单取消
    public static String WAIMAI_ORDER = "waimai_order";
    public static String WAIMAI_CHUCAN = "waimai_eatout";
    public static String WAIMAI_TRANSFER = "waimai_transfer";
    public static String WAIMAI_TRANSFER_FAIL = "waimai_transferFail";

    //路线广播
    public static String ROUTE_ACTION = "route_planning_reciver";
}
