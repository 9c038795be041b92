/*
 * Plain mutable holder for an int id with a name and a URL; unlike SimpleSelect it implements
 * neither Serializable nor Parcelable, so it cannot be put into an Intent or Bundle directly.
 */
package com.lanvinex.flyapp.model;

public class SimpleOption {
    private int nId;
    private String strName;
    private String strUrl;

    public int getnId() {
        return nId;
    }

    public void setnId(int nId) {
        this.nId = nId;
    }

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public String getStrUrl() {
        return strUrl;
    }

    public void setStrUrl(String strUrl) {
        this.strUrl = strUrl;
    }
}
