package com.lanvinex.flyapp.model;

import java.io.Serializable;

/**
 * 版本更新信息
 */
public class UpdateAppInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String strVersion; // 新版本号
    private String strUpdateInfo; // 更新说明
    private String strDownUrl; // 下载地址
    private String strMD5; // 安装包的 MD5
    private String strFileSize; // 安装包大小

    public String getStrVersion() {
        return strVersion;
    }

    public void setStrVersion(String strVersion) {
        this.strVersion = strVersion;
    }

    public String getStrUpdateInfo() {
        return strUpdateInfo;
    }

    public void setStrUpdateInfo(String strUpdateInfo) {
        this.strUpdateInfo = strUpdateInfo;
    }

    public String getStrDownUrl() {
        return strDownUrl;
    }

    public void setStrDownUrl(String strDownUrl) {
        this.strDownUrl = strDownUrl;
    }

    public String getStrMD5() {
        return strMD5;
    }

    public void setStrMD5(String strMD5) {
        this.strMD5 = strMD5;
    }

    public String getStrFileSize() {
        return strFileSize;
    }

    public void setStrFileSize(String strFileSize) {
        this.strFileSize = strFileSize;
    }
}
