/*
 * WebView whose only change is to measurement: each onMeasure call first invalidates the view and
 * then measures as WebView does, while all four constructors pass straight through.
 */
package com.lanvinex.flyapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BaseWebView extends WebView {
	public BaseWebView(Context context) {
		super(context);
	}

	public BaseWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public BaseWebView(Context context, AttributeSet attrs, int defStyle,
			boolean privateBrowsing) {
		super(context, attrs, defStyle, privateBrowsing);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Queues a redraw on every measure pass, so the content is repainted whenever the layout
		// is measured again.
		invalidate();
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
