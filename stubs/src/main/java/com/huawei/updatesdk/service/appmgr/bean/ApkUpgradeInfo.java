// Stand-in for the Huawei update SDK's ApkUpgradeInfo: the AppGallery's answer about a newer
// version of an app. Only the AppGallery hands one out; none can be reached here.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
}
