package com.lanvinex.flyapp.callback;

import java.io.Serializable;

/**
 * Unlike ParcelableListener, this interface has no completion callback.
 */
public interface SerializableListener {
    void onChanged(int what, Serializable obj);
}
