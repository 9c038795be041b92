/*
 * Opens the add-skill screen in a sub-activity when any row of the skill list is tapped, passing
 * the fragment's resume data.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.util.FragmentID;

class ResumeEditSkillItemClickListener implements AdapterView.OnItemClickListener {

    final ResumeEditFragment fragment;

    ResumeEditSkillItemClickListener(ResumeEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No resume data means nothing opens; the tapped position is not passed, so every row
        // leads to the same screen.
        if(fragment.resumeData != null){
            Bundle bundle = new Bundle();
            bundle.putParcelable("resumeData", fragment.resumeData);
            bundle.putInt("FragmentID", FragmentID.RESUME_ADD_SKILL_FRAGMENT);
            SubActivity_.builderForContext(fragment.mContext).withBundle(bundle).start();
        }
    }
}
