/*
 * Keeps its own lazily created ParcelableSubject in a static field of this class, so only
 * observers registered here receive its events. getInstance builds it on first call under a class
 * lock; notifyObserver hands the id and Parcelable to each observer in registration order, and
 * update calls each observer's no-argument update.
 */
package com.lanvinex.flyapp.mode.impl;

import android.os.Parcelable;

import com.lanvinex.flyapp.mode.observer.ParcelableObserver;
import com.lanvinex.flyapp.mode.observer.ParcelableSubject;

import java.util.ArrayList;
import java.util.List;

public class EditSkillComplete implements ParcelableSubject {
    private static ParcelableSubject subject;
    /**
     * Duplicates are kept, so an observer added twice is called twice per event until it has been
     * removed twice.
     */
    private List<ParcelableObserver> observers = new ArrayList<ParcelableObserver>();

    public static ParcelableSubject getInstance() {
        if (subject == null) {
            synchronized (EditSkillComplete.class) {
                if (subject == null) {
                    subject = new EditSkillComplete();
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
