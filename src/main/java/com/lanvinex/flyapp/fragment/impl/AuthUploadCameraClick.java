/*
 * Click handler on the upload-picture dialog that closes it, then opens the fragment's camera or
 * album choice dialog.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

class AuthUploadCameraClick implements View.OnClickListener {

	final EditAuthenticationFragment fragment;

	AuthUploadCameraClick(EditAuthenticationFragment fragment) {
		this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    	fragment.uploadPicDialog.dismiss();
		fragment.showCameraDialog();
    }
}
