// Stand-in for the app's server: a small HTTP server (JDK com.sun.net.httpserver) that answers the
// app's REST endpoints from in-memory state seeded by data.json, with the app's envelope
// {"code": 2000, "msg": "...", "data": ...} in plain text. The IM part (Im, ImSocket) answers the IM
// REST calls under /im/ and the IM websocket on a second port.
package com.drasarex.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class StubServer {
    /** One endpoint: returns the envelope's data (or a {@link Reply}), or throws {@link Fail}. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An answer with an error code: 4000 = not logged in, 4001 = wrong input, 4004 = not found. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A success answer with its own message. */
    static final class Reply {
        final String msg;
        final Object data;

        Reply(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** A non-JSON answer (pages, files). */
    static final class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }

        static Raw html(String title, String body) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
            return new Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    final Map<String, Object> data;
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String[]> sms = new HashMap<>();
    final Random random = new Random();
    final Im im;
    private final HttpServer http;
    final boolean log;

    @SuppressWarnings("unchecked")
    private StubServer(HttpServer http, int wsPort, boolean log) throws IOException {
        this.http = http;
        this.log = log;
        this.data = (Map<String, Object>) Json.parse(readData());
        this.im = new Im(this, wsPort);
        Accounts.register(this);
        Goods.register(this);
        Orders.register(this);
        Others.register(this);
        http.createContext("/", this::exchange);
        http.createContext("/im/", im::exchange);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = a free port), the IM websocket on port + 1 (or a free port). */
    public static StubServer start(int port) throws IOException {
        HttpServer h = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        return new StubServer(h, port == 0 ? 0 : port + 1, Boolean.getBoolean("stub.server.log"));
    }

    /** The base URL the app uses (AppConfig.netUrl), ending with "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The IM REST base (ImConfig.IM_SDK_URL, setting imSdkUrl), ending with "/". */
    public String imSdkUrl() {
        return baseUrl() + "im/";
    }

    /** The IM websocket address (ImConfig.IM_WS_URL, setting imWsUrl). */
    public String imWsUrl() {
        return "ws://127.0.0.1:" + im.ws.port() + "/im";
    }

    public void stop() {
        http.stop(0);
        im.stop();
    }

    /** Back to the starting data, as a fresh start would be, keeping the same address. */
    @SuppressWarnings("unchecked")
    public synchronized void reset() throws IOException {
        data.clear();
        data.putAll((Map<String, Object>) Json.parse(readData()));
        Goods.seed(this);
        tokens.clear();
        sms.clear();
        im.authorized.clear();
    }

    /**
     * Publishes a new version of the app for the update check (api/packages/latest): the package
     * is served at stub/file/app.apk, announced with its size and MD5.
     */
    public synchronized void release(String version, int internalVersion, byte[] apk) {
        obj("files").put("app.apk", new Object[]{"application/vnd.android.package-archive", apk});
        Map<String, Object> v = obj("version");
        v.put("version", version);
        v.put("internal_version", String.valueOf(internalVersion));
        v.put("size", apk.length);
        v.put("md5", md5(apk));
        v.put("url", "stub/file/app.apk");
    }

    /** The last SMS code issued to the phone and not used yet, or null. */
    public synchronized String lastSms(String phone) {
        String[] e = sms.get(phone);
        return e == null ? null : e[1];
    }

    /** A copy of the table's records as they stand now (for tests that check the state). */
    public synchronized List<Map<String, Object>> records(String table) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : table(table)) out.add(copy(m));
        return out;
    }

    /** The last text message (not a code) sent to the phone, such as the exclusive account (type 1020), or null. */
    public synchronized String lastSmsText(String phone) {
        List<Map<String, Object>> l = where("sms_texts", "phone", phone);
        return l.isEmpty() ? null : str(l.get(l.size() - 1).get("text"));
    }

    public static void main(String[] args) throws IOException {
        System.setProperty("stub.server.log", "true");
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stub server at " + s.baseUrl());
        System.out.println("IM REST at " + s.imSdkUrl() + ", IM websocket at " + s.imWsUrl());
    }

    private static String readData() throws IOException {
        String prop = System.getProperty("stub.server.data");
        List<File> tries = new ArrayList<>();
        if (prop != null) tries.add(new File(prop));
        tries.add(new File("stubs/server/data.json"));
        try {
            File classes = new File(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            tries.add(new File(classes, "../../stubs/server/data.json"));
        } catch (Exception ignored) {
            // no code source: the class path lookup below is left
        }
        for (File f : tries) {
            if (f.isFile()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        }
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            if (in != null) return new String(readAll(in), StandardCharsets.UTF_8);
        }
        throw new IOException("stubs/server/data.json not found (set -Dstub.server.data=<path>)");
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
        int status = 200;
        Object out;
        Req r = null;
        try {
            r = new Req(this, ex, path);
            Handler h = routes.get(path);
            if (h == null) {
                for (Map.Entry<String, Handler> e : routes.entrySet()) {
                    if (e.getKey().endsWith("/*") && path.startsWith(e.getKey().substring(0, e.getKey().length() - 1))) {
                        h = e.getValue();
                    }
                }
            }
            if (h == null) {
                status = 404;
                out = envelope(4004, "接口不存在：" + path, null);
            } else {
                Object d = h.handle(r);
                out = d instanceof Raw ? d : d instanceof Reply
                        ? envelope(2000, ((Reply) d).msg, ((Reply) d).data) : envelope(2000, "操作成功", d);
            }
        } catch (Fail f) {
            out = envelope(f.code, f.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            out = envelope(5000, "服务器错误：" + e, null);
        }
        byte[] body;
        String type;
        if (out instanceof Raw) {
            body = ((Raw) out).body;
            type = ((Raw) out).type;
        } else {
            body = Json.write(out).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
            if (log) System.out.println(ex.getRequestMethod() + " " + path + " " + (r == null ? "" : r.p) + " -> "
                    + (body.length > 300 ? new String(body, 0, 300, StandardCharsets.UTF_8) + "…" : new String(body, StandardCharsets.UTF_8)));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        return map("code", code, "msg", msg, "data", data);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    /** One request: query and body fields in {@link #p}, uploaded files in {@link #files}. */
    static final class Req {
        final StubServer s;
        final HttpExchange ex;
        final String path;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();

        @SuppressWarnings("unchecked")
        Req(StubServer s, HttpExchange ex, String path) throws IOException {
            this.s = s;
            this.ex = ex;
            this.path = path;
            form(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.ISO_8859_1);
            if (type.contains("boundary=") || text.startsWith("--")) {
                multipart(body, type);
            } else if (text.trim().startsWith("{")) {
                Object o = Json.parse(new String(body, StandardCharsets.UTF_8));
                for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) p.put(e.getKey(), str(e.getValue()));
            } else {
                form(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void form(String q) throws IOException {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int e = kv.indexOf('=');
                if (e <= 0) continue;
                p.put(URLDecoder.decode(kv.substring(0, e), "UTF-8"), URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
            }
        }

        private void multipart(byte[] body, String type) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            String boundary = text.substring(0, Math.max(0, text.indexOf("\r\n")));
            if (type.contains("boundary=")) {
                String b = type.substring(type.indexOf("boundary=") + 9);
                boundary = "--" + (b.startsWith("\"") ? b.substring(1, b.indexOf('"', 1)) : b.split(";")[0].trim());
            }
            for (int at = text.indexOf(boundary); at >= 0; ) {
                int start = at + boundary.length() + 2;
                int next = text.indexOf(boundary, start);
                if (next < 0 || start >= text.length()) break;
                int head = text.indexOf("\r\n\r\n", start);
                String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, head + 4, next - 2);
                String name = attr(headers, "name");
                String file = attr(headers, "filename");
                if (file != null) {
                    files.put(name, content);
                    try {
                        fileNames.put(name, URLDecoder.decode(file, "UTF-8"));
                    } catch (Exception e) {
                        fileNames.put(name, file);
                    }
                } else if (name != null) {
                    p.put(name, new String(content, StandardCharsets.UTF_8));
                }
                at = next;
            }
        }

        private static String attr(String headers, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        /** The field's value, "" when it is missing. */
        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        /** A field the endpoint can't do without: a 4001 answer when it is missing or blank. */
        String need(String k) {
            String v = get(k);
            if (v.isEmpty()) throw new Fail(4001, "缺少参数：" + k);
            return v;
        }

        String header(String k) {
            String v = ex.getRequestHeaders().getFirst(k);
            return v == null ? "" : v;
        }

        /** The user the token header names, or null. */
        Map<String, Object> userOrNull() {
            String id = s.tokens.get(header("token"));
            return id == null ? null : s.find("users", "id", id);
        }

        /** The logged-in user: a 4000 answer for a missing or unknown token. */
        Map<String, Object> user() {
            Map<String, Object> u = userOrNull();
            if (u == null) throw new Fail(4000, "登录已失效，请重新登录");
            return u;
        }

        int page() {
            String v = p.containsKey("page") ? get("page") : get("p");
            return v.matches("\\d+") ? Math.max(1, Integer.parseInt(v)) : 1;
        }

        int size() {
            for (String k : new String[]{"page_size", "per_page", "pageSize"}) {
                if (get(k).matches("\\d+")) return Math.max(1, Integer.parseInt(get(k)));
            }
            return 10;
        }

        /** The current page of a list, as the callers that read a plain list expect. */
        <T> List<T> slice(List<T> all) {
            int from = Math.min(all.size(), (page() - 1) * size());
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size())));
        }

        /** The current page as {lists, total} (PageBean). */
        Map<String, Object> pageOf(List<?> all) {
            return map("lists", slice(all), "total", all.size());
        }

        /** The base URL as the caller sees it (from the Host header), ending with "/". */
        String base() {
            String host = header("Host");
            return host.isEmpty() ? s.baseUrl() : "http://" + host + "/";
        }
    }

    // ---------------------------------------------------------------- store

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> table(String name) {
        return (List<Map<String, Object>>) data.computeIfAbsent(name, k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> obj(String name) {
        return (Map<String, Object>) data.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    Map<String, Object> find(String table, String field, Object value) {
        for (Map<String, Object> m : table(table)) {
            if (str(m.get(field)).equals(str(value))) return m;
        }
        return null;
    }

    /** A record of the table, or a 4004 answer naming what is missing. */
    Map<String, Object> must(String table, String field, Object value, String what) {
        Map<String, Object> m = find(table, field, value);
        if (m == null) throw new Fail(4004, what + "不存在");
        return m;
    }

    List<Map<String, Object>> where(String table, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : table(table)) {
            if (str(m.get(field)).equals(str(value))) out.add(m);
        }
        return out;
    }

    /** Adds the record, giving it the next numeric "id" when it has none. */
    Map<String, Object> insert(String table, Map<String, Object> rec) {
        if (!rec.containsKey("id")) {
            long max = 0;
            for (Map<String, Object> m : table(table)) max = Math.max(max, num(m.get("id")));
            rec.put("id", String.valueOf(max + 1));
        }
        table(table).add(rec);
        return rec;
    }

    /** A new token for the user. */
    String login(Map<String, Object> user) {
        String t = md5(user.get("id") + ":" + System.nanoTime() + ":" + random.nextLong());
        tokens.put(t, str(user.get("id")));
        return t;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    static Map<String, Object> copy(Map<String, ?> m) {
        return m == null ? new LinkedHashMap<>() : new LinkedHashMap<>(m);
    }

    static String str(Object o) {
        if (o == null) return "";
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return o.toString();
    }

    static long num(Object o) {
        return (long) dbl(o);
    }

    static double dbl(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try {
            return Double.parseDouble(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    /** "yyyy-MM-dd HH:mm:ss" as seconds; 0 when it is not such a date. */
    static long seconds(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    static String md5(String s) {
        return md5(s.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(bytes)) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new order/serial number: prefix + time + a counter. */
    String serial(String prefix) {
        long n = num(data.getOrDefault("serial", 0L)) + 1;
        data.put("serial", n);
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", n);
    }
}
