/*
 * Asks the Huawei update SDK to check a hard-coded package name for updates and handles the SDK's
 * replies through a private callback. The callback holds the host activity only through a
 * WeakReference, so a pending check does not keep the activity alive. When the result intent
 * carries ApkUpgradeInfo, the SDK's update dialog is shown for that activity. Each reply,
 * including store errors, is logged at error level under one fixed tag.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.huawei.updatesdk.UpdateSdkAPI;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.Serializable;
import java.lang.ref.WeakReference;

public class UpdateChecker {
    /**
     * Fallback returned when the status or failcause extras are absent.
     */
    public static final int DEFAULT_STATUS = 0;

    public static void checkUpdate(Activity hostActivity) {
        UpdateSdkAPI.checkTargetAppUpdate(hostActivity, "com.lanvinex.flyapp", new UpdateCallBack(hostActivity));
    }

    private static class UpdateCallBack implements CheckUpdateCallBack {
        public WeakReference<Activity> activityRef;

        public UpdateCallBack(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onUpdateInfo(Intent intent) {
            if (intent == null) {
                return;
            }
            Activity activity = null;
            // The activity stays null once the host has been garbage-collected.
            if (activityRef != null && activityRef.get() != null) {
                activity = activityRef.get();
            }
            int status = intent.getIntExtra("status", DEFAULT_STATUS);
            int rtnCode = intent.getIntExtra("failcause", DEFAULT_STATUS);
            String rtnMessage = intent.getStringExtra("failreason");
            Serializable info = intent.getSerializableExtra("updatesdk_update_info");
            // The instanceof check also rejects a missing extra, since null is never an instance.
            if (info instanceof ApkUpgradeInfo) {
                UpdateSdkAPI.showUpdateDialog(activity, (ApkUpgradeInfo) info, false);
            }
            // Logs whether or not a dialog was shown.
            Log.e("HuaweiUpdateUtils", "onUpdateInfo status: " + status + ", rtnCode: " + rtnCode + ", rtnMessage: " + rtnMessage);
        }

        @Override
        public void onMarketInstallInfo(Intent intent) {
            Log.e("HuaweiUpdateUtils", "onMarketInstallInfo: " + intent);
        }

        @Override
        public void onMarketStoreError(int responseCode) {
            Log.e("HuaweiUpdateUtils", "onMarketStoreError: " + responseCode);
        }

        @Override
        public void onUpdateStoreError(int responseCode) {
            Log.e("HuaweiUpdateUtils", "onUpdateStoreError: " + responseCode);
        }
    }
}
