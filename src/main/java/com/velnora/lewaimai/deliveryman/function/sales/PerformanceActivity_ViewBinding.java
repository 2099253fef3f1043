/*
 * Binds a PerformanceActivity's views from a root view. It finds each required view by id and
 * casts it into the activity's fields. Clicks on five views are routed to the activity's single
 * onClick method. The constructor keeps the views that have listeners in private fields, and
 * unbind uses them to detach those listeners. Unbind also nulls the activity's fields and works
 * only once: a second call throws. Both the constructor and unbind are marked for the UI thread.
 */
package com.velnora.lewaimai.deliveryman.function.sales;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.deliveryman.R;

public class PerformanceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there, so it also records whether the bindings were already
   * cleared.
   */
  private PerformanceActivity target;

  /**
   * Kept, like the other View fields below, only so that unbind can remove its click listener.
   */
  private View llTakeoutView;

  private View llErrandView;

  private View llWaimaiMoneyView;

  private View rlBackView;

  private View llOldStaView;

  @UiThread
  public PerformanceActivity_ViewBinding(PerformanceActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerformanceActivity_ViewBinding(final PerformanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView. The quoted description names the field in that error message.
    target.tv_takeout_today = Utils.findRequiredViewAsType(source, R.id.tv_takeout_today, "field 'tv_takeout_today'", TextView.class);
    target.tv_errand_today = Utils.findRequiredViewAsType(source, R.id.tv_errand_today, "field 'tv_errand_today'", TextView.class);
    target.tv_takeout_month = Utils.findRequiredViewAsType(source, R.id.tv_takeout_month, "field 'tv_takeout_month'", TextView.class);
    target.tv_errand_month = Utils.findRequiredViewAsType(source, R.id.tv_errand_month, "field 'tv_errand_month'", TextView.class);
    // The description names both the field and the onClick method, so a failed lookup says which
    // bindings needed this view.
    view = Utils.findRequiredView(source, R.id.ll_takeout, "field 'll_takeout' and method 'onClick'");
    target.ll_takeout = Utils.castView(view, R.id.ll_takeout, "field 'll_takeout'", LinearLayout.class);
    llTakeoutView = view;
    // The debouncing listener drops rapid repeat clicks and hands the rest to the activity's
    // onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_errand, "field 'll_errand' and method 'onClick'");
    target.ll_errand = Utils.castView(view, R.id.ll_errand, "field 'll_errand'", LinearLayout.class);
    llErrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_waimai_money, "field 'll_waimai_money' and method 'onClick'");
    target.ll_waimai_money = Utils.castView(view, R.id.ll_waimai_money, "field 'll_waimai_money'", LinearLayout.class);
    llWaimaiMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_back has no field in the activity. It is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_old_sta, "method 'onClick'");
    llOldStaView = view;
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
    PerformanceActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call fails at the check above.
    this.target = null;

    target.tv_takeout_today = null;
    target.tv_errand_today = null;
    target.tv_takeout_month = null;
    target.tv_errand_month = null;
    target.ll_takeout = null;
    target.ll_errand = null;
    target.ll_root = null;
    target.ll_waimai_money = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    llTakeoutView.setOnClickListener(null);
    llTakeoutView = null;
    llErrandView.setOnClickListener(null);
    llErrandView = null;
    llWaimaiMoneyView.setOnClickListener(null);
    llWaimaiMoneyView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llOldStaView.setOnClickListener(null);
    llOldStaView = null;
  }
}
