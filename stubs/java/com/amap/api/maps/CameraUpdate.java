// Stand-in for the AMap SDK's CameraUpdate: a change of camera, applied by AMap.moveCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    private final CameraPosition position;
    private final LatLng target;
    private final Float zoom;
    private final float zoomBy;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(CameraPosition position, LatLng target, Float zoom, float zoomBy, LatLngBounds bounds, int padding) {
        this.position = position;
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this update, from the current camera and the map's size in pixels. */
    CameraPosition apply(CameraPosition current, int widthPx, int heightPx) {
        if (position != null) {
            return position;
        }
        LatLng newTarget = current.target;
        float newZoom = current.zoom;
        if (bounds != null) {
            newTarget = bounds.getCenter();
            newZoom = zoomToFit(bounds, widthPx, heightPx, padding);
        }
        if (target != null) {
            newTarget = target;
        }
        if (zoom != null) {
            newZoom = zoom;
        }
        newZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, newZoom + zoomBy));
        return new CameraPosition(newTarget, newZoom, current.tilt, current.bearing);
    }

    private static float zoomToFit(LatLngBounds b, int widthPx, int heightPx, int padding) {
        double w = Math.max(1, (widthPx > 0 ? widthPx : 1080) - 2 * padding);
        double h = Math.max(1, (heightPx > 0 ? heightPx : 1920) - 2 * padding);
        double lngSpan = Math.max(1e-9, b.northeast.longitude - b.southwest.longitude);
        // Latitude span is fitted as if degrees mapped linearly to pixels, whereas AMap draws in
        // the Mercator projection, where a degree of latitude covers more pixels farther from the
        // equator.
        double latSpan = Math.max(1e-9, b.northeast.latitude - b.southwest.latitude);
        double zx = Math.log(w * 360.0 / (256.0 * lngSpan)) / Math.log(2);
        double zy = Math.log(h * 180.0 / (256.0 * latSpan)) / Math.log(2);
        return (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.min(zx, zy)));
    }
}
