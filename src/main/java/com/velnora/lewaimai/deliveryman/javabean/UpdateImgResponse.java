/*
 * Parsed reply of an image upload; data carries only the returned id.
 */
package com.velnora.lewaimai.deliveryman.javabean;

public class UpdateImgResponse {
    public String errcode;
    public String errmsg;
    public UpdateImgInfo data;

    public class UpdateImgInfo {
        public String id;
    }
}
