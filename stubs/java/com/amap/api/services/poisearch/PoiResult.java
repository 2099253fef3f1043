// Stand-in for the AMap search SDK's PoiResult: the places a POI search found.
package com.amap.api.services.poisearch;

public class PoiResult {
}
