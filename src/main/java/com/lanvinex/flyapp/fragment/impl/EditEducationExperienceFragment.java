/*
 * Lets the user add an education entry to a resume, or edit the entry at a given index, and saves
 * it to the server. After the views are bound, init checks that the resume has an abstract with a
 * resume id and leaves the page if not; in edit mode it then fills the form from the stored entry.
 * Pickers for education level, school and time range are opened with startActivityForResult, and
 * their results fill fields that submit reads later. submit validates the input and posts it to
 * the add or edit endpoint. success then updates the in-memory ResumeData list, notifies observers
 * through EditBaseInfoComplete and closes the page.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.BaseActivity;
import com.lanvinex.flyapp.activity.impl.SelectEducationActivity_;
import com.lanvinex.flyapp.activity.impl.SelectTimeSlotActivity_;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.mode.impl.EditBaseInfoComplete;
import com.lanvinex.flyapp.model.EducationBackground;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.ResumeData;
import com.lanvinex.flyapp.nets.AsyncHttpResponseListener;
import com.lanvinex.flyapp.nets.HttpRequest;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.SharedPreferencesUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.LoadingDialog;

import java.io.Serializable;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_education_experience)
public class EditEducationExperienceFragment extends SubBasicFragment {
    /**
     * Resume being edited. On success its education list is changed in place, and the same object
     * is passed on to observers.
     */
    @FragmentArg("resumeData")
    ResumeData resumeData;
    /**
     * Index into the resume's education list. The value -1 means add mode; any other value edits
     * that entry and must be a valid index.
     */
    @FragmentArg("position")
    int position = -1;

    @ViewById(R.id.frag_edu_exp_et_school)
    EditText schoolEt;
    @ViewById(R.id.frag_edu_exp_et_major)
    EditText majorEt;
    @ViewById(R.id.frag_edu_exp_et_major_description)
    EditText majorDescriptionEt;
    @ViewById(R.id.frag_edu_exp_tv_edu_bg)
    TextView eduBgTv;
    @ViewById(R.id.frag_edu_exp_tv_time_slot)
    TextView timeSlotTv;
    @ViewById(R.id.tv_top_bar_title)
    TextView titleTv;

    /**
     * Display name of the chosen education level, set only by the picker result.
     */
    private String eduExperienceName;

    /**
     * Education level id. It stays -1 until one is loaded in edit mode or picked, and submit
     * refuses to send while it is -1.
     */
    private int eduExperienceId = -1;
    private String schoolName;
    private String strProfessionName;
    private String majorDescriptionStr;
    private String startTimeName;
    private String endTimeName;
    /**
     * Numeric forms of the range from the time-slot picker. An nTimeEnd of 0 makes the range
     * display with the resume_now string instead of an end time.
     */
    private long nTimeStart;
    private long nTimeEnd;

    /**
     * Static, so the id read in init is shared by every instance of this fragment.
     */
    private static String resumeid;

    /**
     * Shown while a request is pending. The failure, error and success paths each dismiss it when
     * mContext is set.
     */
    LoadingDialog mLoadingDialog;

    @Click(R.id.frag_edu_exp_tv_school)
    void selectSchool() {
        // Opens the host BaseActivity with the school-selection fragment id. The answer comes back
        // under request code 28 to schoolForResult.
        Intent intent = new Intent();
        intent.setClass(mContext, BaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("FragmentID", FragmentID.SELECT_SCHOOL_FRAGMENT);
        intent.putExtras(bundle);
        startActivityForResult(intent, 28);
    }

    @AfterViews
    void init() {
        mLoadingDialog = new LoadingDialog(mContext);
        if (resumeData != null && resumeData.getAbstract() != null) {
            if (position == -1) {
                titleTv.setText(getString(R.string.add_edu_experience));
            } else {
                titleTv.setText(getString(R.string.edit_edu_experience));
            }

            resumeid = resumeData.getAbstract().getnResumeId();
            if (TextUtils.isEmpty(resumeid)) {
                onBackPressed();
                return;
            }
            setPageValue();
        } else {
            onBackPressed();
        }
    }

    private void setPageValue() {
        // Only edit mode loads values; in add mode the form stays empty.
        if (position != -1) {
            EducationBackground info = new EducationBackground();
            info = resumeData.getUserEducation().get(position);

            schoolName = info.getStrSchoolName();
            strProfessionName = info.getStrProfessionName();
            startTimeName = info.getStrBeginTime();
            endTimeName = info.getStrEndTime();
            String strTime = "";

            if (!TextUtils.isEmpty(endTimeName)) {
                if (endTimeName.length() >= 8) {
                    strTime = startTimeName.substring(0, 7) + getString(R.string.to) + endTimeName.substring(0, 7);
                } else {
                    strTime = startTimeName.substring(0, 7) + getString(R.string.to) + endTimeName;
                }
            }

            majorDescriptionStr = info.getStrDescription();
            String strEducationName = info.getStrEducationName();
            schoolEt.setText(TextUtils.isEmpty(schoolName) ? "" : schoolName);
            majorEt.setText(TextUtils.isEmpty(strProfessionName) ? "" : strProfessionName);
            eduBgTv.setText(TextUtils.isEmpty(strEducationName) ? "" : strEducationName);
            timeSlotTv.setText(TextUtils.isEmpty(strTime) ? "" : strTime);
            majorDescriptionEt.setText(TextUtils.isEmpty(majorDescriptionStr) ? "" : majorDescriptionStr);
            // Keeps the stored education id so that submit passes the -1 check without the picker
            // being reopened.
            eduExperienceId = Integer.valueOf(info.getEducationid());
        }
    }

    @Click(R.id.frag_edu_exp_tv_major)
    void selectMajor() {
        // The picker's result arrives under code 27 at eduBackgroundForResult, which sets the
        // education level id and its label.
        Intent intent = new Intent();
        intent.setClass(mContext, SelectEducationActivity_.class);
        startActivityForResult(intent, 27);
    }

    @Click(R.id.frag_edu_exp_tv_time_slot)
    void selectSlot() {
        // The chosen range comes back under code 29 to eduTimeSlotForResult.
        Intent intent = new Intent();
        intent.setClass(mContext, SelectTimeSlotActivity_.class);
        startActivityForResult(intent, 29);
    }

    @Click(R.id.ibt_top_bar_back)
    void back() {
        onBackPressed();
    }

    @Click(R.id.bt_top_bar_right)
    void submit() {
        // The text fields are read again from the widgets, so typed edits replace values that were
        // loaded or picked earlier.
        schoolName = schoolEt.getText().toString().trim();
        strProfessionName = majorEt.getText().toString().trim();
        majorDescriptionStr = majorDescriptionEt.getText().toString().trim();
        if(eduExperienceId==-1) {
            ToastUtil.showToastShort(mContext, mContext.getString(R.string.resume_select_education_please));
            return;
        }
        if (TextUtils.isEmpty(schoolName)) {
            ToastUtil.showToastShort(mContext, mContext.getString(R.string.input_school));
            return;
        }
        // The times are sent as the picker's strings, uncut. In edit mode the entry's server id is
        // added and the edit endpoint is used.
        TreeMap<String, Serializable> map = new TreeMap<>();
        map.put("resumeid", resumeid);
        map.put("schoolname", schoolName);
        map.put("professionname", strProfessionName);
        map.put("educationid", eduExperienceId);
        map.put("begintime", startTimeName);
        map.put("endtime", endTimeName);
        String url = "Resume.addEducation";
        if (position != -1) {
            map.put("id", resumeData.getUserEducation().get(position).getnId());
            url = "Resume.editEducation";
        }

        // The dialog is shown before the request starts. onFinish does not dismiss it, so each
        // other callback must.
        mLoadingDialog.show();
        HttpRequest.AsyncHttpRequest(mContext, url, map, new AsyncHttpResponseListener() {

            @Override
            public void onSuccess(Result<Object> objectResult) {
                success(objectResult);
            }

            @Override
            public void onFailure(String failureMsg) {
                // Dismissal depends on mContext being set, but the toast is shown either way.
                if (mContext != null) {
                    mLoadingDialog.dismiss();
                }
                ToastUtil.showToastShort(mContext, failureMsg);
                super.onFailure(failureMsg);
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                if (mContext != null) {
                    mLoadingDialog.dismiss();
                }
                super.onError(statusCode, errorMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Applies a successful response to the local resume. Add mode builds a new entry carrying the
     * server's id and inserts it at index 0. Edit mode overwrites the fields of the entry at
     * position. Both then notify observers and close the page.
     */
    void success(Result<Object> result) {
        if (position == -1) {
            EducationBackground educationBackground = new EducationBackground();
            // With no add result, only the dialog is dismissed. Nothing is added, and the page
            // stays open.
            if(result==null||result.getAddEducationResult()==null){
                if (mContext != null) {
                    mLoadingDialog.dismiss();
                }
                return;
            }
            educationBackground.setnId(result.getAddEducationResult().getnId());
            educationBackground.setStrSchoolName(schoolName);
            educationBackground.setStrDescription(majorDescriptionStr);
            educationBackground.setStrProfessionName(strProfessionName);
            educationBackground.setEducationid(String.valueOf(eduExperienceId));
            // Stored times keep their first 7 characters. An end time containing the resume_now
            // string is kept whole.
            educationBackground.setStrBeginTime(startTimeName == null ? null : startTimeName.substring(0, 7));
            if (endTimeName != null && !endTimeName.contains(mContext.getString(R.string.resume_now))) {
                educationBackground.setStrEndTime(endTimeName.substring(0, 7));
            } else {
                educationBackground.setStrEndTime(endTimeName);
            }
            resumeData.getUserEducation().add(0, educationBackground);
            // Only add mode stores the server's completion percentage in shared preferences.
            SharedPreferencesUtil.editInt(mContext, R.string.FlyApp_nCompletePercent, result.getnCompletePercent());
            ToastUtil.showToastShort(mContext, mContext.getString(R.string.add_success));
        } else {
            resumeData.getUserEducation().get(position).setStrSchoolName(schoolName);
            resumeData.getUserEducation().get(position).setStrDescription(majorDescriptionStr);
            resumeData.getUserEducation().get(position).setStrProfessionName(strProfessionName);
            resumeData.getUserEducation().get(position).setEducationid(String.valueOf(eduExperienceId));
            resumeData.getUserEducation().get(position).setStrBeginTime(startTimeName == null ? null : startTimeName.substring(0,7));
            if (endTimeName != null && !endTimeName.contains(mContext.getString(R.string.resume_now))) {
                resumeData.getUserEducation().get(position).setStrEndTime(endTimeName.substring(0, 7));
            } else {
                resumeData.getUserEducation().get(position).setStrEndTime(endTimeName);
            }
            ToastUtil.showToastShort(mContext, mContext.getString(R.string.edit_success));
        }
        // Observers registered with EditBaseInfoComplete receive the updated resume under code
        // 103.
        EditBaseInfoComplete.getInstance().notifyObserver(103, resumeData);
        if (mContext != null) {
            mLoadingDialog.dismiss();
        }
        onBackPressed();
    }


    @OnActivityResult(27)
    void eduBackgroundForResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The picker returns the name and id inside a nested Bundle stored under the key
            // "bundle".
            eduExperienceName = data.getExtras().getBundle("bundle").getString("name");
            eduExperienceId = data.getExtras().getBundle("bundle").getInt("id");
            eduBgTv.setText(eduExperienceName);
        }
    }

    @OnActivityResult(28)
    void schoolForResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The school picker (FragmentID 31) returns the school's name under NAME_KEY.
            schoolName = data.getExtras().getString(SelectSchoolFragment.NAME_KEY);
            schoolEt.setText(TextUtils.isEmpty(schoolName) ? "" : schoolName);
        }
    }

    @OnActivityResult(29)
    void eduTimeSlotForResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Both the string and numeric forms are read. The display uses the strings cut to 7
            // characters, with the resume_now string replacing the end when nTimeEnd is 0.
            startTimeName = data.getExtras().getString("starttime");
            nTimeStart = data.getExtras().getLong("starttime_int");
            endTimeName = data.getExtras().getString("endtime");
            nTimeEnd = data.getExtras().getLong("endtime_int");
            if (nTimeEnd == 0) {
                timeSlotTv.setText(startTimeName.substring(0, 7) + getResources().getString(R.string.resume_now));
            } else {
                timeSlotTv.setText(startTimeName.substring(0, 7) + getResources().getString(R.string.to) + endTimeName.substring(0, 7));
            }
        }
    }
}
