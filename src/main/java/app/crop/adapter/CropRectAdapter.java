/*
 * Passes each crop rectangle reported by the overlay to the crop image view inside the same
 * UCropView, so the image follows edits to the crop frame.
 */
package app.crop.adapter;

import android.graphics.RectF;

import com.yalantis.ucrop.view.UCropView;

import com.yalantis.ucrop.callback.OverlayViewChangeListener;

public class CropRectAdapter implements OverlayViewChangeListener{
    public final UCropView view;
    
    public CropRectAdapter(UCropView view){
        this.view = view;
    }

    @Override
    public void onCropRectUpdated(RectF cropRect) {
        this.view.getCropImageView().setCropRect(cropRect);
    }
    
}
