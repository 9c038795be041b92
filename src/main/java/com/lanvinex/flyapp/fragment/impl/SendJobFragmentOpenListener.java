/*
 * Closes JobDetailFragment's sendJobDialog and starts a SubActivity_ whose bundle carries 64 under
 * FragmentID.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.View;

import com.lanvinex.flyapp.activity.base.SubActivity_;

class SendJobFragmentOpenListener implements View.OnClickListener {
    final JobDetailFragment fragment;
    SendJobFragmentOpenListener(JobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the new activity starts, so it is not left open
        // underneath.
        fragment.sendJobDialog.dismiss();
        Bundle data = new Bundle();
        data.putInt("FragmentID", 64);
        SubActivity_.builderForContext(fragment.mContext).withBundle(data).start();
    }
}
