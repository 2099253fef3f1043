/*
 * One record of six string fields; all amounts are kept as text, so any arithmetic needs parsing
 * first.
 */
package com.velnora.lewaimai.deliveryman.javabean;

public class BalanceRecordBean {
    public String balance;
    public String change_cause;
    public String change_date;
    public String change_type;
    public String new_balance;
    public String order_no;
}
