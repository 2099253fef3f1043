/*
 * Binds the shop screen's back container, title text and pull-to-refresh list into a
 * ShopTaActivity's fields, and sends clicks on the back container to the activity's onClick. Each
 * view is looked up by id under a source view; a missing view or one of the wrong type throws an
 * error that names the field. unbind clears the fields and the listener, and can run only once.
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

public class ShopTaActivity_ViewBinding implements Unbinder {
  private ShopTaActivity target;

  /**
   * Kept here so unbind can detach the click listener after the activity's field has been nulled.
   */
  private View viewRlBack;

  @UiThread
  public ShopTaActivity_ViewBinding(ShopTaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTaActivity_ViewBinding(final ShopTaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    viewRlBack = view;
    // The debouncing listener drops extra clicks that arrive right after one another, so the
    // activity's onClick runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mylistview = Utils.findRequiredViewAsType(source, R.id.mylistview, "field 'mylistview'", PullToRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTaActivity target = this.target;
    // A second unbind finds target already null and throws, so the binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.mylistview = null;

    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
