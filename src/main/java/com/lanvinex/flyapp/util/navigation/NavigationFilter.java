/*
 * Holds the string constants that AutoNavigation matches links against: a marker that flags a link
 * as an in-app jump, the prefix that comes before the route name, and one route name for each
 * destination screen. Each route name is compared with equals against the text between that prefix
 * and the first "?", so links must use exactly this spelling and case.
 */
package com.lanvinex.flyapp.util.navigation;

/**
 * 功能：URL路由过滤器
 */
public class NavigationFilter {
    public static final String WEB_SKIP = "Http://";
    /**
     * Any link that contains this text anywhere is treated as a local route instead of a web page.
     */
    public static final String LOCATION_SKIP = "url://";
    //本地路由跳转 参数路径Head
    public static final String HEAD_PATH = "fun.app.zun1/";

    /********************** 本地跳转关键字 start ***************************/
    //实习招聘列表
    public static final String PRACTICE_JOB_LIST = "PracticeJobList";
    //兼职招聘列表
    public static final String PART_TIME_JOB_LIST = "PartTimeJobList";
    //就业招聘列表
    public static final String CAMPUS_RECRUITMENT_LIST = "CampusRecruitmentList";
    //宣讲通知列表
    public static final String CAREER_FAIR_TALK_LIST = "CareerFairTalkList";
    //公司圈
    public static final String COMPANY_CIRCLE_LIST = "CompanyCircleList";
    //公司评价详情列表
    public static final String COMPANY_EVALUATE_LIST = "CompanyEvaluateList";
    //公司评价详情
    public static final String COMPANY_EVALUATE_DETAIL = "CompanyEvaluateDetail";
    //实习、就业招聘详情
    public static final String JOB_DETAIL = "JobDetail";
    //兼职招聘
    public static final String PART_TIME_JOB_DETAIL = "PartTimeJobDetail";
    //宣讲会详情
    public static final String CAREER_FAIR_DETAIL = "CareerFairDetail";
    //宣讲通知详情
    public static final String CAREER_TALK_DETAIL = "CareerTalkDetail";
    //企业详情
    public static final String ENTERPRISE_DETAIL = "EnterpriseDetail";
    /********************** 本地跳转关键字 end **************************/
}
