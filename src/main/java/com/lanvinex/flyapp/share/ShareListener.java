/*
 * Handles the result of the post made in ShareManager.dispatchShare. For status 200 it shows a
 * success toast and, unless the owner's shareType is NONE, sends a record built from the user id,
 * the owner's newsId and shareType, and a platform code; the owner's ShareCallback, if set, is
 * then called.
 */
package com.lanvinex.flyapp.share;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.app.FlyApp;
import com.lanvinex.flyapp.util.ToastUtil;

import java.io.Serializable;
import java.util.TreeMap;

class ShareListener implements SocializeListeners.SnsPostListener {
	final ShareManager owner;
	final Context context;

	ShareListener(ShareManager owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int type,
			SocializeEntity info) {
		// Only 200 counts as success; any other status skips the toast and the record.
		if (type == 200) {
			ToastUtil.show(context,
					context.getString(R.string.share_success));
			// NONE returns here, so no record is sent; the callback is still called.
			if (owner.shareType == ShareManager.NONE) {
				if (owner.callback != null) {
					owner.callback.onShareResult(platform, type, info);
				}
				return;
			}
			TreeMap<String, Serializable> params = new TreeMap<String, Serializable>();
			params.put("nUserID", FlyApp.getUserId(context));
			params.put("nNewsID", owner.newsId);
			params.put("nClass", owner.shareType);
			// Only these four platforms get an nType; for any other platform the record is still
			// sent, without it.
			switch (platform) {
			case WEIXIN:
				params.put("nType", "2");
				break;
			case WEIXIN_CIRCLE:
				params.put("nType", "1");
				break;
			case RENREN:
				params.put("nType", "3");
				break;
			case SINA:
				params.put("nType", "4");
				break;
			default:
				break;
			}
			// The record goes through the static instance rather than owner; submitNewsRecord
			// reads no builder fields, so either sends the same request.
			ShareManager.instance.submitNewsRecord(context, params);
		}
		// Reached for every non-200 status and for successful shares whose type is not NONE; NONE calls back above.
		if (owner.callback != null) {
			owner.callback.onShareResult(platform, type, info);
		}
	}
}
