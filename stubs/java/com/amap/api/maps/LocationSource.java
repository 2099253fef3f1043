// Stand-in for the AMap SDK's LocationSource: the app-supplied source of my-location fixes.
// The map calls activate() when my-location is enabled and deactivate() when it is turned off.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
