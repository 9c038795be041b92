/*
 * Resolves where images are stored and clears disk caches. Paths are built from a storage root
 * plus path text held in string resources, and deletion goes through FileUtil.
 */
package com.lanvinex.flyapp.util;

import android.content.Context;
import android.os.Environment;

import com.lanvinex.flyapp.R;

import java.io.File;

public class ImageCacheSavePathUtil {

      /**
       * 获取图片存放路径
       */
     public static String getImageSavePath(Context context ) {
          return FileUtil.getCacheImageDir(context).getAbsolutePath();
     }

      /**
       * 获取图片存放路径,返回到系统相册目录
       */
     public static String getImageSaveToPic(Context context ) {
             // Both branches read the same PicPath resource; only the root differs, with external
             // storage used when it is mounted and the data directory otherwise.
             File file = null;
             String picPath = "";
            if (Environment.getExternalStorageState().
                equals(android.os.Environment.MEDIA_MOUNTED)) {
                 file = Environment.getExternalStorageDirectory();
                 picPath = context.getString(R.string.PicPath);
             }else{
                 file = Environment.getDataDirectory();
                   picPath = context.getString(R.string.PicPath);
             }
              StringBuffer appPath = new StringBuffer();
               appPath.append(file.getPath());
                 // The resource text is appended with no separator, so it must begin with one.
                 appPath.append(picPath);
                 File cacheApp = new File(appPath.toString());
                 // The mkdirs result is not checked; the path is returned whether or not the
                 // folder exists.
                 if(!cacheApp.exists()){
                     cacheApp.mkdirs();
                 }
                 
          return appPath.toString();
     }
      
    public static void clearDiskCache(Context context) {
        File file = null;
        String path = "";
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            file = Environment.getExternalStorageDirectory();
            path = context.getString(R.string.SDcardPath);
        } else {
            file = Environment.getDataDirectory();
            path = context.getString(R.string.DataPath);
        }

        StringBuffer appPath = new StringBuffer();
        appPath.append(file.getPath());
        appPath.append(path);

        // With false, this removes top-level files and only empty subdirectories, and keeps the
        // directory itself.
        FileUtil.deleteFiles(appPath.toString(), false);

        File cacheAppImage = FileUtil.getCacheImageDir(context);
        String cacheAppPath = cacheAppImage.getAbsolutePath();
        if (cacheAppImage != null && cacheAppImage.exists()) {
            File[] files = cacheAppImage.listFiles();
            // The image cache is cleared only when it holds more than 10 entries; with 10 or fewer
            // nothing is removed, and clearing empties subdirectories but keeps the folders.
            if (files != null && files.length > 10) {
                FileUtil.deleteFiles(cacheAppPath, true);
            }
        }

    }

}
