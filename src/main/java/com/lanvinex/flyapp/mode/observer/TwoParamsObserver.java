/*
 * Callback contract whose single update receives two ints, an id and a type.
 */
package com.lanvinex.flyapp.mode.observer;

public interface TwoParamsObserver {
    /**
     * 观察者观察对象更新状态
     *
     * @param nId
     */
    public void update(int nId, int nType);
}
