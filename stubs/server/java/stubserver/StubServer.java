// Stands in for the company server the app talks to: a small HTTP server on 127.0.0.1 that keeps its data
// in memory (seeded from stubs/server/data.json) and answers the app's API calls from what it holds.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Settings: -Dstubserver.port (default 18080, 0 = any free port), -Dstubserver.data (default: the first
 * stubs/server/data.json found walking up from user.dir). {@link #start()} returns the app's main URL,
 * "http://127.0.0.1:PORT/qtoa" (AppConstant.setMainUrl appends the "/" Retrofit needs).
 * Routes are paths relative to that URL; adding one is a {@link #route} line (see CoreRoutes).
 */
public final class StubServer {
    public interface Handler { Object handle(Req r) throws Exception; }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    public static final String EXPIRED = "登录失效，重新登录";
    static final Map<String, Handler> ROUTES = new HashMap<>();
    static final Set<String> OPEN = new HashSet<>();
    /** In-memory tables: collection name -> records (JSON objects with an "id"). */
    public static final Map<String, List<JsonObject>> DB = new HashMap<>();
    /** Non-table entries of the data file (config, version ...). */
    public static JsonObject seed;
    static final Set<String> PAGING = new HashSet<>(Arrays.asList("pageNo", "pageSize", "token", "orderBy", "isSelf"));
    static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    private static String base;

    /** Starts the server once per JVM and returns the main URL (no trailing slash). */
    public static synchronized String start() throws Exception {
        if (base != null) return base;
        load();
        CoreRoutes.register();
        HomeRoutes.register();
        ChatRoutes.register();
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                Integer.getInteger("stubserver.port", 18080)), 0);
        s.createContext("/", StubServer::exchange);
        s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stubserver"); t.setDaemon(true); return t; }));
        s.start();
        return base = "http://127.0.0.1:" + s.getAddress().getPort() + "/qtoa";
    }

    public static String base() { return base; }

    public static void main(String[] args) throws Exception {
        System.out.println("stub server: main URL " + start());
        Thread.currentThread().join();
    }

    static void load() throws Exception {
        String p = System.getProperty("stubserver.data");
        Path f = p == null ? null : Paths.get(p);
        for (Path d = Paths.get(System.getProperty("user.dir")).toAbsolutePath(); f == null && d != null; d = d.getParent())
            if (Files.exists(d.resolve("stubs/server/data.json"))) f = d.resolve("stubs/server/data.json");
        if (f == null) throw new IllegalStateException("stubs/server/data.json not found: set -Dstubserver.data");
        seed = JsonParser.parseString(new String(Files.readAllBytes(f), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet())
            if (e.getValue().isJsonArray()) {
                List<JsonObject> l = table(e.getKey());
                e.getValue().getAsJsonArray().forEach(o -> l.add(o.getAsJsonObject().deepCopy()));
            }
    }

    // ---- routes ----
    public static void route(String path, Handler h) { ROUTES.put(path, h); }
    /** A route callable without a token (login, company list ...). */
    public static void open(String path, Handler h) { ROUTES.put(path, h); OPEN.add(path); }

    /** prefix+list (filters, pages), prefix+save, prefix+queryById, prefix+delete over one table. */
    public static void crud(String prefix, String table) {
        route(prefix + "list", r -> ok("page", page(filter(table(table), r), r)));
        route(prefix + "save", r -> ok("data", save(table, r.object()).get("id")));
        route(prefix + "queryById", r -> ok("data", byId(table, r.p("id"))));
        route(prefix + "delete", r -> delete(table, r.p("id")) ? ok() : fail("记录不存在"));
    }

    static void exchange(HttpExchange x) {
        int status = 200;
        Object out;
        synchronized (StubServer.class) {
            try {
                Req r = new Req(x);
                String key = ROUTES.containsKey(r.path) ? r.path : r.path.substring(0, r.path.lastIndexOf('/') + 1) + "*";
                Handler h = ROUTES.get(key);
                if (h == null) {
                    System.err.println("stubserver: no route for " + r.method + " " + r.path);
                    status = 404;
                    out = fail("接口不存在：" + r.path);
                } else if (r.user == null && !OPEN.contains(key)) {
                    status = 401;
                    out = env(401, false, EXPIRED);
                } else out = h.handle(r);
            } catch (Exception e) {
                e.printStackTrace();
                out = fail("服务器错误：" + e);
            }
        }
        try {
            boolean html = out instanceof String, bin = out instanceof byte[];
            byte[] b = bin ? (byte[]) out : (html ? (String) out : GSON.toJson((JsonElement) out)).getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().set("Content-Type", bin ? "application/octet-stream" : (html ? "text/html" : "application/json") + ";charset=UTF-8");
            x.sendResponseHeaders(status, b.length);
            try (OutputStream o = x.getResponseBody()) { o.write(b); }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            x.close();
        }
    }

    // ---- envelope ----
    public static JsonObject env(int code, boolean success, String msg) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("success", success);
        e.addProperty("msg", msg);
        return e;
    }
    public static JsonObject ok() { return env(200, true, "操作成功"); }
    public static JsonObject ok(String key, Object v) { return with(ok(), key, v); }
    public static JsonObject fail(String msg) { return env(500, false, msg); }
    public static JsonObject with(JsonObject o, String key, Object v) {
        o.add(key, v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        return o;
    }

    // ---- store ----
    public static List<JsonObject> table(String name) { return DB.computeIfAbsent(name, k -> new ArrayList<>()); }
    public static synchronized List<JsonObject> where(String table, Predicate<JsonObject> p) {
        return table(table).stream().filter(p).collect(Collectors.toList());
    }
    public static synchronized JsonObject byId(String table, String id) {
        return table(table).stream().filter(o -> id.equals(str(o, "id"))).findFirst().orElse(null);
    }
    /** Inserts (new id, createDate) or merges into the record with the same id; returns the stored record. */
    public static synchronized JsonObject save(String table, JsonObject o) {
        JsonObject old = o.has("id") ? byId(table, str(o, "id")) : null;
        if (old == null) {
            if (str(o, "id").isEmpty()) o.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
            o.addProperty("createDate", now());
            table(table).add(old = o);
        } else for (Map.Entry<String, JsonElement> e : o.entrySet()) old.add(e.getKey(), e.getValue());
        old.addProperty("updateDate", now());
        return old;
    }
    /** Removes the records whose ids are listed (comma-separated); false if none was found. */
    public static synchronized boolean delete(String table, String ids) {
        Set<String> s = new HashSet<>(Arrays.asList(ids.split(",")));
        return table(table).removeIf(o -> s.contains(str(o, "id")));
    }
    /** Keeps records whose field (dotted path allowed) contains each non-empty request parameter it names. */
    public static List<JsonObject> filter(List<JsonObject> l, Req r) {
        return l.stream().filter(o -> r.params.entrySet().stream().allMatch(e -> e.getValue().isEmpty()
                || PAGING.contains(e.getKey())
                || get(o, e.getKey()) == null || str(o, e.getKey()).contains(e.getValue()))).collect(Collectors.toList());
    }
    /** {list, count, pageNo, pageSize} of the page asked for (pageNo from 1; pageSize -1 = all). */
    public static JsonObject page(List<JsonObject> l, Req r) {
        int no = Math.max(1, r.i("pageNo", 1)), size = r.i("pageSize", 10);
        JsonArray a = new JsonArray();
        l.stream().skip(size < 0 ? 0 : (long) (no - 1) * size).limit(size < 0 ? l.size() : size).forEach(a::add);
        JsonObject p = new JsonObject();
        p.add("list", a);
        p.addProperty("count", l.size());
        p.addProperty("pageNo", no);
        p.addProperty("pageSize", size);
        return p;
    }
    /** Orders by a field: numerically when both values are numbers, else as text. */
    public static Comparator<JsonObject> by(String field) {
        return (a, b) -> {
            JsonElement x = get(a, field), y = get(b, field);
            return x != null && y != null && x.isJsonPrimitive() && y.isJsonPrimitive() && x.getAsJsonPrimitive().isNumber()
                    && y.getAsJsonPrimitive().isNumber() ? Double.compare(x.getAsDouble(), y.getAsDouble()) : str(a, field).compareTo(str(b, field));
        };
    }
    public static JsonElement get(JsonObject o, String path) {
        JsonElement e = o;
        for (String k : path.split("\\.")) e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(k) : null;
        return e == null || e.isJsonNull() ? null : e;
    }
    public static String str(JsonObject o, String path) {
        JsonElement e = o == null ? null : get(o, path);
        return e == null ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
    public static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }
    public static String decode64(String s) {
        try { return new String(Base64.getDecoder().decode(s), StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return null; }
    }

    /** One call: path relative to the main URL, parameters from query, form, multipart text parts and JSON body. */
    public static final class Req {
        public final String method, path, ip;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final List<Upload> files = new ArrayList<>();
        public JsonElement body = JsonNull.INSTANCE;
        public final String token;
        public final JsonObject user;

        Req(HttpExchange x) throws Exception {
            method = x.getRequestMethod();
            ip = x.getRemoteAddress().getAddress().getHostAddress();
            path = x.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/(qtoa/)?", "");
            form(x.getRequestURI().getRawQuery());
            String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
            byte[] b = readAll(x.getRequestBody());
            if (type.startsWith("application/x-www-form-urlencoded")) form(new String(b, StandardCharsets.ISO_8859_1));
            else if (type.startsWith("multipart/")) multipart(b, type.substring(type.indexOf("boundary=") + 9));
            else if (b.length > 0 && "{[".indexOf((new String(b, StandardCharsets.UTF_8).trim() + " ").charAt(0)) >= 0) {
                body = JsonParser.parseString(new String(b, StandardCharsets.UTF_8));
                if (body.isJsonObject()) body.getAsJsonObject().entrySet().forEach(e -> {
                    if (e.getValue().isJsonPrimitive()) params.putIfAbsent(e.getKey(), e.getValue().getAsString());
                });
            }
            String t = params.containsKey("token") ? params.get("token") : x.getRequestHeaders().getFirst("token");
            token = t == null ? "" : t;
            user = TOKENS.containsKey(token) ? byId("users", TOKENS.get(token)) : null;
        }

        public String p(String k) { String v = params.get(k); return v == null ? "" : v; }
        public int i(String k, int def) { try { return Integer.parseInt(p(k)); } catch (NumberFormatException e) { return def; } }
        public String uid() { return str(user, "id"); }

        /** The JSON body object, or the parameters as an object ("a.b" keys nested). */
        public JsonObject object() {
            if (body.isJsonObject()) return body.getAsJsonObject().deepCopy();
            JsonObject o = new JsonObject();
            params.forEach((k, v) -> {
                if (k.equals("token")) return;
                JsonObject at = o;
                String[] ks = k.split("\\.");
                for (int n = 0; n < ks.length - 1; n++) {
                    if (!at.has(ks[n]) || !at.get(ks[n]).isJsonObject()) at.add(ks[n], new JsonObject());
                    at = at.getAsJsonObject(ks[n]);
                }
                at.addProperty(ks[ks.length - 1], v);
            });
            return o;
        }

        private void form(String s) throws Exception {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int q = kv.indexOf('=');
                params.put(URLDecoder.decode(q < 0 ? kv : kv.substring(0, q), "UTF-8"), q < 0 ? "" : URLDecoder.decode(kv.substring(q + 1), "UTF-8"));
            }
        }

        private void multipart(byte[] b, String boundary) {
            for (String part : new String(b, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h), data = part.substring(h + 4);
                byte[] bytes = data.substring(0, data.endsWith("\r\n") ? data.length() - 2 : data.length()).getBytes(StandardCharsets.ISO_8859_1);
                String name = attr(head, "[; ]name"), file = attr(head, "filename");
                if (file == null) params.put(name, new String(bytes, StandardCharsets.UTF_8));
                else files.add(new Upload(name, new String(file.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), bytes));
            }
        }

        private static String attr(String head, String k) {
            Matcher m = Pattern.compile(k + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static byte[] readAll(InputStream in) throws Exception {
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
            return o.toByteArray();
        }
    }

    /** A file part of a multipart call. */
    public static final class Upload {
        public final String name, filename;
        public final byte[] data;
        Upload(String name, String filename, byte[] data) { this.name = name; this.filename = filename; this.data = data; }
    }
}
