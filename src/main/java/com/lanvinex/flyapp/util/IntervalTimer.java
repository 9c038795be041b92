/*
 * Delivers ticks to a TickListener through a Handler bound to the creating thread's Looper. start
 * and stop share the handler and task fields, which mark whether the timer is running.
 */
package com.lanvinex.flyapp.util;

import android.os.Handler;
import android.util.Log;

public class IntervalTimer {

    public interface TickListener{
        public void onTick(int tick);
    }

    private Runnable tickTask;
    Handler handler;
    int interval = 1;
    int step = 1;
    int total = 10;
    int start;
    int end;

    TickListener listener;

    long startTime;

    public IntervalTimer(int start, int end, int total, TickListener listener){
        this.start = start;
        this.end = end;
        this.total = total;
        this.listener = listener;

        Log.v("dc", "start" + start + " end" + end + " duration" + interval);
    }

    /**
     * Runs only when idle, and posts the first tick after interval milliseconds.
     */
    public void start(){
        if(handler == null && tickTask == null){
            handler = new Handler();
            tickTask = new TickRunnable(this);
            handler .postDelayed(tickTask, interval);
        }
    }

    /**
     * Clearing both fields lets start run again later.
     */
    final void stop(){
        step = 1;
        handler.removeCallbacks(tickTask);
        handler = null;
        tickTask = null;
    }
}
