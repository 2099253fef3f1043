// Stand-in for the Tencent map SDK's BaseMapView (a renderer): a plain FrameLayout that gets its
// map from a MapViewProxy made by the plugin manager's MapDelegateFactory. The lifecycle calls do
// nothing but record the state.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.mapsdk.internal.MapPluginManager;

public abstract class BaseMapView extends FrameLayout {

    /** What a map view delegates to: holds the view's TencentMap. */
    public static class MapViewProxy {
        private final TencentMap map;

        public MapViewProxy(TencentMap map) {
            this.map = map;
        }

        public TencentMap getMap() {
            return map;
        }
    }

    private final MapViewProxy proxy;
    private String lifecycleState = "created";

    public BaseMapView(Context context) {
        this(context, (AttributeSet) null);
    }

    public BaseMapView(Context context, AttributeSet attrs) {
        this(context, attrs, new TencentMapOptions());
    }

    public BaseMapView(Context context, TencentMapOptions options) {
        this(context, null, options);
    }

    private BaseMapView(Context context, AttributeSet attrs, TencentMapOptions options) {
        super(context, attrs);
        MapPluginManager manager = MapPluginManager.getInstance();
        proxy = manager.delegateFactory.createDelegate(context.getApplicationContext() != null ? context.getApplicationContext() : context, options, this);
    }

    public TencentMap getMap() {
        return proxy.getMap();
    }

    public void onStart() {
        lifecycleState = "started";
    }

    public void onRestart() {
        lifecycleState = "restarted";
    }

    public void onResume() {
        lifecycleState = "resumed";
    }

    public void onPause() {
        lifecycleState = "paused";
    }

    public void onStop() {
        lifecycleState = "stopped";
    }

    public void onDestroy() {
        lifecycleState = "destroyed";
    }

    /** The last lifecycle call received ("created", "started", "resumed", "paused", "stopped", "destroyed"...). */
    public String getLifecycleState() {
        return lifecycleState;
    }
}
