/*
 * Serializable bean describing one shake-activity product: an int key plus name, image URL, link
 * and detail text, each exposed by a plain getter and setter that stores the reference with no
 * checks or defaults.
 */
package com.lanvinex.flyapp.model;

import java.io.Serializable;

/**
 * 摇一摇产品
 */
public class ShakeGoodsInfo implements Serializable {
    /**
     * nGoodsID stays 0 and the String fields stay null until their setters run, since no
     * constructor is declared.
     */
    private int nGoodsID;//活动产品主键id
    private String strGoodsName;//产品名称
    private String strGoodsImageUrl;//产品图片url
    private String strGoodsURL;//产品链接
    private String strDetail;//产品详情

    public int getnGoodsID() {
        return nGoodsID;
    }

    public void setnGoodsID(int nGoodsID) {
        this.nGoodsID = nGoodsID;
    }

    public String getStrGoodsName() {
        return strGoodsName;
    }

    public void setStrGoodsName(String strGoodsName) {
        this.strGoodsName = strGoodsName;
    }

    public String getStrGoodsImageUrl() {
        return strGoodsImageUrl;
    }

    public void setStrGoodsImageUrl(String strGoodsImageUrl) {
        this.strGoodsImageUrl = strGoodsImageUrl;
    }

    public String getStrGoodsURL() {
        return strGoodsURL;
    }

    public void setStrGoodsURL(String strGoodsURL) {
        this.strGoodsURL = strGoodsURL;
    }

    public String getStrDetail() {
        return strDetail;
    }

    public void setStrDetail(String strDetail) {
        this.strDetail = strDetail;
    }
}
