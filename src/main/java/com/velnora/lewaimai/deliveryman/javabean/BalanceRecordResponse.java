/*
 * Wraps an errcode/errmsg pair around a detail record with two string totals and a list of
 * BalanceRecordBean entries.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import java.util.ArrayList;

public class BalanceRecordResponse {
    public String errcode;
    public String errmsg;
    public BalanceDetail data;

    /**
     * Non-static inner class, so creating one directly needs an enclosing BalanceRecordResponse
     * instance.
     */
    public class BalanceDetail{
        public String commission_account_sum;
        public String commission_balance;
        public ArrayList<BalanceRecordBean> balanceHistory;
    }
}
