/*
 * Sends debug and error messages to logcat only when RNGrowingIO.SHOW_LOG is on, formats
 * timestamps, and keeps one shared writer that appends to a daily log file under external storage.
 * The file path is built once, when the class loads, from getDayDate, so it keeps that day's name
 * for as long as the process lives. updateOutputStream creates the directory and file if they are
 * missing, closes any earlier writer and opens a new one in append mode. It is synchronized so
 * that refreshes running at the same time cannot race on the shared writer field.
 */
package com.growingio.plugin.rnsdk.util;

import android.os.Environment;
import android.util.Log;

import com.growingio.plugin.rnsdk.collection.RNGrowingIO;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogUtil {
    public static final String TAG = "GIO.RN.LogUtil";
    public static String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GrowingIO";
    /**
     * Fixed when the class initialises, giving a name such as
     * .../GrowingIO/reactNativeLogFile<yyyy-MM-dd>.txt.
     */
    public static String reactNativeLogFilePath = dirPath + "/reactNativeLogFile"+getDayDate() + ".txt";
    /**
     * Stays null until updateOutputStream succeeds, and is left null if opening the file fails.
     */
    public static BufferedWriter reactNativeOutputStream = null;

    /**
     * Joins every argument with no separator, so d(tag, "a", 1) logs "a1".
     */
    public static void d(String tag, Object... msg) {
        if (RNGrowingIO.SHOW_LOG) {
            StringBuilder sb = new StringBuilder();
            for (Object obj : msg) {
                sb.append(obj);
            }
            Log.d(tag, sb.toString());
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (RNGrowingIO.SHOW_LOG) {
            // The message and the throwable's text are joined directly, with no separator.
            Log.e(tag, msg + tr.toString());
        }
    }

    public static String getDate() {
        long timeStamp = System.currentTimeMillis();
        Date d = new Date(timeStamp);
        // A new SimpleDateFormat is built on each call instead of a shared one, since that class
        // is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return sdf.format(d).toString();
    }
    public static String getDayDate(){
        long timeStamp = System.currentTimeMillis();
        Date d = new Date(timeStamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return sdf.format(d).toString();
    }

    public synchronized static void updateOutputStream() {
        try {
            Log.d (TAG, "刷新Rnsdk log 刷新开始");
            File dir = new File(dirPath);
            if (!dir.exists())
                dir.mkdirs();

            File file = new File(reactNativeLogFilePath);
            if (!file.exists()) {
                file.createNewFile();
            }

            // The old writer is set to null even when close throws, so it is always replaced.
            if (reactNativeOutputStream != null) {
                try {
                    reactNativeOutputStream.close();
                } catch (Exception closeError) {
                    Log.e(TAG, "刷新Rnsdk log error:" + closeError.toString());
                }
                reactNativeOutputStream = null;
            }
            // Append mode keeps whatever was already written to the same day's file.
            reactNativeOutputStream = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(reactNativeLogFilePath, true)));
        } catch (Exception e) {
            Log.e(TAG, "刷新Rnsdk log error:" + e.toString());
        }
    }

}
