/*
 * Stand-in for the app's API server, which can't be had: a small working replacement on the JDK's
 * HTTP server and Gson. Codes "sent by SMS" are printed on its console; users, feedback and orders
 * are kept in a JSON file; study items come from a data file, with placeholder pictures and voices
 * that it makes and serves itself; payment orders are created and signed, but never marked paid.
 * Its settings are stubs/api/server.properties, each overridable by a system property.
 * Start: mvn -q compile exec:java -Dexec.mainClass=apistandin.ApiServer
 */
package apistandin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class ApiServer {
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");
    private static final Pattern FILE = Pattern.compile("/files/(pic|voice)/(\\d+)/(\\d+)\\.(png|wav)");

    private final Properties settings;
    private final Path storeFile;
    private final JsonObject items;
    private final HttpServer http;
    private final Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    /** phone -> {code, expiry in ms} */
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();

    public ApiServer(Properties settings) throws IOException {
        this.settings = settings;
        storeFile = Paths.get(settings.getProperty("store.file").replaceFirst("^~", System.getProperty("user.home")));
        try (Reader reader = Files.newBufferedReader(Paths.get(settings.getProperty("items.file")), StandardCharsets.UTF_8)) {
            items = JsonParser.parseReader(reader).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(settings.getProperty("port"))), 0);
        http.createContext("/", this::handle);
    }

    /** The settings file, then system properties, then the given overrides. */
    public static ApiServer start(Properties overrides) throws IOException {
        Properties settings = new Properties();
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("api.settings", "stubs/api/server.properties")))) {
            settings.load(reader);
        }
        for (String name : settings.stringPropertyNames()) {
            settings.setProperty(name, System.getProperty(name, settings.getProperty(name)));
        }
        settings.putAll(overrides);
        ApiServer server = new ApiServer(settings);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(new Properties());
        System.out.println("API stand-in on http://127.0.0.1:" + server.settings.getProperty("port")
                + "/, store " + server.storeFile);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Matcher file = FILE.matcher(path);
            if (file.matches()) {
                int index = Integer.parseInt(file.group(3));
                boolean picture = file.group(1).equals("pic");
                send(exchange, picture ? "image/png" : "audio/wav",
                        picture ? picture(file.group(2), index) : voice(index));
                return;
            }
            JsonObject body = new JsonObject();
            if ("POST".equals(exchange.getRequestMethod())) {
                JsonElement parsed = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
                if (parsed.isJsonObject()) {
                    body = parsed.getAsJsonObject();
                }
            }
            JsonObject reply;
            synchronized (this) {
                reply = route(path, body, exchange);
            }
            send(exchange, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | GeneralSecurityException e) {
            send(exchange, "application/json; charset=utf-8",
                    gson.toJson(reply(500, "服务器错误: " + e.getMessage(), null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject route(String path, JsonObject body, HttpExchange exchange) throws IOException, GeneralSecurityException {
        switch (path) {
            case "/user/code":
                return sendCode(text(body, "userPhone"));
            case "/user/login":
                return login(body);
            case "/user/remove":
                return removeUser(number(body, "userId"));
            case "/feedback":
                return feedback(body);
            case "/study":
                String query = exchange.getRequestURI().getQuery();
                String category = query == null ? "" : query.replaceFirst("^.*category=([^&]*).*$", "$1");
                return study(category, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
            case "/pay/alipay":
            case "/pay/wechat":
                return order(path.endsWith("wechat"), number(body, "userId"));
            default:
                return reply(404, "没有这个接口: " + path, null);
        }
    }

    private JsonObject sendCode(String phone) {
        if (!PHONE.matcher(phone).matches()) {
            return reply(400, "手机号格式不正确", null);
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        long expiry = System.currentTimeMillis() + Long.parseLong(settings.getProperty("code.ttl.seconds")) * 1000;
        codes.put(phone, new String[]{code, Long.toString(expiry)});
        System.out.println("[SMS to " + phone + "] 验证码 " + code);
        return reply(200, "验证码已发送", null);
    }

    /** loginType "0": phone and the code sent to it; "1": the one-tap SDK's token. */
    private JsonObject login(JsonObject body) throws IOException {
        String phone;
        if ("1".equals(text(body, "loginType"))) {
            try {
                phone = new String(Base64.getDecoder().decode(text(body, "accessToken")), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                phone = "";
            }
            if (!PHONE.matcher(phone).matches()) {
                return reply(400, "一键登录失败", null);
            }
        } else if ("0".equals(text(body, "loginType"))) {
            phone = text(body, "userPhone");
            String[] sent = codes.get(phone);
            if (sent == null || Long.parseLong(sent[1]) < System.currentTimeMillis()) {
                return reply(400, "请先获取验证码", null);
            }
            if (!sent[0].equals(text(body, "verifyCode"))) {
                return reply(400, "验证码错误", null);
            }
            codes.remove(phone);
        } else {
            return reply(400, "不支持的登录方式", null);
        }
        JsonObject store = load();
        JsonArray users = store.getAsJsonArray("users");
        JsonObject user = find(users, "userPhone", phone);
        boolean isNewUser = user == null;
        if (isNewUser) {
            user = new JsonObject();
            user.addProperty("userId", nextId(users, "userId"));
            user.addProperty("userPhone", phone);
            user.addProperty("nickName", "宝宝家长" + phone.substring(7));
            user.addProperty("userCode", Long.toHexString(random.nextLong()));
            user.addProperty("regTime", now());
            user.add("startTime", null);
            user.add("endTime", null);
            user.addProperty("isPay", false);
            users.add(user);
            save(store);
        }
        JsonObject data = user.deepCopy();
        data.addProperty("isNewUser", isNewUser);
        return reply(200, "登录成功", data);
    }

    private JsonObject removeUser(int userId) throws IOException {
        JsonObject store = load();
        JsonObject user = find(store.getAsJsonArray("users"), "userId", userId);
        if (user == null) {
            return reply(404, "用户不存在", null);
        }
        store.getAsJsonArray("users").remove(user);
        save(store);
        return reply(200, "注销成功", null);
    }

    private JsonObject feedback(JsonObject body) throws IOException {
        if (text(body, "problemContent").trim().isEmpty()) {
            return reply(400, "请输入内容", null);
        }
        JsonObject store = load();
        JsonArray feedback = store.getAsJsonArray("feedback");
        JsonObject entry = body.deepCopy();
        entry.addProperty("id", nextId(feedback, "id"));
        entry.addProperty("time", now());
        feedback.add(entry);
        save(store);
        return reply(200, "提交成功", entry.get("id"));
    }

    private JsonObject study(String category, String base) {
        if (!items.has(category)) {
            return reply(400, "分类不存在", null);
        }
        JsonArray data = new JsonArray();
        JsonArray list = items.getAsJsonArray(category);
        for (int i = 0; i < list.size(); i++) {
            JsonObject item = list.get(i).getAsJsonObject().deepCopy();
            item.addProperty("picUrl", base + "files/pic/" + category + "/" + i + ".png");
            item.addProperty("voiceUrl", base + "files/voice/" + category + "/" + i + ".wav");
            data.add(item);
        }
        return reply(200, "成功", data);
    }

    /** An order for a known user, signed with the settings' key; it stays unpaid. */
    private JsonObject order(boolean wechat, int userId) throws IOException, GeneralSecurityException {
        JsonObject store = load();
        JsonObject user = find(store.getAsJsonArray("users"), "userId", userId);
        if (user == null) {
            return reply(401, "请先登录", null);
        }
        JsonArray orders = store.getAsJsonArray("orders");
        String orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (1000 + orders.size());
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", orderNo);
        order.addProperty("userId", userId);
        order.addProperty("payType", wechat ? 2 : 1);
        order.addProperty("amount", settings.getProperty("price"));
        order.addProperty("status", "WAIT_PAY");
        order.addProperty("createTime", now());
        orders.add(order);
        save(store);
        Map<String, String> fields = new TreeMap<>();
        if (wechat) {
            fields.put("appid", settings.getProperty("wechat.appId"));
            fields.put("partnerid", settings.getProperty("wechat.mchId"));
            fields.put("prepayid", "wx" + orderNo);
            fields.put("package", "Sign=WXPay");
            fields.put("noncestr", Long.toHexString(random.nextLong()));
            fields.put("timestamp", Long.toString(System.currentTimeMillis() / 1000));
            JsonObject data = new JsonObject();
            data.addProperty("appId", fields.get("appid"));
            data.addProperty("mchId", fields.get("partnerid"));
            data.addProperty("prepay_id", fields.get("prepayid"));
            data.addProperty("nonceStr", fields.get("noncestr"));
            data.addProperty("timeStamp", fields.get("timestamp"));
            data.addProperty("sign", sign(join(fields)));
            return reply(200, "下单成功", data);
        }
        fields.put("app_id", settings.getProperty("alipay.appId"));
        fields.put("out_trade_no", orderNo);
        fields.put("total_amount", settings.getProperty("price"));
        fields.put("subject", "完整版");
        fields.put("timestamp", now());
        String content = join(fields);
        return reply(200, "下单成功", new JsonPrimitive(content + "&sign=" + sign(content)));
    }

    private static String join(Map<String, String> fields) {
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            joined.append(joined.length() == 0 ? "" : "&").append(field.getKey()).append('=').append(field.getValue());
        }
        return joined.toString();
    }

    /** HMAC-SHA256 of the content with the settings' key, in upper-case hex. */
    private String sign(String content) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(settings.getProperty("sign.key").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(content.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    /** A placeholder picture: one disc, its colour told by the item. */
    private byte[] picture(String category, int index) throws IOException {
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((Integer.parseInt(category) * 5 + index) / 25f, 0.7f, 0.9f));
        g.fillOval(20, 20, 160, 160);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** A placeholder voice: half a second of a tone, higher for each item. */
    private static byte[] voice(int index) {
        int rate = 8000;
        int samples = rate / 2;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        wav.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        for (int i = 0; i < samples; i++) {
            wav.put((byte) (128 + 60 * Math.sin(2 * Math.PI * (330 + 55 * index) * i / rate)));
        }
        return wav.array();
    }

    private JsonObject load() throws IOException {
        JsonObject store = Files.exists(storeFile)
                ? JsonParser.parseString(new String(Files.readAllBytes(storeFile), StandardCharsets.UTF_8)).getAsJsonObject()
                : new JsonObject();
        for (String list : new String[]{"users", "feedback", "orders"}) {
            if (!store.has(list)) {
                store.add(list, new JsonArray());
            }
        }
        return store;
    }

    private void save(JsonObject store) throws IOException {
        Files.createDirectories(storeFile.toAbsolutePath().getParent());
        Files.write(storeFile, gson.toJson(store).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject find(JsonArray list, String key, Object value) {
        for (JsonElement element : list) {
            JsonElement field = element.getAsJsonObject().get(key);
            if (field != null && !field.isJsonNull() && field.getAsString().equals(String.valueOf(value))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static int nextId(JsonArray list, String key) {
        int max = 0;
        for (JsonElement element : list) {
            max = Math.max(max, element.getAsJsonObject().get(key).getAsInt());
        }
        return max + 1;
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int number(JsonObject body, String key) {
        try {
            return Integer.parseInt(text(body, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject reply(int status, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", String.valueOf(status));
        reply.addProperty("msg", msg);
        reply.addProperty("httpStatus", status);
        reply.add("data", data);
        return reply;
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
