// Stand-in for AndroidVideoCache's HttpProxyCacheServer: a small local HTTP proxy that caches what it streams.
// getProxyUrl gives a file URI for a video already cached in full; otherwise a loopback URL of this proxy, which fetches
// the source, streams it to the player and keeps it in the cache folder once it has arrived whole. The cache is
// trimmed to the maximum size by dropping the least recently used files. Other than http(s) URLs are returned as they are.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

public class HttpProxyCacheServer {

    public static final class Builder {
        private final File cacheRoot;
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            this.cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheRoot, maxCacheSize);
        }
    }

    private final File cacheRoot;
    private final long maxCacheSize;
    private ServerSocket serverSocket;

    private HttpProxyCacheServer(File cacheRoot, long maxCacheSize) {
        this.cacheRoot = cacheRoot;
        this.maxCacheSize = maxCacheSize;
    }

    public String getProxyUrl(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        File cached = cacheFile(url);
        if (cached.exists()) {
            cached.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cached).toString();
        }
        try {
            int port = ensureStarted();
            return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port + "/"
                    + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            // without the proxy the player reads the source itself
            return url;
        }
    }

    private synchronized int ensureStarted() throws IOException {
        if (serverSocket == null) {
            cacheRoot.mkdirs();
            final ServerSocket socket = new ServerSocket(0, 8, InetAddress.getLoopbackAddress());
            serverSocket = socket;
            Thread acceptor = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (!socket.isClosed()) {
                        try {
                            final Socket client = socket.accept();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    serve(client);
                                }
                            }, "video-cache-client").start();
                        } catch (IOException e) {
                            return;
                        }
                    }
                }
            }, "video-cache-server");
            acceptor.setDaemon(true);
            acceptor.start();
        }
        return serverSocket.getLocalPort();
    }

    private void serve(Socket client) {
        File temp = null;
        try (Socket c = client) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8));
            String requestLine = reader.readLine();
            String line;
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                // request headers are not needed: the whole video is sent
            }
            OutputStream out = c.getOutputStream();
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length < 2 || parts[1].length() < 2) {
                out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String url = URLDecoder.decode(parts[1].substring(1), "UTF-8");
            File cached = cacheFile(url);
            HttpURLConnection source = null;
            InputStream in;
            long length;
            String type;
            if (cached.exists()) {
                in = new FileInputStream(cached);
                length = cached.length();
                type = "application/octet-stream";
            } else {
                source = (HttpURLConnection) new URL(url).openConnection();
                source.setInstanceFollowRedirects(true);
                int code = source.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    out.write(("HTTP/1.1 " + code + " Source Error\r\nContent-Length: 0\r\nConnection: close\r\n\r\n")
                            .getBytes(StandardCharsets.UTF_8));
                    source.disconnect();
                    return;
                }
                in = source.getInputStream();
                length = source.getContentLengthLong();
                type = source.getContentType() != null ? source.getContentType() : "application/octet-stream";
                temp = File.createTempFile(cached.getName(), ".download", cacheRoot);
            }
            StringBuilder head = new StringBuilder("HTTP/1.1 200 OK\r\nContent-Type: ").append(type).append("\r\n");
            if (length >= 0) {
                head.append("Content-Length: ").append(length).append("\r\n");
            }
            head.append("Connection: close\r\n\r\n");
            out.write(head.toString().getBytes(StandardCharsets.UTF_8));
            long copied = 0;
            try (InputStream input = in; OutputStream file = temp != null ? new FileOutputStream(temp) : null) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = input.read(buffer)) != -1) {
                    if (file != null) {
                        file.write(buffer, 0, n);
                    }
                    out.write(buffer, 0, n);
                    copied += n;
                }
                out.flush();
            } finally {
                if (source != null) {
                    source.disconnect();
                }
            }
            if (temp != null && (length < 0 || copied == length) && temp.renameTo(cached)) {
                temp = null;
                trim();
            }
        } catch (IOException e) {
            // the player went away or the source failed: what was fetched is not kept
        } finally {
            if (temp != null) {
                temp.delete();
            }
        }
    }

    private synchronized void trim() {
        File[] files = cacheRoot.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        long total = 0;
        for (File f : files) {
            if (!f.getName().endsWith(".download")) {
                total += f.length();
            }
        }
        for (File f : files) {
            if (total <= maxCacheSize) {
                break;
            }
            if (!f.getName().endsWith(".download")) {
                total -= f.length();
                f.delete();
            }
        }
    }

    private File cacheFile(String url) {
        String path = Uri.parse(url).getLastPathSegment();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        String extension = dot >= 0 && path.length() - dot <= 5 ? path.substring(dot) : "";
        return new File(cacheRoot, md5(url) + extension);
    }

    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(s.hashCode());
        }
    }
}
