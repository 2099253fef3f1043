// Stand-in for the Tencent search SDK's RoutePlanningObject: holds the Step of a planned route.
package com.tencent.lbssearch.object.result;

public class RoutePlanningObject {
    /** One step of a route: road, distance in metres, instruction, action and direction. */
    public static class Step {
        public String road_name;
        public float distance;
        public String instruction;
        public String act_desc;
        public String dir_desc;
    }
}
