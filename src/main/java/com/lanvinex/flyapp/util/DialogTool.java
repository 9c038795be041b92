/*
 * Builds Dialog objects around a view that the caller supplies. Each one uses either the standard
 * dialog style, the standard style with a fixed width and wrapped height, or a no-background style
 * sized to the full screen that the application object records.
 */
package com.lanvinex.flyapp.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.app.FlyApp;

public class DialogTool {

	public static final int NO_ICON = -1;

	public static Dialog createCustomDialog(Context ctx, View v) {
		
		Dialog dlg = new Dialog(ctx, R.style.DialogStyle);
		dlg.setContentView(v);
		
		return dlg;

	}
	
	public static Dialog createCustomDialog(Context ctx, View v, int nLayoutWidth) {
		Dialog dlg = new Dialog(ctx, R.style.DialogStyle);
		
		// The width may be a pixel count or a LayoutParams constant such as MATCH_PARENT, while
		// the height always wraps the content.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(nLayoutWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		dlg.setContentView(v, lp);
		
		return dlg;
	}
	
	
	public static Dialog createCustomDialogNoBg(Context ctx, View v) {

		Dialog dlg = new Dialog(ctx, R.style.noBgDialog);

		// The application context must be a FlyApp or the cast throws ClassCastException; the
		// stored screen size is truncated to int and fills the whole dialog.
		double W = ((FlyApp)ctx.getApplicationContext()).getnScreenWidth();
		double H = ((FlyApp)ctx.getApplicationContext()).getnScreenHeight();
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) W,(int)H);
		dlg.setContentView(v, lp);

		return dlg;
	}
	

}
