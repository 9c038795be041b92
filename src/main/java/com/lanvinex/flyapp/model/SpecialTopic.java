/*
 * Serializable bean for a special topic: an int id, a type name, a picture and a URL, each with a
 * direct getter and setter.
 */
package com.lanvinex.flyapp.model;

import java.io.Serializable;

/**
 * 专题
 */
public class SpecialTopic implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized SpecialTopic data readable while the
     * field layout stays compatible; changing it makes old streams fail to deserialize.
     */
    private static final long serialVersionUID = -7733262232381147557L;
    /* id */
    private int nId;
    /* 专题类型名称 */
    private String strTopicTypeName;
    /* 专题类型图片 */
    private String strPicture;
    /* URL */
    private String strUrl;

    public String getStrTopicTypeName() {
        return strTopicTypeName;
    }

    public void setStrTopicTypeName(String strTopicTypeName) {
        this.strTopicTypeName = strTopicTypeName;
    }

    public String getStrPicture() {
        return strPicture;
    }

    public void setStrPicture(String strPicture) {
        this.strPicture = strPicture;
    }

    public int getnId() {
        return nId;
    }

    public void setnId(int nId) {
        this.nId = nId;
    }

    public String getStrUrl() {
        return strUrl;
    }

    public void setStrUrl(String strUrl) {
        this.strUrl = strUrl;
    }
}
