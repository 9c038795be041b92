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
    /** Files of a multipart body by field name (its text fields go to form). */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    private final HttpExchange exchange;

    Call(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        method = exchange.getRequestMethod().toUpperCase();
        path = exchange.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        query = decode(exchange.getRequestURI().getRawQuery());
        byte[] raw;
        try (InputStream in = exchange.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String body = new String(raw, StandardCharsets.UTF_8);
        String type = header("Content-Type").toLowerCase();
        form = type.contains("application/x-www-form-urlencoded") ? decode(body) : new LinkedHashMap<>();
        if (type.startsWith("multipart/form-data") && type.contains("boundary=")) {
            multipart(header("Content-Type").replaceAll("(?i).*boundary=\"?([^\";]+).*", "$1"), raw);
        }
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

    /** Splits a multipart body: parts with a filename go to files, the others to form. */
    private void multipart(String boundary, byte[] raw) {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find() || name.start() > head) {
                continue;
            }
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, head).contains("filename=")) {
                files.put(name.group(1), bytes);
            } else {
                form.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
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
