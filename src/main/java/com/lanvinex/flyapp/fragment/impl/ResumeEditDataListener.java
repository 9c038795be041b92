/*
 * Receives resume data sent back from other screens and hands it to the section setter on the edit
 * fragment that matches the result code. The codes map as 101 abstract, 102 want, 103 education,
 * 104 in-school and 105 certificate.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Parcelable;

import com.lanvinex.flyapp.callback.ParcelableListener;
import com.lanvinex.flyapp.model.ResumeData;

class ResumeEditDataListener implements ParcelableListener {

    final ResumeEditFragment fragment;

    ResumeEditDataListener(ResumeEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(int resultCode, Parcelable resultData) {

        // The field is cleared first, so a null or non-ResumeData payload leaves the fragment with
        // no resume data at all.
        fragment.resumeData = null;

        if(resultData != null && resultData instanceof ResumeData){
            fragment.resumeData = (ResumeData)resultData;

            // A code outside 101 to 105 still replaces resumeData but updates no section.
            switch (resultCode) {
                case 101:
                    fragment.setAbstract(fragment.resumeData);
                    break;

                //求职目标
                case 102:
                    fragment.setWant(fragment.resumeData);
                    break;

                //用户教育
                case 103:
                    fragment.setUserEducation(fragment.resumeData);
                    break;

                //在校经历
                case 104:
                    fragment.setInSchool(fragment.resumeData);
                    break;

                //职业证书
                case 105:
                    fragment.setUserCertificate(fragment.resumeData);
                    break;
            }
        }
    }

    @Override
    public void onCompleted() {

    }


}
