/*
 * Rebuilds an ACacheManager's statistics by walking its cache directory once, adding up each
 * file's size, counting the files and storing their modification times.
 */
package app.cachesize;

import java.io.File;

public class CacheScanTask implements Runnable {

    public final ACache.ACacheManager cacheManager;

    public CacheScanTask(ACache.ACacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    // Recounts total size and file count of the cache directory and records each file's last use.
    @Override
    public void run() {
        int size = 0;
        int count = 0;
        File[] cachedFiles = cacheManager.cacheDir.listFiles();

        if (cachedFiles != null) {
            for (File cachedFile : cachedFiles) {
                size += ACache.ACacheManager.calculateSize(cacheManager, cachedFile);
                count += 1;
                ACache.ACacheManager.lastUsageDates(cacheManager).put(cachedFile, cachedFile.lastModified());
            }
            // Totals are written only after the loop, and only when listFiles returned an array,
            // so a null listing leaves the previous size and count untouched.
            ACache.ACacheManager.cacheSize(cacheManager).set(size);
            ACache.ACacheManager.cacheCount(cacheManager).set(count);
        }
    }
}
