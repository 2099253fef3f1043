/*
 * Response with an errcode/errmsg pair and an inner StatusInfo of three strings: status,
 * guard_status and memo.
 */
package com.velnora.lewaimai.deliveryman.javabean;

public class ChargeStatusResponse {
    public String errcode;
    public String errmsg;
    public StatusInfo data;
    public class StatusInfo{
        public String status;
        public String guard_status;
        public String memo;
    }
}
