package com.lanvinex.flyapp.fragment.impl.shake2shake;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Watches the accelerometer. A strong shake while shaking is allowed vibrates the phone, blocks
 * further shakes and asks the server for a result.
 */
class ShakeSensorListener implements SensorEventListener {
    /**
     * Acceleration on one axis above which a movement counts as a shake, in m/s².
     */
    private static final int SHAKE_THRESHOLD = 19;

    final FindWorkShake2ShakeFragment fragment;

    ShakeSensorListener(FindWorkShake2ShakeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!fragment.Shakeable || event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float[] values = event.values;
        if (Math.abs(values[0]) > SHAKE_THRESHOLD || Math.abs(values[1]) > SHAKE_THRESHOLD
                || Math.abs(values[2]) > SHAKE_THRESHOLD) {
            fragment.Shakeable = false;
            fragment.shakeStartTime = System.currentTimeMillis() / 1000;
            if (fragment.vibrator != null) {
                fragment.vibrator.vibrate(500);
            }
            fragment.shakeAsyncTask();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
