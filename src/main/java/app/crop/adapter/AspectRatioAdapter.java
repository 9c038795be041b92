/*
 * Forwards each aspect-ratio change reported by the uCrop crop view to the overlay of the same
 * UCropView, so the overlay's target ratio stays matched.
 */
package app.crop.adapter;

import com.yalantis.ucrop.view.UCropView;

import com.yalantis.ucrop.callback.CropBoundsChangeListener;

public class AspectRatioAdapter implements CropBoundsChangeListener{
    public final UCropView view;
    
    public AspectRatioAdapter(UCropView view){
        this.view = view;
    }

    @Override
    public void onCropAspectRatioChanged(float aR)
    {
        this.view.getOverlayView().setTargetAspectRatio(aR);
    }
    
}
