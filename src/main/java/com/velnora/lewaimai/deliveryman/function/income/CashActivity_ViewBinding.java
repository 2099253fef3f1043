/*
 * Connects a CashActivity's view fields to views found by id under a source view, and sends clicks
 * on ten of them to the activity's single onClick method. The constructor does every lookup and
 * sets up every listener at once. It keeps each clickable view in its own field so unbind can
 * later detach its listener, while views that take no clicks are only assigned. unbind clears
 * every assigned field and listener, and it may run only once per binding because the first call
 * nulls the target reference it checks.
 */
package com.velnora.lewaimai.deliveryman.function.income;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.deliveryman.R;

public class CashActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null on unbind, which is how a repeated unbind is detected.
   */
  private CashActivity target;

  /**
   * Each View field below holds a view whose click listener this binding installed, kept only so
   * unbind can remove that listener.
   */
  private View rlBackView;

  private View tvAllCashView;

  private View llNoCardView;

  private View flCardView;

  private View ivDeleteView;

  private View tvCashView;

  private View tvGoAlipayView;

  private View flNoAlipayView;

  private View flAlipayView;

  private View ivDelete2View;

  @UiThread
  public CashActivity_ViewBinding(CashActivity target) {
    // Binding against the window's decor view searches every id across the activity's whole view
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, putting the description text in
    // its message, so a layout missing any of these ids fails at bind time rather than leaving a
    // null field for later.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a fast double tap reaches onClick
    // once. All ten clickable views share target.onClick, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // The field name and the layout id differ here (et_money is found under et_cash), and likewise
    // for tv_all_cash, tv_total_money and tv_cash below, so renaming either side must keep this
    // pairing.
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_cash, "field 'et_money'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all_cash' and method 'onClick'");
    target.tv_all_cash = Utils.castView(view, R.id.tv_all, "field 'tv_all_cash'", TextView.class);
    tvAllCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_true_money, "field 'tv_total_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_no_card, "field 'll_no_card' and method 'onClick'");
    target.ll_no_card = Utils.castView(view, R.id.ll_no_card, "field 'll_no_card'", LinearLayout.class);
    llNoCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_card, "field 'fl_card' and method 'onClick'");
    target.fl_card = Utils.castView(view, R.id.fl_card, "field 'fl_card'", FrameLayout.class);
    flCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_card_name = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tv_card_name'", TextView.class);
    target.tv_card_no = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tv_card_no'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_cash, "field 'tv_cash' and method 'onClick'");
    target.tv_cash = Utils.castView(view, R.id.tv_get_cash, "field 'tv_cash'", TextView.class);
    tvCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_alipay, "field 'tv_go_alipay' and method 'onClick'");
    target.tv_go_alipay = Utils.castView(view, R.id.tv_go_alipay, "field 'tv_go_alipay'", TextView.class);
    tvGoAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_no_alipay, "field 'fl_no_alipay' and method 'onClick'");
    target.fl_no_alipay = Utils.castView(view, R.id.fl_no_alipay, "field 'fl_no_alipay'", FrameLayout.class);
    flNoAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_alipay, "field 'fl_alipay' and method 'onClick'");
    target.fl_alipay = Utils.castView(view, R.id.fl_alipay, "field 'fl_alipay'", FrameLayout.class);
    flAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_ali_name = Utils.findRequiredViewAsType(source, R.id.tv_ali_name, "field 'tv_ali_name'", TextView.class);
    target.tv_ali_account = Utils.findRequiredViewAsType(source, R.id.tv_ali_account, "field 'tv_ali_account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete2, "field 'iv_delete2' and method 'onClick'");
    target.iv_delete2 = Utils.castView(view, R.id.iv_delete2, "field 'iv_delete2'", ImageView.class);
    ivDelete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_guize = Utils.findRequiredViewAsType(source, R.id.ll_guize, "field 'll_guize'", LinearLayout.class);
    target.ll_guize2 = Utils.findRequiredViewAsType(source, R.id.ll_guize2, "field 'll_guize2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashActivity target = this.target;
    // A second call throws because the first one nulled target. Reading target into a local first
    // lets the rest of the method clear the activity's fields after this.target is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the views, so any CashActivity
    // code that runs after unbind must not touch them.
    target.rl_back = null;
    target.tv_money = null;
    target.et_money = null;
    target.tv_all_cash = null;
    target.tv_total_money = null;
    target.ll_no_card = null;
    target.fl_card = null;
    target.tv_card_name = null;
    target.tv_card_no = null;
    target.iv_delete = null;
    target.tv_cash = null;
    target.tv_go_alipay = null;
    target.fl_no_alipay = null;
    target.fl_alipay = null;
    target.tv_ali_name = null;
    target.tv_ali_account = null;
    target.iv_delete2 = null;
    target.ll_guize = null;
    target.ll_guize2 = null;

    // Each listener is detached before its view reference is dropped. The anonymous listeners
    // capture target, so removing them stops clicks from reaching the activity after unbinding.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvAllCashView.setOnClickListener(null);
    tvAllCashView = null;
    llNoCardView.setOnClickListener(null);
    llNoCardView = null;
    flCardView.setOnClickListener(null);
    flCardView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvCashView.setOnClickListener(null);
    tvCashView = null;
    tvGoAlipayView.setOnClickListener(null);
    tvGoAlipayView = null;
    flNoAlipayView.setOnClickListener(null);
    flNoAlipayView = null;
    flAlipayView.setOnClickListener(null);
    flAlipayView = null;
    ivDelete2View.setOnClickListener(null);
    ivDelete2View = null;
  }
}
