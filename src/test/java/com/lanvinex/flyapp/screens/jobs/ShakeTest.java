package com.lanvinex.flyapp.screens.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.launch.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class ShakeTest {
    static { Backend.start(); }

    /** The welfare shake (FID 66, as the welfareShake route opens it): a shake draws the prize job. */
    @Test
    public void shakingDrawsAPrize() {
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSm = shadowOf(sm);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowSm.addSensor(accelerometer);

        Bundle b = Screens.fid(66);
        b.putInt("activityId", 3);
        SubActivity_ a = Screens.open(b);
        TextView title = a.findViewById(R.id.actionbar_back_tv_title);
        Screens.until(() -> title.getText().toString().equals("公益摇一摇"));
        assertEquals("公益摇一摇", title.getText().toString());
        Screens.until(() -> !shadowSm.getListeners().isEmpty());

        // The device delivers a hard jolt on the accelerometer to the registered listener.
        SensorEvent jolt = SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[] {25f, 0f, 9.8f}).setTimestamp(1).build();
        for (SensorEventListener l : shadowSm.getListeners()) {
            l.onSensorChanged(jolt);
        }
        TextView prize = a.findViewById(R.id.frag_act_ing_tv_shop_content);
        Screens.until(() -> prize.getText().toString().contains("Android"));
        assertEquals("Android 开发实习生", prize.getText().toString());
        assertTrue(Screens.serverLog().contains("Cooperation.shakegongyiAction"));
    }
}
