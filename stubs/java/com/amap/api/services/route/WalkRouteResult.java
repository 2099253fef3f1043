// Stand-in for the AMap search SDK's WalkRouteResult: the app only receives it in the route listener.
package com.amap.api.services.route;

public class WalkRouteResult {
}
