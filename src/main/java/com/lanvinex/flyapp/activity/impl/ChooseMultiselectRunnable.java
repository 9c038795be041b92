/*
 * Runnable that calls planAdd on the given multiselect grid activity when run, so that call can be
 * posted or scheduled.
 */
package com.lanvinex.flyapp.activity.impl;

class ChooseMultiselectRunnable implements Runnable {
    final ChooseMultiselectGridViewActivity_ activity;

    ChooseMultiselectRunnable(ChooseMultiselectGridViewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.planAdd();
    }
}
