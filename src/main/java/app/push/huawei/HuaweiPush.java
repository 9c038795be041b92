package app.push.huawei;

import android.content.Context;

import com.huawei.hms.push.HmsMessaging;

import app.push.PushClient;

/**
 * 综合推送服务之-华为推送。token 由 HuaweiTokenThread 取得；标签用华为的主题订阅，华为推送没有别名。
 */
public class HuaweiPush implements PushClient {

    public final static String CHANNEL_NAME = "huaweipush";

    public String appId;
    public String appSecret;
    public String token;

    public HuaweiPush(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    @Override
    public String getName() {
        return CHANNEL_NAME;
    }

    @Override
    public void register(Context context) {
        HmsMessaging.getInstance(context).turnOnPush();
    }

    @Override
    public void unregister(Context context) {
        HmsMessaging.getInstance(context).turnOffPush();
    }

    @Override
    public void setToken(Context context, String token) {
        this.token = token;
    }

    @Override
    public String getToken(Context context) {
        return token;
    }

    @Override
    public void setAlias(Context context, String alias) {
    }

    @Override
    public void setTags(Context context, String... tags) {
        if (tags != null) {
            for (String tag : tags) {
                HmsMessaging.getInstance(context).subscribe(tag);
            }
        }
    }

    @Override
    public void unsetTags(Context context, String... tags) {
        if (tags != null) {
            for (String tag : tags) {
                HmsMessaging.getInstance(context).unsubscribe(tag);
            }
        }
    }
}
