// Stand-in for the AMap search SDK's GeocodeResult: the app only receives it in the geocode listener.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
