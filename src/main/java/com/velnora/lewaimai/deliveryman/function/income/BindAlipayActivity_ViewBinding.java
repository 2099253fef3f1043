/*
 * Connects BindAlipayActivity's annotated view fields and its onClick method to the views of the
 * activity's layout. The constructor looks up each required view by id, casts it to the field's
 * type and stores it on the target. The save, captcha and back views also get a debouncing
 * listener that forwards clicks to target.onClick. unbind reverses this by clearing the fields and
 * listeners, and it may run only once.
 */
package com.velnora.lewaimai.deliveryman.function.income;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.deliveryman.R;

public class BindAlipayActivity_ViewBinding implements Unbinder {
  private BindAlipayActivity target;

  private View bindView;

  private View captchaView;

  private View backView;

  @UiThread
  public BindAlipayActivity_ViewBinding(BindAlipayActivity target) {
    // This form searches the activity window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAlipayActivity_ViewBinding(final BindAlipayActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the description names the field and method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tv_bind' and method 'onClick'");
    target.tv_bind = Utils.castView(view, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    bindView = view;
    // Filters rapid repeated clicks before they are forwarded to the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.ll_change = Utils.findRequiredViewAsType(source, R.id.ll_change, "field 'll_change'", LinearLayout.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_captcha, "field 'tv_get_captcha' and method 'onClick'");
    target.tv_get_captcha = Utils.castView(view, R.id.tv_get_captcha, "field 'tv_get_captcha'", TextView.class);
    captchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.et_captcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'et_captcha'", EditText.class);
    target.tv_toolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    // rl_back has no field; it is kept only in backView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAlipayActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bind = null;
    target.et_name = null;
    target.et_account = null;
    target.ll_change = null;
    target.tv_phone = null;
    target.tv_get_captcha = null;
    target.et_captcha = null;
    target.tv_toolbar = null;

    // Removing the listeners stops the views from holding a reference to the activity.
    bindView.setOnClickListener(null);
    bindView = null;
    captchaView.setOnClickListener(null);
    captchaView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
