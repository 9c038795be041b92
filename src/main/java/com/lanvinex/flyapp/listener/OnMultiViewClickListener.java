/*
 * Callback receiving an int index through onTextCommentClick.
 */
package com.lanvinex.flyapp.listener;

public interface OnMultiViewClickListener {
    void onTextCommentClick(int index);
}
