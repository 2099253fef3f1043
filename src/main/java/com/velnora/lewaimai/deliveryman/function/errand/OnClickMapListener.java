/*
 * Callback that receives four coordinate strings when a map is clicked.
 */
package com.velnora.lewaimai.deliveryman.function.errand;

public interface OnClickMapListener {
    void onMapClick(String lat, String lng, String fromlat, String fromlng);
}
