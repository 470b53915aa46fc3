package com.eldaza.money.server;

import com.eldaza.money.data.remote.ResultProto;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPOutputStream;

import c7.CipherUtil;

/**
 * Stand-in of the app's own HTTP API (UserService, StateService) on 127.0.0.1: keeps users (WeChat
 * ones by auth code), SMS codes, sessions (cookie "n"), points, feedback and synced records in memory and answers every
 * endpoint with a ResultProto.Result, the user in "us" (Base64 JSON) and the payload in "m"
 * (gzip, zlib or Base64, in turn). Nobody is paid here: pay-state questions answer no plan, and a
 * payment is never confirmed. Runs point the app's RemoteApi at url (tests through LocalApi).
 */
public final class ApiServer implements AutoCloseable {

    /** The key the app encrypts passwords with; registration sends the password plain. */
    private static final String CIPHER_KEY = "YOUR_CIPHER_KEY";
    static final int OK = 0, DENIED = 401, WRONG_PASSWORD = 1001, TAKEN = 1002, WRONG_CODE = 1004,
            WRONG_OLD_PASSWORD = 1006, NO_ACCOUNT = 1007, UNAVAILABLE = 1003;

    /** One account: the AU fields the client reads, plus what the server keeps beside them. */
    static final class User {
        final JsonObject au = new JsonObject();
        String password;
        JsonObject point;
        final Map<String, Map<String, JsonElement>> records = new ConcurrentHashMap<>();

        User() {
            au.addProperty("r", System.currentTimeMillis());
            au.addProperty("u", UUID.randomUUID().toString().replace("-", ""));
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, User> sessions = new ConcurrentHashMap<>();
    /** Accounts by WeChat openId. */
    private final Map<String, User> wechat = new ConcurrentHashMap<>();
    public final List<String> feedback = new ArrayList<>();
    public final List<String> states = new ArrayList<>();
    public final List<String> paths = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final String alipayKey;
    private int answers;
    public final String url;

    public ApiServer() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        alipayKey = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The last SMS code sent to phone, as the user reads it from the message. */
    public String code(String phone) {
        return codes.get(phone);
    }

    /** An account registered earlier, on another device. */
    public void addUser(String phone, String password) throws Exception {
        codes.put(phone, "0000");
        JsonObject register = new JsonObject();
        register.addProperty("pm", phone);
        register.addProperty("pc", "0000");
        register.addProperty("ps", password);
        answer("u/r", register, null);
    }

    /** Whether password is the account's password now. */
    public boolean hasPassword(String phone, String password) throws Exception {
        return users.get(phone).password.equals(CipherUtil.encrypt(CIPHER_KEY, password));
    }

    /** Ends every session, as the server does when a login expires. */
    public void expireSessions() {
        sessions.clear();
    }

    /** The account's stored point record (null when none), as JSON. */
    public JsonObject point(String phone) {
        return users.get(phone).point;
    }

    /** Grants the review points of phone's record, as the reviewer does. */
    public void grantPoint(String phone, int score) {
        JsonObject point = users.get(phone).point;
        point.addProperty("status", 1);
        point.addProperty("score", score);
    }

    private void handle(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            synchronized (this) {
                paths.add(path);
            }
            User user = sessions.get(String.valueOf(exchange.getRequestHeaders().getFirst("n")));
            Reply reply = answer(path, body, user);
            if (reply.session != null) {
                String session = UUID.randomUUID().toString().replace("-", "");
                sessions.put(session, reply.session);
                exchange.getResponseHeaders().add("Set-Cookie", "n=" + session + "; Path=/; HttpOnly");
                user = reply.session;
            }
            ResultProto.Result.Builder result = ResultProto.Result.newBuilder().setCode(reply.code);
            if (user != null) {
                byte[] json = gson.toJson(user.au).getBytes(StandardCharsets.UTF_8);
                result.setUs(ByteString.copyFrom(Base64.getEncoder().encode(json)));
            }
            if (reply.payload != null && reply.code == OK) {
                int type = 1 + answers++ % 3;
                result.setT(type).setM(ByteString.copyFrom(encode(type, gson.toJson(reply.payload))));
            }
            byte[] bytes = result.build().toByteArray();
            exchange.getResponseHeaders().add("Content-Type", "application/x-protobuf");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                exchange.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            exchange.close();
        }
    }

