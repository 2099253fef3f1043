/*
 * Turns finger moves into header height or footer bottom padding, and a release into a refresh or
 * load-more call followed by an animated return. onTouchEvent is the entry point. Moves while the
 * top row shows change the header's layout height, and moves while the last row shows change the
 * footer's bottom padding, each divided by OFFSET_RADIO. A Scroller then animates either value
 * back through computeScroll, and scrollBack says which one its current Y stands for. onScroll
 * keeps totalItemCount, which the bottom-of-list tests need.
 */
package com.velnora.lewaimai.deliveryman.utils.XListView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ListView with a pull-down-to-refresh header and a pull-up (or tap) to load more footer. Pulling
 * the header past its full height and letting go calls IXListViewListener.onRefresh; pulling the
 * footer up far enough, or tapping it, calls onLoadMore. The caller ends either state with
 * stopRefresh or stopLoadMore. Both features can be switched on and off.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * The two values of scrollBack: the running Scroller animation sets the header height or the
     * footer padding.
     */
    private static final int SCROLL_BACK_HEADER = 0;
    private static final int SCROLL_BACK_FOOTER = 1;
    /**
     * Duration of the spring-back animation, in milliseconds.
     */
    private static final int SCROLL_DURATION = 400;
    /** Pull distance is divided by this, so the header and footer move slower than the finger. */
    private static final float OFFSET_RADIO = 1.8f;

    /**
     * States shared by header and footer. LOADING means the listener has been called and the
     * matching stop method has not come yet.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_LOADING = 2;

    /**
     * Raw screen Y of the previous touch event. -1 means no gesture is in progress.
     */
    private float lastY = -1;
    private Scroller scroller;
    private int scrollBack;
    /**
     * The caller's scroll listener. The view registers itself as the real one and passes events
     * on.
     */
    private OnScrollListener scrollListener;
    private IXListViewListener listViewListener;

    private LinearLayout headerView;
    private LinearLayout headerContent;
    private TextView headerHintView;
    private TextView headerTimeView;
    /**
     * Header height needed to trigger a refresh, and the height the header rests at while
     * refreshing.
     */
    private int headerHeight;
    private int headerState = STATE_NORMAL;
    private boolean enablePullRefresh = true;
    /**
     * True from the release that started a refresh until stopRefresh.
     */
    private boolean pullRefreshing = false;

    private LinearLayout footerView;
    private TextView footerHintView;
    /**
     * Despite its name, this holds the footer's bottom padding in pixels.
     */
    private int footerBottomMargin;
    private int footerState = STATE_NORMAL;
    private boolean enablePullLoad;
    private boolean pullLoading;
    private boolean noMoreData;
    private boolean isFooterReady = false;
    /**
     * Footer padding above which a release loads more.
     */
    private int pullLoadMoreDelta;

    /**
     * Row count from the last onScroll, header and footer rows included. The footer is the last
     * row, at totalItemCount - 1.
     */
    private int totalItemCount;

    public XListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    /** Called when the list is pulled to refresh or to load more. */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private void initWithContext(Context context) {
        scroller = new Scroller(context);
        // The overridden setOnScrollListener only stores the caller's listener, so super is called
        // to register this view.
        super.setOnScrollListener(this);
        float density = context.getResources().getDisplayMetrics().density;
        // On a screen with density 3 this gives 180 px for the header and 150 px for the load-more
        // threshold.
        headerHeight = (int) (60 * density);
        pullLoadMoreDelta = (int) (50 * density);

        // The header's height grows with the pull; its content sits at the bottom of it.
        headerView = new LinearLayout(context);
        headerView.setGravity(Gravity.BOTTOM);
        headerContent = new LinearLayout(context);
        headerContent.setOrientation(LinearLayout.VERTICAL);
        headerContent.setGravity(Gravity.CENTER);
        headerHintView = createText(context, 14, Color.parseColor("#666666"));
        headerTimeView = createText(context, 12, Color.parseColor("#999999"));
        headerTimeView.setVisibility(View.GONE);
        headerContent.addView(headerHintView);
        headerContent.addView(headerTimeView);
        // The content keeps a fixed height of headerHeight while the outer header grows from 0.
        // With bottom gravity, only its lower part shows until the header is fully pulled.
        headerView.addView(headerContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
        // The header starts at height 0, so it is out of sight.
        headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        updateHeaderHint();
        // Added as not selectable, so the header row can't be clicked or selected as a list item.
        addHeaderView(headerView, null, false);

        footerView = new LinearLayout(context);
        footerView.setGravity(Gravity.CENTER);
        footerHintView = createText(context, 14, Color.parseColor("#666666"));
        int padding = (int) (12 * density);
        footerHintView.setPadding(0, padding, 0, padding);
        footerView.addView(footerHintView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A tap on the footer does the same as pulling it; startLoadMore's guard blocks taps while
        // loading, disabled, or out of data.
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        updateFooterHint();
        // The footer row stays in the list; hiding its text collapses it to nothing.
        footerHintView.setVisibility(View.GONE);
    }

    private static TextView createText(Context context, int sizeSp, int color) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        return view;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer goes in once, as the last item, before the adapter is wrapped.
        if (!isFooterReady) {
            isFooterReady = true;
            addFooterView(footerView, null, false);
        }
        super.setAdapter(adapter);
    }

    /** Switches pull-to-refresh on or off; off hides the header. */
    public void setPullRefreshEnable(boolean enable) {
        enablePullRefresh = enable;
        if (!enable) {
            // Only the header is hidden. A refresh already under way keeps pullRefreshing true
            // until stopRefresh.
            setHeaderVisibleHeight(0);
        }
    }

    /**
     * Switches load-more on or off; off hides the footer. Switching it on also clears a
     * noMoreData state.
     */
    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        if (enable) {
            noMoreData = false;
            // Also drops any load in progress, so the next pull or tap can call onLoadMore again
            // even before stopLoadMore arrives.
            pullLoading = false;
            footerState = STATE_NORMAL;
            footerHintView.setVisibility(View.VISIBLE);
        } else {
            // Only the text is hidden. The footer row and any bottom padding it has stay in the
            // list.
            footerHintView.setVisibility(View.GONE);
        }
        updateFooterHint();
    }

    /** Ends a refresh and slides the header away. */
    public void stopRefresh() {
        // Does nothing unless a refresh started by a release is active, so repeated calls are
        // harmless.
        if (pullRefreshing) {
            pullRefreshing = false;
            headerState = STATE_NORMAL;
            updateHeaderHint();
            // pullRefreshing is already false here, so the header slides to 0 rather than to
            // headerHeight.
            resetHeaderHeight();
        }
    }

    /** Ends a load-more and returns the footer to its idle text. */
    public void stopLoadMore() {
        // After noMoreData, pullLoading is false, so this call no longer changes the footer's
        // text.
        if (pullLoading) {
            pullLoading = false;
            footerState = STATE_NORMAL;
            updateFooterHint();
        }
    }

    /**
     * Ends loading for good: the footer says there is no more data and neither pulling nor
     * tapping it loads again until setPullLoadEnable(true).
     */
    public void noMoreData() {
        noMoreData = true;
        pullLoading = false;
        footerState = STATE_NORMAL;
        // The footer text shows even while load-more is off, but startLoadMore stays blocked by
        // enablePullLoad as well as by noMoreData.
        footerHintView.setVisibility(View.VISIBLE);
        updateFooterHint();
    }

    /** Shows the time of the last refresh under the header text, as "MM-dd HH:mm". */
    public void setRefreshTime(Date time) {
        if (time == null) {
            headerTimeView.setVisibility(View.GONE);
            return;
        }
        headerTimeView.setText("最后更新：" + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(time));
        headerTimeView.setVisibility(View.VISIBLE);
    }

    public void setXListViewListener(IXListViewListener listener) {
        listViewListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    private int getHeaderVisibleHeight() {
        // The header's layout height is its visible height; 0 means hidden.
        return headerView.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        // Clamped at 0, so pushing up further leaves the header hidden instead of negative.
        lp.height = Math.max(0, height);
        headerView.setLayoutParams(lp);
    }

    private void updateHeaderHeight(float delta) {
        // The cast truncates, so a move of 0.9 px adds nothing. For example, an 18 px finger move
        // adds 18 / 1.8 = 10 px.
        setHeaderVisibleHeight((int) delta + getHeaderVisibleHeight());
        if (enablePullRefresh && !pullRefreshing) {
            // READY only while strictly taller than headerHeight: with headerHeight 180, a height
            // of 181 is READY and 180 is NORMAL. While refreshing, the loading text stays.
            headerState = getHeaderVisibleHeight() > headerHeight ? STATE_READY : STATE_NORMAL;
            updateHeaderHint();
        }
        // Keeps the list at its top while the header is pulled.
        setSelection(0);
    }

    /** Slides the header back: to its full height while refreshing, else out of sight. */
    private void resetHeaderHeight() {
        int height = getHeaderVisibleHeight();
        if (height == 0) {
            return;
        }
        // While refreshing, a header at or below full height stays where it is; e.g. pulled back
        // to 100 of 180, it remains at 100.
        if (pullRefreshing && height <= headerHeight) {
            return;
        }
        // For example, while refreshing a header at 250 animates to 180; otherwise it animates to
        // 0.
        int finalHeight = pullRefreshing ? headerHeight : 0;
        scrollBack = SCROLL_BACK_HEADER;
        // The Scroller's Y is used as a header height, not as a scroll offset. The change is final
        // minus current, e.g. 180 - 250 = -70.
        scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        // Invalidating makes the framework call computeScroll, which applies each animation step.
        invalidate();
    }

    private void updateFooterHeight(float delta) {
        // Positive delta means the finger moved up, because the caller negates it.
        int height = footerBottomMargin + (int) delta;
        if (enablePullLoad && !pullLoading && !noMoreData) {
            // For example, with a 150 px threshold, padding of 151 makes the footer READY and 150
            // leaves it NORMAL.
            footerState = height > pullLoadMoreDelta ? STATE_READY : STATE_NORMAL;
            updateFooterHint();
        }
        setFooterBottomMargin(height);
    }

    private void setFooterBottomMargin(int height) {
        footerBottomMargin = Math.max(0, height);
        // The padding sits below the hint text, so the footer row grows from its bottom as the
        // finger pushes up.
        footerView.setPadding(0, 0, 0, footerBottomMargin);
    }

    private void resetFooterHeight() {
        // No animation is started when the padding is already 0.
        if (footerBottomMargin > 0) {
            scrollBack = SCROLL_BACK_FOOTER;
            scroller.startScroll(0, footerBottomMargin, 0, -footerBottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }

    private void startLoadMore() {
        // Keeps onLoadMore from firing again through a pull or tap while a load runs, after
        // noMoreData, or while load-more is off.
        if (!enablePullLoad || pullLoading || noMoreData) {
            return;
        }
        pullLoading = true;
        footerState = STATE_LOADING;
        updateFooterHint();
        if (listViewListener != null) {
            listViewListener.onLoadMore();
        }
    }

    private void updateHeaderHint() {
        switch (headerState) {
            case STATE_READY:
                headerHintView.setText("松开刷新数据");
                break;
            case STATE_LOADING:
                headerHintView.setText("正在加载...");
                break;
            default:
                headerHintView.setText("下拉刷新");
                break;
        }
    }

    private void updateFooterHint() {
        // The no-more-data text takes the place of whatever text footerState would give.
        if (noMoreData) {
            footerHintView.setText("没有更多数据了");
            return;
        }
        switch (footerState) {
            case STATE_READY:
                footerHintView.setText("松开载入更多");
                break;
            case STATE_LOADING:
                footerHintView.setText("正在加载...");
                break;
            default:
                footerHintView.setText("查看更多");
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If no DOWN has been seen since the last release, the first event seeds lastY, so its
        // delta is 0.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive delta means the finger moved down since the previous event.
                final float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // The header branch is tested first. Position 0 is the header row itself, so the
                // top test means the header is on screen.
                if (enablePullRefresh && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    // At the top: the pull goes into the header.
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                } else if (enablePullLoad && getLastVisiblePosition() == totalItemCount - 1
                        && (footerBottomMargin > 0 || deltaY < 0)) {
                    // At the bottom: the push goes into the footer.
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cleared so the next gesture seeds lastY afresh.
                lastY = -1;
                // The spring-back runs on every release at the top, even with refresh switched
                // off, so a partly pulled header always closes.
                if (getFirstVisiblePosition() == 0) {
                    // A refresh starts only on release, and only with the header strictly taller
                    // than headerHeight.
                    if (enablePullRefresh && !pullRefreshing && getHeaderVisibleHeight() > headerHeight) {
                        pullRefreshing = true;
                        headerState = STATE_LOADING;
                        updateHeaderHint();
                        if (listViewListener != null) {
                            listViewListener.onRefresh();
                        }
                    }
                    // When a refresh has just started, pullRefreshing is true here, so the header
                    // settles at headerHeight instead of 0.
                    resetHeaderHeight();
                }
                // The last visible position equals the footer's row, so the footer is on screen.
                if (getLastVisiblePosition() == totalItemCount - 1) {
                    // Padding must exceed pullLoadMoreDelta; the other conditions are checked in
                    // startLoadMore.
                    if (footerBottomMargin > pullLoadMoreDelta) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
            default:
                break;
        }
        // Every event still goes to ListView, so the list scrolls and flings normally, and its
        // return value is passed on.
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the animation has ended, which stops the chain of
        // redraws.
        if (scroller.computeScrollOffset()) {
            if (scrollBack == SCROLL_BACK_HEADER) {
                // The same Scroller serves both parts; scrollBack, set when the animation started,
                // picks which one gets the value.
                setHeaderVisibleHeight(scroller.getCurrY());
            } else {
                setFooterBottomMargin(scroller.getCurrY());
            }
            // Asks for another frame so the next step of the animation is applied.
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Scroll state changes are only forwarded.
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Kept for the bottom tests in onTouchEvent, then forwarded.
        this.totalItemCount = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
