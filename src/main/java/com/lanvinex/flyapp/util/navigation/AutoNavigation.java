/*
 * Turns a link string into an in-app screen jump or a web page jump. skip is the only public
 * entry: links containing the local marker are parsed here, and every other non-empty link goes to
 * NavigationUtil.skipWebView. For a local link, getLocationPath cuts out the route name between
 * NavigationFilter.HEAD_PATH and the first "?", and getParams turns the query into a name-to-value
 * map. filterLocationSkip then compares the route with the NavigationFilter constants and calls
 * the matching NavigationUtil method with integers parsed from the map. The class holds no state.
 */
package com.lanvinex.flyapp.util.navigation;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * 功能：自动路由工具类
 *      解析URL为跳转做准备
 */
public class AutoNavigation {

    /**
     * 跳转
     *
     * @param context 上下文
     * @param strUrl  解析Url
     */
    public static void skip(Context context, String strUrl) {
        // A null or empty link does nothing: no toast and no web view.
        if (!TextUtils.isEmpty(strUrl)) {
            // The local-or-web choice rests only on whether the marker appears somewhere in the
            // string, not on how the link starts.
            if (!isLocationSkip(strUrl)) {
                NavigationUtil.skipWebView(context, strUrl);
            } else {
                filterLocationSkip(context, strUrl);
            }
        }
    }

    /**
     * 检查是否是本地跳转
     */
    private static boolean isLocationSkip(String strUrl) {
        boolean isLocationSkip = false;
        if (strUrl.contains(NavigationFilter.LOCATION_SKIP)) {
            isLocationSkip = true;
        }
        return isLocationSkip;
    }

    /**
     * 获取路径
     */
    private static String getLocationPath(String strUrl) {
        String result = strUrl.substring(
                strUrl.indexOf(NavigationFilter.HEAD_PATH)
                        + NavigationFilter.HEAD_PATH.length(),
                strUrl.indexOf("?"));
        return result;
    }

    /**
     * 获取params
     */
    private static HashMap<String, String> getParams(String strUrl) {
        HashMap<String, String> map = null;
        // The result is null, not an empty map, when there is no query, the query is empty, or the
        // link holds more than one "?"; callers must check for null before calling get.
        String[] strParams = strUrl.split("\\?");
        // split drops trailing empty strings, so "JobDetail?" yields a length of 1 and also
        // returns null.
        if (strParams.length == 2) {
            String paramStr = strParams[1];
            if (!TextUtils.isEmpty(paramStr)) {
                map = new HashMap<>();
                String[] params = paramStr.split("&");
                for (int i = 0; i < params.length; i++) {
                    // The limit of 2 splits only at the first "=", so "a=b=c" maps "a" to "b=c"; a
                    // repeated name keeps its last value.
                    String[] nameValuePair = params[i].split("=", 2);
                    // 参数值为空时 (如 "id=") 按空串处理
                    map.put(nameValuePair[0], nameValuePair.length > 1 ? nameValuePair[1] : "");
                }
            }
        }
        return map;
    }

