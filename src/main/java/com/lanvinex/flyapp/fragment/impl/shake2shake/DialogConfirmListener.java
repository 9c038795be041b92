package com.lanvinex.flyapp.fragment.impl.shake2shake;

import android.os.Bundle;
import android.view.View;

import com.lanvinex.flyapp.activity.base.SubActivity_;

/**
 * Closes the "complete your resume" dialog and opens the resume editor (FragmentID 68).
 */
class DialogConfirmListener implements View.OnClickListener {
    final FindWorkShake2ShakeFragment fragment;

    DialogConfirmListener(FindWorkShake2ShakeFragment fragment) {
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
