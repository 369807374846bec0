/*
 * Each request is handled in turn: paths under /files/ get raw bytes from the uploaded or
 * generated files map, from Api.file, or from the files folder next to the seed; /__sim/ names go
 * to the hook methods; and paths under API are looked up in routes. For an API call, request()
 * merges query, form and multipart params, checks the MD5 signature when a key is set, and maps
 * user_token through tokens to a staff record. An ApiError becomes its own code in the JSON
 * envelope, and any other exception becomes code 500. handle and the hook methods are synchronized
 * on the server, so calls and simulated events do not interleave on the shared maps, db or clock.
 */
package com.zalterix.rental.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the rental company's server. It is NOT the real server: it was written only from
 * the operator app's own remote calls (the paths, params, beans, states and transitions that the
 * app's Retrofit services and beans use), so the app and its tests have something real to talk to.
 *
 * Plain JDK HttpServer on 127.0.0.1. State lives in memory, loaded from stubs/server/seed.json
 * (files it serves, like the APK, from stubs/server/files/); every answer is computed from that
 * state and the request. Each API call must carry the headers the app's SignInterceptor adds
 * (appid, timestamp, noncestr, sign) and, except on the public calls, a user_token from login.
 * Envelope: {"returnCode":int,"message":String,"data":...}, always HTTP 200.
 *
 * Start (from the project root):
 * java -cp target/test-classes:FASTJSON_JAR com.zalterix.rental.stubserver.StubServer [port [appId [key [seed]]]]
 * Out-of-app events: aliPay, signContract, reviewDeduction, lastSmsCode, shiftClock (also under /__sim/).
 */
public class StubServer {
    public static final String API = "/rentcar/opn/api/v1/";
    public static final String DEFAULT_APP_ID = "operator-app";
    public static final String DEFAULT_KEY = "local-signing-key";
    public static final Path DEFAULT_SEED = Paths.get("stubs", "server", "seed.json");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final String appId;
    final String key; // null: signatures are not checked
    final JSONObject db;
    final Path filesDir;
    final Map<String, String> tokens = new HashMap<>(); // token -> staff id
    final Map<String, String> codes = new HashMap<>(); // "purpose:mobile" -> SMS code
    final Map<String, String> lastSms = new HashMap<>(); // mobile -> last code sent
    final Set<String> verified = new HashSet<>(); // "account|mobile" that passed forgetPwd/verify
    final Map<String, byte[]> files = new HashMap<>(); // uploaded and generated files under /files/
    final Map<String, Route> routes = new HashMap<>();
    final Set<String> open = new HashSet<>(); // calls that need no login
    Duration clock = Duration.ZERO;
    int seq = 5000;
    private final HttpServer http;
    private final Api api;

    interface Route {
        Object call(Req r) throws Exception;
    }

    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One call: merged query/form params, the caller (null when not logged in), the uploaded file. */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        JSONObject me;
        String token;
        byte[] file;
        String fileName;

        String get(String k) {
            String v = p.get(k);
            return v == null || v.isEmpty() ? null : v;
        }

        String need(String k) {
            String v = get(k);
            if (v == null) throw err(10001, "缺少参数" + k);
            return v;
        }

