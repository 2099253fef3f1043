// Stand-in for PullToRefresh's PullToRefreshListView: PullToRefreshAdapterViewBase around a ListView
// (divider, selector etc. are read from the layout's android: attributes).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {
    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView list = attrs == null ? new ListView(context) : new ListView(context, attrs);
        list.setId(android.R.id.list);
        // the library's list holds its loading header as row 0, so the app's rows start at 1
        list.addHeaderView(new FrameLayout(context), null, false);
        return list;
    }
}
