// Stand-in for PullToRefresh's PullToRefreshGridView: PullToRefreshAdapterViewBase around a
// GridView (numColumns, spacings and stretch mode are read from the layout's android: attributes).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PullToRefreshGridView extends PullToRefreshAdapterViewBase<GridView> {
    public PullToRefreshGridView(Context context) {
        super(context);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        GridView grid = attrs == null ? new GridView(context) : new GridView(context, attrs);
        // The library gives its grid the id R.id.gridview, not android.R.id.list.
        grid.setId(android.R.id.list);
        return grid;
    }
}
