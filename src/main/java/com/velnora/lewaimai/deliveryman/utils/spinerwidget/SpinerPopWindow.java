/*
 * Adds no behaviour of its own: the constructor hands the context and adapter unchanged to
 * SpinerPopWindow3.
 */
package com.velnora.lewaimai.deliveryman.utils.spinerwidget;

import android.content.Context;

import com.velnora.lewaimai.deliveryman.base.MyBaseAdapter;

/**
 * The drop-down popup of SpinerPopWindow3, showing whatever adapter it is given (building, floor
 * and group lists).
 */
public class SpinerPopWindow extends SpinerPopWindow3 {

    public SpinerPopWindow(Context context, MyBaseAdapter adapter) {
        super(context, adapter);
    }
}
