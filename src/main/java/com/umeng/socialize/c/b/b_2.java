/*
 * Helpers for Umeng cache files. c picks a storage root and ensures its umeng_cache folder exists.
 * The root is the app's external files dir on Android Q and later, the external storage root
 * before Q, then the cache dir captured in the constructor, then DefaultClass.getString(). b
 * creates a fresh empty .jpg there, named by d. The other a method reads a whole file into memory.
 */
package com.umeng.socialize.c.b;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.DefaultClass;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.SocializeUtils;
import com.umeng.socialize.utils.UmengText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class b_2 {

    /**
     * Created when the class loads, so the constructor reads ContextUtil's context at that moment.
     */
    public static b_2 b = new b_2();

    /**
     * Canonical cache directory path; it stays "" if canonicalization throws an IOException.
     */
    public String a = "";

    public static b_2 a() {
        // When the shared instance is null, each call returns a new instance that is not stored.
        if (b == null) {
            return new b_2();
        }
        return b;
    }


    public b_2() {
        try {
            a = ContextUtil.getContext().getCacheDir().getCanonicalPath();
        } catch (IOException e) {
            SLog.error(e);
        }
    }

    public File b() throws IOException {
        // Create an empty image file, replacing any old one
        File ff = new File(c(), d());
        if (ff.exists()) {
            ff.delete();
        }
        ff.createNewFile();
        return ff;
    }


    public File c() throws IOException {
        String storageDir = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && ContextUtil.getContext().getExternalFilesDir(null) != null) {
            storageDir = ContextUtil.getContext().getExternalFilesDir(null).getPath();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && Environment.getExternalStorageDirectory() != null
                && !TextUtils.isEmpty(Environment.getExternalStorageDirectory().getCanonicalPath())) {
            storageDir = Environment.getExternalStorageDirectory().getCanonicalPath();
        } else if (!TextUtils.isEmpty(a)) {
            storageDir = a;
            // The cache-dir and DefaultClass fallbacks both log that no SD card was found.
            SLog.E(UmengText.CACHE.SD_NOT_FOUNT);
        } else {
            storageDir = DefaultClass.getString();
            SLog.E(UmengText.CACHE.SD_NOT_FOUNT);
        }
        File ff = new File(storageDir + "/" + "umeng_cache" + "/");
        if (ff.exists() == false) {
            // mkdirs also creates any missing parent directories.
            ff.mkdirs();
        }
        return ff;
    }


    public String d() {
        // The name is the hexdigest of the current millisecond count as a string, plus ".jpg".
        return SocializeUtils.hexdigest(String.valueOf(System.currentTimeMillis())) + ".jpg";
    }

    public byte[] a(File file) {
        FileInputStream fis = null;
        ByteArrayOutputStream baos = null;
        byte[] retByte;

        try {
            fis = new FileInputStream(file);
            baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024 * 4];
            int n = 0;
            // The file is read in 4 KB chunks until read returns -1.
            while ((n = fis.read(buffer)) != -1) {
                baos.write(buffer, 0, n);
            }
            retByte = baos.toByteArray();
        } catch (Throwable e) {
            SLog.error(UmengText.IMAGE.READ_IMAGE_ERROR, e);
            // On any Throwable, the bytes from DefaultClass.getBytes() are returned instead. Both
            // streams are closed in the finally block either way.
            retByte = DefaultClass.getBytes();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                SLog.error(UmengText.IMAGE.CLOSE, e);
            }
        }

        return retByte;
    }
}
