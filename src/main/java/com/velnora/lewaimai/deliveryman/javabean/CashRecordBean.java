/*
 * One record of eleven string fields, amounts and statuses included, so callers must parse any
 * number before comparing.
 */
package com.velnora.lewaimai.deliveryman.javabean;

public class CashRecordBean {
    public String id;
    public String init_date;
    public String money;
    public String status;
    public String headbankname;
    public String  bankcard_no;
    public String  bankusername;
    public String  bankname;
    public String withdraw_money;
    public String withdraw_status;
    public String service_money;
}
