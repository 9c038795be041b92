// Stand-in backend: one HTTP request as the handlers see it, and the reply they give.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Call {
    public final String method;
    /** The path with repeated slashes collapsed, e.g. "/api/appinterface/getBundle". */
    public final String path;
    public final Map<String, String> query;
    /** Fields of a form-urlencoded body. */
    public final Map<String, String> form;
    /** A JSON object body (empty when the body is not one). */
    public final Map<String, Object> json;
    private final HttpExchange exchange;

    Call(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        method = exchange.getRequestMethod().toUpperCase();
        path = exchange.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        query = decode(exchange.getRequestURI().getRawQuery());
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String type = header("Content-Type").toLowerCase();
        form = type.contains("application/x-www-form-urlencoded") ? decode(body) : new LinkedHashMap<>();
        json = type.contains("json") || body.trim().startsWith("{") ? Json.parseObject(body) : new LinkedHashMap<>();
    }

    /** "" when absent. */
    public String header(String name) {
        List<String> values = exchange.getRequestHeaders().get(name);
        return values == null || values.isEmpty() || values.get(0) == null ? "" : values.get(0);
    }

    /** A form field, else a query parameter, else "". */
    public String param(String name) {
        String v = form.get(name);
        if (v == null) {
            v = query.get(name);
        }
        return v == null ? "" : v;
    }

    private static Map<String, String> decode(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    @Override
    public String toString() {
        Map<String, Object> params = new LinkedHashMap<>(query);
        params.putAll(form);
        params.putAll(json);
        return method + " " + path + (params.isEmpty() ? "" : " " + Json.write(params));
    }

    /** HTTP status and JSON body. */
    public static class Reply {
        public final int status;
        public final Map<String, Object> body;

        public Reply(int status, Map<String, Object> body) {
            this.status = status;
            this.body = body;
        }
    }
}
