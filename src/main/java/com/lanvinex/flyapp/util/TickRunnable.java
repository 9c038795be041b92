package com.lanvinex.flyapp.util;

/**
 * One tick of IntervalTimer: reports the value for the current step, moving evenly from start to
 * end over total steps, and posts itself again until the last step, where the timer stops.
 */
class TickRunnable implements Runnable {

    final IntervalTimer timer;

    TickRunnable(IntervalTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        if (timer.handler == null) {
            return;
        }
        int step = timer.step;
        int value = timer.total <= 0 ? timer.end
                : timer.start + (timer.end - timer.start) * step / timer.total;
        if (timer.listener != null) {
            timer.listener.onTick(value);
        }
        if (step >= timer.total) {
            timer.stop();
        } else {
            timer.step = step + 1;
            timer.handler.postDelayed(this, timer.interval);
        }
    }
}
