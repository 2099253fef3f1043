/*
 * Binds SureQuCanGuiActivity's grid, root layout and five clickable views from one source view,
 * then forwards clicks to the activity. All five clickable views get their own debouncing
 * listener, and every listener ends in the same target.onClick. The binding holds the activity
 * until unbind, which clears the target first and then detaches what the constructor attached.
 */
package com.velnora.lewaimai.deliveryman.function.qucangui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.widget.MyGridView;

/**
 * Connects the views of SureQuCanGuiActivity to its fields and routes the back, cancel, add,
 * temporary-open and continue clicks to its onClick; unbind must be called once.
 */
public class SureQuCanGuiActivity_ViewBinding implements Unbinder {
  private SureQuCanGuiActivity target;

  private View[] clickViews;

  @UiThread
  public SureQuCanGuiActivity_ViewBinding(SureQuCanGuiActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SureQuCanGuiActivity_ViewBinding(final SureQuCanGuiActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", MyGridView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back' and method 'onClick'", RelativeLayout.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add' and method 'onClick'", TextView.class);
    target.tv_linshi = Utils.findRequiredViewAsType(source, R.id.tv_linshi, "field 'tv_linshi' and method 'onClick'", TextView.class);
    target.tv_continue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tv_continue' and method 'onClick'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    // Kept so unbind can detach exactly these five listeners.
    clickViews = new View[]{target.rl_back, target.tv_cancel, target.tv_add, target.tv_linshi, target.tv_continue};
    for (View view : clickViews) {
      // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SureQuCanGuiActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of running the teardown
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv = null;
    target.rl_back = null;
    target.tv_cancel = null;
    target.tv_add = null;
    target.tv_linshi = null;
    target.tv_continue = null;
    target.ll_root = null;

    // Detaching listeners stops the views from holding the activity through the anonymous
    // listeners.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
