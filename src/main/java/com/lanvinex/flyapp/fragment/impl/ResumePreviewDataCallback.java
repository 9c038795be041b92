/*
 * Receives resume data change events and refreshes the matching section of the preview fragment.
 * The fragment's resumeData is cleared first and set again only when the payload is a ResumeData,
 * so any other payload leaves it null. onCompleted does nothing.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Parcelable;

import com.lanvinex.flyapp.callback.ParcelableListener;
import com.lanvinex.flyapp.model.ResumeData;

class ResumePreviewDataCallback implements ParcelableListener{

	final ResumePreviewFragment fragment;
	ResumePreviewDataCallback(ResumePreviewFragment fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onChanged(int event, Parcelable parcelable) {
		// Cleared before the type check, so a null payload or one that is not a ResumeData still
		// wipes the previous value.
		fragment.resumeData=null;
		if (parcelable != null && parcelable instanceof ResumeData) {
			fragment.resumeData = (ResumeData) parcelable;
			switch (event) {
				//更新关于我
				case 101:
					fragment.setAbstract(fragment.resumeData);
				break;
				
				//更新求职意向
				case 102:
					fragment.setWant(fragment.resumeData);
				break;
				
				//更新教育背景
				case 103:
					fragment.setUserEducation(fragment.resumeData);
				break;
				
				//更新学生经历
				case 104:
					fragment.setInSchool(fragment.resumeData);
					break;
					
				//更新培训证书
				case 105:
					fragment.setUserCertificate(fragment.resumeData);
					break;
				// An unknown event code keeps the new resumeData but refreshes no section.
				default:
					break;
			}
		}
	}
	
	@Override
	public void onCompleted() {
		
	}

}
