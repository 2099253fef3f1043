/*
 * Response pairing errcode and errmsg with a single FixedListInfo as data.
 */
package com.velnora.lewaimai.deliveryman.javabean;

public class FixedPointInfoResponse {
    public String errcode;
    public String errmsg;
    public FixedListInfo data;
}
