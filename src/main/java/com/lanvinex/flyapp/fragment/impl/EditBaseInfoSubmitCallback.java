/*
 * Applies a successful base-info save. It copies the edited fields from the fragment and the
 * constructor arguments into resumeData's abstract, mirrors them into user preferences, and hands
 * resumeData to ParcelableDispatcher under key 101. It then posts a Data and a
 * RefreshResumeModuleEvent on EventBus and leaves the screen. Ids still at -1 and empty strings
 * are skipped in most places, so those fields keep their old values. Failures and errors toast the
 * message, and onFinish closes the loading dialog if one exists.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.text.TextUtils;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.dispatch.ParcelableDispatcher;
import com.lanvinex.flyapp.event.RefreshResumeModuleEvent;
import com.lanvinex.flyapp.model.Data;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.ResumePersonalInfo;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.util.UserPreferenceUtil;
import com.lanvinex.flyapp.util.ToastUtil;

import de.greenrobot.event.EventBus;

class EditBaseInfoSubmitCallback extends ApiCallbackAdapter {
	final EditBaseInfoFragment fragment;
	/**
	 * These are the nickname, phone and email the user submitted; an empty value leaves the stored
	 * one untouched.
	 */
	final String nickName ;
	final String tel;
	final String email;

	EditBaseInfoSubmitCallback(EditBaseInfoFragment fragment,String nickName,String tel,String email){
		this.fragment = fragment;
		this.nickName =nickName;
		this.tel = tel;
		this.email =email;
	}

	@Override
	public void onSuccess(Result<Object> result) {
    	// Only the picture value comes from the server reply; every other field comes from the
    	// fragment's own inputs.
    	ResumePersonalInfo resumeDetail = result.getResumeDetail();
    	//将更新的部分设置到 fragment resumeData里面，然后发通知
    	fragment.resumeData.getAbstract().setStrBirthDay(fragment.birTv.getText().toString().trim());
		// -1 is treated as not chosen: sexId 2 is stored as "2", while sexId -1 leaves nSex as it
		// was.
		if(fragment.sexId != -1)
			fragment.resumeData.getAbstract().setnSex(String.valueOf(fragment.sexId));
		if(!TextUtils.isEmpty(nickName))
			fragment.resumeData.getAbstract().setStrNickName(nickName);
		if(!TextUtils.isEmpty(fragment.schoolName))
			fragment.resumeData.getAbstract().setStrAgencyName(fragment.schoolName);
		if(!TextUtils.isEmpty(tel))
			fragment.resumeData.getAbstract().setStrTel(tel);
		if(!TextUtils.isEmpty(email))
		fragment.resumeData.getAbstract().setStrEmail(email);
		// Like the birthday above, the education name is taken from its label without an empty
		// check, so an empty label overwrites the stored name.
		fragment.resumeData.getAbstract().setStrEducationName(fragment.educationTv.getText().toString().trim());
		fragment.resumeData.getAbstract().setStrPicture(resumeDetail.getStrPicture());
		if(!TextUtils.isEmpty(fragment.addressName))
			fragment.resumeData.getAbstract().setStrCityName(fragment.addressName);
		if(!TextUtils.isEmpty(fragment.workAgeStr))
			fragment.resumeData.getAbstract().setStrClassName(fragment.workAgeStr);

		if(fragment.workAge != -1)
			fragment.resumeData.getAbstract().setnClassId(String.valueOf(fragment.workAge));

		if(fragment.addressId != -1)
			fragment.resumeData.getAbstract().setnCityId(String.valueOf(fragment.addressId));


    	// Preferences mostly repeat the same guards. Sex, education id, picture and birthday are
    	// written unconditionally, though, so a sexId of -1 is stored as "-1".
    	if(!TextUtils.isEmpty(fragment.schoolName)){
    		UserPreferenceUtil.putString(fragment.mContext,
    		        R.string.FlyApp_agencyname, fragment.schoolName);
    	}
    	UserPreferenceUtil.putString(fragment.mContext,
                R.string.FlyApp_picture, resumeDetail.getStrPicture());
    	if(fragment.schoolId != -1){
    		UserPreferenceUtil.putString(fragment.mContext,
                    R.string.FlyApp_agencyid, String.valueOf(fragment.schoolId));
    	}
    	if(!TextUtils.isEmpty(tel)){
    		UserPreferenceUtil.putString(fragment.mContext,
                    R.string.FlyApp_tel, tel);
    	}
    	if(!TextUtils.isEmpty(email)){
    		UserPreferenceUtil.putString(fragment.mContext,
                    R.string.FlyApp_email, email);
    	}
    	if(!TextUtils.isEmpty(nickName)){
    		UserPreferenceUtil.putString(fragment.mContext,
                    R.string.FlyApp_username, nickName);
    	}
    	if(!TextUtils.isEmpty(fragment.addressName)){
    		UserPreferenceUtil.putString(fragment.mContext,
    		        R.string.FlyApp_strCityName, fragment.addressName);
    	}
    	if(!TextUtils.isEmpty(fragment.workAgeStr)){
    		UserPreferenceUtil.putString(fragment.mContext,
    		        R.string.FlyApp_strClassname, fragment.workAgeStr);
    	}


    	UserPreferenceUtil.putString(fragment.mContext,
                R.string.FlyApp_sex, String.valueOf(fragment.sexId));
    	if(!TextUtils.isEmpty(fragment.educationName)){
    		UserPreferenceUtil.putString(fragment.mContext,
                    R.string.FlyApp_strEducationName, fragment.educationName);
    	}
    	UserPreferenceUtil.putString(fragment.mContext,
                R.string.FlyApp_educationid, String.valueOf(fragment.educationId));
    	UserPreferenceUtil.putString(fragment.mContext,
                R.string.FlyApp_birthday, fragment.birTv.getText().toString().trim());

		// resumeData is published to the dispatcher and then on EventBus before onBackPressed, so
		// receivers get the updated abstract before the screen is left.
		ParcelableDispatcher.getInstance().notifyChanged(101, fragment.resumeData);


    	// A freshly constructed Data is posted as a plain signal; the refresh event that follows
    	// carries the updated resumeData.
    	EventBus.getDefault().post(new Data());
       	RefreshResumeModuleEvent event = new RefreshResumeModuleEvent(fragment.resumeData);
        EventBus.getDefault().post(event);

    	fragment.onBackPressed();
	}

	@Override
	public void onFailure(int errorCode, String msg) {
		super.onFailure(errorCode, msg);
		// No toast is shown once the fragment's context is null.
		if(fragment.context == null)
			return;
		ToastUtil.showToast(fragment.context, msg);
	}

	@Override
	public void onError(String msg) {
		super.onError(msg);
		if(fragment.context == null)
			return;
    	 ToastUtil.showToast(fragment.context, msg);

	}

	@Override
	public void onFinish() {
        // The null check lets onFinish run even when no loading dialog was created.
        if(fragment.loadingDialog != null){
        	 fragment.loadingDialog.dismiss();
        }
        super.onFinish();
	}
}
