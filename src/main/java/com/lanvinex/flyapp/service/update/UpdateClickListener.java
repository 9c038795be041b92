/*
 * Handles the "update now" button by starting UpdateAppService with the app name's resource id and
 * the next version code that VersionCallback saved in preferences.
 */
package com.lanvinex.flyapp.service.update;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.service.UpdateAppService;
import com.lanvinex.flyapp.util.UserPreferenceUtil;

class UpdateClickListener implements DialogInterface.OnClickListener {
	final CheckAppVersionTask owner;

	UpdateClickListener(CheckAppVersionTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(owner.context, UpdateAppService.class);
		// titleId carries the resource id as an int, not the resolved string.
		intent.putExtra("titleId", R.string.app_name);
		intent.putExtra("code", UserPreferenceUtil.getString(owner.context, R.string.APP_UPDATE_NEXT_VERCODE));
		owner.context.startService(intent);
	}
}
