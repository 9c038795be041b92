/*
 * Closes sendJobDialog on ShakeJobDetailFragment when clicked, with no other effect.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class DismissSendJobListener implements View.OnClickListener {

    final ShakeJobDetailFragment fragment;

    DismissSendJobListener(ShakeJobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendJobDialog.dismiss();
    }
}
