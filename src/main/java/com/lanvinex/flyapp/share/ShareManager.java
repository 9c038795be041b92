/*
 * Builds and posts a share through the Umeng social SDK. A caller takes a fresh builder from
 * getInstance, chains setters for content, title, image, target URL, shareType, newsId and
 * callback, then calls share. share sets up the SDK service and either posts at once through
 * dispatchShare or first runs OAuth, with an AuthListener that calls dispatchShare on success.
 * dispatchShare posts with a ShareListener, which reads shareType, newsId and callback back from
 * this object; buildUrl builds a link from the same shareType and newsId.
 */
package com.lanvinex.flyapp.share;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.RenrenSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.utils.OauthHelper;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.api.ServerConfig;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TreeMap;

public class ShareManager implements ShareBuilder {

	/**
	 * ShareListener sends the share type as nClass, and buildUrl's cases 0 to 3 match JOB to
	 * COMPANY; NONE makes ShareListener skip the record. A builder whose setShareType is never
	 * called has type 0, JOB.
	 */
	public static final int NONE = -1;
	public static final int JOB = 0;
	public static final int JOB_FAIR = 1;
	public static final int JOB_PREACH = 2;
	public static final int COMPANY = 3;

	private String shareContent;
	private String title;
	private String imageUrl;
	private String targetUrl;

	/**
	 * Package-private so ShareListener can read them once the post finishes; newsId is 0 if never
	 * set.
	 */
	int shareType;
	int newsId;

	static ShareBuilder instance = null;

	private ShareManager() {
	}

	/**
	 * Every call creates a new ShareManager and stores it in instance. The setters return this,
	 * and ShareListener submits through instance.
	 */
	public static ShareBuilder getInstance() {
		instance = new ShareManager();
		return instance;
	}

	/**
	 * Read by ShareListener after a post; when null, no one is told the result.
	 */
	ShareCallback callback;

	public interface ShareCallback {
		public void onShareResult(SHARE_MEDIA platform, int type, SocializeEntity info);
	}

	private UMSocialService initService(Context context) {
		// SDK logging is switched off and the SDK's toasts closed; AuthListener and ShareListener
		// show the app's own messages through ToastUtil.
		Log.LOG = false;

		UMSocialService mService = UMServiceFactory.getUMSocialService("com.umeng.share");
		mService.getConfig().closeToast();
		// Sina and Renren SSO handlers go on the service config, and two WeChat handlers, one set
		// to the circle, are added to the SDK so both WEIXIN and WEIXIN_CIRCLE can post.
		mService.getConfig().setSsoHandler(new SinaSsoHandler());

		RenrenSsoHandler qqSso = new RenrenSsoHandler(
				context, "YOUR_APP_ID", "YOUR_APP_KEY",
				"YOUR_APP_SECRET");
		mService.getConfig().setSsoHandler(qqSso);

		UMWXHandler wxSSOHandler = new UMWXHandler(
				context, "YOUR_WEIXIN_APP_ID",
				"YOUR_WEIXIN_APP_SECRET");
		wxSSOHandler.addToSocialSDK();

		UMWXHandler wxCircleHandler = new UMWXHandler(
				context, "YOUR_WEIXIN_APP_ID",
				"YOUR_WEIXIN_APP_SECRET");
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();

		return mService;
	}

	@Override
	public void share(final Context context, final SHARE_MEDIA platform) {
		final UMSocialService mService = initService(context);
		// WeChat platforms share directly; others need authorization first
		if (platform == SHARE_MEDIA.WEIXIN
				|| platform == SHARE_MEDIA.WEIXIN_CIRCLE
				|| isPlatformInstalled(context, platform)) {
			dispatchShare(context, mService, platform);
		} else {
			// Other platforms go straight to dispatchShare only when OauthHelper already reports
			// them authenticated; otherwise, for example with a SINA share not yet authorized, the
			// post waits for AuthListener.onComplete.
			mService.doOauthVerify(context, platform,
					new AuthListener(this, context, mService, platform));
		}
	}

	@Override
	public ShareBuilder setShareContent(String shareContent) {
		this.shareContent = shareContent;
		return this;
	}

