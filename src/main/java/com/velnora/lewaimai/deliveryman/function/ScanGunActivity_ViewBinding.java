/*
 * Finds the back button in the ScanGunActivity window and stores it in rl_back, and unbind clears
 * it again; this is the binding class that the activity's ButterKnife.bind(this) call uses.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.deliveryman.R;

public class ScanGunActivity_ViewBinding implements Unbinder {
  private ScanGunActivity target;

  @UiThread
  public ScanGunActivity_ViewBinding(ScanGunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanGunActivity_ViewBinding(ScanGunActivity target, View source) {
    this.target = target;

    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanGunActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
  }
}
