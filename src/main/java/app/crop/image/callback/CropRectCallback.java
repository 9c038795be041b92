package app.crop.image.callback;

import android.graphics.RectF;

/**
 * Told when the crop frame drawn over the image moves or changes size.
 */
public interface CropRectCallback {
    void onCropRectChanged(RectF cropRect);
}
