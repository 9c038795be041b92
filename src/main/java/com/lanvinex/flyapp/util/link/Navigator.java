/*
 * Static entry points that open app screens from plain arguments. openWebView needs a stored token
 * and adds it to the link only when the link's host equals the server domain's host. It then opens
 * the web view activity. Most other methods put a FragmentID and the screen's arguments into a
 * Bundle and start SubActivity_ with it. dialPhone hands a tel: URI to the dialer.
 */
package com.lanvinex.flyapp.util.link;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.activity.impl.WebViewShareActivity;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.api.ServerConfig;
import com.lanvinex.flyapp.model.Company;
import com.lanvinex.flyapp.model.CompanyEvaluate;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.PhoneUtil;
import com.lanvinex.flyapp.util.ToastUtil;

public class Navigator {

    public static void openWebView(Context context, String url) {

        // An empty token stops here with a toast, and nothing is opened.
        String strToken = ApiClient.decryptToken();

        if (TextUtils.isEmpty(strToken)) {
            ToastUtil.show(context, context.getString(R.string.do_after_login));
        } else {
            // An empty url does nothing, even when a token exists.
            if (!TextUtils.isEmpty(url)) {
                StringBuilder builder = new StringBuilder(url);
                // only the app's own server gets the token
                if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(ServerConfig.getDomain()).getHost())) {
                    builder.append(url.contains("?") ? "&" : "?").append("strToken=").append(strToken);
                }
                // the token is kept out of the log
                Log.d(Navigator.class.getSimpleName(), url);

                Intent intent = new Intent();
                intent.setClass(context, WebViewShareActivity.class);
                // The token-bearing string, not the logged url, goes through PhoneUtil.formatUrl
                // and is passed under the url extra.
                intent.putExtra("url", PhoneUtil.formatUrl(builder.toString()));
                context.startActivity(intent);
            }
        }
    }

    /**
     * Uses FINDPLAN_FINDWORK_FRAGMENT with fragmentType 2; openCampusRecruitmentList uses the same
     * fragment with fragmentType 6.
     */
    public static void openPracticeJobList(Context context, int area, int industry, int time) {
        Bundle bundle = new Bundle();
        bundle.putInt("fragmentType", 2);
        bundle.putInt("FragmentID", FragmentID.FINDPLAN_FINDWORK_FRAGMENT);
        bundle.putInt("area", area);
        bundle.putInt("industry", industry);
        bundle.putInt("time", time);
        SubActivity_.builderForContext(context).withBundle(bundle).start();
    }

    /**
     * Unlike the practice and campus lists, no fragmentType key is added here.
     */
    public static void openPartTimeJobList(Context context, int area, int type, int industry) {
        Bundle bundle = new Bundle();
        bundle.putInt("FragmentID", FragmentID.FINDPLAN_FINDPARTTIME_FRAGMENT);
        bundle.putInt("area", area);
        bundle.putInt("type", type);
        bundle.putInt("industry", industry);
        SubActivity_.builderForContext(context).withBundle(bundle).start();
    }

    public static void openCampusRecruitmentList(Context context, int area, int time, int industry) {
        Bundle bundle = new Bundle();
        bundle.putInt("fragmentType", 6);
        bundle.putInt("FragmentID", FragmentID.FINDPLAN_FINDWORK_FRAGMENT);
        bundle.putInt("area", area);
        bundle.putInt("time", time);
        bundle.putInt("industry", industry);
        SubActivity_.builderForContext(context).withBundle(bundle).start();
    }

    public static void openCareerFairTalkList(Context context, int area, int time, int school) {
        Bundle bundle = new Bundle();
        bundle.putInt("FragmentID", FragmentID.EMPLOYMENTLIST_FRAGMENT);
        bundle.putInt("area", area);
        bundle.putInt("time", time);
        bundle.putInt("school", school);
        SubActivity_.builderForContext(context).withBundle(bundle).start();
    }

    /**
     * This method and the two company-evaluate methods below add FLAG_ACTIVITY_NEW_TASK, which
     * Android requires when starting an activity from a context that is not an Activity.
     */
    public static void openCompanyCircle(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt("FragmentID", FragmentID.COMPANY_CIRCLE_LIST_FRAGMENT);
        SubActivity_.builderForContext(context)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK).withBundle(bundle).start();
    }

    public static void openCompanyEvaluateList(Context context, int id) {
        // Only the id is set on a new Company, as a String, and the object is sent as a parcelable
        // under data.
        Company company = new Company();
        company.setCompanyid(String.valueOf(id));

        Bundle bundle = new Bundle();
        bundle.putParcelable("data", company);
        bundle.putInt("FragmentID", FragmentID.COMPANY_EVALUATE_LIST_FRAGMENT);
        SubActivity_.builderForContext(context)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK).withBundle(bundle).start();
    }

    public static void openCompanyEvaluateDetail(Context context, int id) {
        // Same pattern as the evaluate list: a new CompanyEvaluate carries just the id, as a
        // String, under data.
        CompanyEvaluate evaluate = new CompanyEvaluate();
        evaluate.setId(String.valueOf(id));

        Bundle bundle = new Bundle();
        bundle.putParcelable("data", evaluate);
        bundle.putInt("FragmentID", FragmentID.COMPANY_EVALUATE_DETAIL_FRAGMENT);
        SubActivity_.builderForContext(context)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK).withBundle(bundle).start();
    }

    public static void openJobDetail(Context context, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", id);
        bundle.putInt("FragmentID", FragmentID.FINDPLAN_JOB_DETAIL_FRAGMENT);
        SubActivity_.builderForContext(context).withBundle(bundle).start();
    }

    public static void openPartTimeJobDetail(Context context, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", id);
        bundle.putInt("FragmentID", FragmentID.FINDPLAN_PARTTIME_DETAIL_FRAGMENT);
        SubActivity_.builderForContext(context).withBundle(bundle).start();
    }

    /**
     * Career fair and career talk detail send identical bundles (nId plus
     * EMPLOYMENT_DETAIL_FRAGMENT), so the target screen gets nothing that tells the two apart.
     */
    public static void openCareerFairDetail(Context context, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("nId", id);
        bundle.putInt("FragmentID", FragmentID.EMPLOYMENT_DETAIL_FRAGMENT);
        SubActivity_.builderForContext(context).withBundle(bundle).start();
    }

    public static void openCareerTalkDetail(Context context, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("nId", id);
        bundle.putInt("FragmentID", FragmentID.EMPLOYMENT_DETAIL_FRAGMENT);
        SubActivity_.builderForContext(context).withBundle(bundle).start();
    }

    /**
     * Builds the same bundle as openCompanyDetailSpecial: companyId plus
     * FINDPLAN_COMPANY_DETAIL_FRAGMENT.
     */
    public static void openEnterpriseDetail(Context context, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("companyId", id);
        bundle.putInt("FragmentID", FragmentID.FINDPLAN_COMPANY_DETAIL_FRAGMENT);
        SubActivity_.builderForContext(context).withBundle(bundle).start();
    }

    public static void openCooperationList(Context context, int nTopicId) {
        Bundle bundle = new Bundle();
        bundle.putInt("nTopicId", nTopicId);
        // From here on, several methods pass a literal number as FragmentID instead of a
        // FragmentID constant.
        bundle.putInt("FragmentID", 58);
        SubActivity_.builderForContext(context).withBundle(bundle).start();
    }

    public static void openJobListSpecial(Context context, int nTopicId, int area, int classify, int time, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt("nTopicId", nTopicId);
        bundle.putInt("area", area);
        bundle.putInt("classify", classify);
        bundle.putInt("time", time);
        // When the title is empty the title key is left out of the bundle entirely.
        if (!TextUtils.isEmpty(title)) {
            bundle.putString("title", title);
        }
        bundle.putInt("FragmentID", 60);
        SubActivity_.builderForContext(context).withBundle(bundle).start();
    }

    public static void openSpecialJob(Context context, int nTopicId) {
        Bundle bundle = new Bundle();
        bundle.putInt("nTopicId", nTopicId);
        // openSpecialCooperation uses this same FragmentID with the same nTopicId key, adding only
        // the title strings.
        bundle.putInt("FragmentID", 59);
        SubActivity_.builderForContext(context).withBundle(bundle).start();
    }

    public static void openPost(Context context, int postId) {
        Bundle bundle = new Bundle();
        bundle.putInt("postId", postId);
        bundle.putInt("FragmentID", 41);
        SubActivity_.builderForContext(context).withBundle(bundle).start();
    }

    public static void openPostReply(Context context, int postId) {
        Bundle bundle = new Bundle();
        bundle.putInt("postId", postId);
        bundle.putInt("FragmentID", 42);
        SubActivity_.builderForContext(context).withBundle(bundle).start();
    }

    public static void openCompanyDetailSpecial(Context context, int companyId) {
        Bundle bundle = new Bundle();
        bundle.putInt("companyId", companyId);
        bundle.putInt("FragmentID", FragmentID.FINDPLAN_COMPANY_DETAIL_FRAGMENT);
        SubActivity_.builderForContext(context).withBundle(bundle).start();
    }

    public static void dialPhone(Context context, String phone) {
        // The phone string is joined unencoded into a tel: URI. ACTION_DIAL only opens the dialer
        // with the number filled in and does not place the call.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void openShakeShare(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt("FragmentID", 65);
        SubActivity_.builderForContext(context).withBundle(bundle).start();
    }

    public static void openWelfareShake(Context context, int shakeid) {
        Bundle bundle = new Bundle();
        bundle.putInt("activityId", shakeid);
        bundle.putInt("FragmentID", 66);
        SubActivity_.builderForContext(context).withBundle(bundle).start();
    }

    public static void openSpecialCooperation(Context context, int nTopicId, String strTopicName) {
        Bundle bundle = new Bundle();
        bundle.putInt("nTopicId", nTopicId);
        // The topic name is stored under both title and strTopicName, and under neither when it is
        // empty.
        if (!TextUtils.isEmpty(strTopicName)) {
            bundle.putString("title", strTopicName);
            bundle.putString("strTopicName", strTopicName);
        }
        bundle.putInt("FragmentID", 59);
        SubActivity_.builderForContext(context).withBundle(bundle).start();
    }

    /**
     * Returns 0 for any string Integer.parseInt rejects, null included; for example, "12" gives 12
     * and "abc" gives 0.
     */
    private static int parseIntOrZero(String s) {
        int value = 0;
        try {
            value = Integer.parseInt(s);
        } catch (NumberFormatException e) {
            value = 0;
        }
        return value;
    }
}
