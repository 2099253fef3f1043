/*
 * Reply envelope for the keyword request, whose data is a list of id and name pairs.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import java.util.ArrayList;

/**
 * 作用：关键词请求返回数据
 */

public class KeyWordsResponse {
    public String errcode;
    public String errmsg;
    public ArrayList<KeyWords> data;

    public class KeyWords {
        public String id;
        public String name;
    }
}
