// Stand-in for the Tencent map SDK's "plugin loaded" step of MapViewCreator: builds the map view
// proxy from the plugin manager's delegate factory and hands it to the callback.
package com.tencent.mapsdk.internal;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.map.tools.Callback;
import com.tencent.tencentmap.mapsdk.maps.BaseMapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions;

public class MapViewCreator$1 implements Runnable {
    private final Object creator;
    private final ViewGroup viewGroup;
    private final TencentMapOptions options;
    private final Callback<BaseMapView.MapViewProxy> callback;

    /** creator: the MapViewCreator that started the load. */
    public MapViewCreator$1(Object creator, ViewGroup viewGroup, TencentMapOptions options, Callback<BaseMapView.MapViewProxy> callback) {
        this.creator = creator;
        this.viewGroup = viewGroup;
        this.options = options;
        this.callback = callback;
    }

    @Override
    public void run() {
        Context context = viewGroup.getContext().getApplicationContext() != null
                ? viewGroup.getContext().getApplicationContext() : viewGroup.getContext();
        BaseMapView.MapViewProxy proxy = MapPluginManager.getInstance().delegateFactory.createDelegate(context, options, viewGroup);
        if (callback != null) {
            callback.callback(proxy);
        }
    }
}
