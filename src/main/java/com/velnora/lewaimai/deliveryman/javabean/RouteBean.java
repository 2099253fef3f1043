/*
 * Holds a route reply: data wraps a Paths list whose points carry address, longitude, latitude,
 * task type and order id as strings. The list field is capitalised, unlike RouteBean2's paths.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import java.util.ArrayList;

public class RouteBean {
    public PathBean data;
    public static class PathBean {
        public ArrayList<OrderLatLng> Paths;
    }
    public static class OrderLatLng {
        public String address;//地址
        public String position_lng;//经度
        public String position_lat;//纬度
        public String task_type;
        public String order_id;//订单id
        /**
         * isDone starts false, and no code here sets it.
         */
        public boolean isDone = false;

    }

}
