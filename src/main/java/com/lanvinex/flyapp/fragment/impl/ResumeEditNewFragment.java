/*
 * Shows an editable resume summary: a presenter fills the header views through the
 * ResumeContract.View2 setters, and each section label opens an edit screen in SubActivity_
 * carrying the current ResumeData. After the views are bound, init registers with the default
 * EventBus, switches the dotted separators to software layers and creates the loading dialog. If
 * setPresenter has already supplied a presenter, init then calls pickPhoto and start on it. A
 * RefreshResumeModuleEvent calls start again, and onDetach calls submit before unregistering from
 * the bus. No navigation click does anything until setResumeData has stored a non-null ResumeData.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.config.ResourceMapper;
import com.lanvinex.flyapp.event.RefreshResumeModuleEvent;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.ResumeData;
import com.lanvinex.flyapp.presenter.contract.ResumeContract;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.ImageLoader;
import com.lanvinex.flyapp.view.LoadingDialog;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * The layout named here is the one ResumeEditNewFragment_ inflates when the base class returns no
 * view of its own.
 */
@EFragment(R.layout.fragment_resume_edit_new)
public class ResumeEditNewFragment extends SubBasicFragment implements ResumeContract.View2 {

    @ViewById(R.id.dotted_line_job_purpose)
    View dottedLineJobPurpose;

    @ViewById(R.id.dotted_line_individual_skill)
    View dottedLineIndividualSkill;

    @ViewById((R.id.dotted_line_base_info))
    View dottedLineBaseInfo;

    @ViewById(R.id.dotted_line_job_experience)
    View dottedLineJobExperience;

    @ViewById(R.id.dotted_line_in_school)
    View dottedLineInSchool;

    @ViewById(R.id.dotted_line_reward)
    View dottedLineReward;

    @ViewById(R.id.dotted_line_other_info)
    View dottedLineOtherInfo;

    @ViewById(R.id.dotted_line_individual_description)
    View dottedLineIndividualDescription;

    @ViewById(R.id.dotted_line_necessary)
    View dottedLineNecessary;

    @ViewById(R.id.dotted_line_individual_show)
    View dottedLineIndividualShow;

    @ViewById(R.id.frag_resume_user_line)
    View dottedLineUser;

    @ViewById(R.id.frag_resume_user_tv_user_name)
    TextView userNameTv;

    @ViewById(R.id.frag_resume_user_tv_age_so_on)
    TextView ageTv;

    @ViewById(R.id.frag_resume_user_tv_school)
    TextView schoolTv;

    @ViewById(R.id.frag_resume_user_tv_academic)
    TextView academicTv;

    @ViewById(R.id.frag_resume_user_tv_city)
    TextView cityTv;

    @ViewById(R.id.frag_resume_user_tv_phone)
    TextView phoneTv;

    @ViewById(R.id.frag_resume_user_tv_email)
    TextView emailTv;

    @ViewById(R.id.frag_resume_user_sdv_avatar)
    SimpleDraweeView avatarSdv;

    /**
     * Set only through setResumeData, and null until then; every click handler except back checks
     * it. Each handler puts the object as a Parcelable under the key "resumeData", using whatever
     * this field holds at click time.
     */
    private ResumeData resumeData;

    //对话框
    private LoadingDialog loadingDialog;

    //PRESENTER
    private ResumeContract.Presenter presenter;

    @AfterViews
    void init() {
        // EventBus throws if the same subscriber registers twice, and init runs again each time
        // the view is rebuilt while the fragment may still be registered, so the check must come
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // These eleven calls cover every dotted line field bound above and draw each one on a
        // software layer instead of a hardware one; a separator added later needs the same call.
        dottedLineUser.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        dottedLineNecessary.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        dottedLineBaseInfo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        dottedLineJobPurpose.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        dottedLineOtherInfo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        dottedLineInSchool.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        dottedLineJobExperience.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        dottedLineReward.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        dottedLineIndividualShow.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        dottedLineIndividualSkill.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        dottedLineIndividualDescription.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // loadingDialog stays null until this line runs, so showLoadingDialog must not be called
        // before the views are bound.
        loadingDialog = new LoadingDialog(mContext);

        // The presenter must be handed in through setPresenter before the views are bound;
        // otherwise nothing is loaded here, and only a later RefreshResumeModuleEvent calls start.
        // pickPhoto is always called before start.
        if (presenter != null) {
            presenter.pickPhoto(mContext);
            presenter.start();
        }
    }

    //这里在接收到设置刷新事件时，刷新用户界面
    public void onEvent(RefreshResumeModuleEvent event) {
        // The event's contents are never read; any non-null event restarts the presenter, which
        // then pushes data back through the setters below.
        if (event != null && presenter != null) {
            presenter.start();
        }
    }

    /**
     * 显示/关闭对话框
     * @param active    true显示     false关闭
     */
    @Override
    public void showLoadingDialog(boolean active) {
        // true shows the dialog and false cancels it; both act on the dialog created in init.
        if (active) {
            loadingDialog.show();
        } else {
            loadingDialog.cancel();
        }
    }

    /**
     * 用于用户信息的设置
     */
    @Override
    public void setUserName(String name) {
        userNameTv.setText(name);
    }

