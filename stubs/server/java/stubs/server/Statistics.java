// Part of the stand-in server (see DeliveryServer): the rider's statistics and performance — today's
// and this month's counts, a month's orders by day, the turnover, order counts, sales and errand fees
// over the dates asked, and the profile's figures — each worked out from the rider's takeout orders
// ("tongcheng_orders", see Takeout) and errands ("errands", see Errands), with the finished orders
// seeded for it under "statistics_takeout" and "statistics_errands" (their dates move on at start by
// the time since "tongcheng_seeded_at", as Takeout's do). An order counts on the day it finished
// (succeeded or failed), or on the day it was placed while the rider still holds it.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

final class Statistics {
    private static final String SUCCESS = "success";
    private static final String FAILED = "failed";
    private static final String TAKEN = "taken";

    /** One of the rider's orders as the figures see it: the day it counts on and how it ended. */
    private static final class Counted {
        final JsonObject order;
        final LocalDateTime at;
        final String result;

        Counted(JsonObject order, String at, String result) {
            this.order = order;
            this.at = time(at, false);
            this.result = result;
        }
    }

    private Statistics() {
    }

    static void register(DeliveryServer server) {
        JsonObject data = server.data();
        shiftDates(data);
        server.on("/deliveryman/user/courierOrderCount", (form, rider) -> {
            List<Counted> takeouts = takeouts(data, rider);
            List<Counted> errands = errands(data, rider);
            Predicate<Counted> today = day(LocalDate.now());
            Predicate<Counted> month = month(YearMonth.now());
            JsonObject answer = new JsonObject();
            answer.addProperty("todayCount", count(takeouts, today, SUCCESS));
            answer.addProperty("todaySum", sum(takeouts, today, SUCCESS, "courier_income"));
            answer.addProperty("mouthCount", count(takeouts, month, SUCCESS));
            answer.addProperty("mouthSum", sum(takeouts, month, SUCCESS, "courier_income"));
            answer.addProperty("errandtodayCount", count(errands, today, SUCCESS));
            answer.addProperty("errandmouthCount", count(errands, month, SUCCESS));
            answer.addProperty("errand_sales_total", sum(errands, month, SUCCESS, "delivery_fee", "tip"));
            answer.add("courier_level", rider.getAsJsonObject("profile").get("courier_level"));
            return answer;
        });
        server.on("/deliveryman/user/tongchengOrderDetail", (form, rider) -> byDay(takeouts(data, rider), form.get("date"), "price"));
        server.on("/deliveryman/user/errandOrderDetail", (form, rider) -> byDay(errands(data, rider), form.get("date"), "shop_price", "delivery_fee", "tip"));
        server.on("/deliveryman/statistics/searchturnoverstatistics", (form, rider) -> {
            List<Counted> takeouts = takeouts(data, rider);
            Predicate<Counted> range = range(form);
            JsonObject answer = new JsonObject();
            answer.addProperty("total_order_amount", sum(takeouts, range, SUCCESS, "price"));
            answer.addProperty("total_order_delivery_fee", sum(takeouts, range, SUCCESS, "delivery_fee"));
            answer.addProperty("total_paid", sum(takeouts, range.and(paidIn("2").or(paidIn("3"))), SUCCESS, "price"));
            answer.addProperty("total_cash_delivery", sum(takeouts, range.and(paidIn("1")), SUCCESS, "price"));
            return answer;
        });
        server.on("/deliveryman/user/getuserinfo", (form, rider) -> {
            JsonObject profile = rider.getAsJsonObject("profile").deepCopy();
            Predicate<Counted> today = day(LocalDate.now());
            List<Counted> takeouts = takeouts(data, rider);
            List<Counted> errands = errands(data, rider);
            profile.addProperty("todayCount", count(takeouts, today, SUCCESS));
            profile.addProperty("todaySum", sum(takeouts, today, SUCCESS, "courier_income"));
            profile.addProperty("today_total_num", count(takeouts, today, null));
            profile.addProperty("today_successed_num", count(takeouts, today, SUCCESS));
            profile.addProperty("today_failed_num", count(takeouts, today, FAILED));
            profile.addProperty("today_errand_order_total_num", count(errands, today, null));
            profile.addProperty("today_errand_order_successed_num", count(errands, today, SUCCESS));
            profile.addProperty("today_errand_order_failed_num", count(errands, today, FAILED));
            profile.addProperty("total_sales", sum(takeouts, order -> true, SUCCESS, "price"));
            profile.addProperty("total_service", sum(errands, order -> true, SUCCESS, "delivery_fee"));
            return profile;
        });
        server.on("/deliveryman/statistics/searchcountbyday", (form, rider) -> counts(takeouts(data, rider), range(form)));
        server.on("/deliveryman/statistics/searchordercountbyday", (form, rider) -> counts(errands(data, rider), range(form)));
        server.on("/deliveryman/statistics/searchwaimaiordersalesbyday", (form, rider) -> {
            List<Counted> takeouts = takeouts(data, rider);
            Predicate<Counted> range = range(form);
            JsonObject sales = new JsonObject();
            sales.addProperty("rmb_total_income", sum(takeouts, range, SUCCESS, "price"));
            sales.addProperty("promotion_total", sum(takeouts, range, SUCCESS, "coupon_value", "member_delete"));
            double food = 0;
            for (Counted done : select(takeouts, range, SUCCESS)) {
                for (JsonElement item : JsonParser.parseString(Takeout.str(done.order, "order_item")).getAsJsonArray()) {
                    food += number(item.getAsJsonObject(), "price") * number(item.getAsJsonObject(), "num");
                }
            }
            sales.addProperty("food_total", money(food));
            sales.addProperty("delivery_total", sum(takeouts, range, SUCCESS, "delivery_fee"));
            sales.addProperty("addservice_total", sum(takeouts, range, SUCCESS, "addservice"));
            sales.addProperty("dabao_money_total", sum(takeouts, range, SUCCESS, "dabao_money"));
            sales.addProperty("rechive_total", sum(takeouts, range, SUCCESS, "refund_money"));
            sales.addProperty("order_field_fee_total", sum(takeouts, range, SUCCESS, "order_field_fee"));
            JsonObject answer = new JsonObject();
            answer.add("sales", sales);
            answer.add("charge", byPayment(takeouts, range, "price"));
            return answer;
        });
        server.on("/deliveryman/statistics/searchdeliverfeecountbyday", (form, rider) -> {
            List<Counted> errands = errands(data, rider);
            Predicate<Counted> range = range(form);
            JsonObject answer = byPayment(errands, range, "shop_price", "delivery_fee", "tip", "addservice", "individuation_fee", "note_special");
            answer.addProperty("total_service", sum(errands, range, SUCCESS, "delivery_fee"));
            answer.addProperty("serviceprice", sum(errands, range, SUCCESS, "addservice"));
            answer.addProperty("tip", sum(errands, range, SUCCESS, "tip"));
            answer.addProperty("amount_special", sum(errands, range, SUCCESS, "note_special"));
            answer.addProperty("shop_price", sum(errands, range, SUCCESS, "shop_price"));
            answer.addProperty("gexing_fee", sum(errands, range, SUCCESS, "individuation_fee"));
            return answer;
        });
    }

