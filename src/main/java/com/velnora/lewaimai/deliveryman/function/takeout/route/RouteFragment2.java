package com.velnora.lewaimai.deliveryman.function.takeout.route;

/**
 * The route map page under the name TakeFragment and TakeFragment2 declare. It is the same screen
 * as RouteFragment (fragment_route3, the Tencent map with the smart-order pager), so it adds
 * nothing of its own.
 */
public class RouteFragment2 extends RouteFragment {
}
