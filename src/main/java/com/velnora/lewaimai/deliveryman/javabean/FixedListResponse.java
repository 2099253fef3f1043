/*
 * Response whose data holds two string flags and two lists, one of FixedListInfo and one of
 * QuCanGuiListBean.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import java.util.ArrayList;

public class FixedListResponse {
    public String errcode;
    public String errmsg;
    public FixedInfo data;

    public class FixedInfo{
        public String allow_fixed_station;
        public String allow_cabinet;
        public ArrayList<FixedListInfo> fixed_station;
        public ArrayList<QuCanGuiListBean> cabinet;
    }
}
