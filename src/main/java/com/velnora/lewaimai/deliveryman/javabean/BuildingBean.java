/*
 * One building entry with id and name strings, a list of FloorBean, and an isSelect flag that
 * starts false.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import java.util.ArrayList;

public class BuildingBean{
    public String building;
    public String id;
    public ArrayList<FloorBean> floors;
    public boolean isSelect = false;
}
