/*
 * Reads and writes app values in one private SharedPreferences file named by the FlyApp_Cache
 * string resource. Keys are either string resources resolved through the Context or literal
 * strings. The plain-value getters and setters do nothing, or return 0, false or an empty string,
 * when the Context is null. On top of plain values, string lists are stored as one comma-joined
 * string and read back by splitting it. Whole objects are Java-serialized and kept as Base64 text.
 * Writes use commit, so each one is saved synchronously before the method returns.
 */
package com.lanvinex.flyapp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.text.TextUtils;

import com.renn.rennsdk.codec.Base64;
import com.lanvinex.flyapp.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 类说明 SharedPreferences缓存工具
 */
public class SharedPreferencesCacheUtil {

    /**
     * nResID is a string resource id, and its text is the key. A null Context and a key that was
     * never written both give 0.
     */
    public static int getInt(Context mContext, int nResID) {
        int nRst = 0;
        if (mContext != null) {
            SharedPreferences settings = mContext.getSharedPreferences(
                    mContext.getString(R.string.FlyApp_Cache), Context.MODE_PRIVATE);
            nRst = settings.getInt(mContext.getString(nResID), 0);
        }
        return nRst;
    }

    public static long getLong(Context mContext, int nResID) {
        long nRst = 0;
        if (mContext != null) {
            SharedPreferences settings = mContext.getSharedPreferences(
                    mContext.getString(R.string.FlyApp_Cache), Context.MODE_PRIVATE);
            nRst = settings.getLong(mContext.getString(nResID), 0);
        }
        return nRst;
    }

    /**
     * Uses the same resource-key lookup and returns false for a null Context or a missing key.
     */
    public static boolean getBoolean(Context mContext, int nResID) {
        boolean isRst = false;
        if (mContext != null) {
            SharedPreferences settings = mContext.getSharedPreferences(
                    mContext.getString(R.string.FlyApp_Cache), Context.MODE_PRIVATE);
            isRst = settings.getBoolean(mContext.getString(nResID), false);
        }
        return isRst;
    }

    /**
     * Here the key is used as given, and defaultV applies when it is absent. A null Context still
     * yields false, not defaultV.
     */
    public static boolean getBoolean(Context mContext, String nResID, boolean defaultV) {
        boolean isRst = false;
        if (mContext != null) {
            SharedPreferences settings = mContext.getSharedPreferences(
                    mContext.getString(R.string.FlyApp_Cache), Context.MODE_PRIVATE);
            isRst = settings.getBoolean(nResID, defaultV);
        }
        return isRst;
    }

    /**
     * Returns "" rather than null for a missing key or a null Context, so an unset value reads the
     * same as one stored as empty.
     */
    public static String getString(Context mContext, int nResID) {
        if (mContext == null) return "";
        SharedPreferences settings = mContext.getSharedPreferences(
                mContext.getString(R.string.FlyApp_Cache), Context.MODE_PRIVATE);
        return settings.getString(mContext.getString(nResID), "");
    }

    public static String getString(Context mContext, String strResID) {
        if (mContext == null) return "";
        SharedPreferences settings = mContext.getSharedPreferences(
                mContext.getString(R.string.FlyApp_Cache), Context.MODE_PRIVATE);
        return settings.getString(strResID, "");
    }

    public static void editString(Context mContext, int nResID, String strContent) {
        if (mContext != null) {
            SharedPreferences settings = mContext.getSharedPreferences(
                    mContext.getString(R.string.FlyApp_Cache), Context.MODE_PRIVATE);
            settings.edit().putString(mContext.getString(nResID), strContent).commit();
        }
    }

    /**
     * Literal-key counterpart of the writer above; the literal-key editStringList relies on it to
     * store its joined text.
     */
    public static void editString(Context mContext, String strResID, String strContent) {
        if (mContext != null) {
            SharedPreferences settings = mContext.getSharedPreferences(
                    mContext.getString(R.string.FlyApp_Cache), Context.MODE_PRIVATE);
            settings.edit().putString(strResID, strContent).commit();
        }
    }

    public static void editInt(Context mContext, int nResID, int content) {
        if (mContext != null) {
            SharedPreferences settings = mContext.getSharedPreferences(
                    mContext.getString(R.string.FlyApp_Cache), Context.MODE_PRIVATE);
            settings.edit().putInt(mContext.getString(nResID), content).commit();
        }
    }

    public static void editBoolean(Context mContext, int nResID, boolean content) {
        if (mContext != null) {
            SharedPreferences settings = mContext.getSharedPreferences(
                    mContext.getString(R.string.FlyApp_Cache), Context.MODE_PRIVATE);
            settings.edit().putBoolean(mContext.getString(nResID), content).commit();
        }
    }

    public static void editBoolean(Context mContext, String strResID, boolean content) {
        if (mContext != null) {
            SharedPreferences settings = mContext.getSharedPreferences(
                    mContext.getString(R.string.FlyApp_Cache), Context.MODE_PRIVATE);
            settings.edit().putBoolean(strResID, content).commit();
        }
    }

