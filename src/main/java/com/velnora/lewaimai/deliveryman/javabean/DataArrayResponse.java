/*
 * Response whose data list holds DataItem, an inner class with no fields, so items carry no
 * values.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import java.util.ArrayList;

public class DataArrayResponse {
    public String errcode;
    public String errmsg;
    public ArrayList<DataItem> data;

    public class DataItem {

    }

}
