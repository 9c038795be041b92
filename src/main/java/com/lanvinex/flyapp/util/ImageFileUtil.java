/*
 * Manages image files on device storage. It resolves a cache directory, copies streams into files,
 * deletes files and directory contents, and lists JPEG entries from the media store. It also owns
 * one shared bounded thread pool that callers fetch with getExecutor for file work. The cache
 * directory is resolved once, kept in a static field, and guarded by double-checked locking on the
 * class object.
 */
package com.lanvinex.flyapp.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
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

public class ImageFileUtil {
  private static final String imageDirName = "image";

  private static final int cpuCount = Runtime.getRuntime().availableProcessors();
  /**
   * With 8 processors this gives 5 core threads and at most 9 threads.
   */
  private static final int corePoolSize = cpuCount / 2 + 1;
  private static final int maxPoolSize = cpuCount + 1;
  private static final int keepAliveSeconds = 4;

  /**
   * At most 10 tasks wait here. Threads beyond the core count start only once the queue is full.
   * When both the queue and the thread limit are full, DiscardOldestPolicy silently drops the
   * oldest waiting task to admit the new one.
   */
  private static final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<Runnable>(10);
  /**
   * Once set, getImageCacheDir never recomputes it, so later changes in storage state are not
   * reflected.
   */
  private static File imageCacheDir = null;

  private static final ThreadFactory threadFactory = new FileThreadFactory();
  private static Executor executor = new ThreadPoolExecutor(corePoolSize,
      maxPoolSize,
      keepAliveSeconds, TimeUnit.SECONDS,
      taskQueue,
      threadFactory,
      new ThreadPoolExecutor.DiscardOldestPolicy());

  public static Executor getExecutor() {
    return executor;
  }

  public static File getImageCacheDir(Context context) {
    if (imageCacheDir == null) {
      synchronized (ImageFileUtil.class) {
        if (imageCacheDir == null) {
          // getExternalImageDir can return null when the folder cannot be created. The field then
          // stays null and the next call tries again.
          imageCacheDir = isExternalStorageMounted() ? getExternalImageDir() : getInternalImageDir(context);
        }
      }
    }

    return imageCacheDir;
  }

  /**
   * 判断外部存储是否可读写
   */
  private static boolean isExternalStorageMounted() {
    return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
  }

  /**
   * 获取外部的SD图片存取路径
   */
  private static File getExternalImageDir() {
    File dir = null;
    // The mount state is checked again here. The fallback is the system root directory.
    if (isExternalStorageMounted()) {
      dir = android.os.Environment.getExternalStorageDirectory();
    } else {
      dir = android.os.Environment.getRootDirectory();
    }

    if (dir != null) {
      dir = new File(dir, imageDirName);
      if (!dir.exists()) {
        // A folder that cannot be created makes the method return null rather than a missing
        // directory.
        if (!dir.mkdirs()) {
          dir = null;
        }
      }
    }

    return dir;
  }

  /**
   * 获取内部的SD图片存取路径
   */
  public static File getInternalImageDir(Context context) {
    File dir = null;
    // The mkdirs result below is not checked, so the returned File may not exist.
    if (isExternalStorageMounted()) {
      dir = new File(context.getExternalCacheDir(), imageDirName);
    } else {
      dir = new File(context.getCacheDir(), imageDirName);
    }

    if (!dir.exists()) {
      dir.mkdirs();
    }

    return dir;
  }

  /**
   * 拷贝文件
   */
  public static File copyFile(File source, File target) {
    InputStream input = null;

    try {
      input = new FileInputStream(source);
      target = writeStreamToFile(input, target);
    } catch (IOException e) {
      e.printStackTrace();
      target = null;
    } finally {
      if (input != null) {
        try {
          input.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    return target;
  }

  /**
   * 输出流写到文件
   */
  public static File writeStreamToFile(final InputStream input, File outputFile) {
    // Copies in 1024-byte chunks until read returns -1. Any exception returns null. The caller
    // owns input and must close it; only the output stream is closed here.
    OutputStream out = null;

    try {
      out = new FileOutputStream(outputFile);

      byte[] buffer = new byte[1024];
      int len = 0;
      while ((len = input.read(buffer)) != -1) {
        out.write(buffer, 0, len);
      }
    } catch (Exception e) {
      e.printStackTrace();
      outputFile = null;
    } finally {
      if (out != null) {
        try {
          out.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    return outputFile;
  }

  /**
   * 删除文件
   */
  public static void deleteFile(File file) {
    if (file != null && file.exists()) {
      file.delete();
    }
  }

  /**
   * 删除文件夹
   * 
   * @param filePath
   *          路径
   * @param deleteThisPath
   *          是否递归删除子文件夹
   */
  public static void deleteRecursively(String filePath, boolean deleteThisPath) {
    if (!TextUtils.isEmpty(filePath)) {
      File file = new File(filePath);
      if (file != null && file.exists()) {
        if (file.isFile()) {
          file.delete();
        } else {
          File files[] = file.listFiles();
          for (int i = 0; i < files.length; i++) {
            File file_i = files[i];
            if (file_i.isDirectory() && deleteThisPath) {
              deleteRecursively(file_i.getAbsolutePath(), deleteThisPath);
            } else {
              file_i.delete();
            }
          }
        }
      }
    }
  }

  public synchronized static List<HashMap<String, String>> queryJpegImages(Context context) {
    Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    ContentResolver mContentResolver = context.getContentResolver();
    Cursor cursor = mContentResolver.query(mImageUri,
        new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.SIZE },
        "mime_type=?",
        new String[] { "image/jpeg" }, "date_modified desc");
    List<HashMap<String, String>> allImageList = new ArrayList<HashMap<String, String>>();
    if (cursor != null) {

      while (cursor.moveToNext()) {
        HashMap<String, String> imageMap = new HashMap<String, String>();
        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
        imageMap.put("imageID", cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
        imageMap.put("imageName", cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)));
        imageMap.put("imageInfo", (cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE)) / 1024) + "kb");
        imageMap.put("data", "file:///" + path);
        allImageList.add(imageMap);
      }
      cursor.close();
    }
    return allImageList;
  }

  /**
   * The three extension checks ignore case. isJpeg matches only ".jpg", not ".jpeg".
   */
  private static boolean isJpeg(String name) {
    String nameLower = name.toLowerCase();
    return nameLower.endsWith(".jpg");
  }

  private static boolean isPng(String name) {
    String nameLower = name.toLowerCase();
    return nameLower.endsWith(".png");
  }

  private static boolean isBmp(String name) {
    String nameLower = name.toLowerCase();
    return nameLower.endsWith(".bmp");
  }
}
