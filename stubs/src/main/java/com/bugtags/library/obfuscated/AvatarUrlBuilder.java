// Stand-in for the Bugtags SDK's AvatarUrlBuilder: the avatar URL asking for a square image of the
// given size in pixels.
package com.bugtags.library.obfuscated;

public class AvatarUrlBuilder {

    public static String build(String url, int size) {
        if (url == null || url.length() == 0 || size <= 0) {
            return url;
        }
        return url + (url.indexOf('?') >= 0 ? "&" : "?") + "w=" + size + "&h=" + size;
    }
}
