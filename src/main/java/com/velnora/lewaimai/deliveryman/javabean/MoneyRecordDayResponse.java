package com.velnora.lewaimai.deliveryman.javabean;

import java.util.ArrayList;

/**
 * 作用：提现详情 包含提现记录条目列表和额外信息
 */

public class MoneyRecordDayResponse {
    public String errcode;
    public String errmsg;
    public MoneyRecordDay data;
    public class MoneyRecordDay{
        /**
         * Total withdrawal amount as a string.
         */
        public String  sumData;
        /**
         * The withdrawal entries, which may be null or empty.
         */
        public ArrayList<BalanceRecordBean> balanceHistory;

    }
/*sumData | string 总提现金额
balanceHistory | Array 提现记录数组*/
}
