/*
 * Holds one response payload as public fields with matching getters and setters: session token
 * fields, a user id, and the download address, size, MD5, release notes, version and salt of an
 * update file. No accessor validates or converts anything, and because the fields are public,
 * direct writes bypass the setters entirely.
 */
package com.lanvinex.flyapp.httprequest;

import java.io.Serializable;

public class Data implements Serializable
{
    /**
     * Same serialVersionUID value as BundleInfo and BundleInfoData in this package; it must stay
     * unchanged for previously serialized instances to deserialize.
     */
    public static final long serialVersionUID = -3560165089499801750L;

    public String strCoreToken;

    public int nTime;

    /**
     * The token id is kept both as this int and as strTokenId; no setter fills one from the other,
     * so each must be set on its own.
     */
    public int nTokenID;

    public String strTokenId;

    public int nUserId;

    public String strDownUrl;

    /**
     * Kept as text, so any numeric use needs parsing by the caller.
     */
    public String strFileSize; // 文件大小

    public String strMD5; // 文件MD5值

    public String strUpdateInfo; // 更新信息

    public String strVersion; // 更新文件版本号

    public String strSalt; // 密钥

    public String getStrCoreToken()
    {
        return strCoreToken;
    }

    public String getStrDownUrl()
    {
        return strDownUrl;
    }

    public String getStrFileSize()
    {
        return strFileSize;
    }

    public String getStrMD5()
    {
        return strMD5;
    }

    public String getStrSalt()
    {
        return strSalt;
    }

    public String getStrTokenId()
    {
        return strTokenId;
    }

    public String getStrUpdateInfo()
    {
        return strUpdateInfo;
    }

    public String getStrVersion()
    {
        return strVersion;
    }

    public int getnTime()
    {
        return nTime;
    }

    public int getnTokenID()
    {
        return nTokenID;
    }

    public int getnUserId()
    {
        return nUserId;
    }

    public void setStrCoreToken(String strCoreToken)
    {
        this.strCoreToken = strCoreToken;
    }

    public void setStrDownUrl(String strDownUrl)
    {
        this.strDownUrl = strDownUrl;
    }

    public void setStrFileSize(String strFileSize)
    {
        this.strFileSize = strFileSize;
    }

    public void setStrMD5(String strMD5)
    {
        this.strMD5 = strMD5;
    }

    public void setStrSalt(String strSalt)
    {
        this.strSalt = strSalt;
    }

    public void setStrTokenId(String strTokenId)
    {
        this.strTokenId = strTokenId;
    }

    public void setStrUpdateInfo(String strUpdateInfo)
    {
        this.strUpdateInfo = strUpdateInfo;
    }

    public void setStrVersion(String strVersion)
    {
        this.strVersion = strVersion;
    }

    public void setnTime(int nTime)
    {
        this.nTime = nTime;
    }

    public void setnTokenID(int nTokenID)
    {
        this.nTokenID = nTokenID;
    }

    public void setnUserId(int nUserId)
    {
        this.nUserId = nUserId;
    }

}
