package com.lanvinex.flyapp.api;

import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.sql.dao.Agency;
import com.lanvinex.flyapp.sql.dao.Area;
import com.lanvinex.flyapp.sql.dao.ArrUpdateData;
import com.lanvinex.flyapp.sql.dao.EduMajor;
import com.lanvinex.flyapp.sql.dao.Mobilesn;
import com.lanvinex.flyapp.sql.dao.ParttimeType;
import com.lanvinex.flyapp.sql.dao.Salary;
import com.lanvinex.flyapp.sql.dao.Trade;
import com.lanvinex.flyapp.util.AppContextHolder;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.UserPreferenceUtil;
import com.lanvinex.flyapp.util.PatternUtil;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <ul>
 * <li>Description: JSON 工具类，对json数据处理、格式化、转换</li>
 * </ul>
 * 
 */
public class JsonParser {

	/**
	 * Never returns null. Blank input, or any exception while parsing or reading the result,
	 * yields a Result with nFlag 0 and the generic web-service error text.
	 */
	public static Result<Object> parseResult(String jsonString) {
		Result<Object> resultObj = null;
		if (PatternUtil.isJson(jsonString)) {
			try {
				resultObj = JSON.parseObject(jsonString,
						new ResultTypeReference());
				// On success, nIsPass is saved to preferences unless it is -1, which leaves the
				// stored value unchanged.
				if (resultObj.getnFlag() == 1) {
					if (resultObj.getnIsPass() != -1) {
						UserPreferenceUtil.putInt(AppContextHolder
								.getInstance().getContext(),
								R.string.FlyApp_nIsPass,
								resultObj.getnIsPass());
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				LogUtil.error("AsyncHttpRequest", "change Object error : " + e.getMessage());
				resultObj = new Result<Object>();
				resultObj.setnFlag(0);
				resultObj.setStrError(AppContextHolder.getInstance()
						.getContext().getString(R.string.web_service_error));
			}
		} else {
			resultObj = new Result<Object>();
			resultObj.setnFlag(0);
			resultObj.setStrError(AppContextHolder.getInstance().getContext()
					.getString(R.string.web_service_error));
		}

		return resultObj;
	}

	/**
	 * 解析JSON字符串，生成指定的类对象
	 * 
	 * @param klazz
	 *            指定类类型
	 * @param jsonString
	 *            源数据字符串
	 * @return
	 */
	public static <T extends Serializable> T parseSerializable(Class<T> klazz,
			String jsonString) {
		// Returns null for invalid input or on any parse exception. The exception is only printed.
		if (PatternUtil.isJson(jsonString)) {
			try {
				return JSON.parseObject(jsonString, klazz);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * 解析JSON字符串，生成指定的类对象
	 * 
	 * @param klazz
	 *            指定类类型
	 * @param jsonString
	 *            源数据字符串
	 * @return
	 */
	public static <T extends Parcelable> T parseParcelable(Class<T> klazz,
			String jsonString) {
		if (PatternUtil.isJson(jsonString)) {
			try {
				return JSON.parseObject(jsonString, klazz);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * 解析JSON字符串，生成指定的数组对象
	 * 
	 * @param klazz
	 *            指定类类型
	 * @param jsonString
	 *            源数据字符串
	 * @return
	 */
	public static <T extends Parcelable> List<T> parseParcelableList(
			Class<T> klazz, String jsonString) {
		// Unlike the single-object parsers, the list parsers use TextUtils.isEmpty and catch
		// nothing, so parse exceptions reach the caller. Empty input returns null, not an empty
		// list.
		List<T> items = null;
		if (!TextUtils.isEmpty(jsonString)) {
			items = JSON.parseArray(jsonString, klazz);
		}
		return items;
	}

	/**
	 * 解析JSON字符串，生成指定的数组对象
	 * 
	 * @param klazz
	 *            指定类类型
	 * @param jsonString
	 *            源数据字符串
	 * @return
	 */
	public static <T extends Serializable> List<T> parseSerializableList(
			Class<T> klazz, String jsonString) {
		List<T> items = null;
		if (!TextUtils.isEmpty(jsonString)) {
			items = JSON.parseArray(jsonString, klazz);
		}
		return items;
	}

	/**
	 * Returns null unless nFlag is 1 and arrUpateData is present. Each list is null when its key
	 * is missing, because optString then returns an empty string.
	 */
	public static ArrUpdateData parseUpdateData(String jsonString) {
		ArrUpdateData updateData = null;
		if (PatternUtil.isJson(jsonString)) {
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				int code = jsonObject.optInt("nFlag");
				if (code == 1) {
					// The key is spelled arrUpateData. If it is renamed here and not in the
					// payload, no update lists load.
					if (jsonObject.has("arrUpateData")) {
						updateData = new ArrUpdateData();
						// 获取内部json
						JSONObject jsonObjectData = jsonObject
								.getJSONObject("arrUpateData");

						List<Agency> agencyList = parseParcelableList(
								Agency.class, jsonObjectData
										.optString("category_deu_agency_mobile_2014_6_4"));
						List<Area> areaList = parseParcelableList(Area.class,
								jsonObjectData.optString("54qj_category_area"));
						List<Salary> salaryList = parseParcelableList(
								Salary.class,
								jsonObjectData.optString("54qj_category_salary"));
						List<Trade> tradeList = parseParcelableList(
								Trade.class,
								jsonObjectData.optString("54qj_category_trade"));
						List<Mobilesn> mobilesnList = parseParcelableList(
								Mobilesn.class,
								jsonObjectData
										.optString("mobile_sn"
												.toString()));
						List<ParttimeType> parttimeTypeList = parseParcelableList(
								ParttimeType.class,
								jsonObjectData
										.optString("qj_parttime_type"
												.toString()));
						List<EduMajor> eduMajorList = parseParcelableList(
								EduMajor.class,
								jsonObjectData.optString("54qj_category_edu_major"));

						updateData.setAgencyList(agencyList);
						updateData.setAreaList(areaList);
						updateData.setSalaryList(salaryList);
						updateData.setTradeList(tradeList);
						updateData.setMobilesnList(mobilesnList);
						updateData.setParttimeTypeList(parttimeTypeList);
						updateData.setEduMajorList(eduMajorList);

					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return updateData;
	}

	/**
	 * 对象列表转JSON格式的字符串
	 * 
	 * @param list
	 * @return
	 */
	public static <T> String toJsonList(List<T> list) {
		String jsonString = null;
		// A null or empty list gives null, while a serialization exception gives an empty string,
		// so callers see two different failure values.
		if (list != null && list.size() != 0) {
			try {
				jsonString = JSON.toJSONString(list);
			} catch (Exception e) {
				e.printStackTrace();
				jsonString = new String();
			}
		}
		return jsonString;
	}

	/**
	 * 对象转JSON格式的字符串
	 * 
	 * @param object
	 * @return
	 */
	public static <T> String toJson(T object) {
		String jsonString = null;
		try {
			// Null input returns null before serialization is attempted. An exception returns an
			// empty string instead.
			if (object == null) {
				return null;
			}
			jsonString = JSON.toJSONString(object);
		} catch (Exception e) {
			e.printStackTrace();
			jsonString = new String();
		}
		return jsonString;
	}

}
