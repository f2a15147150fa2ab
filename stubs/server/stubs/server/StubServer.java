// Stand-in for the app's REST backend, which can't be had here: the HTTP side of the stub server.
// JDK HttpServer on 127.0.0.1 with two contexts: /api/ (the app's REST endpoints, JSON envelopes,
// see Routes) and /files/ (PUT/GET of uploaded images, standing in for the S3 bucket).
// Tests call StubServer.start(0); the start command runs main (stubs/run-server.sh).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Parses each /api/ request into a Req, which holds the decoded query, the path parameters filled
 * by Routes.find and the body as a JSON object. An unknown route is answered with 404 before the
 * body is read. While holding the Store's lock, the server checks the token when the route needs
 * auth and then runs the route's handler. The handler's Reply, a thrown Fail or any other runtime
 * exception becomes a status-and-data envelope sent with its HTTP code. /files/ keeps raw bytes
 * under a folder/name key in Store.files, the same map the seed fills with icons. The four pool
 * threads share the one Store, so its lock orders every change.
 */
public final class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Routes routes;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4);
        store = new Store();
        routes = new Routes(store, "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        http.createContext("/api/", this::handleApi);
        http.createContext("/files/", this::handleFiles);
        http.setExecutor(executor);
    }

    /** Starts the server in-process; port 0 picks any free port. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The app's base URL for this server, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public Store store() {
        return store;
    }

    /** The last OTP the server would have sent by SMS to this phone, or null. */
    public String lastOtp(String phone) {
        return store.lastOtp(phone);
    }

    public static void main(String[] args) throws IOException {
        String value = args.length > 0 ? args[0] : System.getenv("STUB_PORT");
        int port = value == null || value.isBlank() ? 8080 : Integer.parseInt(value.trim());
        StubServer server = start(port);
        System.out.println("Stub server: " + server.baseUrl());
    }

    // ---- requests and replies ----

    /** One parsed request under /api/. */
    static final class Req {
        String method;
        String path;
        String token;
        long guardId;
        Map<String, String> query = new HashMap<>();
        Map<String, String> pathParams = new HashMap<>();
        JsonObject body = new JsonObject();

        /** A query parameter, or null when it is absent or blank. */
        String q(String name) {
            String v = query.get(name);
            return v == null || v.isBlank() ? null : v.trim();
        }

        Long qLong(String name) {
            return toLong(name, q(name));
        }

        /** The page asked for; the app asks for its first page with page=null. */
        int page() {
            String v = q("page");
            Long page = v == null || !v.matches("\\d+") ? null : qLong("page");
            return page == null || page < 1 ? 1 : page.intValue();
        }

        /** A body value as text (numbers too), or null when it is absent, null or blank. */
        String b(String name) {
            JsonElement e = body.get(name);
            if (e == null || !e.isJsonPrimitive()) {
                return null;
            }
            String v = e.getAsString();
            return v.isBlank() ? null : v.trim();
        }

        Long bLong(String name) {
            return toLong(name, b(name));
        }

        Integer bInt(String name) {
            Long v = bLong(name);
            return v == null ? null : v.intValue();
        }

        List<Long> bLongList(String name) {
            List<Long> list = new ArrayList<>();
            JsonElement e = body.get(name);
            if (e != null && e.isJsonArray()) {
                for (JsonElement item : e.getAsJsonArray()) {
                    list.add(toLong(name, item.isJsonPrimitive() ? item.getAsString() : null));
                }
            } else if (e != null && e.isJsonPrimitive()) {
                list.add(toLong(name, e.getAsString()));
            }
            return list;
        }

        private static Long toLong(String name, String v) {
            if (v == null || v.isBlank()) {
                return null;
            }
            try {
                return Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail(400, name + " must be a number");
            }
        }
    }

    /** What a route answers: HTTP code, the status part of the envelope and the data. */
    static final class Reply {
        final int code;
        final boolean success;
        final String message;
        final Object data;

        Reply(int code, boolean success, String message, Object data) {
            this.code = code;
            this.success = success;
            this.message = message;
            this.data = data;
        }

        /** The envelope's statusCode when it is not the HTTP code. */
        String statusCode;

        Reply withStatusCode(String statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        static Reply ok(String message, Object data) {
            return new Reply(200, true, message, data);
        }

        /** HTTP 200 with isSuccess false, for the callers that branch on it. */
        static Reply soft(String message, Object data) {
            return new Reply(200, false, message, data);
        }
    }

    /** Thrown by a route for an error reply (400 for validation errors). */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static Map<String, Object> status(int code, boolean success, String message) {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("statusCode", String.valueOf(code));
        status.put("isSuccess", success);
        status.put("message", message);
        return status;
    }

    // ---- /api/ ----

    private void handleApi(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (Fail f) {
            reply = new Reply(f.code, false, f.getMessage(), null);
        } catch (RuntimeException e) {
            reply = new Reply(500, false, "Server error: " + e, null);
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        Map<String, Object> status = status(reply.code, reply.success, reply.message);
        if (reply.statusCode != null) {
            status.put("statusCode", reply.statusCode);
        }
        envelope.put("status", status);
        envelope.put("data", reply.data);
        byte[] bytes = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod().toUpperCase();
        req.path = trimSlashes(ex.getRequestURI().getRawPath().substring("/api/".length()));
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                req.query.put(decode(key), decode(value));
            }
        }
        Routes.Route route = routes.find(req.method, req.path, req.pathParams);
        if (route == null) {
            throw new Fail(404, "No route for " + req.method + " /api/" + req.path);
        }
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!text.isBlank()) {
            try {
                JsonElement body = JsonParser.parseString(text);
                if (body.isJsonObject()) {
                    req.body = body.getAsJsonObject();
                } else if (!body.isJsonNull()) {
                    throw new Fail(400, "The body must be a JSON object");
                }
            } catch (JsonParseException e) {
                throw new Fail(400, "The body is not valid JSON");
            }
        }
        synchronized (store) {
            if (route.auth) {
                // The app sends the raw token, no "Bearer " prefix.
                req.token = ex.getRequestHeaders().getFirst("Authorization");
                Long guardId = req.token == null ? null : store.tokens.get(req.token.trim());
                if (guardId == null) {
                    throw new Fail(422, "Unauthenticated");
                }
                req.guardId = guardId;
            }
            return route.handler.handle(req);
        }
    }

    // ---- /files/ ----

    private void handleFiles(HttpExchange ex) throws IOException {
        String key = trimSlashes(ex.getRequestURI().getPath().substring("/files/".length()));
        String method = ex.getRequestMethod().toUpperCase();
        int code;
        byte[] bytes = new byte[0];
        if (!key.contains("/") || key.contains("..")) {
            code = 400;
        } else if (method.equals("PUT")) {
            byte[] content = ex.getRequestBody().readAllBytes();
            synchronized (store) {
                store.files.put(key, content);
            }
            code = 200;
        } else if (method.equals("GET")) {
            synchronized (store) {
                bytes = store.files.get(key);
            }
            code = bytes == null ? 404 : 200;
            if (bytes == null) {
                bytes = new byte[0];
            }
            ex.getResponseHeaders().set("Content-Type", contentType(key));
        } else {
            code = 405;
        }
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    private static String trimSlashes(String path) {
        String p = path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
