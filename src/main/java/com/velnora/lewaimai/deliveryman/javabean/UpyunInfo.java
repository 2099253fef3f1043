package com.velnora.lewaimai.deliveryman.javabean;

/**
 * Upload settings from the server. bucket_name and form_api_key are set only when data is present.
 */
public class UpyunInfo {

    /**
     * errcode : 0
     * errmsg : 调用成功
     * data : {"bucket_name":"BUCKET_NAME","form_api_key":"FORM_API_KEY"}
     */

    public String errcode;
    public String errmsg;
    public Upyun data;

    public class Upyun {
        /**
         * bucket_name : BUCKET_NAME
         * form_api_key : FORM_API_KEY
         */

        public String bucket_name;
        public String form_api_key;
    }
}
