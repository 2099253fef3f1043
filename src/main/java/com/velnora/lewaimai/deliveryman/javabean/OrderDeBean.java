/*
 * Pairs a day with its count, both held as strings.
 */
package com.velnora.lewaimai.deliveryman.javabean;

public class OrderDeBean {
    public String day; //那天
    public String count;//访问次数
}
