/*
 * Response holding errmsg, errcode and a list of CashRecordBean entries.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import java.util.ArrayList;

public class CashRecordResponse {
    public String errmsg;
    public String errcode;
    public ArrayList<CashRecordBean> data;
}
