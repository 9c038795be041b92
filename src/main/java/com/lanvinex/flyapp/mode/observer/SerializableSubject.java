package com.lanvinex.flyapp.mode.observer;

import java.io.Serializable;

/**
 * 观察者观察对象
 */
public interface SerializableSubject {
    /**
     * 增加观察者，即注册到观察对象队列
     *
     * @param os
     */
    public void addObserver(SerializableObserver os);

    /**
     * 移除观察者，即从观察对象队列中移除
     *
     * @param os
     */
    public boolean removeObserver(SerializableObserver os);

    /**
     * 通知观察者
     *
     * @param nId
     */
    public void notifyObserver(int nId, Serializable serializable);

    /**
     * SerializableObserver declares only the two-argument update, so this has no matching observer
     * method.
     */
    public void update();
}
