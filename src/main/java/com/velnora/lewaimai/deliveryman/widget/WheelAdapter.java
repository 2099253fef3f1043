package com.velnora.lewaimai.deliveryman.widget;

/**
 * Supplies the items a WheelView shows.
 */
public interface WheelAdapter {

    /**
     * @return the number of items
     */
    int getItemsCount();

    /**
     * @param index item index
     * @return the item's text, or null for an index out of range
     */
    String getItem(int index);

    /**
     * @return the widest item's length in characters, used to size the wheel; a value below 1
     * means the wheel measures the items themselves
     */
    int getLength();
}
