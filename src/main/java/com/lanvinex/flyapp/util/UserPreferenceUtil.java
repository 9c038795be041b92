package com.lanvinex.flyapp.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.model.Data;

/**
 * 用户配置：登录状态、用户资料和应用设置都存在 R.string.FlyApp 命名的私有配置文件里。
 * Int keys are string resource ids resolved through context.getString; String keys are used as
 * given. A null context makes each method do nothing or return 0, false or "".
 */
public class UserPreferenceUtil {

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(context.getString(R.string.FlyApp), Context.MODE_PRIVATE);
    }

    /**
     * A value stored under another type is given back as its text, so an int flag saved with
     * putInt reads back as "1". A missing key gives "".
     */
    public static String getStringByKey(Context context, String key) {
        if (context == null) {
            return "";
        }
        Object value = getPrefs(context).getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public static String getString(Context context, int key) {
        if (context == null) {
            return "";
        }
        return getStringByKey(context, context.getString(key));
    }

    /**
     * A number stored as text (such as an id saved by putString) is parsed; anything else gives 0.
     */
    public static int getInt(Context context, int key) {
        if (context == null) {
            return 0;
        }
        Object value = getPrefs(context).getAll().get(context.getString(key));
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    public static boolean getBoolean(Context context, int key) {
        if (context == null) {
            return false;
        }
        return getPrefs(context).getBoolean(context.getString(key), false);
    }

    public static void putString(Context context, int key, String value) {
        if (context != null) {
            getPrefs(context).edit().putString(context.getString(key), value).commit();
        }
    }

    public static void saveString(Context context, String key, String value) {
        if (context != null) {
            getPrefs(context).edit().putString(key, value).commit();
        }
    }

    public static void putInt(Context context, int key, int value) {
        if (context != null) {
            getPrefs(context).edit().putInt(context.getString(key), value).commit();
        }
    }

    public static void save(Context context, int key, int value) {
        putInt(context, key, value);
    }

    public static void putBoolean(Context context, int key, boolean value) {
        if (context != null) {
            getPrefs(context).edit().putBoolean(context.getString(key), value).commit();
        }
    }

    /**
     * 保存用户资料。Text fields the reply left out (null) keep their stored value; the int fields
     * are always written.
     */
    public static void saveUserData(Context context, Data data) {
        if (context == null || data == null) {
            return;
        }
        SharedPreferences.Editor editor = getPrefs(context).edit();
        putIfPresent(context, editor, R.string.FlyApp_username, data.getUsername());
        putIfPresent(context, editor, R.string.FlyApp_picture, data.getPicture());
        putIfPresent(context, editor, R.string.FlyApp_sex, data.getSex());
        putIfPresent(context, editor, R.string.FlyApp_birthday, data.getBirthday());
        putIfPresent(context, editor, R.string.FlyApp_tel, data.getTel());
        putIfPresent(context, editor, R.string.FlyApp_email, data.getEmail());
        putIfPresent(context, editor, R.string.FlyApp_agencyid, data.getAgencyid());
        putIfPresent(context, editor, R.string.FlyApp_agencyname, data.getAgencyname());
        putIfPresent(context, editor, R.string.FlyApp_educationid, data.getEducationid());
        putIfPresent(context, editor, R.string.FlyApp_strEducationName, data.getStrEducationName());
        putIfPresent(context, editor, R.string.FlyApp_strRealName, data.getStrRealName());
        putIfPresent(context, editor, R.string.FlyApp_isguide, data.getIsguide());
        editor.putInt(context.getString(R.string.FlyApp_ishaveresume), data.getIshaveresume());
        editor.putInt(context.getString(R.string.FlyApp_nAuthStatus), data.getnAuthStatus());
        editor.putInt(context.getString(R.string.FlyApp_nCompletePercent), data.getnCompletePercent());
        editor.putInt(context.getString(R.string.FlyApp_nIntegrity), data.getnIntegrity());
        editor.putInt(context.getString(R.string.FlyApp_nIsShowZcplan), data.getnIsShowZcplan());
        editor.putInt(context.getString(R.string.FlyApp_nGuidepercent), data.getnGuidepercent());
        editor.commit();
    }

    public static void saveUserInfo(Context context, Data data) {
        saveUserData(context, data);
    }

    public static void save(Context context, Data data) {
        saveUserData(context, data);
    }

    private static void putIfPresent(Context context, SharedPreferences.Editor editor, int key, String value) {
        if (value != null) {
            editor.putString(context.getString(key), value);
        }
    }

    /**
     * Restores the server time offset of the stored login into ApiClient. The other session
     * values (token, salt, user id) are read back from this file by ApiClient's getters.
     */
    public static void init(Context context) {
        if (context == null) {
            return;
        }
        Object nTime = getPrefs(context).getAll().get(context.getString(R.string.FlyApp_nTime));
        if (nTime instanceof Number) {
            ApiClient.setTimeOffset(((Number) nTime).longValue());
        }
    }

    /**
     * 清空配置文件中的所有值
     */
    public static void clear(Context context) {
        if (context != null) {
            getPrefs(context).edit().clear().commit();
        }
    }
}
