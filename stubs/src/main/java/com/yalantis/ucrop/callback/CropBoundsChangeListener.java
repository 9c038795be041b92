// Stand-in for uCrop's CropBoundsChangeListener: what GestureCropImageView reports about the image's aspect ratio.
package com.yalantis.ucrop.callback;

/**
 * Told when the aspect ratio (width / height) of the image being cropped changes.
 */
public interface CropBoundsChangeListener {
    void onCropAspectRatioChanged(float aspectRatio);
}
