/*
 * Holds a paged order-list reply. It has an errcode and errmsg pair, plus a data block with a
 * count, per-status counts and the order rows. Each row carries shop, customer, delivery,
 * transfer, cabinet and privacy details. Nearly every value is a public String, so numbers, flags,
 * dates and coordinates arrive as text, and callers must parse them. The nested types are
 * non-static inner classes that implement Serializable, which works because the enclosing class is
 * Serializable too.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderHashBeanResponse implements Serializable {

	public String errcode;
	public String errmsg;
	public OrderInfoArray data;
	/**
	 * A non-static inner class, so serializing an instance also serializes the enclosing
	 * OrderHashBeanResponse it belongs to.
	 */
	public class OrderInfoArray implements Serializable{
		public String count;
		/**
		 * count and statistics_num are filled independently; nothing here derives either one from
		 * rows.
		 */
		public CountInfo statistics_num;
		public ArrayList<OrderInfo> rows;

		public class CountInfo implements Serializable{
			public String open_count;
			public String picking_count;
			public String arriving_count;
		}

		public class OrderInfo implements Serializable{
			public String id;
			public String order_no;
			public String trade_no;
			public String shop_name;
			public String coordinate_x;
			public String coordinate_y;
			public String address;
			public String restaurant_number;
			public String delivery_date;
			public String shop_phone;
			public String shop_address;
			public String customer_name;
			public String customer_latitude;
			public String customer_longitude;
			public String customer_distance;
			public String phone;
			public String phone_ext;
			public String memo;
			public String remarks_images;
			public String pre_income;
			public String distribute_type;
			public String distance;
			public String ridetoshop_distance;
			public String expected_delivery_time;
			public String expected_delivery_times;
			public String delivery_status;
			public String is_need_recevie;
			public String is_pay_offline;
			public String complete_date;
			public String order_outtime_type;
			public String shop_receiver_lat;// 商家经纬
			public String shop_receiver_lng;// 商家经纬

			public String area_is_cabinet;
			/**
			 * This starts as "0" rather than null, so a row whose reply never sets it still reads
			 * as "0"; is_show_privacy_phone below works the same way.
			 */
			public String is_dispatcher_rush_orders = "0";
			public String is_eat_out;
			public String from_type;
			public String order_status;
			public String pre_pickup_time;

			//是否是隐私保护订单 1-是 0-不是
			public String is_show_privacy_phone="0";

			public String is_book;
			public String is_abnormal;
			public String is_food_delivery;
			public String is_pickup;

			public String transfer_status;
			public String transfer_date;
			public String transfer_reason;
			/**
			 * OrderField and ShopInfo are inner classes of the outer response, not of
			 * OrderInfoArray, although only OrderInfo refers to them.
			 */
			public ArrayList<OrderField> order_field;

			public String delivery_time;// 送达时间

			public String order_date;// 下单时间

			public String cabinet_type;//扫码取餐格口类型
			public String cabinet_station_id;// 智能柜扫码id
			public String fixed_station_id;// 固定站点 id
			public String fixed_station_name;// 固定站点名
			public String privacy_phone;
			public String is_ignore;
			public String is_arrived;
			//预计交付时间
			public String delivertime;
			public String delivered_time;
			public String is_upstairs;
			public ShopInfo shopInfo;
		}
	}

	public class OrderField implements Serializable {
		public String name;
		public String value;
	}

	public class ShopInfo implements Serializable {
		public String shop_name;
		public String coordinate_x;
		public String coordinate_y;
		public String shop_address;

		//预计用时
		public String average_meal_times;

		public String orderphone;

	}



}
