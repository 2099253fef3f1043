/*
 * Holds a parsed errand-order detail response: errcode and errmsg wrap an OrderDetailErrandInfo
 * with sender, receiver, fee and status fields. It also has nested lists of title/value or
 * name/value pairs, and an AddFee block that groups weight, time and express pricing. The outer
 * class and every nested class implement Serializable. The nested classes are inner (non-static),
 * so serializing one of them also writes its enclosing OrderDetailErrandResponse.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 代送跑腿订单详情
 */
public class OrderDetailErrandResponse implements Serializable {
    public String errcode;
    public String errmsg;
    public OrderDetailErrandInfo data;

    public class OrderDetailErrandInfo implements Serializable {

        public String delivery_status;  // 1待接单  2已接单  3配送中   4已完成   5已取消  6指派配送员中
        public String errand_order_id;   //订单id
        public String trade_no;   //商家订单号
        public String category_id;
        public String category_name;
        public String category_type;   //1跑腿任务 2专家模式订单
        public String buy_type;  //1 相同商品  2模糊商品
        public String title;
        public String from_name;
        public String from_phone;
        public String from_address;
        public String from_lat;
        public String from_lng;
        public String customer_name;
        public String customer_phone;
        public String customer_memo;   //收件人的补充地址
        public String customer_address;
        public String customer_lat;
        public String customer_lng;
        public String courier_name;
        public String delivery_request;  //投递要求
        /**
         * Amounts such as shop_price, tip, coupon_value and delivery_fee are strings, so any
         * arithmetic on them needs parsing first.
         */
        public String shop_price;   //商品费用
        public String tip;    //小费
        public String coupon_value;   //优惠券面值
        public String is_coupon;   //是否有优惠券,0没有 1有
        public String charge_type;
        public String delivery_fee;    //配送费
        /**
         * order_status uses a different numbering from delivery_status: 4 means 配送中 here but 已完成
         * in delivery_status, and 6 means 已完成 here but 指派配送员中 there.
         */
        public String order_status;   //订单状态:1待支付,2待接单, 3:待取货,4配送中，5商家已扫码，待支付尾款，6已完成，7已取消
        public String is_show_price;  //是否显示费用
        public String serviceprice;   //配送费

        public String amount_special; //商家优惠

        public String totalprice;  //总价格
        public String pay_type;   //支付方式
        public String delivery_time;   //配送时间
        public String init_date;   //发单时间标准格式
        public String init_time;   //发单时间
        public String complete_time;   //完成时间
        public String phone;

        /**
         * note_special and individuation_fee share the GeXingService element type, while note
         * below uses Note; all of these element types have the same title/value shape but are
         * distinct classes.
         */
        public ArrayList<GeXingService> note_special;   //订单备注
        public ArrayList<Addservice> addservice;   //附加服务

        //第3方装箱费
        public ArrayList<GeXingService> individuation_fee;

        public ArrayList<ServiceContent> service_content;

        //自助下单新加信息
        public String service_duration;  //区分服务时长
        public String address;
        public String express_images;  //快递单图片

        public String server_state;  //服务状态
        public ArrayList<String> phone_last; //通话账单号码后四位
        public ArrayList<String> express_code; //收件码
        public String courier_id;
        public String courier_phone;


        public ArrayList<Note> note;   //订单备注
        //计算方式
        public AddFee add_fee;


    }
    //专家模式
    public class AddFee implements Serializable{
        public String base_delivery_fee;
        public WeighInfo weight;
        public TimeInfo time_period;   //时长件
        public ExpreeInfo express_period;   //代取快递

    }

    public class WeighInfo implements Serializable{
        public String num;    //重量公斤单位
        public String fee;   //包重量价格
    }

    public class TimeInfo implements Serializable{
        public String fee;   //包时长价格
    }

    public class ExpreeInfo implements Serializable{
        public String num;  //快递件数
        public String fee;   //包件数价格
    }

    public class Addservice implements Serializable{
        public String name;
        public String value;
    }
    public class GeXingService implements Serializable{
        public String title;
        public String value;
    }

    public class Note implements Serializable{
        public String title;
        public String value;
    }
    public class ServiceContent implements Serializable{
        public String title;
        public String value;
    }


}
