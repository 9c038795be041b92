package app.cachesize;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * File cache kept in one folder.
 */
public class ACache {

    /**
     * Keeps the folder's total size, file count and each file's last use. The totals are counted
     * by a CacheScanTask on a thread of its own, started when the manager is made.
     */
    public static class ACacheManager {

        public final File cacheDir;

        private final AtomicLong cacheSize = new AtomicLong();

        private final AtomicInteger cacheCount = new AtomicInteger();

        private final Map<File, Long> lastUsageDates = Collections.synchronizedMap(new HashMap<File, Long>());

        public ACacheManager(File cacheDir) {
            this.cacheDir = cacheDir;
            new Thread(new CacheScanTask(this)).start();
        }

        static long calculateSize(ACacheManager manager, File file) {
            return file.length();
        }

        static Map<File, Long> lastUsageDates(ACacheManager manager) {
            return manager.lastUsageDates;
        }

        static AtomicLong cacheSize(ACacheManager manager) {
            return manager.cacheSize;
        }

        static AtomicInteger cacheCount(ACacheManager manager) {
            return manager.cacheCount;
        }
    }
}
