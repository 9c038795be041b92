/*
 * Hosts one screen chosen at runtime. An integer stored under the "FragmentID" key of the incoming
 * extras Bundle picks which fragment to build, and that same Bundle is passed to the fragment as
 * its arguments. SubActivity_ copies the Bundle out of the intent before the layout is set, and
 * showFragment runs once the views are ready, putting the fragment into R.id.sub_content. The
 * fragment last shown is kept so the back key can be routed to it. Two of the screens also get a
 * presenter built around them as soon as they are created.
 */
package com.lanvinex.flyapp.activity.base;

import android.os.Bundle;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.fragment.MyResumeInfoFragment_;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.fragment.impl.AboutUsFragment_;
import com.lanvinex.flyapp.fragment.impl.CompanyCircleListFragment_;
import com.lanvinex.flyapp.fragment.impl.CompanyDetailFragment_;
import com.lanvinex.flyapp.fragment.impl.CompanyEvaluateDetailFragment_;
import com.lanvinex.flyapp.fragment.impl.CompanyEvaluateListFragment_;
import com.lanvinex.flyapp.fragment.impl.CompanyJobListFragment_;
import com.lanvinex.flyapp.fragment.impl.CompanyRankMainFragment_;
import com.lanvinex.flyapp.fragment.impl.CountrySelectFragment;
import com.lanvinex.flyapp.fragment.impl.EditAuthenticationFragment_;
import com.lanvinex.flyapp.fragment.impl.EditBaseInfoFragment_;
import com.lanvinex.flyapp.fragment.impl.EditEducationExperienceFragment_;
import com.lanvinex.flyapp.fragment.impl.EditIndividualInfoFragment_;
import com.lanvinex.flyapp.fragment.impl.EditJobPreferenceFragment_;
import com.lanvinex.flyapp.fragment.impl.EmploymentDetailFragment_;
import com.lanvinex.flyapp.fragment.impl.EmploymentListFragment_;
import com.lanvinex.flyapp.fragment.impl.EnterpriseRankFragment_;
import com.lanvinex.flyapp.fragment.impl.EnterpriseSalaryTopTenFragment_;
import com.lanvinex.flyapp.fragment.impl.FeedBackFragment_;
import com.lanvinex.flyapp.fragment.impl.FindPartTimeListFragment_;
import com.lanvinex.flyapp.fragment.impl.FindWorkListFragment_;
import com.lanvinex.flyapp.fragment.impl.JobDetailFragment_;
import com.lanvinex.flyapp.fragment.impl.JobExpectationsFragment_;
import com.lanvinex.flyapp.fragment.impl.ModifyPasswordFragment_;
import com.lanvinex.flyapp.fragment.impl.MoreSettingFragment_;
import com.lanvinex.flyapp.fragment.impl.MyCollectFragment_;
import com.lanvinex.flyapp.fragment.impl.MyCompanyGroupListFragment_;
import com.lanvinex.flyapp.fragment.impl.MyJobFragment_;
import com.lanvinex.flyapp.fragment.impl.MyMessageFragment_;
import com.lanvinex.flyapp.fragment.impl.PartTimeDetailFragment_;
import com.lanvinex.flyapp.fragment.impl.PhotoViewFragment_;
import com.lanvinex.flyapp.fragment.impl.PrivateProtocolFragment_;
import com.lanvinex.flyapp.fragment.impl.RecommendJobDetailFragment_;
import com.lanvinex.flyapp.fragment.impl.RecommendJobListFragment_;
import com.lanvinex.flyapp.fragment.impl.ResumeAddSkillFragment_;
import com.lanvinex.flyapp.fragment.impl.ResumeEditFragment_;
import com.lanvinex.flyapp.fragment.impl.ResumeEditNewFragment_;
import com.lanvinex.flyapp.fragment.impl.ResumeFragment_;
import com.lanvinex.flyapp.fragment.impl.ResumeInOrOutExperienceFragment_;
import com.lanvinex.flyapp.fragment.impl.ResumeModuleEditFragment_;
import com.lanvinex.flyapp.fragment.impl.ResumePreviewFragment_;
import com.lanvinex.flyapp.fragment.impl.SearchCompanyListFragment_;
import com.lanvinex.flyapp.fragment.impl.SearchFragment_;
import com.lanvinex.flyapp.fragment.impl.SearchSpecialJobFragment_;
import com.lanvinex.flyapp.fragment.impl.SelectAddressFragment_;
import com.lanvinex.flyapp.fragment.impl.ShakeJobDetailFragment_;
import com.lanvinex.flyapp.fragment.impl.SpecialJobListFragment_;
import com.lanvinex.flyapp.fragment.impl.TopicShowFragment_;
import com.lanvinex.flyapp.fragment.impl.flyplan.MyFlyPlanJobFragment_;
import com.lanvinex.flyapp.fragment.impl.resume.EditAwardsFragment_;
import com.lanvinex.flyapp.fragment.impl.resume.EditObtrainFragment_;
import com.lanvinex.flyapp.fragment.impl.resume.EditSimpleFragment_;
import com.lanvinex.flyapp.fragment.impl.resume.EditSkillFragment_;
import com.lanvinex.flyapp.fragment.impl.resume.EditTalkMeFragment_;
import com.lanvinex.flyapp.fragment.impl.resume.EditWorkExperienceFragment_;
import com.lanvinex.flyapp.fragment.impl.shake2shake.FindWorkShake2ShakeFragment_;
import com.lanvinex.flyapp.fragment.impl.shake2shake.OngoingActivityFragment_;
import com.lanvinex.flyapp.presenter.contract.ResumeContract;
import com.lanvinex.flyapp.presenter.contract.ResumeEditContract;
import com.lanvinex.flyapp.presenter.MyResumePresenter;
import com.lanvinex.flyapp.presenter.ResumeViewPresenter;
import com.lanvinex.flyapp.util.FragmentID;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * 子模块容器页面
 */
