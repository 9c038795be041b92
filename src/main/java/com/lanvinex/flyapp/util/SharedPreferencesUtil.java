package com.lanvinex.flyapp.util;

import android.content.Context;
import android.text.TextUtils;

import com.lanvinex.flyapp.model.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明 SharedPreferences工具：读写 R.string.FlyApp 用户配置文件（同 UserPreferenceUtil），
 * 键为字符串资源 id。
 */
public class SharedPreferencesUtil {

    public static int getInt(Context mContext, int nResID) {
        return UserPreferenceUtil.getInt(mContext, nResID);
    }

    public static String getString(Context mContext, int nResID) {
        return UserPreferenceUtil.getString(mContext, nResID);
    }

    public static void editInt(Context mContext, int nResID, int content) {
        UserPreferenceUtil.putInt(mContext, nResID, content);
    }

    public static void editString(Context mContext, int nResID, String strContent) {
        UserPreferenceUtil.putString(mContext, nResID, strContent);
    }

    /**
     * Joins with commas, so ["a","b"] is stored as "a,b"; a null or empty list stores "".
     */
    public static void editStringList(Context mContext, int nResID, List<String> listStr) {
        editString(mContext, nResID, listStr == null ? "" : TextUtils.join(",", listStr));
    }

    /**
     * Splits on commas and skips empty pieces. Never returns null.
     */
    public static List<String> getStringList(Context mContext, int nResID) {
        List<String> listRst = new ArrayList<String>();
        for (String item : getString(mContext, nResID).split(",")) {
            if (!TextUtils.isEmpty(item)) {
                listRst.add(item);
            }
        }
        return listRst;
    }

    public static void saveUserInfo(Context mContext, Data data) {
        UserPreferenceUtil.saveUserData(mContext, data);
    }
}
