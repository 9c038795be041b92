// Stand-in for the Umeng share SDK 6.x's UMWeb: a web page to share, by its url.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
        super(url);
    }
}
