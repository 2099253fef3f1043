/*
 * Uses error_code and error_msg rather than errcode, plus a static nested GrayData holding one
 * gray_upgrade string.
 */
package com.velnora.lewaimai.deliveryman.javabean;

public class GrayBean {
    public String error_code;
    public String error_msg;
    public GrayData data;

    public static class GrayData {
        public String gray_upgrade;
    }
}
