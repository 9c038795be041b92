/*
 * Closes sendJobDialog and starts a SubActivity whose bundle holds only the FragmentID key, set to
 * 68; nothing else is passed.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Bundle;
import android.view.View;

import com.lanvinex.flyapp.activity.base.SubActivity_;

class SendJobOpenPageListener implements View.OnClickListener {

    final ShakeJobDetailFragment fragment;

    SendJobOpenPageListener(ShakeJobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendJobDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putInt("FragmentID", 68);
        SubActivity_.builderForContext(fragment.mContext).withBundle(bundle).start();
    }
}
