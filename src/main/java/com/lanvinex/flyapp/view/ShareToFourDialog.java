/*
 * Shows a full-width share sheet anchored to the bottom of the screen with four targets. All four
 * report to the single click listener passed in, which tells them apart by the clicked view. The
 * constructor sets up the layout, window and listeners, and show and dismiss are guarded by
 * isShowing so that repeated calls do nothing.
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

public class ShareToFourDialog extends Dialog {
	
	private TextView tvWxCircle;
	private TextView tvWxFriend;
	private TextView tvRenren;
	private TextView tvWeibo;
	private View.OnClickListener clickListener;
	public ShareToFourDialog(Context context,View.OnClickListener clickListener) {
		super(context,R.style.OpennesDialog);
		// The listener must be stored before init runs, because init attaches it to each target
		// view.
		this.clickListener = clickListener;
		init();
	}
	
	
	private void init(){
		this.setContentView(R.layout.dialog_four_share);
		Window dialogWindow = getWindow();
        // Width is set on the window's attributes and applied by setAttributes after gravity and
        // animation are set.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.AnimViewshow);
        dialogWindow.setAttributes(lp);
        
        tvWxCircle = (TextView) findViewById(R.id.tv_wxcircle);
        tvWxFriend = (TextView) findViewById(R.id.tv_wxfriend);
        tvRenren = (TextView) findViewById(R.id.tv_renren);
        tvWeibo = (TextView) findViewById(R.id.tv_weibo);
        
        tvWxCircle.setOnClickListener(clickListener);
        tvWxFriend.setOnClickListener(clickListener);
        tvRenren.setOnClickListener(clickListener);
        tvWeibo.setOnClickListener(clickListener);
        
	}

	@Override
	public void show() {
		if(!this.isShowing()){
			super.show();
		}
	}

	@Override
	public void dismiss() {
		if(this.isShowing()){
			super.dismiss();
		}
	}
	
	
}
