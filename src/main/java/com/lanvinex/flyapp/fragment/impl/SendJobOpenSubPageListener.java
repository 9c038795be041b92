/*
 * Closes the send job dialog, then starts a sub activity whose Bundle carries only a FragmentID of
 * 68, with no job or company data.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.View;

import com.lanvinex.flyapp.activity.base.SubActivity_;

class SendJobOpenSubPageListener implements View.OnClickListener {
    final RecommendJobDetailFragment fragment;

    SendJobOpenSubPageListener(RecommendJobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.sendJobDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putInt("FragmentID", 68);
        SubActivity_.builderForContext(this.fragment.mContext).withBundle(bundle).start();
    }
}