    /**
     * Keeps the list only if every element is a String. The first non-String element empties
     * everything gathered so far and stops the loop, so the key is then saved as an empty string.
     * Example: ["a", "b"] is stored as "a,b", while ["a", 5] is stored as "".
     */
    public static void editSerializableListToStringList(Context mContext, int nResID,
                                                        List<Serializable> listSource) {
        List<String> listTemp = new ArrayList<String>();
        for (int i = 0; i < listSource.size(); i++) {
            Serializable serializable = listSource.get(i);
            if (!(serializable instanceof String)) {
                listTemp.clear();
                break;
            }
            String str = (String) serializable;
            listTemp.add(str);
        }
        editStringList(mContext, nResID, listTemp);
    }

    /**
     * Joins the elements with commas and no trailing separator, so ["x", "y", "z"] becomes
     * "x,y,z". A null or empty list stores "". An element that itself contains a comma is read
     * back by getStringList as several items.
     */
    public static void editStringList(Context mContext, int nResID, List<String> listStr) {
        if (mContext != null) {// 数据安全
            if (listStr == null || listStr.size() == 0) {
                editString(mContext, nResID, "");
            } else {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < listStr.size(); i++) {
                    builder.append(listStr.get(i));
                    if (i != listStr.size() - 1) {
                        builder.append(",");
                    }
                }
                String strRst = builder.toString();

                editString(mContext, nResID, strRst);
            }
        }
    }

    /**
     * Splits the stored text on commas and drops empty pieces, so "a,,b" reads back as [a, b]. A
     * missing key or a null Context gives an empty list, never null.
     */
    public static List<String> getStringList(Context mContext, int nResID) {
        List<String> listRst = new ArrayList<String>();
        if (mContext != null) {
            String strRst = getString(mContext, nResID);
            String[] strValis = null;
            try {
                strValis = strRst.split(",");
            } catch (Exception e) {

            }
            if (strValis != null && strValis.length > 0) {
                for (int i = 0; i < strValis.length; i++) {
                    String strTemp = strValis[i];
                    if (!TextUtils.isEmpty(strTemp)) {
                        listRst.add(strTemp);
                    }
                }
            }
        }
        return listRst;
    }

    /**
     * Same as the int-key version, but strResId is the key itself rather than a string resource
     * id.
     */
    public static void editStringList(Context mContext, String strResId, List<String> listStr) {
        if (mContext != null) {// 数据安全
            if (listStr == null || listStr.size() == 0) {
                editString(mContext, strResId, "");
            } else {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < listStr.size(); i++) {
                    builder.append(listStr.get(i));
                    if (i != listStr.size() - 1) {
                        builder.append(",");
                    }
                }
                String strRst = builder.toString();

                editString(mContext, strResId, strRst);
            }
        }
    }

    /**
     * Literal-key mirror of the reader above, with the same comma split and empty-piece filtering.
     */
    public static List<String> getStringList(Context mContext, String strResId) {
        List<String> listRst = new ArrayList<String>();
        if (mContext != null) {
            String strRst = getString(mContext, strResId);
            String[] strValis = null;
            try {
                strValis = strRst.split(",");
            } catch (Exception e) {

            }
            if (strValis != null && strValis.length > 0) {
                for (int i = 0; i < strValis.length; i++) {
                    String strTemp = strValis[i];
                    if (!TextUtils.isEmpty(strTemp)) {
                        listRst.add(strTemp);
                    }
                }
            }
        }
        return listRst;
    }

    /**
     * Removes every key from this preferences file, then passes the Context to
     * CleanSystemCacheUtil.cleanCacheBy.
     */
    public static void cleanCache(Context mContext) {
        if (mContext != null) {
            SharedPreferences settings = mContext.getSharedPreferences(
                    mContext.getString(R.string.FlyApp_Cache), Context.MODE_PRIVATE);
            settings.edit().clear().commit();
            CleanSystemCacheUtil.cleanCacheBy(mContext);
        }
    }


    /**
     * Reverses saveObject: it Base64-decodes the stored text, deserializes it with
     * ObjectInputStream and casts the result to Parcelable, so the stored object must be both
     * Serializable and Parcelable. A missing key fails because empty bytes have no stream header.
     * That failure, a null Context, or an object that is not Parcelable is caught, printed and
     * returns null.
     */
    public static Parcelable getObjectInfo(Context mContext, String Key) {
        Parcelable model = null;
        try {
            SharedPreferences mSharedPreferences = mContext
                    .getSharedPreferences(
                            mContext.getString(R.string.FlyApp_Cache),
                            Context.MODE_PRIVATE);
            String personBase64 = mSharedPreferences.getString(Key, "");
            LogUtil.debug("data", "personBase64 out=" + personBase64);
            byte[] base64Bytes = Base64.decodeBase64(personBase64.getBytes());
            ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
            ObjectInputStream ois = new ObjectInputStream(bais);
            model = (Parcelable) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    /**
     * 保存自定义对象的值
     *
     * @param mContext
     * @param object
     */

    public static void saveObject(Context mContext, Serializable object,
                                  String ObjectKey) {
        // mContext must be non-null, because it is used before the try block and a null value
        // throws NullPointerException. Only IOException is caught, for example a
        // NotSerializableException from a field in the object graph. In that case the editor is
        // never created, so nothing is written.
        SharedPreferences mSharedPreferences = mContext
                .getSharedPreferences(mContext.getString(R.string.FlyApp_Cache),
                        Context.MODE_PRIVATE);
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            String personBase64 = new String(Base64.encodeBase64(baos
                    .toByteArray()));

            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString(ObjectKey, personBase64);
            LogUtil.debug("data", "personBase64=" + personBase64);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.error("data", e.getMessage());
        }
    }
}