    private static byte[] encode(int type, String json) throws Exception {
        byte[] data = json.getBytes(StandardCharsets.UTF_8);
        if (type == 3) {
            return Base64.getEncoder().encode(data);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.io.OutputStream zip = type == 1 ? new GZIPOutputStream(out) : new DeflaterOutputStream(out)) {
            zip.write(data);
        }
        return out.toByteArray();
    }

    /** What one endpoint answers: a code, the payload and, for a sign-in, the user it starts. */
    static final class Reply {
        int code;
        Object payload;
        User session;

        Reply(int code, Object payload) {
            this.code = code;
            this.payload = payload;
        }
    }

    private static Reply ok(Object payload) {
        return new Reply(OK, payload);
    }

    private static Reply fail(int code) {
        return new Reply(code, null);
    }

    private static String field(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private String sendCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        return code;
    }

    private boolean checkCode(JsonObject body) {
        String code = codes.get(field(body, "pm"));
        return code != null && code.equals(field(body, "pc")) && codes.remove(field(body, "pm")) != null;
    }

    private Reply signIn(User user) {
        Reply reply = ok(null);
        reply.session = user;
        return reply;
    }

    /** A login's answer (LG): the user, no "pi" as nobody has a plan here. */
    private Reply login(User user) {
        Reply reply = signIn(user);
        JsonObject login = new JsonObject();
        login.add("au", user.au);
        reply.payload = login;
        return reply;
    }

