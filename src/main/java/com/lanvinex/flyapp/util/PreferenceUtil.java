package com.lanvinex.flyapp.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvinex.flyapp.R;

/**
 * 配置读写：与 UserPreferenceUtil 共用 R.string.FlyApp 配置文件（登录信息、职业规划的选择、列表的 JSON 快照）。
 * Int keys are string resource ids; String keys are used as given. Reads go through
 * UserPreferenceUtil, so a value stored under another type still reads back. clearCache wipes the
 * separate cache file instead.
 */
public class PreferenceUtil {

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(context.getString(R.string.FlyApp), Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return UserPreferenceUtil.getStringByKey(context, key);
    }

    public static String getString(Context context, int key) {
        return UserPreferenceUtil.getString(context, key);
    }

    /**
     * 读取保存的列表 JSON 快照，没有时返回 ""
     */
    public static String getCache(Context context, String key) {
        return UserPreferenceUtil.getStringByKey(context, key);
    }

    public static int getInt(Context context, int key) {
        return UserPreferenceUtil.getInt(context, key);
    }

    public static boolean getBoolean(Context context, int key) {
        return UserPreferenceUtil.getBoolean(context, key);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        if (context == null) {
            return defValue;
        }
        return getPrefs(context).getBoolean(key, defValue);
    }

    public static boolean get(Context context, String key, boolean defValue) {
        return getBoolean(context, key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        UserPreferenceUtil.saveString(context, key, value);
    }

    public static void putString(Context context, int key, String value) {
        UserPreferenceUtil.putString(context, key, value);
    }

    public static void saveString(Context context, String key, String value) {
        UserPreferenceUtil.saveString(context, key, value);
    }

    public static void save(Context context, String key, String value) {
        UserPreferenceUtil.saveString(context, key, value);
    }

    public static void save(Context context, int key, String value) {
        UserPreferenceUtil.putString(context, key, value);
    }

    public static void putInt(Context context, int key, int value) {
        UserPreferenceUtil.putInt(context, key, value);
    }

    public static void saveInt(Context context, int key, int value) {
        UserPreferenceUtil.putInt(context, key, value);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        if (context != null) {
            getPrefs(context).edit().putBoolean(key, value).commit();
        }
    }

    public static void put(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    /**
     * 清除缓存：清空 R.string.FlyApp_Cache 缓存文件和系统缓存，用户配置不受影响
     */
    public static void clearCache(Context context) {
        SharedPreferencesCacheUtil.cleanCache(context);
    }
}
