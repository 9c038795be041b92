// Stand-in for the app's backend: a small HTTP server (JDK com.sun.net.httpserver) on 127.0.0.1
// that keeps what the app sends in memory, seeded from stubs/server/seed.json.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Paths:
 * <ul>
 * <li>/api/&lt;Method.name&gt; (server_method "api/" of flyapp.properties): the method-name API of
 * api.ApiClient, nets.HttpRequest and app.http.HttpClientUtil ({@link LegacyApi});</li>
 * <li>everything else: the REST API of TUIKit's UserRequest / HRRequest / ClassRequest
 * ({@link RestApi}).</li>
 * </ul>
 * The app is pointed here with the system property flyapp.server = {@link #getUrl()}.
 * Usage: {@code BackendServer server = new BackendServer(0).start(); ... server.stop();}
 */
public class BackendServer {
    public static final String API_PREFIX = "/api/";

    private final int requestedPort;
    private final Store store;
    private final LegacyApi legacyApi;
    private final RestApi restApi;
    private HttpServer http;
    private ExecutorService pool;

    /** port 0 takes a free port. */
    public BackendServer(int port) {
        this(port, null);
    }

    /** seed null: see {@link Store#load(Path)}. */
    public BackendServer(int port, Path seed) {
        this.requestedPort = port;
        this.store = Store.load(seed);
        LegacyJobsApi.dateRows(store);
        this.legacyApi = new LegacyApi(store, this);
        this.restApi = new RestApi(store);
    }

    public synchronized BackendServer start() {
        if (http != null) {
            return this;
        }
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    public int getPort() {
        return http == null ? -1 : http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT", the value for the system property flyapp.server. */
    public String getUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + getPort();
    }

    /** What the app sent and what the server keeps (lock it while reading). */
    public Store getStore() {
        return store;
    }

    private void serve(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().startsWith("/download/")) {
            download(exchange, exchange.getRequestURI().getPath().substring("/download/".length()));
            return;
        }
        // Pictures under /upload/, and the pages the seed keeps among its files (the help page).
        String path = exchange.getRequestURI().getPath();
        byte[] kept;
        synchronized (store) {
            kept = store.files.get(path);
        }
        if (path.startsWith("/upload/") || kept != null) {
            exchange.getResponseHeaders().set("Content-Type", path.endsWith(".html") ? "text/html; charset=utf-8" : "image/jpeg");
            exchange.sendResponseHeaders(kept == null ? 404 : 200, kept == null ? -1 : kept.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (kept != null) {
                    out.write(kept);
                }
            }
            return;
        }
        Call.Reply reply;
        try {
            Call call = new Call(exchange);
            store.log.add(call.toString());
            if (call.path.startsWith(API_PREFIX)) {
                reply = legacyApi.handle(call, call.path.substring(API_PREFIX.length()));
            } else {
                reply = restApi.handle(call, call.path.substring(1));
            }
        } catch (RuntimeException e) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("code", 500);
            body.put("message", String.valueOf(e));
            body.put("nFlag", 0);
            body.put("strError", String.valueOf(e));
            reply = new Call.Reply(500, body);
        }
        // Pictures are kept by path; the app loads them by URL, so answers name them with this server's address.
        byte[] bytes = Json.write(reply.body).replace("\"/upload/", "\"" + getUrl() + "/upload/").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * GET /download/JSURL: the patch file of the bundle with that jsurl, built from its seed content;
     * GET /download/FILE: the APK of the published version with that file. A "Range: bytes=S-E"
     * header gets that part (206), as the update download asks when it resumes; the log names the range.
     */
    private void download(HttpExchange exchange, String jsurl) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        store.log.add(exchange.getRequestMethod() + " /download/" + jsurl + (range == null ? "" : " " + range));
        byte[] bytes = null;
        synchronized (store) {
            for (Map<String, Object> b : store.bundles) {
                if (Store.str(b, "jsurl").equals(jsurl) && Store.bundleBytes(b) != null) {
                    bytes = Store.bundleBytes(b);
                }
            }
            for (Map<String, Object> v : store.versions) {
                if (Store.str(v, "file").equals(jsurl) && Store.versionBytes(v) != null) {
                    bytes = Store.versionBytes(v);
                }
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        int status = bytes == null ? 404 : 200;
        if (bytes != null && range != null && range.matches("bytes=\\d+-\\d*")) {
            String[] se = range.substring(6).split("-", -1);
            int start = Integer.parseInt(se[0]);
            int end = se[1].isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(se[1]), bytes.length - 1);
            bytes = java.util.Arrays.copyOfRange(bytes, Math.min(start, end + 1), end + 1);
            status = 206;
        }
        exchange.sendResponseHeaders(status, bytes == null ? -1 : bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (bytes != null) {
                out.write(bytes);
            }
        }
    }

    /** Arguments: [port, default 18080 as in flyapp.properties] [seed file]. Prints the port. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        BackendServer server = new BackendServer(port, args.length > 1 ? Paths.get(args[1]) : null).start();
        System.out.println(server.getPort());
        System.out.println("BackendServer on " + server.getUrl() + " (app setting: -Dflyapp.server=" + server.getUrl() + ")");
    }
}