	@Override
	public ShareBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	@Override
	public ShareBuilder setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
		return this;
	}

	@Override
	public ShareBuilder setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
		return this;
	}

	@Override
	public ShareBuilder setShareType(int shareType) {
		this.shareType = shareType;
		return this;
	}

	@Override
	public ShareBuilder setNewsId(int newsId) {
		this.newsId = newsId;
		return this;
	}

	void dispatchShare(Context context, final UMSocialService mService,
			final SHARE_MEDIA platform) {
		// In each branch only non-empty fields are passed to the SDK, so unset or empty values are
		// never set.
		switch (platform) {
		case WEIXIN:
			WeiXinShareContent weiXinShareContent = new WeiXinShareContent();
			if (!TextUtils.isEmpty(shareContent)) {
				weiXinShareContent.setShareContent(shareContent);
			}
			if (!TextUtils.isEmpty(title)) {
				weiXinShareContent.setTitle(title);
			}
			if (!TextUtils.isEmpty(targetUrl)) {
				weiXinShareContent.setTargetUrl(targetUrl);
			}
			// With no imageUrl the app icon is used, so WeChat content always carries an image.
			UMImage wxImage = !TextUtils.isEmpty(imageUrl) ? new UMImage(
					context, imageUrl) : new UMImage(context,
					R.drawable.app_icon);
			weiXinShareContent.setShareImage(wxImage);
			mService.setShareMedia(weiXinShareContent);
			break;
		case WEIXIN_CIRCLE:
			CircleShareContent circleShareContent = new CircleShareContent();
			if (!TextUtils.isEmpty(shareContent)) {
				circleShareContent.setShareContent(shareContent);
			}
			if (!TextUtils.isEmpty(title)) {
				circleShareContent.setTitle(title);
			}
			if (!TextUtils.isEmpty(targetUrl)) {
				circleShareContent.setTargetUrl(targetUrl);
			}
			UMImage cWXImage = !TextUtils.isEmpty(imageUrl) ? new UMImage(
					context, imageUrl) : new UMImage(context,
					R.drawable.app_icon);
			circleShareContent.setShareImage(cWXImage);
			mService.setShareMedia(circleShareContent);
			break;
		default:
			// Other platforms get content and image set on the service itself, and the image only
			// when imageUrl is non-empty, so there is no app-icon fallback here.
			if (!TextUtils.isEmpty(shareContent)) {
				mService.setShareContent(shareContent);
			}
			if (!TextUtils.isEmpty(imageUrl)) {
				UMImage image = !TextUtils.isEmpty(imageUrl) ? new UMImage(
						context, imageUrl) : new UMImage(context,
						R.drawable.app_icon);
				mService.setShareImage(image);
			}
			break;
		}
		mService.postShare(context, platform, new ShareListener(this, context));
	}

	private boolean isPlatformInstalled(Context context, SHARE_MEDIA platform) {
		return OauthHelper.isAuthenticated(context, platform);
	}

	@Override
	public String buildUrl(String... params) {
		if ((params == null) || (params.length == 0)) {
			return null;
		}
		int len = params.length;
		StringBuilder sb = new StringBuilder();
		StringBuilder sb1 = new StringBuilder();
		sb.append(ServerConfig.getDomain() + "index.php/");
		// Any shareType other than 0 to 3, NONE included, adds no path segment before sh=.
		switch (shareType) {
		case 0:
			sb.append("Share-Job?");
			break;
		case 1:
			sb.append("Share-JobFair?");
			break;
		case 2:
			sb.append("Share-JobPreach?");
			break;
		case 3:
			sb.append("Share-Company?");
			break;
		default:
			break;
		}
		sb.append("sh=");
		// The sh value is newsId, then each param, joined by | and URL-encoded as one string:
		// newsId 12 with params a and b gives 12|a|b, appended as 12%7Ca%7Cb.
		sb1.append(newsId + "|");
		for (int i = 0; i < len; i++) {
			sb1.append(params[i]);
			if (i != len - 1) {
				sb1.append("|");
			}
		}
		String s = sb1.toString();
		try {
			sb.append(URLEncoder.encode(s, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			// Java always supports UTF-8, so this path is not expected to run; if it did, the URL
			// would end at sh= with no value.
			e.printStackTrace();
		}
		return sb.toString();
	}

	@Override
	public void submitNewsRecord(final Context context,
			TreeMap<String, Serializable> params) {
		// Sends the params to News.shareNews through ApiClient.sendAsync; no builder fields are
		// used.
		ApiClient.sendAsync(context, "News.shareNews", params, null);
	}

	@Override
	public void setCallback(ShareCallback callback) {
		// Must be set before share to take effect; AuthListener never calls it on error or cancel.
		this.callback = callback;
	}

}
