/*
 * On click, opens a sub-activity on the add-skill screen, passing the fragment's current resume
 * data in a bundle.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.View;

import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.util.FragmentID;

class ResumeEditAddSkillClickListener implements View.OnClickListener {

    final ResumeEditFragment fragment;

    ResumeEditAddSkillClickListener(ResumeEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // When resumeData is null the click does nothing; the FragmentID value in the bundle
        // selects which screen the sub-activity shows.
        if(fragment.resumeData != null){
            Bundle bundle = new Bundle();
            bundle.putParcelable("resumeData", fragment.resumeData);
            bundle.putInt("FragmentID", FragmentID.RESUME_ADD_SKILL_FRAGMENT);
            SubActivity_.builderForContext(fragment.mContext).withBundle(bundle).start();
        }
    }
}
