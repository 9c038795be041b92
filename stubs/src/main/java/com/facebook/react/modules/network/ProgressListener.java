// Stand-in for React Native 0.59's ProgressListener: told how many bytes of a body have gone through.
package com.facebook.react.modules.network;

public interface ProgressListener {

    void onProgress(long bytesWritten, long contentLength, boolean done);
}
