/*
 * Reply envelope for the login call. data holds the session token, the user id and a set of
 * courier settings and switches, all as strings, plus a Role with per-feature permission flags.
 */
package com.velnora.lewaimai.deliveryman.javabean;

/**
 * 作用：php接口登陆返回数据
 */

public class LoginServerResponse {
    public String errcode;
    public String errmsg;
    public UserInfo data;

    /**
     * Inner, non-static class. Every flag is text such as "1" or "0" rather than a boolean, so
     * callers compare strings.
     */
    public class UserInfo {

        /**
         * open_guard_window : 1表示可以弹窗,0表示不弹窗
         */

        public String lwm_sess_token;
        public String user_id;
        public String delivery_type;
        public String status;
        public Role role;
        public String allow_courier_batch_qiangdan;
        public String is_show_full_courier_income;
        public String courier_type;
        public String is_dispatcher_rush_orders;
        public String courier_level;
        public String is_delivery_upstairs;
        public String open_guard_window;
        public String is_read_guard;
        public String guard_safe_content;
        public String is_open_building_type;
    }

    /**
     * Permission flags for the order-failure, order-success and comment-list features, each a
     * string.
     */
    public class Role {
        /**
         * is_waimaiorder_orderfail : 1
         * is_waimaiorder_ordersucceeded : 1
         * is_comment_getcommentlist : 1
         */

        public String is_waimaiorder_orderfail;
        public String is_waimaiorder_ordersucceeded;
        public String is_comment_getcommentlist;
    }
}
