/*
 * Reply envelope for the personal-information request: errcode, errmsg and an Identify payload.
 */
package com.velnora.lewaimai.deliveryman.javabean;

/**
 * 作用：获取个人信息请求返回数据
 */

public class IdentifyResponse {
    public String errcode;
    public String errmsg;
    public Identify data;
}
