/*
 * Selectable list entry with an id and a name; isSelect stays false until a caller marks it.
 */
package com.velnora.lewaimai.deliveryman.javabean;

public class NameBean {
    public boolean isSelect = false;
    public String id;
    public String name;
}
