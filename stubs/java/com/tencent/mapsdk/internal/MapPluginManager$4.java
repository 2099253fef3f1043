// Stand-in for the Tencent map SDK's plugin-loading task: initialises the plugin manager off the
// main thread, then posts the loaded callback to the given handler.
package com.tencent.mapsdk.internal;

import android.content.Context;
import android.os.Handler;

public class MapPluginManager$4 implements Runnable {
    private final MapPluginManager manager;
    private final Context context;
    private final String pluginKey;
    private final Handler handler;
    private final MapViewCreator$1 onLoaded;

    public MapPluginManager$4(MapPluginManager manager, Context context, String pluginKey, Handler handler, MapViewCreator$1 onLoaded) {
        this.manager = manager;
        this.context = context;
        this.pluginKey = pluginKey;
        this.handler = handler;
        this.onLoaded = onLoaded;
    }

    @Override
    public void run() {
        manager.init(context, pluginKey);
        handler.post(onLoaded);
    }
}
