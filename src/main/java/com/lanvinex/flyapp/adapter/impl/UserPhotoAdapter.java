/*
 * Binds each Data item's picture URL into the row's SimpleDraweeView through ImageLoader.loadUri.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.model.Data;
import com.lanvinex.flyapp.util.ImageLoader;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

public class UserPhotoAdapter extends CommonAdapter<Data> {
    public UserPhotoAdapter(Context context, List<Data> beans, int layoutId) {
        super(context, beans, layoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, Data bean, int pos) {
        SimpleDraweeView imageView = (SimpleDraweeView) viewHolder.findView(R.id.iv_user_photo_item);
        String imgurl = bean.getPicture();
        // An empty or null URL is passed on as a null Uri instead of being parsed, so Uri.parse
        // never receives null.
        ImageLoader.loadUri( TextUtils.isEmpty(imgurl)?null:Uri.parse(imgurl),imageView);
    }
}
