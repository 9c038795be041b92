package com.lanvinex.flyapp.view.image;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import app.react.views.ImageLoadSubscriber;

/**
 * 原生图片控件，JS 组件名 ImageView：图片地址由 url 属性给出，经 Fresco 解码后显示。
 */
public class ImageViewmanager extends SimpleViewManager<ImageView> {

    private static final String REACT_CLASS = "ImageView";

    private final ReactApplicationContext reactContext;

    public ImageViewmanager(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    protected ImageView createViewInstance(ThemedReactContext context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * An empty url leaves the current image in place.
     */
    @ReactProp(name = "url")
    public void setUrl(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageRequest request = ImageRequest.fromUri(Uri.parse(url));
        Fresco.getImagePipeline().fetchDecodedImage(request, reactContext)
                .subscribe(new ImageLoadSubscriber(this, view), UiThreadImmediateExecutorService.getInstance());
    }
}
