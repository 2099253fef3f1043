/*
 * Reply wrapper: errcode and errmsg plus a list of NameBean entries.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import java.util.ArrayList;

public class QunZuResopnse {
    public String errcode;
    public String errmsg;
    public ArrayList<NameBean> data;
}
