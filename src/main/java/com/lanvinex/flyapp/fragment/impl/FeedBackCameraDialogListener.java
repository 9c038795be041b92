/*
 * Handles the three camera dialog choices for the feedback fragment. Camera and photo album each
 * start the matching picture request and then dismiss the dialog, while the default choice only
 * dismisses it.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.view.CameraDialog;

class FeedBackCameraDialogListener implements CameraDialog.CameraActions {

    private FeedBackFragment fragment;

    FeedBackCameraDialogListener(FeedBackFragment fragment) {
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
        fragment.dialog.dismiss();
    }

}
