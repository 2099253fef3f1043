// Part of the stand-in server (see DeliveryServer): the same-city (tongcheng) takeout orders — the
// grab pool, the rider's to-pick-up and to-deliver lists, their groupings by shop, building and
// building type, keyword search, and the actions that move an order on (grab, arrive, pick up,
// receive, deliver, hand over, ignore, transfer). The orders are one list, data "tongcheng_orders";
// at start their dates move on by the time since "tongcheng_seeded_at", so the seed reads as now.
//
// order_status: 3 open, 4 to arrive at the shop, 5 to pick up, 6 to deliver, 8 succeeded,
// 9 failed, 10 cancelled, 11 delivered, 12 handed over. delivery_status "0" marks an order
// dispatched to the rider to receive (收到) and hand over (交付) rather than deliver.
// transfer_status: 0 none, 1 asked (open to the others for 200 s), 2 taken over, 3 failed,
// 4 failure confirmed.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Takeout {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final int PAGE = 5;
    static final long TRANSFER_SECONDS = 200;
    private static final String API = "/deliveryman/tongchengorder/";

    private Takeout() {
    }

    static void register(DeliveryServer server) {
        JsonObject data = server.data();
        shiftDates(data);
        server.on(API + "getopenlist", (form, rider) -> {
            if (!"2".equals(rider.getAsJsonObject("profile").get("check_status").getAsString())) {
                throw new DeliveryServer.ApiError("10050", "请先完成骑手认证");
            }
            return page(data, rider, open(data, rider), form);
        });
        server.on(API + "getpickinglist", (form, rider) -> page(data, rider, picking(data, rider), form));
        server.on(API + "getarrivinglist", (form, rider) -> page(data, rider, arriving(data, rider), form));
        server.on(API + "getopenlistByShopV2", (form, rider) -> rows(data, rider, group(open(data, rider), "shop_id", "num",
                "shop_id", "shop_id", "tc_shop_id", "tc_shop_id", "shop_name", "shop_name")));
        server.on(API + "getpickinglistByShopV2", (form, rider) -> rows(data, rider, group(picking(data, rider), "shop_id", "num",
                "shop_id", "shop_id", "tc_shop_id", "tc_shop_id", "shop_name", "shop_name")));
        server.on(API + "getordersbybuildingV2", (form, rider) -> {
            List<JsonObject> list = ofType(data, rider, form.get("type"));
            list.removeIf(order -> form.containsKey("building_type_id") && !form.get("building_type_id").equals(str(order, "building_type_id")));
            return rows(data, rider, group(list, "building_id", "order_num", "bid", "building_id", "building_name", "building_name"));
        });
        server.on(API + "getordersbybuildingtype", (form, rider) -> rows(data, rider, group(ofType(data, rider, form.get("type")),
                "building_type_id", "order_num", "type_id", "building_type_id", "type_name", "building_type_name")));
        server.on(API + "screentuancanaddress", (form, rider) -> buildings(data));
        server.on(API + "GetTuancanKeyword", (form, rider) -> DeliveryServer.array(data, "tongcheng_keywords"));
        server.on(API + "GetOrderByKeyword", (form, rider) -> {
            String type = form.getOrDefault("type", "1");
            List<JsonObject> list = type.equals("3") ? arriving(data, rider) : type.equals("2") ? picking(data, rider) : open(data, rider);
            list.removeIf(order -> !matches(order, form.getOrDefault("keyword", "")));
            return page(data, rider, list, Map.of("page", "1", "is_new", "all"));
        });
        server.on(API + "orderconfirm", (form, rider) -> {
            expireTransfers(data);
            List<JsonObject> taken = new ArrayList<>();
            for (String id : form.getOrDefault("ids", "").split(",")) {
                JsonObject order = find(data, id);
                if (order == null || !isOpen(order, riderId(rider))) {
                    throw new DeliveryServer.ApiError("10021", "该订单已被其他骑手抢走");
                }
                taken.add(order);
            }
            taken.forEach(order -> take(order, rider));
            return new JsonObject();
        });
        server.on(API + "allorderconfirm", (form, rider) -> {
            // a shop's orders (shop_id or tc_shop_id), or the chosen buildings' (tuancan_id)
            String field = form.containsKey("shop_id") ? "shop_id" : form.containsKey("tc_shop_id") ? "tc_shop_id" : "building_id";
            List<String> chosen = Arrays.asList(form.getOrDefault(field.equals("building_id") ? "tuancan_id" : field, "").split(","));
            List<JsonObject> taken = open(data, rider);
            taken.removeIf(order -> !chosen.contains(str(order, field)));
            if (taken.isEmpty()) {
                throw new DeliveryServer.ApiError("10022", "所选楼栋暂无可抢订单");
            }
            taken.forEach(order -> take(order, rider));
            return new JsonObject();
        });
        server.on(API + "arrived", (form, rider) -> {
            JsonObject order = inState(ridersOrder(data, rider, form.get("id")), "4");
            order.addProperty("is_arrived", "1");
            Routes.at(data, rider, form, order, "arrived");
            return moveTo(order, "5", "arrived_time");
        });
        server.on(API + "pickup", (form, rider) -> {
            JsonObject order = inState(ridersOrder(data, rider, form.get("id")), "5");
            order.addProperty("is_pickup", "1");
            Routes.at(data, rider, form, order, "pickup");
            return moveTo(order, "6", "pickup_time");
        });
        server.on(API + "recevied", (form, rider) -> {
            JsonObject order = ridersOrder(data, rider, form.get("id"));
            if (!isPicking(order, riderId(rider)) || !"0".equals(str(order, "delivery_status"))) {
                throw changed();
            }
            order.addProperty("is_pickup", "1");
            return moveTo(order, "5", "pickup_time");
        });
        server.on(API + "ordersucceeded", (form, rider) -> {
            for (JsonObject order : ridersOrders(data, rider, form.get("ids"), "6")) {
                order.addProperty("delivered_date", now());
                Routes.at(data, rider, form, order, "delivered");
                moveTo(order, "8", "complete_date");
            }
            return new JsonObject();
        });
        server.on(API + "orderdelivered", (form, rider) -> {
            for (String id : form.getOrDefault("ids", "").split(",")) {
                JsonObject order = ridersOrder(data, rider, id);
                if (!isArriving(order, riderId(rider))) {
                    throw changed();
                }
                order.addProperty("delivered_date", now());
                moveTo(order, "12", "complete_date");
            }
            return new JsonObject();
        });
        server.on(API + "allordersucceeded", (form, rider) -> {
            List<JsonObject> done = ofRider(data, rider, "6");
            done.removeIf(order -> !Arrays.asList(form.getOrDefault("tuancan_id", "").split(",")).contains(str(order, "building_id")));
            if (done.isEmpty()) {
                throw new DeliveryServer.ApiError("10025", "该楼栋没有待送达的订单");
            }
            done.forEach(order -> moveTo(order, "8", "complete_date"));
            return new JsonObject();
        });
        server.on(API + "ignore", (form, rider) -> {
            ridersOrder(data, rider, form.get("id")).addProperty("is_ignore", "1");
            return new JsonObject();
        });
        server.on(API + "transfer", (form, rider) -> {
            JsonObject order = ridersOrder(data, rider, form.get("id"));
            if (!"0".equals(str(order, "transfer_status")) && !"2".equals(str(order, "transfer_status"))) {
                throw new DeliveryServer.ApiError("10024", "该订单不能再转单");
            }
            order.addProperty("transfer_status", "1");
            order.addProperty("transfer_reason", form.getOrDefault("reason", ""));
            order.addProperty("transfer_date", now());
            return new JsonObject();
        });
        server.on(API + "confirmFailedTransfer", (form, rider) -> {
            JsonObject order = ridersOrder(data, rider, form.get("id"));
            expireTransfers(data);
            if (!"3".equals(str(order, "transfer_status"))) {
                throw changed();
            }
            order.addProperty("transfer_status", "4");
            return new JsonObject();
        });
    }

    static JsonArray orders(JsonObject data) {
        return DeliveryServer.array(data, "tongcheng_orders");
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String riderId(JsonObject rider) {
        return rider.getAsJsonObject("profile").get("id").getAsString();
    }

    static String str(JsonObject order, String field) {
        JsonElement value = order.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The order with this id, or null. */
    static JsonObject find(JsonObject data, String id) {
        for (JsonObject order : select(data, order -> true)) {
            if (str(order, "id").equals(id)) {
                return order;
            }
        }
        return null;
    }

    /** The rider's own order with this id; another's or none is the server's error. */
    static JsonObject ridersOrder(JsonObject data, JsonObject rider, String id) {
        JsonObject order = find(data, id);
        if (order == null || !str(order, "courier_id").equals(riderId(rider))) {
            throw new DeliveryServer.ApiError("10020", "订单不存在或已不属于您");
        }
        return order;
    }

    /** The rider's orders in these states (order_status), in the list's order. */
    static List<JsonObject> ofRider(JsonObject data, JsonObject rider, String... states) {
        List<String> wanted = Arrays.asList(states);
        return select(data, order -> str(order, "courier_id").equals(riderId(rider)) && wanted.contains(str(order, "order_status")));
    }

    /** Moves the order to the state and stamps the date field with now; answers an empty object. */
    static JsonObject moveTo(JsonObject order, String state, String dateField) {
        order.addProperty("order_status", state);
        order.addProperty(dateField, now());
        return new JsonObject();
    }

    /** The grab pool a rider sees: open orders, and the others' orders whose transfer is asked. */
    static boolean isOpen(JsonObject order, String riderId) {
        String courier = str(order, "courier_id");
        return "3".equals(str(order, "order_status")) && courier.isEmpty()
                || "1".equals(str(order, "transfer_status")) && !courier.isEmpty() && !courier.equals(riderId);
    }

    /** 待送达: picked up, or received to hand over. */
    static boolean isArriving(JsonObject order, String riderId) {
        String state = str(order, "order_status");
        return str(order, "courier_id").equals(riderId) && ("6".equals(state)
                || "5".equals(state) && "0".equals(str(order, "delivery_status")) && "1".equals(str(order, "is_pickup")));
    }

    /** 待取货: to arrive at the shop or to pick up. */
    static boolean isPicking(JsonObject order, String riderId) {
        String state = str(order, "order_status");
        return str(order, "courier_id").equals(riderId) && ("4".equals(state) || "5".equals(state)) && !isArriving(order, riderId);
    }

    static List<JsonObject> open(JsonObject data, JsonObject rider) {
        expireTransfers(data);
        return select(data, order -> isOpen(order, riderId(rider)));
    }

    static List<JsonObject> picking(JsonObject data, JsonObject rider) {
        expireTransfers(data);
        return select(data, order -> isPicking(order, riderId(rider)));
    }

    static List<JsonObject> arriving(JsonObject data, JsonObject rider) {
        expireTransfers(data);
        return select(data, order -> isArriving(order, riderId(rider)));
    }

    /** The three tab counts. */
    static JsonObject counts(JsonObject data, JsonObject rider) {
        JsonObject counts = new JsonObject();
        counts.addProperty("open_count", String.valueOf(open(data, rider).size()));
        counts.addProperty("picking_count", String.valueOf(picking(data, rider).size()));
        counts.addProperty("arriving_count", String.valueOf(arriving(data, rider).size()));
        return counts;
    }

    private static List<JsonObject> select(JsonObject data, Predicate<JsonObject> wanted) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement order : orders(data)) {
            if (wanted.test(order.getAsJsonObject())) {
                list.add(order.getAsJsonObject());
            }
        }
        return list;
    }

    /** A transfer nobody took within its time has failed. */
    private static void expireTransfers(JsonObject data) {
        String due = LocalDateTime.now().minusSeconds(TRANSFER_SECONDS).format(TIME);
        for (JsonObject order : select(data, order -> "1".equals(str(order, "transfer_status")))) {
            if (str(order, "transfer_date").compareTo(due) < 0) {
                order.addProperty("transfer_status", "3");
            }
        }
    }

    private static List<JsonObject> ofType(JsonObject data, JsonObject rider, String type) {
        return "delivery".equals(type) ? arriving(data, rider) : "pickup".equals(type) ? picking(data, rider) : open(data, rider);
    }

    /** A page of the list, filtered by building or floor (tuancan_id), group, shop and new (today's) or older orders. */
    static JsonObject page(JsonObject data, JsonObject rider, List<JsonObject> list, Map<String, String> form) {
        String building = form.getOrDefault("tuancan_id", "0");
        String group = form.getOrDefault("group_id", "0");
        String day = LocalDateTime.now().minusDays(1).format(TIME);
        list.removeIf(order -> !building.equals("0") && !building.equals(str(order, "building_id")) && !building.equals(str(order, "floor_id"))
                || !group.equals("0") && !group.equals(str(order, "group_id"))
                || !form.getOrDefault("shop_id", "0").equals("0") && !form.get("shop_id").equals(str(order, "shop_id"))
                || !form.getOrDefault("tc_shop_id", "0").equals("0") && !form.get("tc_shop_id").equals(str(order, "tc_shop_id"))
                || "1".equals(form.get("is_new")) && str(order, "order_date").compareTo(day) < 0
                || "0".equals(form.get("is_new")) && str(order, "order_date").compareTo(day) >= 0);
        int page = Math.max(1, Integer.parseInt(form.getOrDefault("page", "1")));
        JsonArray rows = new JsonArray();
        list.stream().skip((long) (page - 1) * PAGE).limit(PAGE).forEach(order -> rows.add(Routes.fromRider(data, rider, order)));
        JsonObject answer = rows(data, rider, rows);
        answer.addProperty("count", String.valueOf(list.size()));
        return answer;
    }

    private static JsonObject rows(JsonObject data, JsonObject rider, JsonArray rows) {
        JsonObject answer = new JsonObject();
        answer.add("statistics_num", counts(data, rider));
        answer.add("rows", rows);
        return answer;
    }

    /** Orders grouped by a field, each group with its fields (name pairs: answer, order), count and orders. */
    private static JsonArray group(List<JsonObject> list, String key, String countName, String... fields) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject order : list) {
            JsonObject group = groups.computeIfAbsent(str(order, key), k -> new JsonObject());
            for (int i = 0; i < fields.length; i += 2) {
                group.add(fields[i], order.get(fields[i + 1]));
            }
            group.addProperty(countName, String.valueOf(group.has(countName) ? group.get(countName).getAsInt() + 1 : 1));
            if (!group.has("orders")) {
                group.add("orders", new JsonArray());
                group.add("building_id", new JsonArray());
            }
            JsonObject brief = new JsonObject();
            for (String field : new String[]{"id", "order_no", "trade_no", "restaurant_number"}) {
                brief.add(field, order.get(field));
            }
            group.getAsJsonArray("orders").add(brief);
            if (!group.getAsJsonArray("building_id").contains(order.get("building_id"))) {
                group.getAsJsonArray("building_id").add(order.get("building_id"));
            }
        }
        JsonArray rows = new JsonArray();
        groups.values().forEach(rows::add);
        return rows;
    }

    /** The buildings the orders go to, each with its floors. */
    private static JsonArray buildings(JsonObject data) {
        Map<String, JsonObject> buildings = new LinkedHashMap<>();
        for (JsonObject order : select(data, order -> true)) {
            JsonObject building = buildings.computeIfAbsent(str(order, "building_id"), id -> {
                JsonObject added = new JsonObject();
                added.addProperty("id", id);
                added.add("building", order.get("building_name"));
                added.add("floors", new JsonArray());
                return added;
            });
            JsonObject floor = new JsonObject();
            floor.add("id", order.get("floor_id"));
            floor.add("floor", order.get("floor"));
            if (!building.getAsJsonArray("floors").contains(floor)) {
                building.getAsJsonArray("floors").add(floor);
            }
        }
        JsonArray rows = new JsonArray();
        buildings.values().forEach(rows::add);
        return rows;
    }

    static boolean matches(JsonObject order, String keyword) {
        for (String field : new String[]{"address", "building_name", "shop_name", "customer_name", "phone", "trade_no", "order_no"}) {
            if (!keyword.isEmpty() && str(order, field).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    static void take(JsonObject order, JsonObject rider) {
        JsonObject profile = rider.getAsJsonObject("profile");
        if ("1".equals(str(order, "transfer_status"))) {
            order.addProperty("transfer_status", "2");
        } else {
            order.addProperty("order_status", "4");
        }
        order.add("courier_id", profile.get("id"));
        order.add("courier", profile.get("id"));
        order.add("courier_name", profile.get("name"));
        order.add("courier_phone", profile.get("phone"));
        order.addProperty("courier_time", now());
    }

    private static JsonObject inState(JsonObject order, String state) {
        if (!state.equals(str(order, "order_status"))) {
            throw changed();
        }
        return order;
    }

    private static List<JsonObject> ridersOrders(JsonObject data, JsonObject rider, String ids, String state) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : (ids == null ? "" : ids).split(",")) {
            list.add(inState(ridersOrder(data, rider, id), state));
        }
        return list;
    }

    private static DeliveryServer.ApiError changed() {
        return new DeliveryServer.ApiError("10023", "订单状态已变化，请刷新");
    }

    /** Moves every seeded date on by the time since the seed, so "tongcheng_seeded_at" reads as now. */
    private static void shiftDates(JsonObject data) {
        LocalDateTime seeded = LocalDateTime.parse(data.get("tongcheng_seeded_at").getAsString(), TIME);
        Duration shift = Duration.between(seeded, LocalDateTime.now());
        for (JsonObject order : select(data, order -> true)) {
            for (Map.Entry<String, JsonElement> field : order.entrySet()) {
                String value = field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : "";
                if (value.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")) {
                    field.setValue(new JsonPrimitive(LocalDateTime.parse(value, TIME).plus(shift).format(TIME)));
                } else if (value.matches("\\d{4}-\\d\\d-\\d\\d")) {
                    field.setValue(new JsonPrimitive(LocalDate.parse(value).atTime(seeded.toLocalTime()).plus(shift).toLocalDate().toString()));
                }
            }
        }
    }
}
