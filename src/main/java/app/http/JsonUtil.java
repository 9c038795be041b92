/*
 * Wraps fastjson parsing and serialization and turns failures into null or empty strings instead
 * of exceptions; server responses that cannot be parsed become a Result with nFlag 0 and
 * networkErrorMsg. init must run first to load that localized message, otherwise failure Results
 * carry "". fillObject separately fills a plain object from an org.json JSONObject through
 * reflection.
 */
package app.http;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.httprequest.Result;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import app.util.GatedLog;
import com.lanvinex.flyapp.util.PatternUtil;

public class JsonUtil {
    public static Context context;
    /**
     * Stays "" until init runs.
     */
    public static String networkErrorMsg = "";

    public static void init(Context pContext) {
        context = pContext;
        networkErrorMsg = context.getString(R.string.network_error);
    }

    /**
     * Null or empty json gives null; unlike the other parsers, a fastjson exception here is not
     * caught and reaches the caller.
     */
    public static <T extends Parcelable> List<T> parseArray(Class<T> cls, String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseArray(json, cls);
    }

    /**
     * Input that is not JSON, or failing to parse, gives null.
     */
    public static <T extends Parcelable> T parseParcelable(Class<T> cls, String json) {
        if (PatternUtil.isJson(json)) {
            try {
                return JSON.parseObject(json, cls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Guards only against empty text, while parseObject also requires PatternUtil.isJson; both
     * give null on a parse exception.
     */
    public static <T extends Serializable> T parseSerializable(Class<T> cls, String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        T t = null;
        try {
            t = JSON.parseObject(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * Parse failures are swallowed without logging and give null.
     */
    public static <T extends Serializable> List<T> parseSerializableList(Class<T> cls, String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        List<T> t = null;
        try {
            t = JSON.parseArray(json, cls);
        } catch (Exception e) {
        }
        return t;
    }

    /**
     * Text that is not JSON and text that fails to parse both yield a Result with nFlag 0 and
     * networkErrorMsg, so callers can handle them like a server-side failure.
     */
    public static Result<Object> parseResult(String json) {
        Result<Object> result;
        if (PatternUtil.isJson(json)) {
            try {
                result = JSON.parseObject(json, new ResultTypeReference());
            } catch (Exception e) {
                e.printStackTrace();
                GatedLog.debug("AsyncHttpRequest", "getJson error:::" + e.getMessage());
                result = new Result<>();
                result.setnFlag(0);
                result.setStrMessage(networkErrorMsg);
            }
        } else {
            result = new Result<>();
            result.setnFlag(0);
            result.setStrMessage(networkErrorMsg);
        }
        return result;

    }

    /**
     * isArray chooses ResponseParser.parseList, whose result is cast through the raw Result type,
     * or parseItem. Failures take the same nFlag 0 path as parseResult.
     */
    public static <T> Result<T> parseResultGeneric(String json, boolean isArray) {

        ResponseParser<T> wrapper = new ResponseParser<T>();

        Result<T> result;
        if (PatternUtil.isJson(json)) {
            try {
                if (isArray) {
                    result = (Result) wrapper.parseList(json);
                } else {
                    result = wrapper.parseItem(json);
                }
            } catch (Exception e) {
                e.printStackTrace();
                GatedLog.debug("AsyncHttpRequest", "getJson error:::" + e.getMessage());
                result = new Result<T>();
                result.setnFlag(0);
                result.setStrMessage(networkErrorMsg);
            }
        } else {
            result = new Result<T>();
            result.setnFlag(0);
            result.setStrMessage(networkErrorMsg);
        }
        return result;

    }

    public static <T extends Serializable> T parseObject(Class<T> cls, String json) {
        T t = null;
        if (PatternUtil.isJson(json)) {
            try {
                t = JSON.parseObject(json, cls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return t;
    }

    /**
     * A null or empty list gives null, while a serialization error gives an empty string, so
     * callers must tell the two apart.
     */
    public static <T> String toJson(List<T> list) {
        String str = null;
        if ((list != null) && (list.size() != 0)) {
            try {
                str = JSON.toJSONString(list);
            } catch (Exception e) {
                e.printStackTrace();
                str = new String();
            }
        }
        return str;
    }

    /**
     * Null input gives null; a serialization error gives an empty string.
     */
    public static <T> String toJson(T t) {
        if (t == null) {
            return null;
        }
        String json = null;
        try {
            json = JSON.toJSONString(t);
        } catch (Exception e) {
            e.printStackTrace();
            json = new String();
        }
        return json;
    }

    /**
     * Creates clazz through its no-argument constructor and walks only the fields clazz itself
     * declares, not inherited ones. Keys missing from json are skipped because get throws for
     * them, and values whose string form is empty leave the field at its default. Long, String,
     * Double, Integer and Date fields, including the primitive forms, are parsed from text, and
     * fields of other types stay unset. An unparsable number throws NumberFormatException out of
     * the method.
     */
    public static Object fillObject(JSONObject json, Class clazz)
            throws Exception {
        Object valueObj = null;
        Field[] fields = clazz.getDeclaredFields();
        valueObj = clazz.newInstance();

        for (Field field : fields) {
            field.setAccessible(true);
            String name = field.getName();
            try {
                json.get(name);
            } catch (Exception e) {
                continue;
            }
            if (json.get(name) != null
                    && !"".equals(json.getString(name))) {

                if (field.getType().equals(Long.class)
                        || field.getType().equals(long.class)) {
                    field.set(valueObj, Long.parseLong(json.getString(name)));
                } else if (field.getType().equals(String.class)) {
                    field.set(valueObj, json.getString(name));
                } else if (field.getType().equals(Double.class)
                        || field.getType().equals(double.class)) {
                    field.set(valueObj, Double.parseDouble(json.getString(name)));
                } else if (field.getType().equals(Integer.class)
                        || field.getType().equals(int.class)) {
                    field.set(valueObj, Integer.parseInt(json.getString(name)));
                } else if (field.getType().equals(Date.class)) {
                    field.set(valueObj, new Date(Date.parse(json.getString(name))));
                }
            }
        }
        return valueObj;
    }


}
