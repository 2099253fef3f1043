/*
 * Binds the views of CashRecordDetailActivity's layout to the activity's fields, connects two of
 * those views to its click handler, and undoes all of it in unbind. The constructor looks up each
 * id under a root view and casts it to the field's type. It also keeps the two clickable views so
 * that unbind can detach their listeners later. Between construction and unbind the activity's
 * fields hold live view references. unbind may run only once per binding, because a second call
 * throws.
 */
package com.velnora.lewaimai.deliveryman.function.income;

import android.view.View;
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

public class CashRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind clears this field, and a null value here marks the binding as
   * already released.
   */
  private CashRecordDetailActivity target;

  /**
   * Raw retry-row view, kept only so unbind can remove the click listener attached to it.
   */
  private View llRetryView;

  /**
   * Raw image view, kept for the same reason as llRetryView.
   */
  private View ivImgView;

  @UiThread
  public CashRecordDetailActivity_ViewBinding(CashRecordDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this runs. Otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashRecordDetailActivity_ViewBinding(final CashRecordDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call finds the id and casts the view in one step. It throws if
    // the view is absent or of another type, and the quoted description appears only in that error
    // message.
    target.mLlLine1 = Utils.findRequiredViewAsType(source, R.id.ll_line1, "field 'mLlLine1'", LinearLayout.class);
    target.mTvInitTime = Utils.findRequiredViewAsType(source, R.id.tv_init_time, "field 'mTvInitTime'", TextView.class);
    target.mImgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'mImgTwo'", ImageView.class);
    target.mLlLine2 = Utils.findRequiredViewAsType(source, R.id.ll_line2, "field 'mLlLine2'", LinearLayout.class);
    target.mTvPingtaiStatu = Utils.findRequiredViewAsType(source, R.id.tv_pingtai_statu, "field 'mTvPingtaiStatu'", TextView.class);
    target.mTvInitTime2 = Utils.findRequiredViewAsType(source, R.id.tv_init_time2, "field 'mTvInitTime2'", TextView.class);
    target.mLlTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'mLlTwo'", LinearLayout.class);
    target.mImgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'mImgThree'", ImageView.class);
    target.mLlLine3 = Utils.findRequiredViewAsType(source, R.id.ll_line3, "field 'mLlLine3'", LinearLayout.class);
    target.mImgFour = Utils.findRequiredViewAsType(source, R.id.img_four, "field 'mImgFour'", ImageView.class);
    target.mLlLine4 = Utils.findRequiredViewAsType(source, R.id.ll_line4, "field 'mLlLine4'", LinearLayout.class);
    target.mTvEndtips = Utils.findRequiredViewAsType(source, R.id.tv_endtips, "field 'mTvEndtips'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_amount, "field 'mTvWithdrawalAmount'", TextView.class);
    target.mTvStatu = Utils.findRequiredViewAsType(source, R.id.tv_statu, "field 'mTvStatu'", TextView.class);
    target.mTvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'mTvFailReason'", TextView.class);
    target.mLlFailReason = Utils.findRequiredViewAsType(source, R.id.ll_fail_reason, "field 'mLlFailReason'", LinearLayout.class);
    target.mTvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'mTvSerialNumber'", TextView.class);
    target.mTvWithdrawalTo = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_to, "field 'mTvWithdrawalTo'", TextView.class);
    target.tv_withdrawal_account = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_account, "field 'tv_withdrawal_account'", TextView.class);
    target.mTvCardholder = Utils.findRequiredViewAsType(source, R.id.tv_cardholder, "field 'mTvCardholder'", TextView.class);
    target.tv_chuli_statu = Utils.findRequiredViewAsType(source, R.id.tv_chuli_statu, "field 'tv_chuli_statu'", TextView.class);
    target.tv_chuli_time = Utils.findRequiredViewAsType(source, R.id.tv_chuli_time, "field 'tv_chuli_time'", TextView.class);
    // The retry row needs both a field and a listener. The view is therefore found once, cast for
    // the field, and the uncast reference is stored for unbind.
    view = Utils.findRequiredView(source, R.id.ll_retry, "field 'mLlRetry' and method 'onClick'");
    target.mLlRetry = Utils.castView(view, R.id.ll_retry, "field 'mLlRetry'", LinearLayout.class);
    llRetryView = view;
    // The debouncing listener filters out rapid repeat taps before forwarding to target.onClick.
    // That method receives the tapped view, so it can branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view_one and view_two are bound as plain View objects with no cast, so any view type under
    // these ids is accepted.
    target.view_one = Utils.findRequiredView(source, R.id.view_one, "field 'view_one'");
    target.view_two = Utils.findRequiredView(source, R.id.view_two, "field 'view_two'");
    target.tvWithdrawalCardUser = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_card_user, "field 'tvWithdrawalCardUser'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.ll_memo = Utils.findRequiredViewAsType(source, R.id.ll_memo, "field 'll_memo'", LinearLayout.class);
    target.tv_memo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tv_memo'", TextView.class);
    target.ll_pingzheng = Utils.findRequiredViewAsType(source, R.id.ll_pingzheng, "field 'll_pingzheng'", LinearLayout.class);
    // Uses the same find, cast, keep and listen pattern as the retry row, this time for the
    // tappable image.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'iv_img' and method 'onClick'");
    target.iv_img = Utils.castView(view, R.id.iv_img, "field 'iv_img'", ImageView.class);
    ivImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_mline3 = Utils.findRequiredViewAsType(source, R.id.ll_mline3, "field 'll_mline3'", LinearLayout.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and nulls the field before clearing anything. Any later call to
    // unbind then sees null and fails fast.
    CashRecordDetailActivity target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field means the activity no longer holds references into its view
    // hierarchy after unbind.
    target.mLlLine1 = null;
    target.mTvInitTime = null;
    target.mImgTwo = null;
    target.mLlLine2 = null;
    target.mTvPingtaiStatu = null;
    target.mTvInitTime2 = null;
    target.mLlTwo = null;
    target.mImgThree = null;
    target.mLlLine3 = null;
    target.mImgFour = null;
    target.mLlLine4 = null;
    target.mTvEndtips = null;
    target.mTvEndTime = null;
    target.mTvWithdrawalAmount = null;
    target.mTvStatu = null;
    target.mTvFailReason = null;
    target.mLlFailReason = null;
    target.mTvSerialNumber = null;
    target.mTvWithdrawalTo = null;
    target.tv_withdrawal_account = null;
    target.mTvCardholder = null;
    target.tv_chuli_statu = null;
    target.tv_chuli_time = null;
    target.mLlRetry = null;
    target.view_one = null;
    target.view_two = null;
    target.tvWithdrawalCardUser = null;
    target.tv_desc = null;
    target.ll_memo = null;
    target.tv_memo = null;
    target.ll_pingzheng = null;
    target.iv_img = null;
    target.ll_mline3 = null;
    target.rl_back = null;

    // The anonymous listeners capture target, so they are detached as well. Otherwise the views
    // would still reach the activity through them.
    llRetryView.setOnClickListener(null);
    llRetryView = null;
    ivImgView.setOnClickListener(null);
    ivImgView = null;
  }
}
