// Stand-in for the Walle library's ChannelInfo: the channel that WalleChannelReader read.
package com.meituan.android.walle;

/**
 * The distribution channel written into the APK.
 */
public class ChannelInfo {
    private final String channel;

    public ChannelInfo(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
