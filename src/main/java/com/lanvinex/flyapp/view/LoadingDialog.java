/*
 * Non-cancellable-by-outside-touch progress dialog with an optional message. show and dismiss only
 * act when an owning Activity was passed in, and dismiss also needs it not to be finishing.
 */
package com.lanvinex.flyapp.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.lanvinex.flyapp.R;

/**
 * 提示对话框，用来显示正在加载，请稍候...
 * 
 */
public class LoadingDialog extends Dialog {
	private TextView messageView;
	private Activity ownerActivity;

	public LoadingDialog(Context context) {
		super(context, R.style.loading_dialog);
		// With a non-Activity context ownerActivity stays null, and then neither show() nor
		// dismiss() does anything.
		if (context instanceof Activity) {
			this.ownerActivity = (Activity) context;
		}
		initViews();
	}

	private void initViews() {
		setContentView(R.layout.progress_layout);
		messageView=(TextView)findViewById(R.id.pl_tv);
		setCanceledOnTouchOutside(false);
	}

	@Override
	public void show() {
		// A second show while already visible is skipped.
		if (!isShowing() && ownerActivity != null) {
			super.show();
		}
	}

	/**
	 * 设置显示的消息
	 * 
	 * @param str
	 */
	public void setMessage(String str) {
		// Null or empty text is ignored, so whatever text the layout already shows stays.
		if (messageView != null && !TextUtils.isEmpty(str)) {
			messageView.setText(str);
		}
	}

	public void setMessageVisibility(int visibility) {
		if (messageView != null) {
			messageView.setVisibility(visibility);
		}
	}

	@Override
	public void dismiss() {
		// Skipped when not showing, when there is no owner activity, or while that activity is
		// finishing.
		if (isShowing() && ownerActivity != null && !ownerActivity.isFinishing()) {
			super.dismiss();
		}
	}
	

}
