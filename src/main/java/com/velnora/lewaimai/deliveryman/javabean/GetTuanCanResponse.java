/*
 * Serializable response whose data holds a CountInfo of three count strings and rows of
 * TuanCanOrderInfo, each listing its Orders. Each row also carries two boolean flags, isSelect and
 * canSelect, which both start false.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetTuanCanResponse implements Serializable {
    public String errcode;
    public String errmsg;
    public TuancanOrderInfoDetail data;

    public class TuancanOrderInfoDetail implements Serializable{
        public CountInfo statistics_num;
        public ArrayList<TuanCanOrderInfo> rows;
    }

    public class CountInfo implements Serializable{
        public String open_count;
        public String picking_count;
        public String arriving_count;
    }

    public class TuanCanOrderInfo implements Serializable{
        public String type_id;
        public String type_name;
        public String bid;
        public String building_name;
        public String order_num;
        /**
         * building_id and station_ids are lists of strings, while bid and building_name are single
         * strings.
         */
        public ArrayList<String> building_id;
        public ArrayList<String> station_ids;
        public ArrayList<Orders> orders;
        public boolean isSelect = false;
        public boolean canSelect = false;
    }

    /**
     * Each order entry holds four identifier strings.
     */
    public class Orders implements Serializable {
        public String id;
        public String order_no;
        public String trade_no;
        public String restaurant_number;
    }


}
