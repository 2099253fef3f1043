/*
 * Butter Knife binding for a ClassifyViewHolder: the constructor finds the row's type label and
 * icon in the source view and stores them in the holder, and unbind() clears both fields so the
 * holder no longer refers to the views.
 */
package com.velnora.lewaimai.deliveryman.function.classify.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.deliveryman.R;

public class ClassifyAdapter$ClassifyViewHolder_ViewBinding implements Unbinder {
  private ClassifyAdapter.ClassifyViewHolder target;

  @UiThread
  public ClassifyAdapter$ClassifyViewHolder_ViewBinding(ClassifyAdapter.ClassifyViewHolder target,
      View source) {
    this.target = target;

    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyAdapter.ClassifyViewHolder target = this.target;
    // A second unbind() fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type = null;
    target.iv_type = null;
  }
}
