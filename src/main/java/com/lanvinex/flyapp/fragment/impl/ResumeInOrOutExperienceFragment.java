/*
 * Adds or edits one in-school experience entry of a resume, with the mode chosen by the position
 * argument: -1 means add, any other value is an index into resumeData's in-school list. After
 * views are bound, afterView sets the title and mode, closes the screen when the resume has no id,
 * and otherwise lets setPageValue pre-fill the fields from the chosen entry. The time row opens a
 * picker whose result, under request code 107, fills the start and end strings. Submit checks the
 * three text fields and posts them to the add or edit endpoint. On success it updates resumeData
 * in place, notifies observers with code 104 and closes the screen.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.impl.SelectTimeSlotActivity_;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.mode.impl.EditBaseInfoComplete;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.ResumeData;
import com.lanvinex.flyapp.model.UniversityExperience;
import com.lanvinex.flyapp.nets.AsyncHttpResponseListener;
import com.lanvinex.flyapp.nets.HttpRequest;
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

@EFragment(R.layout.fragment_edit_experience_layout)
public class ResumeInOrOutExperienceFragment extends SubBasicFragment
{
    /**
     * Matches the name of urlStyle's argument, but afterView always reassigns urlStyle from
     * position, so a passed value does not decide the mode.
     */
    public static final String URLSTYLE_KEY = "urlStyle_Key";
    /**
     * These are the two values submit switches on to choose the request name.
     */
    public static final int ADD_INSCHOOL = 0; // 添加院校经历
    public static final int EDIT_INSCHOOL = 1; // 修改院校经历

    /**
     * Changed in place on success and handed to observers, so holders of the same object see the
     * new or edited entry.
     */
    @FragmentArg("resumeData")
    ResumeData resumeData;
    @ViewById(R.id.ibt_top_bar_back)
    public ImageButton backBtn;
    @ViewById(R.id.tv_top_bar_title)
    public TextView titleTv;
    @ViewById(R.id.group_name_et)
    public EditText groupEt;
    @ViewById(R.id.job_name_et)
    public EditText jobEt;
    @ViewById(R.id.time_rl)
    public RelativeLayout timeRl;
    @ViewById(R.id.tv_time_name)
    public TextView timeNameTv;
    @ViewById(R.id.experience_et)
    public EditText experienceEt;
    @ViewById(R.id.bt_top_bar_right)
    public Button sumbitBtn;

    LoadingDialog loadingDialog;
    private String resumeid;

    private String strTime;
    String strStartTime;
    String strEndTime;
    /**
     * Both stay -1 until the picker returns; an end value of 0 marks an entry with no end date.
     */
    private long startTimeInt = -1;
    private long endTimeInt = -1;
    Context context;
    private String groupStr;
    private String jobStr;
    private String experienceStr;
    @FragmentArg("urlStyle_Key")
    int urlStyle = 0;
    /**
     * Default -1 selects add mode; any other value must be a valid index into
     * resumeData.getInSchool().
     */
    @FragmentArg("position")
    int position = -1;

    @AfterViews
    public void afterView() {
        context = getActivity();
        loadingDialog = new LoadingDialog(context);
        // The mode comes from position alone, so add and edit titles and endpoints always match
        // the position argument.
        if(position==-1){
            urlStyle = ADD_INSCHOOL;
            titleTv.setText(getString(R.string.add_other_experience));
        } else{
            urlStyle = EDIT_INSCHOOL;
            titleTv.setText(getString(R.string.resume_experience_edit));
        }
        sumbitBtn.setText(getString(R.string.resume_sure));
        // The assignment inside the condition stores the resume id; a null resumeData, a null
        // abstract or an empty id closes the screen before setPageValue can touch the list.
        if (resumeData == null
                || resumeData.getAbstract() == null
                || TextUtils.isEmpty(resumeid = resumeData.getAbstract().getnResumeId())) {
            onBackPressed();
            return;
        }
        setPageValue();
    }

    private void setPageValue() {
        if(position!=-1){
            UniversityExperience universityExperience = new UniversityExperience();
            // An empty list drops back to add mode even though a position was passed, so submit
            // and success take the add path.
            if(resumeData.getInSchool().size()<1){
                position = -1; // 没有院校经历
                urlStyle = ADD_INSCHOOL; // 设置为添加院校经历
                titleTv.setText(getString(R.string.add_other_experience));
                return;
            }
            universityExperience = resumeData.getInSchool().get(position);
            groupStr = universityExperience.getStrSchoolName();
            jobStr = universityExperience.getStrPosition_Award();
            strStartTime = universityExperience.getStrBeginTime();
            strEndTime = universityExperience.getStrEndTime();
            // Builds the label shown in the time row and passed to the picker, e.g. "2015" and
            // "2018" give "2015至2018".
            strTime = strStartTime + "至" + strEndTime;
            experienceStr = universityExperience.getStrDescription();
            groupEt.setText(TextUtils.isEmpty(groupStr)?"":groupStr);
            jobEt.setText(TextUtils.isEmpty(jobStr)?"":jobStr);
            timeNameTv.setText(TextUtils.isEmpty(strTime)?"":strTime);
            experienceEt.setText(TextUtils.isEmpty(experienceStr)?"":experienceStr);
        }
    }

    @Click(R.id.time_rl)
    public void setTimeRl() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(context, SelectTimeSlotActivity_.class);
        // In add mode strTime is still null, so the picker receives no preset range.
        bundle.putString("strTime",strTime);
        intent.putExtras(bundle);
        startActivityForResult(intent, 107);
    }

    @OnActivityResult(107)
    void OnActivityResultTime(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) { // 时间选择回调
            Bundle bundle = data.getExtras();
            strStartTime = bundle.getString("starttime");
            strEndTime = bundle.getString("endtime");
            startTimeInt = data.getExtras().getLong("starttime_int");
            endTimeInt = data.getExtras().getLong("endtime_int");
            // An end value of 0 shows the start plus the resume_now string; both branches keep
            // only the first seven characters of each date string.
            if (endTimeInt == 0) {
                timeNameTv.setText(strStartTime.substring(0, 7)
                        + getResources().getString(R.string.resume_now));
            } else {
                timeNameTv.setText(strStartTime.substring(0, 7)
                        + " 至 " + strEndTime.substring(0, 7));
            }
        }
    }


    @Click(R.id.bt_top_bar_right)
    void submit(){

        // Trimming means input made only of whitespace counts as empty in the checks below.
        groupStr = groupEt.getText().toString().trim();
        jobStr = jobEt.getText().toString().trim();
        experienceStr = experienceEt.getText().toString().trim();

        // Only the first empty field, tested in the order unit, position, content, is reported,
        // and nothing is sent.
        if (TextUtils.isEmpty(groupStr)) {
            ToastUtil.showToastShort(context, "请输入单位");
            return;
        } else if (TextUtils.isEmpty(jobStr)) {
            ToastUtil.showToastShort(context, "请输入职位");
            return;
        } else if (TextUtils.isEmpty(experienceStr)) {
            ToastUtil.showToastShort(context, "请输入经历内容");
            return;
        }

        // begintime and endtime go out as-is, so they are null in add mode when no time has been
        // picked.
        TreeMap<String, Serializable> treeMap = new TreeMap<String, Serializable>();
        treeMap.put("resumeid" , resumeData.getAbstract().getnResumeId());
        treeMap.put("position_award", jobStr);
        treeMap.put("schoolname", groupStr);
        treeMap.put("description", experienceStr);
        treeMap.put("begintime", strStartTime);
        treeMap.put("endtime", strEndTime);

        String url = "";
        switch (urlStyle) {
            case ADD_INSCHOOL: // 添加院校
                url = "Resume.addInschool";
                break;
            case EDIT_INSCHOOL: // 修改院校
                url = "Resume.editinSchool";
                // Editing also sends the server id of the entry at position, read from the same
                // list that setPageValue used.
                treeMap.put("id", resumeData.getInSchool().get(position).getnId());
                break;
            default:
                break;
        }
        // The dialog is dismissed again in success, onFailure and onError, so each reply path
        // closes it.
        loadingDialog.show();
        HttpRequest.AsyncHttpRequest(mContext, url, treeMap,
                new AsyncHttpResponseListener() {

                    @Override
                    public void onSuccess(Result<Object> result) {
                        success(result);
                    }

                    @Override
                    public void onFailure(String failureMsg) {
                        if (mContext != null) {
                            loadingDialog.dismiss();
                        }
                        ToastUtil.showToastShort(mContext, failureMsg);
                        super.onFailure(failureMsg);
                    }

                    @Override
                    public void onError(int statusCode, String errorMsg) {
                        if (mContext != null) {
                            loadingDialog.dismiss();
                        }
                        super.onError(statusCode, errorMsg);
                    }
                });
    }

    void success(Result<Object> result) {
        // Branches on position rather than urlStyle; afterView and setPageValue always set both
        // together, so they agree.
        if (position == -1) {
            UniversityExperience universityExperience = new UniversityExperience();
            if (result != null && result.getInschoolAddReturn() != null) {
                universityExperience.setnId(result.getInschoolAddReturn().getnId());
            } else {
                if (mContext != null) {
                    loadingDialog.dismiss();
                }
                onBackPressed();
                return;
            }
            universityExperience.setStrPosition_Award(jobStr);
            universityExperience.setStrSchoolName(groupStr);
            universityExperience.setStrDescription(experienceStr);
            universityExperience.setStrBeginTime(strStartTime);
            universityExperience.setStrEndTime(strEndTime);
            // Inserted at index 0 so the new entry comes first in the list observers receive.
            resumeData.getInSchool().add(0,universityExperience);
            // Stores the completion percentage returned by the server in shared preferences.
            SharedPreferencesUtil.editInt(mContext, R.string.FlyApp_nCompletePercent, result.getnCompletePercent());
            ToastUtil.showToastShort(mContext, mContext.getString(R.string.add_success));
        } else {
            resumeData.getInSchool().get(position).setStrPosition_Award(jobStr);
            resumeData.getInSchool().get(position).setStrSchoolName(groupStr);
            resumeData.getInSchool().get(position).setStrDescription(experienceStr);
            resumeData.getInSchool().get(position).setStrBeginTime(String.valueOf(strStartTime));
            resumeData.getInSchool().get(position).setStrEndTime(strEndTime);
            ToastUtil.showToastShort(mContext, mContext.getString(R.string.edit_success));
        }
        // Observers of EditBaseInfoComplete get code 104 with the updated resumeData after both
        // add and edit.
        EditBaseInfoComplete.getInstance().notifyObserver(104,resumeData);
        if (mContext != null) {
            loadingDialog.dismiss();
        }
        onBackPressed();
    }

    @Click(R.id.ibt_top_bar_back)
    void back(){
        onBackPressed();
    }
}
