/*
 * Generated ButterKnife binding for a building row holder. It finds the name text and the extra
 * view in a row and assigns them; unbind nulls both once and throws if called again.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.deliveryman.R;

public class BuildingAdapter$BuildListViewHolder_ViewBinding implements Unbinder {
  private BuildingAdapter.BuildListViewHolder target;

  @UiThread
  public BuildingAdapter$BuildListViewHolder_ViewBinding(BuildingAdapter.BuildListViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildingAdapter.BuildListViewHolder target = this.target;
    // target is cleared first, so a repeated unbind fails here instead of touching a released
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.view = null;
  }
}
