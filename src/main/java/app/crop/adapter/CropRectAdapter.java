package app.crop.adapter;

import android.graphics.RectF;

import com.yalantis.ucrop.view.UCropView;

import app.crop.image.callback.CropRectCallback;

public class CropRectAdapter implements CropRectCallback{
    public final UCropView view;
    
    public CropRectAdapter(UCropView view){
        this.view = view;
    }

    @Override
    public void onCropRectChanged(RectF cropRect) {
        this.view.getCropImageView().setCropRect(cropRect);
    }
    
}
