package com.lanvinex.flyapp.util.link;

import static com.lanvinex.flyapp.util.link.RouteConstants.*;

import android.content.Context;
import android.text.TextUtils;

import com.lanvinex.flyapp.util.PhoneUtil;

import java.util.HashMap;

public class UrlRouter {

    public static void openUrl(Context context, String url) {
        // Null or empty links are ignored.
        if (!TextUtils.isEmpty(url)) {
            if (!isWebUrl(url)) {
                Navigator.openWebView(context, url);
            } else {
                dispatchRoute(context, PhoneUtil.formatUrl(url));
            }
        }
    }

    /**
     * True means the link carries the in-app marker and is routed inside the app; false sends it
     * to the web view.
     */
    private static boolean isWebUrl(String url) {
        return url.contains(URL_SCHEME);
    }

    private static String extractRoute(String url) {
        return url.substring(url.indexOf(PREFIX) + PREFIX.length(), url.indexOf("?"));
    }

    private static HashMap<String, String> parseQuery(String url) {
        HashMap<String, String> query = null;
        String[] pieces = url.split("\\?");
        // A url with no '?' yields one piece and one with several yields more, so both return
        // null. For example, a?b=1?c=2 splits into three pieces.
        if (pieces.length != 2) {
            return query;
        }

        String queryString = pieces[1];
        if (TextUtils.isEmpty(queryString)) {
            return query;
        }

        query = new HashMap<>();
        String[] queries = queryString.split("&");
        for (int i = 0; i < queries.length; i++) {
            // The limit of 2 keeps later '=' signs in the value, so t=a=b maps t to a=b. Pairs
            // without '=' are skipped, a repeated key keeps its last value, and values are not
            // URL-decoded.
            String[] kv = queries[i].split("=", 2);
            if (kv.length != 2) {
                continue;
            }
            query.put(kv[0], kv[1]);
        }

        return query;
    }

