// Stand-in for the AMap SDK's UiSettings: which map controls are on, kept as state.
package com.amap.api.maps;

/**
 * Flags live in public fields set through the setters, with no isMyLocationButtonEnabled,
 * isZoomControlsEnabled or other getters, unlike the SDK's UiSettings.
 */
public class UiSettings {
    public boolean myLocationButtonEnabled;
    public boolean zoomControlsEnabled = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean rotateGesturesEnabled = true;
    public boolean tiltGesturesEnabled = true;
    public int zoomPosition;

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public void setZoomPosition(int position) {
        zoomPosition = position;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
