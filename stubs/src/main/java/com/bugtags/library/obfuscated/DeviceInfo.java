// Stand-in for the Bugtags SDK's DeviceInfo: device, system, app and state facts attached to each
// issue. collect() reads them anew; snapshot() gives a copy an issue can keep.
package com.bugtags.library.obfuscated;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.StatFs;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Locale;

public class DeviceInfo implements JsonStreamWriter.JsonSerializable {
    private final Context context;
    private final String versionName;
    private final Integer versionCode;
    private final LinkedHashMap<String, Object> values = new LinkedHashMap<String, Object>();

    /** versionName and versionCode from the start options; null reads them from the package. */
    public DeviceInfo(Context context, String versionName, Integer versionCode) {
        this.context = context;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    /** An empty info, to be filled by parse. */
    public DeviceInfo() {
        this(null, null, null);
    }

    public synchronized void collect() {
        values.clear();
        values.put("uuid", SdkConfig.getUuid());
        values.put("manufacturer", Build.MANUFACTURER);
        values.put("model", Build.MODEL);
        values.put("os_version", Build.VERSION.RELEASE);
        values.put("api_level", Build.VERSION.SDK_INT);
        values.put("locale", Locale.getDefault().toString());
        values.put("screen_width", ScreenMetrics.getScreenWidth());
        values.put("screen_height", ScreenMetrics.getScreenHeight());
        values.put("time", System.currentTimeMillis());
        if (context == null) {
            return;
        }
        values.put("package", context.getPackageName());
        String name = versionName;
        Integer code = versionCode;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (name == null) {
                name = pi.versionName;
            }
            if (code == null) {
                code = pi.versionCode;
            }
        } catch (Exception e) {
            DebugLogger.warn("package info unreadable: ", e);
        }
        values.put("version", name);
        values.put("build", code);
        values.put("orientation", context.getResources().getConfiguration().orientation);
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            values.put("mem_free", mi.availMem);
            values.put("mem_total", mi.totalMem);
        } catch (Exception e) {
            DebugLogger.warn("memory info unreadable: ", e);
        }
        try {
            StatFs fs = new StatFs(context.getFilesDir().getAbsolutePath());
            values.put("disk_free", fs.getAvailableBytes());
            values.put("disk_total", fs.getTotalBytes());
        } catch (Exception e) {
            DebugLogger.warn("disk info unreadable: ", e);
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            values.put("network", ni != null && ni.isConnected() ? ni.getTypeName() : "none");
        } catch (Exception e) {
            values.put("network", "unknown");
        }
        if (SdkConfig.isTrackingLocation()) {
            Location l = Environment.getInstance().getLocation();
            if (l != null) {
                values.put("latitude", l.getLatitude());
                values.put("longitude", l.getLongitude());
            }
        }
    }

    public synchronized DeviceInfo snapshot() {
        DeviceInfo copy = new DeviceInfo();
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public synchronized void toStream(JsonStreamWriter s) throws IOException {
        s.mapValue(values);
    }

    public synchronized void parse(JsonObject json) {
        values.clear();
        values.putAll(json.toMap());
    }
}
