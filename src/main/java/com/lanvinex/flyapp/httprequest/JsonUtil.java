/*
 * Static helpers that turn JSON text into Result wrappers, beans or lists with fastjson, and turn
 * objects back into JSON strings, plus a reflection mapper from an org.json JSONObject to a bean.
 * The Result variants never throw on bad input: non-JSON text and parse exceptions both give a
 * Result with nFlag 0 and the message captured by init. Most other parsers return null on failure,
 * but getListByString and fromJsonObjectToBean let exceptions reach the caller. init must run
 * first; until then the failure message is empty.
 */
package com.lanvinex.flyapp.httprequest;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.PatternUtil;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import app.http.ResponseParser;

public class JsonUtil {
    /**
     * Empty until init replaces it with the network_error string; every failed Result carries this
     * text.
     */
    private  static String error="";
    private  static Context context = null;

    /**
     * Both fields are static, so the last init call wins for all callers.
     */
    public static void init(Context ctx) {
        context=ctx;
        error = context.getString(R.string.network_error);
    }
    @SuppressWarnings("unchecked")
    public static Result<Object> getSimple(String json)  {
        Result<Object> result ;
        // Text rejected by PatternUtil.isJson gets the same failure Result as a parse exception,
        // so callers cannot tell the two apart.
        if(PatternUtil.isJson(json)){
            try {
                // The anonymous TypeReference subclass keeps the generic Result<Object> type, so
                // fastjson fills the wrapper's own fields.
                result = JSON.parseObject(json,
                        new TypeReference<Result<Object>>() {});
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.debug("AsyncHttpRequest", "getJson error:::" + e.getMessage());
                result = new Result<Object>();
                result.setnFlag(0);
                result.setStrMessage(error);
            }
        }else{
            result = new Result<Object>();
            result.setnFlag(0);
            result.setStrMessage(error);
        }

        return result;
    }

    /**
     * isArray picks ResponseParser.parseList or parseItem; the list result is cast raw to
     * Result<T>, so its element type is not checked here.
     */
    public static <T> Result<T> getSimple(String json,boolean isArray) {
        Result<T> result ;
        ResponseParser<T> fastJsonUtils = new ResponseParser<T>();
        if(PatternUtil.isJson(json)){
            try {
                if(isArray){
                    result = (Result) fastJsonUtils.parseList(json);
                }else{
                    result = fastJsonUtils.parseItem(json);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.debug("AsyncHttpRequest", "getJson error:::" + e.getMessage());
                result = new Result<T>();
                result.setnFlag(0);
                result.setStrMessage(error);
            }
        }else{
            result = new Result<T>();
            result.setnFlag(0);
            result.setStrMessage(error);
        }

        return result;
    }

    /**
     * Returns null both for non-JSON text and for a parse exception.
     */
    public static <T extends Serializable> T getJsonByString(Class<T> clazz,
                                                  String json) {
       if(PatternUtil.isJson(json)){
           try {
               return JSON.parseObject(json, clazz);

           } catch (Exception e) {
               e.printStackTrace();
           }
       }

        return null;
    }

    /**
     * Same behavior as getJsonByString, but for Parcelable types.
     */
    public static <T extends Parcelable> T getObjectByString(Class<T> clazz,
                                                  String json) {
        if(PatternUtil.isJson(json)){
            try {
                return JSON.parseObject(json, clazz);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }


    public static <T extends Parcelable> List<T> getListByString(Class<T> clazz,
                                                      String json) {
        // Null or "" gives null, but there is no isJson check or catch, so any exception from
        // JSON.parseArray reaches the caller.
        if (TextUtils.isEmpty(json))
            return null;

       return JSON.parseArray(json, clazz);
    }
    public static <T extends Serializable> List<T> getSerializableListByString(Class<T> clazz,
                                                                 String json) {
        if (TextUtils.isEmpty(json))
            return null;

        List<T> list = null;
        try {
            // A failure is swallowed and list stays null.
            list = JSON.parseArray(json, clazz);
        } catch (Exception e) {
            // 解析失败时返回 null
        }
        return list;
    }
    public static <T extends Serializable> T getSerializableByString(Class<T> clazz,
                                                                 String json) {
	// Empty input and a parse failure both yield null.
	if (TextUtils.isEmpty(json))
            return null;

	    T  obj = null;
        try {
            obj = JSON.parseObject(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static <T> String getListsToJson(List<T> list) {
        // Null or an empty list gives null, while a serialization failure gives a non-null string,
        // so null here means "no input" only.
        if (list == null || list.size() == 0)
            return null;
        String json;
        try {
            json = JSON.toJSONString(list);
        } catch (Exception e) {
            e.printStackTrace();
            json = new String();
        }

        return json;
    }

    /**
     * Same rules as getListsToJson: a null item gives null, and a serialization failure gives a
     * non-null string.
     */
    public static <T> String getItemToJson(T item) {
        if (item == null)
            return null;
        String json;
        try {
            json = JSON.toJSONString(item);
        } catch (Exception e) {
            e.printStackTrace();
            json = new String();
        }

        return json;
    }

    @SuppressWarnings({ "rawtypes", "deprecation", "unchecked" })
    public static Object fromJsonObjectToBean(JSONObject jsonObject, Class rootClass) throws Exception {
        Field[] declaredFields = rootClass
                .getDeclaredFields();
        Object obj;

        obj = rootClass.newInstance();

        for (Field declaredField : declaredFields) {
            // Allows private fields to be written through reflection.
            declaredField.setAccessible(true);
            String nameString = declaredField.getName();
            // 跳过 JSON 中不存在的字段
            try {
                // JSONObject.get throws JSONException for a missing key; the catch turns that into
                // "skip this field".
                jsonObject.get(nameString);
            } catch (Exception e) {
                continue;
            }
            // Every value is read through getString and reparsed. For example, JSON 42 becomes
            // "42" and then int 42, while 42.5 for an int field makes Integer.parseInt throw
            // NumberFormatException out of this method.
            if(jsonObject.isNull(nameString)||"".equals(jsonObject.getString(nameString))){
                continue;
            }
            if (declaredField.getType().equals(Long.class)
                    || declaredField.getType().equals(long.class)) {
                long dTempFinance = Long.parseLong(jsonObject
                        .getString(nameString));
                declaredField.set(obj, dTempFinance);
            } else if (declaredField.getType().equals(String.class)) {
                declaredField.set(obj, jsonObject.getString(nameString));
            } else if (declaredField.getType().equals(Double.class)
                    || declaredField.getType().equals(double.class)) {
                double dTempFinance = Double.parseDouble(jsonObject
                        .getString(nameString));
                declaredField.set(obj, dTempFinance);
            } else if (declaredField.getType().equals(Integer.class)
                    || declaredField.getType().equals(int.class)) {
                int dTempFinance = Integer.parseInt(jsonObject
                        .getString(nameString));
                declaredField.set(obj, dTempFinance);
            } else if (declaredField.getType().equals(Date.class)) {
                // The legacy Date.parse throws IllegalArgumentException when the text is not a
                // format it accepts, which aborts the whole mapping.
                Date date = new Date(Date.parse(jsonObject.getString(nameString)));
                declaredField.set(obj, date);
            }
        }
        return obj;
    }

}
