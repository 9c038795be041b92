package com.lanvinex.flyapp.mode.observer;

import java.io.Serializable;

/**
 * 观察者接口，用于状态更新
 */
public interface SerializableObserver {
    /**
     * 观察者观察对象更新状态
     */
    public void update(int nId, Serializable serializable);
}
