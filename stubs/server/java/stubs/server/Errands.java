// Part of the stand-in server (see DeliveryServer): errand orders — the lists by status (open to
// grab, the rider's grabbed, succeeded and failed ones), an order's detail, grab, pick up, success
// and failure — and the rider's errand categories, kept under "errands" in data.json. An order is
// open while it has no courier; each action moves it on, and its state, total and distance are
// worked out from its fields when it is answered.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

final class Errands {
    private static final String OPEN = "1";
    private static final String GRABBED = "2";
    private static final String SUCCEEDED = "3";
    private static final String FAILED = "4";

    private Errands() {
    }

    static void register(DeliveryServer server) {
        JsonObject errands = server.data().getAsJsonObject("errands");
        server.on("/deliveryman/errandorder/geterrandorderlist", (form, rider) -> {
            String type = form.getOrDefault("type", "");
            if (OPEN.equals(type) && !"2".equals(rider.getAsJsonObject("profile").get("check_status").getAsString())) {
                throw new DeliveryServer.ApiError("10050", "请先完成骑手认证");
            }
            JsonArray rows = new JsonArray();
            for (JsonElement order : errands.getAsJsonArray("orders")) {
                if (type.equals(listOf(order.getAsJsonObject(), rider))) {
                    rows.add(view(order.getAsJsonObject()));
                }
            }
            int size = errands.get("page_size").getAsInt();
            int page = Math.max(1, Integer.parseInt(form.getOrDefault("page", "1")));
            JsonArray shown = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
                shown.add(rows.get(i));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("count", String.valueOf(rows.size()));
            answer.add("rows", shown);
            return answer;
        });
        server.on("/deliveryman/errandorder/getorderinfo", (form, rider) -> {
            JsonObject order = order(errands, form);
            if (listOf(order, rider) == null) {
                throw new DeliveryServer.ApiError("10020", "订单不存在");
            }
            return view(order);
        });
        server.on("/deliveryman/errandorder/confirmederrandorder", (form, rider) -> {
            JsonObject order = order(errands, form);
            if (!OPEN.equals(listOf(order, rider))) {
                throw new DeliveryServer.ApiError("10021", "该订单已被其他骑手抢走");
            }
            JsonObject profile = rider.getAsJsonObject("profile");
            order.add("courier_id", profile.get("id"));
            order.add("courier_name", profile.get("name"));
            order.add("courier_phone", profile.get("phone"));
            JsonObject answer = new JsonObject();
            answer.add("errand_order_id", order.get("errand_order_id"));
            return answer;
        });
        server.on("/deliveryman/errandorder/pickup", (form, rider) -> {
            JsonObject order = grabbed(errands, form, rider);
            if (!"1".equals(order.get("delivery_status").getAsString())) {
                throw new DeliveryServer.ApiError("10022", "该订单已取货");
            }
            order.addProperty("delivery_status", "3");
            return view(order);
        });
        server.on("/deliveryman/errandorder/succeederrandorder", (form, rider) -> {
            JsonObject order = grabbed(errands, form, rider);
            order.addProperty("order_status", "6");
            order.addProperty("delivery_status", "4");
            order.addProperty("complete_time", now());
            return view(order);
        });
        server.on("/deliveryman/errandorder/failederrandorder", (form, rider) -> {
            JsonObject order = grabbed(errands, form, rider);
            order.addProperty("order_status", "7");
            order.addProperty("delivery_status", "5");
            order.addProperty("cancel_time", now());
            order.addProperty("failed_reason", form.getOrDefault("failed_reason", ""));
            return view(order);
        });
        server.on("/deliveryman/user/errandType", (form, rider) ->
                DeliveryServer.array(errands.getAsJsonObject("categories"), rider.get("username").getAsString()));
    }

    /** The list the order is in for this rider (OPEN for everyone), or null if it is another rider's. */
    private static String listOf(JsonObject order, JsonObject rider) {
        String courier = order.get("courier_id").getAsString();
        if (courier.isEmpty()) {
            return OPEN;
        }
        if (!courier.equals(rider.getAsJsonObject("profile").get("id").getAsString())) {
            return null;
        }
        switch (order.get("order_status").getAsString()) {
            case "6":
                return SUCCEEDED;
            case "7":
                return FAILED;
            default:
                return GRABBED;
        }
    }

    private static JsonObject order(JsonObject errands, Map<String, String> form) {
        for (JsonElement order : errands.getAsJsonArray("orders")) {
            if (order.getAsJsonObject().get("errand_order_id").getAsString().equals(form.get("errand_order_id"))) {
                return order.getAsJsonObject();
            }
        }
        throw new DeliveryServer.ApiError("10020", "订单不存在");
    }

    /** The rider's own order that is grabbed and not yet finished. */
    private static JsonObject grabbed(JsonObject errands, Map<String, String> form, JsonObject rider) {
        JsonObject order = order(errands, form);
        String list = listOf(order, rider);
        if (list == null || OPEN.equals(list)) {
            throw new DeliveryServer.ApiError("10020", "订单不存在");
        }
        if (!GRABBED.equals(list)) {
            throw new DeliveryServer.ApiError("10023", "订单已完成，不能再操作");
        }
        return order;
    }

    /** The order as the list rows and the detail read it: state, total, distance and empty lists filled in. */
    private static JsonObject view(JsonObject order) {
        JsonObject view = order.deepCopy();
        for (String list : new String[]{"service_content", "individuation_fee", "addservice", "note_special", "phone_last", "express_code"}) {
            if (!view.has(list)) {
                view.add(list, new JsonArray());
            }
        }
        if (!view.has("address") && view.has("customer_address")) {
            view.add("address", view.get("customer_address"));
        }
        boolean queue = "4".equals(view.get("category_type").getAsString());
        boolean pickedUp = "3".equals(view.get("delivery_status").getAsString());
        String state;
        switch (view.get("order_status").getAsString()) {
            case "6":
                state = "已完成";
                break;
            case "7":
                state = "配送失败";
                break;
            default:
                if (view.get("courier_id").getAsString().isEmpty()) {
                    state = "待抢单";
                } else if (queue) {
                    state = pickedUp ? "排队中" : "待排队";
                } else {
                    state = pickedUp ? "奔跑中" : "待取货";
                }
        }
        view.addProperty("server_state", state);
        double total = number(view, "shop_price") + number(view, "delivery_fee") + number(view, "tip");
        for (String list : new String[]{"addservice", "individuation_fee"}) {
            for (JsonElement fee : view.getAsJsonArray(list)) {
                total += number(fee.getAsJsonObject(), "value");
            }
        }
        if ("1".equals(view.get("is_coupon").getAsString())) {
            total -= number(view, "coupon_value");
        }
        view.addProperty("totalprice", String.format("%.2f", total));
        view.addProperty("distance", view.has("from_lat") && view.has("customer_lat")
                ? String.format("%.1fkm", km(number(view, "from_lat"), number(view, "from_lng"), number(view, "customer_lat"), number(view, "customer_lng")))
                : "");
        return view;
    }

    private static double number(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.getAsString().isEmpty() ? 0 : Double.parseDouble(value.getAsString());
    }

    /** Great-circle distance in kilometres. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
