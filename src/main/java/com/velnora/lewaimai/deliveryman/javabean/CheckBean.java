/*
 * Holds one option's text and whether it is ticked; getPickerViewText lets the picker display the
 * text.
 */
package com.velnora.lewaimai.deliveryman.javabean;

/**
 * One choice in a picker list (e.g. a bank name) with its checked state.
 */
public class CheckBean {
    public String text;
    public boolean isChecked = false;

    /**
     * The text the options picker shows for this item.
     */
    public String getPickerViewText() {
        return text;
    }
}
