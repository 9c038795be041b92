/*
 * Shows resume details fetched from the server in read-only form. init wires three experience
 * lists and two flow layouts to adapters over lists this fragment owns, registers a parcelable
 * listener, and sends an asynchronous resume-detail request. When a Result comes in, success hands
 * its ResumeData to setAbstract, setWant and the three list setters, which fill the header, the
 * job expectations and the list sections. The top-bar buttons and the edit icon open other screens
 * in SubActivity_, and onDetach removes the listener that init added.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.impl.ResumeExperienceSkillAdapter;
import com.lanvinex.flyapp.adapter.impl.SelectMoreCommaAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.callback.ParcelableListener;
import com.lanvinex.flyapp.dispatch.ParcelableDispatcher;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Certificate;
import com.lanvinex.flyapp.model.EducationBackground;
import com.lanvinex.flyapp.model.Expectations;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.ResumeData;
import com.lanvinex.flyapp.model.ResumePersonalInfo;
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.model.UniversityExperience;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.ImageLoader;
import com.lanvinex.flyapp.view.CustomizeFlowLayout;
import com.lanvinex.flyapp.view.ListViewForScrollView;
import com.lanvinex.flyapp.view.LoadingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Bound to the fragment_biography layout; the view fields below are filled by
 * ResumePreviewFragment_ before init runs.
 */
@EFragment(R.layout.fragment_biography)
public class ResumePreviewFragment extends SubBasicFragment {
    /**
     * Most recent ResumeData passed to success; it stays null until a response with resume data
     * arrives.
     */
    ResumeData resumeData;
    @ViewById(R.id.ibt_top_bar_back)
    ImageButton backIb;
    @ViewById(R.id.ibt_top_bar_right)
    ImageButton rightIb;
    @ViewById(R.id.tv_top_bar_title)
    TextView titleTv;
    /**
     * Title views inside the three included sections, found by hand in initView because every
     * include reuses the same inner id.
     */
    private TextView eduTagTv, otherTagTv, skillTagTv;
    @ViewById(R.id.frag_top_sdv_avatar)
    SimpleDraweeView avatarSdv;
    @ViewById(R.id.item_resume_cfl_trade)
    CustomizeFlowLayout tradeCfl;
    @ViewById(R.id.item_resume_cfl_position)
    CustomizeFlowLayout positionCfl;
    @ViewById(R.id.frag_top_llyt_edu)
    LinearLayout edullyt;
    @ViewById(R.id.frag_top_tv_name)
    TextView userNameTv;
    @ViewById(R.id.frag_top_tv_school)
    TextView schoolTv;
    @ViewById(R.id.frag_top_tv_identify)
    TextView identifyTv;
    @ViewById(R.id.frag_top_llyt_contact)
    LinearLayout contactLlyt;
    @ViewById(R.id.frag_top_tv_phone)
    TextView phoneTv;
    @ViewById(R.id.frag_top_tv_email)
    TextView emailTv;
    @ViewById(R.id.fragment_resume_job_expectations_tv_post)
    TextView postTv;
    @ViewById(R.id.fragment_resume_job_expectations_tv_industry)
    TextView industryTv;
    @ViewById(R.id.fragment_resume_job_expectations_tv_address)
    TextView addressTv;
    @ViewById(R.id.fragment_resume_job_expectations_iv_edit)
    ImageView editJobIv;
    @ViewById(R.id.frag_biography_edu_experience_include)
    View eduExperienceView;
    @ViewById(R.id.frag_biography_other_experience_include)
    View otherExperienceView;
    @ViewById(R.id.frag_biography_skill_include)
    View skillView;
    @ViewById(R.id.frag_biography_scrollview)
    ScrollView mScrollView;
    /**
     * List views inside the included sections, looked up per include root in initView for the same
     * reason as the tag views.
     */
    private ListViewForScrollView eduLv, otherLv, skillLv;
    private List<UniversityExperience> InSchool;
    private List<Certificate> UserCertificate;
    private List<EducationBackground> UserEducation;
    /**
     * Backing lists owned by this fragment; the list setters refill these same objects in place
     * and then notify the matching adapter.
     */
    private List<Parcelable> educationDatas;
    private List<Parcelable> inSchoolDatas;
    private List<Parcelable> skillDatas;
    private ResumePersonalInfo Abstract;
    private Expectations Want;
    private ResumeExperienceSkillAdapter mResumeUserEducationAdapter;
    private ResumeExperienceSkillAdapter mResumeInSchoolAdapter;
    private ResumeExperienceSkillAdapter mResumeSkillAdapter;
    /**
     * Backing list for the trade flow layout; setWant clears it, while the trade names themselves
     * are written to industryTv.
     */
    private List<SelectMoreModel> mIndustryList;
    //职业期望职位
    private List<SelectMoreModel> mPositionList;
    private SelectMoreCommaAdapter tradeAdapter;
    private SelectMoreCommaAdapter positionAdapter;
    LoadingDialog mLoadingDialog;

