package com.velnora.lewaimai.deliveryman.javabean;

import java.util.ArrayList;

/**
 * 作用：提现详情 包含日期记录列表和额外信息
 */

public class MoneyRecordResponse {
    public String errcode;
    public String errmsg;
    public MoneyRecord data;
    public class MoneyRecord{
        /**
         * Total paid amount as a string.
         */
        public String sumData;
        /**
         * The per-day entries, sharing the name data with the outer field.
         */
        public ArrayList<MoneyRecordBean> data;
    }
    /*sumData | string 支付总金额
    data | Array 支付记录数组
    data—>day | string 日期
    data—>sum | string 支付了多少元*/
}
