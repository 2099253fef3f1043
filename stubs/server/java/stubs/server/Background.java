// Part of the stand-in server (see DeliveryServer): what the app sends with no tap — the
// acknowledgements of push messages (ackpushmessage, kept per rider under "push_acks") and the
// driving trace that the location upload sends (drivingtrace: each fix is added to the rider's
// trace under "rider_traces", and the last one is the rider's position, as Routes keeps it). Each
// is printed, for the start's printout.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

final class Background {
    private Background() {
    }

    static void register(DeliveryServer server) {
        JsonObject data = server.data();
        server.onApp("/common/helper/ackpushmessage", (form, none) -> {
            JsonObject rider = byToken(data, form);
            list(data, "push_acks", rider).add(form.getOrDefault("msg_id", ""));
            System.out.println("  Server: rider " + Takeout.riderId(rider) + " acknowledged push " + form.get("msg_id"));
            return new JsonObject();
        });
        server.onApp("/deliveryman/common/delivery/courier/drivingtrace", (form, none) -> {
            JsonObject rider = byToken(data, form);
            JsonArray trace = list(data, "rider_traces", rider);
            for (JsonElement point : JsonParser.parseString(form.getOrDefault("trace", "[]")).getAsJsonArray()) {
                trace.add(point);
                Routes.at(data, rider, Map.of("latitude", Takeout.str(point.getAsJsonObject(), "latitude"),
                        "longitude", Takeout.str(point.getAsJsonObject(), "longitude")), null, null);
            }
            System.out.println("  Server: rider " + Takeout.riderId(rider) + "'s trace has " + trace.size() + " fixes, the latest " + form.get("trace"));
            return new JsonObject();
        });
    }

    /** The rider whose session token the form carries. */
    private static JsonObject byToken(JsonObject data, Map<String, String> form) {
        for (JsonElement each : data.getAsJsonArray("riders")) {
            JsonObject rider = each.getAsJsonObject();
            if (rider.has("token") && rider.get("token").getAsString().equals(form.get("lwm_sess_token"))) {
                return rider;
            }
        }
        throw new DeliveryServer.ApiError(DeliveryServer.WRONG_PASSWORD, "登录已失效，请重新登录");
    }

    /** The rider's list under that top-level key, made when first needed. */
    static JsonArray list(JsonObject data, String key, JsonObject rider) {
        if (!data.has(key)) {
            data.add(key, new JsonObject());
        }
        JsonObject lists = data.getAsJsonObject(key);
        if (!lists.has(Takeout.riderId(rider))) {
            lists.add(Takeout.riderId(rider), new JsonArray());
        }
        return lists.getAsJsonArray(Takeout.riderId(rider));
    }
}
