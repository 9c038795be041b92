package com.lanvinex.flyapp.view.wheel;

/**
 * 滚轮当前项变化的监听
 */
public interface OnWheelChangedListener {

    /**
     * Called after the current item of the wheel changed.
     *
     * @param wheel    the wheel whose item changed
     * @param oldValue the index of the previous item
     * @param newValue the index of the new item
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
