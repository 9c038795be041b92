package com.tencent.qcloud.tim.uikit.helper.msgbean;

import java.io.Serializable;

/**
 * 导师服务信息（导师聊天中的服务卡片）
 */
public class YSZFServiceInfo implements Serializable {
    public String type = "";
    public String id;
    public String img_url = "";
    public String web_url = "";
    public String url = "";
    public String price = "";
    public String title = "";
    public String content = "";

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
