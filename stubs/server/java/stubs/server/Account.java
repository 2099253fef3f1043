// Part of the stand-in server (see DeliveryServer): the rider's account — the upload settings, the
// avatar, real-name verification, phone binding and account deletion. SMS codes are sent and kept by
// Income. With no one to review it, a verification whose code is right is approved at once.
package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.tencent.cos.xml.CosXmlService;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import java.time.LocalDate;

final class Account {
    private Account() {
    }

    static void register(DeliveryServer server) {
        JsonObject data = server.data();
        server.on("/deliveryman/user/getupyun", (form, rider) -> data.getAsJsonObject("upload_settings"));
        server.on("/deliveryman/user/updatedeliverheadimg", (form, rider) -> {
            JsonObject profile = rider.getAsJsonObject("profile");
            profile.addProperty("pic", form.getOrDefault("headimg", ""));
            JsonObject answer = new JsonObject();
            answer.add("id", profile.get("id"));
            return answer;
        });
        server.on("/deliveryman/user/sendcodebytype", (form, rider) -> Income.sendCode(data, rider, form.getOrDefault("phone", "")));
        server.on("/deliveryman/user/getIdentifyInfo", (form, rider) -> {
            JsonObject profile = rider.getAsJsonObject("profile");
            if (profile.has("identify_info")) {
                return profile.get("identify_info");
            }
            JsonObject info = new JsonObject();
            info.add("check_status", profile.get("check_status"));
            info.add("phone", profile.get("phone"));
            return info;
        });
        server.on("/deliveryman/user/identify", (form, rider) -> {
            useCode(data, rider, form.get("phone"), form.get("code"));
            JsonObject info = new JsonObject();
            for (String field : new String[]{"real_name", "id_number", "id_card_face", "id_card_national", "id_card_hand", "phone", "birth_day"}) {
                info.addProperty(field, form.getOrDefault(field, ""));
            }
            info.addProperty("gender", form.getOrDefault("sex", ""));
            info.addProperty("check_status", "2");
            info.addProperty("check_date", LocalDate.now().toString());
            String name = info.get("real_name").getAsString();
            JsonObject profile = rider.getAsJsonObject("profile");
            profile.add("identify_info", info);
            profile.addProperty("check_status", "2");
            profile.addProperty("is_identify", "1");
            profile.addProperty("real_name", name);
            profile.addProperty("real_name_show", name.substring(0, 1) + "*".repeat(name.length() - 1));
            return info;
        });
        server.on("/deliveryman/user/bindPhone", (form, rider) -> {
            String phone = form.get("phone");
            useCode(data, rider, phone, form.get("code"));
            JsonObject profile = rider.getAsJsonObject("profile");
            profile.addProperty("phone", phone);
            profile.addProperty("phone_show", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
            profile.addProperty("is_bind_phone", "1");
            JsonObject answer = new JsonObject();
            answer.addProperty("phone", phone);
            return answer;
        });
        // The rider leaves the data, so the next login (or any call it signs) is refused.
        server.on("/deliveryman/user/deleteaccount", (form, rider) -> {
            data.getAsJsonArray("riders").remove(rider);
            return new JsonObject();
        });
    }

    /** The picture hosts (http://img.*, port 80), on a plain socket: the JDK's HttpServer refuses the app's "//" paths. */
    static void pictures(JsonObject data, ServerSocket host) {
        while (!host.isClosed()) {
            try (Socket client = host.accept()) {
                client.setSoTimeout(5000);
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
                // The request method is never read, so a HEAD request still gets the body. Each
                // connection serves one request and then closes, where an HTTP/1.1 server keeps it
                // open by default.
                String[] request = String.valueOf(in.readLine()).split(" ");
                for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
                    // nothing in the headers changes the answer
                }
                File file = request.length > 1 ? stored(data, request[1]) : null;
                byte[] body = file == null ? new byte[0] : Files.readAllBytes(file.toPath());
                OutputStream out = client.getOutputStream();
                out.write(((file == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK") + "\r\nContent-Length: " + body.length
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.write(body);
            } catch (IOException e) {
                // the host was stopped, or the client left
            }
        }
    }

    /** A picture that the data points at on the API host (the errands' photos), served as the picture hosts serve theirs. */
    static void picture(JsonObject data, HttpExchange exchange) throws IOException {
        File file = stored(data, exchange.getRequestURI().getPath());
        byte[] body = file == null ? new byte[0] : Files.readAllBytes(file.toPath());
        exchange.sendResponseHeaders(file == null ? 404 : 200, body.length > 0 ? body.length : -1);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** An upload in the COS stand-in's bucket of the upload settings, else a seeded photo shipped in stubs/server/pictures. */
    private static File stored(JsonObject data, String path) {
        String bucket = data.getAsJsonObject("upload_settings").get("bucket_name").getAsString();
        File seeded = Paths.get(System.getProperty("stub.server.data", "stubs/server/data.json")).resolveSibling("pictures").toFile();
        for (File folder : new File[]{new File(CosXmlService.storageDir(), bucket), seeded}) {
            File file = new File(folder, path); // as sent: "//a/b" is a path here
            if (file.isFile()) {
                System.out.println("Picture served: " + path);
                return file;
            }
        }
        System.out.println("Picture not found: " + path);
        return null;
    }

    /** A code counts once, for the phone it was sent to. */
    private static void useCode(JsonObject data, JsonObject rider, String phone, String code) {
        if (!Income.codeMatches(data, rider, phone, code)) {
            throw new DeliveryServer.ApiError("10012", "验证码错误");
        }
        data.getAsJsonObject("sms_codes").getAsJsonObject(Takeout.riderId(rider)).remove(phone);
    }
}
