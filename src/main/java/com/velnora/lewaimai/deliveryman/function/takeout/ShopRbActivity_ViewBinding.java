/*
 * Connects ShopRbActivity's ButterKnife fields and click method to its layout. The constructor
 * finds the back button, title, list and grab-all button, stores them in the activity's fields,
 * and sends clicks on the back and grab-all views to the activity's onClick. unbind clears the
 * fields and click listeners and may run only once.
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

public class ShopRbActivity_ViewBinding implements Unbinder {
  private ShopRbActivity target;

  private View rlBackView;

  private View tvQiangView;

  @UiThread
  public ShopRbActivity_ViewBinding(ShopRbActivity target) {
    // Uses the window's decor view as the search root, so the activity must have set its content
    // view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopRbActivity_ViewBinding(final ShopRbActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mylistview = Utils.findRequiredViewAsType(source, R.id.mylistview, "field 'mylistview'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.tv_qiang, "field 'tv_qiang' and method 'onClick'");
    target.tv_qiang = Utils.castView(view, R.id.tv_qiang, "field 'tv_qiang'", TextView.class);
    tvQiangView = view;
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
    ShopRbActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.mylistview = null;
    target.tv_qiang = null;

    // Removing the listeners releases their references to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvQiangView.setOnClickListener(null);
    tvQiangView = null;
  }
}
