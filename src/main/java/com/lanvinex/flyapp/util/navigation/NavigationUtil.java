/*
 * Starts the app's screens for route calls and other callers. Most methods put a "FragmentID" int,
 * plus screen-specific ints or a Parcelable model, into a Bundle and start SubActivity_ with it;
 * the receiving screen reads its content type and filters from those keys. skipWebView opens a
 * page in WebViewShareActivity only when a login token exists, and adds the token to links on the
 * app's own server host. skipCallPhone opens the phone dialer.
 */
package com.lanvinex.flyapp.util.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.activity.impl.WebViewShareActivity;
import com.lanvinex.flyapp.model.Company;
import com.lanvinex.flyapp.model.CompanyEvaluate;
import com.lanvinex.flyapp.nets.HttpRequest;
import com.lanvinex.flyapp.nets.ServerConfig;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.ToastUtil;

/**
 * 功能：从主页面跳转到其他页面,也在这里跳转
 */
public class NavigationUtil {

    /**
     * 需要Token的操作
     *
     * @param mContext  上下文
     * @param url       url
     */
    public static void skipWebView(Context mContext, String url) {
        // The token is read fresh on each call. An empty value means the user is not logged in,
        // and the web jump is blocked with a toast.
        String lockToken = HttpRequest.getUnLockToken();
        if (TextUtils.isEmpty(lockToken)) {
            ToastUtil.showToastShort(mContext, "请登录后在操作！");
        } else if(!TextUtils.isEmpty(url)){
            String headUrl = url;
            StringBuilder sb = new StringBuilder(headUrl);
            // 只有本应用服务器的网页才带上Token
            if (TextUtils.equals(Uri.parse(headUrl).getHost(), Uri.parse(ServerConfig.getIpAddress()).getHost())) {
                sb.append(headUrl.contains("?") ? "&" : "?");
                sb.append("strToken=");
                sb.append(lockToken);
            }
            Intent intent = new Intent();
            intent.setClass(mContext, WebViewShareActivity.class);
            // The receiving activity reads the final link from the "url" extra.
            intent.putExtra("url", sb.toString());
            mContext.startActivity(intent);
        }
    }

    /************ 【首页】【实习招聘】【搜索】 start ***********************/

    public static void skipToPracticeJobList(
            Context context,
            int area, int industry, int time) {
        Bundle bundle = new Bundle();
        //跳转类型 实习招聘列表
        bundle.putInt("fragmentType", 2);
        // fragmentType 2 picks the internship list inside the same fragment that
        // skipToCampusRecruitmentList opens with type 6. Area, industry and time of -1 arrive
        // unchanged when a filter was not given.
        bundle.putInt("FragmentID", FragmentID.FINDPLAN_FINDWORK_FRAGMENT);
        bundle.putInt("area", area);
        bundle.putInt("industry", industry);
        bundle.putInt("time", time);
        SubActivity_.intent(context).bundle(bundle).start();
    }

    /************ 【首页】【实习招聘】【搜索】 end ***********************/

    /*********** 【首页】【兼职招聘】【兼职招聘列表】 start *************/

    public static void skipToPartTimeJobList(
            Context context,
            int area, int type, int industry) {
        Bundle bundle = new Bundle();
        // No fragmentType is set here because the part-time list has its own fragment ID.
        bundle.putInt("FragmentID", FragmentID.FINDPLAN_FINDPARTTIME_FRAGMENT);
        bundle.putInt("area", area);
        bundle.putInt("type", type);
        bundle.putInt("industry", industry);
        SubActivity_.intent(context).bundle(bundle).start();
    }

    /*********** 【首页】【兼职招聘】【兼职招聘列表】 end *************/

    /**************** 【首页】【校园招聘】 start *****************/

    public static void skipToCampusRecruitmentList(
            Context context,
            int area, int time, int industry) {
        Bundle bundle = new Bundle();
        // Type 6 selects the campus recruitment list within the fragment shared with
        // skipToPracticeJobList.
        bundle.putInt("fragmentType", 6);
        bundle.putInt("FragmentID", FragmentID.FINDPLAN_FINDWORK_FRAGMENT);
        bundle.putInt("area", area);
        bundle.putInt("time", time);
        bundle.putInt("industry", industry);
        SubActivity_.intent(context).bundle(bundle).start();
    }

    /**************** 【首页】【校园招聘】 end *****************/

    /**************** 【首页】【宣讲通知】 start ***************/

    public static void skipToCareerFairTalkList(
            Context context,
            int area, int time, int school) {
        Bundle bundle = new Bundle();
        bundle.putInt("FragmentID", FragmentID.EMPLOYMENTLIST_FRAGMENT);
        bundle.putInt("area", area);
        bundle.putInt("time", time);
        // The third argument travels under the "school" key, which the talk-list screen reads.
        bundle.putInt("school", school);
        SubActivity_.intent(context).bundle(bundle).start();
    }