    /**
     * Created with the fragment, registered with ParcelableDispatcher in init and removed again in
     * onDetach.
     */
    private ParcelableListener observier = new ResumePreviewDataCallback(this);

    @AfterViews
    void init() {
        mLoadingDialog = new LoadingDialog(mContext);
        ParcelableDispatcher.getInstance().addListener(observier);
        initView();
        // The lists exist before the adapters so each adapter is built over the list object that
        // the setters later clear and refill.
        educationDatas = new ArrayList<>();
        inSchoolDatas = new ArrayList<>();
        skillDatas = new ArrayList<>();
        mResumeUserEducationAdapter = new ResumeExperienceSkillAdapter(mContext, educationDatas, R.layout.listitem_biography_edu_experience);
        mResumeInSchoolAdapter = new ResumeExperienceSkillAdapter(mContext, inSchoolDatas, R.layout.listitem_biography_edu_experience);
        mResumeSkillAdapter = new ResumeExperienceSkillAdapter(mContext, skillDatas, R.layout.listitem_biography_edu_experience);
        // Editing is switched off on all three adapters, since this screen only previews the
        // resume.
        mResumeUserEducationAdapter.setEditable(false);
        mResumeInSchoolAdapter.setEditable(false);
        mResumeSkillAdapter.setEditable(false);
        eduLv.setAdapter(mResumeUserEducationAdapter);
        otherLv.setAdapter(mResumeInSchoolAdapter);
        skillLv.setAdapter(mResumeSkillAdapter);
        // Starts the preview at the top of the scroll view.
        mScrollView.smoothScrollTo(0, 0);
        // The education and contact blocks of the shared header are shown on this screen.
        edullyt.setVisibility(View.VISIBLE);
        contactLlyt.setVisibility(View.VISIBLE);
        mIndustryList = new ArrayList<>();
        tradeAdapter = new SelectMoreCommaAdapter(mContext, mIndustryList, R.layout.item_text_comma);
        tradeCfl.setAdapter(tradeAdapter);
        mPositionList = new ArrayList<>();
        positionAdapter = new SelectMoreCommaAdapter(mContext, mPositionList, R.layout.item_text_comma);
        positionCfl.setAdapter(positionAdapter);
        titleTv.setText(mContext.getResources().getString(R.string.individual_resume));
        // The request goes out last, after every view and adapter it will fill is ready.
        getBiography();
    }

    //得到个人简历
    private void getBiography() {
        // Empty parameter map, so the request carries nothing beyond its method name.
        TreeMap<String, Serializable> postValuePairs = new TreeMap<>();
        // The dialog is shown before the async call so it covers the whole wait.
        mLoadingDialog.show();
        ApiClient.sendAsync(mContext, "Resumenew.getMyResumeDetail", postValuePairs, new ResumePreviewRequestCallback(this));
    }

    /**
     * Handles the response; a Result without resume data changes nothing on screen.
     */
    final void success(Result result) {
        resumeData = result.getResumeData();
        if (resumeData != null) {
            InSchool = resumeData.getInSchool();
            UserCertificate = resumeData.getUserCertificate();
            setAbstract(resumeData);
            setWant(resumeData);
            setUserEducation(resumeData);
            setInSchool(resumeData);
            setUserCertificate(resumeData);
        }
    }

