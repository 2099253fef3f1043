// Part of the stand-in server (see DeliveryServer): the takeout order history behind 更多 — the
// rider's handed-over (12), delivered (11), successful (8) and failed or cancelled (9, 10) orders,
// paged like the tabs (is_new "1" today's, "0" older), and the keyword search in each. The orders
// are the tabs' own ("tongcheng_orders", see Takeout), so an order finished there shows here.
package stubs.server;

import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

final class TakeoutScreens {
    private static final String API = "/deliveryman/tongchengorder/";
    /** The states of each history tab, by the search's type (1 handed over ... 4 failed). */
    private static final String[][] HISTORY = {{"12"}, {"11"}, {"8"}, {"9", "10"}};

    private TakeoutScreens() {
    }

    static void register(DeliveryServer server) {
        JsonObject data = server.data();
        server.on(API + "getdeliveriesList", (form, rider) -> history(data, rider, form, HISTORY[0], null));
        server.on(API + "getdeliveredlist", (form, rider) -> history(data, rider, form, HISTORY[1], null));
        server.on(API + "getsucceededlist", (form, rider) -> history(data, rider, form, HISTORY[2], null));
        server.on(API + "getfailedlist", (form, rider) -> history(data, rider, form, HISTORY[3], null));
        server.on(API + "InfoByOrderSearch", (form, rider) -> history(data, rider, form,
                HISTORY[Integer.parseInt(form.getOrDefault("type", "1")) - 1], form.getOrDefault("keyword", "")));
    }

    /** A page of the rider's orders in these states, those matching the keyword when one is given. */
    private static JsonObject history(JsonObject data, JsonObject rider, Map<String, String> form, String[] states, String keyword) {
        List<JsonObject> list = Takeout.ofRider(data, rider, states);
        if (keyword != null) {
            list.removeIf(order -> !Takeout.matches(order, keyword));
        }
        return Takeout.page(data, rider, list, form);
    }
}
