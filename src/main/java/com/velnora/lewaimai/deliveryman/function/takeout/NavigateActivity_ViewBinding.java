/*
 * Binds the views of a NavigateActivity layout to its fields and sends taps on the back icon and
 * the start text to the activity's onClick through debouncing listeners. The one-argument
 * constructor binds against the window's decor view, and unbind releases the fields and listeners;
 * it may be called only once.
 */
package com.velnora.lewaimai.deliveryman.function.takeout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.velnora.lewaimai.deliveryman.R;

public class NavigateActivity_ViewBinding implements Unbinder {
  private NavigateActivity target;

  private View backView;

  private View startView;

  @UiThread
  public NavigateActivity_ViewBinding(NavigateActivity target) {
    // Looks views up in the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NavigateActivity_ViewBinding(final NavigateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field if the id is missing from the layout;
    // the view is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeated taps before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.simple_map, "field 'mMapView'", MapView.class);
    target.tv_now_address = Utils.findRequiredViewAsType(source, R.id.tv_now_address, "field 'tv_now_address'", TextView.class);
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    target.tv_shop_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tv_shop_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onClick'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    startView = view;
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
    NavigateActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.mMapView = null;
    target.tv_now_address = null;
    target.tv_shop = null;
    target.tv_shop_address = null;
    target.tv_start = null;

    backView.setOnClickListener(null);
    backView = null;
    startView.setOnClickListener(null);
    startView = null;
  }
}
