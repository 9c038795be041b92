/*
 * Routes the camera dialog's three choices back to EditAuthenticationFragment: camera or album
 * starts the matching picture fetch, and each choice then dismisses the fragment's dialog.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.view.CameraDialog;

/**
 * 相机对话框监听
 */
class AuthCameraDialogListener implements CameraDialog.CameraActions {

	final EditAuthenticationFragment fragment;

	AuthCameraDialogListener(EditAuthenticationFragment fragment) {
		this.fragment = fragment;
    }

    @Override
    public void onCamera() {

    	fragment.doCameraGetPic();
    	fragment.dialog.dismiss();

    }

    @Override
    public void onPhotoAlbum() {
        fragment.doGalleryGetPic();

        fragment.dialog.dismiss();
    }

    @Override
    public void onDefault() {
        // On the cancel path nothing is fetched; only the dialog closes.
        fragment.dialog.dismiss();
    }
}
