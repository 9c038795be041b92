/*
 * Builds storage paths for image files and prunes old cache contents. It chooses external storage
 * when mounted and the data directory otherwise. Folder names come from string resources appended
 * directly to the base path.
 */
package com.lanvinex.flyapp.util;

import android.content.Context;
import android.os.Environment;

import com.lanvinex.flyapp.R;

import java.io.File;

public class StoragePathUtil {
  public static String getImageCachePath(Context context) {
    return ImageFileUtil.getInternalImageDir(context).getAbsolutePath();
  }

  /**
   * 图片下载所存路径
   */
  public static String getPicPath(Context context) {
    File path = null;
    String recordPath = null;
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      path = android.os.Environment.getExternalStorageDirectory(); // 取得sdcard文件路径
      recordPath = context.getString(R.string.PicPath);
    } else {
      path = android.os.Environment.getDataDirectory(); // 取得data文件路径
      recordPath = context.getString(R.string.PicPath);
    }
    StringBuffer sb = new StringBuffer();
    // The resource text is appended with no separator, so it must start with '/' to name a
    // subfolder. The path is returned even if mkdirs fails.
    sb.append(path.getPath()).append(recordPath);
    File dirspath = new File(sb.toString());
    if (!dirspath.exists()) { // 判断文件是否存在
      dirspath.mkdirs();
    }
    return sb.toString();
  }

  public static void clearOldCache(Context context) {
    File path = null;
    String recordPath = null;
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      path = android.os.Environment.getExternalStorageDirectory(); // 取得sdcard文件路径
      recordPath = context.getString(R.string.SDcardPath);
    } else {
      path = android.os.Environment.getDataDirectory(); // 取得data文件路径
      recordPath = context.getString(R.string.DataPath);
    }
    StringBuffer sb = new StringBuffer();
    sb.append(path.getPath()).append(recordPath);
    // With false, files directly in this folder are deleted, and subfolders are removed only if
    // already empty.
    ImageFileUtil.deleteRecursively(sb.toString(), false);
    File dir = ImageFileUtil.getInternalImageDir(context);
    String path1 = dir.getAbsolutePath();
    if (dir != null && dir.exists()) {
      File[] files = dir.listFiles();
      // The internal image folder is pruned only when it holds more than 10 entries. With true,
      // its subfolders are descended and their files deleted as well.
      if (files != null && files.length > 10) {
        ImageFileUtil.deleteRecursively(path1, true);
      }
    }
  }
}