@EActivity(R.layout.sub_activity)
public class SubActivity extends BaseUMFragmentActivity {
    /**
     * Fragment most recently put into the container by showFragment. It stays null until a
     * FragmentID matches a case, and onBackPressed uses it to choose where back goes.
     */
    private SubBasicFragment currentFragment;
    /**
     * Filled by SubActivity_ from the intent extra under its BUNDLE_KEY before the parent onCreate
     * runs. The whole Bundle goes to the chosen fragment, so that fragment reads its own keys from
     * it, including "FragmentID".
     */
    @Extra
    Bundle extras;

    /**
     * Runs through SubActivity_.onViewChanged each time a content view is set, so the
     * R.id.sub_content container exists by the time showFragment needs it.
     */
    @AfterViews
    public void onViewsReady() {
        showFragment();
    }

    /**
     * 根据catogery显示指定的fragment
     */
    public void showFragment() {
        // If the intent brought no Bundle, the activity cannot tell which screen to show, so it
        // closes before reaching the switch.
        if (extras == null) {
            finish();
            return;
        }
        // -1 is used when the key is absent. It falls through to default unless some FragmentID
        // constant also equals -1, so no fragment is shown.
        int fragmentID = -1;
        if (extras.containsKey("FragmentID")) {
            fragmentID = extras.getInt("FragmentID");
        }
        SubBasicFragment fragment = null;
        // Each case builds its fragment with the full extras as arguments. An ID that no case
        // matches, such as 69, leaves fragment null, so the container stays as it was.
        switch (fragmentID) {
            case FragmentID.PERSONAL_MY_JOB_FRAGMENT:
                //我的预约
                fragment = MyJobFragment_.builder().arg(extras).build();
                break;
            case FragmentID.PERSONAL_EDIT_JOB_PREFERENCE_FRAGMENT:
                // 求职意见
                fragment = EditJobPreferenceFragment_.builder().arg(extras)
                        .build();
                break;
            case FragmentID.PERSONAL_MORE_SETTING_FRAGMENT:
                // 更多设置
                fragment = MoreSettingFragment_.builder().arg(extras).build();
                break;
            case FragmentID.COMPANY_CIRCLE_LIST_FRAGMENT:
                // 全部圈子
                fragment = CompanyCircleListFragment_.builder().arg(extras)
                        .build();
                break;
            case FragmentID.COUNTRY_SELECT_FRAGMENT:
                // 选择国家区域
                fragment = CountrySelectFragment.getInstance(extras);
                break;
            case FragmentID.COMPANY_EVALUATE_LIST_FRAGMENT:
                //根据地点和职位获得职位评估
                fragment = CompanyEvaluateListFragment_.builder().arg(extras).build();
                break;

            case FragmentID.COMPANY_EVALUATE_DETAIL_FRAGMENT:
                //职位评估详情
                fragment = CompanyEvaluateDetailFragment_.builder().arg(extras).build();
                break;
            case FragmentID.BIOGRAPHY_PREVIEW_FRAGMENT:
                //简历预览
                fragment = ResumePreviewFragment_.builder().arg(extras).build();
                break;
            case FragmentID.BIOGRAPHY_EDIT_FRAGMENT:
                //编辑简历
                fragment = ResumeEditFragment_.builder().arg(extras).build();
                break;
            case FragmentID.RESUME_JOB_EXPECTATIONS:
                //求职期望
                fragment = JobExpectationsFragment_.builder().arg(extras).build();
                break;
            case FragmentID.SELECT_ADDRESS_FRAGMENT:
                fragment = SelectAddressFragment_.builder().arg(extras).build();
                break;
            case FragmentID.RESUME_ADD_SKILL_FRAGMENT:
                // 添加专业技能
                fragment = ResumeAddSkillFragment_.builder().arg(extras).build();
                break;
            case FragmentID.RESUME_BASE_INFO_FRAGMENT:
                // 编辑基本信息
                fragment = EditBaseInfoFragment_.builder().arg(extras).build();
                break;
            case FragmentID.RESUME_EXPERIENCE_FRAGMENT:
                fragment = ResumeInOrOutExperienceFragment_.builder().arg(extras).build();
                break;

            case FragmentID.FINDPLAN_FINDWORK_FRAGMENT:
                fragment = FindWorkListFragment_.builder().arg(extras).build();
                break;
            case FragmentID.FINDPLAN_JOB_DETAIL_FRAGMENT:
                fragment = JobDetailFragment_.builder().arg(extras).build();
                break;
            case FragmentID.FINDPLAN_FINDPARTTIME_FRAGMENT:
                fragment = FindPartTimeListFragment_.builder().arg(extras).build();
                break;
            case FragmentID.FINDPLAN_PARTTIME_DETAIL_FRAGMENT:
                fragment = PartTimeDetailFragment_.builder().arg(extras).build();
                break;
            case FragmentID.FINDPLAN_COMPANY_DETAIL_FRAGMENT:
                fragment = CompanyDetailFragment_.builder().arg(extras).build();
                break;
            case FragmentID.PERSONAL_MY_COMPANY_GROUP_FRAGMENT:
                fragment = MyCompanyGroupListFragment_.builder().arg(extras).build();
                break;
            case FragmentID.EDIT_EDUCATION_EXPERIENCE_FRAGMENT:
                // 编辑教育经历
                fragment = EditEducationExperienceFragment_.builder().arg(extras).build();
                break;
            case FragmentID.EMPLOYMENTLIST_FRAGMENT:
                //我的实习列表
                fragment = EmploymentListFragment_.builder().arg(extras).build();
                break;
            case FragmentID.EMPLOYMENT_DETAIL_FRAGMENT:
                //实习详情
                fragment = EmploymentDetailFragment_.builder().arg(extras).build();
                break;
            case FragmentID.SEARCH_FRAGMENT:
                //搜索
                fragment = SearchFragment_.builder().arg(extras).build();
                break;
            case FragmentID.PERSONAL_MY_COLLECT_FRAGMENT:
                //我的收藏
                fragment = MyCollectFragment_.builder().arg(extras).build();
                break;
            case FragmentID.PERSONAL_INDIVIDUAL_INFO_EDIT:
                //编辑个人资料
                fragment = EditIndividualInfoFragment_.builder().arg(extras).build();
                break;
            case FragmentID.MY_MESSAGE_FRAGMENT:
                //消息中心
                fragment = MyMessageFragment_.builder().arg(extras).build();
                break;
            case FragmentID.MODIFY_PASSWORD_FRAGMENT:
                //修改密码
                fragment = ModifyPasswordFragment_.builder().arg(extras).build();
                break;
            case FragmentID.COMPANY_SEARCH_FRAGMENT:
                //搜索企业列表
                fragment = SearchCompanyListFragment_.builder().arg(extras).build();
                break;
            // Cases 41 and 42 match literal numbers rather than FragmentID constants. The caller
            // must store exactly these ints under "FragmentID" to reach them.
            case 41:
                //职位推荐详情
                fragment = RecommendJobDetailFragment_.builder().arg(extras).build();
                break;
            case 42:
                //摇摇乐实习详情
                fragment = ShakeJobDetailFragment_.builder().arg(extras).build();
                break;
            case FragmentID.ABOUT_US_PAGE_FRAGMENT:
                //关于
                fragment = AboutUsFragment_.builder().arg(extras).build();
                break;
            case FragmentID.FEED_BACK_FRAGMENT:
                //反馈
                fragment = FeedBackFragment_.builder().arg(extras).build();
                break;
            case FragmentID.RESUME_INFO_FRAGMENT:
                //我的简历详情
                fragment = MyResumeInfoFragment_.builder().arg(extras).build();
                break;
            case FragmentID.COMPANY_RANK_MAIN_FRAGMENT:
                //薪资权威排行榜
                fragment = CompanyRankMainFragment_.builder().arg(extras).build();
                break;
            case FragmentID.ENTERPRISE_SALARY_TOP_TEN_FRAGMENT:
                //薪资权威排行榜薪资前十名
                fragment = EnterpriseSalaryTopTenFragment_.builder().arg(extras).build();
                break;
            case FragmentID.ENTERPRISE_RANK_FRAGMENT:
                //薪资权威排行榜榜单查看
                fragment = EnterpriseRankFragment_.builder().arg(extras).build();
                break;
            case FragmentID.PRIVATE_PROTOCOL_FRAGMENT:
                fragment = PrivateProtocolFragment_.builder().arg(extras).build();
                break;
            case FragmentID.COMPANY_JOB_LIST_FRAGMENT:
                fragment = CompanyJobListFragment_.builder().arg(extras).build();
                break;
            // From here to the end of the switch every case is a literal number, 58 through 76.
            // Each literal must stay in step with whatever value the callers put into the Bundle.
            case 58:
                fragment = TopicShowFragment_.builder().arg(extras).build();
                break;
            case 59:
                //专场
                fragment = SpecialJobListFragment_.builder().arg(extras).build();
                break;
            case 60:
                //职位推荐
                fragment = RecommendJobListFragment_.builder().arg(extras).build();
                break;
            case 61:
                //专场
                fragment = SearchSpecialJobFragment_.builder().arg(extras).build();
                break;
            case 62:
                //显示图片查看Fragment
                fragment = PhotoViewFragment_.builder().arg(extras).build();
                break;
            case 63:
                //我的飞行计划
                fragment = MyFlyPlanJobFragment_.builder().arg(extras).build();
                break;
            case 64:
                //编辑认证信息
                fragment = EditAuthenticationFragment_.builder().arg(extras).build();
                break;
            case 65:
                //摇摇乐活动列表
                fragment = OngoingActivityFragment_.builder().arg(extras).build();
                break;
            case 66:
                //摇摇乐找实习
                fragment = FindWorkShake2ShakeFragment_.builder().arg(extras).build();
                break;
            // The cast requires ResumeFragment_ to implement ResumeEditContract.View2. If it does
            // not, the cast throws ClassCastException at this point, after the fragment is built
            // but before it is shown.
            case 67:
                //新版评鉴页
                fragment=ResumeFragment_.builder().arg(extras).build();
                //申明一个对象（用自定义构造函数初始化）
                new ResumeViewPresenter((ResumeEditContract.View2)fragment);
                break;
            case 68:
            	//新版评鉴
                fragment=ResumeEditNewFragment_.builder().arg(extras).build();
                //申明一个对象（用自定义构造函数初始化新建new）
                new MyResumePresenter((ResumeContract.View2)fragment);
                break;
            case 70:
                //简历编辑模块页面
                fragment = ResumeModuleEditFragment_.builder().arg(extras).build();
                break;
            case 71:
                //编辑获奖荣誉页面
                fragment = EditAwardsFragment_.builder().arg(extras).build();
                break;
            case 72:
                //编辑证书技能页面
                fragment = EditObtrainFragment_.builder().arg(extras).build();
                break;
            case 73:
                //添加技能页面
                fragment = EditSkillFragment_.builder().arg(extras).build();
                break;
            case 74:
                //关于我页面
                fragment = EditTalkMeFragment_.builder().arg(extras).build();
                break;
            case 75:
                //编辑基本信息页面
                fragment = EditSimpleFragment_.builder().arg(extras).build();
                break;
            case 76:
                //添加工作经历页面
                fragment = EditWorkExperienceFragment_.builder().arg(extras).build();
                break;
            default:
                break;
        }
        // When fragment is null, the transaction is skipped and currentFragment keeps its earlier
        // value. On the first call that value is null, so back falls through to the default
        // handling.
        if (fragment != null) {
            // replace removes any fragment already in sub_content, so only one screen is ever
            // hosted. Because onViewsReady runs on every setContentView, a repeat call swaps in a
            // freshly built fragment rather than adding a second one.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.sub_content, fragment).commit();
            // Recorded only after the transaction is queued, so onBackPressed never routes to a
            // fragment that was not put into the container.
            currentFragment = fragment;
        }
    }


    /**
     * With a fragment shown, back closes the activity only if the fragment does so itself. With
     * no fragment shown, back closes the activity.
     */
    @Override
    public void onBackPressed() {
        // currentFragment is null only when no case matched, because showFragment is the only
        // place that sets it.
        if (currentFragment != null) {
            currentFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Adds nothing to the parent's teardown, and this class keeps no other resources to release.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
