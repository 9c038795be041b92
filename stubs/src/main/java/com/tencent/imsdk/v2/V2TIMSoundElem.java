// Stand-in for the Tencent IM SDK's V2TIMSoundElem: a voice message element, the recorded file's
// path and its length in seconds.
package com.tencent.imsdk.v2;

public class V2TIMSoundElem extends V2TIMElem {
    String path;
    int duration;

    public String getPath() {
        return path;
    }
}
