/*
 * Pager adapter for a header carousel that builds one page per ViewPagerModel. Each page is
 * inflated from item_main_headview_viewpager, and its drawee view gets the model's image URL
 * through ImageLoader. The view also gets a MainHeadClickListener that holds this adapter and the
 * model. A null model list yields no pages, and each page object is the view itself, which
 * destroyItem removes.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.ViewPagerModel;
import com.lanvinex.flyapp.util.ImageLoader;

import java.util.List;

public class MainHeadPagerAdapter extends PagerAdapter {
    Context context;
    private List<ViewPagerModel> models;
    private LayoutInflater inflater;


    public MainHeadPagerAdapter(Context context, List<ViewPagerModel> models) {
        this.context = context;
        this.models = models;
        // The inflater is fetched once from the system service and reused for each page.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return (models == null)?0:models.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ViewPagerModel data = models.get(position);
        View v = inflater.inflate(R.layout.item_main_headview_viewpager, container, false);
        SimpleDraweeView iv = (SimpleDraweeView) v.findViewById(R.id.headview_viewpager_iv);
        iv.setVisibility(View.VISIBLE);
        // Each model needs a non-null image URL, since Uri.parse rejects null.
        ImageLoader.loadUri(Uri.parse(data.getImageUrl()),iv);

        container.addView(v,0);
        iv.setOnClickListener(new MainHeadClickListener(this,data));
        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE forces every page to be rebuilt on notifyDataSetChanged, so changes to the
        // models list show up.
        return POSITION_NONE;
    }


}
