package com.lanvinex.flyapp.fragment.impl.shake2shake;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvinex.flyapp.util.link.UrlRouter;

/**
 * Links inside the activity description open through the app's router instead of inside the
 * small description view.
 */
class ContentWebViewClient extends WebViewClient {
    final FindWorkShake2ShakeFragment fragment;

    ContentWebViewClient(FindWorkShake2ShakeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        UrlRouter.openUrl(fragment.mContext, url);
        return true;
    }
}
