package com.lanvinex.flyapp.callback;

import android.os.Parcelable;

/**
 * The value of what is passed through unchanged from notifyChanged, so the sender defines its
 * meaning.
 */
public interface ParcelableListener {
    void onChanged(int what, Parcelable obj);

    void onCompleted();
}
