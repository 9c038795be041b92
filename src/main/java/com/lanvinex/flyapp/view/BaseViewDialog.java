/*
 * Base dialog whose subclass supplies a content view and a setup step; every constructor runs the
 * Dialog constructor, then the field initializer that calls createContentView, then initViews.
 */
package com.lanvinex.flyapp.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public abstract class BaseViewDialog extends Dialog {

	/**
	 * Runs before any field of the subclass is initialized, so createContentView and initViews
	 * must not rely on subclass fields.
	 */
	private View contentView = createContentView();

	public View getContentView() {
		return contentView;
	}

	public BaseViewDialog(Context context) {
		super(context);
		initViews();
	}

	public BaseViewDialog(Context context, int theme) {
		super(context, theme);
		initViews();
	}

	public BaseViewDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		initViews();
	}

	public abstract View createContentView();

	public abstract void initViews();

}
