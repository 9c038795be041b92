/*
 * Runnable that, when run, sets the given activity's exitPending flag back to false.
 */
package com.lanvinex.flyapp;

class ExitFlagResetter implements Runnable {

    private final MainActivity activity;

    ExitFlagResetter(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        activity.exitPending = false;
    }

}
