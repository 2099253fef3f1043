/*
 * Connects each widget field of a BalanceRecordAdapter row holder to the matching view in an
 * inflated row, and later detaches them again. The constructor fills all seven fields from the
 * source view by id. unbind nulls those same fields and forgets the holder, so it can run once
 * only.
 */
package com.velnora.lewaimai.deliveryman.function.income.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.deliveryman.R;

public class BalanceRecordAdapter$BalanceRecordViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets it to null, and that null is how a second unbind
   * call is detected and rejected.
   */
  private BalanceRecordAdapter.BalanceRecordViewHolder target;

  @UiThread
  public BalanceRecordAdapter$BalanceRecordViewHolder_ViewBinding(
      BalanceRecordAdapter.BalanceRecordViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field description, if the id is absent from source or if
    // a typed lookup finds a view of another class. A row layout missing any of these ids
    // therefore fails here.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.ll_order_no = Utils.findRequiredViewAsType(source, R.id.ll_order_no, "field 'll_order_no'", LinearLayout.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.jiange = Utils.findRequiredView(source, R.id.jiange, "field 'jiange'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceRecordAdapter.BalanceRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.tv_date = null;
    target.tv_balance = null;
    target.tv_info = null;
    target.ll_order_no = null;
    target.tv_order_no = null;
    target.jiange = null;
  }
}
