/*
 * Connects a row holder's view fields to views inside a row and later releases them. The
 * constructor finds each view by id in the source view and stores it on the holder. unbind clears
 * those same fields so the views can be dropped.
 */
package com.velnora.lewaimai.deliveryman.function.sales.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.deliveryman.R;

public class OrderDeAdapter$OrderDeViewHolder_ViewBinding implements Unbinder {
  private OrderDeAdapter.OrderDeViewHolder target;

  @UiThread
  public OrderDeAdapter$OrderDeViewHolder_ViewBinding(OrderDeAdapter.OrderDeViewHolder target,
      View source) {
    this.target = target;

    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.jiange = Utils.findRequiredView(source, R.id.jiange, "field 'jiange'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDeAdapter.OrderDeViewHolder target = this.target;
    // Only the first unbind succeeds: it sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.tv_date = null;
    target.jiange = null;
  }
}
