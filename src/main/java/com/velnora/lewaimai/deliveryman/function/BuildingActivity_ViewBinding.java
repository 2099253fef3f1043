/*
 * Generated ButterKnife binding that finds BuildingActivity's back view and list view and assigns
 * them to its fields; unbind clears both and may run only once. It adds no listeners, since the
 * activity sets its own back handler.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.deliveryman.R;

public class BuildingActivity_ViewBinding implements Unbinder {
  private BuildingActivity target;

  @UiThread
  public BuildingActivity_ViewBinding(BuildingActivity target) {
    // Searches the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildingActivity_ViewBinding(BuildingActivity target, View source) {
    this.target = target;

    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.mylistview = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mylistview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingActivity target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.mylistview = null;
  }
}
