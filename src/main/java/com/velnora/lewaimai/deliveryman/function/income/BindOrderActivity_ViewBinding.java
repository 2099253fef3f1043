/*
 * Wires BindOrderActivity's views to its fields and routes clicks on five of them to its onClick,
 * then undoes all of it in unbind. The constructor looks each view up by id under source and fails
 * with the quoted description when a view is missing or of the wrong type. It keeps each clickable
 * view in its own field so unbind can detach the listeners later.
 */
package com.velnora.lewaimai.deliveryman.function.income;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.deliveryman.R;

public class BindOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private BindOrderActivity target;

  private View viewCommit;

  private View viewOrderNo;

  private View viewTradeNo;

  private View viewSearch;

  private View viewBack;

  @UiThread
  public BindOrderActivity_ViewBinding(BindOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindOrderActivity_ViewBinding(final BindOrderActivity target, View source) {
    this.target = target;

    View view;
    target.et_order_no = Utils.findRequiredViewAsType(source, R.id.et_order_no, "field 'et_order_no'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    viewCommit = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap on commit sends one bind request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no' and method 'onClick'");
    target.tv_order_no = Utils.castView(view, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    viewOrderNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade_no, "field 'tv_trade_no' and method 'onClick'");
    target.tv_trade_no = Utils.castView(view, R.id.tv_trade_no, "field 'tv_trade_no'", TextView.class);
    viewTradeNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.et_no = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'et_no'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    // rl_back has no field in the activity, only its click handler, so the view is kept only here
    // in viewBack.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewBack = view;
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
    BindOrderActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields keeps the activity from holding its views after unbind.
    target.et_order_no = null;
    target.tv_commit = null;
    target.tv_order_no = null;
    target.tv_trade_no = null;
    target.ll_1 = null;
    target.et_no = null;
    target.tv_search = null;
    target.list = null;
    target.ll_2 = null;
    target.empty = null;

    // Each listener refers back to the target activity, so clearing them stops the views from
    // keeping it reachable.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewOrderNo.setOnClickListener(null);
    viewOrderNo = null;
    viewTradeNo.setOnClickListener(null);
    viewTradeNo = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
