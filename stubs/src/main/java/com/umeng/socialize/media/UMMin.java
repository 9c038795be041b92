// Stand-in for the Umeng share SDK 6.x's UMMin: a WeChat mini program to share. The url is the
// fallback page, the user name the mini program's id and the path the page inside it.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    private String path;
    private String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
