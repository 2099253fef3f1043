/*
 * Binds the four annotated view fields of InsureRecordActivity from its layout and sends
 * back-button clicks to its onClick; unbind later clears them. The one-argument constructor
 * searches the activity's window decor view, so the content view must already be set. Each
 * required lookup throws when its id is absent, and the description string names the field in that
 * error.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.deliveryman.R;

public class InsureRecordActivity_ViewBinding implements Unbinder {
  private InsureRecordActivity target;

  /**
   * Kept so that unbind can detach the click listener it attached.
   */
  private View viewIvBack;

  @UiThread
  public InsureRecordActivity_ViewBinding(InsureRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsureRecordActivity_ViewBinding(final InsureRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's debouncing listener collapses rapid repeat taps into one call to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.mylistview = Utils.findRequiredViewAsType(source, R.id.mylistview, "field 'mylistview'", PullToRefreshListView.class);
    target.tv_empty_info = Utils.findRequiredViewAsType(source, R.id.tv_empty_info, "field 'tv_empty_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsureRecordActivity target = this.target;
    // Unbinding is allowed only once; the target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.empty = null;
    target.mylistview = null;
    target.tv_empty_info = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
