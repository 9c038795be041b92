package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.net.Uri;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.app.FlyApp;
import com.lanvinex.flyapp.model.Banner;
import com.lanvinex.flyapp.util.ImageLoader;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

/**
 * Banner images are sized from the screen width, scaled against a 640-pixel reference width.
 */
public class BannerAdapter extends CommonAdapter<Banner> {

    private LinearLayout.LayoutParams layoutParams;
    private int screenWidth = 0;
    private double imageWidth;
    private double margin;
    private SimpleDraweeView bannerImage;
    private List<Banner> banners;

    public BannerAdapter(Context context,
                         List<Banner> data,
                         int layoutId) {
        super(context, data, layoutId);
        this.banners = data;
        screenWidth = FlyApp.getScreenWidth();
        // On a 1080-pixel-wide screen the margin is 15*1080/640 = 25.3 and the image width is
        // 255*1080/640 = 430.3.
        margin = 15 * screenWidth / (double)640;
        imageWidth = 255 * screenWidth / (double)640;
        // Height keeps the 255:164 ratio; a width of 430.3 gives a height of 276. Each row gets its
        // own LayoutParams object with this size.
        layoutParams = new LinearLayout.LayoutParams((int)imageWidth, (int) (164 * imageWidth / (double)255));
    }

    @Override
    public void convert(ViewHolder viewHolder, Banner object, int position) {
        bannerImage = ((SimpleDraweeView) viewHolder.findView(R.id.hlistitem_topic_iv_bg));
        // Every row gets a left margin. Only the last row also gets a right margin; other rows
        // set it to 0.
        layoutParams = new LinearLayout.LayoutParams(layoutParams.width, layoutParams.height);
        layoutParams.leftMargin = (int) margin;
        if (position == banners.size()-1){
            layoutParams.rightMargin = (int) margin;
        }else {
            layoutParams.rightMargin = 0;
        }
        bannerImage.setLayoutParams(layoutParams);
        // The picture string is parsed as given and must be non-null.
        ImageLoader.loadUri(Uri.parse(object.getPicture()),bannerImage);
    }
}
