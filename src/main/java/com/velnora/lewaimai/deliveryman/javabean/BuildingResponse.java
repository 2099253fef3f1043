/*
 * Response wrapping an errcode/errmsg pair and a list of BuildingBean entries.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import java.util.ArrayList;

public class BuildingResponse{
    public String errcode;
    public String errmsg;
    public ArrayList<BuildingBean> data;
}
