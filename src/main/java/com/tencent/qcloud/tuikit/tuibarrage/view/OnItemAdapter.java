/*
 * Single-method contract that reports how many items an implementer currently holds.
 */
package com.tencent.qcloud.tuikit.tuibarrage.view;

public interface OnItemAdapter {
    int getItemCount();
}
