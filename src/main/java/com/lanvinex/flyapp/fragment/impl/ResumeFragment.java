package com.lanvinex.flyapp.fragment.impl;

import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.impl.ResumeDetailAdapter;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.EducationBackground;
import com.lanvinex.flyapp.model.JobExperience;
import com.lanvinex.flyapp.model.ResumeData;
import com.lanvinex.flyapp.model.ResumeSkill;
import com.lanvinex.flyapp.model.Simple;
import com.lanvinex.flyapp.model.UniversityExperience;
import com.lanvinex.flyapp.presenter.contract.ResumeEditContract;
import com.lanvinex.flyapp.util.ImageLoader;
import com.lanvinex.flyapp.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * 新版简历预览：由 ResumeViewPresenter 把传入的简历数据逐项填进来
 */
@EFragment(R.layout.fragment_resume_edit_new)
public class ResumeFragment extends SubBasicFragment implements ResumeEditContract.View2 {
    @ViewById(R.id.tv_top_bar_title)
    TextView titleTv;
    @ViewById(R.id.frag_resume_user_sdv_avatar)
    SimpleDraweeView avatarSdv;
    @ViewById(R.id.frag_resume_user_tv_user_name)
    TextView userNameTv;
    @ViewById(R.id.frag_resume_user_tv_age_so_on)
    TextView ageTv;
    @ViewById(R.id.frag_resume_user_tv_city)
    TextView cityTv;
    @ViewById(R.id.frag_resume_user_tv_school)
    TextView schoolTv;
    @ViewById(R.id.frag_resume_user_tv_academic)
    TextView academicTv;
    @ViewById(R.id.frag_resume_user_tv_email)
    TextView emailTv;
    @ViewById(R.id.frag_resume_user_tv_phone)
    TextView phoneTv;
    @ViewById(R.id.fragment_resume_job_expectations_tv_post)
    TextView jobTv;
    @ViewById(R.id.fragment_resume_job_expectations_tv_industry)
    TextView industryTv;
    @ViewById(R.id.fragment_resume_job_expectations_tv_address)
    TextView baseInfoTv;
    @ViewById(R.id.frag_resume_edit_new_tv_individual_description)
    TextView descriptionTv;
    @ViewById(R.id.frag_resume_edit_new_tv_reward)
    TextView rewardTv;
    @ViewById(R.id.frag_resume_edit_new_tv_certificate)
    TextView certificateTv;
    /**
     * 工作经历、教育背景、校园经历、作品和技能依次显示在这一个列表里
     */
    @ViewById(R.id.frag_biography_lv)
    ListView sectionLv;

    @FragmentArg("resumeData")
    ResumeData resumeData;

    private ResumeEditContract.Presenter presenter;
    private LoadingDialog loadingDialog;
    private final List<Parcelable> jobList = new ArrayList<>();
    private final List<Parcelable> eduList = new ArrayList<>();
    private final List<Parcelable> campusList = new ArrayList<>();
    private final List<Parcelable> worksList = new ArrayList<>();
    private final List<Parcelable> skillList = new ArrayList<>();
    private final List<Parcelable> sections = new ArrayList<>();
    private ResumeDetailAdapter adapter;

    @AfterViews
    void init() {
        loadingDialog = new LoadingDialog(mContext);
        // The layout is the editor's: the view shows its own part instead of the module rows.
        getView().findViewById(R.id.frag_resume_edit_new_modules_llyt).setVisibility(View.GONE);
        getView().findViewById(R.id.bt_top_bar_right).setVisibility(View.GONE);
        getView().findViewById(R.id.frag_resume_edit_new_view_llyt).setVisibility(View.VISIBLE);
        adapter = new ResumeDetailAdapter(mContext, sections, R.layout.listitem_resume_common);
        sectionLv.setAdapter(adapter);
        if (presenter != null) {
            presenter.setResumeData2(resumeData);
            presenter.attachContext(mContext);
        }
    }

    @Override
    public void onDetach() {
        if (presenter != null) {
            presenter.detach();
        }
        super.onDetach();
    }

    @Click(R.id.ibt_top_bar_back)
    void back() {
        onBackPressed();
    }

    @Override
    public void setPresenter(ResumeEditContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setResumeData(ResumeData data) {
        this.resumeData = data;
    }

    @Override
    public void showLoadingDialog(boolean show) {
        if (show) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setAvatar(String avatar) {
        if (!TextUtils.isEmpty(avatar)) {
            ImageLoader.setController(avatarSdv, ImageLoader.buildRequestController(avatar));
        }
    }

    @Override
    public void setUserName(String userName) {
        userNameTv.setText(userName);
    }

    @Override
    public void setAge(String age) {
        ageTv.setText(age);
    }

    @Override
    public void setCity(String city) {
        cityTv.setText(city);
    }

    @Override
    public void setSchool(String school) {
        schoolTv.setText(school);
    }

    @Override
    public void setAcademic(String academic) {
        academicTv.setText(academic);
    }

    @Override
    public void setEmail(String email) {
        emailTv.setText(email);
    }

    @Override
    public void setPhone(String phone) {
        phoneTv.setText(phone);
    }

    @Override
    public void setJobTv(String job) {
        jobTv.setText(job);
    }

    @Override
    public void setIndustry(String industry) {
        industryTv.setText(industry);
    }

    @Override
    public void setBaseInfo(String info) {
        baseInfoTv.setText(info);
    }

    /**
     * 与 presenter 的约定：参数为 true 表示这一项有内容，显示它
     */
    @Override
    public void hideDescriptionView(boolean visible) {
        descriptionTv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDescriptionContent(String des) {
        descriptionTv.setText(des);
    }

    @Override
    public void hideRewardView(boolean visible) {
        rewardTv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRewardContent(String content) {
        rewardTv.setText(content);
    }

    @Override
    public void hideCertificateView(boolean visible) {
        certificateTv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCertificateContent(String content) {
        certificateTv.setText(content);
    }

    @Override
    public void hideJobExperienceView(boolean visible) {
        showSection(jobList, visible);
    }

    @Override
    public void setJobAdapterData(List<JobExperience> list) {
        setSection(jobList, list);
    }

    @Override
    public void hideEduExperienceView(boolean visible) {
        showSection(eduList, visible);
    }

    @Override
    public void setEduAdapterData(List<EducationBackground> list) {
        setSection(eduList, list);
    }

    @Override
    public void hideCampusExperienceView(boolean visible) {
        showSection(campusList, visible);
    }

    @Override
    public void setCampusAdapterData(List<UniversityExperience> list) {
        setSection(campusList, list);
    }

    @Override
    public void hideWorksShowView(boolean visible) {
        showSection(worksList, visible);
    }

    @Override
    public void setWorksAdapterData(List<Simple> list) {
        setSection(worksList, list);
    }

    @Override
    public void hideSkillView(boolean visible) {
        showSection(skillList, visible);
    }

    @Override
    public void setSkillAdapterData(List<ResumeSkill> list) {
        setSection(skillList, list);
    }

    private void setSection(List<Parcelable> section, List<? extends Parcelable> list) {
        section.clear();
        section.addAll(list);
        refreshSections();
    }

    /**
     * 不显示的部分清空
     */
    private void showSection(List<Parcelable> section, boolean visible) {
        if (!visible) {
            section.clear();
            refreshSections();
        }
    }

    private void refreshSections() {
        sections.clear();
        sections.addAll(jobList);
        sections.addAll(eduList);
        sections.addAll(campusList);
        sections.addAll(worksList);
        sections.addAll(skillList);
        adapter.notifyDataSetChanged();
    }
}
