/*
 * Binds every view that RankActivity declares with BindView, looking each one up by id in a source
 * view and casting it to the field's type, and clears those fields again in unbind. The class only
 * assigns fields and attaches no listeners, because RankActivity sets up its own click handlers
 * after binding. unbind clears target before anything else, so a second call throws
 * IllegalStateException.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.deliveryman.R;

/**
 * Holds target only so that unbind can find the fields to clear, and the null state marks a
 * binding that has already been released.
 */
public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  @UiThread
  public RankActivity_ViewBinding(RankActivity target) {
    // Searches the window's decor view, so it only finds the views once setContentView has run, as
    // RankActivity does before it calls ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_ViewBinding(RankActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class fails here, with an error that quotes the field
    // description.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ll_income = Utils.findRequiredViewAsType(source, R.id.ll_income, "field 'll_income'", LinearLayout.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    // view1 and view2 are declared as plain View, so they need no cast.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.ll_order = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'll_order'", LinearLayout.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tv_num1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tv_num1'", TextView.class);
    target.tv_name1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.tv_num3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tv_num3'", TextView.class);
    target.tv_name3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tv_name3'", TextView.class);
    // mylistview has to be the pull-to-refresh list class, because the activity calls setMode and
    // setOnRefreshListener on it.
    target.mylistview = Utils.findRequiredViewAsType(source, R.id.mylistview, "field 'mylistview'", PullToRefreshListView.class);
    target.rl_1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
    target.rl_2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl_2'", RelativeLayout.class);
    target.rl_3 = Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rl_3'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankActivity target = this.target;
    // Guards against a second unbind after target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding on to the views. Code that runs after
    // unbind, such as the handler's check on mylistview, then sees null.
    target.iv_back = null;
    target.ll_income = null;
    target.tv_income = null;
    target.view1 = null;
    target.ll_order = null;
    target.tv_order = null;
    target.view2 = null;
    target.tv_day = null;
    target.tv_week = null;
    target.tv_month = null;
    target.iv2 = null;
    target.tv_num2 = null;
    target.tv_name2 = null;
    target.iv1 = null;
    target.tv_num1 = null;
    target.tv_name1 = null;
    target.iv3 = null;
    target.tv_num3 = null;
    target.tv_name3 = null;
    target.mylistview = null;
    target.rl_1 = null;
    target.rl_2 = null;
    target.rl_3 = null;
  }
}
