/*
 * Binds the views of the PersonInfoActivity layout into the activity's fields and sends clicks on
 * five of them to the activity's single onClick method. The constructor looks up each view by
 * resource id inside a source view and casts it to the field's type. It also keeps a private
 * reference to each clickable view so that unbind can detach its listener later. unbind clears
 * target before it does anything else, so it works once and a second call throws
 * IllegalStateException.
 */
package com.velnora.lewaimai.deliveryman.function;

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

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  /**
   * These references to the clicked views exist only so that unbind can remove their listeners.
   */
  private View rlBackView;

  private View llPhotoView;

  private View llPhoneView;

  private View llTrueNameView;

  private View llDeleteView;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Searches the whole window's decor view, so the views can only be found after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView fail, and its error message quotes this description
    // naming the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // Each clickable view forwards to the same target.onClick, so that method has to tell the five
    // views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo, "field 'll_photo' and method 'onClick'");
    target.ll_photo = Utils.castView(view, R.id.ll_photo, "field 'll_photo'", LinearLayout.class);
    llPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_photo has no click handler, so it is looked up and cast in one call and no listener
    // reference is kept for it.
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'll_phone' and method 'onClick'");
    target.ll_phone = Utils.castView(view, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_true_name, "field 'll_true_name' and method 'onClick'");
    target.ll_true_name = Utils.castView(view, R.id.ll_true_name, "field 'll_true_name'", LinearLayout.class);
    llTrueNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name_info = Utils.findRequiredViewAsType(source, R.id.tv_name_info, "field 'tv_name_info'", TextView.class);
    // ll_delete only triggers onClick and has no activity field, so llDeleteView is the only
    // reference this class holds to it.
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'onClick'");
    llDeleteView = view;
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
    PersonInfoActivity target = this.target;
    // Fails fast on a second unbind instead of trying to null the fields of a target it no longer
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.rl_back = null;
    target.ll_photo = null;
    target.iv_photo = null;
    target.ll_phone = null;
    target.tv_phone = null;
    target.iv_status = null;
    target.ll_true_name = null;
    target.tv_name_info = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llPhotoView.setOnClickListener(null);
    llPhotoView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llTrueNameView.setOnClickListener(null);
    llTrueNameView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
  }
}
