/*
 * Response whose data holds four strings: newest_version, version, url and tips; versions are
 * text, so any comparison must parse them.
 */
package com.velnora.lewaimai.deliveryman.javabean;

public class GetVersionServerResponse {
    public String errcode;
    public String errmsg;
    public GetVersionServerResponseData data;
    public class GetVersionServerResponseData{
        public String newest_version;
        public String version;
        public String url;
        public String tips;
    }
}
