/*
 * Binds the views of SetPassActivity by id: each required view is looked up under the given root
 * and assigned straight into the activity's package-visible fields, and unbind clears them again.
 * The description strings name the field in the error raised when a view is missing or has the
 * wrong type.
 */
package com.velnora.lewaimai.deliveryman.function.income;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.widget.PayPsdInputView;

public class SetPassActivity_ViewBinding implements Unbinder {
  private SetPassActivity target;

  @UiThread
  public SetPassActivity_ViewBinding(SetPassActivity target) {
    // With no root given, the window's decor view is searched, which holds the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPassActivity_ViewBinding(SetPassActivity target, View source) {
    this.target = target;

    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.passwordInputView = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordInputView'", PayPsdInputView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTips'", TextView.class);
    target.ll_not = Utils.findRequiredViewAsType(source, R.id.ll_err, "field 'll_not'", LinearLayout.class);
    target.tv_err = Utils.findRequiredViewAsType(source, R.id.tv_err, "field 'tv_err'", TextView.class);
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    target.tv_menu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tv_menu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPassActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.passwordInputView = null;
    target.mTvTips = null;
    target.ll_not = null;
    target.tv_err = null;
    target.mTvSure = null;
    target.tv_menu = null;
  }
}
