package com.lanvinex.flyapp.screens.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.launch.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OngoingShakeTest {
    static { Backend.start(); }

    /** The ongoing shake activity (FID 65, the share2shake route): entering opens the shake (FID 66). */
    @Test
    public void ongoingActivityEntersTheShake() {
        SubActivity_ a = Screens.open(Screens.fid(65));
        TextView name = a.findViewById(R.id.frag_act_ing_tv_shop_name);
        Screens.until(() -> name.getText().toString().equals("公益摇一摇"));
        assertEquals("公益摇一摇", name.getText().toString());
        a.findViewById(R.id.frag_act_ing_tv_check).performClick();
        Bundle sent = shadowOf(a).getNextStartedActivity().getBundleExtra("bundle");
        assertEquals(66, sent.getInt("FragmentID"));
        assertEquals(3, sent.getInt("activityId"));
    }
}
