// Stand-in for the AMap SDK's MapView (a renderer): a plain FrameLayout holding an AMap that keeps
// camera and overlays as state. The lifecycle calls only record the state.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private String lifecycleState = "new";

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        lifecycleState = "created";
    }

    public void onResume() {
        lifecycleState = "resumed";
    }

    public void onPause() {
        lifecycleState = "paused";
    }

    public void onDestroy() {
        lifecycleState = "destroyed";
    }

    /**
     * Writes nothing to outState in this stub, unlike AMap's MapView, which saves the map's state
     * into the bundle.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    /** The last lifecycle call received ("created", "resumed", "paused", "destroyed"). */
    public String getLifecycleState() {
        return lifecycleState;
    }
}
