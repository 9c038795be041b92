package com.lanvinex.flyapp.mode.observer;

public interface TwoParamsSubject {
    /**
     * 增加观察者，即注册到观察对象队列
     *
     * @param os
     */
    public void addObserver(TwoParamsObserver os);

    /**
     * 移除观察者，即从观察对象队列中移除
     *
     * @param os
     */
    public boolean removeObserver(TwoParamsObserver os);

    /**
     * 通知观察者
     *
     * @param nId
     */
    public void notifyObserver(int nId, int nType);
    /**
     * Has the same two-int signature as notifyObserver and TwoParamsObserver.update.
     */
    public void update(int nId, int nType);
}
