// Stand-in for the Tencent map SDK's MapPluginManager: "loads" the map plugin for a key (records
// it) and holds the MapDelegateFactory map views are made with.
package com.tencent.mapsdk.internal;

import android.content.Context;

public class MapPluginManager {
    private static final MapPluginManager INSTANCE = new MapPluginManager();

    public final MapDelegateFactory delegateFactory = new MapDelegateFactory();
    private volatile String pluginKey;

    public static MapPluginManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, String key) {
        pluginKey = key;
    }

    /** The key of the last init, or null. */
    public String getPluginKey() {
        return pluginKey;
    }
}
