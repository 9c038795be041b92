// Stand-in for the uCrop fork's UCropView: the crop screen's view, holding the image (GestureCropImageView) and the
// crop frame over it (OverlayView), joined through the app's adapters: the image's aspect ratio goes to the frame
// (AspectRatioAdapter) and the frame goes back to the image (CropRectAdapter).
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.crop.adapter.AspectRatioAdapter;
import app.crop.adapter.CropRectAdapter;

public class UCropView extends FrameLayout {

    private final GestureCropImageView cropImageView;
    private final OverlayView overlayView;

    public UCropView(Context context) {
        this(context, null);
    }

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cropImageView = new GestureCropImageView(context);
        overlayView = new OverlayView(context);
        addView(cropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cropImageView.setCropBoundsChangeListener(new AspectRatioAdapter(this));
        overlayView.setOverlayViewChangeListener(new CropRectAdapter(this));
    }

    public GestureCropImageView getCropImageView() {
        return cropImageView;
    }

    public OverlayView getOverlayView() {
        return overlayView;
    }
}
