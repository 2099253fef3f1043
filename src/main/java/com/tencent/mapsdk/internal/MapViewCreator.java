/*
 * Builds map view proxies by initializing the shared plugin manager with a key made from the map
 * options, then asking that manager's delegate factory for a delegate. The synchronous path does
 * both steps in turn, while the asynchronous path starts the plugin load on a thread named
 * "tms-plugin" and hands the outcome to a callback wrapper.
 */
package com.tencent.mapsdk.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.map.tools.Callback;
import com.tencent.tencentmap.mapsdk.maps.BaseMapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions;

public final class MapViewCreator {
    public final Context appContext;

    public MapViewCreator(Context context) {
        this.appContext = context.getApplicationContext();
    }

    private BaseMapView.MapViewProxy initAndCreateProxy(ViewGroup viewGroup, @NonNull TencentMapOptions options) {
        // Init runs first because the delegate factory is read from the manager only afterwards.
        MapPluginManager.getInstance().init(this.appContext, buildPluginKey(options));
        return createDelegateProxy(MapPluginManager.getInstance().delegateFactory, viewGroup, options);
    }

    private void initPluginAsync(ViewGroup viewGroup, @NonNull TencentMapOptions options, Callback<BaseMapView.MapViewProxy> callback) {
        MapPluginManager manager = MapPluginManager.getInstance();
        Context context = this.appContext;
        String pluginKey = buildPluginKey(options);
        MapViewCreator$1 onLoaded = new MapViewCreator$1(this, viewGroup, options, callback);
        Handler handler = new Handler(Looper.getMainLooper());
        // Plugin loading runs on a background thread; the result is posted back through the main-looper handler.
        new Thread(new MapPluginManager$4(manager, context, pluginKey, handler, onLoaded), "tms-plugin").start();
    }

    public final BaseMapView.MapViewProxy createDelegateProxy(MapDelegateFactory mapDelegateFactory, ViewGroup viewGroup, TencentMapOptions options) {
        return mapDelegateFactory.createDelegate(this.appContext, options, viewGroup);
    }

    public final String buildPluginKey(TencentMapOptions options) {
        String key = options.getMapKey();
        // An empty map key falls back to a value looked up from the app context.
        if (StringUtils2.isEmpty(key)) {
            key = AppNameProvider.getString(this.appContext, "TencentMapSDK");
        }
        String userId = options.getCustomUserId();
        // For example, key "abc" with no custom user id yields "abc,undefined".
        return key + "," + (TextUtils.isEmpty(userId) ? "undefined" : userId);
    }
}
