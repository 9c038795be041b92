package com.lanvinex.flyapp.dispatch;

import android.os.Parcelable;

import com.lanvinex.flyapp.callback.ParcelableListener;
import com.lanvinex.flyapp.callback.ParcelableNotifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared notifier that sends change and completion events to every registered listener, in
 * registration order.
 */
public class ParcelableDispatcher implements ParcelableNotifier {
    private static ParcelableNotifier instance;

    public ParcelableDispatcher() {
        listeners = new ArrayList<>();
    }

    private List<ParcelableListener> listeners;


    /**
     * Lazily creates one shared instance under a class lock. The public constructor still allows
     * separate instances, each with its own listener list.
     */
    public static ParcelableNotifier getInstance() {
        if (instance == null) {
            synchronized (ParcelableDispatcher.class) {
                if (instance == null) {
                    instance = new ParcelableDispatcher();
                }
            }
        }

        return instance;
    }

    @Override
    public void addListener(ParcelableListener listener) {
        // Duplicates are kept, so a listener added twice is notified twice.
        listeners.add(listener);
    }

    @Override
    public boolean removeListener(ParcelableListener listener) {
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
