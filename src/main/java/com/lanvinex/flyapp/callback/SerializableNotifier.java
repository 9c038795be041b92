package com.lanvinex.flyapp.callback;

import java.io.Serializable;

/**
 * notifyUpdate has no matching method in SerializableListener, so implementers decide what it
 * triggers.
 */
public interface SerializableNotifier {

    void addListener(SerializableListener listener);

    boolean removeListener(SerializableListener listener);

    void notifyChanged(int what, Serializable obj);

    void notifyUpdate();
}
