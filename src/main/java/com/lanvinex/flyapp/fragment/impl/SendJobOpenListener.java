/*
 * Closes JobDetailFragment's sendJobDialog and starts a SubActivity_ whose bundle carries 68 under
 * FragmentID.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.View;

import com.lanvinex.flyapp.activity.base.SubActivity_;

class SendJobOpenListener implements View.OnClickListener {
    final JobDetailFragment fragment;
    SendJobOpenListener(JobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it is not left open under the new activity.
        fragment.sendJobDialog.dismiss();
        Bundle data = new Bundle();
        data.putInt("FragmentID", 68);
        SubActivity_.builderForContext(fragment.mContext).withBundle(data).start();
    }
}