    /**
     * Fills the header from the abstract; every text field falls back to an empty string, so a
     * null or empty value clears that view.
     */
    final void setAbstract(ResumeData biography) {
        Abstract = biography.getAbstract();
        if (Abstract != null) {
            String nickNameStr = Abstract.getStrNickName();
            String strAgencyName = Abstract.getStrAgencyName();
            String strClassName = Abstract.getStrClassName();
            String strTel = Abstract.getStrTel();
            String strEmail = Abstract.getStrEmail();
            String strPicStr = Abstract.getStrPicture();
            String sexStr = Abstract.getnSex();
            userNameTv.setText(TextUtils.isEmpty(nickNameStr) ? "" : nickNameStr);
            schoolTv.setText(TextUtils.isEmpty(strAgencyName) ? "" : strAgencyName);
            identifyTv.setText(TextUtils.isEmpty(strClassName) ? "" : strClassName);
            phoneTv.setText(TextUtils.isEmpty(strTel) ? "" : strTel);
            emailTv.setText(TextUtils.isEmpty(strEmail) ? "" : strEmail);
            // The sex string is parsed as an integer: 0 picks the woman icon, 1 or any other
            // number picks the man icon; a non-numeric string makes Integer.valueOf throw.
            if (!TextUtils.isEmpty(sexStr)) {
                int sexResID;
                switch (Integer.valueOf(sexStr)) {
                    case 0:
                        sexResID = R.drawable.icon_white_woman;
                        break;
                    case 1:
                        sexResID = R.drawable.icon_white_man;
                        break;
                    default:
                        sexResID = R.drawable.icon_white_man;
                        break;
                }
                // The icon is set only while the fragment is attached, because the drawable is
                // loaded from the activity's resources.
                if (getActivity() != null) {
                    Drawable drawable = getActivity().getResources().getDrawable(
                            sexResID);
                    // setCompoundDrawables draws using the drawable's bounds, so they are set to
                    // its minimum size first; without bounds the icon would have zero size.
                    drawable.setBounds(0, 0, drawable
                            .getMinimumWidth(), drawable.getMinimumHeight());
                    userNameTv.setCompoundDrawables(null, null, drawable, null);
                }
            }
            // With no picture URL a default avatar is chosen by sex: empty sex and any value other
            // than 0 fall back to the boy image.
            if (TextUtils.isEmpty(strPicStr)) {
                int genderHead;
                String path;
                if (TextUtils.isEmpty(sexStr))
                    genderHead = R.drawable.icon_avatar_defult_boy;
                else {
                    switch (Integer.valueOf(sexStr)) {
                        case 0:
                            genderHead = R.drawable.icon_avatar_defult_girl;
                            break;
                        case 1:
                            genderHead = R.drawable.icon_avatar_defult_boy;
                            break;
                        default:
                            genderHead = R.drawable.icon_avatar_defult_boy;
                            break;
                    }
                }
                path = "res://" + getActivity().getPackageName().toString() + "/" + genderHead;
                ImageLoader.setController(avatarSdv, ImageLoader.buildRequestController(path));
            } else {
                // A picture URL is passed straight to the image request.
                ImageLoader.setController(avatarSdv, ImageLoader.buildRequestController(strPicStr));
            }
        }
    }

