/*
 * A Fresco controller listener that, once the final image is set, passes the image's width and
 * height to the PhotoDraweeView it was built for.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.lanvinex.flyapp.view.photoDraweeView.PhotoDraweeView;

class PhotoLoadListener extends BaseControllerListener {
    final PhotoViewAdapter adapter;
    final PhotoDraweeView view;

    PhotoLoadListener(PhotoViewAdapter adapter, PhotoDraweeView view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        // The untyped base callback hands over a plain Object, which is cast to ImageInfo here.
        applyImageSize(id, (ImageInfo) imageInfo, animatable);
    }

    /**
     * Runs the base callback first, then updates the view's size; a null ImageInfo skips the
     * update call.
     */
    public void applyImageSize(String id, ImageInfo imageInfo, Animatable animatable){
        super.onFinalImageSet(id, imageInfo, animatable);
        if (imageInfo != null) {
            view.update(imageInfo.getWidth(), imageInfo.getHeight());
        }
    }
}
