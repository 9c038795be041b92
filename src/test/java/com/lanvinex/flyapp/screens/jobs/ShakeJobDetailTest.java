package com.lanvinex.flyapp.screens.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.launch.Backend;
import com.lanvinex.flyapp.util.UserPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShakeJobDetailTest {
    static { Backend.start(); }

    /** The job a shake drew (FID 42, postId as Navigator.openPostReply passes it): confirm and send the resume. */
    @Test
    public void shakeJobDetailSendsTheResumeAfterConfirming() {
        Bundle b = Screens.fid(42);
        b.putInt("postId", 501);
        SubActivity_ a = Screens.open(b);
        TextView name = a.findViewById(R.id.tv_sub_name);
        Screens.until(() -> name.getText().length() > 0);
        assertEquals("Android 开发实习生", name.getText().toString());

        UserPreferenceUtil.putInt(a, R.string.FlyApp_ishaveresume, 1);
        UserPreferenceUtil.putInt(a, R.string.FlyApp_nCompletePercent, 90);
        a.findViewById(R.id.tv_send).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Screens.until(() -> Screens.serverLog().contains("Cooperation.send"));
        assertTrue(Screens.serverLog().contains("\"nPositionID\":\"501\""));
    }
}
