// Part of the stand-in server (see DeliveryServer): the guard plan — ordering it (buyGuard), checking
// the order (queryGuardOrder) and the rider's bought plans (guardorderlist, guardorderinfo), kept
// under "guard_orders" in data.json. Paying is the billing service's, which is not rebuilt: its
// stand-in leaves every order unpaid, and only markPaid, which a test calls itself, pays one.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public final class Guard {
    private static final String API = "/deliveryman/user/";
    private static final int PAGE_SIZE = 10;

    private Guard() {
    }

    static void register(DeliveryServer server) {
        JsonObject data = server.data();
        server.on(API + "buyGuard", (form, rider) -> {
            JsonObject profile = rider.getAsJsonObject("profile");
            if ("2".equals(Takeout.str(profile, "guard_status"))) {
                throw new DeliveryServer.ApiError("10060", "您已购买保障计划");
            }
            if (!Takeout.str(profile, "guard_fee").equals(form.get("price"))) {
                throw new DeliveryServer.ApiError("10061", "保障费用不正确");
            }
            JsonArray orders = data.getAsJsonArray("guard_orders");
            JsonObject order = new JsonObject();
            order.addProperty("id", String.valueOf(8001 + orders.size()));
            order.addProperty("order_no", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + "GD" + order.get("id").getAsString());
            order.addProperty("courier_id", Takeout.riderId(rider));
            order.addProperty("price", form.get("price"));
            order.addProperty("online_pay_type", form.get("online_pay_type"));
            order.addProperty("status", "0");
            order.addProperty("name", Takeout.str(profile, "real_name").isEmpty() ? Takeout.str(profile, "name") : Takeout.str(profile, "real_name"));
            order.addProperty("id_card", Takeout.str(profile, "id_card"));
            orders.add(order);
            JsonObject answer = new JsonObject();
            answer.add("order_id", order.get("id"));
            answer.add("order_no", order.get("order_no"));
            answer.add("pay_money", order.get("price"));
            answer.addProperty("status", "0");
            answer.addProperty("paytype", "alipay".equals(form.get("online_pay_type")) ? "支付宝" : "微信");
            answer.addProperty("url", "https://wap.delivery.example/pay/guard?order_no=" + order.get("order_no").getAsString());
            return answer;
        });
        server.on(API + "queryGuardOrder", (form, rider) -> {
            JsonObject order = ridersOrder(data, rider, "order_no", form.get("order_no"));
            JsonObject answer = new JsonObject();
            answer.add("status", order.get("status"));
            answer.add("guard_status", rider.getAsJsonObject("profile").get("guard_status"));
            answer.addProperty("memo", "1".equals(Takeout.str(order, "status"))
                    ? "保障期：" + Takeout.str(order, "guard_start_date") + " 至 " + Takeout.str(order, "guard_end_date") : "订单未支付");
            return answer;
        });
        server.on(API + "guardorderlist", (form, rider) -> {
            JsonArray bought = new JsonArray();
            for (JsonElement each : DeliveryServer.array(data, "guard_orders")) {
                JsonObject order = each.getAsJsonObject();
                if (Takeout.str(order, "courier_id").equals(Takeout.riderId(rider)) && !"0".equals(Takeout.str(order, "status"))) {
                    bought.add(record(order));
                }
            }
            int page = Integer.parseInt(form.getOrDefault("page", "1"));
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(bought.size(), page * PAGE_SIZE); i++) {
                rows.add(bought.get(bought.size() - 1 - i)); // newest first
            }
            JsonObject answer = new JsonObject();
            answer.add("datas", rows);
            return answer;
        });
        server.on(API + "guardorderinfo", (form, rider) -> {
            JsonObject order = ridersOrder(data, rider, "id", form.get("id"));
            JsonObject record = record(order);
            for (String field : new String[]{"guard_no", "name", "id_card", "memo"}) {
                record.addProperty(field, Takeout.str(order, field));
            }
            return record;
        });
    }

    /**
     * The billing service's answer for this order: paid. The plan covers the rider from today for
     * the profile's guard_days, and the profile's guard_status becomes "2" (guarded).
     */
    public static void markPaid(DeliveryServer server, String orderNo) {
        synchronized (server.data()) {
            for (JsonElement each : DeliveryServer.array(server.data(), "guard_orders")) {
                JsonObject order = each.getAsJsonObject();
                if (Takeout.str(order, "order_no").equals(orderNo)) {
                    JsonObject profile = null;
                    for (JsonElement rider : DeliveryServer.array(server.data(), "riders")) {
                        if (Takeout.riderId(rider.getAsJsonObject()).equals(Takeout.str(order, "courier_id"))) {
                            profile = rider.getAsJsonObject().getAsJsonObject("profile");
                        }
                    }
                    LocalDate today = LocalDate.now();
                    order.addProperty("status", "1");
                    order.addProperty("guard_no", "BZ" + orderNo);
                    order.addProperty("guard_start_date", today.toString());
                    order.addProperty("guard_end_date", today.plusDays(Integer.parseInt(Takeout.str(profile, "guard_days")) - 1).toString());
                    profile.addProperty("guard_status", "2");
                }
            }
        }
    }

    /** A row of the bought list: is_valid "1" while the plan covers today, "0" once it ended, "2" a failed purchase. */
    private static JsonObject record(JsonObject order) {
        JsonObject record = new JsonObject();
        record.add("id", order.get("id"));
        record.add("guard_start_date", order.get("guard_start_date"));
        record.add("guard_end_date", order.get("guard_end_date"));
        record.addProperty("is_valid", "2".equals(Takeout.str(order, "status")) ? "2"
                : LocalDate.parse(Takeout.str(order, "guard_end_date")).isBefore(LocalDate.now()) ? "0" : "1");
        return record;
    }

    private static JsonObject ridersOrder(JsonObject data, JsonObject rider, String field, String value) {
        for (JsonElement each : DeliveryServer.array(data, "guard_orders")) {
            JsonObject order = each.getAsJsonObject();
            if (Takeout.str(order, field).equals(value) && Takeout.str(order, "courier_id").equals(Takeout.riderId(rider))) {
                return order;
            }
        }
        throw new DeliveryServer.ApiError("10062", "保障订单不存在");
    }
}
