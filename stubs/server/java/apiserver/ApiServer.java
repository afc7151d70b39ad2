// Stand-in for the app's own API server (not available): a small working replacement on the JDK's HTTP server,
// run in-process by the tests and the start command on a free loopback port. It answers only the endpoints
// the app calls, with the JSON shapes the app's beans read ({code, message, data}; code 0 = success), and
// holds its data in memory; operator content comes from seed.json beside it. Object storage (OSS) requests
// are answered path style: PUT /bucket/key stores a file, GET /bucket/key returns it.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class ApiServer {

    /** An endpoint: returns the reply's data (or a full reply map from {@link #reply}). */
    public interface Endpoint {
        Object call(Req req) throws Exception;
    }

    /** Thrown by an endpoint to answer {code: 1, message}. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(String message) {
            this(1, message);
        }

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A web page the app's WebViews load, answered as HTML: the title (as text) and the body's markup. */
    public static class Page {
        final String html;

        public Page(String title, String body) {
            this.html = "<html><head><meta charset=\"utf-8\"><title>" + WishApi.escape(title) + "</title></head><body>"
                    + body + "</body></html>";
        }
    }

    public static final String LOGIN_EXPIRED = "登录失效";

    private static ApiServer instance;

    public final Gson gson = new Gson();
    public final JsonObject seed;
    public final Store store = new Store();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final HttpServer http;

    /** Starts the server once per JVM and returns it. */
    public static synchronized ApiServer start() {
        if (instance == null) {
            try {
                instance = new ApiServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    private ApiServer() throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/seed.json")) {
            seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        Apis.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        log("listening on " + url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(normalize(path), endpoint);
    }

    public static void log(String line) {
        System.out.println("[api-server] " + line);
    }

    /** A full reply, for endpoints whose JSON has fields beside data. */
    public static Map<String, Object> reply(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 0);
        reply.put("message", "success");
        reply.put("data", data);
        return reply;
    }

    public synchronized byte[] file(String bucketAndKey) {
        return files.get(bucketAndKey);
    }

    private static String normalize(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        if (p.endsWith("?")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.toLowerCase();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            Endpoint endpoint = endpoints.get(normalize(path));
            if (endpoint == null && "PUT".equals(method)) {
                synchronized (this) {
                    files.put(path.substring(1), body);
                }
                log("stored file " + path + " (" + body.length + " bytes)");
                send(exchange, 200, "application/xml", new byte[0]);
                return;
            }
            if (endpoint == null && "GET".equals(method) && file(path.substring(1)) != null) {
                send(exchange, 200, "application/octet-stream", file(path.substring(1)));
                return;
            }
            if (endpoint == null) {
                log("no endpoint " + method + " " + path);
                send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = new Req(this, exchange.getRequestHeaders().getFirst("token"));
            parseForm(exchange.getRequestURI().getRawQuery(), req.params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), req.params);
            }
            Object result;
            try {
                synchronized (this) {
                    Object data = endpoint.call(req);
                    if (data instanceof Page) {
                        log(method + " " + path + " " + req.params + " -> page");
                        send(exchange, 200, "text/html; charset=utf-8", ((Page) data).html.getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    result = data instanceof Map && ((Map<?, ?>) data).containsKey("code") ? data : reply(data);
                }
            } catch (Fail fail) {
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("code", fail.code);
                reply.put("message", fail.getMessage());
                result = reply;
            }
            String json = gson.toJson(result);
            log(method + " " + path + " " + req.params + " -> " + (json.length() > 300 ? json.substring(0, 300) + "..." : json));
            send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(key, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
