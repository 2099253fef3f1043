/*
 * Fills the four view fields of the adapter's row holder from an inflated row and clears them
 * again on unbind. Unlike the activity bindings, it wires no clicks, so there is no listener to
 * detach. Each lookup throws if the row layout lacks the id.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.deliveryman.R;

public class InsureRecordAdapter$InsureRecordViewHolder_ViewBinding implements Unbinder {
  private InsureRecordAdapter.InsureRecordViewHolder target;

  @UiThread
  public InsureRecordAdapter$InsureRecordViewHolder_ViewBinding(
      InsureRecordAdapter.InsureRecordViewHolder target, View source) {
    this.target = target;

    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // Bound as a plain View because the adapter only changes its visibility.
    target.jiange = Utils.findRequiredView(source, R.id.jiange, "field 'jiange'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InsureRecordAdapter.InsureRecordViewHolder target = this.target;
    // A second unbind throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_start = null;
    target.tv_end = null;
    target.tv_status = null;
    target.jiange = null;
  }
}
