/*
 * String constants for in-app links. UrlRouter treats a link that contains URL_SCHEME as an in-app
 * route and reads the route name after PREFIX. The remaining constants are route names it compares
 * with equals.
 */
package com.lanvinex.flyapp.util.link;

public class RouteConstants {
    public static final String PREFIX = "fun.app.zun1/";
    /**
     * Matched with contains anywhere in the link, not only at its start, and the match is
     * case-sensitive.
     */
    public static final String URL_SCHEME = "url://"; // urlscheme
    public static final String HTTP_SCHEME = "Http://";
    public static final String PRACTICE_JOB_LIST = "PracticeJobList";
    public static final String PART_TIME_JOB_LIST = "PartTimeJobList";
    public static final String CAMPUS_RECRUITMENT_LIST = "CampusRecruitmentList";
    public static final String CAREER_FAIR_TALK_LIST = "CareerFairTalkList";
    public static final String COMPANY_CIRCLE_LIST = "CompanyCircleList";
    public static final String COMPANY_EVALUATE_LIST = "CompanyEvaluateList";
    public static final String COMPANY_EVALUATE_DETAIL = "CompanyEvaluateDetail";
    public static final String JOB_DETAIL = "JobDetail";
    public static final String PART_TIME_JOB_DETAIL = "PartTimeJobDetail";
    public static final String CAREER_FAIR_DETAIL = "CareerFairDetail";
    public static final String CAREER_TALK_DETAIL = "CareerTalkDetail";
    public static final String ENTERPRISE_DETAIL = "EnterpriseDetail";
    public static final String COOPERATION_LIST = "CooperationList"; // 合作专题
    /**
     * Route names from here on begin in lower case; since matching is exact, links must use this
     * casing.
     */
    public static final String JOB_LIST_SPECIAL = "jobListSpecial";
    public static final String SPECIAL_JOB = "specialJob";
    public static final String JOB_DETAIL_SPECIAL = "jobDetailSpecial";
    public static final String COMPANY_DETAIL_SPECIAL = "companyDetailSpecial";
    public static final String SHARE_TO_SHAKE = "share2shake"; // 分享送好礼
    public static final String WELFARE_SHAKE = "welfareShake"; // 福利摇
    public static final String SPECIAL_COOPERATION = "specialCooperation"; // 合作专题链接
}
