// Stand-in for NiceVideoPlayer's NiceVideoPlayerManager: remembers the player that plays now, so that starting
// another player releases it, and lets the screen release it or hand it the back key.
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {

    private static NiceVideoPlayerManager instance;
    private NiceVideoPlayer current;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (instance == null) {
            instance = new NiceVideoPlayerManager();
        }
        return instance;
    }

    public void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (current != player) {
            releaseNiceVideoPlayer();
            current = player;
        }
    }

    public void releaseNiceVideoPlayer() {
        if (current != null) {
            NiceVideoPlayer player = current;
            current = null;
            player.release();
        }
    }

    void forget(NiceVideoPlayer player) {
        if (current == player) {
            current = null;
        }
    }

    /**
     * True when the back key was used up: the playing video left its small window.
     */
    public boolean onBackPressd() {
        return current != null && current.isTinyWindow() && current.exitTinyWindow();
    }
}
