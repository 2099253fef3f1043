/*
 * Reply wrapper: errcode and errmsg plus a list of QuCanGuiListBean entries.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import java.util.ArrayList;

public class QuCanGuiListResponse {
    public String errcode;
    public String errmsg;
    public ArrayList<QuCanGuiListBean> data;
}
