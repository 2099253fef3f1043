// Part of the stand-in server (see DeliveryServer): scanning an order's code (to grab, bind, pick up
// or complete it), the search for an order by its number, and the meal cabinets and fixed stations
// near the customers, kept under "cabinets" and "fixed_stations" in data.json. A cabinet has cells
// of three sizes (type 1 small, 2 big, 3 middle); a cell holds an order's meal ("stored") or is
// "empty". A door told to open reports "1" (opening) until its cabinet's "open_seconds" have
// passed, then "3" (open), so the app's polling sees it change. Storing a meal delivers the order
// (state 8) with its storage in the order's "cabinet_info" or "fixed_station"; cancelling a cabinet
// storage opens its cells again and frees them.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Cabinets {
    private static final String API = "/deliveryman/cabinet/";
    private static final String ORDERS = "/deliveryman/tongchengorder/";
    /** Cabinets and stations within this many metres of the customer are offered. */
    private static final double NEAR = 3000;

    private Cabinets() {
    }

    static void register(DeliveryServer server) {
        JsonObject data = server.data();
        server.on(ORDERS + "orderconfirmV2", (form, rider) -> {
            JsonObject order = scanned(data, rider, form.get("ids"));
            JsonObject answer = new JsonObject();
            answer.add("order_id", order.get("id"));
            answer.addProperty("is_cabinet", storedAway(order) ? "1" : "0");
            if (!storedAway(order) && Takeout.isOpen(order, Takeout.riderId(rider))) {
                Takeout.take(order, rider);
            } else if (!storedAway(order)) {
                JsonObject own = new JsonObject();
                for (String field : new String[]{"id", "phone", "order_no", "trade_no"}) {
                    own.add(field, order.get(field));
                }
                own.add("status", order.get("order_status"));
                answer.add("qucan_order", own);
            }
            answer.add("status", order.get("order_status"));
            return answer;
        });
        server.on(ORDERS + "scanqrcode", (form, rider) -> {
            JsonObject order = scanned(data, rider, form.get("id"));
            String state = Takeout.str(order, "order_status");
            boolean bound = Takeout.isOpen(order, Takeout.riderId(rider)) || "4".equals(state) || "5".equals(state);
            if (Takeout.isOpen(order, Takeout.riderId(rider))) {
                Takeout.take(order, rider);
            } else if (bound) {
                order.addProperty("is_pickup", "1");
                Takeout.moveTo(order, "6", "pickup_time");
            } else if (!"6".equals(state)) {
                throw new DeliveryServer.ApiError("10023", "订单状态已变化，请刷新");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("code", bound ? "1" : "0");
            answer.add("order_id", order.get("id"));
            for (String field : new String[]{"order_no", "trade_no", "phone", "cabinet_type"}) {
                answer.add(field, order.get(field));
            }
            answer.add("status", order.get("order_status"));
            return answer;
        });
        server.on(ORDERS + "getopenorder", (form, rider) -> {
            String number = form.getOrDefault("trade_no", "").trim();
            JsonArray rows = new JsonArray();
            for (JsonObject order : Takeout.open(data, rider)) {
                if (!number.isEmpty() && (Takeout.str(order, "trade_no").contains(number) || Takeout.str(order, "order_no").contains(number))) {
                    rows.add(order);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("statistics_num", Takeout.counts(data, rider));
            answer.add("rows", rows);
            return answer;
        });
        server.on(API + "getsurroundcabinetlist", (form, rider) -> near(data, "cabinets", Takeout.ridersOrder(data, rider, form.get("id"))));
        server.on(API + "getsurroundqucanstation", (form, rider) -> {
            JsonObject order = Takeout.ridersOrder(data, rider, form.get("id"));
            JsonObject answer = new JsonObject();
            answer.add("cabinet", near(data, "cabinets", order));
            answer.add("fixed_station", near(data, "fixed_stations", order));
            answer.addProperty("allow_cabinet", answer.getAsJsonArray("cabinet").size() > 0 ? "1" : "0");
            answer.addProperty("allow_fixed_station", answer.getAsJsonArray("fixed_station").size() > 0 ? "1" : "0");
            return answer;
        });
        server.on(API + "getcabinetinfo", (form, rider) -> {
            JsonObject cabinet = byId(data, "cabinets", form.get("cabinet_id"));
            JsonObject answer = cabinet.deepCopy();
            JsonObject counts = counts(cabinet);
            answer.remove("cells");
            answer.add("cabinet_info", counts);
            answer.add("small_cell_count", counts.get("small_total"));
            answer.add("big_cell_count", counts.get("big_total"));
            return answer;
        });
        server.on(API + "addcabinetorder", (form, rider) -> {
            JsonObject order = deliverable(Takeout.ridersOrder(data, rider, form.get("id")));
            return store(order, byId(data, "cabinets", form.get("cabinet_id")), form.get("type"));
        });
        server.on(API + "continueaddcabinetorder", (form, rider) -> {
            JsonObject last = Takeout.ridersOrder(data, rider, form.get("last_order_id"));
            JsonObject order = deliverable(scanned(data, rider, form.get("id")));
            if (!order.get("courier_id").getAsString().equals(Takeout.riderId(rider))) {
                throw new DeliveryServer.ApiError("10020", "订单不存在或已不属于您");
            }
            JsonObject first = cells(data, last).get(0);
            JsonObject cabinet = cabinetOf(data, first);
            return store(order, cabinet, free(cabinet, Takeout.str(first, "type")) != null ? Takeout.str(first, "type") : null);
        });
        server.on(API + "addcabinetordercell", (form, rider) -> {
            JsonObject order = stored(Takeout.ridersOrder(data, rider, form.get("id")));
            List<JsonObject> cells = cells(data, order);
            JsonObject cabinet = cabinetOf(data, cells.get(0));
            JsonObject cell = free(cabinet, Takeout.str(cells.get(0), "type"));
            if (cell == null) {
                cell = free(cabinet, null);
            }
            if (cell == null) {
                throw new DeliveryServer.ApiError("10031", "该柜子没有空闲格口");
            }
            occupy(cell, order, cabinet);
            JsonObject info = storage(order);
            info.addProperty("cell_no", info.get("cell_no").getAsString() + "," + Takeout.str(cell, "cell_no"));
            order.addProperty("cabinet_info", info.toString());
            return opening(order, cabinet);
        });
        server.on(API + "tmpopencell", (form, rider) -> {
            JsonObject order = stored(Takeout.ridersOrder(data, rider, form.get("id")));
            JsonObject cabinet = cabinetOf(data, cells(data, order).get(0));
            cells(data, order).forEach(cell -> open(cell, cabinet));
            return opening(order, cabinet);
        });
        server.on(API + "cancelcabinetorder", (form, rider) -> {
            JsonObject order = stored(Takeout.ridersOrder(data, rider, form.get("id")));
            JsonObject cabinet = cabinetOf(data, cells(data, order).get(0));
            for (JsonObject cell : cells(data, order)) {
                cell.addProperty("state", "empty");
                open(cell, cabinet);
            }
            JsonObject info = storage(order);
            info.addProperty("status", "2");
            info.addProperty("cancel_date", Takeout.now());
            info.addProperty("cancel_reason", form.getOrDefault("cancel_reason", ""));
            order.addProperty("cabinet_info", info.toString());
            return opening(order, cabinet);
        });
        server.on(API + "getcellstatus", (form, rider) -> {
            JsonArray statuses = new JsonArray();
            for (JsonObject cell : cells(data, Takeout.ridersOrder(data, rider, form.get("id")))) {
                JsonObject status = new JsonObject();
                status.add("cell_no", cell.get("cell_no"));
                status.addProperty("status", Takeout.str(cell, "opens_at").compareTo(Takeout.now()) > 0 ? "1" : "3");
                statuses.add(status);
            }
            JsonObject answer = new JsonObject();
            answer.add("cell_status", statuses);
            return answer;
        });
        server.on(API + "getfixedstation", (form, rider) -> byId(data, "fixed_stations", form.get("fixed_station_id")));
        server.on(API + "addfixedstationorder", (form, rider) -> {
            JsonObject order = deliverable(Takeout.ridersOrder(data, rider, form.get("id")));
            JsonObject station = byId(data, "fixed_stations", form.getOrDefault("fixed_station_id", Takeout.str(order, "fixed_station_id")));
            JsonObject kept = new JsonObject();
            for (String field : new String[]{"name", "username", "phone", "address"}) {
                kept.add(field, station.get(field));
            }
            kept.addProperty("status", "1");
            kept.addProperty("store_date", Takeout.now());
            order.add("fixed_station_id", station.get("id"));
            order.add("fixed_station_name", station.get("name"));
            order.addProperty("fixed_station", kept.toString());
            order.addProperty("actual_cabinet_type", "2");
            return deliver(order);
        });
    }

    /** The order a scanned or typed code names: its id, order number or trade number. */
    private static JsonObject scanned(JsonObject data, JsonObject rider, String code) {
        for (JsonElement element : Takeout.orders(data)) {
            JsonObject order = element.getAsJsonObject();
            if (code != null && (code.equals(Takeout.str(order, "id")) || code.equals(Takeout.str(order, "order_no")) || code.equals(Takeout.str(order, "trade_no")))) {
                if (!Takeout.isOpen(order, Takeout.riderId(rider)) && !Takeout.str(order, "courier_id").equals(Takeout.riderId(rider))) {
                    throw new DeliveryServer.ApiError("10021", "该订单已被其他骑手抢走");
                }
                return order;
            }
        }
        throw new DeliveryServer.ApiError("10026", "未找到该订单，请确认订单码");
    }

    /** Whether the customer asked for the meal in a cabinet (1) or at a fixed station (2). */
    private static boolean storedAway(JsonObject order) {
        String type = Takeout.str(order, "cabinet_type");
        return "1".equals(type) || "2".equals(type);
    }

    /** An order that may be stored: on its way to the customer, or taken out of a cabinet again. */
    private static JsonObject deliverable(JsonObject order) {
        if (!"6".equals(Takeout.str(order, "order_status")) && !"2".equals(storageStatus(order))) {
            throw new DeliveryServer.ApiError("10023", "订单状态已变化，请刷新");
        }
        return order;
    }

    private static JsonObject stored(JsonObject order) {
        if (!"1".equals(storageStatus(order))) {
            throw new DeliveryServer.ApiError("10032", "该订单没有存餐");
        }
        return order;
    }

    private static String storageStatus(JsonObject order) {
        return Takeout.str(order, "cabinet_info").isEmpty() ? "" : Takeout.str(storage(order), "status");
    }

    private static JsonObject storage(JsonObject order) {
        return JsonParser.parseString(Takeout.str(order, "cabinet_info")).getAsJsonObject();
    }

    /** Puts the order's meal in a free cell of that size (any size when null) and opens its door; the order is delivered. */
    private static JsonObject store(JsonObject order, JsonObject cabinet, String type) {
        JsonObject cell = free(cabinet, type);
        if (cell == null) {
            throw new DeliveryServer.ApiError("10031", "该规格格口已满，请选择其他格口");
        }
        occupy(cell, order, cabinet);
        JsonObject info = new JsonObject();
        info.addProperty("code", Takeout.str(order, "trade_no").substring(6));
        info.add("tc_order_id", order.get("id"));
        info.add("init_date", order.get("order_date"));
        info.add("shop_order_no", order.get("order_no"));
        info.addProperty("cabinet_order_no", "CB" + Takeout.str(order, "order_no"));
        info.addProperty("store_date", Takeout.now());
        info.addProperty("status", "1");
        info.add("cabinet_id", cabinet.get("id"));
        info.add("cabinet_name", cabinet.get("name"));
        info.add("cabinet_address", cabinet.get("address"));
        info.add("cell_no", cell.get("cell_no"));
        order.addProperty("cabinet_info", info.toString());
        order.addProperty("is_cabinet", "1");
        order.addProperty("actual_cabinet_type", "1");
        order.add("cabinet_station_id", cabinet.get("id"));
        deliver(order);
        return opening(order, cabinet);
    }

    private static JsonObject deliver(JsonObject order) {
        order.addProperty("delivered_date", Takeout.now());
        return Takeout.moveTo(order, "8", "complete_date");
    }

    private static void occupy(JsonObject cell, JsonObject order, JsonObject cabinet) {
        cell.add("order_id", order.get("id"));
        cell.addProperty("state", "stored");
        open(cell, cabinet);
    }

    /** The door opens: it reports open once the cabinet's open_seconds have passed. */
    private static void open(JsonObject cell, JsonObject cabinet) {
        cell.addProperty("opens_at", LocalDateTime.now().plusSeconds(cabinet.get("open_seconds").getAsLong()).format(Takeout.TIME));
    }

    /** The answer to a door command: done at once ("1") only where the cabinet opens without delay. */
    private static JsonObject opening(JsonObject order, JsonObject cabinet) {
        JsonObject answer = new JsonObject();
        answer.addProperty("is_success", cabinet.get("open_seconds").getAsLong() == 0 ? "1" : "0");
        answer.add("tc_order_id", order.get("id"));
        return answer;
    }

    /** A free cell of the type (any type when null), or null. */
    private static JsonObject free(JsonObject cabinet, String type) {
        for (JsonElement cell : cabinet.getAsJsonArray("cells")) {
            JsonObject found = cell.getAsJsonObject();
            if ("empty".equals(Takeout.str(found, "state")) && (type == null || type.equals(Takeout.str(found, "type")))) {
                return found;
            }
        }
        return null;
    }

    /** The cells the order last used, in their cabinet's order. */
    private static List<JsonObject> cells(JsonObject data, JsonObject order) {
        List<JsonObject> cells = new ArrayList<>();
        for (JsonElement cabinet : DeliveryServer.array(data, "cabinets")) {
            for (JsonElement cell : cabinet.getAsJsonObject().getAsJsonArray("cells")) {
                if (Takeout.str(cell.getAsJsonObject(), "order_id").equals(Takeout.str(order, "id"))) {
                    cells.add(cell.getAsJsonObject());
                }
            }
        }
        if (cells.isEmpty()) {
            throw new DeliveryServer.ApiError("10032", "该订单没有存餐");
        }
        return cells;
    }

    private static JsonObject cabinetOf(JsonObject data, JsonObject cell) {
        for (JsonElement cabinet : DeliveryServer.array(data, "cabinets")) {
            if (cabinet.getAsJsonObject().getAsJsonArray("cells").contains(cell)) {
                return cabinet.getAsJsonObject();
            }
        }
        throw new IllegalStateException("a cell without its cabinet");
    }

    /** Free and total cells of each size. */
    private static JsonObject counts(JsonObject cabinet) {
        int[] free = new int[4];
        int[] total = new int[4];
        for (JsonElement cell : cabinet.getAsJsonArray("cells")) {
            int type = cell.getAsJsonObject().get("type").getAsInt();
            total[type]++;
            if ("empty".equals(Takeout.str(cell.getAsJsonObject(), "state"))) {
                free[type]++;
            }
        }
        JsonObject counts = new JsonObject();
        String[] names = {null, "small", "big", "middle"};
        for (int type = 1; type < 4; type++) {
            counts.addProperty(names[type], String.valueOf(free[type]));
            counts.addProperty(names[type] + "_total", String.valueOf(total[type]));
        }
        counts.add("can_warm", cabinet.get("can_warm"));
        return counts;
    }

    private static JsonObject byId(JsonObject data, String key, String id) {
        for (JsonElement item : DeliveryServer.array(data, key)) {
            if (Takeout.str(item.getAsJsonObject(), "id").equals(id)) {
                return item.getAsJsonObject();
            }
        }
        throw new DeliveryServer.ApiError("10030", "cabinets".equals(key) ? "取餐柜不存在" : "固定点位不存在");
    }

    /** The cabinets or stations near the order's customer, nearest first, with their distance in metres. */
    private static JsonArray near(JsonObject data, String key, JsonObject order) {
        double lat = Double.parseDouble(Takeout.str(order, "receiver_lat"));
        double lng = Double.parseDouble(Takeout.str(order, "receiver_lng"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : DeliveryServer.array(data, key)) {
            JsonObject shown = item.getAsJsonObject().deepCopy();
            // coordinate_x is the latitude and coordinate_y the longitude, as the app reads them
            double metres = metres(lat, lng, shown.get("coordinate_x").getAsDouble(), shown.get("coordinate_y").getAsDouble());
            if (metres <= NEAR) {
                shown.addProperty("distance", String.valueOf(Math.round(metres)));
                if (shown.has("cells")) {
                    shown.add("cabinet_id", shown.get("id"));
                    for (Map.Entry<String, JsonElement> count : counts(item.getAsJsonObject()).entrySet()) {
                        shown.add(count.getKey(), count.getValue());
                    }
                    shown.remove("cells");
                }
                found.add(shown);
            }
        }
        found.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
        JsonArray rows = new JsonArray();
        found.forEach(rows::add);
        return rows;
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
