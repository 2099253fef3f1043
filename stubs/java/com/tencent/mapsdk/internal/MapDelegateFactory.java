// Stand-in for the Tencent map SDK's MapDelegateFactory: makes the MapViewProxy (and its TencentMap) of a map view.
package com.tencent.mapsdk.internal;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.tencentmap.mapsdk.maps.BaseMapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions;

public class MapDelegateFactory {
    public BaseMapView.MapViewProxy createDelegate(Context context, TencentMapOptions options, ViewGroup viewGroup) {
        return new BaseMapView.MapViewProxy(new TencentMap(viewGroup));
    }
}
