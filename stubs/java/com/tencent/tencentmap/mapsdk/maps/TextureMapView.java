// Stand-in for the Tencent map SDK's TextureMapView (a renderer): an inflatable BaseMapView.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends BaseMapView {
    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextureMapView(Context context, TencentMapOptions options) {
        super(context, options);
    }
}
