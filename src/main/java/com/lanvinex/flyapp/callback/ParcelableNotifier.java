package com.lanvinex.flyapp.callback;

import android.os.Parcelable;

/**
 * Register listeners, then broadcast changes or completion to all of them.
 */
public interface ParcelableNotifier {

    void addListener(ParcelableListener listener);

    boolean removeListener(ParcelableListener listener);

    void notifyChanged(int what, Parcelable obj);

    void notifyUpdate();
}
