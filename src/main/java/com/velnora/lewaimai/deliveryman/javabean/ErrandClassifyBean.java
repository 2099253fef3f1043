/*
 * One classification entry holding two strings, title and title_type.
 */
package com.velnora.lewaimai.deliveryman.javabean;

public class ErrandClassifyBean{
    public String title;
    public String title_type;
}
