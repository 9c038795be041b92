package com.lanvinex.flyapp.mode.observer;

/**
 * 观察者观察对象
 */
public interface Subject {
    /**
     * 增加观察者，即注册到观察对象队列
     *
     * @param os
     */
    public void addObserver(Observer os);

    /**
     * 移除观察者，即从观察对象队列中移除
     *
     * @param os
     */
    public boolean removeObserver(Observer os);

    /**
     * 通知观察者
     *
     * @param nId
     */
    public void notifyObserver(int nId);
    /**
     * A no-argument call kept separate from notifyObserver, matching Observer.update().
     */
    public void update();
}
