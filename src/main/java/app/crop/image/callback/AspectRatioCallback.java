package app.crop.image.callback;

/**
 * Told when the aspect ratio (width / height) of the image being cropped changes.
 */
public interface AspectRatioCallback {
    void onAspectRatioChanged(float aspectRatio);
}
