// Part of the stand-in server (see DeliveryServer): the mine tab's leaderboard (courierranking),
// computed from the riders and their finished orders — takeout orders that succeeded
// ("tongcheng_orders" and Statistics' "statistics_takeout", state 8, by complete_date) and errands
// that succeeded ("errands" and "statistics_errands", state 6, by complete_time) in the last day, 7 or
// 30 days — and the customers' comments on each rider, kept
// under "comments" in data.json (getcommentlist).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Mine {
    private static final int PAGE_SIZE = 20;
    /** The period of each time_type: 1 a day, 2 a week, 3 a month. */
    private static final int[] DAYS = {1, 7, 30};

    private Mine() {
    }

    static void register(DeliveryServer server) {
        JsonObject data = server.data();
        server.on("/deliveryman/tongchengorder/courierranking", (form, rider) -> {
            String since = LocalDateTime.now().minusDays(DAYS[Integer.parseInt(form.getOrDefault("time_type", "1")) - 1]).format(Takeout.TIME);
            List<JsonObject> ranks = new ArrayList<>();
            for (JsonElement each : DeliveryServer.array(data, "riders")) {
                JsonObject profile = each.getAsJsonObject().getAsJsonObject("profile");
                String id = Takeout.str(profile, "id");
                int count = 0;
                BigDecimal income = BigDecimal.ZERO;
                for (JsonObject o : finished(Takeout.orders(data), DeliveryServer.array(data, "statistics_takeout"), id, "8", "complete_date", since)) {
                    count++;
                    income = income.add(new BigDecimal(Takeout.str(o, "courier_income")));
                }
                for (JsonObject e : finished(DeliveryServer.array(data.getAsJsonObject("errands"), "orders"), DeliveryServer.array(data, "statistics_errands"), id, "6", "complete_time", since)) {
                    count++;
                    income = income.add(new BigDecimal(Takeout.str(e, "delivery_fee"))).add(new BigDecimal(Takeout.str(e, "tip")));
                }
                if (count > 0) {
                    JsonObject rank = new JsonObject();
                    rank.addProperty("courier_id", id);
                    rank.addProperty("name", Takeout.str(profile, "name"));
                    rank.addProperty("pic", Takeout.str(profile, "pic"));
                    rank.addProperty("order_num", String.valueOf(count));
                    rank.addProperty("income_money", income.setScale(2).toPlainString());
                    ranks.add(rank);
                }
            }
            Comparator<JsonObject> byIncome = Comparator.comparing(rank -> new BigDecimal(rank.get("income_money").getAsString()));
            Comparator<JsonObject> byCount = Comparator.comparing(rank -> Integer.parseInt(rank.get("order_num").getAsString()));
            ranks.sort(("2".equals(form.get("type")) ? byCount.thenComparing(byIncome) : byIncome.thenComparing(byCount)).reversed());
            for (int i = 0; i < ranks.size(); i++) {
                ranks.get(i).addProperty("ranking", String.valueOf(i + 1));
            }
            JsonObject answer = new JsonObject();
            answer.add("datas", page(ranks, form));
            return answer;
        });
        server.on("/deliveryman/comment/getcommentlist", (form, rider) -> {
            List<JsonObject> comments = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement each : DeliveryServer.array(data, "comments")) {
                JsonObject comment = each.getAsJsonObject();
                if (Takeout.str(comment, "courier_id").equals(Takeout.riderId(rider))) {
                    comments.add(comment);
                    total = total.add(new BigDecimal(Takeout.str(comment, "score")));
                }
            }
            comments.sort(Comparator.comparing((JsonObject comment) -> Takeout.str(comment, "init_time")).reversed());
            JsonObject answer = new JsonObject();
            answer.addProperty("total_grade", comments.isEmpty() ? "0.0"
                    : total.divide(BigDecimal.valueOf(comments.size()), 1, RoundingMode.HALF_UP).toPlainString());
            answer.add("rows", page(comments, form));
            return answer;
        });
    }

    /** The rider's orders of both lists in the succeeded state, finished after the time given. */
    private static List<JsonObject> finished(JsonArray orders, JsonArray seeded, String riderId, String state, String dateField, String since) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonArray each : new JsonArray[]{orders, seeded}) {
            for (JsonElement order : each) {
                JsonObject o = order.getAsJsonObject();
                if (riderId.equals(Takeout.str(o, "courier_id")) && state.equals(Takeout.str(o, "order_status")) && Takeout.str(o, dateField).compareTo(since) > 0) {
                    list.add(o);
                }
            }
        }
        return list;
    }

    /** The form's page (from 1) of the list. */
    private static JsonArray page(List<JsonObject> list, Map<String, String> form) {
        int page = Integer.parseInt(form.getOrDefault("page", "1"));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
            rows.add(list.get(i));
        }
        return rows;
    }
}
