/*
 * PushClient implementation backed by the HeytapPushManager SDK. register passes the stored app
 * key, secret and PushConfig to the SDK, unregister and setToken forward to it, and getToken reads
 * the token held in the config. getName reports a fixed channel name that identifies this client.
 */
package app.push.oppo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.util.Log;

import app.push.PushClient;
import app.push.config.PushConfig;

import java.util.Arrays;

import com.heytap.msp.push.HeytapPushManager;

/**
 * 综合推送服务之-Oppo推送
 *
 */
public class OppoPush implements   PushClient {

    public final static String CHANNEL_NAME = "oppopush";

    /**
     * Handed to the SDK at registration; getToken returns its token field as it stands.
     */
    public PushConfig config;  //推送配置文件

    public String appKey;
    public String appSecret;

    public OppoPush(PushConfig config, String appKey, String appSecret) {
        this.config=config;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    @Override
    public String getName() {
        return CHANNEL_NAME;
    }

    @Override
    public void unregister(Context context) {
        HeytapPushManager.unRegister();
    }

    @Override
    public void setToken(Context context, String token) {
        // A null token is ignored, leaving any previously set register id in place.
        if (token != null) {
            HeytapPushManager.setRegisterID(token);
        }
    }

    @Override
    public void register(Context context) {
        try {
            // Registration failures are logged and swallowed, so callers get no error back.
            HeytapPushManager.register(context, appKey, appSecret, this.config);
        } catch (Exception e) {
            Log.e("OppoPushMaager", "register failed", e);
        }
    }

    @Override
    public void setAlias(Context context, String alias) {

        if (alias != null) {
            Arrays.asList(alias);
        }
    }

    @Override
    public void unsetTags(Context context, String... tags) {
        if (tags != null) {
            Arrays.asList(tags);
        }
    }

    @Override
    public void setTags(Context context, String... tags) {
        if (tags != null) {
            Arrays.asList(tags);
        }
    }

    @Override
    public String getToken(Context context) {
        return this.config.token;
    }


    private void log(@Nullable String info, @NonNull String description) {
        Log.d("OppoPushMaager", info + ":" + description);
    }

}
