/*
 * Pager adapter for viewing a list of photo URLs, with one zoomable PhotoDraweeView per page. Each
 * page builds a Fresco controller for its URL, reuses the view's old controller, and attaches a
 * PhotoLoadListener and a PhotoClickListener bound to its position. openPhoto passes the URL at a
 * position to BitmapBytesUtil.loadFromUrl. The PhotoClickCallback given at construction is kept in
 * the package-visible listener field.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.util.BitmapBytesUtil;
import com.lanvinex.flyapp.util.ImageLoader;
import com.lanvinex.flyapp.view.photoDraweeView.PhotoDraweeView;

import java.util.List;

public class PhotoViewAdapter extends PagerAdapter {
    private List<String> urls;
    private LayoutInflater inflater;

    /**
     * The page count is fixed when the adapter is built: a null or empty list gives 0, and later
     * changes to urls do not change it.
     */
    private int count = 0;

    private Context context;

    PhotoClickCallback listener;

    public PhotoViewAdapter(Context context, List<String> urls,PhotoClickCallback listener) {
        this.context = context;
        this.urls = urls;
        this.listener = listener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if ((urls!= null)&&(urls.size() > 0)) {
            count = urls.size();
        }
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View v = inflater.inflate(R.layout.single_photoview_activity, container, false);
        PhotoDraweeView iv = (PhotoDraweeView) v.findViewById(R.id.pv);
        // Each page's click listener is bound to its own position, which identifies the photo that
        // was tapped.
        iv.setOnClickListener(new PhotoClickListener(this,position));

        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();

        controller.setUri(Uri.parse(urls.get(position)));
        // Passing the old controller lets Fresco reuse it instead of building a fresh one for the
        // view.
        controller.setOldController(iv.getController());
        controller.setControllerListener(new PhotoLoadListener(this,iv));
        ImageLoader.setControllerFromBuilder(iv, controller);

        // If adding the page throws, the exception is printed and the view is still returned, so
        // the pager does not crash.
        try {
            container.addView(v, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void openPhoto(int position){
        // position must be within urls, or get throws IndexOutOfBoundsException.
        String url = urls.get(position);
        BitmapBytesUtil.loadFromUrl(context,url);
    }

    public interface PhotoClickCallback{
        void onPhotoClick(int position);
    }

}
