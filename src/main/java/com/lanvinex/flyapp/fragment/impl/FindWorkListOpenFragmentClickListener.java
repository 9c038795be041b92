/*
 * Click listener that starts the sub-activity from the list fragment's context. It passes a bundle
 * whose FragmentID extra holds the personal edit job preference fragment ID, which chooses the
 * screen to open.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.View;

import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.util.FragmentID;

class FindWorkListOpenFragmentClickListener implements android.view.View.OnClickListener {

    private FindWorkListFragment fragment;

    FindWorkListOpenFragmentClickListener(FindWorkListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("FragmentID", FragmentID.PERSONAL_EDIT_JOB_PREFERENCE_FRAGMENT);
        SubActivity_.intent(fragment.mContext).extras(bundle).start();
    }

}
