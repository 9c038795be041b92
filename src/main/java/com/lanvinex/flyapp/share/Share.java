/*
 * Defines a chained sharing contract: each setter returns the Share it was called on, so values
 * can be set before shareSimple posts to a platform. generateShortUrl builds a link from these
 * values, and shareRecord reports a finished share.
 */
package com.lanvinex.flyapp.share;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.TreeMap;

/**
 * 分享
 */
public interface Share {

    Share setContent(String content);

    Share setTitle(String title);

    Share setImageUrl(String imageUrl);

    Share setTargetUrl(String targetUrl);

    /**
     * The class value chooses the short-link path and whether a successful share is recorded.
     */
    Share setShareClass(int nClass);

    Share setShareId(int id); 

    /**
     * 分享功能,微信需要图片，其他平台只需要内容不需要图片
     */
    void shareSimple(Context context, SHARE_MEDIA platform);

    void setOnShareListener(ShareImpl.OnShareListener listener);

    /**
     * 生成一个短网址
     * 
     * @param params 可以多个参数， 用"|" 分割,以此构成短网址参数
     */
    String generateShortUrl(String... params);

    /**
     * 分享记录
     * 
     * @Dest 该功能需要服务器支持，需要写数据
     */
    void shareRecord(Context context, TreeMap<String, Serializable> treeMap);
}
