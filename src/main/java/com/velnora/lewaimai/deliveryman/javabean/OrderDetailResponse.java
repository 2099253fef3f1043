/*
 * Holds a parsed order detail response: errcode and errmsg wrap an OrderDetailInfo with order,
 * customer, shop and price fields. Goods lines are kept in OrderItem. The Fild name/value type
 * serves the price change, custom field and added service lists.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderDetailResponse implements Serializable {
    public String errcode;
    public String errmsg;
    public OrderDetailInfo data;

    public class OrderDetailInfo {
        public String id;
        public String order_num; //订单编号
        public String order_date; //下单时间
        public String delivery_date;  //建议配送时间
        public String complete_date;   //送达时间
        public String memo;    //备注
        public String pay_type; // pos机在线支付
        public String price;    //订单总金额
        /**
         * coupon_value, member_delete, delivery_fee and dabao_money are doubles while price stays
         * a String. A double left unset reads 0.0, so the flag fields such as is_coupon,
         * is_member_delete and is_dabao carry presence separately from the amounts.
         */
        public double coupon_value;  //优惠券金额
        public String promotion;    //优惠信息：'堂食打包优惠+2.00,'
        public String customer_order_total;   //客户下单总次数
        public String transfer_status;  //代送跑腿状态，:1/待接单，2/已接单，3/配送中，4/完成，5/取消
        /**
         * order_status and transfer_status are separate codes. In both, 3 is 配送中 and 4 is 已完成, but
         * 1 means 未接单 here and 待接单 in transfer_status.
         */
        public String order_status;   //订单状态，0/未开始，1/未接单，3/配送中，4/已完成，5/已取消，6/已撤单
        public String restaurant_number;   //桌号
        public ArrayList<Fild> price_change; //改变价格信息：'减10元'
        public double member_delete;  //会员减免金额
        public String is_member_delete;  //是否有会员减免
        public double delivery_fee;  //配送费
        public double dabao_money;  //打包费
        public String is_dabao; //是否打包
        public String from_type; //下单来源：0饿了么,1美团,2百度糯米,3Wi-Fi,4第三方（趣盒子）,5现金券平台,6电子点餐
        public String distribute_type; //配送方式：1送货,2自提
        public String address; //收货地址
        public ArrayList<OrderItem> order_item; //商品明细
        public ArrayList<Fild> order_field; //自定义字段
        public ArrayList<Fild> addservice; //订单：添加服务（赠品）、订单：商家改价的明细列表
        public String customer_id; //客户id
        public String customer_name; //客户名称
        public String customer_latitude; //客户纬度
        public String customer_longitude; //客户经度
        public String phone; //顾客电话
        public String courier; //配送员
        public String shop_name; //店铺名称
        public String shop_address; //店铺地址
        public String shop_phone; //店铺电话
        public String is_pickup; //是否同城配送，1为高德
        public String is_arrived; //高德订单是否送达，0为没到，1为到达
        public String manzeng_name; //满赠名称
        public String is_coupon; //是否有优惠券
        public String is_member; //是否有会员减免
        public String is_discount;//是否有会员折扣
        public String coordinate_x; //参考字段
        public String coordinate_y; //参考字段
        public String discount_value;  //参考字段
        public String is_manzeng; //参考字段
        public String complete_speed; //参考字段

        /**
         * quantity is an int and item_price a double, so both read 0 and 0.0 when nothing assigns
         * them.
         */
        public class OrderItem {
            public String pocket_id;
            public String food_name;
            public int quantity;
            public double item_price;
        }

        public class Fild {
            public String name; //名
            public String value; //值
        }
    }


}
