/*
 * Response wrapping an errcode/errmsg pair and a list of ErrandClassifyBean entries.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import java.util.ArrayList;

public class ErrandClassifyResponse{
    public String errcode;
    public String errmsg;
    public ArrayList<ErrandClassifyBean> data;
}
