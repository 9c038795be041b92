/*
 * Binds rich-content rows where each item is either text or an image, chosen by its type string:
 * one view is shown and the other hidden. Image rows are sized to fit within maxImageWidth and
 * keep the item's aspect ratio. A click on an image goes through ImageClickListener back to
 * openImageViewer, which opens SubActivity_ with that one URL. The textView and imageView fields
 * are reassigned on every bind, so between calls they refer only to the row bound last.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.app.FlyApp;
import com.lanvinex.flyapp.model.CooperationDetailContentList;
import com.lanvinex.flyapp.util.DensityUtil;
import com.lanvinex.flyapp.util.ImageLoader;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CooperationDetailAdapter extends CommonAdapter<CooperationDetailContentList> {
    private static final String TEXT_TYPE = "text";
    private static final String IMG_TYPE = "img";

    private int screenWidth;
    private TextView textView;
    private SimpleDraweeView imageView;
    private List<CooperationDetailContentList> items;
    private int maxImageWidth;


    public CooperationDetailAdapter(Context context, List<CooperationDetailContentList> beans, int layoutId) {
        super(context, beans, layoutId);
        this.items = beans;
        screenWidth = ((FlyApp)context.getApplicationContext()).getSavedScreenWidth();
        // Widest an image may be drawn: the saved screen width minus DensityUtil.dpToPx(context,
        // 20).
        maxImageWidth = ((FlyApp)context.getApplicationContext()).getSavedScreenWidth()-DensityUtil.dpToPx(context,20.0F);

    }

    @Override
    public void convert(ViewHolder viewHolder, final CooperationDetailContentList bean, int position) {
        textView = ((TextView)viewHolder.findView(R.id.listitem_topic_show_tv));
        imageView = ((SimpleDraweeView)viewHolder.findView(R.id.listitem_topic_show_sdv));
        // A type string other than text or img changes neither view's visibility, so that row
        // keeps whatever a recycled row last set.
        if (bean.getStrType().equals(TEXT_TYPE)){
            textView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            textView.setText(bean.getStrValue());

        }
        else if (bean.getStrType().equals(IMG_TYPE)){
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.loadUri(Uri.parse(bean.getStrValue()),imageView);
            // This cast requires the image's parent in the row layout to be a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // An image at least maxImageWidth wide is shrunk to that width, and its height is
            // scaled with integer arithmetic. For example, with a limit of 1000, a 2000 x 900
            // image becomes 1000 x 450, while a 600 x 400 image keeps its own size.
            lp.width = bean.getStrWidth()>=maxImageWidth?maxImageWidth:bean.getStrWidth();
            lp.height = bean.getStrWidth()>=maxImageWidth?(maxImageWidth* bean.getStrHeight()/ bean.getStrWidth()): bean.getStrHeight();
            imageView.setLayoutParams(lp);
            imageView.setOnClickListener(new ImageClickListener(this, bean));
        }

        // The bottom view is visible only on the last row and is hidden on every other row,
        // including recycled ones.
        viewHolder.findView(R.id.listitem_topic_show_bottom).setVisibility(position == getCount() -1 ?View.VISIBLE : View.GONE);
    }
    /**
     * Puts fragment ID 62, the start index and a one-element URL list into a bundle, then starts
     * SubActivity_ through its builder with that bundle.
     */
    final void openImageViewer(int index, String url){
        ArrayList<String> urlList = new ArrayList<>();
        urlList.add(url);
        Bundle bundle = new Bundle();
        bundle.putInt("FragmentID", 62);
        bundle.putInt("index_key", index);
        bundle.putStringArrayList("image_url_slist_key", urlList);
        Intent intent = new Intent();
        intent.setClass(context, SubActivity.class);
        intent.putExtras(bundle);
        SubActivity_.builderForContext(context).withBundle(bundle).start();
    }
}
