package com.lanvinex.flyapp.tencent.push.thirdpush;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.huawei.hms.push.HmsMessageService;
import com.lanvinex.flyapp.tencent.utils.BrandUtil;
import com.lanvinex.flyapp.tencent.utils.DemoLog;

/**
 * 华为推送服务：收到新 token 时登记到 IM；未读数显示在华为桌面图标的角标上
 */
public class HUAWEIHmsMessageService extends HmsMessageService {
    public static final String TAG = "HUAWEIHmsMessageService";

    @Override
    public void onNewToken(String token) {
        DemoLog.i(TAG, "onNewToken token=" + token);
        ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }

    /**
     * Only Huawei launchers have this badge; on other phones nothing happens.
     */
    public static void updateUnreadCount(Context context, int count) {
        if (context == null || !BrandUtil.isBrandHuawei()) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        if (component == null) {
            return;
        }
        try {
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            extra.putString("class", component.getClassName());
            extra.putInt("badgenumber", count);
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra);
        } catch (Exception e) {
            DemoLog.e(TAG, "updateUnreadCount failed: " + e.getMessage());
        }
    }
}
