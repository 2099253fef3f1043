package com.velnora.lewaimai.deliveryman.javabean;

/**
 * One station record of eleven string fields; coordinate_x, coordinate_y and distance are text and
 * need parsing for any calculation.
 */
public class FixedListInfo{
    public String id;
    public String status;
    public String name;
    public String address;
    public String coordinate_x;
    public String coordinate_y;
    public String distance;
    public String phone;
    public String admin_id;
    public String username;
    public String area_id;


}
