// Stands in for the app's backend server (zjtc-park-app): a small in-process HTTP server on the JDK's com.sun.net.httpserver.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's backend, in memory. Paths are {@code /zjtc-park-app/...}; answers are
 * {@code {"code":200,"msg":...,"data":...}} (a refusal is HTTP 200 with another code, a missing or
 * unknown token HTTP 401), except {@code oauth/token}, which answers the bare token JSON, and
 * {@code /sns/oauth2/access_token}, which stands in for WeChat's sign-in code exchange.
 */
public class StubServer {

    /** The ready account. */
    public static final String READY_PHONE = Seed.READY_PHONE;
    public static final String READY_PASSWORD = Seed.READY_PASSWORD;

    private static final String APP = "/zjtc-park-app/";

    private final Store store = new Store();
    private final Api api = new Api(store);
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;

    public StubServer() {
        Seed.fill(store);
    }

    /** Listens on 127.0.0.1 at the given port (0 = any free one) and returns the port. */
    public int start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** The last code "sent by SMS" to this phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** Order number of the last WeChat/Alipay order prepared (and left unpaid), or null. */
    public String lastPreparedOrder() {
        synchronized (store) {
            return store.prepared.isEmpty() ? null : store.prepared.get(store.prepared.size() - 1).orderNo;
        }
    }

    /** Settles a prepared billing order as the payment service would; false if unknown, already paid or no longer payable. */
    public boolean markPaid(String orderNo) {
        synchronized (store) {
            return store.markPaid(orderNo);
        }
    }

    /** Wallet balance of an account; NaN for an unknown phone. */
    public double balanceOf(String phone) {
        synchronized (store) {
            Store.User u = store.userByPhone(phone);
            return u == null ? Double.NaN : u.balance;
        }
    }

    /** The profile as appUser/info answers it, or null for an unknown phone. */
    public Map<String, Object> user(String phone) {
        synchronized (store) {
            Store.User u = store.userByPhone(phone);
            return u == null ? null : api.user(u);
        }
    }

    /** Mails sent: to, phone, invoiceId, subject, body, time. */
    public List<Map<String, Object>> sentMails() {
        synchronized (store) {
            return copy(store.mails);
        }
    }

    /** Feedback received: id, userId, phone, description, createTime. */
    public List<Map<String, Object>> feedback() {
        synchronized (store) {
            return copy(store.suggestions);
        }
    }

    /** A car of this account passes the gate of park parkId, minutesAgo minutes ago; returns the stay's id. */
    public int parkCar(String phone, String carNumber, int parkId, int minutesAgo) {
        synchronized (store) {
            return store.parkCar(store.userByPhone(phone), carNumber, store.park(parkId),
                    Store.now() - minutesAgo * Store.MINUTE).id;
        }
    }

