// Part of the stand-in server (see DeliveryServer): one same-city order's detail and the detail
// screens' own actions on it — fail with a reason, cancel after the customer asked to, the
// exception report and the delivery-proof photo. The orders are Takeout's ("tongcheng_orders");
// the detail's other actions (grab, arrive, pick up, receive, deliver, hand over, transfer,
// confirm a failed transfer) post to Takeout's endpoints.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.Arrays;

final class OrderDetail {
    private static final String API = "/deliveryman/tongchengorder/";

    private OrderDetail() {
    }

    static void register(DeliveryServer server) {
        JsonObject data = server.data();
        // An open order (or another rider's asked transfer) or the rider's own; self_courier_id
        // tells the screen whose it is.
        server.on(API + "getorderrow", (form, rider) -> {
            JsonObject order = Takeout.find(data, form.get("id"));
            if (order == null || !Takeout.isOpen(order, Takeout.riderId(rider))) {
                order = Takeout.ridersOrder(data, rider, form.get("id"));
            }
            JsonObject answer = Routes.fromRider(data, rider, order);
            answer.addProperty("self_courier_id", Takeout.riderId(rider));
            return answer;
        });
        server.on(API + "orderfail", (form, rider) -> end(data, rider, form.get("ids"), "9", form.get("failed_reason")));
        server.on(API + "canceldelivery", (form, rider) -> end(data, rider, form.get("ids"), "10", form.get("cancel_reason")));
        server.on(API + "setunusual", (form, rider) -> {
            JsonObject order = live(data, rider, form.get("id"));
            order.addProperty("is_abnormal", "1");
            for (String field : new String[]{"unusual_type", "unusual_reason", "unusual_images"}) {
                order.addProperty(field, form.getOrDefault(field, ""));
            }
            return new JsonObject();
        });
        server.on(API + "submitdeliveredimg", (form, rider) -> {
            JsonObject order = Takeout.ridersOrder(data, rider, form.get("order_id"));
            order.addProperty("delivered_img", form.getOrDefault("delivered_img", ""));
            return new JsonObject();
        });
    }

    /** The rider's order while it is still being delivered (to arrive, to pick up, to deliver). */
    private static JsonObject live(JsonObject data, JsonObject rider, String id) {
        JsonObject order = Takeout.ridersOrder(data, rider, id);
        if (!Arrays.asList("4", "5", "6").contains(Takeout.str(order, "order_status"))) {
            throw new DeliveryServer.ApiError("10023", "订单状态已变化，请刷新");
        }
        return order;
    }

    /** Ends the rider's live orders in the state (9 failed, 10 cancelled) with the reason. */
    private static JsonObject end(JsonObject data, JsonObject rider, String ids, String state, String reason) {
        for (String id : (ids == null ? "" : ids).split(",")) {
            JsonObject order = live(data, rider, id);
            order.addProperty("failed_reason", reason);
            Takeout.moveTo(order, state, "complete_date");
        }
        return new JsonObject();
    }
}
