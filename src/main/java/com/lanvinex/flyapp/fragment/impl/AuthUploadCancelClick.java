/*
 * Click handler that only dismisses the fragment's upload-picture dialog, leaving the fragment's
 * other state unchanged.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class AuthUploadCancelClick implements View.OnClickListener {

	final EditAuthenticationFragment fragment;

	AuthUploadCancelClick(EditAuthenticationFragment fragment) {
		this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    	fragment.uploadPicDialog.dismiss();
    }
}
