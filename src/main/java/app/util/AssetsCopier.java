/*
 * Copies a file from the zun1patch folder of the bundled assets into /data/data/<package name> and
 * returns the path it wrote. One shared instance holds the Context. If setContext was not called,
 * getDataDir takes the context from AppContextHolder. extractPatch makes sure the directory
 * exists, then streams the asset through copyAsset, and returns null if either step fails.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import com.lanvinex.flyapp.util.AppContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetsCopier {

  public Context appContext;

  public static AssetsCopier instance;

  /**
   * Lazily creates the one shared instance; the lock is taken on AppContextHolder.class, not on
   * this class.
   */
  public static AssetsCopier getInstance() {
    if (instance == null) {
      synchronized (AppContextHolder.class) {
        if (instance == null) {
          instance = new AssetsCopier();
        }
      }
    }
    return instance;
  }

  public void setContext(Context context) {
    appContext = context;
  }

  public static String TAG = "AssetsFileUtil";
  public static String DATA_DIR_FORMAT = "/data/data/%s";

  public String getDataDir() {
    if (appContext == null) {
      GatedLog.debug(TAG, "context is null");
      appContext = AppContextHolder.getInstance().getContext();
    }
    // For package com.example.app this gives /data/data/com.example.app. The path is built from
    // the format string and not asked of the Context.
    return String.format(DATA_DIR_FORMAT, appContext.getApplicationInfo().packageName);
  }

  public Context getContext() {
    return appContext;
  }

  public String extractPatch(String fileName) {
    String dataDirStr = getDataDir();
    String filePath = getFilePath(fileName);
    File dataDir = new File(dataDirStr);
    if (!dataDir.exists()) {
      if (!dataDir.mkdirs()) {
        GatedLog.debug(TAG, "Create \"" + dataDirStr + "\" fail!");
        return null;
      }
    }
    // This line is reached both when the directory already existed and when mkdirs succeeded, so
    // the message is logged in both cases.
    GatedLog.debug(TAG, "Create \"" + dataDirStr + "\" success!");
    // For fileName a.bin this reads assets/zun1patch/a.bin and writes <data dir>/a.bin, replacing
    // any file already there.
    if (!copyAsset("zun1patch/" + fileName, filePath)) {
      GatedLog.debug(TAG, String.format("Copy %s to %s fail!", "zun1patch/" + fileName, filePath));
      return null;
    }
    GatedLog.debug(TAG, String.format("Copy %s to %s success!", "zun1patch/" + fileName, filePath));
    return filePath;
  }

  public String getFilePath(String fileName) {
    return getDataDir() + "/" + fileName;
  }

  // 复制asset文件到指定路径
  private boolean copyAsset(String assetsFilePath, String targetFilePath) {
    Log.i(TAG, "Copy " + assetsFilePath + " to " + targetFilePath);
    InputStream inputStream = null;
    OutputStream outputStream = null;
    try {
      inputStream = appContext.getAssets().open(assetsFilePath);
      outputStream = new FileOutputStream(targetFilePath);
      byte[] buffer = new byte[1024];
      int length;
      // read returns -1 at the end of the stream, so the loop copies up to 1024 bytes at a time
      // until then.
      while ((length = inputStream.read(buffer)) > 0) {
        outputStream.write(buffer, 0, length);
      }
      inputStream.close();
      outputStream.close();
      return true;
    } catch (Exception e) {
      e.printStackTrace();
      Log.i(TAG, "e " + e.getMessage());
      // Either stream may still be open after a failure, so each one that was created is closed
      // here; errors from close are only printed.
      try {
        if (inputStream != null)
          inputStream.close();
        if (outputStream != null)
          outputStream.close();
      } catch (Exception e1) {
        e1.printStackTrace();
      }
      return false;
    }
  }
}
