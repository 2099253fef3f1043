package com.velnora.lewaimai.deliveryman.javabean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Like OrderDetailResponse, only the outer class is Serializable; the nested data classes are not.
 */
public class OrderDetailResponse2 implements Serializable {
    public String errcode;
    public String errmsg;
    public OrderDetailInfo data;

    public class OrderDetailInfo {
        public String id;
        public String order_num; //订单编号
        public String order_date; //下单时间
        public String expected_delivery_time;  //建议配送时间
        public String complete_date;   //送达时间
        public String delivered_date;   //配送员已送达时间
        public String pre_pickup_time;  //预计取餐时间
        public String pickup_time;  //实际取餐时间
        public String arrived_time; //配送员到店排队时间
        public String memo;    //备注
        /**
         * remarks_images is a single string of image addresses joined with commas, and must be
         * split on "," to get the separate entries.
         */
        public String remarks_images; //订单备注图片（其中用,分割）
        public String pay_type; //配送员收款方式
        public String price;    //订单总金额
        public double coupon_value;  //优惠券金额
        public String promotion;    //优惠信息：'堂食打包优惠+2.00,'
        public String customer_order_total;   //客户下单总次数
        public String transfer_status;  //代送跑腿状态，:1/待接单，2/已接单，3/配送中，4/完成，5/取消
        public String transfer_reason; //转单原因
        /**
         * Code 2 means waiting for acceptance here, which OrderDetailResponse does not list.
         */
        public String order_status;   //订单状态，0预约单/ 1未接单/ 2待接单/ 3配送中/ 4已完成/ 5已取消/ 6已撤单
        public String delivery_status; //配送状态
        public String restaurant_number;   //桌号
        public ArrayList<Fild> price_change; //改变价格信息：'减10元'
        public double member_delete;  //会员减免金额
        public String is_member_delete;  //是否有会员减免
        public double delivery_fee;  //配送费
        /**
         * Holds the folded and unfolded breakdown of delivery_fee as name/value rows.
         */
        public ArrayList<PriceInfo> delivery_fee_info;    //配送费分折叠前后
        public double dabao_money;  //打包费
        public String is_dabao; //是否打包
        public String from_type; //下单来源：0饿了么,1美团,2百度糯米,3Wi-Fi,4第三方（趣盒子）,5现金券平台,6电子点餐
        public String distribute_type; //配送方式：1送货,2自提
        public String address; //收货地址
        /**
         * order_item is a plain string here, unlike the list in OrderDetailResponse. The nested
         * OrderItem class is not bound to it automatically.
         */
        public String order_item; //商品明细
        public ArrayList<Fild> order_field; //自定义字段
        public ArrayList<Fild> addservice; //订单：添加服务（赠品）、订单：商家改价的明细列表
        public String customer_id; //客户id
        public String customer_name; //客户名称
        public String phone; //顾客电话
        /**
         * courier currently carries a hardware id, while the courier identity is in courier_id.
         */
        public String courier; //配送员(暂用于硬件id)
        public String courier_id; //配送员id
        public String courier_name; // 配送员名称
        public String courier_phone; // 配送员电话
        public String shop_name; //店铺名称
        public String shop_address; //店铺地址
        public String shop_phone; //店铺电话
        public String manzeng_name; //满赠名称
        public String is_coupon; //是否有优惠券
        public String is_member; //是否有会员减免
        public String is_discount;//是否有会员折扣
        public String discount_value;  //参考字段
        public String is_manzeng; //参考字段
        public String complete_speed; //参考字段
        public String delivery_time; //参考字段
        public String delivery_date; //参考字段
        /**
         * Defaults to "0", so the privacy number stays hidden when the field is missing from the
         * response.
         */
        public String is_show_privacy_phone="0"; //1显示隐私号，0不显示
        public String privacy_phone; //隐私手机号
        public String phone_ext; //隐私手机分机号
        public String unusual_type; //异常类型
        public String unusual_reason; //异常原因
        public String unusual_images; //异常图片
        public String receiver_lng; //经度
        public String receiver_lat; //纬度
        public String shop_receiver_lng; //经度
        public String shop_receiver_lat; //纬度

