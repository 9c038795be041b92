/*
 * Shows a full-width share sheet anchored to the bottom of the screen with three targets, all
 * wired to one click listener from the caller, and a title picked from the type code. The
 * constructor stores the type and listener before init reads them. show and dismiss only act when
 * the showing state would change, so duplicate calls do nothing.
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

public class ShareToThirdDialog extends Dialog {
	
	private int mType;	
	private TextView tvWx;
	private TextView tvSina;
	private TextView tvWxFriend;
	private TextView tvShareTitle;
	private View.OnClickListener clickListener;
	public ShareToThirdDialog(Context context,int type,View.OnClickListener clickListener) {
		super(context,R.style.OpennesDialog);
		mType = type;
		this.clickListener = clickListener;
		init();
	}
	
	
	private void init(){
		View view = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_thrid_share, null);
		this.setContentView(view);
		Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.AnimViewshow);
        dialogWindow.setAttributes(lp);
        
        
        // Views are looked up on the inflated view itself, which works before the dialog is shown.
        tvShareTitle = (TextView) view.findViewById(R.id.tv_share_title);
        tvSina = (TextView) view.findViewById(R.id.tv_sina);
        tvWx = (TextView) view.findViewById(R.id.tv_wx);
        tvWxFriend = (TextView) view.findViewById(R.id.tv_wx_friend);
        
        // Type 0 titles the sheet share_to and type 1 titles it forward_to; any other value leaves
        // whatever title text the layout defines.
        if (mType == 0){
        	tvShareTitle.setText(R.string.share_to);
        }
        
        if (mType == 1){
        	tvShareTitle.setText(R.string.forward_to);
        }
        
        tvSina.setOnClickListener(clickListener);
        tvWx.setOnClickListener(clickListener);
        tvWxFriend.setOnClickListener(clickListener);
        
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
