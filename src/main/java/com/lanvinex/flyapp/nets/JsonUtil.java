/*
 * Converts between JSON text and the app's model objects with fastjson. getSimple wraps a server
 * reply in a Result; when the reply is bad it returns a Result with flag 0 and the web_error text,
 * never null. The other parsers return null on non-JSON or empty input. The serializers return
 * null for null or empty input, and an empty string when serialization fails.
 */
package com.lanvinex.flyapp.nets;

import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.AppContextHolder;
import com.lanvinex.flyapp.util.PatternUtil;
import com.lanvinex.flyapp.util.SharedPreferencesUtil;

import java.io.Serializable;
import java.util.List;

public class JsonUtil {

	public static Result<Object> getSimple(String jsonData) {
		Result<Object> resultLists = null;
		if (PatternUtil.isJson(jsonData)) {

			try {
				resultLists = JSON.parseObject(jsonData, new TypeReference<Result<Object>>() {
				});
				// Only a successful reply (nFlag 1) whose nIsPass is not -1 updates the stored
				// preference, so -1 leaves the previous value in place.
				if (resultLists.getnFlag() == 1 && resultLists.getnIsPass() != -1) {
					SharedPreferencesUtil.editInt(AppContextHolder.getInstance().getContext(), R.string.FlyApp_nIsPass, resultLists.getnIsPass());
				}
			} catch (Exception e) {
				e.printStackTrace();
				// A parse failure, or a null parse result that makes getnFlag throw, becomes the
				// same error Result as non-JSON input.
				resultLists = new Result<Object>();
				resultLists.setnFlag(0);
				resultLists.setStrError(AppContextHolder.getInstance().getContext().getString(R.string.web_error));
			}

		} else {
			resultLists = new Result<Object>();
			resultLists.setnFlag(0);
			resultLists.setStrError(AppContextHolder.getInstance().getContext().getString(R.string.web_error));
		}
		return resultLists;
	}

	public static <T extends Serializable> T getJsonByString(Class<T> t, String strJson) {
		T list = null;
		if (PatternUtil.isJson(strJson)) {
			try {
				// A parse failure is logged and yields null, the same as non-JSON input.
				list = JSON.parseObject(strJson, t);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	public static <T extends Parcelable> T getObjectByString(Class<T> t, String strJson) {
		T list = null;
		if (PatternUtil.isJson(strJson)) {
			try {
				list = JSON.parseObject(strJson, t);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	public static <T extends Parcelable> List<T> getListByString(Class<T> t, String strJson) {
		List<T> list = null;
		if (TextUtils.isEmpty(strJson)) {
			return list;
		} else {
			// Only empty input is checked here; malformed JSON is not caught, so its exception
			// reaches the caller.
			list = JSON.parseArray(strJson, t);
		}
		return list;
	}

	public static <T extends Serializable> List<T> getSerializableListByString(Class<T> t, String strJson) {
		List<T> list = null;
		if (TextUtils.isEmpty(strJson)) {
			return list;
		} else {
			list = JSON.parseArray(strJson, t);
		}
		return list;
	}

	/**
	 * 将多个bean对象toJson
	 */
	public static <T> String getListsToJson(List<T> listData) {
		String strJson = null;
		if (listData != null && listData.size() != 0) {
			try {
				strJson = JSON.toJSONString(listData);
			} catch (Exception e) {
				e.printStackTrace();
				// Failure gives an empty string rather than null, so callers can tell a failed
				// conversion ("") from empty input (null).
				strJson = new String();
			}
		}
		return strJson;
	}

	/**
	 * 将单个bean对象toJson
	 */
	public static <T> String getItemToJson(T data) {
		String strJson = null;
		try {
			// A null bean yields null without calling fastjson.
			strJson = data == null ? null : JSON.toJSONString(data);
		} catch (Exception e) {
			e.printStackTrace();
			strJson = new String();
		}
		return strJson;
	}

}
