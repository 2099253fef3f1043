/*
 * One cabinet entry of a list reply: name, address, id, distance, and small and big counts with
 * their totals, all strings.
 */
package com.velnora.lewaimai.deliveryman.javabean;

public class QuCanGuiListBean {
    public String small; //小格子数量
    public String big;
    public String name;
    public String address;
    public String small_total;
    public String cabinet_id;//智能柜ID
    public String big_total;
    public String distance;//距离

}
