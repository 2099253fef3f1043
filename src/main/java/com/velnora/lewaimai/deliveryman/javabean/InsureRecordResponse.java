/*
 * Reply envelope for the insurance record list, with the records under data.datas as
 * InsureRecordBean items.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import java.util.ArrayList;

/**
 * 作用：保险记录列表返回数据
 */

public class InsureRecordResponse {
    public InsureList data;
    public String errcode;
    public String errmsg;

    public class InsureList {
        public ArrayList<InsureRecordBean> datas;
    }
}
