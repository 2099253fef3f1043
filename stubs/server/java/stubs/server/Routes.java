// Part of the stand-in server (see DeliveryServer): routes and positions — the rider's live
// same-city orders for the smart route (getconfirmedlist), the planned order of their stops
// (pathplanning: from the rider's last known position, always the nearest stop next, an order's
// shop before its customer), and the positions the app sends: the lat/lng of arrive, pick up and
// complete, and (through Background) the driving trace it uploads. The riders' last positions are data "rider_positions".
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Routes {
    private static final String API = "/deliveryman/tongchengorder/";

    private Routes() {
    }

    static void register(DeliveryServer server) {
        JsonObject data = server.data();
        server.on(API + "getconfirmedlist", (form, rider) -> {
            JsonArray rows = new JsonArray();
            live(data, rider).forEach(rows::add);
            JsonObject answer = new JsonObject();
            answer.add("statistics_num", Takeout.counts(data, rider));
            answer.add("rows", rows);
            answer.addProperty("count", String.valueOf(rows.size()));
            return answer;
        });
        server.on(API + "pathplanning", (form, rider) -> {
            JsonObject answer = new JsonObject();
            answer.add("paths", plan(data, rider));
            return answer;
        });
    }

    /** The rider is at the lat/lng sent (if any); an action on an order keeps it as the order's {action}_lat/_lng. */
    static void at(JsonObject data, JsonObject rider, Map<String, String> form, JsonObject order, String action) {
        String lat = form.getOrDefault("latitude", "");
        String lng = form.getOrDefault("longitude", "");
        if (lat.isEmpty() || lng.isEmpty()) {
            return;
        }
        JsonObject position = new JsonObject();
        position.addProperty("latitude", lat);
        position.addProperty("longitude", lng);
        if (!data.has("rider_positions")) {
            data.add("rider_positions", new JsonObject());
        }
        data.getAsJsonObject("rider_positions").add(Takeout.riderId(rider), position);
        if (order != null) {
            order.addProperty(action + "_lat", lat);
            order.addProperty(action + "_lng", lng);
        }
    }

    /** The rider's orders still on the road: to arrive, to pick up, to deliver or hand over. */
    private static List<JsonObject> live(JsonObject data, JsonObject rider) {
        List<JsonObject> live = Takeout.picking(data, rider);
        live.addAll(Takeout.arriving(data, rider));
        return live;
    }

    /** The stops in riding order: from where the rider is, the nearest open stop next; a customer opens once its shop is visited. */
    private static JsonArray plan(JsonObject data, JsonObject rider) {
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject order : live(data, rider)) {
            open.add(Takeout.isPicking(order, Takeout.riderId(rider)) ? stop(order, "1") : stop(order, "2"));
        }
        double[] here = position(data, rider);
        JsonArray paths = new JsonArray();
        while (!open.isEmpty()) {
            JsonObject next = open.get(0);
            for (JsonObject stop : open) {
                if (here != null && meters(here, stop) < meters(here, next)) {
                    next = stop;
                }
            }
            open.remove(next);
            paths.add(next);
            if ("1".equals(Takeout.str(next, "task_type"))) {
                open.add(stop(Takeout.find(data, Takeout.str(next, "order_id")), "2"));
            }
            here = new double[]{next.get("position_lat").getAsDouble(), next.get("position_lng").getAsDouble()};
        }
        return paths;
    }

    /** The order as the rider sees it: a copy with the straight-line distance in km from the rider's last position to its shop. */
    static JsonObject fromRider(JsonObject data, JsonObject rider, JsonObject order) {
        JsonObject shown = order.deepCopy();
        double[] here = position(data, rider);
        if (here != null) {
            shown.addProperty("ridetoshop_distance", String.format("%.3f", meters(here, stop(order, "1")) / 1000));
        }
        return shown;
    }

    /** The rider's last known position (lat, lng), or null. */
    private static double[] position(JsonObject data, JsonObject rider) {
        JsonObject position = data.has("rider_positions") ? data.getAsJsonObject("rider_positions").getAsJsonObject(Takeout.riderId(rider)) : null;
        return position == null ? null : new double[]{position.get("latitude").getAsDouble(), position.get("longitude").getAsDouble()};
    }

    /** A stop of an order: task_type 1 at its shop (pick up), 2 at its customer (deliver). */
    private static JsonObject stop(JsonObject order, String taskType) {
        boolean shop = "1".equals(taskType);
        JsonObject stop = new JsonObject();
        stop.add("order_id", order.get("id"));
        stop.addProperty("task_type", taskType);
        stop.add("position_lat", order.get(shop ? "shop_receiver_lat" : "receiver_lat"));
        stop.add("position_lng", order.get(shop ? "shop_receiver_lng" : "receiver_lng"));
        stop.add("address", order.get(shop ? "shop_address" : "address"));
        return stop;
    }

    /** Great-circle distance in metres from a point to a stop. */
    private static double meters(double[] from, JsonObject stop) {
        double lat1 = Math.toRadians(from[0]);
        double lat2 = Math.toRadians(stop.get("position_lat").getAsDouble());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(stop.get("position_lng").getAsDouble() - from[1]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
