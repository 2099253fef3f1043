// Stand-in for the Tencent map SDK's Marker: a marker on a TencentMap (kept in the map's marker list).
package com.tencent.tencentmap.mapsdk.maps.model;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;

public class Marker {
    private final TencentMap map;
    private final String id;
    private final MarkerOptions options;
    private boolean clickable = true;

    public Marker(TencentMap map, String id, MarkerOptions options) {
        this.map = map;
        this.id = id;
        this.options = options;
    }

    public String getId() {
        return id;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setPosition(LatLng position) {
        options.position(position);
        map.redraw();
    }

    public void setTitle(String title) {
        options.title(title);
        map.redraw();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isClickable() {
        return clickable;
    }

    private boolean infoWindowShown;

    /**
     * Only sets the flag that isInfoWindowShown reads, and no window appears. The SDK shows the
     * marker's info window on the map.
     */
    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
