/*
 * Pager adapter that shows one banner image per page. instantiateItem inflates a page and loads
 * the banner's picture URL into its drawee view through ImageLoader. It then attaches a
 * BannerClickListener that holds this adapter and the banner. Each page object is the page view
 * itself, which is why isViewFromObject compares by identity and destroyItem only removes the
 * view.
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
import com.lanvinex.flyapp.model.Banner;
import com.lanvinex.flyapp.util.ImageLoader;

import java.util.List;

public class HeadPagerAdapter extends PagerAdapter {
    Context context;
    private List<Banner> banners;
    private LayoutInflater inflater;


    public HeadPagerAdapter(Context context, List<Banner> banners) {
        this.context = context;
        this.banners = banners;
        // The inflater is looked up once here and reused for every page.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return (banners == null)?0:banners.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        Banner data = banners.get(position);
        View v = inflater.inflate(R.layout.item_headview_viewpager, container, false);
        SimpleDraweeView iv = (SimpleDraweeView) v.findViewById(R.id.headview_viewpager_iv);
        iv.setVisibility(View.VISIBLE);
        // Each banner needs a non-null picture string, since Uri.parse rejects null.
        ImageLoader.loadUri(Uri.parse(data.getPicture()),iv);

        container.addView(v,0);
        iv.setOnClickListener(new BannerClickListener(this,data));
        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as changed, so notifyDataSetChanged rebuilds all pages
        // from the current banners.
        return POSITION_NONE;
    }


}
