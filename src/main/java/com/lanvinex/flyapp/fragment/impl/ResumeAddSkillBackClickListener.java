/*
 * Sends every click on its view to the add-skill fragment's setBack method; the clicked view
 * itself is never read.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class ResumeAddSkillBackClickListener implements View.OnClickListener {

    final ResumeAddSkillFragment_ fragment;

    ResumeAddSkillBackClickListener(ResumeAddSkillFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setBack();
    }
}
