/*
 * Offers a shared thread pool for file work, resolves and caches the app's image directory, copies
 * data into files, deletes files or directory contents, and lists JPEG images from the media
 * store. getBaseDir prefers an "image" folder on mounted external storage and otherwise uses the
 * app's cache image folder, then keeps that result in a static field. The copy methods signal
 * failure by returning null rather than throwing, so callers must null-check the result.
 */
package com.lanvinex.flyapp.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore.Images.Media;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class FileUtil {

    /**
     * Pool sizing scales with the processor count: with 8 CPUs the core size is 8/2+1 = 5 and the
     * maximum is 9, and idle extra threads end after KEEP_ALIVE seconds.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = CPU_COUNT / 2 + 1;
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT + 1;
    private static final int KEEP_ALIVE = 4;
    /**
     * The queue holds at most 10 tasks; once it is full and all maximum threads are busy,
     * DiscardOldestPolicy silently drops the oldest queued task to admit a new one.
     */
    private static final BlockingQueue<Runnable> sPoolWorkQueue = new LinkedBlockingQueue<Runnable>(10);
    private static final String CACHE_DIR = "image";
    private static File baseDir = null;

    /**
     * Numbers the pool's threads "Miracle File#1", "#2" and so on, using one counter for the whole
     * pool.
     */
    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            return new Thread(r, "Miracle File#" + mCount.getAndIncrement());
        }
    };

    public static Executor getExecutor() {
        return executor;
    }

    /**
     * Static fields start in textual order, so the queue and thread factory above already exist
     * when this pool is built.
     */
    private static Executor executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE,
            TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());

    public static File getBaseDir(Context context) {
        if (baseDir == null) {
            // The second null check inside the lock stops two threads that passed the first check
            // from both resolving the directory.
            synchronized (FileUtil.class) {
                if (baseDir == null) {
                    // If getExternalDir returns null, baseDir stays null, this call returns null,
                    // and the next call tries again.
                    baseDir = hasExternalStorage() ? getExternalDir() : getCacheImageDir(context);
                }
            }
        }

        return baseDir;
    }

    private static boolean hasExternalStorage() {
        String state = Environment.getExternalStorageState();
        // 注意：这里的判断要采用equals, 而不是用==
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }

        return false;
    }

    private static File getExternalDir() {
        File baseDir = null;

        // Storage state is read again because it can change after the caller's check; if the
        // "image" folder can't be created the method returns null.
        if (hasExternalStorage()) {
            baseDir = Environment.getExternalStorageDirectory();
        } else {
            baseDir = Environment.getRootDirectory();
        }

        if (baseDir != null) {
            baseDir = new File(baseDir, CACHE_DIR);
            if (!baseDir.exists() && !baseDir.mkdirs()) {
                baseDir = null;
            }
        }

        return baseDir;
    }

    /**
     * @return 缓存路径
     */
    public static File getCacheImageDir(Context context) {
        File result = null;

        if (hasExternalStorage()) {
            result = new File(context.getExternalCacheDir(), CACHE_DIR);
        } else {
            result = new File(context.getCacheDir(), CACHE_DIR);
        }

        // The mkdirs result is not checked, so the path comes back even if the folder couldn't be
        // made.
        if (!result.exists()) {
            result.mkdirs();
        }

        return result;
    }

    /**
     * 拷贝文件
     */
    public static File copyFile(File srcFile, File desFile) {
        // A source that can't be opened makes this return null, and a failed copy also returns
        // null from the stream overload; the input is closed here in every case.
        InputStream is = null;
        try {
            is = new FileInputStream(srcFile);
            return copyFile(is, desFile);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * 拷贝文件
     */
    public static File copyFile(InputStream is, File desFile) {
        // Copies 1 KB at a time; the caller's stream is not closed here, and on any exception this
        // returns null while a partly written desFile may stay on disk.
        OutputStream os = null;
        try {
            os = new FileOutputStream(desFile);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }

        } catch (Exception e) {
            e.printStackTrace();
            desFile = null;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return desFile;
    }

    public static void delete(File f) {
        if (f != null && f.exists()) {
            f.delete();
        }
    }

    /**
     * A plain file is deleted outright, and the directory at path itself is never removed. Its
     * child files are deleted, and subdirectories are emptied recursively only when isDelteDir is
     * true. Otherwise File.delete is called on them, which removes only empty ones.
     */
    public static void deleteFiles(String path, boolean isDelteDir) {
        if (TextUtils.isEmpty(path)) {
            return;
        }

        File file = new File(path);
        if (file == null || !file.exists()) {
            return;
        }

        if (file.isFile()) {
            file.delete();
        } else {
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            for (File f : files) {
                if (f.isDirectory() && isDelteDir) {
                    deleteFiles(f.getAbsolutePath(), isDelteDir);
                } else {
                    f.delete();
                }
            }
        }
    }

    /**
     * 从媒体库里面获取所有的图片
     */
    public static synchronized List<HashMap<String, String>> getImages(Context context) {
        Uri imgUri = Media.EXTERNAL_CONTENT_URI;
        ContentResolver mContentResolver = context.getContentResolver();
        Cursor cursor = mContentResolver.query(imgUri, new String[] {Media._ID, Media.DISPLAY_NAME, Media.DATA, Media.SIZE },
                Media.MIME_TYPE + "=?", new String[]{"image/jpeg"}, Media.DATE_MODIFIED + " desc");

        List<HashMap<String, String>> listImage = new ArrayList<HashMap<String, String>>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // 获取图片的ID
                String id = cursor.getString(cursor.getColumnIndex(Media._ID));
                // 获取图片的名称
                String name = cursor.getString(cursor.getColumnIndex(Media.DISPLAY_NAME));
                // 获取图片的大小
                long size = cursor.getLong(cursor.getColumnIndex(Media.SIZE));
                // Integer division truncates, so 153600 bytes gives "150kb" and anything under
                // 1024 bytes gives "0kb".
                long sizekb = size / 1024;

                String imageInfo = sizekb + "kb";
                String url = "file:///" + cursor.getString(cursor.getColumnIndex(Media.DATA));
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("imageID", id);
                map.put("imageName", name);
                map.put("imageInfo", imageInfo);
                map.put("data", url);
                listImage.add(map);
            }

            cursor.close();
        }

        return listImage;
    }

    /**
     * 判断文件是否是JPG<br>
     */
    private static boolean isJpg(String filePath) {
        // Matching is case-insensitive, so "A.JPG" counts, but ".jpeg" does not.
        return filePath.toLowerCase().endsWith(".jpg");
    }

    /**
     * 判断文件是否是PNG<br>
     */
    private static boolean isPng(String filePath) {
        return filePath.toLowerCase().endsWith(".png");
    }

    /**
     * 判断文件是否是BMP<br>
     */
    private static boolean isBmp(String filePath) {
        return filePath.toLowerCase().endsWith(".bmp");
    }
}