    /**
     * 本地路由跳转
     */
    private static void filterLocationSkip(Context context, String strUrl) {

        int area, industry, time, oType;
        // Both markers must be present because getLocationPath indexes them; a local link missing
        // either one is ignored without any message.
        if (strUrl.contains(NavigationFilter.HEAD_PATH)
                && strUrl.contains("?")) {
            String path = getLocationPath(strUrl);
            HashMap<String, String> params = getParams(strUrl);
            // Route names are matched case-sensitively with equals, and a name that matches no
            // branch does nothing.
            if (path.equals(NavigationFilter.PRACTICE_JOB_LIST)) {
                // -1 means "not given" for each filter, and a missing or empty parameter keeps it.
                // A value that is not an integer makes Integer.parseInt throw
                // NumberFormatException out of skip.
                area = industry = time = -1;
                if (params != null) {
                    if (!TextUtils.isEmpty(params.get("area"))) {
                        area = Integer.parseInt(params.get("area"));
                    }
                    if (!TextUtils.isEmpty(params.get("industry"))) {
                        industry = Integer.parseInt(params.get("industry"));
                    }
                    if (!TextUtils.isEmpty(params.get("time"))) {
                        time = Integer.parseInt(params.get("time"));
                    }
                }
                NavigationUtil.skipToPracticeJobList(context, area, industry, time);
            } else if (path.equals(NavigationFilter.PART_TIME_JOB_LIST)) {
                area = industry = oType = -1;
                if (params != null) {
                    if (!TextUtils.isEmpty(params.get("area"))) {
                        area = Integer.parseInt(params.get("area"));
                    }
                    if (!TextUtils.isEmpty(params.get("industry"))) {
                        industry = Integer.parseInt(params.get("industry"));
                    }
                    if (!TextUtils.isEmpty(params.get("type"))) {
                        oType = Integer.parseInt(params.get("type"));
                    }
                }
                // The arguments follow the target's order of area, type, industry, not the order
                // in which they were parsed.
                NavigationUtil.skipToPartTimeJobList(context, area, oType, industry);
            } else if (path.equals(NavigationFilter.CAMPUS_RECRUITMENT_LIST)) {
                area = industry = time = -1;
                if (params != null) {
                    if (!TextUtils.isEmpty(params.get("area"))) {
                        area = Integer.parseInt(params.get("area"));
                    }
                    if (!TextUtils.isEmpty(params.get("industry"))) {
                        industry = Integer.parseInt(params.get("industry"));
                    }
                    if (!TextUtils.isEmpty(params.get("time"))) {
                        time = Integer.parseInt(params.get("time"));
                    }
                }
                NavigationUtil.skipToCampusRecruitmentList(context, area, time, industry);
            } else if (path.equals(NavigationFilter.CAREER_FAIR_TALK_LIST)) {
                area = industry = time = -1;
                if (params != null) {
                    if (!TextUtils.isEmpty(params.get("area"))) {
                        area = Integer.parseInt(params.get("area"));
                    }
                    if (!TextUtils.isEmpty(params.get("school"))) {
                        // The "school" parameter is held in the industry variable and passed as
                        // the last argument, which skipToCareerFairTalkList takes as school.
                        industry = Integer.parseInt(params.get("school"));
                    }
                    if (!TextUtils.isEmpty(params.get("time"))) {
                        time = Integer.parseInt(params.get("time"));
                    }
                }
                NavigationUtil.skipToCareerFairTalkList(context, area, time, industry);
            } else if (path.equals(NavigationFilter.COMPANY_CIRCLE_LIST)) {
                // This route reads no parameters.
                NavigationUtil.skipToCompanyCircleList(context);
            } else if (path.equals(NavigationFilter.COMPANY_EVALUATE_LIST)) {
                // Detail routes need a non-empty id; without one, nothing happens.
                if (params != null && !TextUtils.isEmpty(params.get("id"))) {
                    int id = Integer.parseInt(params.get("id"));
                    NavigationUtil.skipToCompanyEvaluateList(context, id);
                }
            } else if (path.equals(NavigationFilter.COMPANY_EVALUATE_DETAIL)) {
                if (params != null && !TextUtils.isEmpty(params.get("id"))) {
                    int id = Integer.parseInt(params.get("id"));
                    NavigationUtil.skipToCompanyEvaluateDetail(context, id);
                }
            } else if (path.equals(NavigationFilter.JOB_DETAIL)) {
                if (params != null && !TextUtils.isEmpty(params.get("id"))) {
                    int id = Integer.parseInt(params.get("id"));
                    NavigationUtil.skipToJobDetail(context, id);
                }
            } else if (path.equals(NavigationFilter.PART_TIME_JOB_DETAIL)) {
                if (params != null && !TextUtils.isEmpty(params.get("id"))) {
                    int id = Integer.parseInt(params.get("id"));
                    NavigationUtil.skipToPartTimeJobDetail(context, id);
                }
            } else if (path.equals(NavigationFilter.CAREER_FAIR_DETAIL)) {
                if (params != null && !TextUtils.isEmpty(params.get("id"))) {
                    int id = Integer.parseInt(params.get("id"));
                    NavigationUtil.skipToCareerFairDetail(context, id);
                }
            } else if (path.equals(NavigationFilter.CAREER_TALK_DETAIL)) {
                if (params != null && !TextUtils.isEmpty(params.get("id"))) {
                    int id = Integer.parseInt(params.get("id"));
                    NavigationUtil.skipToCareerTalkDetail(context, id);
                }
            } else if (path.equals(NavigationFilter.ENTERPRISE_DETAIL)) {
                if (params != null && !TextUtils.isEmpty(params.get("id"))) {
                    int id = Integer.parseInt(params.get("id"));
                    NavigationUtil.skipToEnterpriseDetail(context, id);
                }
            }
        }
    }
}
