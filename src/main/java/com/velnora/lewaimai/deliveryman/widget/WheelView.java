/*
 * Draws a column of adapter items around currentItem and shifts them by scrollingOffset, which
 * doScroll folds into whole item steps. Drags feed doScroll directly through the GestureDetector.
 * Flings and the final settle both run through one Scroller, which computeScroll reads each frame
 * and passes to doScroll as deltas. justifying tells these two uses of the scroller apart.
 * isScrollingPerformed makes the scroll listeners hear one start and one finish per scroll. Item
 * height, measured size and drawing all derive from the text size.
 */
package com.velnora.lewaimai.deliveryman.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.List;

/**
 * A wheel picker: the adapter's items are shown in a column of five rows, and the item in the
 * middle row, between two lines, is the current one. Dragging or flinging turns the wheel and it
 * settles on the nearest item. A cyclic wheel runs on from the last item to the first.
 */
public class WheelView extends View {

    /**
     * Rows in view; onMeasure sizes the wheel to exactly this many item heights.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int SCROLL_DURATION = 400;
    private static final int COLOR_ITEM = Color.parseColor("#FF999999");
    private static final int COLOR_VALUE = Color.parseColor("#FF333333");
    private static final int COLOR_LINE = Color.parseColor("#FFDDDDDD");

    /**
     * Item text size in pixels; 0 or less means 18sp. Set it before the wheel is laid out.
     */
    public int TEXT_SIZE;

    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private String label;

    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /** How far the items are drawn off their rest position, in pixels; positive is downwards. */
    private int scrollingOffset;
    /**
     * Set by startScrolling and cleared by finishScrolling, so each scroll listener call happens
     * once per scroll.
     */
    private boolean isScrollingPerformed;
    /**
     * Last scroller Y already applied, so computeScroll passes on only the change. It is 0 at the
     * start of a settle and the list position at the start of a fling.
     */
    private int lastScrollY;
    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    /** True while the scroller settles the wheel, false while it runs a fling. */
    private boolean justifying;

