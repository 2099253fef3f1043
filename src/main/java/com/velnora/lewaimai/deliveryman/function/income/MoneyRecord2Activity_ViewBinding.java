/*
 * Binds MoneyRecord2Activity's back button, empty view, list and empty-message text to its fields,
 * and clears them again in unbind. Only the back button gets a click listener, which forwards to
 * the activity's onClick(View); the other three views are only looked up and cast. unbind may run
 * once; a second call throws.
 */
package com.velnora.lewaimai.deliveryman.function.income;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.deliveryman.R;

public class MoneyRecord2Activity_ViewBinding implements Unbinder {
    private MoneyRecord2Activity activity;
    private View rlBackView;

    @UiThread
    public MoneyRecord2Activity_ViewBinding(MoneyRecord2Activity activity) {
        // Searches the window's decor view, so setContentView must have run first.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MoneyRecord2Activity_ViewBinding(final MoneyRecord2Activity activity, View source) {
        this.activity = activity;

        View rlBack = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
        activity.rl_back = Utils.castView(rlBack, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        rlBackView = rlBack;
        rlBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });

        // The empty view is stored as a plain View, so a view of any type with that id binds.
        activity.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
        activity.mylistview = Utils.findRequiredViewAsType(source, R.id.mylistview, "field 'mylistview'", PullToRefreshListView.class);
        activity.tv_empty_info = Utils.findRequiredViewAsType(source, R.id.tv_empty_info, "field 'tv_empty_info'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoneyRecord2Activity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first is what makes a second unbind throw.
        this.activity = null;

        activity.rl_back = null;
        activity.empty = null;
        activity.mylistview = null;
        activity.tv_empty_info = null;

        // Detaching the listener drops its reference to the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
