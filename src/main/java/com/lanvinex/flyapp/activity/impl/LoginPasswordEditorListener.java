/*
 * Hands every editor action on its field to the activity's onPswEditorAction. It always returns
 * true, which marks the action as consumed.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.KeyEvent;
import android.widget.TextView;

class LoginPasswordEditorListener implements TextView.OnEditorActionListener {

    LoginPasswordEditorListener(final LoginActivity_ activity) {
        this.activity = activity;
    }

    private final LoginActivity_ activity;

    @Override
    public boolean onEditorAction(TextView v,
                                  final int actionId,
                                  final KeyEvent event) {
        activity.onPswEditorAction(v,
                actionId, event);
        return true;
    }
}
