/*
 * Shows one of three bundled HTML pages in a transparent WebView. The page is picked by the
 * protocol_type argument, and the top-bar title and page name are set to match. Links are followed
 * inside the same WebView.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * description ：隐私协议
 */

@EFragment(R.layout.fragment_private_protocol)
public class PrivateProtocolFragment extends SubBasicFragment
{

    /**
     * Argument key; callers pass one of the constants below as its value.
     */
    public static final String PROTOCOL_TYPE = "protocol_type";
    @FragmentArg(PROTOCOL_TYPE)
    int type = 1;
    @ViewById(R.id.web_view_protocol_content)
    WebView webView;
    @ViewById(R.id.tv_top_bar_title)
    TextView tvTitle;

    /**
     *来源 隐私保护协议
     * */
    public static final int PROTOCOL_PRIVATE = 1;
    /**
     *来源 新人帮助
     * */
    public static final int NEW_HELP = 2;
    /**
     *来源 活动介绍
     * */
    public static final int ACTIVITY = 3;

    @AfterViews
    void init()
    {
        webView.requestFocus();
        // Both the color and the background drawable's alpha are set to 0, so the layout behind
        // shows through.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //设置webview缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadWithOverviewMode(true);
        // setDisplayZoomControls exists only from Honeycomb on. With it off, pinch zoom still
        // works but the on-screen buttons are hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            webSettings.setDisplayZoomControls(false);
        }

        // Any other type loads no page and leaves the title as the layout sets it.
        switch (type){
            case PROTOCOL_PRIVATE:
                tvTitle.setText(getResources().getString(R.string.private_protocol));
                webView.loadUrl("file:///android_asset/html/protocol.html");
                break;
            case NEW_HELP:
                tvTitle.setText(getResources().getString(R.string.new_help));
                webView.loadUrl("file:///android_asset/html/help.html");
                break;
            case ACTIVITY:
                tvTitle.setText(getResources().getString(R.string.activity_introduce));
                webView.loadUrl("file:///android_asset/html/activity_introduce.html");
                break;
        }
        // The page name is the trimmed title plus the page suffix. For an unknown type it falls
        // back to the layout's title text.
        setPageFunction(tvTitle.getText().toString().trim() + getResources().getString(R.string.page));

        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Loading the URL in this view and returning true keeps navigation inside the
                // WebView rather than handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Click(R.id.ibt_top_bar_back)
    void back()
    {
        onBackPressed();
    }

}
