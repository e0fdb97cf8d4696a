/*
 * Serves every path under "/" on a pool of four threads. read builds a Request from the query
 * string and from a form, JSON or multipart body. serve then holds the lock on the store's data
 * object while it answers. A path kept in store.uploads gets its raw bytes back. Any other path
 * picks a handler by its last segment and gets that handler's JSON. A Failure sends its own status
 * with errorBody, and any other RuntimeException sends 500. PublicApi and UserApi register into
 * one HashMap, so a key that both use keeps UserApi's handler, because UserApi registers second.
 */
package com.app.stubserver;

// Stand-in for the app's remote API servers (the main API, the widget API, the account, device,
// plan and blog hosts). The app reaches it through the system property api.host, which sends
// every host the app calls here, so requests are answered by their path alone. Every answer is
// computed from the Store it keeps; it starts empty or from a JSON data file (see data.json).
//
// Start: java ... com.app.stubserver.StubServer [port] [data.json]
// In tests: StubServer server = StubServer.start(0, json); ... server.stop();

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {

    /** One incoming request: path, parameters from the query and the body, files, auth. */
    static final class Request {
        String method;
        String path;
        String host;
        String authorization;
        String contentType;
        String body = "";
        final Map<String, String> params = new LinkedHashMap<>();
        final List<Upload> files = new ArrayList<>();

        String get(String name) {
            return params.get(name);
        }

        String get(String name, String fallback) {
            String value = params.get(name);
            return value == null ? fallback : value;
        }

        long getLong(String name, long fallback) {
            try {
                return (long) Double.parseDouble(params.get(name).trim());
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        double getDouble(String name, double fallback) {
            try {
                return Double.parseDouble(params.get(name).trim());
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        String baseUrl() {
            return "http://" + (host == null ? "127.0.0.1" : host);
        }
    }

    /** A file part of a multipart request. */
    record Upload(String field, String fileName, String contentType, byte[] bytes) {}

    /** Ends a request with an HTTP error status and the error body the app reads. */
    static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    interface Handler {
        JsonElement handle(Request request);
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        PublicApi.register(routes, store);
        UserApi.register(routes, store);
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) with the given JSON data (null or "" for none). */
    public static StubServer start(int port, String json) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer server = new StubServer(http, new Store(json));
        http.createContext("/", server::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return server;
    }

    /** Starts with the contents of a JSON data file. */
    public static StubServer start(int port, Path dataFile) throws IOException {
        return start(port, Files.readString(dataFile, StandardCharsets.UTF_8));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** host:port, the value for the system property api.host. */
    public String host() {
        return "127.0.0.1:" + port();
    }

    /** The live store, for tests to read what the app wrote (and OTPs the server "sent"); requests lock it. */
    public JsonObject data() {
        return store.data;
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = args.length > 1 ? start(port, Path.of(args[1])) : start(port, "");
        System.out.println("Stand-in API server on http://" + server.host() + " (use -Dapi.host=" + server.host() + ")");
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Request request = read(exchange);
            synchronized (store.data) {
                byte[] upload = store.uploads.get(request.path);
                if (upload != null) {
                    out = upload;
                    type = "application/octet-stream";
                } else {
                    Handler handler = routes.get(route(request.path));
                    if (handler == null) throw new Failure(404, "Not found: " + request.path);
                    out = GSON.toJson(handler.handle(request)).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Failure failure) {
            status = failure.status;
            out = GSON.toJson(errorBody(failure.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            out = GSON.toJson(errorBody(String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    /** The route key: the last path segment ("/api/v1/getNearestLocation" -> "getNearestLocation"). */
    private static String route(String path) {
        if (path.endsWith("/sensors-meta.json")) return "sensors-meta.json";
        if (path.endsWith("/get_recent_posts")) return "get_recent_posts";
        String trimmed = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        return trimmed.substring(trimmed.lastIndexOf('/') + 1);
    }

    /** {"error": m, "message": m, "data": {"error": [m]}}: the shapes the app's error paths read. */
    static JsonObject errorBody(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        body.addProperty("message", message);
        JsonObject data = new JsonObject();
        com.google.gson.JsonArray errors = new com.google.gson.JsonArray();
        errors.add(message);
        data.add("error", errors);
        body.add("data", data);
        return body;
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getRawPath();
        request.host = exchange.getRequestHeaders().getFirst("Host");
        request.authorization = exchange.getRequestHeaders().getFirst("Authorization");
        request.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = request.contentType == null ? "" : request.contentType.toLowerCase(Locale.ROOT);
        if (type.startsWith("multipart/")) {
            parseMultipart(body, boundary(request.contentType), request);
        } else {
            request.body = new String(body, StandardCharsets.UTF_8);
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(request.body, request.params);
            } else if (request.body.trim().startsWith("{")) {
                try {
                    JsonObject json = JsonParser.parseString(request.body).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                        JsonElement value = entry.getValue();
                        if (!value.isJsonNull()) request.params.putIfAbsent(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                    }
                } catch (RuntimeException ignored) {
                    // not JSON after all: the raw body stays in request.body
                }
            }
        }
        return request;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.put(key, value);
        }
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static String boundary(String contentType) {
        for (String part : contentType.split(";")) {
            String trimmed = part.trim();
            if (trimmed.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                String value = trimmed.substring("boundary=".length());
                return value.startsWith("\"") ? value.substring(1, value.length() - 1) : value;
            }
        }
        return "";
    }

    /** Splits a multipart body into text parameters and file parts. */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') break;
            partStart += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) break;
            int partEnd = next - 2; // CRLF before the next delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            if (headerEnd < 0 || headerEnd > partEnd) break;
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            byte[] content = java.util.Arrays.copyOfRange(body, contentStart, Math.max(contentStart, partEnd));
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            String partType = null;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) partType = line.substring(13).trim();
            }
            if (fileName != null) {
                request.files.add(new Upload(name, fileName, partType, content));
            } else if (name != null) {
                request.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String headerValue(String headers, String key) {
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

}
