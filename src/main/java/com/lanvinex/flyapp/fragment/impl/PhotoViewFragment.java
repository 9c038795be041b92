package com.lanvinex.flyapp.fragment.impl;

import android.support.v4.view.ViewPager;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.impl.PhotoViewAdapter;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * 查看大图：可左右滑动，点击图片关闭
 */
@EFragment(R.layout.view_pager_indicator)
public class PhotoViewFragment extends SubBasicFragment {
    @ViewById(R.id.view_pager_indicator_viewpager)
    ViewPager viewPager;

    /**
     * 图片地址列表和最先显示的位置
     */
    @FragmentArg("image_url_slist_key")
    ArrayList<String> urls;
    @FragmentArg("index_key")
    int index;

    @AfterViews
    void init() {
        viewPager.setAdapter(new PhotoViewAdapter(mContext, urls, new PhotoBackListener(this)));
        if (urls != null && index >= 0 && index < urls.size()) {
            viewPager.setCurrentItem(index);
        }
    }
}
