// Stand-in for the Huawei update SDK's UpdateSdkAPI: asks the AppGallery whether a newer version of
// an app is out. The AppGallery can't be reached here, so every check reports onUpdateStoreError
// (STORE_UNREACHABLE) on the main thread, and no upgrade info ever comes to show a dialog for.
package com.huawei.updatesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class UpdateSdkAPI {

    public static final int STORE_UNREACHABLE = -1;

    public static void checkTargetAppUpdate(Context context, String packageName, final CheckUpdateCallBack callBack) {
        if (callBack == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onUpdateStoreError(STORE_UNREACHABLE);
            }
        });
    }

    /** Shows the AppGallery's upgrade dialog for the info it answered; it never answers here. */
    public static void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
    }
}
