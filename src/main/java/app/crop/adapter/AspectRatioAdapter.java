package app.crop.adapter;

import com.yalantis.ucrop.view.UCropView;

import app.crop.image.callback.AspectRatioCallback;

public class AspectRatioAdapter implements AspectRatioCallback{
    public final UCropView view;
    
    public AspectRatioAdapter(UCropView view){
        this.view = view;
    }

    @Override
    public void onAspectRatioChanged(float aR)
    {
        this.view.getOverlayView().setTargetAspectRatio(aR);
    }
    
}
