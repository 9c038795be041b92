/*
 * Fluent contract for one share: each setter returns the builder so calls chain, then share posts
 * to a platform. buildUrl turns parameters into a share link, submitNewsRecord reports a finished
 * share, and setCallback registers the ShareCallback that receives the post result; ShareManager
 * implements it.
 */
package com.lanvinex.flyapp.share;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.TreeMap;

public interface ShareBuilder {
    /**
     * 设置分享内容
     */
    public ShareBuilder setShareContent(String shareContent);

    /**
     * 设置标题
     */
    public ShareBuilder setTitle(String title);

    /**
     * 设置图片Url
     */
    public ShareBuilder setImageUrl(String url);

    /**
     * 设置目标Url
     */
    public ShareBuilder setTargetUrl(String url);

    /**
     * 设置分享类型
     */
    public ShareBuilder setShareType(int type);

    /**
     * 设置分享内容id
     */
    public ShareBuilder setNewsId(int newsId);

    /**
     * 构建Url
     */
    public String buildUrl(String... params);

    /**
     * 分享
     */
    public void share(Context context, SHARE_MEDIA platform);

    /**
     * 记录分享信息
     */
    public void submitNewsRecord(Context context, TreeMap<String, Serializable> params);

    /**
     * 设置分享回调
     */
    public void setCallback(ShareManager.ShareCallback callback);
}
