/*
 * Binds the navigation screen's back icon, map view, address and shop texts and start button into
 * a TNavigateActivity's fields, and sends clicks on the back icon and the start text to the
 * activity's single onClick. Views are found by id under a source view, by default the window's
 * decor view, and a missing view or one of the wrong type throws an error that names the field.
 * unbind nulls every bound field and detaches both listeners. It may be called only once.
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

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.velnora.lewaimai.deliveryman.R;

public class TNavigateActivity_ViewBinding implements Unbinder {
  private TNavigateActivity target;

  /**
   * Held separately from the activity's field so unbind can still reach the view after that field
   * is set to null.
   */
  private View viewIvBack;

  /**
   * Same role for the start button: it keeps the view whose listener unbind removes.
   */
  private View viewTvStart;

  @UiThread
  public TNavigateActivity_ViewBinding(TNavigateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TNavigateActivity_ViewBinding(final TNavigateActivity target, View source) {
    this.target = target;

    View view;
    // The back icon and the start text share one onClick on the activity, which must tell them
    // apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The map view's field is named mMapView but its id is simple_map; the error text uses the
    // field name.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.simple_map, "field 'mMapView'", MapView.class);
    target.tv_now_address = Utils.findRequiredViewAsType(source, R.id.tv_now_address, "field 'tv_now_address'", TextView.class);
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    target.tv_shop_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tv_shop_address'", TextView.class);
    // The local variable is reused for the second clickable view, which is why each one is first
    // saved in its own field.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onClick'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    viewTvStart = view;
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
    TNavigateActivity target = this.target;
    // A second call finds target null and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.mMapView = null;
    target.tv_now_address = null;
    target.tv_shop = null;
    target.tv_shop_address = null;
    target.tv_start = null;

    // Listeners are removed after the fields are cleared; the held views let this happen once the
    // activity's references are gone.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvStart.setOnClickListener(null);
    viewTvStart = null;
  }
}
