/*
 * Connects BindCardActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by ID, casts it to the field's type and stores it on the target.
 * For the four clickable views it installs a listener that forwards to target.onClick, and it
 * keeps its own references to those views. unbind reverses this by clearing the target's fields
 * and detaching the listeners, and it may run only once.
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

public class BindCardActivity_ViewBinding implements Unbinder {
  private BindCardActivity target;

  private View viewTvBind;

  private View viewLlChooseBank;

  private View viewRlBack;

  private View viewTvGetCaptcha;

  @UiThread
  public BindCardActivity_ViewBinding(BindCardActivity target) {
    // Uses the activity's decor view as the root, so every ID is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCardActivity_ViewBinding(final BindCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the ID is absent, so each bound view must
    // exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tv_bind' and method 'onClick'");
    target.tv_bind = Utils.castView(view, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    viewTvBind = view;
    // DebouncingOnClickListener ignores a further click until the current one has been handled.
    // This adds to the activity's own fast double click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_bank, "field 'll_choose_bank' and method 'onClick'");
    target.ll_choose_bank = Utils.castView(view, R.id.ll_choose_bank, "field 'll_choose_bank'", LinearLayout.class);
    viewLlChooseBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_bankname = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tv_bankname'", TextView.class);
    target.ll_change = Utils.findRequiredViewAsType(source, R.id.ll_change, "field 'll_change'", LinearLayout.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_captcha, "field 'tv_get_captcha' and method 'onClick'");
    target.tv_get_captcha = Utils.castView(view, R.id.tv_get_captcha, "field 'tv_get_captcha'", TextView.class);
    viewTvGetCaptcha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_captcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'et_captcha'", EditText.class);
    target.tv_toolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
    // rl_back has no field, only a click handler, so the view is kept here just to detach its
    // listener later.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCardActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bind = null;
    target.et_name = null;
    target.et_account = null;
    target.ll_choose_bank = null;
    target.tv_bankname = null;
    target.ll_change = null;
    target.tv_phone = null;
    target.tv_get_captcha = null;
    target.et_captcha = null;
    target.tv_toolbar = null;

    // Detaching the listeners drops their reference to the activity, which they hold through
    // target.
    viewTvBind.setOnClickListener(null);
    viewTvBind = null;
    viewLlChooseBank.setOnClickListener(null);
    viewLlChooseBank = null;
    viewTvGetCaptcha.setOnClickListener(null);
    viewTvGetCaptcha = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
