/*
 * Binds the ten annotated views of InsureRecordDetailActivity and routes back-button clicks to its
 * onClick; unbind sets them all back to null and detaches the listener. The one-argument
 * constructor searches the activity's window decor view, which is why initView calls
 * setContentView before ButterKnife.bind. Each required lookup throws if the layout lacks the id,
 * and the description string names the field in that error. After unbind, the activity's view
 * fields are null, so code touching them afterwards would fail.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.deliveryman.R;

public class InsureRecordDetailActivity_ViewBinding implements Unbinder {
  private InsureRecordDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the back button.
   */
  private View viewIvBack;

  @UiThread
  public InsureRecordDetailActivity_ViewBinding(InsureRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsureRecordDetailActivity_ViewBinding(final InsureRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // Rapid repeat taps are collapsed into one, so finish is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id_no = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'tv_id_no'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.ll_success = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'll_success'", LinearLayout.class);
    target.ll_failed = Utils.findRequiredViewAsType(source, R.id.ll_failed, "field 'll_failed'", LinearLayout.class);
    target.tv_failed_reason = Utils.findRequiredViewAsType(source, R.id.tv_failed_reason, "field 'tv_failed_reason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsureRecordDetailActivity target = this.target;
    // Unbinding may run only once; a second call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_name = null;
    target.tv_id_no = null;
    target.tv_no = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.ll_root = null;
    target.ll_success = null;
    target.ll_failed = null;
    target.tv_failed_reason = null;

    // Detaching the listener drops its reference to the activity held by the view.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