    private static void dispatchRoute(Context context, String url) {
        // Both markers must be present before extractRoute runs, since it takes a substring
        // between their positions.
        if (!url.contains(PREFIX) || !url.contains("?")) {
            return;
        }

        String route = extractRoute(url);
        HashMap<String, String> query = parseQuery(url);

        if (route.equals(PRACTICE_JOB_LIST)) {
            int area = -1;
            int industry = -1;
            int time = -1;
            if (null != query) {
                // A non-numeric value makes Integer.parseInt throw NumberFormatException, which no
                // code in this class catches.
                area = !TextUtils.isEmpty(query.get("area")) ? Integer.parseInt(query.get("area")) : -1;
                industry = !TextUtils.isEmpty(query.get("industry")) ? Integer.parseInt(query.get("industry")) : -1;
                time = !TextUtils.isEmpty(query.get("time")) ? Integer.parseInt(query.get("time")) : -1;
            }
            Navigator.openPracticeJobList(context, area, industry, time);
        } else if (route.equals(PART_TIME_JOB_LIST)) {
            int area = -1;
            int type = -1;
            int industry = -1;
            if (null != query) {
                area = !TextUtils.isEmpty(query.get("area")) ? Integer.parseInt(query.get("area")) : -1;
                industry = !TextUtils.isEmpty(query.get("industry")) ? Integer.parseInt(query.get("industry")) : -1;
                type = !TextUtils.isEmpty(query.get("type")) ? Integer.parseInt(query.get("type")) : -1;
            }
            // Values are read in the order area, industry, type but passed as area, type,
            // industry, matching Navigator's parameter order.
            Navigator.openPartTimeJobList(context, area, type, industry);
        } else if (route.equals(CAMPUS_RECRUITMENT_LIST)) {
            int area = -1;
            int industry = -1;
            int time = -1;
            if (null != query) {
                area = !TextUtils.isEmpty(query.get("area")) ? Integer.parseInt(query.get("area")) : -1;
                industry = !TextUtils.isEmpty(query.get("industry")) ? Integer.parseInt(query.get("industry")) : -1;
                time = !TextUtils.isEmpty(query.get("time")) ? Integer.parseInt(query.get("time")) : -1;
            }
            // openCampusRecruitmentList takes time before industry, unlike the practice list call.
            Navigator.openCampusRecruitmentList(context, area, time, industry);
        } else if (route.equals(CAREER_FAIR_TALK_LIST)) {
            int area = -1;
            int time = -1;
            int school = -1;
            if (null != query) {
                area = !TextUtils.isEmpty(query.get("area")) ? Integer.parseInt(query.get("area")) : -1;
                school = !TextUtils.isEmpty(query.get("school")) ? Integer.parseInt(query.get("school")) : -1;
                time = !TextUtils.isEmpty(query.get("time")) ? Integer.parseInt(query.get("time")) : -1;
            }
            Navigator.openCareerFairTalkList(context, area, time, school);
        } else if (route.equals(COMPANY_CIRCLE_LIST)) {
            Navigator.openCompanyCircle(context);
        } else if (route.equals(COMPANY_EVALUATE_LIST)) {
            // Detail routes like this one open nothing when the query is null or has no id.
            if (null != query && !TextUtils.isEmpty(query.get("id"))) {
                int id = Integer.parseInt(query.get("id"));
                Navigator.openCompanyEvaluateList(context, id);
            }
        } else if (route.equals(COMPANY_EVALUATE_DETAIL)) {
            if (null != query && !TextUtils.isEmpty(query.get("id"))) {
                int id = Integer.parseInt(query.get("id"));
                Navigator.openCompanyEvaluateDetail(context, id);
            }
        } else if (route.equals(JOB_DETAIL)) {
            if (null != query && !TextUtils.isEmpty(query.get("id"))) {
                int id = Integer.parseInt(query.get("id"));
                Navigator.openJobDetail(context, id);
            }
        } else if (route.equals(PART_TIME_JOB_DETAIL)) {
            if (null != query && !TextUtils.isEmpty(query.get("id"))) {
                int id = Integer.parseInt(query.get("id"));
                Navigator.openPartTimeJobDetail(context, id);
            }
        } else if (route.equals(CAREER_FAIR_DETAIL)) {
            if (null != query && !TextUtils.isEmpty(query.get("id"))) {
                int id = Integer.parseInt(query.get("id"));
                Navigator.openCareerFairDetail(context, id);
            }
        } else if (route.equals(CAREER_TALK_DETAIL)) {
            if (null != query && !TextUtils.isEmpty(query.get("id"))) {
                int id = Integer.parseInt(query.get("id"));
                Navigator.openCareerTalkDetail(context, id);
            }
        } else if (route.equals(ENTERPRISE_DETAIL)) {
            if (null != query && !TextUtils.isEmpty(query.get("id"))) {
                int id = Integer.parseInt(query.get("id"));
                Navigator.openEnterpriseDetail(context, id);
            }
        } else if (route.equals(COOPERATION_LIST)) {
            if (null != query && !TextUtils.isEmpty(query.get("id"))) {
                int id = Integer.parseInt(query.get("id"));
                Navigator.openCooperationList(context, id);
            }
        } else if (route.equals(JOB_LIST_SPECIAL)) {
            if (null != query) {
                // The whole branch needs a query, but each value inside falls back to -1, or null
                // for title; the classify key is passed as the classify argument.
                int id = !TextUtils.isEmpty(query.get("id")) ? Integer.parseInt(query.get("id")) : -1;
                int area = !TextUtils.isEmpty(query.get("area")) ? Integer.parseInt(query.get("area")) : -1;
                int industry = !TextUtils.isEmpty(query.get("classify")) ? Integer.parseInt(query.get("classify")) : -1;
                int time = !TextUtils.isEmpty(query.get("time")) ? Integer.parseInt(query.get("time")) : -1;
                String title = !TextUtils.isEmpty(query.get("title")) ? query.get("title") : null;
                Navigator.openJobListSpecial(context, id, area, industry, time, title);
            }
        } else if (route.equals(SPECIAL_JOB)) {
            if (null != query && !TextUtils.isEmpty(query.get("id"))) {
                int id = Integer.parseInt(query.get("id"));
                Navigator.openSpecialJob(context, id);
            }
        } else if (route.equals(JOB_DETAIL_SPECIAL)) {
            // This route opens the post screen through openPost, not a job detail method.
            if (null != query && !TextUtils.isEmpty(query.get("id"))) {
                int id = Integer.parseInt(query.get("id"));
                Navigator.openPost(context, id);
            }
        } else if (route.equals(COMPANY_DETAIL_SPECIAL)) {
            if (null != query && !TextUtils.isEmpty(query.get("id"))) {
                int id = Integer.parseInt(query.get("id"));
                Navigator.openCompanyDetailSpecial(context, id);
            }
        } else if (route.equals(SHARE_TO_SHAKE)) {
            Navigator.openShakeShare(context);
        } else if (route.equals(WELFARE_SHAKE)) {
            // The id for this route comes from the shakeid key, not id.
            if (null != query && !TextUtils.isEmpty(query.get("shakeid"))) {
                Navigator.openWelfareShake(context, Integer.parseInt(query.get("shakeid")));
            }
        } else if (route.equals(SPECIAL_COOPERATION) && null != query) {
            String strTopicName = "";
            if (!TextUtils.isEmpty(query.get("strTopicName"))) {
                strTopicName = query.get("strTopicName");
            }
            if (!TextUtils.isEmpty(query.get("nTopicId"))) {
                Navigator.openSpecialCooperation(context, Integer.parseInt(query.get("nTopicId")), strTopicName);
            }
        }
    }
}
