package com.lanvinex.flyapp.mode.observer;

import android.os.Parcelable;

/**
 * 观察者观察对象
 */
public interface ParcelableSubject {
    /**
     * 增加观察者，即注册到观察对象队列
     *
     * @param os
     */
    public void addObserver(ParcelableObserver os);

    /**
     * 移除观察者，即从观察对象队列中移除
     *
     * @param os
     */
    public boolean removeObserver(ParcelableObserver os);

    /**
     * 通知观察者
     *
     * @param nId
     */
    public void notifyObserver(int nId, Parcelable parcelable);

    /**
     * In EditBaseInfoComplete and EditSkillComplete this calls the no-argument update on every
     * registered observer.
     */
    public void update();
}
