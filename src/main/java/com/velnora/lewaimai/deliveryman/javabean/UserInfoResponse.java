/*
 * Parsed user-profile reply: errcode and errmsg give the outcome, and data holds the account's
 * profile, daily counters, ranking and guard settings, and display flags.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import java.util.ArrayList;

public class UserInfoResponse {
    public String errcode;
    public String errmsg;
    public UserInfo data;

    /**
     * Counts and flags such as todayCount, today_successed_num or is_busy are declared as strings,
     * so callers must parse them before doing arithmetic or boolean tests. identify_info is a
     * nested Identify object, and must_agreement is a list of NameUrlBean entries.
     */
    public class UserInfo {
        public String id;
        public String pic;
        public String name;
        public String todaySum;
        public String todayCount;
        public String status;
        public String phone;
        public Identify identify_info;
        public String is_show_guard;
        public String guard_status;
        public String must_guard;
        public String guard_fee;
        public String guard_memo;
        public String total_service;
        public String total_sales;
        public String bear_type;
        public String courier_type;
        public String courier_level;
        public String is_delivery_upstairs;
        public String is_identify;
        public String real_name;
        public String check_fail_reason;
        public String check_status;
        public String is_bind_phone;
        public String today_total_num;
        public String today_errand_order_total_num;
        public String today_errand_order_successed_num;
        public String today_errand_order_failed_num;
        public String is_show_qiangdan_alert;
        public String today_successed_num;
        public String today_failed_num;
        public String admin_id;
        public String role_name;
        public String is_show_courier_ranking;
        public String is_show_courier_income_ranking;
        public String is_show_full_courier_income;
        public String phone_show;
        public String is_open_building_type;
        public String real_name_show;
        public String is_busy;
        public ArrayList<NameUrlBean> must_agreement;
    }
}