    /** The rider's takeout orders: succeeded (8), failed or cancelled (9, 10), the others still held. */
    private static List<Counted> takeouts(JsonObject data, JsonObject rider) {
        List<Counted> list = new ArrayList<>();
        for (JsonObject order : ridersOrders(data, rider, Takeout.orders(data), "statistics_takeout", "courier_id")) {
            String state = Takeout.str(order, "order_status");
            String finished = Takeout.str(order, "complete_date");
            boolean ended = state.equals("8") || state.equals("9") || state.equals("10");
            list.add(new Counted(order, ended && !finished.isEmpty() ? finished : Takeout.str(order, "order_date"),
                    state.equals("8") ? SUCCESS : ended ? FAILED : TAKEN));
        }
        return list;
    }

    /** The rider's errands: succeeded (6) on complete_time, failed (7) on cancel_time, the others held. */
    private static List<Counted> errands(JsonObject data, JsonObject rider) {
        List<Counted> list = new ArrayList<>();
        for (JsonObject order : ridersOrders(data, rider, data.getAsJsonObject("errands").getAsJsonArray("orders"), "statistics_errands", "courier_id")) {
            String state = Takeout.str(order, "order_status");
            list.add(state.equals("6") ? new Counted(order, Takeout.str(order, "complete_time"), SUCCESS)
                    : state.equals("7") ? new Counted(order, Takeout.str(order, "cancel_time"), FAILED)
                    : new Counted(order, Takeout.str(order, "init_time"), TAKEN));
        }
        return list;
    }

