/*
 * Holds the parsed reply for one cabinet: errcode and errmsg at the top, then data with the
 * cabinet's identity, location and settings, and data.cabinet_info with per-size cell counts.
 * Every value, numbers included, is a String. A reader therefore parses big_cell_count and similar
 * fields itself and must cope with empty strings, such as the blank coordinates in the sample.
 */
package com.velnora.lewaimai.deliveryman.javabean;

public class SingleCanbinetInfoResponse {

    /**
     * errcode : 0
     * errmsg :
     * data : {"id":"266","name":"test","admin_id":"856","coordinate_x":"","coordinate_y":"","area_id":"5","address":"","type":"1","status":"1","secret_key":"","device_id":"","app_id":"","product_key":"","cabinet_station_id":"","big_cell_count":"2","small_cell_count":"2","cabinet_info":{"small":"1","small_total":"2","middle":"2","middle_total":"2","big":"2","big_total":"2","can_warm":"1"}}
     */

    public String errcode;
    public String errmsg;
    /**
     * data nests SingleCanbinetInfo, whose cabinet_info field nests CanbinetInfo, mirroring the
     * shape of the sample object.
     */
    public SingleCanbinetInfo data;

    public class SingleCanbinetInfo {
        /**
         * id : 266
         * name : test
         * admin_id : 856
         * coordinate_x :
         * coordinate_y :
         * area_id : 5
         * address :
         * type : 1
         * status : 1
         * secret_key :
         * device_id :
         * app_id :
         * product_key :
         * cabinet_station_id :
         * big_cell_count : 2
         * small_cell_count : 2
         * cabinet_info : {"small":"1","small_total":"2","middle":"2","middle_total":"2","big":"2","big_total":"2","can_warm":"1"}
         */

        public String id;
        public String name;
        public String admin_id;
        public String coordinate_x;
        public String coordinate_y;
        public String area_id;
        public String address;
        public String type;
        public String status;
        public String secret_key;
        public String device_id;
        public String app_id;
        public String product_key;
        public String cabinet_station_id;
        public String big_cell_count;
        public String small_cell_count;
        public CanbinetInfo cabinet_info;
    }

    public class CanbinetInfo {
        /**
         * small : 1
         * small_total : 2
         * middle : 2
         * middle_total : 2
         * big : 2
         * big_total : 2
         * can_warm : 1
         */

        public String small;
        /**
         * Each size has a plain value and a _total value; in the sample small is 1 against
         * small_total 2, while middle and big equal their totals.
         */
        public String small_total;
        public String middle;
        public String middle_total;
        public String big;
        public String big_total;
        public String can_warm;


    }

}
