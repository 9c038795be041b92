/*
 * Reads and writes settings in one private SharedPreferences file whose name comes from
 * R.string.NewMiracleAmuse. Most accessors take an int string-resource id and turn it into the
 * real key with context.getString. The ByKey variants use a raw String key, and both kinds land in
 * the same file. Lists are stored as one comma-joined string by putStringList and split back by
 * getStringListPref. Every method except putSerializableList checks for a null context first and
 * then returns a default or does nothing.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lanvinex.flyapp.R;

import app.http.HttpClientUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PreferenceUtils {
    /**
     * Writes all session fields in one editor with apply, so the disk write is asynchronous,
     * unlike the single-value setters below, which use commit. Salt, time offset, user id and
     * token are read from HttpClientUtil at the moment of the call.
     */
    public static void saveLoginInfo(Context context, String phone, String pswd,String realName) {
        if (context == null) {
            return;
        }

        // 一个存数据的文件，模式私有，不能跨进程使用
        SharedPreferences sp = context.getSharedPreferences(context.getString(R.string.NewMiracleAmuse), Context.MODE_PRIVATE);
        sp.edit().
                        putString(context.getString(R.string.NewMiracleAmuse_strSalt), HttpClientUtil.getSalt()).
                        putLong(context.getString(R.string.NewMiracleAmuse_nTime), HttpClientUtil.getTimeOffset()).
                        putInt(context.getString(R.string.NewMiracleAmuse_nUserID), HttpClientUtil.getUserId()).
                                putString(context.getString(R.string.NewMiracleAmuse_strToken), HttpClientUtil.getTokenId()).
                        putString(context.getString(R.string.NewMiracleAmuse_nTokenID), HttpClientUtil.getTokenId()).
                putString(context.getString(R.string.NewMiracleAmuse_strPswd), pswd).
                putString(context.getString(R.string.NewMiracleAmuse_strPhone), phone).
                putString(context.getString(R.string.NewMiracleAmuse_strRealName),realName).
                        apply();

    }


    /**
     * 获取配置的int类型的值
     *
     * @param context
     * @param key
     * @param defValue 当获取不到时的默认值
     * @return
     */
    public static int getIntPref(Context context, int key, int defValue) {
        if (context == null) {
            return 0;
        }
        // Any exception while reading, such as a ClassCastException when the stored value under
        // that key is not an int, is turned into 0.
        try {
            SharedPreferences sp = context.getSharedPreferences(context.getString(R.string.NewMiracleAmuse), Context.MODE_PRIVATE);
            return sp.getInt(context.getString(key), defValue);
        } catch (Exception e) {
            return 0;
        }

    }

    /**
     * 获取配置的int类型的值
     *
     * @param context
     * @param key
     * @return
     */
    public static int getIntPrefOrZero(Context context, int key) {
        return getIntPref(context, key, 0);
    }

    /**
     * 获取配置的long类型的值
     *
     * @param context
     * @param key
     * @return
     */
    public static long getLongPref(Context context, int key) {
        if (context == null) {
            return 0;
        }

        // Both a missing key and a read failure yield 0.
        try {
            SharedPreferences sp = context.getSharedPreferences(context.getString(R.string.NewMiracleAmuse), Context.MODE_PRIVATE);
            return sp.getLong(context.getString(key), 0);
        } catch (Exception e) {
            return 0;
        }
    }



    /**
     * 获取配置的String类型的值
     *
     * @param context
     * @param key
     * @return
     */
    public static String getStringPref(Context context, int key) {
        if (context == null) {
            return "";
        }
        // Unlike the int and long getters there is no try/catch here, so a key stored with another
        // type throws to the caller.
        SharedPreferences sp = context.getSharedPreferences(context.getString(R.string.NewMiracleAmuse), Context.MODE_PRIVATE);
        return sp.getString(context.getString(key), "");
    }

    /**
     * 获取配置的List类型String的值
     *
     * @param context
     * @param key
     * @return
     */
    public static List<String> getStringListPref(Context context, int key) {
        List<String> list = new ArrayList<>();
        if (context == null) {
            return list;
        }

        // A missing key reads as "", which splits into a single empty element that the filter
        // below drops, so the result is an empty list.
        String value = getStringPref(context, key);
        String[] strs = null;
        try {
            strs = value.split(",");
        } catch (Exception e) {

        }
        // Empty elements are skipped, so a stored "a,,b," yields [a, b].
        if (strs != null && strs.length > 0) {
            for (int i = 0; i < strs.length; i++) {
                if (!TextUtils.isEmpty(strs[i])) {
                    list.add(strs[i]);
                }
            }
        }

        return list;

    }

    /**
     * 获取配置的boolean类型的值
     *
     * @param context
     * @param key
     * @return
     */
    public static boolean getBoolPrefDefaultTrue(Context context, int key) {
        if (context == null) {
            return false;
        }
        SharedPreferences sp = context.getSharedPreferences(context.getString(R.string.NewMiracleAmuse), Context.MODE_PRIVATE);
        // A missing key reads as true here, while getBoolPrefDefaultFalse reads the same kind of
        // key with false.
        return sp.getBoolean(context.getString(key), true);
    }

    /**
     * 获取配置的boolean类型的值
     *
     * @param context
     * @param key
     * @param defValue 当获取不到时的默认值
     * @return
     */
    public static boolean getBoolPrefByKey(Context context, String key, boolean defValue) {
        if (context == null) {
            return false;
        }
        SharedPreferences sp = context.getSharedPreferences(context.getString(R.string.NewMiracleAmuse), Context.MODE_PRIVATE);
        // The key is used as given, with no resource lookup, so it must match the exact string
        // used by putBoolByKey.
        return sp.getBoolean(key, defValue);
    }

    /**
     * 保存List类型String的值（以逗号拼接）
     *
     * @param context
     * @param key
     * @param list
     */
    public static void putStringList(Context context, int key, List<String> list) {
        if (context == null) {
            return;
        }
        // A null or empty list is stored as "", which getStringListPref reads back as an empty
        // list.
        if (list == null || list.size() == 0) {
            putStringPref(context, key, "");
            return;
        }

        StringBuilder sb = new StringBuilder();

        // Joins with commas and no trailing separator, so [x, y, z] becomes "x,y,z". An element
        // that itself contains a comma comes back as several entries.
        for (int i = 0; i < list.size(); i++) {

            sb.append(list.get(i));
            if (i != list.size() - 1) {
                sb.append(",");
            }

        }

        putStringPref(context, key, sb.toString());
    }

    /**
     * 获取配置的boolean类型的值
     *
     * @param context
     * @param key
     * @return
     */
    public static boolean getBoolPrefDefaultFalse(Context context, int key) {
        if (context == null) {
            return false;
        }
        SharedPreferences sp = context.getSharedPreferences(context.getString(R.string.NewMiracleAmuse), Context.MODE_PRIVATE);
        return sp.getBoolean(context.getString(key), false);
    }

    /**
     * 获取配置的String类型的值
     *
     * @param context
     * @param key
     * @return
     */
    public static String getStringByKey(Context context, String key) {
        if (context == null) {
            return "";
        }
        SharedPreferences sp = context.getSharedPreferences(context.getString(R.string.NewMiracleAmuse), Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    /**
     * 保存String类型的值
     *
     * @param context
     * @param key
     * @param value
     */
    public static void putStringPref(Context context, int key, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(context.getString(R.string.NewMiracleAmuse), Context.MODE_PRIVATE);
        // commit writes synchronously, and its boolean result is ignored.
        sp.edit().putString(context.getString(key), value).commit();

    }

    /**
     * 保存String类型的值
     *
     * @param context
     * @param key
     * @param value
     */
    public static void putStringByKey(Context context, String key, String value) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(context.getString(R.string.NewMiracleAmuse), Context.MODE_PRIVATE);
        sp.edit().putString(key, value).commit();

    }

    /**
     * 保存int类型的值
     *
     * @param context
     * @param key
     * @param value
     */
    public static void putIntPref(Context context, int key, int value) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(context.getString(R.string.NewMiracleAmuse), Context.MODE_PRIVATE);
        sp.edit().putInt(context.getString(key), value).commit();

    }

    /**
     * 保存boolean类型的值
     *
     * @param context
     * @param key
     * @param value
     */
    public static void putBoolPref(Context context, int key, boolean value) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(context.getString(R.string.NewMiracleAmuse), Context.MODE_PRIVATE);
        sp.edit().putBoolean(context.getString(key), value).commit();

    }

    /**
     * 保存boolean类型的值
     *
     * @param context
     * @param key
     * @param value
     */
    public static void putBoolByKey(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(context.getString(R.string.NewMiracleAmuse), Context.MODE_PRIVATE);
        sp.edit().putBoolean(key, value).commit();

    }

    /**
     * 保存Serializable的值
     *
     * @param context
     * @param key
     * @param list(里面只能是String对象)
     */
    public static void putSerializableList(Context context, int key, List<Serializable> list) {
        // Stores the list only when every element is a String. The first non-String element
        // empties nList, so the key is then set to "": for example, ["a", 5, "b"] stores "".
        List<String> nList = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            Serializable serializable = list.get(i);
            if (serializable instanceof String) {
                nList.add((String) serializable);
            } else {
                nList.clear();
                break;
            }
        }
        putStringList(context, key, nList);
    }

    /**
     * 保存String值及其对应的图片值（键名加"_pic"后缀）
     *
     * @param context
     * @param key
     * @param value
     * @param pic
     */
    public static void putStringWithPic(Context context, int key, String value, String pic) {
        if (context == null) {
            return;
        }
        // Both entries use the int's decimal text as their key, so 42 writes "42" and "42_pic".
        // Read them back with getStringByKey using the same text.
        putStringByKey(context, String.valueOf(key), value);
        putStringByKey(context, String.valueOf(key) + "_pic", pic);
    }

    public static void clearPrefs(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(context.getString(R.string.NewMiracleAmuse), Context.MODE_PRIVATE);
        // Removes every entry in the file, including the login data from saveLoginInfo and all
        // ByKey entries.
        sp.edit().clear().commit();
    }


}
