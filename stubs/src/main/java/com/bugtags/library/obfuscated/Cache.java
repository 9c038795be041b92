// Stand-in for the Bugtags SDK's HTTP response cache: each entry is a file in the cache folder,
// named by a hash of the request's cache key. Entries are returned whatever their age; ttl and
// softTtl (epoch millis) tell how fresh they are.
package com.bugtags.library.obfuscated;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class Cache {

    public static class CacheEntry implements Serializable {
        private static final long serialVersionUID = 1L;
        public byte[] data;
        public String etag;
        public long serverDate;
        public long lastModified;
        public long ttl;
        public long softTtl;
        public Map<String, String> responseHeaders = new HashMap<String, String>();
    }

    private final File dir;

    public Cache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public synchronized CacheEntry get(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(f));
            return (CacheEntry) in.readObject();
        } catch (Exception e) {
            DebugLogger.warn("cache entry unreadable, removed: ", key);
            f.delete();
            return null;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }

    public synchronized void put(String key, CacheEntry entry) {
        if (entry.responseHeaders != null && !(entry.responseHeaders instanceof HashMap)) {
            entry.responseHeaders = new HashMap<String, String>(entry.responseHeaders);
        }
        ObjectOutputStream out = null;
        try {
            dir.mkdirs();
            out = new ObjectOutputStream(new FileOutputStream(file(key)));
            out.writeObject(entry);
        } catch (Exception e) {
            DebugLogger.warn("cache write failed: ", e);
        } finally {
            IoUtils.closeQuietly(out);
        }
    }

    public synchronized void remove(String key) {
        file(key).delete();
    }

    private File file(String key) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return new File(dir, sb.toString());
        } catch (Exception e) {
            return new File(dir, String.valueOf(key.hashCode()));
        }
    }
}
