/**
 * Stand-in for the app's HTTP backend (the real one cannot be had). It listens on loopback, keeps
 * what is posted in memory and answers from it, wrapped as {"errcode":0,"errmsg":"ok","data":...}.
 * An error answers errcode/errmsg with no data. Routes are added by the *Routes classes beside it.
 * Run alone: java -cp target/classes:... com.example.backend.MockBackend [port]
 */
package com.example.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MockBackend {

    /** One request as the routes see it. */
    public static class Request {
        public String method;
        public String path;
        /** What follows the route's path, e.g. "12/" for "/api/x/" called as "/api/x/12/". */
        public String rest;
        public Map<String, String> query = new LinkedHashMap<>();
        /** Form fields or the top-level fields of a JSON object body. */
        public JsonObject body = new JsonObject();
        public byte[] raw = new byte[0];
        public String token;
        /** The user the token belongs to, null without a valid token. */
        public String user;

        /** A field from the query or the body, null when absent. */
        public String param(String name) {
            if (query.containsKey(name)) return query.get(name);
            JsonElement e = body.get(name);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public String param(String name, String fallback) {
            String v = param(name);
            return v == null ? fallback : v;
        }

        /** The user id, or an ApiError 40808 (login needed) without a valid token. */
        public String requireUser() {
            if (user == null) throw new ApiError(40808, "请先登录");
            return user;
        }
    }

    /** An error answer with the server's code and message. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public interface Handler {
        /** Returns the answer's data (serialised with Gson), or throws ApiError. */
        Object handle(Request request);
    }

    private static MockBackend instance;

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    /** Everything the backend keeps, by name; the routes decide the names. */
    public final Map<String, Object> store = new ConcurrentHashMap<>();
    /** token -> user (phone) */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Every request seen, "METHOD path", for a run to read. */
    public final List<String> log = new ArrayList<>();
    private final List<Object[]> routes = new ArrayList<>();
    private HttpServer server;
    private int port;

    public static synchronized MockBackend get() {
        return instance;
    }

    /** Starts the backend once per JVM on the given loopback port, with every route. */
    public static synchronized MockBackend start(int port) throws IOException {
        if (instance != null) return instance;
        MockBackend backend = new MockBackend();
        backend.port = port;
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.server.createContext("/", backend::serve);
        backend.server.start();
        Routes.addAll(backend);
        instance = backend;
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + port;
    }

    /** Adds a route: method ("*" for any) and a path prefix; the longest prefix wins. */
    public void route(String method, String pathPrefix, Handler handler) {
        routes.add(new Object[]{method, pathPrefix, handler});
    }

    @SuppressWarnings("unchecked")
    public <T> T keep(String name, T fallback) {
        return (T) store.computeIfAbsent(name, k -> fallback);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        request.path = path;
        parseForm(exchange.getRequestURI().getRawQuery(), request.query);
        request.raw = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String text = new String(request.raw, StandardCharsets.UTF_8);
        if (type != null && type.contains("json") || text.trim().startsWith("{")) {
            try {
                JsonElement parsed = JsonParser.parseString(text);
                if (parsed.isJsonObject()) request.body = parsed.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON: kept as raw bytes
            }
        } else if (type != null && type.contains("form-urlencoded")) {
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(text, form);
            for (Map.Entry<String, String> e : form.entrySet()) request.body.addProperty(e.getKey(), e.getValue());
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null) {
            request.token = auth.replaceFirst("^(Token|Bearer|JWT)\\s+", "").trim();
            request.user = tokens.get(request.token);
        }
        Object[] best = null;
        for (Object[] route : routes) {
            String m = (String) route[0];
            String prefix = (String) route[1];
            if ((m.equals("*") || m.equalsIgnoreCase(request.method)) && path.startsWith(prefix)
                    && (best == null || prefix.length() > ((String) best[1]).length())) {
                best = route;
            }
        }
        int status = 200;
        byte[] answer;
        if (best == null) {
            status = 404;
            answer = envelope(404, "no such path: " + path, null);
        } else {
            request.rest = path.substring(((String) best[1]).length());
            try {
                Object data = ((Handler) best[2]).handle(request);
                answer = data instanceof byte[] ? (byte[]) data : envelope(0, "ok", data);
            } catch (ApiError e) {
                answer = envelope(e.code, e.getMessage(), null);
            } catch (RuntimeException e) {
                status = 500;
                answer = envelope(500, String.valueOf(e), null);
            }
        }
        // logged once answered, so a run that sees the request here also sees what it changed
        synchronized (log) {
            log.add(request.method + " " + path);
        }
        boolean isJson = best == null || answer.length == 0 || answer[0] == '{';
        exchange.getResponseHeaders().set("Content-Type", isJson ? "application/json; charset=utf-8" : "application/octet-stream");
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private byte[] envelope(int code, String message, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("errcode", code);
        map.put("errmsg", message);
        map.put("data", data);
        return gson.toJson(map).getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    public static void main(String[] args) throws IOException {
        MockBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("backend stand-in on " + backend.url());
    }
}
