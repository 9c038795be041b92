/*
 * Runnable that opens the guide dialog, reaching the fragment through the find-plan callback that
 * posted it.
 */
package com.lanvinex.flyapp.fragment.impl;

class FindPlanGuideRunnable implements Runnable {

    private final FindPlanCallback callback;

    FindPlanGuideRunnable(final FindPlanCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.showGuideDialog();
    }

}
