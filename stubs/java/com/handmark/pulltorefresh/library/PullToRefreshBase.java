// Stand-in for PullToRefresh's PullToRefreshBase: a vertical LinearLayout holding a header label,
// the refreshable view (in a FrameLayout) and a footer label. Dragging down while the view is at
// its top (or up while at its bottom) past a threshold and releasing starts a refresh in that
// direction, if the Mode allows it, and calls the OnRefreshListener2; onRefreshComplete() ends it.
// setRefreshing() / triggerRefresh(fromStart) start a refresh without a gesture.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** The wrapped view (public: the app reads this field directly). */
    public T mRefreshableView;

    private final FrameLayout refreshableViewWrapper;
    private final Label header;
    private final Label footer;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private float downY;
    private boolean dragging;
    private boolean draggingFromStart;
    private final int touchSlop;
    private final int threshold;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The library moves the header or footer with the finger at half the finger's travel and
        // arms a refresh once that passes the header's size. It then scrolls back smoothly when
        // the refresh ends. This stub never moves the content: it only swaps label text, compares
        // raw finger travel with this fixed 60 dp, and hides the labels at once.
        threshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        header = new Label(context, "下拉刷新", "正在刷新...", "松开刷新");
        footer = new Label(context, "上拉加载", "正在加载...", "松开加载");
        refreshableViewWrapper = new FrameLayout(context);
        mRefreshableView = createRefreshableView(context, attrs);
        refreshableViewWrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.addView(header, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        super.addView(refreshableViewWrapper, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(footer, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the wrapped view shows its first item at the very top. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the wrapped view shows its last item at the very bottom. */
    protected abstract boolean isReadyForPullEnd();

    protected FrameLayout getRefreshableViewWrapper() {
        return refreshableViewWrapper;
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode == null ? Mode.PULL_FROM_START : mode;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /** Starts a pull-from-start refresh (as if pulled down), calling the listener. */
    public final void setRefreshing() {
        triggerRefresh(true);
    }

    /**
     * Starts a refresh as if pulled from the start (down) or the end (up) and calls the listener,
     * if the Mode permits that direction and no refresh is running. Returns whether it started.
     */
    public final boolean triggerRefresh(boolean fromStart) {
        if (refreshing || !(fromStart ? mode.permitsPullFromStart() : mode.permitsPullFromEnd())) {
            return false;
        }
        refreshing = true;
        Label label = fromStart ? header : footer;
        label.show(label.refreshingLabel);
        if (listener != null) {
            if (fromStart) {
                listener.onPullDownToRefresh(this);
            } else {
                listener.onPullUpToRefresh(this);
            }
        }
        return true;
    }

    public final void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    /** The labels of the header (includeStart) and/or footer (includeEnd). */
    public final ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence label) {
                if (includeStart) header.pullLabel = label;
                if (includeEnd) footer.pullLabel = label;
            }

            @Override
            public void setRefreshingLabel(CharSequence label) {
                if (includeStart) header.refreshingLabel = label;
                if (includeEnd) footer.refreshingLabel = label;
            }

            @Override
            public void setReleaseLabel(CharSequence label) {
                if (includeStart) header.releaseLabel = label;
                if (includeEnd) footer.releaseLabel = label;
            }
        };
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing, this stub passes every touch on to the wrapped view. The library by
        // default eats move events during a refresh, so the list cannot scroll then.
        if (refreshing || mode == Mode.DISABLED) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Unlike the library, this stub starts a pull on any vertical move past the touch
                // slop, even a mostly sideways one. The library by default also requires the
                // vertical distance to exceed the horizontal one.
                if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
                    dragging = true;
                    draggingFromStart = true;
                } else if (-dy > touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                    dragging = true;
                    draggingFromStart = false;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || mode == Mode.DISABLED) {
            return false;
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                Label label = draggingFromStart ? header : footer;
                float pulled = draggingFromStart ? dy : -dy;
                label.show(pulled >= threshold ? label.releaseLabel : label.pullLabel);
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    float distance = draggingFromStart ? dy : -dy;
                    if (distance >= threshold) {
                        triggerRefresh(draggingFromStart);
                    } else {
                        onRefreshComplete();
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    onRefreshComplete();
                }
                return false;
            default:
                return dragging;
        }
    }

    /** A header or footer showing one of its three labels. */
    private static final class Label extends TextView {
        CharSequence pullLabel;
        CharSequence refreshingLabel;
        CharSequence releaseLabel;

        Label(Context context, CharSequence pull, CharSequence refreshing, CharSequence release) {
            super(context);
            pullLabel = pull;
            refreshingLabel = refreshing;
            releaseLabel = release;
            setGravity(Gravity.CENTER);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            setPadding(pad, pad, pad, pad);
            setVisibility(GONE);
        }

        void show(CharSequence text) {
            setText(text);
            setVisibility(VISIBLE);
        }
    }
}
