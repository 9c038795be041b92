/*
 * Keeps link navigation inside the same WebView: every requested URL is loaded into it, and
 * returning true tells the WebView the load was handled.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PrivateProtocolWebClient extends WebViewClient {

	final PrivateProtocolFragment fragment;

	PrivateProtocolWebClient(PrivateProtocolFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

}
