/*
 * Integer codes that name screens, plus the key under which such a code is passed. Codes run 1–28,
 * 30–40 and 50–57 with no two equal, so a dispatcher can map each code to exactly one screen.
 */
package com.lanvinex.flyapp.util;

public class FragmentID {
	
	/**
	 * The sending and receiving sides must use this same key string, or the code is not found.
	 */
	public static final String ID = "FragmentID";//Fragment ID对应的key
	
	/**
	 * Codes start at 1, so 0 is never a valid screen code.
	 */
	public static final int PERSONAL_MY_JOB_FRAGMENT=1;//个人版:求职
	public static final int PERSONAL_EDIT_JOB_PREFERENCE_FRAGMENT=2;//个人版:求职偏好——编辑求职偏好页面
	public static final int SELECT_SALARY_FRAGMENT=3;//个人版:求职偏好——选择薪资页面
	public static final int PERSONAL_MORE_SETTING_FRAGMENT=4;//个人版:更多设置页面

	public static final int JOB_PLAN_CHOOSE_INDUSTRY_FRAGMENT=5;//职位方案:行业列表
	public static final int JOB_PLAN_CHOOSE_MORE_INDUSTRY_FRAGMENT=6;//职位方案:行业列表更多
	public static final int JOB_PLAN_CHOOSE_POSITION_FRAGMENT=7;//职位方案:职位列表
	public static final int JOB_PLAN_CHOOSE_MORE_POSITION_FRAGMENT=8;//职位方案:职位列表更多
	public static final int JOB_PLAN_CHOOSE_COMPANY_FRAGMENT=9;//职位方案:公司页面
	public static final int JOB_PLAN_CHOOSE_MORE_COMPANY_FRAGMENT=10;//职位方案:选择公司类型页面

	public static final int COMPANY_CIRCLE_LIST_FRAGMENT = 11;//发现职圈，公司职圈列表页面
	public static final int COUNTRY_SELECT_FRAGMENT = 12;//国家选择页
	
	public static final int COMPANY_EVALUATE_LIST_FRAGMENT = 13;//公司点评列表
	public static final int COMPANY_EVALUATE_DETAIL_FRAGMENT = 14;//公司点评详情（包括查看别人的评论和查看自己的评论）
	
	public static final int BIOGRAPHY_PREVIEW_FRAGMENT = 15;//个人履历（即编辑时候的预览页面）
	public static final int BIOGRAPHY_EDIT_FRAGMENT = 16;//编辑简历
	public static final int RESUME_JOB_EXPECTATIONS = 17;//简历求职期望页面
	public static final int SELECT_ADDRESS_FRAGMENT = 18;//简历添加地址选择页面
	public static final int SELECT_INDUSTRY_FRAGMENT = 19;//简历选择行业页面
	public static final int RESUME_ADD_SKILL_FRAGMENT = 20;//简历添加技能页面
	public static final int RESUME_BASE_INFO_FRAGMENT = 21;//简历基本信息页面
	public static final int RESUME_EXPERIENCE_FRAGMENT = 22;//工作经验页面
	
	public static final int FINDPLAN_FINDWORK_FRAGMENT = 23;//发现，找工作页面
	public static final int FINDPLAN_JOB_DETAIL_FRAGMENT = 24;//找工作列表详情
	public static final int FINDPLAN_FINDPARTTIME_FRAGMENT = 25;//发现，找兼职页面
	public static final int FINDPLAN_PARTTIME_DETAIL_FRAGMENT = 26;//找兼职列表详情
	public static final int FINDPLAN_COMPANY_DETAIL_FRAGMENT = 27;//个人版的公司页面详情
	
	public static final int PERSONAL_MY_COMPANY_GROUP_FRAGMENT = 28;//我的圈：对职群
	


	/**
	 * Code 29 is not assigned, and neither are 41–49 below.
	 */
	public static final int SELECT_CAREER_FRAGMENT = 30;//选择专业
	public static final int SELECT_SCHOOL_FRAGMENT = 31;//选择学校
	public static final int EDIT_EDUCATION_EXPERIENCE_FRAGMENT = 32;//简历重新编辑（之前简历预览选择重新编辑）
	public static final int EMPLOYMENTLIST_FRAGMENT = 33;//对职列表
	public static final int EMPLOYMENT_DETAIL_FRAGMENT = 34;//对职详情
	public static final int SEARCH_FRAGMENT = 35;//搜索功能页面fragment
	
	public static final int PERSONAL_MY_COLLECT_FRAGMENT = 36;//我的收藏页面fragment
	public static final int PERSONAL_INDIVIDUAL_INFO_EDIT = 37;//个人信息编辑页面fragment
	public static final int MY_MESSAGE_FRAGMENT = 38;//个人消息页面fragment
	public static final int MODIFY_PASSWORD_FRAGMENT = 39;//修改密码页面
	public static final int COMPANY_SEARCH_FRAGMENT = 40;//公司搜索页面

	

	
	/**
	 * Declaration order does not follow the numbers: 51 comes before 50, and 52 is declared last.
	 * When adding a code, check every value instead of only the last one declared.
	 */
	public static final int FEED_BACK_FRAGMENT = 51;//意见反馈
	public static final int ABOUT_US_PAGE_FRAGMENT = 50;//使用条款

	public static final int COMPANY_RANK_MAIN_FRAGMENT = 53;//企业任务
	public static final int ENTERPRISE_SALARY_TOP_TEN_FRAGMENT = 54;//薪酬排行榜
	public static final int ENTERPRISE_RANK_FRAGMENT = 55;//公司排行榜
	public static final int PRIVATE_PROTOCOL_FRAGMENT = 56;//隐私协议
	public static final int COMPANY_JOB_LIST_FRAGMENT = 57;//我要招聘
	public static final int RESUME_INFO_FRAGMENT = 52;//简历信息
}
