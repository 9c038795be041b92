/*
 * Sets the shared cache path c_2.d to an umeng_cache folder and creates the folder. The folder
 * sits under external storage when that path is non-empty, otherwise under the data directory. It
 * then runs a cleanup pass over that folder. b repeats the whole setup, and c reports free
 * external space in whole megabytes.
 */
package com.umeng.socialize.c.b;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.umeng.socialize.utils.SLog;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Cache cleaner.
 */
public class a_2 {

    public static void a() {
        boolean isSdExsit = Environment.getExternalStorageDirectory() != null && !TextUtils.isEmpty(Environment.getExternalStorageDirectory().getPath()) ? true : false;
        if (isSdExsit)
            c_2.d = Environment.getExternalStorageDirectory().getPath() + File.separator
                    + "umeng_cache" + File.separator;
        else
            c_2.d = Environment.getDataDirectory().getPath() + File.separator + "umeng_cache"
                    + File.separator;

        File dirFile = new File(c_2.d);
        if (dirFile.exists() == false) {
            // mkdir creates only the last path segment, so the parent must already exist.
            dirFile.mkdir();
        }

        try {
            a(c_2.d);
        } catch (Exception e) {
            SLog.error(e);
        }

    }

    public static void b() {
        // re-initialise the cache dir.
        a();
    }

    // free space on external storage in MB
    public static int c() {
        File root = Environment.getExternalStorageDirectory();
        StatFs sf = new StatFs(root.getPath());
        // Example: 10,000 available blocks of 4,096 bytes each make 40,960,000 bytes, about 39.06
        // MB, which truncates to 39. That is under 40.
        double sdFreeMB = ((double) sf.getAvailableBlocks() * (double) sf.getBlockSize()) / 1024 / 1024;
        return (int) sdFreeMB;
    }

    // deletes all cached files, oldest first, when the dir holds any data or less than 40 MB are free
    public static void a(String dirPath) {
        File dir = new File(dirPath);
        File[] files = dir.listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        int dirSize = 0;
        for (int i = 0; i < files.length; i++) {
            dirSize += files[i].length();
        }
        // Because of short-circuit evaluation, c() is queried only when every file has length
        // zero.
        if (dirSize > 0 || 40 > c()) {
            int count = files.length;
            Arrays.sort(files, new a_3());
            for (int j = 0; j < count; j++) {
                files[j].delete();
            }
        }
    }

    private static class a_3 implements Comparator {
        /**
         * Returns 1, 0 or -1 so that sorting orders files by ascending lastModified.
         */
        public int a(File lhs, File rhs) {
            if (lhs.lastModified() > rhs.lastModified()) {
                return 1;
            } else if (lhs.lastModified() == rhs.lastModified()) {
                return 0;
            } else {
                return -1;
            }

        }

        @Override
        public int compare(Object o1, Object o2) {
            return a((File) o1, (File) o2);
        }
    }
}
