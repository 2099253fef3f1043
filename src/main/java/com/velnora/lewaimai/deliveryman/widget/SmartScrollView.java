/*
 * Overrides onScrollChanged to classify the new scroll position and report it to one listener. The
 * check runs on every scroll step, so the listener hears the same state many times in a row, not
 * only when the state changes.
 */
package com.velnora.lewaimai.deliveryman.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener whether the content has been scrolled to the top, to the
 * bottom, or is in between. The order detail screens use it to let the drawer take the drag only
 * while the content is at its top.
 */
public class SmartScrollView extends ScrollView {

    private ISmartScrollChangedListener mSmartScrollChangedListener;

    public SmartScrollView(Context context) {
        super(context);
    }

    public SmartScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Receives the scroll position each time it changes. */
    public interface ISmartScrollChangedListener {
        /** Neither at the top nor at the bottom. */
        void onScrolledToMiddle();

        void onScrolledToBottom();

        void onScrolledToTop();
    }

    /**
     * Replaces any earlier listener; null stops the reports.
     */
    public void setScanScrollChangedListener(ISmartScrollChangedListener smartScrollChangedListener) {
        mSmartScrollChangedListener = smartScrollChangedListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mSmartScrollChangedListener == null) {
            return;
        }
        // The top test comes first, so content shorter than the view, which can't scroll, is
        // always reported as at the top.
        if (getScrollY() == 0) {
            mSmartScrollChangedListener.onScrolledToTop();
        } else if (getChildCount() > 0
                && getScrollY() + getHeight() - getPaddingTop() - getPaddingBottom() >= getChildAt(0).getHeight()) {
            // Reached when the visible height inside the padding reaches the end of the first
            // child. For example, scrollY 600 with height 900 and no padding reaches the end of a
            // 1500 px child.
            mSmartScrollChangedListener.onScrolledToBottom();
        } else {
            mSmartScrollChangedListener.onScrolledToMiddle();
        }
    }
}
