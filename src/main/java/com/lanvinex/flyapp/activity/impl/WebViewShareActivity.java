/*
 * Adds a JavaScript bridge to the web page screen. Each JavascriptInterface method posts a
 * runnable to a handler made on the main thread in onCreate, since the WebView invokes bridge
 * methods on a background thread. The top-bar right button runs the page's getShareInfo script.
 * ShareClickListener takes one pending ShareInfo and shares it to the platform whose view was
 * clicked in the share dialog.
 */
package com.lanvinex.flyapp.activity.impl;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.share.ShareBuilder;
import com.lanvinex.flyapp.share.ShareManager;
import com.lanvinex.flyapp.view.ShareDialog;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 支持分享的WebView.
 */
public class WebViewShareActivity extends WebViewActivity {
    /**
     * Bounded to 10 entries; ShareClickListener removes one per click with poll, which returns
     * null when the queue is empty.
     */
    Queue<ShareInfo> pendingShares = new LinkedBlockingQueue<ShareInfo>(10);
    ShareDialog shareDialog;
    View.OnClickListener shareClickListener;
    private Handler handler;
    private ShareBuilder shareApi = ShareManager.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTag(getResources().getString(R.string.web_share_page));
        if (webView != null) {
            // Registered only when the base onCreate bound a WebView, which it does only when a
            // URL was supplied; page scripts reach this activity under that name.
            webView.addJavascriptInterface(this, "zun1Js");
        }
        handler = new Handler();
    }

    /**
     * The base class handles back and refresh first; the right button runs the page's getShareInfo
     * script, skipped while the WebView has no URL.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_top_bar_right:
                if (!TextUtils.isEmpty(webView.getUrl())) {
                    webView.loadUrl("javascript:getShareInfo()");
                }
                break;
        }
    }

    /**
     * ShareRunnable receives link before description, unlike this method's parameter order.
     */
    @JavascriptInterface
    public void share(String title, String description, String link) {
        handler.post(new ShareRunnable(this, title, link, description));
    }

    @JavascriptInterface
    public void setTitleMethod(String title) {
        if (title != null) {
            handler.post(new ShareTitleUpdater(this, title));
        }
    }

    @JavascriptInterface
    public void setAtbVisible(String Visibility) {
        if (!TextUtils.isEmpty(Visibility)) {
            handler.post(new TopBarVisibilityUpdater(this, Visibility));
        }
    }

    @JavascriptInterface
    public void setShareBtnVisible(String shareBtnVisibility) {
        handler.post(new WebViewVisibilityUpdater(this, shareBtnVisibility));
    }

    //关闭网页
    @JavascriptInterface
    public void closeWebPage() {
        handler.post(new FinishActivityRunnable(this));
    }

    //页面跳转的方法
    @JavascriptInterface
    public void navigation(String url) {
        if (!TextUtils.isEmpty(url)) {
            handler.post(new OpenUrlRunnable(this, url));
        }
    }

    /**
     * 跳转到认证页面.
     */
    @JavascriptInterface
    public void jumpToAuthPage() {
        handler.post(new AuthStatusRunnable(this));
    }

    /**
     * 调用用户的浏览器去浏览外部链接.
     * @param url url
     */
    @JavascriptInterface
    public void openBrowser(String url) {
        handler.post(new ViewUrlRunnable(this, url));
    }

    /**
     * Does nothing unless the bundle is non-null and fragmentId is nonzero; the id is written into
     * the bundle under FragmentID before SubActivity_ is started.
     */
    public void openSubPage(int fragmentId, Bundle bundle) {
        if (bundle != null && fragmentId != 0) {
            bundle.putInt("FragmentID", fragmentId);
            SubActivity_.intentBuilder(this).withBundle(bundle).start();
        }
    }

    static class ShareInfo {
        String title;
        String description;
        String link;
    }

    /**
     * Each click consumes one pending ShareInfo; with the queue empty, nothing is shared and the
     * dialog stays open. The two WEIXIN targets get the share_content string plus title, target
     * URL and image fields. RENREN and SINA get title and description joined as the content.
     */
    class ShareClickListener implements View.OnClickListener {
        public void onClick(View v) {
            ShareInfo shareInfo = pendingShares.poll();
            if (shareInfo != null) {
                String title = shareInfo.title;
                String description = shareInfo.description;
                String link = shareInfo.link;
                switch (v.getId()) {
                    case R.id.tv_wxcircle:
                        shareApi.setShareContent(getString(R.string.share_content)).setTitle(title).setTargetUrl(description).setImageUrl(link).share(WebViewShareActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case R.id.tv_wxfriend:
                        shareApi.setShareContent(getString(R.string.share_content)).setTitle(title).setTargetUrl(description).setImageUrl(link).share(WebViewShareActivity.this, SHARE_MEDIA.WEIXIN);
                        break;
                    case R.id.tv_renren:
                        shareApi.setShareContent(title + description).setImageUrl(link).share(WebViewShareActivity.this, SHARE_MEDIA.RENREN);
                        break;
                    case R.id.tv_weibo:
                        shareApi.setShareContent(title + description).setImageUrl(link).share(WebViewShareActivity.this, SHARE_MEDIA.SINA);
                        break;
                }
                shareDialog.dismiss();
            }
        }
    }
}