    /**
     * Changing listeners hear every item change, including each step passed while scrolling.
     * Scrolling listeners hear only start and finish.
     */
    private final List<OnWheelChangedListener> changingListeners = new LinkedList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(COLOR_LINE);
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops a running fling or settle where it is.
                scroller.forceFinished(true);
                // A settle cut off here is started again by justify when the finger lifts.
                justifying = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is the old finger position minus the new one, so its negation moves
                // the items with the finger.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The fling runs over the list position, from 0 at the first item to the last
                // item; a cyclic wheel has no bounds.
                lastScrollY = currentItem * getItemHeight() - scrollingOffset;
                // The position is currentItem times the item height minus the offset: item 3 at
                // 100 px with offset 20 is 280. A cyclic wheel gets half the int range each way,
                // so it never hits a bound.
                int maxY = cyclic ? Integer.MAX_VALUE / 2 : (getItemsCount() - 1) * getItemHeight();
                int minY = cyclic ? -maxY : 0;
                justifying = false;
                // The velocity is halved and negated, so an upward fling, with negative velocityY,
                // moves the list position towards later items.
                scroller.fling(0, lastScrollY, 0, (int) -velocityY / 2, 0, 0, minY, maxY);
                startScrolling();
                postInvalidateOnAnimation();
                return true;
            }
        });
        // With long press off, a finger held still before dragging still produces scroll events.
        gestureDetector.setIsLongpressEnabled(false);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /**
     * Sets the items; the current item is kept, moved back to the last item when the new adapter
     * has fewer.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = getItemsCount();
        if (count > 0 && currentItem >= count) {
            // The move back goes through setCurrentItem, so the changing listeners hear it.
            setCurrentItem(count - 1);
        }
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /**
     * @param label text drawn beside the current item, for example "年"
     */
    public void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Selects the item, wrapping the index on a cyclic wheel, and tells the changing listeners.
     * An index out of range on a non-cyclic wheel is ignored.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Wraps both ways: on 12 items, -1 gives 11 and 13 gives 1.
            index = ((index % count) + count) % count;
        }
        // The same index fires nothing and skips the redraw.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /**
     * A missing adapter counts as empty, which makes scrolling and setCurrentItem do nothing.
     */
    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float getTextSizePx() {
        return TEXT_SIZE > 0 ? TEXT_SIZE : 18 * getResources().getDisplayMetrics().scaledDensity;
    }

    private int getItemHeight() {
        // Twice the text size, so 57 px text gives rows of 114 px.
        return (int) (getTextSizePx() * 2);
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
    }

    /**
     * Moves the items by delta pixels (positive is downwards), changing the current item each
     * time they pass a whole item. A non-cyclic wheel stops at its first and last items, with at
     * most half an item of overscroll.
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        int itemHeight = getItemHeight();
        if (count == 0 || itemHeight == 0) {
            return;
        }
        scrollingOffset += delta;
        // Integer division truncates toward zero, so only whole items move. With itemHeight 100,
        // an offset of 250 is 2 steps and leaves 50.
        int steps = scrollingOffset / itemHeight;
        // Items moving down bring earlier items into the middle, so positive steps lower the
        // index.
        int pos = currentItem - steps;
        if (cyclic) {
            pos = ((pos % count) + count) % count;
        } else {
            pos = Math.max(0, Math.min(count - 1, pos));
            // Steps are recomputed from the clamped index, so the part that could not move stays
            // in the offset for the limit below to trim.
            steps = currentItem - pos;
        }
        scrollingOffset -= steps * itemHeight;
        setCurrentItem(pos);
        if (!cyclic) {
            // Example, non-cyclic at item 1 with 100 px items: offset 250 steps to item 0 with 150
            // left, which is cut to 50, half an item.
            if (currentItem == 0 && scrollingOffset > itemHeight / 2) {
                scrollingOffset = itemHeight / 2;
            } else if (currentItem == count - 1 && scrollingOffset < -itemHeight / 2) {
                scrollingOffset = -itemHeight / 2;
            }
        }
        invalidate();
    }

    /**
     * Settles the wheel on the item nearest the middle row: past half an item it goes on to the
     * next item, otherwise it goes back.
     */
    private void justify() {
        int itemHeight = getItemHeight();
        int offset = scrollingOffset;
        int distance;
        // Past half an item towards a neighbour that exists, the move is finished; otherwise the
        // offset goes back to 0. With 100 px items, offset 60 moves 40 more, which doScroll turns
        // into a step, and offset 30 moves back 30.
        if (offset > itemHeight / 2 && (cyclic || currentItem > 0)) {
            distance = itemHeight - offset;
        } else if (offset < -itemHeight / 2 && (cyclic || currentItem < getItemsCount() - 1)) {
            distance = -itemHeight - offset;
        } else {
            distance = -offset;
        }
        // Already aligned, so the scroll ends here without starting the scroller.
        if (distance == 0) {
            finishScrolling();
            return;
        }
        justifying = true;
        // The settle counts from 0 in item movement, so its deltas go to doScroll as they are.
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, distance, SCROLL_DURATION);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Runs while the scroller is active, and each frame applies only the distance since the
        // last frame.
        if (scroller.computeScrollOffset()) {
            int currY = scroller.getCurrY();
            int delta = currY - lastScrollY;
            lastScrollY = currY;
            // Settling runs in item movement; a fling runs in list position, the other way round.
            doScroll(justifying ? delta : -delta);
            if (scroller.isFinished()) {
                if (justifying) {
                    justifying = false;
                    finishScrolling();
                } else {
                    // A finished fling leaves the wheel between items, so it hands over to a
                    // settle. A finished settle ends the scroll.
                    justify();
                }
            } else {
                // Asks for another frame until the scroller finishes.
                postInvalidateOnAnimation();
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            // Touches are consumed even without an adapter, so nothing reaches the views behind.
            return true;
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // On lift the wheel settles, unless a fling has just started; then the settle follows when
        // the fling ends.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            justify();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        itemPaint.setTextSize(getTextSizePx());
        float itemWidth = 0;
        if (adapter != null) {
            if (adapter.getLength() > 0) {
                // Width from the adapter's length hint, counted in widths of the character 0: 4
                // characters at 10 px each is 40 px.
                itemWidth = itemPaint.measureText("0") * adapter.getLength();
            } else {
                for (int i = 0; i < adapter.getItemsCount(); i++) {
                    String item = adapter.getItem(i);
                    if (item != null) {
                        itemWidth = Math.max(itemWidth, itemPaint.measureText(item));
                    }
                }
            }
        }
        float labelWidth = label == null ? 0 : itemPaint.measureText(label);
        // The label width is counted on both sides so the items stay centred with room for the
        // label on the right, plus one text size of extra space.
        int width = (int) (itemWidth + 2 * labelWidth + getTextSizePx()) + getPaddingLeft() + getPaddingRight();
        // Five rows: 40 px text gives 80 px rows and 400 px in all, plus padding.
        int height = getItemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        int itemHeight = getItemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        itemPaint.setTextSize(getTextSizePx());
        Paint.FontMetrics fm = itemPaint.getFontMetrics();
        // Shifts the baseline so the text is centred on each row's y.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;

        // Three rows each side of the middle, one more than the two visible, so rows sliding in
        // during a scroll are already drawn.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic && count > 0) {
                index = ((index % count) + count) % count;
            }
            // On a non-cyclic wheel, rows before the first item or after the last stay empty.
            if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollingOffset;
            // The middle row gets the value colour only while it is less than half an item off.
            itemPaint.setColor(i == 0 && Math.abs(scrollingOffset) < itemHeight / 2 ? COLOR_VALUE : COLOR_ITEM);
            canvas.drawText(text, centerX, y + baselineShift, itemPaint);
        }
        if (label != null) {
            itemPaint.setColor(COLOR_VALUE);
            float textWidth = count > 0 && adapter.getItem(currentItem) != null
                    ? itemPaint.measureText(adapter.getItem(currentItem)) : 0;
            itemPaint.setTextAlign(Paint.Align.LEFT);
            // The label sits a quarter of the text size right of the current item's text, on the
            // middle row, and does not move with the offset.
            canvas.drawText(label, centerX + textWidth / 2f + getTextSizePx() / 4f, centerY + baselineShift, itemPaint);
            itemPaint.setTextAlign(Paint.Align.CENTER);
        }
        // Lines half an item above and below the centre mark the middle row.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
    }
}