    // ---- HTTP

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        try {
            String path = ex.getRequestURI().getPath();
            byte[] in = read(ex.getRequestBody());
            synchronized (store) {
                String host = ex.getRequestHeaders().getFirst("Host");
                api.base = "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort()) + "/";
                api.msg = null;
                byte[] file = path.length() > 1 ? store.files.get(path.substring(1)) : null;
                if (file != null && "GET".equals(ex.getRequestMethod())) {
                    send(ex, 200, type(path), file);
                    return;
                }
                JsonObject params = params(ex.getRequestURI().getRawQuery(), in);
                if (path.equals("/sns/oauth2/access_token")) {
                    // Stands in for WeChat's sign-in service: the app's code exchange.
                    Map<String, Object> token = wechatToken(params);
                    status = token.containsKey("access_token") ? 200 : 400;
                    send(ex, status, "application/json;charset=UTF-8", gson.toJson(token).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (!path.startsWith(APP)) {
                    throw new Api.NotFound();
                }
                // Split before decoding, so an encoded "/" stays inside its segment.
                String[] seg = ex.getRequestURI().getRawPath().substring(APP.length()).split("/");
                for (int i = 0; i < seg.length; i++) {
                    seg[i] = decode(seg[i]);
                }
                if (path.equals(APP + "oauth/token")) {
                    Map<String, Object> token = token(params);
                    status = token.containsKey("error") ? 400 : 200;
                    send(ex, status, "application/json;charset=UTF-8", gson.toJson(token).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Object data;
                if (seg[0].equals("ignoreauthenticate")) {
                    data = api.open(seg, params);
                } else {
                    Store.User u = caller(ex.getRequestHeaders().getFirst("Authorization"));
                    if (u == null) {
                        status = 401;
                        body = envelope(401, "unauthorized", null);
                        send(ex, status, "application/json;charset=UTF-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    if (path.equals(APP + "file/uploadFiles")) {
                        data = upload(ex.getRequestHeaders().getFirst("Content-Type"), in);
                    } else {
                        data = api.call(u, seg, params);
                    }
                }
                body = envelope(200, api.msg != null ? api.msg : "操作成功", data);
            }
        } catch (Store.Fail e) {
            body = envelope(500, e.getMessage(), null);
        } catch (Api.NotFound e) {
            status = 404;
            body = envelope(404, "not found", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = envelope(500, "服务器错误: " + e, null);
        }
        send(ex, status, "application/json;charset=UTF-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private Map<String, Object> token(JsonObject params) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (!"password".equals(Api.str(params, "grant_type"))) {
            m.put("error", "unsupported_grant_type");
            m.put("error_description", "Unsupported grant type: " + Api.str(params, "grant_type"));
            return m;
        }
        Store.User u = store.userByPhone(String.valueOf(Api.str(params, "username")));
        if (u == null || !u.password.equals(Api.str(params, "password"))) {
            m.put("error", "invalid_grant");
            m.put("error_description", "Bad credentials");
            return m;
        }
        m.put("access_token", store.login(u));
        m.put("token_type", "bearer");
        m.put("refresh_token", store.hex(16));
        m.put("expires_in", 43199);
        m.put("scope", "all");
        return m;
    }

    /** WeChat's code exchange: an access token for a non-empty authorization code. */
    private Map<String, Object> wechatToken(JsonObject params) {
        // Only grant_type and code are checked here: appid and secret are ignored, and any
        // non-empty code is accepted, any number of times. WeChat's real exchange also checks the
        // app's appid and secret, and it accepts a code only once.
        String code = Api.str(params, "code");
        if (!"authorization_code".equals(Api.str(params, "grant_type")) || code == null || code.isEmpty()) {
            // A refusal here comes back in this server's code/msg envelope, whereas WeChat reports
            // a failed exchange as errcode/errmsg JSON.
            return envelope(400, "invalid code", null);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        // The success answer carries only access_token, openid and expires_in, with random values.
        // WeChat's answer also includes refresh_token and scope.
        m.put("access_token", store.hex(16));
        m.put("openid", store.hex(14));
        m.put("expires_in", 7200);
        return m;
    }

    /** The user of "Authorization: bearer <token>"; null for none, Basic or an unknown token. */
    private Store.User caller(String header) {
        if (header == null) {
            return null;
        }
        String[] parts = header.trim().split("\\s+");
        if (parts.length != 2 || !parts[0].equalsIgnoreCase("bearer")) {
            return null;
        }
        Integer id = store.tokens.get(parts[1]);
        return id == null ? null : store.users.get(id);
    }

    /** Query parameters, then the JSON body's fields, as one object. */
    private static JsonObject params(String rawQuery, byte[] body) {
        JsonObject o = new JsonObject();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                o.add(k, new JsonPrimitive(eq < 0 ? "" : decode(pair.substring(eq + 1))));
            }
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            JsonElement e = new JsonParser().parse(text);
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                o.add(entry.getKey(), entry.getValue());
            }
        }
        return o;
    }

    /** multipart/form-data: stores every part named "files". */
    private Object upload(String contentType, byte[] body) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            throw new Store.Fail("请使用multipart/form-data上传");
        }
        String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<String> names = new ArrayList<>();
        List<byte[]> contents = new ArrayList<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int from = headEnd + 4;
            int to = next - 2;
            if (head.contains("name=\"files\"") && to >= from) {
                byte[] part = new byte[to - from];
                System.arraycopy(body, from, part, 0, part.length);
                int f = head.indexOf("filename=\"");
                names.add(f < 0 ? null : head.substring(f + 10, head.indexOf('"', f + 10)));
                contents.add(part);
            }
            at = next;
        }
        return api.upload(names, contents);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String type(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) {
            return "image/png";
        }
        if (p.endsWith(".html")) {
            return "text/html;charset=UTF-8";
        }
        if (p.endsWith(".gif")) {
            return "image/gif";
        }
        return "image/jpeg";
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Map<String, Object>> copy(List<Map<String, Object>> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list) {
            out.add(new LinkedHashMap<>(m));
        }
        return out;
    }
}
