/*
 * Holds a single count of usable compartments, carried as a string.
 */
package com.velnora.lewaimai.deliveryman.javabean;

public class QuCanTypeBean {
    public String num; //可用格子数量
}
