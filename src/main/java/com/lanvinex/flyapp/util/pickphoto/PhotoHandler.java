package com.lanvinex.flyapp.util.pickphoto;

import android.app.Activity;

/**
 * An interface for classes which can process the results
 * of a crop-action
 *
 */
public interface PhotoHandler {

    /**
     * Called when a photo was cropped successfully, with the file-path
     */
    void onPhotoCropped(String path);

    /**
     * Called when cropping was cancelled
     */
    void onCropCancel();

    /**
     * Called when cropping was unsuccessful
     */
    void onCropFailed(String message);

    /**
     * Should return the calling Activity
     */
    Activity getContext();

    /**
     * Should return the crop parameters.
     */
    PhotoOptions getCropParams();
}
