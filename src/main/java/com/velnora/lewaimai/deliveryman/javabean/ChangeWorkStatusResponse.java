/*
 * Response with an errcode/errmsg pair and an inner record holding a single status string.
 */
package com.velnora.lewaimai.deliveryman.javabean;

public class ChangeWorkStatusResponse {
    public String errcode;
    public String errmsg;
    public WorkStatusInfo data;

    public class WorkStatusInfo{
        public String status;
    }
}
