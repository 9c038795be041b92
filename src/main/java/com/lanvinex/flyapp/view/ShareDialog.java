/*
 * Full-width dialog anchored to the bottom of the screen that offers four share targets. The
 * caller's single click listener is attached to all four views, so the listener has to tell
 * targets apart by the view it receives. show and dismiss only act when the dialog's visibility
 * would change, so repeated calls do nothing.
 */
package com.lanvinex.flyapp.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanvinex.flyapp.R;

public class ShareDialog extends Dialog {
	private TextView wxCircleView, wxFriendView, renrenView,
			weiboView;

	private View.OnClickListener clickListener;

	public ShareDialog(Context context, View.OnClickListener listener) {
		super(context, R.style.OpennesDialog);
		// Stored before initViews, which attaches it; a null listener leaves the four views with
		// no click action.
		this.clickListener = listener;
		initViews();
	}

	private void initViews() {
		setContentView(R.layout.dialog_four_share);
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		p.width = WindowManager.LayoutParams.MATCH_PARENT;
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setWindowAnimations(R.style.AnimViewshow);
		// setAttributes pushes the changed width and the other settings to the window.
		dialogWindow.setAttributes(p);

		wxCircleView = (TextView) findViewById(R.id.tv_wxcircle);
		wxFriendView = (TextView) findViewById(R.id.tv_wxfriend);
		renrenView = (TextView) findViewById(R.id.tv_renren);
		weiboView = (TextView) findViewById(R.id.tv_weibo);

		wxCircleView.setOnClickListener(clickListener);
		wxFriendView.setOnClickListener(clickListener);
		renrenView.setOnClickListener(clickListener);
		weiboView.setOnClickListener(clickListener);
	}

	@Override
	public void show() {
		if (!isShowing()) {
			super.show();
		}
	}

	@Override
	public void dismiss() {
		if (isShowing()) {
			super.dismiss();
		}
	}
}
