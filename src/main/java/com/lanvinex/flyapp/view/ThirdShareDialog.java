/*
 * Full-width dialog anchored to the bottom of the screen, with three share targets and a title
 * chosen by shareType. The caller's click listener is attached to all three target views. show and
 * dismiss only act when the dialog's visibility would change, so repeated calls do nothing.
 */
package com.lanvinex.flyapp.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanvinex.flyapp.R;

public class ThirdShareDialog extends Dialog {
	private TextView titleView, sinaView, wxView, wxFriendView;
	private int shareType = 0;
	private View.OnClickListener clickListener;

	public ThirdShareDialog(Context context, int shareType,
			View.OnClickListener listener) {
		super(context, R.style.OpennesDialog);
		this.shareType = shareType;
		this.clickListener = listener;
		// shareType and the listener are assigned before initViews, because initViews reads both.
		initViews();
	}

	private void initViews() {

		// Inflated with a null parent, so the root's own layout parameters are dropped; the window
		// settings below set the size and position.
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.dialog_thrid_share, null);
		setContentView(view);

		Window dialogWindow = getWindow();
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		p.width = WindowManager.LayoutParams.MATCH_PARENT;
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setWindowAnimations(R.style.AnimViewshow);
		dialogWindow.setAttributes(p);

		titleView = (TextView) view.findViewById(R.id.tv_share_title);
		sinaView = (TextView) view.findViewById(R.id.tv_sina);
		wxView = (TextView) view.findViewById(R.id.tv_wx);
		wxFriendView = (TextView) view.findViewById(R.id.tv_wx_friend);

		// 0 = share, 1 = forward
		if (shareType == 0) {
			titleView.setText(R.string.share_to);
		}
		// Any shareType other than 0 or 1 keeps the title text defined in the layout.
		if (shareType == 1) {
			titleView.setText(R.string.forward_to);
		}

		// The same listener serves all three views, so it has to tell them apart from the view it
		// receives.
		sinaView.setOnClickListener(clickListener);
		wxView.setOnClickListener(clickListener);
		wxFriendView.setOnClickListener(clickListener);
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
