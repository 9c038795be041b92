package com.lanvinex.flyapp.mode.observer;

import android.os.Parcelable;

/**
 * 观察者接口，用于状态更新
 */
public interface ParcelableObserver {
    /**
     * 观察者观察对象更新状态
     *
     * @param nId
     * @param parcelable
     */
    public void update(int nId, Parcelable parcelable);

    /**
     * Takes no arguments and carries neither an id nor any data.
     */
    public void update();
}
