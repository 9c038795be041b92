package com.lanvinex.flyapp.model;

/**
 * 轮播图的一页：编号、图片地址和点击后打开的链接
 */
public class ViewPagerModel {
    private int id; // 编号
    private String imageUrl; // 图片地址
    private String url; // 链接

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
