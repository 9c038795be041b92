package com.lanvinex.flyapp.service;

import com.lanvinex.flyapp.receiver.DeleteApkReceiver;
import com.lanvinex.flyapp.util.LogUtil;

class ApkReplaceHandler implements DeleteApkReceiver.Listener{
    final UpdateAppService service;

    ApkReplaceHandler(UpdateAppService service) { this.service = service; }

    @Override

    public void onPackageReplaced() {
        LogUtil.debug("apk覆盖成功", "apk覆盖成功");
        // A finished download has removed its record already (UpdateHandler); deleting none would throw.
        if(service.downloader!=null&&!service.downloader.isNewDownload(service.apkFile.getName()))service.downloader.deleteRecord(service.updateUrl);
    }
}
