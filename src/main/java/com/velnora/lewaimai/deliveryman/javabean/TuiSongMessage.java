/*
 * Carries one push message's fields as public strings, filled from the push extras map by getMsg.
 * It is Serializable so instances can be written with Java serialization.
 */
package com.velnora.lewaimai.deliveryman.javabean;

import java.io.Serializable;
import java.util.Map;

public class TuiSongMessage implements Serializable {

    public String order_id;
    public String content;//短信内容
    public String order_type;//短信类型
    public String tip;
    public String msg_id;
    public String title;
    public String category_type;
    public String work_status;
    public String order_no;

    /**
     * Copies the nine known keys from the map by name. A key the map lacks leaves its field null,
     * and keys not listed here are ignored. The map itself must not be null.
     */
    public static TuiSongMessage getMsg(Map<String, String> CloudPushMessage) {
        TuiSongMessage msg = new TuiSongMessage();
        msg.order_id = CloudPushMessage.get("order_id");
        msg.content = CloudPushMessage.get("content");
        msg.order_type = CloudPushMessage.get("order_type");
        msg.title = CloudPushMessage.get("title");
        msg.category_type= CloudPushMessage.get("category_type");
        msg.order_no = CloudPushMessage.get("order_no");
        msg.tip = CloudPushMessage.get("tip");
        msg.msg_id = CloudPushMessage.get("msg_id");
        msg.work_status = CloudPushMessage.get("work_status");
        return msg;
    }

    public String getContent() {
        return content;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }
}
