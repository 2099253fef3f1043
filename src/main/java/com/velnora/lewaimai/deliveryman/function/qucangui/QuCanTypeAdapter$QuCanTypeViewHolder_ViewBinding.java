/*
 * Butter Knife view binding for the row holder: the constructor finds the two TextViews in the row
 * view and stores them in the holder's fields, and unbind nulls them again.
 */
package com.velnora.lewaimai.deliveryman.function.qucangui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.deliveryman.R;

public class QuCanTypeAdapter$QuCanTypeViewHolder_ViewBinding implements Unbinder {
  private QuCanTypeAdapter.QuCanTypeViewHolder target;

  @UiThread
  public QuCanTypeAdapter$QuCanTypeViewHolder_ViewBinding(QuCanTypeAdapter.QuCanTypeViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or not a TextView, using the quoted field
    // name in the message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuCanTypeAdapter.QuCanTypeViewHolder target = this.target;
    // The first unbind clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_num = null;
  }
}
