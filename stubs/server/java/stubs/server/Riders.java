// Part of the stand-in server (see DeliveryServer): the rider's own endpoints — gray-release
// check, agreement texts, login, profile, groups, app version, work and busy status.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Riders {
    private Riders() {
    }

    static void register(DeliveryServer server) {
        JsonObject data = server.data();
        server.onApp("/common/helper/chechgrayupgradestatus", (form, none) -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("gray_upgrade", "0");
            for (JsonElement rider : data.getAsJsonArray("riders")) {
                JsonObject profile = rider.getAsJsonObject().getAsJsonObject("profile");
                if (profile.get("id").getAsString().equals(form.get("account"))) {
                    answer.add("gray_upgrade", rider.getAsJsonObject().get("gray_upgrade"));
                }
            }
            return answer;
        });
        server.onApp("/customer/common/merchant/settings/customerapp/setinfo", (form, none) -> {
            for (JsonElement agreement : DeliveryServer.array(data, "agreements")) {
                JsonObject found = agreement.getAsJsonObject();
                if (found.get("admin_id").getAsString().equals(form.get("admin_id"))
                        && found.get("customerapp_id").getAsString().equals(form.get("customerapp_id"))) {
                    return found;
                }
            }
            throw new DeliveryServer.ApiError("10004", "没有找到协议");
        });
        server.on("/deliveryman/login/login", (form, rider) -> {
            JsonObject profile = rider.getAsJsonObject("profile");
            JsonObject answer = rider.getAsJsonObject("settings").deepCopy();
            String token = DeliveryServer.newToken();
            rider.addProperty("token", token);
            answer.addProperty("lwm_sess_token", token);
            answer.add("user_id", profile.get("id"));
            for (String field : new String[]{"status", "courier_type", "courier_level", "is_show_full_courier_income", "is_open_building_type", "is_delivery_upstairs"}) {
                answer.add(field, profile.get(field));
            }
            return answer;
        });
        server.on("/deliveryman/user/getuserinfo", (form, rider) -> rider.getAsJsonObject("profile"));
        server.on("/deliveryman/tongchengorder/GetGroupInfo", (form, rider) -> DeliveryServer.array(data, "groups"));
        server.on("/deliveryman/version/getandroidversion", (form, rider) -> data.getAsJsonObject("version"));
        server.on("/deliveryman/user/changestatus", (form, rider) -> {
            String status = form.get("status");
            if (!"0".equals(status) && !"1".equals(status)) {
                throw new DeliveryServer.ApiError("10010", "状态不正确");
            }
            rider.getAsJsonObject("profile").addProperty("status", status);
            JsonObject answer = new JsonObject();
            answer.addProperty("status", status);
            return answer;
        });
        server.on("/deliveryman/tongchengorder/setbusy", (form, rider) -> {
            String busy = form.get("is_busy");
            if (!"0".equals(busy) && !"1".equals(busy)) {
                throw new DeliveryServer.ApiError("10010", "状态不正确");
            }
            rider.getAsJsonObject("profile").addProperty("is_busy", busy);
            JsonObject answer = new JsonObject();
            answer.addProperty("is_busy", busy);
            return answer;
        });
    }
}
