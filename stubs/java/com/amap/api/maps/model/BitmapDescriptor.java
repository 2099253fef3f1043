// Stand-in for the AMap SDK's BitmapDescriptor: names the image of a marker or icon.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    /**
     * Holds only a resource id in this stub, unlike AMap's BitmapDescriptor, which wraps a bitmap.
     */
    private final int resourceId;

    public BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
