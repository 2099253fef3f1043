/*
 * Places child views in rows from left to right and starts a new row when the running width passes
 * the group's width. onMeasure measures every child and counts the rows needed at the available
 * width. It then reports a height of that many padded rows. onLayout walks the children in the
 * same order and places each one by its right and bottom edges. Both passes use VIEW_MARGIN around
 * each child and jiange as an extra gap between neighbours in a row.
 */
package com.velnora.lewaimai.deliveryman.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays out its children left to right, wrapping to a new row when a row is full.
 */
public class MyViewGroup extends ViewGroup {
    private static final int VIEW_MARGIN = 8;
    /**
     * Extra horizontal gap added before every child except the first, in both measuring and
     * layout.
     */
    private int jiange = 10;

    public MyViewGroup(Context context) {
        super(context);
    }

    public MyViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        int row = 0;
        int lengthX = 0;
        int lengthY = 0;
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            // lengthX holds the right edge of the current child, so the first child ends at width
            // + 8 and each later one adds its width + 8 + jiange.
            if (i == 0) {
                lengthX += width + VIEW_MARGIN;
            } else {
                lengthX += width + VIEW_MARGIN + jiange;
            }
            // Bottom edge of the current row, taken from this child's height. For example, row 1
            // with height 40 gives 1*(40+8)+8+8+40 = 104.
            lengthY = row * (height + VIEW_MARGIN) + VIEW_MARGIN + VIEW_MARGIN + height;
            // If the right edge passes the group's width (r - l), the child moves to the start of
            // the next row. Its right edge resets as if it were the first child.
            if (lengthX > r - l) {
                lengthX = width + VIEW_MARGIN;
                row++;
                lengthY = row * (height + VIEW_MARGIN) + VIEW_MARGIN + VIEW_MARGIN + height;
            }
            // Edges were tracked as right and bottom, so left and top are found by subtracting the
            // measured size.
            child.layout(lengthX - width, lengthY - height, lengthX, lengthY);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int lengthX = MeasureSpec.getSize(widthMeasureSpec);
        int length = 0;
        int row = 1;
        int eachHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // Running row width, computed the same way as lengthX in onLayout.
            length += child.getMeasuredWidth() + VIEW_MARGIN + (i == 0 ? 0 : jiange);
            eachHeight = VIEW_MARGIN + VIEW_MARGIN + child.getMeasuredHeight();
            final int compare = length;
            // Reaching the available width counts one more row and restarts the running width with
            // this child alone.
            if (compare >= lengthX) {
                row++;
                length = child.getMeasuredWidth() + VIEW_MARGIN;
            }
        }

        // eachHeight comes from the last child measured. Height 40 gives eachHeight 56, and with 2
        // rows (8+56+8)*2 = 144.
        int allHeight = (VIEW_MARGIN + eachHeight + VIEW_MARGIN) * row;
        // resolveSize keeps the wanted size unless the parent's spec is EXACTLY or a smaller
        // AT_MOST.
        int width = resolveSize(lengthX, widthMeasureSpec);
        int height = resolveSize(allHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
