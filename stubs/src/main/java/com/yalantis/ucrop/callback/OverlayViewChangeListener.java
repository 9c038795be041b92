// Stand-in for uCrop's OverlayViewChangeListener: what OverlayView reports about its crop frame.
package com.yalantis.ucrop.callback;

import android.graphics.RectF;

/**
 * Told when the crop frame drawn over the image moves or changes size.
 */
public interface OverlayViewChangeListener {
    void onCropRectUpdated(RectF cropRect);
}
