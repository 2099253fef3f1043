/*
 * Generated ButterKnife binding that assigns the seven views of FixedStorageActivity's layout to
 * its fields. ButterKnife.bind(this) in onCreate reaches the one-argument constructor, which
 * searches the window's decor view. unbind clears the same seven fields and may run only once.
 */
package com.velnora.lewaimai.deliveryman.function.qucangui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.velnora.lewaimai.deliveryman.R;

public class FixedStorageActivity_ViewBinding implements Unbinder {
    private FixedStorageActivity target;

    @UiThread
    public FixedStorageActivity_ViewBinding(FixedStorageActivity target) {
        // The decor view holds everything set by setContentView, so binding must come after
        // setContentView, as it does in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FixedStorageActivity_ViewBinding(FixedStorageActivity target, View source) {
        this.target = target;

        // Each lookup casts to the declared type and throws when the id is absent, so a layout
        // missing any of these ids fails at bind time rather than on first use.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.simple_map, "field 'mMapView'", MapView.class);
        target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_address_detial = Utils.findRequiredViewAsType(source, R.id.tv_address_detial, "field 'tv_address_detial'", TextView.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        target.tv_storage = Utils.findRequiredViewAsType(source, R.id.tv_storage, "field 'tv_storage'", TextView.class);
        target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FixedStorageActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of repeating
        // quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.rl_back = null;
        target.tv_address = null;
        target.tv_address_detial = null;
        target.tv_distance = null;
        target.tv_storage = null;
        target.rl_bg = null;
    }
}
