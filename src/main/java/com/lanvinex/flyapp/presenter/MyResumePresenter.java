/*
 * Loads the current user's resume detail and renders its personal-info section into a
 * ResumeContract view. start shows a loading dialog and sends the request with a MyResumeCallback,
 * which writes resumeData back into this presenter and calls showResumeData. saveResume takes the
 * same rendering path for data supplied directly. The package-private fields detached, view,
 * context and resumeData are shared with that callback. Only pickPhoto assigns context, so it must
 * be called before start or before any rendering that uses it.
 */
package com.lanvinex.flyapp.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.event.IntHolder;
import com.lanvinex.flyapp.model.Expectations;
import com.lanvinex.flyapp.model.ResumeData;
import com.lanvinex.flyapp.model.ResumePersonalInfo;
import com.lanvinex.flyapp.presenter.contract.ResumeContract;
import com.lanvinex.flyapp.util.UserPreferenceUtil;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.TreeMap;

public class MyResumePresenter implements ResumeContract.Presenter {
    /**
     * Once true, MyResumeCallback drops success, error and finish events; only submit sets it.
     */
    boolean detached = false;

    ResumeContract.View2 view;

    Context context;

    ResumeData resumeData;

    private ResumePersonalInfo personalInfo;
    private Expectations expectations;

    /**
     * Registers itself with the view so the view can call back; a null view is allowed, and every
     * later view call is guarded.
     */
    public MyResumePresenter(ResumeContract.View2 view) {
        this.view = view;
        if (view != null) {
            view.setPresenter(this);
        }
    }

    @Override
    public void pickPhoto(Context context) {
        this.context = context;
    }

    @Override
    public void start() {
        // Empty parameter map, so the request carries no arguments of its own.
        TreeMap<String, Serializable> params = new TreeMap<>();
        if (view != null) {
            view.showLoadingDialog(true);
        }

        ApiClient.sendAsync(context, "Resumenew.getMyResumeDetail", params, new MyResumeCallback(this));
    }

    @Override
    public void saveResume(ResumeData resumeData) {
        // A null argument is ignored, so the current data stays on screen.
        if (resumeData != null) {
            this.resumeData = resumeData;
            showResumeData(this.resumeData);
        }
    }

    @Override
    public void submit() {
        detached = true;
    }

    @Override
    public ResumeData getResumeData() {
        return resumeData;
    }

    /**
     * Does nothing unless both the data and its abstract section are present; the preference
     * writes and the event post still run when there is no view.
     */
    final void showResumeData(ResumeData resumeData) {
        if (resumeData != null) {
            ResumePersonalInfo personInfo = resumeData.getAbstract();
            if (personInfo != null) {
                // Records that a resume exists as soon as an abstract section has been seen.
                UserPreferenceUtil.putInt(context, R.string.FlyApp_ishaveresume, 1);

                if (view != null) {
                    String name = TextUtils.isEmpty(personInfo.getStrNickName()) ? ""
                            : personInfo.getStrNickName();
                    // Only an empty value or exactly "1" picks the male label; any other value,
                    // for example "2", picks the female label.
                    String sex = !TextUtils.isEmpty(personInfo.getnSex()) && !personInfo.getnSex().equals("1") ? context
                            .getString(R.string.resume_female) : context
                            .getString(R.string.resume_man);

                    String age = String.valueOf(personInfo.getnAge());
                    String nexperience = personInfo.getStrClassName();

                    String school = TextUtils.isEmpty(personInfo
                            .getStrAgencyName()) ? "" : personInfo
                            .getStrAgencyName();

                    String academic = TextUtils.isEmpty(personInfo
                            .getStrEducationName()) ? "" : personInfo
                            .getStrEducationName();

                    String city = TextUtils.isEmpty(personInfo
                            .getStrCityName()) ? "" : personInfo
                            .getStrCityName();

                    String phone = TextUtils.isEmpty(personInfo.getStrTel()) ? ""
                            : personInfo.getStrTel();

                    String email = TextUtils.isEmpty(personInfo.getStrEmail()) ? ""
                            : personInfo.getStrEmail();

                    String avatar = TextUtils.isEmpty(personInfo
                            .getStrPicture()) ? "" : personInfo
                            .getStrPicture();


                    view.setUserName(name);
                    view.setSchool(school);
                    // Joins sex, age and class name with "  |  " and leaves out any part whose
                    // text is empty; e.g. male, age 25 and class X give the male label + "  |  25"
                    // + the age suffix + "  |  X".
                    view.setAge(sex
                            + (TextUtils.isEmpty(age) ? "" : "  |  " + age
                            + context.getString(R.string.resume_age))
                            + (TextUtils.isEmpty(nexperience) ? ""
                            : "  |  " + nexperience));
                    view.setAcademic(academic);
                    view.setCity(city);
                    view.setPhone(phone);
                    view.setEmail(email);
                    view.setAvatar(avatar);
                    view.setResumeData(resumeData);
                }
                UserPreferenceUtil.putInt(context, R.string.FlyApp_nCompletePercent, resumeData.getnCompletePercent());
                // Posts the completion percentage on the default EventBus so subscribers elsewhere
                // can update without a reference to this presenter.
                EventBus.getDefault().post(new IntHolder(resumeData.getnCompletePercent()));
            }
        }
    }

}
