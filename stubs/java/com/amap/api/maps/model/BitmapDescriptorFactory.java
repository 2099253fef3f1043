// Stand-in for the AMap SDK's BitmapDescriptorFactory: descriptors for drawable resources.
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {
    /** The SDK's default marker image (resource id 0). */
    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(0);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
