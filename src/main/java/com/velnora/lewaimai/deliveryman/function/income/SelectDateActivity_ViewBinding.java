/*
 * Connects SelectDateActivity's alidate field to the AliDateView with the matching id under a root
 * view, and clears it when unbound.
 */
package com.velnora.lewaimai.deliveryman.function.income;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.widget.AliDateView.AliDateView;

public class SelectDateActivity_ViewBinding implements Unbinder {
  private SelectDateActivity target;

  @UiThread
  public SelectDateActivity_ViewBinding(SelectDateActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDateActivity_ViewBinding(SelectDateActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an AliDateView.
    target.alidate = Utils.findRequiredViewAsType(source, R.id.alidate, "field 'alidate'", AliDateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDateActivity target = this.target;
    // A second unbind throws instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alidate = null;
  }
}
