package com.lanvinex.flyapp.dispatch;

import android.os.Parcelable;

import com.lanvinex.flyapp.callback.ParcelableListener;
import com.lanvinex.flyapp.callback.ParcelableNotifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Same behaviour as ParcelableDispatcher but with a separate listener list, so events sent on one
 * never reach the other.
 */
public class ParcelableRelay implements ParcelableNotifier {
    private static ParcelableNotifier instance;

    public ParcelableRelay() {
        listeners = new ArrayList<>();
    }

    private List<ParcelableListener> listeners;


    /**
     * Lazily creates the shared instance under a class lock and returns it as the interface type.
     */
    public static ParcelableNotifier getInstance() {
        if (instance == null) {
            synchronized (ParcelableRelay.class) {
                if (instance == null) {
                    instance = new ParcelableRelay();
                }
            }
        }

        return instance;
    }

    @Override
    public void addListener(ParcelableListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean removeListener(ParcelableListener listener) {
        // Removes only the first matching registration and reports whether one was found.
        return listeners.remove(listener);
    }

    @Override
    public void notifyChanged(int what, Parcelable obj) {
        for (ParcelableListener listener : listeners) {
            listener.onChanged(what, obj);
        }
    }

    @Override
    public void notifyUpdate() {
        for (ParcelableListener listener : listeners) {
            listener.onCompleted();
        }
    }
}
