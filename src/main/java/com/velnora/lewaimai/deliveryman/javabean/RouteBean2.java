/*
 * Same shape as RouteBean, except the list field is named paths in lower case. Each point holds
 * address, longitude, latitude, task type, order id, and an isDone flag that starts false.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import java.util.ArrayList;

public class RouteBean2 {
    public PathBean data;
    public static class PathBean {
        public ArrayList<OrderLatLng> paths;
    }
    public static class OrderLatLng {
        public String address;//地址
        public String position_lng;//经度
        public String position_lat;//纬度
        public String task_type;
        public String order_id;//订单id
        public boolean isDone = false;

    }

}
