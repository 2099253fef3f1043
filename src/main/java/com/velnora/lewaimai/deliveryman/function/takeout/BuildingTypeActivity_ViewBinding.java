/*
 * Connects BuildingTypeActivity to its layout through ButterKnife. It looks up the activity's
 * eight bound views by id and assigns them to its fields. Clicks on tv_all_qiang, tv_cancel and
 * tv_sure go through debouncing listeners to the activity's onClick. unbind nulls those fields and
 * detaches the three listeners.
 */
package com.velnora.lewaimai.deliveryman.function.takeout;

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

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.velnora.lewaimai.deliveryman.R;

public class BuildingTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private BuildingTypeActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View viewTvAllQiang;

  private View viewTvCancel;

  private View viewTvSure;

  @UiThread
  public BuildingTypeActivity_ViewBinding(BuildingTypeActivity target) {
    // With no root view given, views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildingTypeActivity_ViewBinding(final BuildingTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type.
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mygridview = Utils.findRequiredViewAsType(source, R.id.mygridview, "field 'mygridview'", PullToRefreshGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_qiang, "field 'tv_all_qiang' and method 'onClick'");
    target.tv_all_qiang = Utils.castView(view, R.id.tv_all_qiang, "field 'tv_all_qiang'", TextView.class);
    viewTvAllQiang = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_op = Utils.findRequiredViewAsType(source, R.id.ll_op, "field 'll_op'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    viewTvSure = view;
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
    BuildingTypeActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.iv_back = null;
    target.tv_title = null;
    target.mygridview = null;
    target.tv_all_qiang = null;
    target.ll_op = null;
    target.tv_cancel = null;
    target.tv_sure = null;

    // Listeners are removed so the views no longer hold references to the activity.
    viewTvAllQiang.setOnClickListener(null);
    viewTvAllQiang = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
