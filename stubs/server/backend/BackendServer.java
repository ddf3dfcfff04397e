/* Stand-in for the consultation service's backend under /liveService/api and for the Qiniu upload server
 * (form upload: multipart POST "/" with token/key/file), plus GET /files/<name> for uploaded files, the update
 * file and the seed's pictures and recordings. Plain Java: JDK com.sun.net.httpserver + Gson. */
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final String API = "/liveService/api/", ACCESS_KEY = "consulting-standin";
    private final byte[] secretKey = new byte[20];
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final HttpServer http;
    private final Store store;
    private final Routes routes;

    private BackendServer(int port) throws IOException {
        Path seed = Paths.get(System.getProperty("backend.seed", "stubs/server/seed.json"));
        store = new Store(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
        routes = new Routes(this, store);
        Path update = seed.resolveSibling("update.apk");
        if (Files.exists(update)) files.put("update.apk", Files.readAllBytes(update));
        new SecureRandom().nextBytes(secretKey);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public String lastSmsCode(String phone) {
        String[] c = routes.sms.get(phone);
        return c == null ? null : c[0];
    }

    public void forgetTokens() {
        routes.tokens.clear();
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("[backend] listening on http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + s.port() + API);
    }

    // ---- HTTP ----

    private void serve(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            byte[] body = readAll(x.getRequestBody());
            String host = x.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : InetAddress.getLoopbackAddress().getHostAddress() + ":" + port());
            if (path.startsWith("/files/")) {
                sendFile(x, path.substring(7));
            } else if (path.equals("/") && "POST".equals(x.getRequestMethod())) {
                upload(x, body);
            } else if (!path.contains(API)) {
                send(x, 404, "not found", "text/plain");
            } else {
                int k = path.indexOf(API);
                JsonObject p = params(x.getRequestURI().getRawQuery(), body), r;
                synchronized (store) {
                    r = routes.call(path.substring(k + API.length()), p, x.getRequestHeaders().getFirst("token"), base);
                }
                send(x, 200, GSON.toJson(r).replace("${base}", base), "application/json; charset=utf-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, "{\"code\":500,\"msg\":\"服务器错误\",\"entity\":null}", "application/json; charset=utf-8");
        } finally {
            x.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Query parameters plus the body: a JSON object (postRequest's upJson) or a url-encoded form. */
    private static JsonObject params(String query, byte[] body) throws IOException {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        JsonObject p = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        for (String q : new String[]{query, text.startsWith("{") ? null : text}) {
            if (q == null || q.isEmpty()) continue;
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) p.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return p;
    }

    private static void send(HttpExchange x, int status, String text, String type) throws IOException {
        send(x, status, text.getBytes(StandardCharsets.UTF_8), type);
    }

    private static void send(HttpExchange x, int status, byte[] b, String type) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) x.getResponseBody().write(b);
    }

    // ---- files: uploaded ones, the update file, generated pictures (.png) and silent recordings (.wav) ----

    private void sendFile(HttpExchange x, String name) throws IOException {
        byte[] b = files.get(name);
        // A .png or .wav name that was never uploaded still gets a generated picture or a silent
        // recording. Qiniu storage instead answers 404 for a key it does not hold.
        if (b == null && name.endsWith(".png")) b = png(name.hashCode() | 0x808080);
        if (b == null && name.endsWith(".wav")) b = wav();
        if (b == null) {
            send(x, 404, "not found", "text/plain");
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".wav") ? "audio/wav"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        send(x, 200, b, type);
    }

    private static byte[] png(int rgb) throws IOException {
        int w = 64, h = 64;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int k = 0; k < w; k++) z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** One second of silence, 8 kHz 8-bit mono. */
    private static byte[] wav() {
        int n = 8000;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        while (b.hasRemaining()) b.put((byte) 128);
        return b.array();
    }

    // ---- Qiniu: upload token and form upload ----

    String upToken() {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "consulting");
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + sign(encoded) + ":" + encoded;
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey, "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean tokenAccepted(String token) {
        String[] t = token == null ? new String[0] : token.split(":");
        if (t.length != 3 || !t[0].equals(ACCESS_KEY) || !MessageDigest.isEqual(t[1].getBytes(), sign(t[2]).getBytes())) return false;
        JsonObject policy = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(t[2]), StandardCharsets.UTF_8)).getAsJsonObject();
        return Store.l(policy, "deadline") * 1000 > System.currentTimeMillis();
    }

    private void upload(HttpExchange x, byte[] body) throws Exception {
        x.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
        Map<String, byte[]> parts = multipart(body, String.valueOf(x.getRequestHeaders().getFirst("Content-Type")));
        JsonObject r = new JsonObject();
        int status = 200;
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : null;
        if (!tokenAccepted(token)) {
            status = 401;
            r.addProperty("error", "bad token");
        } else if (!parts.containsKey("file")) {
            status = 400;
            r.addProperty("error", "file not specified");
        } else {
            byte[] file = parts.get("file");
            // The hash is the URL-safe Base64 of the file's plain SHA-1. Qiniu's returned hash is
            // its etag, which puts a prefix byte before the digest and hashes 4 MB blocks for
            // larger files, so the two values never match.
            String hash = Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(file));
            String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
            files.put(key, file);
            r.addProperty("key", key);
            r.addProperty("hash", hash);
        }
        send(x, status, r.toString(), "application/json");
    }

    private static Map<String, byte[]> multipart(byte[] body, String contentType) {
        Map<String, byte[]> parts = new HashMap<>();
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!m.find()) return parts;
        byte[] sep = ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int pos = indexOf(data, sep, 0);
        while (pos >= 0 && pos + sep.length + 2 <= data.length && data[pos + sep.length] != '-') {
            int head = pos + sep.length + 2, start = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head) + 4;
            int end = indexOf(data, sep, start);
            if (start < 4 || end < 0) break;
            Matcher n = Pattern.compile("(?:^|[; ])name=\"([^\"]*)\"").matcher(new String(data, head, start - head, StandardCharsets.UTF_8));
            if (n.find()) parts.put(n.group(1), Arrays.copyOfRange(data, start, end));
            pos = end;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int k = Math.max(0, from); k <= data.length - what.length; k++) {
            for (int j = 0; j < what.length; j++) if (data[k + j] != what[j]) continue outer;
            return k;
        }
        return -1;
    }
}
