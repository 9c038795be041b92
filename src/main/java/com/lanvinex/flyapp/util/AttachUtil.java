/*
 * Reports whether a list, scroll view or web view is at its top edge; a null view counts as at the
 * top.
 */
package com.lanvinex.flyapp.util;

import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

public class AttachUtil {

	public static boolean isAdapterViewAttach(AbsListView listView) {
		boolean attach = true;
		if (listView != null) {
			int childCount = listView.getChildCount();
			// An empty list counts as attached. Otherwise only the first child's top offset
			// decides, and a negative offset means scrolled.
			if (childCount > 0) {
				View childAt = listView.getChildAt(0);
				int top = childAt.getTop();
				if (top < 0) {
					attach = false;
				}
			}
		}
		return attach;
	}

	public static boolean isScrollViewAttach(ScrollView scrollView) {
		boolean attach = true;
		if (scrollView != null) {
			// Any positive vertical scroll offset means away from the top.
			if (scrollView.getScrollY() > 0) {
				attach = false;
			}
		}
		return attach;
	}

	public static boolean isWebViewAttach(WebView webView) {
		boolean attach = true;
		if (webView != null) {
			if (webView.getScrollY() > 0) {
				attach = false;
			}
		}
		return attach;
	}
}
