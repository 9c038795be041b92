/*
 * Steps an integer from start to end over a set number of Handler ticks and reports each value
 * through OnDateChange. start() posts a runnable that reposts itself. Each tick emits an
 * interpolated value, and the last tick emits exactly end. One tick later clearTime resets the
 * state so start() can run again. The Handler is created inside start(), so it uses the calling
 * thread's Looper.
 */
package com.lanvinex.flyapp.util;

import android.os.Handler;
import android.util.Log;

public class AnimationMoveView {
    private Handler handler;
    private Runnable runnable;
    private int count = 1;
    private int start = 0;
    private int end = 0;
    private int times = 10;

    private long lastTime;
    private int duration = 1;

    public interface OnDateChange {
        public void set(int time);
    }

    private OnDateChange onDateChange;

    public AnimationMoveView(int start, int end, int times, OnDateChange onDateChange) {
        super();
        this.start = start;
        this.end = end;
        this.times = times;
        this.onDateChange = onDateChange;
        Log.v("dc", "start" + start + " end" + end + " duration" + duration);
    }

    public void start() {
        // Ignores start() while a run is still pending.
        if (handler == null && runnable == null) {
            handler = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    if (count <= times) {
                        // The step is divided before multiplying, so start 0, end 25, times 10
                        // gives step 2: 2, 4, ... 18, then the tenth tick forces 25.
                        int time = count == times ? end : (end - start) / times * count + start;
                        if (onDateChange != null)
                            onDateChange.set(time);
                        count++;
                        long t = System.currentTimeMillis();
                        if (lastTime != 0)
                            Log.v("时间差", String.valueOf(t - lastTime));
                        lastTime = t;
                        handler.postDelayed(this, duration);
                    } else {
                        // Reached on the tick after the last value; nothing is emitted here.
                        clearTime();
                    }
                }
            };
            handler.postDelayed(runnable, duration);
        }
    }

    /**
     * Clearing count, handler and runnable reopens the guard in start().
     */
    private void clearTime() {
        count = 1;
        handler.removeCallbacks(runnable);
        handler = null;
        runnable = null;
    }
}