    /**************** 【首页】【宣讲通知】 end ****************/

    /**************** 【首页】【公司圈】 start ******************/

    public static void skipToCompanyCircleList(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt("FragmentID", FragmentID.COMPANY_CIRCLE_LIST_FRAGMENT);
        // FLAG_ACTIVITY_NEW_TASK is what Android requires to start an activity from a Context that
        // is not an Activity; the list methods above start without it.
        SubActivity_.intent(context).flags(Intent.FLAG_ACTIVITY_NEW_TASK).bundle(bundle).start();
    }

    /**************** 【首页】【公司圈】 end ******************/

    /************ 【首页】【评价】【发表评价】 start **********************/

    /**
     * 跳转到我的评价详情列表
     */
    public static void skipToCompanyEvaluateList(Context context, int circleId) {
        Company company = new Company();
        // Only the id is set on the new model, as a string, and the model is passed under "data".
        // Its other fields keep whatever the no-argument constructor gives.
        company.setCompanyid(String.valueOf(circleId));
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", company);
        bundle.putInt("FragmentID", FragmentID.COMPANY_EVALUATE_LIST_FRAGMENT);
        SubActivity_.intent(context).flags(Intent.FLAG_ACTIVITY_NEW_TASK).bundle(bundle).start();
    }

    public static void skipToCompanyEvaluateDetail(Context context, int evaluateId) {
        CompanyEvaluate companyEvaluate = new CompanyEvaluate();
        // Same pattern: a CompanyEvaluate that carries only its id goes under "data".
        companyEvaluate.setId(String.valueOf(evaluateId));
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", companyEvaluate);
        bundle.putInt("FragmentID", FragmentID.COMPANY_EVALUATE_DETAIL_FRAGMENT);
        SubActivity_.intent(context).flags(Intent.FLAG_ACTIVITY_NEW_TASK).bundle(bundle).start();
    }

    /************ 【首页】【评价】【发表评价】 end **********************/

    /************ 【实习、就业招聘】【招聘详情】 start ************************/

    /**
     * 跳转到实习招聘详情
     */
    public static void skipToJobDetail(Context context, int jobId) {
        Bundle bundle = new Bundle();
        // Job detail screens read the id under "ID", unlike the "nId" and "companyId" keys used
        // below.
        bundle.putInt("ID", jobId);
        bundle.putInt("FragmentID", FragmentID.FINDPLAN_JOB_DETAIL_FRAGMENT);
        SubActivity_.intent(context).bundle(bundle).start();
    }

    /************ 【实习、就业招聘】【招聘详情】 end ************************/

    /********** 【兼职招聘】【兼职招聘详情】 start ************************/

    /**
     * 跳转到兼职招聘详情
     */
    public static void skipToPartTimeJobDetail(Context context, int jobId) {
        Bundle bundle = new Bundle();
        bundle.putInt("ID", jobId);
        bundle.putInt("FragmentID", FragmentID.FINDPLAN_PARTTIME_DETAIL_FRAGMENT);
        SubActivity_.intent(context).bundle(bundle).start();
    }

    /********** 【兼职招聘】【兼职招聘详情】 end ************************/

    /************  【宣讲通知】 start ********************/
    public static void skipToCareerFairDetail(Context context, int id) {
        Bundle bundle = new Bundle();
        // This method and skipToCareerTalkDetail open the same fragment with the id under "nId",
        // so both routes reach the same kind of screen.
        bundle.putInt("nId", id);
        bundle.putInt("FragmentID", FragmentID.EMPLOYMENT_DETAIL_FRAGMENT);
        SubActivity_.intent(context).bundle(bundle).start();
    }
    /************  【宣讲通知】 end ********************/

    /************  【宣讲会】 start ********************/
    public static void skipToCareerTalkDetail(Context context, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("nId", id);
        bundle.putInt("FragmentID", FragmentID.EMPLOYMENT_DETAIL_FRAGMENT);
        SubActivity_.intent(context).bundle(bundle).start();
    }
    /************ 【宣讲会】 end ********************/

    /************  【企业】 start ********************/
    public static void skipToEnterpriseDetail(Context context, int companyId) {
        Bundle bundle = new Bundle();
        // The enterprise screen reads its id under "companyId".
        bundle.putInt("companyId", companyId);
        bundle.putInt("FragmentID", FragmentID.FINDPLAN_COMPANY_DETAIL_FRAGMENT);
        SubActivity_.intent(context).bundle(bundle).start();
    }

    /************ 【企业】 end ********************/

    public static void skipCallPhone(Context mContext, String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phoneNumber));
        mContext.startActivity(intent);
    }

    /**
     * Returns 0 for null or non-numeric text instead of throwing, since Integer.parseInt reports
     * both cases with NumberFormatException.
     */
    private static int changeStringToInt(String str) {
        int res = 0;
        try {
            res = Integer.parseInt(str);
        } catch (NumberFormatException e) {

        }
        return res;
    }

}
