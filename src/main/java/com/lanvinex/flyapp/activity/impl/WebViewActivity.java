/*
 * Shows a web page whose URL and title come from the launching intent, with a progress bar, an
 * error page with a refresh button and a full-screen container for custom views. A page client
 * keeps navigation inside the WebView and tracks failure per load. A chrome client moves custom
 * views in and out of the full-screen container and switches orientation. Back first leaves full
 * screen, then walks the page history, and the lifecycle methods pause, resume and destroy the
 * WebView.
 */
package com.lanvinex.flyapp.activity.impl;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.BaseUMFragmentActivity;

/**
 * 用于显示网页的类.
 */
public class WebViewActivity extends BaseUMFragmentActivity implements View.OnClickListener, DownloadListener {
    /**
     * Intent extra keys read in onCreate; callers put the page URL and the top-bar title under
     * them.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";
    protected Button topBarRightButton;
    protected View webViewContainer;
    protected View errorPage;
    protected ProgressBar progressBar;
    protected WebView webView;
    private FrameLayout fullViewContainer;
    private View customView;
    private WebViewChromeClient chromeClient;
    private android.webkit.WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Set by onReceivedError and cleared by onPageStarted; it decides whether onPageFinished hides
     * the error page.
     */
    private boolean loadFailed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_fragment);
        Intent intent = getIntent();
        String targetUrl = intent.getStringExtra(EXTRA_URL);
        String title = intent.getStringExtra(EXTRA_TITLE);
        // Without a URL nothing is bound and no clients are set, so webView stays null; onPause,
        // onResume, onDestroy and onKeyDown check for null for that case.
        if (targetUrl != null) {
            TextView titleView = (TextView) findViewById(R.id.tv_top_bar_title);
            progressBar = (ProgressBar) findViewById(R.id.web_view_progress);
            topBarRightButton = (Button) findViewById(R.id.bt_top_bar_right);
            webView = (WebView) findViewById(R.id.web_view);
            webViewContainer = findViewById(R.id.rl_web_view_container);
            fullViewContainer = (FrameLayout) findViewById(R.id.fl_full_view);
            errorPage = findViewById(R.id.web_error_page);
            errorPage.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            titleView.setText(TextUtils.isEmpty(title) ? "" : title);

            webView.requestFocus();
            webView.setBackgroundColor(0);
            webView.getBackground().setAlpha(0);
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setPluginState(WebSettings.PluginState.ON);
            settings.setBuiltInZoomControls(true);
            settings.setLoadWithOverviewMode(true);
            // setDisplayZoomControls exists from Honeycomb on; built-in zoom stays enabled while
            // the on-screen zoom buttons are hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                settings.setDisplayZoomControls(false);
            }
            // Clients and listeners are installed before loadUrl so the first load already reports
            // progress and errors through them.
            setUpWebView();
            webView.loadUrl(targetUrl);
        }
    }

    public void setUpWebView() {
        webView.setWebViewClient(new WebViewPageClient());
        chromeClient = new WebViewChromeClient();
        webView.setWebChromeClient(chromeClient);
        webView.setDownloadListener(this);
        findViewById(R.id.bt_top_bar_back).setOnClickListener(this);
        findViewById(R.id.tv_web_error_refresh).setOnClickListener(this);
        topBarRightButton.setOnClickListener(this);
    }

    /**
     * Only back and refresh are handled here; the top-bar right button gets this listener too but
     * needs a subclass override to act.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_top_bar_back:
                onBackPressed();
                break;
            case R.id.tv_web_error_refresh:
                webView.reload();
        }
    }

    /**
     * Downloads are not handled in the WebView: the URL is handed to whichever app opens an
     * ACTION_VIEW intent for it.
     */
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * customView is set when a full-screen view is added to fullViewContainer and cleared when it
     * is removed.
     */
    public boolean hasCustomView() {
        return customView != null;
    }

    public void exitCustomView() {
        chromeClient.onHideCustomView();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Back leaves full screen first; the activity closes only when no custom view is shown.
     */
    @Override
    public void onBackPressed() {
        if (hasCustomView()) {
            exitCustomView();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            webView.pauseTimers();
        }
    }

    /**
     * Forces portrait unless landscape was requested, which onShowCustomView does, so resuming
     * while a custom view is shown keeps landscape.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }

        if(getRequestedOrientation()!=ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    
    /**
     * Clears the full-screen container and detaches both clients before destroy, then nulls
     * webView so the later null checks skip it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (webView != null) {
            fullViewContainer.removeAllViews();
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Back key order: leave full screen, else go back in page history, else default handling. A
     * hardware layer, set for pages whose URL contains video=yes, is switched to software before
     * going back.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasCustomView()) {
                exitCustomView();
                return true;
            } else if (webView != null && webView.canGoBack()) {
                if (webView.getLayerType() == View.LAYER_TYPE_HARDWARE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private class WebViewChromeClient extends WebChromeClient {

        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            progressBar.setProgress(newProgress);
        }

        /**
         * Only one custom view is shown at a time. If one is already shown, the new callback is
         * told at once that its view is hidden. The orientation is set to landscape and the
         * WebView hidden in both cases.
         */
        public void onShowCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback callback) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); // 横屏显示
            webView.setVisibility(View.INVISIBLE);
            if (customView != null) {
                callback.onCustomViewHidden();
            } else {
                fullViewContainer.addView(view);
                customView = view;
                customViewCallback = callback;
                fullViewContainer.setVisibility(View.VISIBLE);
                super.onShowCustomView(view, callback);
            }
        }

        /**
         * Does nothing when no custom view is shown. Otherwise it undoes onShowCustomView, tells
         * the saved callback the view is hidden and shows the WebView again.
         */
        public void onHideCustomView() {
            if (customView != null) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                customView.setVisibility(View.GONE);
                fullViewContainer.removeView(customView);
                customView = null;
                fullViewContainer.setVisibility(View.GONE);
                customViewCallback.onCustomViewHidden();
                webView.setVisibility(View.VISIBLE);
                super.onHideCustomView();
            }
        }
    }

    private class WebViewPageClient extends WebViewClient {
        /**
         * Loading the URL here and returning true keeps every link inside this WebView instead of
         * handing it to another app.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        /**
         * Each new load starts in software layer mode, with the progress bar reset to 0 and
         * loadFailed cleared.
         */
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            progressBar.setProgress(0);
            progressBar.setVisibility(View.VISIBLE);
            loadFailed = false;
        }

        /**
         * Example: a failing load sets loadFailed in onReceivedError, so this keeps the error page
         * visible; a later successful reload starts with loadFailed false and hides it. Pages
         * whose URL contains video=yes switch to a hardware layer here.
         */
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && url.contains("video=yes")) { // 遇到视频，加速解码
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            progressBar.setVisibility(View.GONE);
            if (!loadFailed) {
                errorPage.setVisibility(View.GONE);
            }
        }

        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            loadFailed = true;
            errorPage.setVisibility(View.VISIBLE);
            Toast.makeText(getApplicationContext(), "errorCode:" + errorCode + "\ndescription:" + description, Toast.LENGTH_LONG).show();
        }

        /**
         * The base handling is kept. The page content is then replaced by a block showing the SSL
         * error text, and the same text is shown as a toast.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            view.loadDataWithBaseURL(null, "<div style=\"margin-left:16px;margin-right:16px\" >" + error.toString() + "</span><div/>", "text/html", "utf-8", null);
            Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
