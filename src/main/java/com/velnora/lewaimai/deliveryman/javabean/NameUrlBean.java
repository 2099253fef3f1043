/*
 * Plain pair of a display name and a URL string.
 */
package com.velnora.lewaimai.deliveryman.javabean;

/**
 * 作用：名字urljavabean
 */

public class NameUrlBean {
    public String name;
    public String url;
}