        double num(String k) {
            try {
                return get(k) == null ? 0 : Double.parseDouble(get(k));
            } catch (NumberFormatException e) {
                throw err(10002, "参数格式错误：" + k);
            }
        }
    }

    public StubServer(int port) throws IOException {
        this(port, DEFAULT_APP_ID, DEFAULT_KEY, DEFAULT_SEED);
    }

    public StubServer(int port, String appId, String key, Path seed) throws IOException {
        this.appId = appId;
        this.key = key;
        this.db = JSON.parseObject(Files.readString(seed), Feature.OrderedField);
        this.filesDir = seed.toAbsolutePath().getParent().resolve("files");
        relativeTimes(db);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        api = new Api(this);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : DEFAULT_APP_ID, args.length > 2 ? args[2] : DEFAULT_KEY,
                args.length > 3 ? Paths.get(args[3]) : DEFAULT_SEED);
        s.start();
        System.out.println("Stand-in server on " + s.getBaseUrl());
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" — the app's ApiConstants.URL.HOST. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    // ---- hooks for what happens outside the app (also GET /__sim/NAME?...) ----

    /** The customer authorises the Alipay (Zhima) free deposit of an order whose barcode was issued. */
    public synchronized void aliPay(String orderId) {
        api.aliPay(orderId);
    }

    /** The participant with this mobile (null: every participant) signs the task; all signed -> status 3. */
    public synchronized void signContract(String taskId, String mobile) {
        api.sign(taskId, mobile);
    }

    /** The back office approves (status 2) or refuses (3) the order's oldest pending deduction. */
    public synchronized void reviewDeduction(String orderId, boolean approve) {
        api.review(orderId, approve);
    }

    /** The last SMS code sent to mobile, or null. */
    public synchronized String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    /** Moves the server's clock (e.g. to return a car late). */
    public synchronized void shiftClock(Duration d) {
        clock = clock.plus(d);
    }

    /** The live state, for tests to look at. */
    public JSONObject state() {
        return db;
    }

    private Object sim(String name, Map<String, String> q) {
        switch (name) {
            case "aliPay": aliPay(q.get("orderId")); return "ok";
            case "sign": signContract(q.get("taskId"), q.get("mobile")); return "ok";
            case "deduction": reviewDeduction(q.get("orderId"), !"false".equals(q.get("approve"))); return "ok";
            case "sms": return String.valueOf(lastSmsCode(q.get("mobile")));
            case "clock": shiftClock(Duration.ofMinutes((long) (60 * Double.parseDouble(q.get("hours"))))); return "ok";
            default: throw err(404, "no such hook");
        }
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int code = 0;
        String message = "ok";
        Object data = null;
        try {
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring(7));
                return;
            }
            if (path.startsWith("/__sim/")) {
                data = sim(path.substring(7), pairs(ex.getRequestURI().getRawQuery(), true));
            } else {
                Route route = path.startsWith(API) ? routes.get(path.substring(API.length())) : null;
                if (route == null) throw err(404, "接口不存在：" + path);
                Req r = request(ex, path.substring(API.length()));
                data = route.call(r);
            }
        } catch (ApiError e) {
            code = e.code;
            message = e.getMessage();
        } catch (Exception e) {
            code = 500;
            message = "服务器错误：" + e;
        }
        JSONObject env = obj("returnCode", code, "message", message, "data", data);
        send(ex, 200, "application/json; charset=utf-8",
                JSON.toJSONString(env, SerializerFeature.DisableCircularReferenceDetect).getBytes(UTF_8));
    }

    /** Reads the params, checks the signature the way SignInterceptor/SignUtils make it, then the token. */
    private Req request(HttpExchange ex, String name) throws IOException {
        Req r = new Req();
        String rawQuery = ex.getRequestURI().getRawQuery();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = ex.getRequestBody().readAllBytes();
        Map<String, String> signed = new TreeMap<>();
        if ("GET".equals(ex.getRequestMethod())) {
            // the app splits the encoded query, then decodes each side
            if (rawQuery != null) signed.putAll(pairs(rawQuery, true));
        } else {
            if (type.startsWith("application/x-www-form-urlencoded")) {
                Map<String, String> form = pairs(new String(body, UTF_8), true);
                r.p.putAll(form);
                signed.putAll(form);
            } else if (type.startsWith("multipart/")) {
                multipart(body, type, r); // parts are not signed
            }
            // the app signs url().encodedQuery(), each side decoded
            String q = rawQuery;
            if (q != null && q.contains("=")) {
                for (String part : q.split("&")) {
                    String[] kv = part.split("=");
                    signed.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            }
        }
        r.p.putAll(pairs(rawQuery, true));
        if (key != null) {
            String id = header(ex, "appid");
            if (!appId.equals(id)) throw err(90002, "appid无效");
            signed.put("appid", id);
            signed.put("timestamp", header(ex, "timestamp"));
            signed.put("noncestr", header(ex, "noncestr"));
            if (!sign(signed, key).equalsIgnoreCase(String.valueOf(header(ex, "sign")))) {
                throw err(90001, "签名错误");
            }
        }
        r.token = header(ex, "user_token");
        if (r.token != null && !r.token.isEmpty()) r.me = api.get("staff", tokens.get(r.token));
        if (!open.contains(name)) {
            if (r.token == null || r.token.isEmpty()) throw err(91001, "请先登录");
            if (r.me == null) throw err(91002, "登录已失效，请重新登录");
        }
        return r;
    }

    /** lower-case hex MD5 of "k=v&" over the key-sorted non-empty params, then "appsecrete=" + key. */
    public static String sign(Map<String, String> params, String key) {
        StringBuilder sb = new StringBuilder();
        new TreeMap<>(params).forEach((k, v) -> {
            if (v != null && !v.isEmpty()) sb.append(k).append('=').append(v).append('&');
        });
        sb.append("appsecrete=").append(key);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String header(HttpExchange ex, String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** "a=1&b=2" -> map, each side decoded when asked; entries with an empty key or value are dropped. */
    static Map<String, String> pairs(String s, boolean decodeEach) {
        Map<String, String> m = new HashMap<>();
        if (s == null) return m;
        for (String part : s.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq), v = eq < 0 ? "" : part.substring(eq + 1);
            if (decodeEach) {
                k = decode(k);
                v = decode(v);
            }
            if (!k.isEmpty() && !v.isEmpty()) m.put(k, v);
        }
        return m;
    }

    private static void multipart(byte[] body, String type, Req r) {
        String b = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String s = new String(body, ISO_8859_1);
        for (int i = s.indexOf(b), next; i >= 0 && (next = s.indexOf(b, i + b.length())) > 0; i = next) {
            String part = s.substring(i + b.length(), next);
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end), data = part.substring(end + 4, part.length() - 2);
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file != null && "file".equals(name)) {
                r.file = data.getBytes(ISO_8859_1);
                r.fileName = file;
            } else if (name != null) {
                r.p.put(name, new String(data.getBytes(ISO_8859_1), UTF_8));
            }
        }
    }

    private static String attr(String head, String name) {
        Matcher m = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private void serveFile(HttpExchange ex, String rel) throws IOException {
        byte[] b = files.get(rel);
        if (b == null) b = api.file(rel);
        Path f = filesDir.resolve(rel).normalize();
        if (b == null && f.startsWith(filesDir) && Files.isRegularFile(f)) b = Files.readAllBytes(f);
        String ext = rel.substring(rel.lastIndexOf('.') + 1);
        String type = Map.of("png", "image/png", "jpg", "image/jpeg", "pdf", "application/pdf",
                "html", "text/html; charset=utf-8", "apk", "application/vnd.android.package-archive")
                .getOrDefault(ext, "application/octet-stream");
        if (b == null) send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
        else send(ex, 200, type, b);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    // ---- small shared helpers ----

    String url(String rel) {
        return getBaseUrl() + "files/" + rel;
    }

    LocalDateTime now() {
        return LocalDateTime.now().plus(clock).withNano(0);
    }

    static ApiError err(int code, String message) {
        return new ApiError(code, message);
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    /** Seed strings "now-2d" / "now+5h" become times relative to the start (on the hour). */
    private void relativeTimes(Object node) {
        Pattern p = Pattern.compile("now([+-]\\d+)([dh])");
        if (node instanceof JSONObject) {
            for (Map.Entry<String, Object> e : ((JSONObject) node).entrySet()) {
                Matcher m = e.getValue() instanceof String ? p.matcher((String) e.getValue()) : null;
                if (m != null && m.matches()) {
                    long n = Long.parseLong(m.group(1));
                    LocalDateTime t = now().withMinute(0).withSecond(0);
                    e.setValue(TIME.format("d".equals(m.group(2)) ? t.plusDays(n) : t.plusHours(n)));
                } else relativeTimes(e.getValue());
            }
        } else if (node instanceof JSONArray) {
            for (Object o : (JSONArray) node) relativeTimes(o);
        }
    }

    static String base64(byte[] b) {
        return Base64.getEncoder().encodeToString(b);
    }

    /** A QR-like PNG drawn from the text's hash (finder squares + hash bits); not a scannable code. */
    static byte[] png(String text) {
        try {
            System.setProperty("java.awt.headless", "true");
            byte[] h = MessageDigest.getInstance("SHA-256").digest(text.getBytes(UTF_8));
            int n = 21, s = 6;
            BufferedImage img = new BufferedImage((n + 2) * s, (n + 2) * s, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.setColor(Color.BLACK);
            for (int y = 0; y < n; y++) {
                for (int x = 0; x < n; x++) {
                    int cx = x < 7 ? 0 : x >= n - 7 ? n - 7 : -1, cy = y < 7 ? 0 : y >= n - 7 ? n - 7 : -1;
                    boolean on;
                    if (cx >= 0 && cy >= 0 && !(cx > 0 && cy > 0)) {
                        on = Math.max(Math.abs(x - cx - 3), Math.abs(y - cy - 3)) != 2;
                    } else {
                        int i = y * n + x;
                        on = ((h[(i / 8) % 32] >> (i % 8) & 1) ^ (i / 256 & 1)) == 1;
                    }
                    if (on) g.fillRect((x + 1) * s, (y + 1) * s, s, s);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A one-page PDF with the lines (Chinese through the standard STSong-Light CID font). */
    static byte[] pdf(List<String> lines) {
        StringBuilder c = new StringBuilder("BT /F1 14 Tf 50 790 Td 22 TL\n");
        for (String l : lines) {
            c.append('<');
            for (char ch : l.toCharArray()) c.append(String.format("%04X", (int) ch));
            c.append("> Tj T*\n");
        }
        c.append("ET");
        String[] objs = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + c.length() + " >>\nstream\n" + c + "\nendstream",
            "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [6 0 R] >>",
            "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 7 0 R >>",
            "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [0 -200 1000 900] /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 80 >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] at = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            at[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int a : at) out.append(String.format("%010d 00000 n \n", a));
        out.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(ISO_8859_1);
    }

    static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>").getBytes(UTF_8);
    }
}
