/*
 * Base for responses, carrying two pairs of error code and message fields, all as strings.
 */
package com.velnora.lewaimai.deliveryman.javabean;

public class BaseBean {
    public String error_code;
    public String error_msg;
    public String errcode;
    public String errmsg;
}
