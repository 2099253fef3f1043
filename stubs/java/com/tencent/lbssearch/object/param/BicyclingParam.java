// Stand-in for the Tencent search SDK's BicyclingParam: the start and end of a cycling route.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class BicyclingParam {
    private final LatLng from;
    private final LatLng to;

    public BicyclingParam(LatLng from, LatLng to) {
        this.from = from;
        this.to = to;
    }

    public LatLng getFrom() {
        return from;
    }

    public LatLng getTo() {
        return to;
    }
}
