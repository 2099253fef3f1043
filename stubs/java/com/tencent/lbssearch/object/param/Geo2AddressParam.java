// Stand-in for the Tencent search SDK's Geo2AddressParam: a point to reverse-geocode, and whether
// (and how) to include nearby places.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Geo2AddressParam {
    private final LatLng location;
    private boolean getPoi;
    private PoiOptions poiOptions;

    public Geo2AddressParam(LatLng location) {
        this.location = location;
    }

    /**
     * Only stored: geo2address here never reads it, so results carry no nearby places, which the
     * Tencent search SDK adds when asked.
     */
    public Geo2AddressParam getPoi(boolean get) {
        getPoi = get;
        return this;
    }

    public Geo2AddressParam setPoiOptions(PoiOptions options) {
        poiOptions = options;
        return this;
    }

    public LatLng getLocation() {
        return location;
    }

    public boolean isGetPoi() {
        return getPoi;
    }

    public PoiOptions getPoiOptions() {
        return poiOptions;
    }

    public static class PoiOptions {
        private int radius;
        private int policy;

        public PoiOptions setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public PoiOptions setPolicy(int policy) {
            this.policy = policy;
            return this;
        }

        public int getRadius() {
            return radius;
        }

        public int getPolicy() {
            return policy;
        }
    }
}
