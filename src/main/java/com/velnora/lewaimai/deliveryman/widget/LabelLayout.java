/*
 * A thin subclass of MyViewGroup whose only change is the bounds it hands to the parent class's
 * layout.
 */
package com.velnora.lewaimai.deliveryman.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.velnora.lewaimai.deliveryman.utils.MyViewGroup;

/**
 * Row of role labels on the mine screen; the labels wrap onto new rows as MyViewGroup lays them
 * out.
 */
public class LabelLayout extends MyViewGroup {

    public LabelLayout(Context context) {
        super(context);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Children are placed in this view's own coordinates, so the wrap runs from 0 to the view's
     * width whatever the view's position in its parent.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // For a view laid out at l 30 and r 330, MyViewGroup gets 0 and 300.
        super.onLayout(changed, 0, 0, r - l, b - t);
    }
}
