// Stand-in for TUIKit's GlideEngine: loads images into views with Glide.
package com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.nostra13.universalimageloader.core.assist.ImageSize;

public class GlideEngine {

    /**
     * An empty URL leaves the view as it is. A size, when given, is the size loaded.
     */
    public static void loadImage(ImageView imageView, String url, ImageSize size) {
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).load(url);
        if (size != null && size.getWidth() > 0 && size.getHeight() > 0) {
            request = request.apply(new RequestOptions().override(size.getWidth(), size.getHeight()));
        }
        request.into(imageView);
    }

    /**
     * Centre-cropped, with corners rounded by radius pixels (0 keeps them square).
     */
    public static void loadCornerImage(ImageView imageView, String url, RequestListener<Drawable> listener, float radius) {
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        RequestOptions options = radius > 0
                ? new RequestOptions().transforms(new CenterCrop(), new RoundedCorners((int) radius))
                : new RequestOptions().centerCrop();
        Glide.with(imageView.getContext()).load(url).apply(options).listener(listener).into(imageView);
    }
}
