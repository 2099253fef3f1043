/*
 * One floor entry with id and floor strings plus an isSelect flag that starts false.
 */
package com.velnora.lewaimai.deliveryman.javabean;

public class FloorBean{
    public String id;
    public String floor;
    public boolean isSelect = false;
}