    /**
     * Like setUserName, each of these setters writes its string directly into one header TextView,
     * with no formatting or validation.
     */
    @Override
    public void setAge(String age) {
        ageTv.setText(age);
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
    public void setCity(String city) {
        cityTv.setText(city);
    }

    @Override
    public void setPhone(String phone) {
        phoneTv.setText(phone);
    }

    @Override
    public void setEmail(String email) {
        emailTv.setText(email);
    }

    @Override
    public void setAvatar(String imgUri) {
        if (TextUtils.isEmpty(imgUri)) {
            if (getActivity() != null) {
                //默认图片地址
                String url = "res://" + getActivity().getPackageName().toString() + "/" + R.drawable.edit_input_head_normal;
                ImageLoader.setController(avatarSdv, ImageLoader.buildRequestController(url));
            }
        } else {
            // A non-empty value is passed to the image loader unchanged, so the presenter must
            // supply a URI the loader can resolve.
            ImageLoader.setController(avatarSdv, ImageLoader.buildRequestController(imgUri));
        }
    }

    @Override
    public void setResumeData(ResumeData resumeData) {
        // Only the reference is stored. The click handlers below read it at click time, so a later
        // call changes what the next screen receives.
        this.resumeData = resumeData;
    }

    @Override
    public void setPresenter(ResumeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 跳转至简历预览 - Click
     */
    @Click(R.id.bt_top_bar_right)
    void previewResume() {
        // Every handler follows the same pattern: a Bundle with the resume and an int under
        // "FragmentID" that SubActivity_ reads to choose the screen. Here the id is the literal 67
        // rather than a FragmentID constant.
        if (resumeData != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("resumeData", resumeData);
            bundle.putInt("FragmentID", 67);
            SubActivity_.builderForContext(mContext).withBundle(bundle).start();
        }
    }

    @Click(R.id.frag_resume_edit_new_tv_base_info)
    void baseInfo() {
        if (resumeData != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("resumeData", resumeData);
            // Unlike the preview and list handlers, base info and job purpose take their ids from
            // FragmentID constants.
            bundle.putInt("FragmentID", FragmentID.RESUME_BASE_INFO_FRAGMENT);
            SubActivity_.builderForContext(mContext).withBundle(bundle).start();
        }
    }

    @Click(R.id.frag_resume_edit_new_tv_job_purpose)
    void jobPurpose() {
        if (resumeData != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("resumeData", resumeData);
            bundle.putInt("FragmentID", FragmentID.RESUME_JOB_EXPECTATIONS);
            SubActivity_.builderForContext(mContext).withBundle(bundle).start();
        }
    }

    @Click(R.id.frag_resume_edit_new_tv_edu_bg)
    void eduBg() {
        // Seven handlers (education here, in school, job experience, reward, certificate, skill
        // and works) share FragmentID 70 and differ only in the "type" value,
        // ResourceMapper.Level.VALUE_1 to VALUE_7. A new section of this kind needs the next Level
        // value.
        if (resumeData != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("resumeData", resumeData);
            bundle.putInt("type", ResourceMapper.Level.VALUE_1);
            bundle.putInt("FragmentID", 70);
            SubActivity_.builderForContext(mContext).withBundle(bundle).start();
        }
    }

    @Click(R.id.frag_resume_edit_new_tv_in_school)
    void inSchool() {
        if (resumeData != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("resumeData", resumeData);
            bundle.putInt("type", ResourceMapper.Level.VALUE_2);
            bundle.putInt("FragmentID", 70);
            SubActivity_.builderForContext(mContext).withBundle(bundle).start();
        }
    }

    @Click(R.id.frag_resume_edit_new_tv_job_experience)
    void jobExperience() {
        if (resumeData != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("resumeData", resumeData);
            bundle.putInt("type", ResourceMapper.Level.VALUE_3);
            bundle.putInt("FragmentID", 70);
            SubActivity_.builderForContext(mContext).withBundle(bundle).start();
        }
    }

    @Click(R.id.frag_resume_edit_new_tv_reward)
    void reward() {
        if (resumeData != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("resumeData", resumeData);
            bundle.putInt("type", ResourceMapper.Level.VALUE_4);
            bundle.putInt("FragmentID", 70);
            SubActivity_.builderForContext(mContext).withBundle(bundle).start();
        }
    }

    @Click(R.id.frag_resume_edit_new_tv_certificate)
    void certificate() {
        if (resumeData != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("resumeData", resumeData);
            bundle.putInt("type", ResourceMapper.Level.VALUE_5);
            bundle.putInt("FragmentID", 70);
            SubActivity_.builderForContext(mContext).withBundle(bundle).start();
        }
    }

    @Click(R.id.frag_resume_edit_new_tv_individual_skill)
    void individualSkill() {
        if (resumeData != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("resumeData", resumeData);
            bundle.putInt("type", ResourceMapper.Level.VALUE_6);
            bundle.putInt("FragmentID", 70);
            SubActivity_.builderForContext(mContext).withBundle(bundle).start();
        }
    }

    @Click(R.id.frag_resume_edit_new_tv_individual_description)
    void individualDescription() {
        // Description sends FragmentID 74 and, unlike the shared screen, no "type" extra.
        if (resumeData != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("resumeData", resumeData);
            bundle.putInt("FragmentID", 74);
            SubActivity_.builderForContext(mContext).withBundle(bundle).start();
        }
    }

    @Click(R.id.frag_resume_edit_new_tv_individual_works)
    void individualWorks() {
        if (resumeData != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("resumeData", resumeData);
            bundle.putInt("type", ResourceMapper.Level.VALUE_7);
            bundle.putInt("FragmentID", 70);
            SubActivity_.builderForContext(mContext).withBundle(bundle).start();
        }
    }

    @Click(R.id.ibt_top_bar_back)
    void back() {
        // Delegates to the base class's onBackPressed; submitting edits happens later in onDetach,
        // not here.
        onBackPressed();
    }

    @Override
    public void onDetach() {
        // submit runs on every detach while a presenter is set, so leaving the screen by any route
        // hands the edits to the presenter. Unregistering afterwards stops refresh events reaching
        // a detached fragment.
        super.onDetach();

        if (presenter != null) {
            presenter.submit();
        }

        EventBus.getDefault().unregister(this);
    }
}
