package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

/**
 * Sends the next button tap to the fragment's setNext.
 */
class ResumeAddSkillNextClickListener implements View.OnClickListener {

    final ResumeAddSkillFragment_ fragment;

    ResumeAddSkillNextClickListener(ResumeAddSkillFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.setNext();
    }
}
