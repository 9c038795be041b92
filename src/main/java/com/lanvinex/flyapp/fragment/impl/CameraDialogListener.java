/*
 * Handles the three choices of the picture-source dialog. Camera or album starts the matching
 * picture fetch on the fragment, and each choice then closes the fragment's dialog.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.view.CameraDialog;

class CameraDialogListener implements CameraDialog.CameraActions {
    final EditIndividualInfoFragment fragment;

    CameraDialogListener(EditIndividualInfoFragment loadingFragment) {
        this.fragment = loadingFragment;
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
        // This choice only closes the dialog and starts no fetch.
        fragment.dialog.dismiss();
    }
}
