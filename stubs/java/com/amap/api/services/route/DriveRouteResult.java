// Stand-in for the AMap search SDK's DriveRouteResult: the app only receives it in the route listener.
package com.amap.api.services.route;

public class DriveRouteResult {
}
