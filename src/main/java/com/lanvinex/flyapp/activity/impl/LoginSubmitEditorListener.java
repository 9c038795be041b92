/*
 * Hands every editor action on its field, with the view, action id and key event, to the
 * activity's onPhoneEditorAction. It always returns true, so the action counts as consumed.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.KeyEvent;
import android.widget.TextView;

class LoginSubmitEditorListener implements TextView.OnEditorActionListener {

    LoginSubmitEditorListener(final LoginActivity_ activity) {
        this.activity = activity;
    }

    private final LoginActivity_ activity;

    @Override
    public boolean onEditorAction(TextView v,
                                  final int actionId,
                                  final KeyEvent event) {
        activity.onPhoneEditorAction(
                v,
                actionId,
                event);
        return true;
    }
}
