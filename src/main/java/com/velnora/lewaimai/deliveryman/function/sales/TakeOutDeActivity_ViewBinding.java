/*
 * Binds TakeOutDeActivity's back button, date row, date and count labels, empty view and
 * pull-to-refresh list from a root view. Clicks on the back and date views go to the activity's
 * onClick. Unbind nulls the activity's fields and removes both listeners, and it can run only
 * once.
 */
package com.velnora.lewaimai.deliveryman.function.sales;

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

public class TakeOutDeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind. A null value means the bindings were already cleared.
   */
  private TakeOutDeActivity target;

  private View rlBackView;

  private View llDateView;

  @UiThread
  public TakeOutDeActivity_ViewBinding(TakeOutDeActivity target) {
    // Uses the window's decor view, so this must run after setContentView. The activity's initView
    // calls setContentView just before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeOutDeActivity_ViewBinding(final TakeOutDeActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a descriptive error if rl_back is missing, naming both the field and the onClick
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'll_date' and method 'onClick'");
    target.ll_date = Utils.castView(view, R.id.ll_date, "field 'll_date'", LinearLayout.class);
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    // empty is bound as a plain View, so no cast is made and any view type is accepted.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.mylistview = Utils.findRequiredViewAsType(source, R.id.mylistview, "field 'mylistview'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeOutDeActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.ll_date = null;
    target.tv_date = null;
    target.tv_order = null;
    target.empty = null;
    target.mylistview = null;

    // Detaching the listeners stops these views from keeping references to the activity through
    // the anonymous listeners.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
  }
}
