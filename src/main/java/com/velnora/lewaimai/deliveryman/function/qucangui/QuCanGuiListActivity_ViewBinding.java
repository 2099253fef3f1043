/*
 * Connects the views in QuCanGuiListActivity's layout to its fields, and routes taps on the back
 * button and the two tab labels to the activity's onClick. The constructor looks up each view by
 * id under a root view, casts it and stores it in the activity. It keeps the three clickable views
 * so unbind can detach their listeners. unbind then nulls every field and may run only once.
 */
package com.velnora.lewaimai.deliveryman.function.qucangui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.deliveryman.R;

public class QuCanGuiListActivity_ViewBinding implements Unbinder {
    private QuCanGuiListActivity target;

    private View rlBackView;
    private View cabinetTabView;
    private View fixedTabView;

    @UiThread
    public QuCanGuiListActivity_ViewBinding(QuCanGuiListActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run;
        // initView binds only after it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuCanGuiListActivity_ViewBinding(final QuCanGuiListActivity target, View source) {
        this.target = target;

        // A required lookup: if the id is absent, the description string names the field in the
        // error that is thrown.
        target.mylistview = Utils.findRequiredViewAsType(source, R.id.mylistview, "field 'mylistview'", PullToRefreshListView.class);
        View view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        rlBackView = view;
        // A debounced listener, so a quick second tap right after the first is dropped before it
        // reaches onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        target.ll_fixed = Utils.findRequiredViewAsType(source, R.id.ll_fixed, "field 'll_fixed'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cabinet, "field 'tv_cabinet' and method 'onClick'");
        target.tv_cabinet = Utils.castView(view, R.id.tv_cabinet, "field 'tv_cabinet'", TextView.class);
        // The clickable view is kept in this binding so unbind can remove its listener after the
        // activity field is nulled.
        cabinetTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fixed, "field 'tv_fixed' and method 'onClick'");
        target.tv_fixed = Utils.castView(view, R.id.tv_fixed, "field 'tv_fixed'", TextView.class);
        fixedTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.view_space = Utils.findRequiredView(source, R.id.view_space, "field 'view_space'");
    }

    @Override
    @CallSuper
    public void unbind() {
        QuCanGuiListActivity target = this.target;
        // A second call throws, because target is cleared on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mylistview = null;
        target.rl_back = null;
        target.empty = null;
        target.ll_root = null;
        target.ll_fixed = null;
        target.tv_cabinet = null;
        target.tv_fixed = null;
        target.tv_tips = null;
        target.view_space = null;

        // Detaching the listeners drops their reference to the activity held through target.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        cabinetTabView.setOnClickListener(null);
        cabinetTabView = null;
        fixedTabView.setOnClickListener(null);
        fixedTabView = null;
    }
}
