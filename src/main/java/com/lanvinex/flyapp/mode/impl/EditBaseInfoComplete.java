/*
 * Keeps one lazily created ParcelableSubject per process, reached through getInstance, and fans
 * events out to its registered observers. notifyObserver passes the id and Parcelable to each
 * observer's update(int, Parcelable) in registration order, and update calls each observer's
 * no-argument update.
 */
package com.lanvinex.flyapp.mode.impl;

import android.os.Parcelable;

import com.lanvinex.flyapp.mode.observer.ParcelableObserver;
import com.lanvinex.flyapp.mode.observer.ParcelableSubject;

import java.util.ArrayList;
import java.util.List;

public class EditBaseInfoComplete implements ParcelableSubject {
    private static ParcelableSubject subject;
    /**
     * A list rather than a set, so registering the same observer twice makes it hear each event
     * twice, and removeObserver takes out only one of the entries.
     */
    private List<ParcelableObserver> observers = new ArrayList<ParcelableObserver>();

    public static ParcelableSubject getInstance() {
        if (subject == null) {
            synchronized (EditBaseInfoComplete.class) {
                if (subject == null) {
                    subject = new EditBaseInfoComplete();
                }
            }
        }

        return subject;
    }

    @Override
    public void addObserver(ParcelableObserver os) {
        observers.add(os);
    }

    @Override
    public boolean removeObserver(ParcelableObserver os) {
        return observers.remove(os);
    }

    @Override
    public void notifyObserver(int nId, Parcelable parcelable) {
        for (ParcelableObserver instance : observers) {
            instance.update(nId, parcelable);
        }
    }

    @Override
    public void update() {
        for (ParcelableObserver instance : observers) {
            instance.update();
        }
    }

}
