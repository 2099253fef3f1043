// Stand-in for the Tencent map SDK's UiSettings: which map controls and gestures are on, kept as state.
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {
    public boolean myLocationButtonEnabled;
    public boolean zoomControlsEnabled = true;
    public boolean rotateGesturesEnabled = true;
    public boolean tiltGesturesEnabled = true;
    public int logoPosition;
    public int[] logoMargins;
    public int scaleViewPosition;
    public int zoomPosition;

    /**
     * These setters only store the values; in the real SDK they change the map's on-screen
     * controls and gestures.
     */
    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public void setLogoPosition(int position, int[] margins) {
        logoPosition = position;
        logoMargins = margins;
    }

    public void setScaleViewPosition(int position) {
        scaleViewPosition = position;
    }

    public void setZoomPosition(int position) {
        zoomPosition = position;
    }
}
