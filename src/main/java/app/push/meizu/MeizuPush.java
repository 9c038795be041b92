package app.push.meizu;

import android.content.Context;
import android.text.TextUtils;

import com.meizu.cloud.pushsdk.PushManager;

import app.push.PushClient;

/**
 * 综合推送服务之-魅族推送
 */
public class MeizuPush implements PushClient {

    public final static String CHANNEL_NAME = "meizupush";

    public String appId;
    public String appKey;
    public String token;

    public MeizuPush(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    @Override
    public String getName() {
        return CHANNEL_NAME;
    }

    @Override
    public void register(Context context) {
        PushManager.register(context, appId, appKey);
    }

    @Override
    public void unregister(Context context) {
        PushManager.unRegister(context, appId, appKey);
    }

    @Override
    public void setToken(Context context, String token) {
        this.token = token;
    }

    /**
     * The token set last, otherwise the push id Meizu gave on registering.
     */
    @Override
    public String getToken(Context context) {
        return token != null ? token : PushManager.getPushId(context);
    }

    @Override
    public void setAlias(Context context, String alias) {
        if (alias != null) {
            PushManager.subScribeAlias(context, appId, appKey, getToken(context), alias);
        }
    }

    /**
     * Meizu takes the tags as one string joined with ",".
     */
    @Override
    public void setTags(Context context, String... tags) {
        if (tags != null) {
            PushManager.subScribeTags(context, appId, appKey, getToken(context), TextUtils.join(",", tags));
        }
    }

    @Override
    public void unsetTags(Context context, String... tags) {
        if (tags != null) {
            PushManager.unSubScribeTags(context, appId, appKey, getToken(context), TextUtils.join(",", tags));
        }
    }
}