    private static List<JsonObject> ridersOrders(JsonObject data, JsonObject rider, JsonArray orders, String seeded, String courier) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray all = new JsonArray();
        all.addAll(orders);
        all.addAll(DeliveryServer.array(data, seeded));
        for (JsonElement order : all) {
            if (Takeout.str(order.getAsJsonObject(), courier).equals(Takeout.riderId(rider))) {
                list.add(order.getAsJsonObject());
            }
        }
        return list;
    }

    /** A month ("yyyy-MM") of succeeded orders: the count of each day, latest first, and their amount. */
    private static JsonObject byDay(List<Counted> orders, String date, String... amount) {
        Predicate<Counted> month;
        try {
            month = month(YearMonth.parse(date));
        } catch (RuntimeException e) {
            throw new DeliveryServer.ApiError("10030", "日期格式不正确");
        }
        TreeMap<String, Integer> days = new TreeMap<>();
        for (Counted done : select(orders, month, SUCCESS)) {
            days.merge(done.at.toLocalDate().toString(), 1, Integer::sum);
        }
        JsonArray rows = new JsonArray();
        days.descendingMap().forEach((day, count) -> {
            JsonObject row = new JsonObject();
            row.addProperty("day", day);
            row.addProperty("count", String.valueOf(count));
            rows.add(row);
        });
        JsonObject answer = new JsonObject();
        answer.addProperty("countData", sum(orders, month, SUCCESS, amount));
        answer.add("data", rows);
        return answer;
    }

    /** The orders in the range: all, succeeded and failed, in total and by day. */
    private static JsonObject counts(List<Counted> orders, Predicate<Counted> range) {
        TreeMap<String, List<Counted>> days = new TreeMap<>();
        for (Counted order : select(orders, range, null)) {
            days.computeIfAbsent(order.at.toLocalDate().toString(), day -> new ArrayList<>()).add(order);
        }
        JsonArray rows = new JsonArray();
        days.forEach((day, list) -> {
            JsonObject row = new JsonObject();
            row.addProperty("day", day);
            row.addProperty("today_errand_order_total_num", count(list, order -> true, null));
            row.addProperty("today_errand_order_successed_num", count(list, order -> true, SUCCESS));
            row.addProperty("today_errand_order_failed_num", count(list, order -> true, FAILED));
            rows.add(row);
        });
        JsonObject answer = new JsonObject();
        answer.addProperty("total_num", count(orders, range, null));
        answer.addProperty("successed_num", count(orders, range, SUCCESS));
        answer.addProperty("failed_num", count(orders, range, FAILED));
        answer.add("rows", rows);
        return answer;
    }

    /** The succeeded orders' amount in the range, in total and by pay type: 1 on delivery, 2 balance, 3 online. */
    private static JsonObject byPayment(List<Counted> orders, Predicate<Counted> range, String... amount) {
        JsonArray rows = new JsonArray();
        for (String type : new String[]{"1", "2", "3"}) {
            JsonObject row = new JsonObject();
            row.addProperty("charge_type", type);
            row.addProperty("total", sum(orders, range.and(paidIn(type)), SUCCESS, amount));
            rows.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", sum(orders, range, SUCCESS, amount));
        answer.add("rows", rows);
        return answer;
    }

    private static Predicate<Counted> paidIn(String type) {
        return done -> {
            String paid = Takeout.str(done.order, "pay_type") + Takeout.str(done.order, "charge_type");
            String code = "1".equals(Takeout.str(done.order, "is_pay_offline")) || paid.contains("货到付款") ? "1" : paid.contains("余额") ? "2" : "3";
            return code.equals(type);
        };
    }

    private static Predicate<Counted> day(LocalDate day) {
        return done -> done.at.toLocalDate().equals(day);
    }

    private static Predicate<Counted> month(YearMonth month) {
        return done -> YearMonth.from(done.at).equals(month);
    }

    /** From start_time to end_time as the form gives them, a bare day running to its end; an end before the start holds nothing. */
    private static Predicate<Counted> range(Map<String, String> form) {
        LocalDateTime start = time(form.get("start_time"), false);
        LocalDateTime end = time(form.get("end_time"), true);
        return done -> !done.at.isBefore(start) && !done.at.isAfter(end);
    }

    /** "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd" (its start, or its end). */
    private static LocalDateTime time(String text, boolean end) {
        try {
            if (text.length() == 10) {
                return LocalDate.parse(text).atTime(end ? LocalTime.MAX : LocalTime.MIN);
            }
            return LocalDateTime.parse(text.length() == 16 ? text + ":00" : text, Takeout.TIME);
        } catch (RuntimeException e) {
            throw new DeliveryServer.ApiError("10030", "时间格式不正确");
        }
    }

    private static List<Counted> select(List<Counted> orders, Predicate<Counted> wanted, String result) {
        List<Counted> list = new ArrayList<>(orders);
        list.removeIf(done -> !wanted.test(done) || result != null && !result.equals(done.result));
        return list;
    }

    private static String count(List<Counted> orders, Predicate<Counted> wanted, String result) {
        return String.valueOf(select(orders, wanted, result).size());
    }

    /** The sum of these fields over the orders, a list field adding up its entries' values. */
    private static String sum(List<Counted> orders, Predicate<Counted> wanted, String result, String... fields) {
        double total = 0;
        for (Counted done : select(orders, wanted, result)) {
            for (String field : fields) {
                JsonElement value = done.order.get(field);
                if (value != null && value.isJsonArray()) {
                    for (JsonElement entry : value.getAsJsonArray()) {
                        total += number(entry.getAsJsonObject(), "value");
                    }
                } else {
                    total += number(done.order, field);
                }
            }
        }
        return money(total);
    }

    private static double number(JsonObject object, String field) {
        String value = Takeout.str(object, field);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    private static String money(double amount) {
        return String.format("%.2f", amount);
    }

    /** Moves the seeded finished orders' times on by the time since the seed, as Takeout does its own. */
    private static void shiftDates(JsonObject data) {
        LocalDateTime seeded = LocalDateTime.parse(data.get("tongcheng_seeded_at").getAsString(), Takeout.TIME);
        Duration shift = Duration.between(seeded, LocalDateTime.now());
        for (String key : new String[]{"statistics_takeout", "statistics_errands"}) {
            for (JsonElement order : DeliveryServer.array(data, key)) {
                for (Map.Entry<String, JsonElement> field : order.getAsJsonObject().entrySet()) {
                    String value = field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : "";
                    if (value.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d(:\\d\\d)?")) {
                        String moved = time(value, false).plus(shift).format(Takeout.TIME);
                        field.setValue(new JsonPrimitive(value.length() == 16 ? moved.substring(0, 16) : moved));
                    }
                }
            }
        }
    }
}
