/*
 * Connects the three widget fields of a MoneyRecordAdapter row holder to views in an inflated row
 * by id, throwing if any id is missing or of the wrong type. It later nulls them; unbind works
 * once, then throws.
 */
package com.velnora.lewaimai.deliveryman.function.income.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.deliveryman.R;

public class MoneyRecordAdapter$MoneyRecordViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private MoneyRecordAdapter.MoneyRecordViewHolder target;

  @UiThread
  public MoneyRecordAdapter$MoneyRecordViewHolder_ViewBinding(MoneyRecordAdapter.MoneyRecordViewHolder target,
      View source) {
    this.target = target;

    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.jiange = Utils.findRequiredView(source, R.id.jiange, "field 'jiange'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyRecordAdapter.MoneyRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.tv_date = null;
    target.jiange = null;
  }
}
