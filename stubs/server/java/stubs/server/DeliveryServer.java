// Stand-in for the app's server, which can't be had here: a small HTTPS server on the JDK's own
// com.sun.net.httpserver. It keeps its data in memory, seeded from stubs/server/data.json, checks
// each request's sign the way utils/NewSign makes it, answers the endpoints the app calls with the
// JSON fields the app's beans read, and changes its data on the riders' actions.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class DeliveryServer {
    /** A business answer other than success: its code and message. */
    public static class ApiError extends RuntimeException {
        final String code;

        public ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One endpoint: the form sent and the rider it was signed by (null for app-signed calls). */
    public interface Endpoint {
        JsonElement answer(Map<String, String> form, JsonObject rider);
    }

    public static final String WRONG_PASSWORD = "10003";

    private final JsonObject data;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Boolean> appSigned = new HashMap<>();
    private HttpsServer server;
    private ServerSocket pictures;
    private int handled;

    public DeliveryServer(JsonObject data) {
        this.data = data;
        Riders.register(this);
        Takeout.register(this);
        Errands.register(this);
        TakeoutScreens.register(this);
        OrderDetail.register(this);
        Cabinets.register(this);
        Routes.register(this);
        Account.register(this);
        Guard.register(this);
        Mine.register(this);
        Statistics.register(this);
        Income.register(this);
        Background.register(this);
    }

    public static JsonObject load(String path) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** How many requests it has answered. */
    public synchronized int handled() {
        return handled;
    }

    public JsonObject data() {
        return data;
    }

    /** Adds an endpoint signed by a rider (username and password hash). */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
        appSigned.put(path, false);
    }

    /** Adds an endpoint signed by the app (lwm_appid and its secret), before any rider logs in. */
    public void onApp(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
        appSigned.put(path, true);
    }

    public JsonObject rider(String username) {
        for (JsonElement rider : data.getAsJsonArray("riders")) {
            if (rider.getAsJsonObject().get("username").getAsString().equals(username)) {
                return rider.getAsJsonObject();
            }
        }
        return null;
    }

    public DeliveryServer start(int port, String keyStore, char[] password) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", this::handle);
        server.start();
        pictures = new ServerSocket(80, 50, InetAddress.getByName("127.0.0.1"));
        ServerSocket host = pictures;
        new Thread(() -> Account.pictures(data, host), "picture host").start();
        return this;
    }

    public void stop() throws IOException {
        if (server != null) {
            server.stop(0);
            server = null;
            pictures.close();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String host = exchange.getRequestHeaders().getFirst("Host");
        Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject reply;
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null && "GET".equals(exchange.getRequestMethod())) {
            Account.picture(data, exchange);
            return;
        } else if (endpoint == null) {
            reply = reply("404", "no such endpoint: " + path, null);
        } else {
            try {
                synchronized (data) {
                    JsonObject rider = appSigned.get(path) ? checkAppSign(form) : checkRiderSign(form, "https://" + host + path);
                    reply = reply("0", "ok", endpoint.answer(form, rider));
                }
            } catch (ApiError e) {
                reply = reply(e.code, e.getMessage(), null);
            }
        }
        synchronized (this) {
            handled++;
        }
        byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Both spellings of the code and message: BaseHandler reads errcode/errmsg, BaseHandler2 error_code/error_msg. */
    private static JsonObject reply(String code, String message, JsonElement payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("errcode", code);
        reply.addProperty("errmsg", message);
        reply.addProperty("error_code", code);
        reply.addProperty("error_msg", message);
        if (payload != null) {
            reply.add("data", payload);
        }
        return reply;
    }

    /** The rider's sign: upper-case MD5 of the sorted key=value pairs (and url=) joined by '&', then the password hash. */
    private JsonObject checkRiderSign(Map<String, String> form, String url) {
        JsonObject rider = rider(form.getOrDefault("username", ""));
        if (rider == null) {
            throw new ApiError(WRONG_PASSWORD, "用户名或密码错误");
        }
        List<String> pairs = pairs(form, false);
        pairs.add("url=" + url);
        String hash = rider.get("password_hash").getAsString();
        if (!md5(join(pairs) + hash).toUpperCase().equals(form.get("sign"))) {
            throw new ApiError(WRONG_PASSWORD, "用户名或密码错误");
        }
        return rider;
    }

    /** The app's sign: MD5 of the joined pairs, then the app's secret, MD5 again in upper case; values may be signed URL-encoded. */
    private JsonObject checkAppSign(Map<String, String> form) {
        JsonElement secret = data.getAsJsonObject("apps").get(form.getOrDefault("lwm_appid", ""));
        if (secret != null) {
            for (boolean encoded : new boolean[]{false, true}) {
                List<String> pairs = pairs(form, encoded);
                if (md5(md5(join(pairs)) + secret.getAsString()).toUpperCase().equals(form.get("sign"))) {
                    return null;
                }
            }
        }
        throw new ApiError("10001", "签名错误");
    }

    private static List<String> pairs(Map<String, String> form, boolean encoded) {
        List<String> pairs = new ArrayList<>();
        for (Map.Entry<String, String> field : form.entrySet()) {
            if (!field.getKey().equals("sign")) {
                pairs.add(field.getKey() + "=" + (encoded ? encode(field.getValue()) : field.getValue()));
            }
        }
        return pairs;
    }

    private static String join(List<String> pairs) {
        Collections.sort(pairs);
        return String.join("&", pairs);
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20");
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static JsonArray array(JsonObject object, String name) {
        JsonArray array = object.getAsJsonArray(name);
        return array == null ? new JsonArray() : array;
    }

    /** Starts the server on port 443 with the build's key store until the process ends. */
    public static void main(String[] args) throws Exception {
        String dataFile = System.getProperty("stub.server.data", "stubs/server/data.json");
        String keyStore = System.getProperty("stub.server.keystore", "target/stub-server.p12");
        new DeliveryServer(load(dataFile)).start(443, keyStore, "changeit".toCharArray());
        System.out.println("stub server on https://127.0.0.1:443 with " + dataFile);
    }
}
