// Stand-in for the Umeng social SDK's SHARE_MEDIA: the platforms the code shares to and signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    QZONE,
    SINA,
    WEIXIN,
    WEIXIN_CIRCLE,
    RENREN,
    FACEBOOK
}
