/*
 * Plain holder for one position fix, with coordinates and log time kept as strings.
 */
package com.velnora.lewaimai.deliveryman.javabean;

public class LocationBean {
    public String longitude;//经度
    public String latitude;//纬度
    public String logtime;//时间
}
