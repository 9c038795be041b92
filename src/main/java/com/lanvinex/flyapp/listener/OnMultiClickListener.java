/*
 * Callback receiving the clicked View plus an int flag from the caller.
 */
package com.lanvinex.flyapp.listener;

import android.view.View;

public interface OnMultiClickListener {
    void onItemViewClick(View v, int flag);
}
