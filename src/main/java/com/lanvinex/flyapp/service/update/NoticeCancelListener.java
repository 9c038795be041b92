/*
 * Handles the "update next time" button by dismissing the dialog and setting the notice counter to
 * 1, which makes showUpdateNotice skip the next four checks.
 */
package com.lanvinex.flyapp.service.update;

import android.content.DialogInterface;

import com.lanvinex.flyapp.R;

class NoticeCancelListener implements DialogInterface.OnClickListener {
	final CheckAppVersionTask owner;

	NoticeCancelListener(CheckAppVersionTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.prefs.edit().putInt(owner.context.getResources().getString(R.string.APP_UPDATE_NOTICE_TIMES), 1).apply();
	}
}
