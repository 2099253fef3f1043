/*
 * Connects each widget field of a CashRecordAdapter row holder to its view in an inflated
 * withdrawal-record row, and detaches them again. The constructor fills all ten fields from source
 * by id, including the normal and error containers. unbind nulls the same fields and clears the
 * stored holder, so a second unbind throws.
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

public class CashRecordAdapter$CashRecordViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; it is null after unbind.
   */
  private CashRecordAdapter.CashRecordViewHolder target;

  @UiThread
  public CashRecordAdapter$CashRecordViewHolder_ViewBinding(CashRecordAdapter.CashRecordViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field description, if the id is missing from source or
    // if a typed lookup finds a view that is not of the given class. A row layout lacking any of
    // these ids therefore fails at bind time.
    target.ll_normal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'll_normal'", LinearLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.ll_err = Utils.findRequiredViewAsType(source, R.id.ll_err, "field 'll_err'", LinearLayout.class);
    target.tv_err_money = Utils.findRequiredViewAsType(source, R.id.tv_err_money, "field 'tv_err_money'", TextView.class);
    target.tv_err_date = Utils.findRequiredViewAsType(source, R.id.tv_err_date, "field 'tv_err_date'", TextView.class);
    target.tv_err_des = Utils.findRequiredViewAsType(source, R.id.tv_err_des, "field 'tv_err_des'", TextView.class);
    target.jiange = Utils.findRequiredView(source, R.id.jiange, "field 'jiange'");
    target.tv_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tv_withdraw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashRecordAdapter.CashRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_normal = null;
    target.tv_money = null;
    target.tv_date = null;
    target.tv_state = null;
    target.ll_err = null;
    target.tv_err_money = null;
    target.tv_err_date = null;
    target.tv_err_des = null;
    target.jiange = null;
    target.tv_withdraw = null;
  }
}