    /**
     * Fills the job expectations; each text view is written only when there is something to show,
     * so missing parts keep their previous text.
     */
    final void setWant(ResumeData biography) {
        Want = biography.getWant();
        if (Want != null) {
            String areaname = Want.getAreaname();
            String province = Want.getProvince();
            // The address is set only when both parts are present, joined with no separator:
            // province P and area A give PA.
            if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(areaname)) {
                addressTv.setText(province + areaname);
            }
            List<Expectations.TradelistEntity> tradelist = Want.getTradelist();
            List<Expectations.PositionlistEntity> positionlist = Want.getPositionlist();
            mIndustryList.clear();
            if (tradelist != null) {
                String tradeStr = "";
                // Entries with a null or empty trade id are skipped, but the text appended is the
                // trade name, each followed by a full-width comma.
                for (int i = 0; i < tradelist.size(); i++) {
                    if (tradelist.get(i) != null && !TextUtils.isEmpty(tradelist.get(i).getTradeid())) {
                        tradeStr = tradeStr + tradelist.get(i).getTrade() + "，";
                    }
                }
                // The last character, the trailing comma, is cut off: names A and B build A，B， and
                // are shown as A，B.
                if (!TextUtils.isEmpty(tradeStr) && mContext != null) {
                    industryTv.setText(tradeStr.substring(0, tradeStr.length() - 1));
                }
            }
            mPositionList.clear();
            if (positionlist != null) {
                String str = "";
                // Positions follow the same rule as trades, filtering on position id and joining
                // position names.
                for (int i = 0; i < positionlist.size(); i++) {
                    if (positionlist.get(i) != null && !TextUtils.isEmpty(positionlist.get(i).getPositionid())) {
                        str = str + positionlist.get(i).getPositionname() + "，";
                    }
                }
                if (!TextUtils.isEmpty(str) && mContext != null) {
                    postTv.setText(str.substring(0, str.length() - 1));
                }
            }
        }
    }

    /**
     * Replaces the education rows in place; a null list keeps the old rows, while an empty list
     * clears them.
     */
    final void setUserEducation(ResumeData biography) {
        UserEducation = biography.getUserEducation();
        if (UserEducation != null) {
            educationDatas.clear();
            educationDatas.addAll(UserEducation);
            mResumeUserEducationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same in-place replacement for in-school experience, which is shown in the other-experience
     * section.
     */
    final void setInSchool(ResumeData biography) {
        InSchool = biography.getInSchool();
        if (InSchool != null) {
            inSchoolDatas.clear();
            inSchoolDatas.addAll(InSchool);
            mResumeInSchoolAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same in-place replacement for certificates, which are shown in the skill section.
     */
    final void setUserCertificate(ResumeData biography) {
        UserCertificate = biography.getUserCertificate();
        if (UserCertificate != null) {
            skillDatas.clear();
            skillDatas.addAll(UserCertificate);
            mResumeSkillAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {
        rightIb.setVisibility(View.VISIBLE);
        // Each include reuses the ids frag_biography_tv_tag and frag_biography_lv, so lookups are
        // scoped to that include's root view; the education tag keeps its text from the layout.
        eduTagTv = (TextView) eduExperienceView.findViewById(R.id.frag_biography_tv_tag);
        otherTagTv = (TextView) otherExperienceView.findViewById(R.id.frag_biography_tv_tag);
        otherTagTv.setText(mContext.getResources().getString(R.string.other_experience));
        skillTagTv = (TextView) skillView.findViewById(R.id.frag_biography_tv_tag);
        skillTagTv.setText(mContext.getResources().getString(R.string.individual_skill));

        eduLv = (ListViewForScrollView) eduExperienceView.findViewById(R.id.frag_biography_lv);
        otherLv = (ListViewForScrollView) otherExperienceView.findViewById(R.id.frag_biography_lv);
        skillLv = (ListViewForScrollView) skillView.findViewById(R.id.frag_biography_lv);
        setListener();
    }

    private void setListener() {

    }

    @Click(R.id.ibt_top_bar_back)
    void back() {
        onBackPressed();
    }

    @Click(R.id.ibt_top_bar_right)
    void right() {
        Bundle bundle = new Bundle();
        // Extras carry only the FragmentID key; the right button passes the literal 68.
        bundle.putInt("FragmentID", 68);
        SubActivity_.builderForContext(mContext).extras(bundle).start();
    }

    @Click(R.id.fragment_resume_job_expectations_iv_edit)
    void toEditJobExpectations() {
        Bundle bundle = new Bundle();
        // The edit icon uses the same launch path, passing the job-expectations fragment id.
        bundle.putInt("FragmentID", FragmentID.RESUME_JOB_EXPECTATIONS);
        SubActivity_.builderForContext(mContext).extras(bundle).start();
    }

    @Override
    public void onDetach() {
        // The listener is removed before super.onDetach, so the dispatcher stops holding this
        // fragment once it leaves its activity.
        ParcelableDispatcher.getInstance().removeListener(observier);
        super.onDetach();
    }
}
