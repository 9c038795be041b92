// Stand-in for TUIKit's UserIconView: a user's avatar. It shows the first of the given picture
// URLs through Glide, and the default picture until one has loaded or when there is none.
package com.tencent.qcloud.tim.uikit.component.gatherimage;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;

import java.util.List;

public class UserIconView extends FrameLayout {
    public ImageView iconView;
    public int defaultImageResId;

    public UserIconView(Context context) {
        super(context);
        init();
    }

    public UserIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    void init() {
        iconView = new ImageView(getContext());
        iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(iconView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDefaultImageResId(int resId) {
        defaultImageResId = resId;
        iconView.setImageResource(resId);
    }

    public void setIconUrls(List<?> iconUrls) {
        if (defaultImageResId != 0) {
            iconView.setImageResource(defaultImageResId);
        }
        if (iconUrls == null || iconUrls.isEmpty() || iconUrls.get(0) == null) {
            return;
        }
        String url = iconUrls.get(0).toString();
        if (!TextUtils.isEmpty(url)) {
            GlideEngine.loadImage(iconView, url, null);
        }
    }
}