    private Reply answer(String path, JsonObject body, User user) throws Exception {
        String phone = field(body, "pm");
        switch (path) {
            case "u/rc": // a code to register a new number
                if (users.containsKey(phone)) return fail(TAKEN);
                sendCode(phone);
                return ok(null);
            case "u/c": // a code to reset the password of an existing number
                if (!users.containsKey(phone)) return fail(NO_ACCOUNT);
                sendCode(phone);
                return ok(null);
            case "u/r": {
                if (users.containsKey(phone)) return fail(TAKEN);
                if (!checkCode(body)) return fail(WRONG_CODE);
                User created = new User();
                created.au.addProperty("m", phone);
                created.password = CipherUtil.encrypt(CIPHER_KEY, field(body, "ps"));
                users.put(phone, created);
                return signIn(created);
            }
            case "u/l": {
                User found = users.get(field(body, "la"));
                if (found == null) return fail(NO_ACCOUNT);
                if (!found.password.equals(field(body, "ls"))) return fail(WRONG_PASSWORD);
                return login(found);
            }
            case "u/wl": { // WeChat login: the code stands for a WeChat account, its first login creates the user
                String openId = "wx-" + field(body, "pc");
                User found = wechat.get(openId);
                if (found == null) {
                    found = new User();
                    found.au.addProperty("o", openId);
                    wechat.put(openId, found);
                }
                return login(found);
            }
            case "u/rs": {
                User found = users.get(phone);
                if (found == null) return fail(NO_ACCOUNT);
                if (!checkCode(body)) return fail(WRONG_CODE);
                found.password = field(body, "ps");
                return ok(null);
            }
            case "c/cc":
                return ok(cloudConfig());
            case "f/s":
                synchronized (this) {
                    feedback.add(body.toString());
                }
                return ok(null);
            case "s/u2": // a device's daily state: the pay type it holds, which no account here has
                synchronized (this) {
                    states.add(body.toString());
                }
                return ok(field(body, "pp").equals("0") ? 0 : 1);
        }
        if (user == null) return fail(DENIED);
        switch (path) {
            case "u/fu": // premium info: none
            case "p/f":
                return ok(null);
            case "u/ui":
                if (body.has("pn")) user.au.addProperty("nk", field(body, "pn"));
                if (body.has("pd")) user.au.addProperty("ds", field(body, "pd"));
                return ok(null);
            case "u/us":
                if (!user.password.equals(field(body, "pso"))) return fail(WRONG_OLD_PASSWORD);
                user.password = field(body, "psn");
                return ok(null);
            case "u/bc":
                if (users.containsKey(phone)) return fail(1012);
                sendCode(phone);
                return ok(null);
            case "u/bm":
                if (!checkCode(body)) return fail(WRONG_CODE);
                user.au.addProperty("m", phone);
                user.password = field(body, "ps");
                users.put(phone, user);
                return ok(null);
            case "c/ap": // the signing key of this stand-in's Alipay merchant
                return ok(alipayKey);
            case "c/wp": // no WeChat Pay merchant stands behind this server
                return fail(UNAVAILABLE);
            case "p/s": // no payment is ever confirmed here
                return fail(UNAVAILABLE);
            case "c/cos":
            case "c/u/cos": { // temporary COS credentials
                JsonObject credentials = new JsonObject();
                credentials.addProperty("i", UUID.randomUUID().toString());
                credentials.addProperty("k", UUID.randomUUID().toString());
                credentials.addProperty("t", UUID.randomUUID().toString());
                credentials.addProperty("sT", System.currentTimeMillis());
                credentials.addProperty("eT", System.currentTimeMillis() + 600_000);
                return ok(credentials);
            }
            case "po/f":
                return ok(user.point);
            case "po/s":
                user.point = body;
                body.addProperty("id", System.currentTimeMillis());
                body.addProperty("status", 0); // under review
                return ok(null);
            case "mo/sy/i":
            case "mo/sy/u":
                return ok(sync(user, body));
            case "u/wb": { // binds the code's WeChat account to the signed-in user
                String openId = "wx-" + field(body, "pc");
                if (wechat.containsKey(openId)) return fail(TAKEN);
                user.au.addProperty("o", openId);
                wechat.put(openId, user);
                return ok(null);
            }
            case "w/f":
            case "w/u":
                return ok(null);
        }
        return fail(404);
    }

    /** Plans on sale: every price set, no channel restriction on any of them. */
    private static Map<String, Object> cloudConfig() {
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("forever3Amount", 68.0);
        config.put("forever2Amount", 88.0);
        config.put("yearAmount", 18.0);
        config.put("monthAmount", 3.0);
        config.put("superAmount", 98.0);
        config.put("cheapAmount", 39.0);
        config.put("offAmount", 29.0);
        config.put("cheapText", "offer of the local server");
        config.put("payDesc", "plans of the local server");
        return config;
    }

    /** Keeps the uploaded records by kind and uuid; answers with everything kept and the time. */
    private JsonObject sync(User user, JsonObject body) {
        String[][] kinds = {{"tSTL", "utl"}, {"tSCL", "ucl"}, {"tSFL", "ufl"}, {"tSBL", "ubl"},
                {"tSBUL", "ubul"}, {"tSLL", "ull"}};
        JsonObject answer = new JsonObject();
        for (String[] kind : kinds) {
            Map<String, JsonElement> kept = user.records.computeIfAbsent(kind[1], k -> new LinkedHashMap<>());
            JsonElement sent = body.get(kind[0]);
            if (sent != null && sent.isJsonArray()) {
                for (JsonElement record : sent.getAsJsonArray()) {
                    JsonObject fields = record.getAsJsonObject();
                    fields.remove("id"); // the sender's own row key, not the record's
                    String id = fields.has("uuid") ? "uuid" : fields.has("u") ? "u" : "c"; // budgets: by category
                    kept.put(field(fields, id), record);
                }
            }
            JsonArray all = new JsonArray();
            kept.values().forEach(all::add);
            answer.add(kind[1], all);
        }
        answer.addProperty("st", System.currentTimeMillis());
        return answer;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
