// Stand-in for the AMap navigation SDK's AMapNaviView (a renderer): a plain FrameLayout; after
// onCreate it reports onNaviViewLoaded to its listener on the main looper, and shows the guidance
// of the navigation AMapNavi runs as text, until onDestroy. Lifecycle calls only record the state.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AMapNaviView extends FrameLayout {
    private static final List<AMapNaviView> shown = new ArrayList<>();
    private TextView guidance;
    private AMapNaviViewListener listener;
    private String lifecycleState = "new";

    public AMapNaviView(Context context) {
        super(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    public void onCreate(Bundle savedInstanceState) {
        lifecycleState = "created";
        shown.add(this);
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNaviViewLoaded();
                }
            }
        });
    }

    public void onResume() {
        lifecycleState = "resumed";
    }

    public void onPause() {
        lifecycleState = "paused";
    }

    public void onDestroy() {
        lifecycleState = "destroyed";
        shown.remove(this);
    }

    /** The navigation's guidance, shown on each navigation view on screen. */
    static void guide(String text) {
        for (AMapNaviView view : shown) {
            if (view.guidance == null) {
                view.guidance = new TextView(view.getContext());
                view.addView(view.guidance);
            }
            view.guidance.setText(text);
        }
    }

    public String getLifecycleState() {
        return lifecycleState;
    }
}