        public String self_courier_id; //自有配送员id
        public String failed_reason; //交付失败原因
        /**
         * Defaults to "0", so the order cannot be rush-grabbed unless the server sends "1".
         */
        public String is_dispatcher_rush_orders = "0"; //1可以被抢单，0不可以被抢单
        /**
         * cabinet_type 5 means the insulated cabinet, and is_cabinet separately says whether one
         * exists.
         */
        public String cabinet_type; //订单配送方式   0商家配送  1同城急送  2按距离同城配送  3按距离快递配送  4自有运力配送 5保温柜
        public String is_cabinet; //是否有智能柜   1有 0否
        /**
         * cabinet_info and fixed_station are strings. CabinetInfo and FixedStation describe their
         * contents, but are not bound to them by these fields.
         */
        public String cabinet_info; //保温柜信息
        /**
         * An empty actual_cabinet_type means own delivery capacity is being used in real time, so
         * test for the empty string as well as the named values.
         */
        public String actual_cabinet_type; //订单实际发生的形式  '': 订单实时使用自有运力，'cabinet_wait': 开启智能柜等待、'self_courier':订单转到自有运力、'other_courier':订单转智能柜开始取货。
        public String fixed_station; //驿站信息
        public String fixed_station_id; //驿站id
        public String is_abnormal; //自由运力取货离店提示异常
        /**
         * order_outtime_type is "outTime" when the current time is more than 10 minutes past the
         * order's delivery time.
         */
        public String order_outtime_type;//返回用户自己的当前时间跟订单中的外卖时间对比，10分钟之前为outTime
        public String distance; //配送距离
        public String customer_distance; //用户距离
        public String ridetoshop_distance; //配送员位置到商家距离
        public String courier_income; //配送员订单收入
        public String is_app_show_delivery_fee; //1显示配送员总收入和配送员配送费用明细，0不显示
        public String courier_time; //配送员配送时间
        public String courier_district_type; //1:相同位置下单  2：配送员跑片区
        public String is_food_delivery;//  0为 不属于饿了么外卖订单,1为饿了么外卖订单
        public String is_eat_out;// 驿站订单0 为不需要在店内吃，需要打包  1在店内吃，不需要打包
        public String is_reserved;// 0 是正常外卖订单，不是预定单，1是预定订单，默认0
        public String is_upstairs;// 1 是爬楼，0,不爬楼，默认0
        public String area_is_cabinet;// 0开发区域是可以安装保温柜的
        /**
         * create_type 2 and 3 both mean post-station orders, split by first run versus re-run.
         */
        public String create_type;// 订单类型（1.正常外卖类型  2.驿站（第一次配送驿站的可抢的订单）  3.驿站（订单重新跑完抢的订单））
        public String delivered_time; // 完成后配送实际配送时间
        public String delivered_img; //完成后提交的照片（同unusual_images，在异常订单中一样）

        /**
         * Falls back to the full store name when there is no short name.
         */
        public String shop_nickname; //门店简称 没有用门店全称

        public class PriceInfo {
            public String name;
            public String value;
        }

        public class CabinetInfo {
            public String code;// 查询单号
            public String tc_order_id;// 保温柜订单ID
            public String init_date;//下单时间
            public String shop_order_no;// 商家订单号
            public String cabinet_order_no;// 保温柜订单号
            public String store_date;//保温柜存单时间
            public String status;// 订单状态
            public String complete_date;//完成时间
            public String cancel_date;// 取消时间
            public String cancel_reason;//取消原因
            public String cabinet_id;// 保温柜id
            public String cabinet_name;//保温柜名称
            public String cabinet_address;// 保温柜地址
            public String cell_no; // 格口号
        }

        public class FixedStation {
            public String name; //驿站名称
            public String username; //驿站帐号
            public String phone; //驿站电话
            public String address; //驿站地址
            public String status; //驿站订单状态
            public String store_date; //驿站入库时间
            public String complete_date; //驿站完成时间
            public String cancel_date; //驿站取消时间
            public String cancel_reason; //驿站取消原因
        }

        public class OrderItem {
            public String pocket_id;
            public String food_name;
            public int quantity;
            public String num;
            public String unit;
            public String price;
            public double item_price;
            public String id;
            public String name;
        }

        public class Fild {
            public String name; //名
            public String value; //值
        }
    }

}
