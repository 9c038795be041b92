/*
 * Holds one atmosphere message shown in a live room: its header, body, a count and a type string.
 * Getters and setters read and replace the fields freely, and isPosition sorts the message by
 * comparing type against three fixed strings.
 */
package com.tencent.qcloud.tuikit.tuiplayer.view.custom;

import android.text.TextUtils;

//字段：
//        count：直播间氛围内容条数
//        header：头部信息
//        body：内容信息
//        type：用于区分不同类型氛围，
//        sameUserPostMultiplePosition：同一用户多点位投递
//        samePositionMultipleDelivery：同一点位多用户投递
//        samePositionMultipleViewing：同一点位多用户收看
public class AtmosphereData {
    private String body;
    private String header;
    private String type;
    private int count;

    public AtmosphereData(String body, String header, String type, int count) {
        this.body = body;
        this.header = header;
        this.type = type;
        this.count = count;
    }

    public String getBody() {
        return body;
    }

    public int getCount() {
        return count;
    }

    public String getHeader() {
        return header;
    }

    public String getType() {
        return type;
    }

    public int getTypIcon(){
        //未设置类型图标，固定返回0
        return 0;
    }

    /**
     * True only when type matches one of the three position strings exactly; TextUtils.equals
     * gives false for a null type instead of throwing.
     */
    public boolean isPosition(){
        return TextUtils.equals(type, "sameUserPostMultiplePosition") || TextUtils.equals(type, "samePositionMultipleViewing") || TextUtils.equals(type, "samePositionMultipleDelivery");
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setType(String type) {
        this.type = type;
    }
}
