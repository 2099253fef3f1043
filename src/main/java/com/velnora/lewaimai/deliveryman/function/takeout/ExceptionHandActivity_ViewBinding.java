/*
 * Connects ExceptionHandActivity to its layout through ButterKnife. It looks up twenty views by
 * id, including seven reason labels, three image slots each with a frame and a delete icon, a text
 * input and a commit button, and assigns them to the activity's fields. No click listeners are set
 * here, so any click handling for these views has to be attached elsewhere. unbind nulls every one
 * of those fields.
 */
package com.velnora.lewaimai.deliveryman.function.takeout;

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
import butterknife.internal.Utils;

import com.velnora.lewaimai.deliveryman.R;

public class ExceptionHandActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value means the bindings are already cleared.
   */
  private ExceptionHandActivity target;

  @UiThread
  public ExceptionHandActivity_ViewBinding(ExceptionHandActivity target) {
    // The activity's decor view is the search root, so its layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExceptionHandActivity_ViewBinding(ExceptionHandActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or maps to a view of another type,
    // so the layout has to define all twenty ids.
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_reason1 = Utils.findRequiredViewAsType(source, R.id.tv_reason1, "field 'tv_reason1'", TextView.class);
    target.tv_reason2 = Utils.findRequiredViewAsType(source, R.id.tv_reason2, "field 'tv_reason2'", TextView.class);
    target.tv_reason3 = Utils.findRequiredViewAsType(source, R.id.tv_reason3, "field 'tv_reason3'", TextView.class);
    target.tv_reason4 = Utils.findRequiredViewAsType(source, R.id.tv_reason4, "field 'tv_reason4'", TextView.class);
    target.tv_reason5 = Utils.findRequiredViewAsType(source, R.id.tv_reason5, "field 'tv_reason5'", TextView.class);
    target.tv_reason6 = Utils.findRequiredViewAsType(source, R.id.tv_reason6, "field 'tv_reason6'", TextView.class);
    target.tv_reason7 = Utils.findRequiredViewAsType(source, R.id.tv_reason7, "field 'tv_reason7'", TextView.class);
    // Each image slot binds three views: its frame, its delete icon and its image.
    target.fl_1 = Utils.findRequiredViewAsType(source, R.id.fl_1, "field 'fl_1'", FrameLayout.class);
    target.delete_1 = Utils.findRequiredViewAsType(source, R.id.delete_1, "field 'delete_1'", ImageView.class);
    target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
    target.fl_2 = Utils.findRequiredViewAsType(source, R.id.fl_2, "field 'fl_2'", FrameLayout.class);
    target.delete_2 = Utils.findRequiredViewAsType(source, R.id.delete_2, "field 'delete_2'", ImageView.class);
    target.img_2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img_2'", ImageView.class);
    target.fl_3 = Utils.findRequiredViewAsType(source, R.id.fl_3, "field 'fl_3'", FrameLayout.class);
    target.delete_3 = Utils.findRequiredViewAsType(source, R.id.delete_3, "field 'delete_3'", ImageView.class);
    target.img_3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img_3'", ImageView.class);
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExceptionHandActivity target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, so the activity stops referring to views of a layout
    // that is no longer in use.
    target.rl_back = null;
    target.ll_content = null;
    target.tv_reason1 = null;
    target.tv_reason2 = null;
    target.tv_reason3 = null;
    target.tv_reason4 = null;
    target.tv_reason5 = null;
    target.tv_reason6 = null;
    target.tv_reason7 = null;
    target.fl_1 = null;
    target.delete_1 = null;
    target.img_1 = null;
    target.fl_2 = null;
    target.delete_2 = null;
    target.img_2 = null;
    target.fl_3 = null;
    target.delete_3 = null;
    target.img_3 = null;
    target.et_reason = null;
    target.tv_commit = null;
  }
}
