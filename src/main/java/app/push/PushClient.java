package app.push;

import android.content.Context;

/**
 * 综合推送服务之-推送通道。每个厂商通道（小米、华为、魅族、Oppo）实现一个，当前通道存放在
 * MixPushMoudle.pushManager。
 */
public interface PushClient {

    /**
     * 通道名称
     */
    String getName();

    void register(Context context);

    void unregister(Context context);

    void setToken(Context context, String token);

    String getToken(Context context);

    void setAlias(Context context, String alias);

    void setTags(Context context, String... tags);

    void unsetTags(Context context, String... tags);
}
