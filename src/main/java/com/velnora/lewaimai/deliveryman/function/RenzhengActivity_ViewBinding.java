/*
 * Binds the views of the RenzhengActivity layout to the activity's fields and routes clicks on
 * nine of them to the activity's single onClick method, which receives the clicked view. Each
 * clickable view is also kept in a private field of this binding, so unbind can detach its
 * listener after the activity's fields are cleared. Binding happens once in the constructor;
 * unbind clears every bound field and listener and may be called only once.
 */
package com.velnora.lewaimai.deliveryman.function;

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

public class RenzhengActivity_ViewBinding implements Unbinder {
  private RenzhengActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, because unbind nulls the
   * activity's fields before it removes these listeners.
   */
  private View rlBackView;

  private View flCardFrontView;

  private View ivCloseFrontView;

  private View flCardBackView;

  private View ivCloseBackView;

  private View flHandView;

  private View ivCloseHandView;

  private View tvGosetView;

  private View tvGetCodeView;

  @UiThread
  public RenzhengActivity_ViewBinding(RenzhengActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must be set
    // before this binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenzhengActivity_ViewBinding(final RenzhengActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found first as plain Views and then cast to the field's type; a missing
    // id or a wrong type throws with the given description, which names the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops a click that arrives before the re-enable it posts to the main
    // thread has run, so quick repeated taps on any of these views reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick gets only the clicked view, so it has to tell the nine views apart itself, for
        // example by id.
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept by this
    // binding.
    target.ll_failed_reason = Utils.findRequiredViewAsType(source, R.id.ll_failed_reason, "field 'll_failed_reason'", LinearLayout.class);
    target.failed_reason = Utils.findRequiredViewAsType(source, R.id.failed_reason, "field 'failed_reason'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_no = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'et_no'", EditText.class);
    // The three card areas (front, back and hand) each get a clickable frame and a clickable close
    // icon wired the same way, with the image between them bound as a plain field.
    view = Utils.findRequiredView(source, R.id.fl_card_front, "field 'fl_card_front' and method 'onClick'");
    target.fl_card_front = Utils.castView(view, R.id.fl_card_front, "field 'fl_card_front'", FrameLayout.class);
    flCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_card_front = Utils.findRequiredViewAsType(source, R.id.iv_card_front, "field 'iv_card_front'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_front, "field 'iv_close_front' and method 'onClick'");
    target.iv_close_front = Utils.castView(view, R.id.iv_close_front, "field 'iv_close_front'", ImageView.class);
    ivCloseFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_card_back, "field 'fl_card_back' and method 'onClick'");
    target.fl_card_back = Utils.castView(view, R.id.fl_card_back, "field 'fl_card_back'", FrameLayout.class);
    flCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_card_back = Utils.findRequiredViewAsType(source, R.id.iv_card_back, "field 'iv_card_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_back, "field 'iv_close_back' and method 'onClick'");
    target.iv_close_back = Utils.castView(view, R.id.iv_close_back, "field 'iv_close_back'", ImageView.class);
    ivCloseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_hand, "field 'fl_hand' and method 'onClick'");
    target.fl_hand = Utils.castView(view, R.id.fl_hand, "field 'fl_hand'", FrameLayout.class);
    flHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_hand = Utils.findRequiredViewAsType(source, R.id.iv_hand, "field 'iv_hand'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_hand, "field 'iv_close_hand' and method 'onClick'");
    target.iv_close_hand = Utils.castView(view, R.id.iv_close_hand, "field 'iv_close_hand'", ImageView.class);
    ivCloseHandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goset, "field 'tv_goset' and method 'onClick'");
    target.tv_goset = Utils.castView(view, R.id.tv_goset, "field 'tv_goset'", TextView.class);
    tvGosetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Birthday, the gender icons and the phone and code inputs are bound as plain fields with no
    // listener set here.
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.iv_male = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'iv_male'", ImageView.class);
    target.iv_female = Utils.findRequiredViewAsType(source, R.id.iv_female, "field 'iv_female'", ImageView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenzhengActivity target = this.target;
    // The target is read and then cleared first, so a second unbind finds null and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 22 bound fields are set to null, so any use of them in the activity after unbind gets a
    // NullPointerException.
    target.rl_back = null;
    target.ll_failed_reason = null;
    target.failed_reason = null;
    target.et_name = null;
    target.et_no = null;
    target.fl_card_front = null;
    target.iv_card_front = null;
    target.iv_close_front = null;
    target.fl_card_back = null;
    target.iv_card_back = null;
    target.iv_close_back = null;
    target.fl_hand = null;
    target.iv_hand = null;
    target.iv_close_hand = null;
    target.tv_goset = null;
    target.tv_birthday = null;
    target.iv_male = null;
    target.iv_female = null;
    target.et_phone = null;
    target.et_code = null;
    target.tv_get_code = null;
    target.ll_code = null;

    // Listeners are removed through the kept views, since the activity's fields are already null
    // here; each view reference is dropped right after its listener.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    flCardFrontView.setOnClickListener(null);
    flCardFrontView = null;
    ivCloseFrontView.setOnClickListener(null);
    ivCloseFrontView = null;
    flCardBackView.setOnClickListener(null);
    flCardBackView = null;
    ivCloseBackView.setOnClickListener(null);
    ivCloseBackView = null;
    flHandView.setOnClickListener(null);
    flHandView = null;
    ivCloseHandView.setOnClickListener(null);
    ivCloseHandView = null;
    tvGosetView.setOnClickListener(null);
    tvGosetView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
  }
}
