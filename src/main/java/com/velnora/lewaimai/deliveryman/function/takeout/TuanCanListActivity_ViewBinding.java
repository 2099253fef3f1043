/*
 * Looks up each view by id under a root view, stores it in the activity's fields, and keeps the
 * two clickable views so unbind can detach their listeners and null every field.
 */
package com.velnora.lewaimai.deliveryman.function.takeout;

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

/**
 * Connects the views of TuanCanListActivity to its fields and routes the back and "批量送达" clicks to
 * its onClick; unbind must be called once.
 */
public class TuanCanListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is what makes a second unbind throw.
   */
  private TuanCanListActivity target;

  private View viewRlBack;

  private View viewTvAllSend;

  @UiThread
  public TuanCanListActivity_ViewBinding(TuanCanListActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuanCanListActivity_ViewBinding(final TuanCanListActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw IllegalStateException naming the field when the id is
    // missing from the layout, so a changed layout id fails at bind time.
    target.mylistview = Utils.findRequiredViewAsType(source, R.id.mylistview, "field 'mylistview'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    viewRlBack = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_send, "field 'tv_all_send' and method 'onClick'");
    target.tv_all_send = Utils.castView(view, R.id.tv_all_send, "field 'tv_all_send'", TextView.class);
    viewTvAllSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TuanCanListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mylistview = null;
    target.rl_back = null;
    target.tv_title = null;
    target.tv_all_send = null;

    // Clearing the listeners drops the reference to the activity that the views held through the
    // inner classes.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvAllSend.setOnClickListener(null);
    viewTvAllSend = null;
  }
}
