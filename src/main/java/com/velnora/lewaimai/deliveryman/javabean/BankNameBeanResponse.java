/*
 * Serializable response pairing errcode and errmsg with a plain list of strings as its data.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import java.io.Serializable;
import java.util.ArrayList;

public class BankNameBeanResponse implements Serializable {
        public String errcode;
        public String errmsg;
        public ArrayList<String> data;
}
