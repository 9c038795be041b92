package com.lanvinex.flyapp.callback;

/**
 * Receives progress updates, then a completion signal with no payload.
 */
public interface SimpleListener {
    void onProgress(int progress);
    void onCompleted();
}
