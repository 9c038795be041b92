/*
 * Callback contract with an update that carries an int id and an update that carries nothing.
 */
package com.lanvinex.flyapp.mode.observer;

/**
 * 观察者接口
 */
public interface Observer {
    public void update(int nId);
    public void update();
}
