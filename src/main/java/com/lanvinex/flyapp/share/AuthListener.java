/*
 * Receives the result of the OAuth step that ShareManager.share starts for a platform that is not
 * yet authenticated. On success it shows a toast and calls ShareManager.dispatchShare with the
 * stored service and media, so the share goes on; on error or cancel it only shows a toast, and
 * neither the post nor the ShareCallback runs.
 */
package com.lanvinex.flyapp.share;

import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.util.ToastUtil;

class AuthListener implements SocializeListeners.UMAuthListener {
	final ShareManager owner;
	final Context context;
	final UMSocialService service;
	final SHARE_MEDIA media;

	AuthListener(ShareManager owner, Context context,
			UMSocialService service, SHARE_MEDIA media) {
		this.owner = owner;
		this.context = context;
		this.service = service;
		this.media = media;
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {
	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		ToastUtil.show(context,
				context.getString(R.string.Authorization_success));
		// The media stored at construction is used, not the platform argument.
		owner.dispatchShare(context, service, media);
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		ToastUtil.show(context,
				context.getString(R.string.Authorization_error));
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		ToastUtil.show(context, context.getString(R.string.menu_cancel));
	}
}
