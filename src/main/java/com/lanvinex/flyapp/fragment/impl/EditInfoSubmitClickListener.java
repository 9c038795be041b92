/*
 * Passes a click on the submit button of the edit-info screen to the fragment's setSumbitBtn
 * handler and adds nothing else.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class EditInfoSubmitClickListener implements View.OnClickListener {
    final EditIndividualInfoFragment_ fragment;

    EditInfoSubmitClickListener(EditIndividualInfoFragment_ editIndividualInfoFragment_) {
        this.fragment = editIndividualInfoFragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.setSumbitBtn();
    }
}
