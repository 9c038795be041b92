/*
 * Click handler for one banner: it keeps the adapter and the banner, and on each click passes the
 * banner's URL to UrlRouter along with the adapter's context.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.view.View;

import com.lanvinex.flyapp.model.Banner;
import com.lanvinex.flyapp.util.link.UrlRouter;

class BannerClickListener implements View.OnClickListener {
    final Banner banner;
    final HeadPagerAdapter adapter;
    BannerClickListener(HeadPagerAdapter adapter, Banner banner) {
        this.adapter = adapter;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        // The context is read from the adapter at click time, not when the listener is created.
        UrlRouter.openUrl(adapter.context, banner.getUrl());
    }
}
