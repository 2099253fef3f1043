// Part of the stand-in server (see DeliveryServer): the rider's income and wallet — the overview,
// balance history, income by month and day, withdrawals with their records, detail and retry, the
// bound bank card and Alipay account, the withdrawal password (kept as the hash the app sends) and
// the SMS codes it "sends" (data "sms_codes": rider id → phone → last code, printed to the log as
// a phone would show them). Each rider's wallet is data "wallets" under the rider id: an opening
// balance and a ledger of changes (seeded order income, withdrawals, refunds); the rider's
// succeeded takeout orders add their income on their complete_date. Seeded dates move on like
// the orders' (see Takeout), so the seed reads as now.
//
// withdraw_status: 0 in review, 2 in process, 3 paid, 1 refused by the platform, 4 refused by the
// bank (both refunded, and may be retried).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Income {
    private static final String API = "/deliveryman/user/";
    private static final int PAGE = Takeout.PAGE;
    private static final String WRONG_PASS = "99999";
    private static final String NO_BALANCE = "99998";
    private static final String REFUSED = "10010";
    // seeded, so a run from the start sends the same codes in the same order
    private static final Random RANDOM = new Random(18);

    private Income() {
    }

    static void register(DeliveryServer server) {
        JsonObject data = server.data();
        shiftDates(data);
        server.on(API + "income", (form, rider) -> {
            JsonObject wallet = wallet(data, rider);
            JsonObject answer = new JsonObject();
            answer.addProperty("balance", money(balance(data, rider)));
            answer.addProperty("todaySum", money(incomeSum(data, rider, LocalDate.now().toString(), LocalDate.now().toString())));
            String month = LocalDate.now().toString().substring(0, 7);
            answer.addProperty("mouthSum", money(incomeSum(data, rider, month, month)));
            answer.addProperty("is_password", Takeout.str(wallet, "withdraw_password").isEmpty() ? "0" : "1");
            answer.addProperty("is_blindcard", Takeout.str(wallet, "headbankname").isEmpty() ? "0" : "1");
            for (String field : new String[]{"is_yunpay_sign", "is_flex_staff", "part_courier_withdraw_tax"}) {
                answer.add(field, wallet.get(field));
            }
            for (String field : new String[]{"courier_type", "courier_level"}) {
                answer.add(field, rider.getAsJsonObject("profile").get(field));
            }
            return answer;
        });
        server.on(API + "balance", (form, rider) -> {
            JsonObject wallet = wallet(data, rider);
            JsonObject answer = new JsonObject();
            answer.addProperty("balance", money(balance(data, rider)));
            double today = 0;
            for (JsonElement record : DeliveryServer.array(wallet, "withdrawals")) {
                if (Takeout.str(record.getAsJsonObject(), "init_date").startsWith(LocalDate.now().toString())
                        && !failed(record.getAsJsonObject())) {
                    today += number(record.getAsJsonObject(), "money");
                }
            }
            answer.addProperty("totalMoney", today);
            for (String field : new String[]{"headbankname", "bankusername", "bankcard_no", "alipay_name", "alipay_account", "dakuan_type", "part_courier_withdraw_tax"}) {
                answer.add(field, wallet.get(field));
            }
            answer.add("courier_withdraw_min_amount", data.get("courier_withdraw_min_amount"));
            answer.addProperty("is_bind_zhifubao", Takeout.str(wallet, "alipay_account").isEmpty() ? "0" : "1");
            return answer;
        });
        server.on(API + "balanceHistory", (form, rider) -> {
            List<JsonObject> changes = ledger(data, rider);
            JsonObject answer = new JsonObject();
            answer.add("balanceHistory", page(changes, form));
            answer.addProperty("commission_balance", money(balance(data, rider)));
            answer.addProperty("commission_account_sum", money(incomeSum(data, rider, "0000", "9999")));
            return answer;
        });
        server.on(API + "recordMounth", (form, rider) -> {
            String month = form.getOrDefault("date", "");
            Map<String, Double> days = new LinkedHashMap<>();
            for (JsonObject change : ledger(data, rider)) {
                if (isIncome(change) && change.get("change_date").getAsString().startsWith(month)) {
                    days.merge(change.get("change_date").getAsString().substring(0, 10), number(change, "balance"), Double::sum);
                }
            }
            JsonArray rows = new JsonArray();
            days.forEach((day, sum) -> {
                JsonObject row = new JsonObject();
                row.addProperty("day", day);
                row.addProperty("sum", money(sum));
                rows.add(row);
            });
            JsonObject answer = new JsonObject();
            answer.add("data", rows);
            answer.addProperty("sumData", money(incomeSum(data, rider, month, month)));
            return answer;
        });
        server.on(API + "recordDay", (form, rider) -> {
            String start = form.getOrDefault("start_date", "");
            String end = form.getOrDefault("end_date", "");
            List<JsonObject> income = new ArrayList<>();
            for (JsonObject change : ledger(data, rider)) {
                if (isIncome(change) && within(change.get("change_date").getAsString(), start, end)) {
                    income.add(change);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("balanceHistory", page(income, form));
            answer.addProperty("sumData", money(incomeSum(data, rider, start, end)));
            return answer;
        });
        server.on(API + "courierWithdraw", (form, rider) -> {
            JsonObject wallet = wallet(data, rider);
            checkPassword(wallet, form.get("password"));
            double amount = parse(form.get("money"));
            double least = parse(Takeout.str(data, "courier_withdraw_min_amount"));
            if (amount < least) {
                throw new DeliveryServer.ApiError(REFUSED, "提现金额不能低于" + money(least) + "元");
            }
            boolean alipay = "3".equals(Takeout.str(wallet, "dakuan_type"));
            if (Takeout.str(wallet, alipay ? "alipay_account" : "bankcard_no").isEmpty()) {
                throw new DeliveryServer.ApiError(REFUSED, alipay ? "请先绑定支付宝账号" : "请先绑定银行卡");
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", String.valueOf(1000 + DeliveryServer.array(wallet, "withdrawals").size() + 1));
            record.addProperty("init_date", Takeout.now());
            record.addProperty("money", money(amount));
            record.addProperty("service_money", "0.00");
            record.addProperty("withdraw_money", money(amount));
            record.addProperty("withdraw_status", "0");
            record.addProperty("trade_no", "TX" + Takeout.now().replaceAll("\\D", "") + record.get("id").getAsString());
            record.addProperty("withdraw_method", alipay ? "支付宝" : "银行卡");
            record.addProperty("bankname", alipay ? "支付宝" : Takeout.str(wallet, "headbankname"));
            record.addProperty("headbankname", alipay ? "支付宝" : Takeout.str(wallet, "headbankname"));
            record.addProperty("bankusername", Takeout.str(wallet, alipay ? "alipay_name" : "bankusername"));
            record.addProperty("bankcard_no", Takeout.str(wallet, alipay ? "alipay_account" : "bankcard_no"));
            record.add("dakuan_type", wallet.get("dakuan_type"));
            withdraw(data, rider, record, "提现");
            DeliveryServer.array(wallet, "withdrawals").add(record);
            return record;
        });
        server.on(API + "withdrawLog", (form, rider) -> {
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement record : DeliveryServer.array(wallet(data, rider), "withdrawals")) {
                records.add(record.getAsJsonObject());
            }
            records.sort(Comparator.comparing((JsonObject record) -> record.get("init_date").getAsString()).reversed());
            return page(records, form);
        });
        server.on("/deliveryman/finance/withdrawdetail", (form, rider) -> {
            JsonObject record = withdrawal(data, rider, form.get("log_id"));
            JsonObject answer = record.deepCopy();
            String state = record.get("withdraw_status").getAsString();
            // the detail's platform step and payment step, from the list's one state
            answer.addProperty("pingtai_status", "0".equals(state) ? "0" : "1".equals(state) ? "2" : "1");
            answer.addProperty("status", "2".equals(state) ? "1" : "3".equals(state) ? "2" : "4".equals(state) ? "3" : "0");
            answer.addProperty("withdraw_name", Takeout.str(record, "bankusername"));
            answer.addProperty("withdraw_account", Takeout.str(record, "bankcard_no"));
            answer.addProperty("withdraw_desc", "提现到" + Takeout.str(record, "bankname"));
            return answer;
        });
        server.on(API + "courierReWithdraw", (form, rider) -> {
            JsonObject record = withdrawal(data, rider, form.get("order_id"));
            if (!failed(record)) {
                throw new DeliveryServer.ApiError("10004", "该提现未失败，不能重新提现");
            }
            withdraw(data, rider, record, "重新提现");
            record.addProperty("withdraw_status", "0");
            record.addProperty("fail_reason", "");
            record.addProperty("end_date", "");
            JsonArray answer = new JsonArray();
            answer.add(record);
            return answer;
        });
        server.on(API + "getBankName", (form, rider) -> DeliveryServer.array(data, "banks"));
        server.on(API + "getphonecode", (form, rider) -> sendCode(data, rider, form.getOrDefault("phone", "")));
        server.on(API + "blindbank", (form, rider) -> {
            JsonObject wallet = wallet(data, rider);
            if (!Takeout.str(wallet, "bankcard_no").isEmpty()) {
                checkCode(data, rider, form.get("phone"), form.get("code"));
            }
            for (String field : new String[]{"headbankname", "bankusername", "bankcard_no"}) {
                wallet.addProperty(field, form.getOrDefault(field, ""));
            }
            return new JsonObject();
        });
        server.on(API + "editalipay", (form, rider) -> {
            JsonObject wallet = wallet(data, rider);
            if (!Takeout.str(wallet, "alipay_account").isEmpty()) {
                checkCode(data, rider, rider.getAsJsonObject("profile").get("phone").getAsString(), form.get("code"));
            }
            for (String field : new String[]{"alipay_name", "alipay_account"}) {
                wallet.addProperty(field, form.getOrDefault(field, ""));
            }
            return new JsonObject();
        });
        server.on(API + "setWithdrawPassword", (form, rider) -> {
            String hash = form.getOrDefault("password1", "");
            if (hash.isEmpty() || !hash.equals(form.get("password2"))) {
                throw new DeliveryServer.ApiError(REFUSED, "两次输入的密码不一致");
            }
            wallet(data, rider).addProperty("withdraw_password", hash);
            return new JsonObject();
        });
        server.on(API + "checkWithdrawPassword", (form, rider) -> {
            checkPassword(wallet(data, rider), form.get("password"));
            return new JsonObject();
        });
        server.on(API + "resetWithdrawPassword", (form, rider) -> {
            checkCode(data, rider, form.get("phone"), form.get("code"));
            return new JsonObject();
        });
    }

    /** Sends a code to that phone: kept as the rider's last code for it and printed as the phone shows it. */
    static JsonObject sendCode(JsonObject data, JsonObject rider, String phone) {
        if (phone.isEmpty()) {
            throw new DeliveryServer.ApiError(REFUSED, "手机号不能为空");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject codes = data.getAsJsonObject("sms_codes");
        if (!codes.has(Takeout.riderId(rider))) {
            codes.add(Takeout.riderId(rider), new JsonObject());
        }
        codes.getAsJsonObject(Takeout.riderId(rider)).addProperty(phone, code);
        System.out.println("SMS to " + phone + ": 【验证码】" + code + "，请勿泄露。");
        return new JsonObject();
    }

    /** Whether this code is the last one sent to that phone for this rider. */
    static boolean codeMatches(JsonObject data, JsonObject rider, String phone, String code) {
        JsonObject codes = data.getAsJsonObject("sms_codes").getAsJsonObject(Takeout.riderId(rider));
        return codes != null && code != null && !code.isEmpty() && code.equals(Takeout.str(codes, phone == null ? "" : phone));
    }

    private static void checkCode(JsonObject data, JsonObject rider, String phone, String code) {
        if (!codeMatches(data, rider, phone, code)) {
            throw new DeliveryServer.ApiError(REFUSED, "验证码错误");
        }
    }

    private static void checkPassword(JsonObject wallet, String hash) {
        String stored = Takeout.str(wallet, "withdraw_password");
        if (stored.isEmpty()) {
            throw new DeliveryServer.ApiError(REFUSED, "请先设置提现密码");
        }
        if (!stored.equalsIgnoreCase(hash == null ? "" : hash)) {
            throw new DeliveryServer.ApiError(WRONG_PASS, "提现密码错误");
        }
    }

    /** Takes the record's money from the balance, as a change in the ledger. */
    private static void withdraw(JsonObject data, JsonObject rider, JsonObject record, String cause) {
        double amount = number(record, "money");
        if (amount > balance(data, rider) + 0.001) {
            throw new DeliveryServer.ApiError(NO_BALANCE, "余额不足");
        }
        JsonObject change = new JsonObject();
        change.addProperty("date", Takeout.now());
        change.addProperty("amount", money(-amount));
        change.addProperty("cause", cause);
        DeliveryServer.array(wallet(data, rider), "ledger").add(change);
    }

    private static boolean failed(JsonObject record) {
        String state = Takeout.str(record, "withdraw_status");
        return "1".equals(state) || "4".equals(state);
    }

    private static JsonObject withdrawal(JsonObject data, JsonObject rider, String id) {
        for (JsonElement record : DeliveryServer.array(wallet(data, rider), "withdrawals")) {
            if (record.getAsJsonObject().get("id").getAsString().equals(id)) {
                return record.getAsJsonObject();
            }
        }
        throw new DeliveryServer.ApiError("10004", "提现记录不存在");
    }

    private static JsonObject wallet(JsonObject data, JsonObject rider) {
        JsonObject wallets = data.getAsJsonObject("wallets");
        if (!wallets.has(Takeout.riderId(rider))) {
            wallets.add(Takeout.riderId(rider), new JsonObject());
        }
        JsonObject wallet = wallets.getAsJsonObject(Takeout.riderId(rider));
        for (String list : new String[]{"ledger", "withdrawals"}) {
            if (!wallet.has(list)) {
                wallet.add(list, new JsonArray());
            }
        }
        return wallet;
    }

    /**
     * Every change of the rider's balance, newest first, as the app's balance records: the
     * ledger's and the succeeded orders' income, each with the balance after it.
     */
    private static List<JsonObject> ledger(JsonObject data, JsonObject rider) {
        List<JsonObject> changes = new ArrayList<>();
        for (JsonElement entry : DeliveryServer.array(wallet(data, rider), "ledger")) {
            JsonObject change = new JsonObject();
            change.add("change_date", entry.getAsJsonObject().get("date"));
            change.add("balance", entry.getAsJsonObject().get("amount"));
            change.add("change_cause", entry.getAsJsonObject().get("cause"));
            change.addProperty("order_no", Takeout.str(entry.getAsJsonObject(), "order_no"));
            changes.add(change);
        }
        for (JsonElement element : DeliveryServer.array(data, "tongcheng_orders")) {
            JsonObject order = element.getAsJsonObject();
            if ("8".equals(Takeout.str(order, "order_status")) && Takeout.riderId(rider).equals(Takeout.str(order, "courier_id"))) {
                JsonObject change = new JsonObject();
                change.add("change_date", order.get("complete_date"));
                change.add("balance", order.get("courier_income"));
                change.addProperty("change_cause", "订单收入");
                change.add("order_no", order.get("order_no"));
                changes.add(change);
            }
        }
        changes.sort(Comparator.comparing(change -> change.get("change_date").getAsString()));
        double balance = parse(Takeout.str(wallet(data, rider), "opening_balance"));
        for (JsonObject change : changes) {
            balance += number(change, "balance");
            change.addProperty("new_balance", money(balance));
            change.addProperty("change_type", number(change, "balance") > 0 ? "1" : "2");
        }
        Collections.reverse(changes);
        return changes;
    }

    private static double balance(JsonObject data, JsonObject rider) {
        List<JsonObject> changes = ledger(data, rider);
        return changes.isEmpty() ? parse(Takeout.str(wallet(data, rider), "opening_balance")) : number(changes.get(0), "new_balance");
    }

    private static boolean isIncome(JsonObject change) {
        return !Takeout.str(change, "order_no").isEmpty();
    }

    /** The order income dated from start to end, each compared at its own length (a month or a day). */
    private static double incomeSum(JsonObject data, JsonObject rider, String start, String end) {
        double sum = 0;
        for (JsonObject change : ledger(data, rider)) {
            if (isIncome(change) && within(change.get("change_date").getAsString(), start, end)) {
                sum += number(change, "balance");
            }
        }
        return sum;
    }

    private static boolean within(String date, String start, String end) {
        return date.substring(0, Math.min(date.length(), start.length())).compareTo(start) >= 0
                && date.substring(0, Math.min(date.length(), end.length())).compareTo(end) <= 0;
    }

    private static JsonArray page(List<JsonObject> items, Map<String, String> form) {
        int page = Math.max(1, (int) parse(form.getOrDefault("page", "1")));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE; i < Math.min(items.size(), page * PAGE); i++) {
            rows.add(items.get(i));
        }
        return rows;
    }

    private static double number(JsonObject object, String field) {
        return parse(Takeout.str(object, field));
    }

    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }

    /** Moves the seeded ledger and withdrawal dates on by the time since "tongcheng_seeded_at". */
    private static void shiftDates(JsonObject data) {
        LocalDateTime seeded = LocalDateTime.parse(data.get("tongcheng_seeded_at").getAsString(), Takeout.TIME);
        Duration shift = Duration.between(seeded, LocalDateTime.now());
        for (Map.Entry<String, JsonElement> wallet : data.getAsJsonObject("wallets").entrySet()) {
            for (String list : new String[]{"ledger", "withdrawals"}) {
                for (JsonElement item : DeliveryServer.array(wallet.getValue().getAsJsonObject(), list)) {
                    for (Map.Entry<String, JsonElement> field : item.getAsJsonObject().entrySet()) {
                        String value = field.getValue().getAsString();
                        if (value.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")) {
                            field.setValue(new JsonPrimitive(LocalDateTime.parse(value, Takeout.TIME).plus(shift).format(Takeout.TIME)));
                        }
                    }
                }
            }
        }
    }
}
