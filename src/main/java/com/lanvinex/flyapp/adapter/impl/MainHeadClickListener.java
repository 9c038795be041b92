/*
 * Click handler for one main header page; it opens the page model's URL through UrlRouter, using
 * the adapter's context.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.view.View;

import com.lanvinex.flyapp.model.ViewPagerModel;
import com.lanvinex.flyapp.util.link.UrlRouter;

class MainHeadClickListener implements View.OnClickListener {
    final MainHeadPagerAdapter adapter;
    final ViewPagerModel model;
    MainHeadClickListener(MainHeadPagerAdapter adapter, ViewPagerModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // A page with no URL ignores clicks instead of passing null to UrlRouter.
        if (model.getUrl() != null) {
            UrlRouter.openUrl(adapter.context, model.getUrl());
        }
    }
}
