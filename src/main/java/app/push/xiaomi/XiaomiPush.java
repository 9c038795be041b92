package app.push.xiaomi;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;

import app.push.PushClient;

/**
 * 综合推送服务之-小米推送
 */
public class XiaomiPush implements PushClient {

    public final static String CHANNEL_NAME = "mipush";

    public String appId;
    public String appKey;
    public String token;

    public XiaomiPush(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    @Override
    public String getName() {
        return CHANNEL_NAME;
    }

    @Override
    public void register(Context context) {
        MiPushClient.registerPush(context, appId, appKey);
    }

    @Override
    public void unregister(Context context) {
        MiPushClient.unregisterPush(context);
    }

    @Override
    public void setToken(Context context, String token) {
        this.token = token;
    }

    /**
     * The token set last, otherwise the reg id Xiaomi gave on registering.
     */
    @Override
    public String getToken(Context context) {
        return token != null ? token : MiPushClient.getRegId(context);
    }

    @Override
    public void setAlias(Context context, String alias) {
        if (alias != null) {
            MiPushClient.setAlias(context, alias, null);
        }
    }

    @Override
    public void setTags(Context context, String... tags) {
        if (tags != null) {
            for (String tag : tags) {
                MiPushClient.subscribe(context, tag, null);
            }
        }
    }

    @Override
    public void unsetTags(Context context, String... tags) {
        if (tags != null) {
            for (String tag : tags) {
                MiPushClient.unsubscribe(context, tag, null);
            }
        }
    }
}
